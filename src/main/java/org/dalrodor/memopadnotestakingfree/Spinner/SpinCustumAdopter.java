/*
 * Supplies the rows of a category spinner from a list of SpinModelData items. The closed view and
 * each drop-down row are built by one shared routine: it inflates the spinner_layout row, fills
 * its text and icon from the item's resource ids, shades rows in alternating colors and tints the
 * icon by category. The list given to the constructor goes to ArrayAdapter and is also kept in a
 * field, so both refer to the same list.
 */
package org.dalrodor.memopadnotestakingfree.Spinner;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import org.dalrodor.memopadnotestakingfree.R;

public class SpinCustumAdopter extends ArrayAdapter<SpinModelData> {

    /**
     * Same list reference as the superclass holds; initView reads items through getItem, not
     * through this field.
     */
    ArrayList<SpinModelData> spinmodeldata;

    public SpinCustumAdopter(Context context, ArrayList<SpinModelData> spinmodeldata) {

        // The layout and text view ids tell ArrayAdapter's own view code where the text goes,
        // although both view methods are overridden here.
        super(context, R.layout.spinner_layout, R.id.spinnerItemText, spinmodeldata);
        this.spinmodeldata=spinmodeldata;

    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        return initView(position, convertView, parent);

    }
    @Override
    public View getDropDownView(final int position, View convertView, ViewGroup parent) {
        // A null parent makes initView inflate the row without a parent, which the inline comment
        // below treats as the drop-down signal.
        return initView(position, convertView, null);
    }

    /**
     * Reuses convertView when one is given, otherwise inflates a new row, then sets text,
     * background and tint every time so a recycled row keeps nothing from the item it showed
     * before.
     */
    private View initView(final int position, View convertView, ViewGroup parent) {

        SpinModelData spinItem = getItem(position);
        if (convertView == null) {
            //It is optional,come to know it is dropdown mode depending on parent value
            if (parent == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.spinner_layout, null);
            } else {
                // attachToRoot is false because the spinner adds the returned view itself; the
                // parent only supplies layout params.
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.spinner_layout, parent, false);
            }
        }
        TextView mTitle = convertView.findViewById(R.id.spinnerItemText);
        ImageView mImage = convertView.findViewById(R.id.spinItemImage);
        if (mTitle != null) {
            // catText is a string resource id, resolved against the current context.
            mTitle.setText(getContext().getText(spinItem.getCatText()));

        }
        mTitle.setTextColor(Color.DKGRAY);

        if (mImage != null) {
            mImage.setImageResource(spinItem.getCatImage());
        }
        // Positions 0, 2, 4 get the odd color and positions 1, 3 get the even color, so with
        // spinnerData's list "uncategorized" at 0 uses odd.
        if(position%2==0 ){
            convertView.setBackgroundColor(getContext().getResources().getColor(R.color.odd));
        }else {
            convertView.setBackgroundColor(getContext().getResources().getColor(R.color.even));
        }
        mImage.setImageResource(spinItem.getCatImage());
        // The tint is chosen by the resolved display text, and appending "" turns the CharSequence
        // into a String for the switch. Only an exact match with one of these literals picks its
        // color; any other text, such as a translated label, falls to default and gets the
        // Uncategorized color.
        switch (getContext().getText(spinItem.getCatText()) + "") {
            case "Office":
                mImage.setColorFilter(getContext().getResources().getColor(R.color.Office));
                break;
            case "Personal":
                mImage.setColorFilter(getContext().getResources().getColor(R.color.Personal));
                break;
            case "Family affair":
                mImage.setColorFilter(getContext().getResources().getColor(R.color.Family_affair));
                break;
            case "Study":
                mImage.setColorFilter(getContext().getResources().getColor(R.color.Study));
                break;
            case "Shopping":
                mImage.setColorFilter(getContext().getResources().getColor(R.color.Shopping));
                break;
            case "Health":
                mImage.setColorFilter(getContext().getResources().getColor(R.color.Health));
                break;
            case "Work":
                mImage.setColorFilter(getContext().getResources().getColor(R.color.Work));
                break;
            case "Uncategorized":
                mImage.setColorFilter(getContext().getResources().getColor(R.color.Uncategorized));
                break;
            default:
                mImage.setColorFilter(getContext().getResources().getColor(R.color.Uncategorized));
        }
        return convertView;
    }
}
