/*
 * Holds process-wide boolean flags in static fields: four restart flags and three flags for
 * whether a screen is in the back, each with a static getter and setter that read or write the
 * field directly. Because the fields are public and static, every caller in the process shares one
 * copy and can also skip the accessors. The class never sets or clears any flag itself.
 */
package org.dalrodor.memopadnotestakingfree.Model_State;

public class Model_State {

    /**
     * Java static booleans start as false and keep their value until the process ends.
     */
    public static boolean restart_Main,
                           restart_Archive,
                           restart_Recycle,
                           restart_Categorize;

    /**
     * The "= false" initializer belongs only to Recycle_isInBack; the other two fields are false
     * by the language default.
     */
    public static boolean     Main_isInBack,
                               Archive_isInBack,
                               Recycle_isInBack  = false;

    public static boolean isRestart_Main() {
        return restart_Main;
    }

    public static void setRestart_Main(boolean restart_Main) {
        // The class name is needed here because the parameter has the same name as the field and
        // would otherwise hide it.
        Model_State.restart_Main = restart_Main;
    }

    public static boolean isRestart_Archive() {
        return restart_Archive;
    }

    public static void setRestart_Archive(boolean restart_Archive) {
        Model_State.restart_Archive = restart_Archive;
    }

    public static boolean isRestart_Recycle() {
        return restart_Recycle;
    }

    public static void setRestart_Recycle(boolean restart_Recycle) {
        Model_State.restart_Recycle = restart_Recycle;
    }

    public static boolean isRestart_Categorize() {
        return restart_Categorize;
    }

    public static void setRestart_Categorize(boolean restart_Categorize) {
        Model_State.restart_Categorize = restart_Categorize;
    }


    public static boolean isMain_isInBack() {
        return Main_isInBack;
    }

    public static void setMain_isInBack(boolean main_isInBack) {
        // The parameter's name differs from the field only in case, so no class qualifier is
        // needed.
        Main_isInBack = main_isInBack;
    }

    public static boolean isArchive_isInBack() {
        return Archive_isInBack;
    }

    public static void setArchive_isInBack(boolean archive_isInBack) {
        Archive_isInBack = archive_isInBack;
    }

    public static boolean isRecycle_isInBack() {
        return Recycle_isInBack;
    }

    public static void setRecycle_isInBack(boolean recycle_isInBack) {
        Recycle_isInBack = recycle_isInBack;
    }
}
