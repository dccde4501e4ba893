package com.eldaza.instagramphoto.fragment;

import android.content.Context;
import android.view.View;
import android.widget.TabHost;

/**
 * Gives each tab an empty content view: the pager below the tabs shows the pages.
 */
public class MyTabFactory implements TabHost.TabContentFactory {
    private final Context mContext;

    public MyTabFactory(Context context) {
        mContext = context;
    }

    @Override
    public View createTabContent(String tag) {
        // Each tab gets a new empty view because TabHost needs content. The pages come from the
        // pager.
        return new View(mContext);
    }
}
