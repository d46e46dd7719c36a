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

    private final Activity activity;

    private final String[] ListItemsName;

    private final String[] ListItemsSummary;

    private final Integer[] ListItemsIcon;

    public DialogListAdapter(Activity context, Integer[] ListItemsIcon, String[] ListItemsName,
            String[] ListItemsSummary) {
        super(context, R.layout.my_dialog_list_item, ListItemsName);
        activity = context;
        this.ListItemsIcon = ListItemsIcon;
        this.ListItemsName = ListItemsName;
        this.ListItemsSummary = ListItemsSummary;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        LayoutInflater inflater = activity.getLayoutInflater();

        // a new row view is inflated for every position
        View rowView = inflater.inflate(R.layout.my_dialog_list_item, null, true);

        ImageView imageIcons = rowView.findViewById(R.id.imageAppsIcons);

        TextView txtTitle = rowView.findViewById(R.id.appTitales);

        TextView Summaries = rowView.findViewById(R.id.appsSummary);

        // SET THE TEXT AND THE IMAGE RESPECTIVE TO THE VIEWS.

        imageIcons.setImageResource(ListItemsIcon[position]);

        txtTitle.setText(ListItemsName[position]);

        Summaries.setText(ListItemsSummary[position]);

        return rowView;

    }

}
