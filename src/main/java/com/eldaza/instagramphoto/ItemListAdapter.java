/*
 * Binds a list of Item objects to the framework's single-choice row layout, and sets each row's
 * text to the item's caption in place of the text the base adapter would put there.
 */
package com.eldaza.instagramphoto;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Shows each item's caption as a checkable row.
 */
public class ItemListAdapter extends ArrayAdapter<Item> {

    public ItemListAdapter(Activity activity, List<Item> items) {
        super(activity, android.R.layout.simple_list_item_single_choice, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because that layout's root view is a checkable text view.
        TextView row = (TextView) super.getView(position, convertView, parent);
        row.setText(getItem(position).getCaption());
        return row;
    }
}
