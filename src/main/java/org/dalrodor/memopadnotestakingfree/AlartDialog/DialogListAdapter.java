package org.dalrodor.memopadnotestakingfree.AlartDialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import org.dalrodor.memopadnotestakingfree.R;

/**
 * Class Name DialogListAdapter: list adapter showing an icon, a title and a summary for every entry of the
 * given arrays.
 */
public class DialogListAdapter extends ArrayAdapter<String> {

    private final Activity Context;

    private final String[] ListItemsName;

    private final String[] ListItemsSum;

    private final Integer[] ImageName;

    public DialogListAdapter(Activity context, Integer[] ImageName, String[] ListItemsName,
            String[] ListItemsSum) {
        super(context, R.layout.my_dialog_list_item, ListItemsName);
        Context = context;
        this.ImageName = ImageName;
        this.ListItemsName = ListItemsName;
        this.ListItemsSum = ListItemsSum;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        LayoutInflater inflater = Context.getLayoutInflater();

        // a new row view is inflated for every position
        View Orientation = inflater.inflate(R.layout.my_dialog_list_item, null, true);

        ImageView imageIcons = Orientation.findViewById(R.id.imageAppsIcons);

        TextView txtTitle = Orientation.findViewById(R.id.appTitales);

        TextView Summaries = Orientation.findViewById(R.id.appsSummary);

        // SET THE TEXT AND THE IMAGE RESPECTIVE TO THE VIEWS.

        imageIcons.setImageResource(ImageName[position]);

        txtTitle.setText(ListItemsName[position]);

        Summaries.setText(ListItemsSum[position]);

        return Orientation;

    }

}
