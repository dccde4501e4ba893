/*
 * Lists font captions in a ListView and applies the picked font to TextArtActivity's preview text,
 * loading it from the app's assets under the caption's name. The picked typeface is kept in a
 * static field. When a new view is created during editing, that typeface is reapplied together
 * with the shadow values held in ShadowFragment's static fields.
 */
package com.eldaza.instagramphoto.fragment;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.eldaza.instagramphoto.Item;
import com.eldaza.instagramphoto.ItemListAdapter;
import com.eldaza.instagramphoto.MainActivity;
import com.eldaza.instagramphoto.R;
import com.eldaza.instagramphoto.TextArtActivity;

import java.util.ArrayList;
import java.util.List;

public class TypefaceFragment extends Fragment {
    View rootView;
	/**
	 * Taken from TextArtActivity's static field and used both as the adapter's context and for its
	 * asset manager.
	 */
	Activity activity;
	private List<Item> data;
	private ItemListAdapter adapter;
	private ListView listView;
	/**
	 * This stays null until a font is picked. Choosing "Default" stores the system typeface.
	 */
	static Typeface lastTypeface;
	String [] fonts = {"Default","font1.ttf", "font2.ttf", "font3.ttf",
            "font4.ttf", "font5.ttf", "font6.ttf", "font7.ttf",
            "font8.ttf", "font9.ttf", "font10.ttf",
            "font11.ttf", "font12.ttf", "font13.ttf",
            "font14.ttf", "font15.ttf", "font16.ttf",
            "font17.ttf", "font18.ttf", "font19.ttf",
            "font20.ttf", "font21.ttf", "font22.ttf",
            "font23.ttf", "font24.ttf", "font25.ttf",
            "font26.ttf",  "font27.ttf", "font28.ttf",
            "font29.ttf", "font30.ttf", "font31.ttf",
           "font32.ttf" };
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		try {
		// Inflate the layout for this fragment
		rootView = inflater.inflate(R.layout.typeface, container, false);
		// Ids run from 1 to 33, and each caption except Default is the asset file name that
		// createFromAsset later opens; list order must match the adapter's positions, because
		// clicks look items up by index.
		data = new ArrayList<Item>(33);
		data.add(new Item(1,"Default"));
		data.add(new Item(2,"font1.ttf"));
		data.add(new Item(3,"font2.ttf"));
		data.add(new Item(4,"font3.ttf"));
		data.add(new Item(5,"font4.ttf"));
		data.add(new Item(6,"font5.ttf"));
		data.add(new Item(7,"font6.ttf"));
		data.add(new Item(8,"font7.ttf"));
		data.add(new Item(9,"font8.ttf"));
		data.add(new Item(10,"font9.ttf"));
		data.add(new Item(11,"font10.ttf"));
		data.add(new Item(12,"font11.ttf"));
		data.add(new Item(13,"font12.ttf"));
		data.add(new Item(14,"font13.ttf"));
		data.add(new Item(15,"font14.ttf"));
		data.add(new Item(16,"font15.ttf"));
		data.add(new Item(17,"font16.ttf"));
		data.add(new Item(18,"font17.ttf"));
		data.add(new Item(19,"font18.ttf"));
		data.add(new Item(20,"font19.ttf"));
		data.add(new Item(21,"font20.ttf"));
		data.add(new Item(22,"font21.ttf"));
		data.add(new Item(23,"font22.ttf"));
		data.add(new Item(24,"font23.ttf"));
		data.add(new Item(25,"font24.ttf"));
		data.add(new Item(26,"font25.ttf"));
		data.add(new Item(27,"font26.ttf"));
		data.add(new Item(28,"font27.ttf"));
		data.add(new Item(29,"font28.ttf"));
		data.add(new Item(30,"font29.ttf"));
		data.add(new Item(31,"font30.ttf"));
		data.add(new Item(32,"font31.ttf"));
		data.add(new Item(33,"font32.ttf"));
		activity = TextArtActivity.activity;
		adapter = new ItemListAdapter(activity, data);

		listView = rootView.findViewById(R.id.typefacelv);
		
		listView.setAdapter(adapter);
		
		listView.setItemsCanFocus(false);
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				StringBuffer buffer = new StringBuffer("");

				// The caption comes from the list's checked positions rather than from the clicked
				// position; entries whose value is true are joined with ", ", so a single checked
				// item gives just its caption.
				SparseBooleanArray checkedPositions = listView.getCheckedItemPositions();
				// When the list has no checked-position state, the click changes nothing.
				if (checkedPositions != null) {
					int size = checkedPositions.size();
					boolean first = true;
					for (int i = 0; i < size; i++) {
						 int key = checkedPositions.keyAt(i);
						 if(checkedPositions.valueAt(i)){
							 if (!first)
							 {
							 buffer.append(", ");
							 }
							 buffer.append(data.get(key).getCaption());
							 first = false;
						 }
					}
			
				String textFont = buffer.toString();
				// "Default" uses the system typeface, stores it as the last one and returns early.
				if(textFont.equals("Default")){
					lastTypeface = Typeface.DEFAULT;
					TextArtActivity.previewText.setTypeface(Typeface.DEFAULT);
					return;
				}
				// The caption is used as an asset path; for example, index 2 holds "font2.ttf",
				// which is loaded from the assets root.
				lastTypeface = Typeface.createFromAsset(activity.getAssets(), textFont);
				 TextArtActivity.previewText.setTypeface(lastTypeface);
			}
			}
		});
		// In edit mode, the saved typeface and ShadowFragment's radius, offsets and colour are
		// pushed onto the preview text each time this view is created.
		if(MainActivity.IsEdit ){
		TextArtActivity.previewText.setTypeface(lastTypeface);
		TextArtActivity.previewText.setShadowLayer(ShadowFragment.radius, ShadowFragment.x,
                ShadowFragment.y, ShadowFragment.shadowColor);
		}
		} catch (Exception e) {
			e.toString();
		}
		return rootView;
	}


}
