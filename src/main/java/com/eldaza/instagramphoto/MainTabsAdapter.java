/*
 * Supplies the five editor pages to a fragment pager by position, and each getItem call builds a
 * new fragment. The position order has to match the editor's tab order, because the tests expect
 * tab and pager indices to move together.
 */
package com.eldaza.instagramphoto;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.eldaza.instagramphoto.fragment.ColorFragment;
import com.eldaza.instagramphoto.fragment.ShadowFragment;
import com.eldaza.instagramphoto.fragment.SizeFragment;
import com.eldaza.instagramphoto.fragment.TextureFragment;
import com.eldaza.instagramphoto.fragment.TypefaceFragment;

/**
 * The pages of TextArtActivity's pager, in the order of its tabs: Font, Color, Gradient, Size,
 * Shadow.
 */
public class MainTabsAdapter extends FragmentPagerAdapter {

    public MainTabsAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new TypefaceFragment();
            case 1:
                return new ColorFragment();
            case 2:
                return new TextureFragment();
            case 3:
                return new SizeFragment();
            // Every position other than 0 to 3, including 4, gets the shadow page.
            default:
                return new ShadowFragment();
        }
    }

    @Override
    public int getCount() {
        // This count has to agree with the five tabs and with the cases above.
        return 5;
    }
}
