/*
 * Shows a grid of colour swatches, one for each hex string in mTextColor. Tapping a swatch gives
 * the shared preview text a solid colour. The tap clears any shader on the preview's paint, stores
 * the colour in the static lastColor, sets IsColor and clears TextureFragment.IsShader, so only
 * one of the two fill modes counts as active. In edit mode, if a solid colour was the last choice,
 * it is applied again when the view is built.
 */
package com.eldaza.instagramphoto.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.eldaza.instagramphoto.CircularColorView;
import com.eldaza.instagramphoto.Item;
import com.eldaza.instagramphoto.MainActivity;
import com.eldaza.instagramphoto.R;
import com.eldaza.instagramphoto.TextArtActivity;

import java.util.List;

public class ColorFragment extends Fragment {
	View rootView;
	Activity activity;
	GridView colorGrid;
	/**
	 * The grid position is the index into this array, both for drawing a swatch and for handling a
	 * tap.
	 */
	private String[] mTextColor = {"#f44236", "#e91d62", "#9b27b0", "#3e50b4", "#2095f2", "#019587", "#4baf4f", "#fdc006", "#663399", "#6A5ACD", "#8B4513", "#A0522D", "#A52A2A", "#B22222", "#BA55D3", "#BC8F8F", "#C0C0C0","#C71585","#CD5C5C",
            "#D2691E","#DA70D6","#DB7093","#DC143C","#DEB887","#E9967A","#F08080","#F0E68C","#F4A460","#F5F5F5","#FA8072",
            "#FDF5E6","#FF00FF","#FF1493","#FF4500","#FF69B4","#FFA500","#FFDEAD","#FFF0F5","#FFFF00","#ADD8E6","#98FB98",
            "#8B008B","#7FFF00","#8B0000","#800080","#696969","#483D8B","#4169E1","#00BFFF","#00FF7F","#191970","#20B2AA",
            "#2E8B57","#2F4F4F","#3CB371","#4682B4","#48D1CC","#5F9EA0"
    };
	private List<Item> colordata;
	/**
	 * Static, so the choice survives when the fragment and the activity are rebuilt. It decides
	 * whether edit mode re-applies lastColor.
	 */
	public static boolean IsColor;
	private GridView newGrid;
	static int lastColor;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		try
		{
			// The Context comes from the activity's static field, not from getActivity().
			activity = TextArtActivity.activity;
			rootView = inflater.inflate(R.layout.colorfragment, container, false);
			colorGrid = rootView.findViewById(R.id.colorGrid);
			colorGrid.setAdapter(new CustomColorGridAdapter(activity));
			colorGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
										int position, long id) {

					IsColor = true;
					TextureFragment.IsShader = false;
					// A shader on the paint overrides the text colour, so it has to be removed for
					// the solid colour to show.
					TextArtActivity.previewText.getPaint().setShader(null);
					lastColor = Color.parseColor(mTextColor[position]);
					TextArtActivity.previewText.setTextColor(lastColor);
				}
			});
			// Applies the colour only when the last fill was a solid colour. In that case the
			// shader is also cleared.
			if (MainActivity.IsEdit) {
				if (IsColor) {
					TextArtActivity.previewText.getPaint().setShader(null);
					TextArtActivity.previewText.setTextColor(lastColor);
				}
			}
		}
		catch(Exception e)
		{
			e.toString();
		}

		return rootView;
	}
	private class  CustomColorGridAdapter extends BaseAdapter {
		private LayoutInflater inflater;
		private CustomColorGridAdapter(Context context) {
			inflater = (LayoutInflater)
					context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}
		@Override
		public int getCount() {
			// One grid cell for each colour string.
			return mTextColor.length;
		}

		@Override
		public Object getItem(int position) {
			return mTextColor[position];
		}

		@Override
		public long getItemId(int position) {
			// Ids are not used. Taps are resolved by position.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycled cells already carry a ColorViewHolder tag from an earlier inflate. Only new
			// cells inflate row_file and look up the swatch view.
			if (convertView == null) {
				try
				{
					convertView = inflater.inflate(R.layout.row_file, null);
					convertView.setTag(new ColorViewHolder(convertView));
				}
				catch(Exception e)
				{
					e.toString();
					return null;
				}
			}
			ColorViewHolder holder= (ColorViewHolder) convertView.getTag();
			// Every cell, new or recycled, is repainted with the colour at its position.
			holder.colorView.setColor(Color.parseColor(mTextColor[position]));
			return convertView;
		}
		private class ColorViewHolder {
			public CircularColorView colorView;
			public ColorViewHolder(View convertView) {
				colorView= convertView.findViewById(R.id.font_color);
			}
		}
	}
	
}
