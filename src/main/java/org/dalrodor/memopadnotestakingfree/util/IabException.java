package org.dalrodor.memopadnotestakingfree.util;

/**
 * Thrown when an error occurred during a purchase, sale, query or other IAB
 * operation.
 */
public class IabException extends Exception {
    /**
     * Kept so callers can read the response code as well as the message.
     */
    IabResult mResult;

    /** IabException constructeur via le résultat **/
    public IabException(IabResult r) {
        this(r, null);
    }

    /** IabException constructeur via des paramètres séparés **/
    public IabException(int response, String message) {
        this(new IabResult(response, message));
    }

    public IabException(IabResult r, Exception cause) {
        // The exception message comes from the result's message.
        super(r.getMessage(), cause);
        mResult = r;
    }

    public IabException(int response, String message, Exception cause) {
        this(new IabResult(response, message), cause);
    }

    /** Retournant le resultat et le code de retour de l'opération **/
    public IabResult getResult() {
        return mResult;
    }
}
