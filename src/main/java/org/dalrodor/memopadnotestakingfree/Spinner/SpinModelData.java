/*
 * Holds one spinner category as a pair of Android resource ids, a drawable for the icon and a
 * string for the label, and builds the fixed list of eight categories that SpinCustumAdopter
 * renders. spinnerData appends to the list it is given instead of creating one, so calling it
 * twice on the same list adds all eight entries again.
 */
package org.dalrodor.memopadnotestakingfree.Spinner;

import java.util.ArrayList;

import org.dalrodor.memopadnotestakingfree.R;

public class SpinModelData {
    /**
     * Stays 0 unless setId is called; neither the constructor nor spinnerData sets it.
     */
    private int id = 0;

    private int catImage=-1;
    private int catText=0;
    public SpinModelData(int catImage, int catText) {

        this.catImage = catImage;
        this.catText=catText;
    }
    public int getCatText() {
        return catText;
    }

    public void setCatText(int catText) {
        this.catText = catText;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCatImage() {
        return catImage;
    }

    public void setCatImage(int catImage) {
        this.catImage = catImage;
    }

    @Override
    public String toString() {
        // Prints the raw string resource id number, not the label text.
        return "SpinModelData{" +
                "catText='" + catText + '\'' +
                '}';
    }

    /**
     * The order of the adds sets spinner positions, from uncategorized at 0 to work at 7. All
     * eight share one icon, so the adapter tells them apart only by tint. Returns the same list it
     * received.
     */
    public static ArrayList<SpinModelData> spinnerData(ArrayList<SpinModelData> spinnerdata){

        spinnerdata.add( new SpinModelData(R.drawable.ic_more_horiz_black_24dp, R.string.uncategorized));
        spinnerdata.add( new SpinModelData(R.drawable.ic_more_horiz_black_24dp, R.string.office));
        spinnerdata.add( new SpinModelData(R.drawable.ic_more_horiz_black_24dp, R.string.Personal));
        spinnerdata.add( new SpinModelData(R.drawable.ic_more_horiz_black_24dp, R.string.family_affair));
        spinnerdata.add( new SpinModelData(R.drawable.ic_more_horiz_black_24dp, R.string.study));
        spinnerdata.add( new SpinModelData(R.drawable.ic_more_horiz_black_24dp, R.string.shopping));
        spinnerdata.add( new SpinModelData(R.drawable.ic_more_horiz_black_24dp, R.string.health));
        spinnerdata.add( new SpinModelData(R.drawable.ic_more_horiz_black_24dp, R.string.work));

        return spinnerdata;
    }
}
