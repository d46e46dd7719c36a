package org.dalrodor.memopadnotestakingfree.AlartDialog.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

/**
 * Shows the wrapped adapter's items over and over, so that a list of them seems to loop: position p
 * is item p % count of the wrapped adapter.
 */
public class CircularListAdapter extends BaseAdapter {

    // How many times the wrapped items are repeated
    private static final int LOOPS = 1000;

    private final ListAdapter mAdapter;

    public CircularListAdapter(ListAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public int getCount() {
        return mAdapter.getCount() * LOOPS;
    }

    @Override
    public Object getItem(int position) {
        return mAdapter.getItem(position % mAdapter.getCount());
    }

    @Override
    public long getItemId(int position) {
        return mAdapter.getItemId(position % mAdapter.getCount());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return mAdapter.getView(position % mAdapter.getCount(), convertView, parent);
    }
}
