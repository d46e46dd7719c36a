package org.dalrodor.memopadnotestakingfree;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command's runner (README): starts the app from its launcher activity under
 * Robolectric and prints what the first screen after Splash shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void start() {
        Activity screen = AppLauncher.start().get();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        System.out.println("Title:  " + screen.getTitle());
        RecyclerView list = findList(screen.getWindow().getDecorView());
        RecyclerView.Adapter adapter = list == null ? null : list.getAdapter();
        System.out.println("Notes:  " + (adapter == null ? 0 : adapter.getItemCount()));
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            System.out.println("  - " + texts(row.itemView));
        }
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder line = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = texts(((ViewGroup) view).getChildAt(i));
            if (!text.isEmpty()) {
                line.append(line.length() == 0 ? "" : " | ").append(text);
            }
        }
        return line.toString();
    }
}
