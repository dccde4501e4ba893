/*
 * Changes the preview text size in steps of 2 with plus and minus buttons, and shows the size in a
 * label. text_Size is per fragment instance and starts at 50. lastSize is static and copies every
 * change, so edit mode can reload it into a new fragment. Starting from 50, every size reached is
 * even. Minus stops at 10, and plus has no upper limit.
 */
package com.eldaza.instagramphoto.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldaza.instagramphoto.MainActivity;
import com.eldaza.instagramphoto.R;
import com.eldaza.instagramphoto.TextArtActivity;

public class SizeFragment extends Fragment {
	View rootView;
	Activity activity;
	ImageView btplus, btminus;
	TextView tvwFontSize;
	/**
	 * The working size for this fragment instance. Outside edit mode it starts at 50 again, even
	 * if lastSize holds another value.
	 */
	int text_Size = 50;
	static int lastSize = 50;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		activity = TextArtActivity.activity;
		rootView = inflater.inflate(R.layout.sizefragment, container, false);
		
		btplus = rootView.findViewById(R.id.btplus);
		btminus = rootView.findViewById(R.id.btminus);
		tvwFontSize = rootView.findViewById(R.id.tvwFontSize);
		
		btplus.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// For example, 50 becomes 52.
				text_Size = text_Size + 2;
				lastSize = text_Size;
				// setTextSize with one argument uses sp units, so 52 means 52 sp.
				TextArtActivity.previewText.setTextSize(text_Size);
				tvwFontSize.setText("fontSize: " + text_Size);
			}
		});
		
		btminus.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Sizes above 10 drop by 2; at 10 the else branch keeps the size at 10.
				if(text_Size > 10)
				{
					text_Size  = text_Size - 2;
					lastSize = text_Size;
					TextArtActivity.previewText.setTextSize(text_Size);
					tvwFontSize.setText("fontSize: " + text_Size);
				}
				else
				{
					// Sizes are always even, so this branch is reached at exactly 10, and pressing
					// minus there leaves the size at 10.
					text_Size = 10;
					lastSize = text_Size;
					TextArtActivity.previewText.setTextSize(text_Size);
					tvwFontSize.setText("fontSize: " + text_Size);
				}
			}
		});
		// lastSize starts at 50, like text_Size, so edit mode keeps that size if no button was
		// ever pressed.
		if (MainActivity.IsEdit) {
			// Outside edit mode, neither the preview size nor the label is touched here.
			TextArtActivity.previewText.setTextSize(lastSize);
			text_Size = lastSize;
			tvwFontSize.setText("fontSize: " + lastSize);
		}
		return rootView;
	} 
	
}
