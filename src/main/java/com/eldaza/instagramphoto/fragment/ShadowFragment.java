/*
 * Edits the drop shadow of the shared preview text. It uses three seek bars for radius, x offset
 * and y offset, and a button that opens a colour picker dialog. The four values are static fields
 * that every control writes. Each change calls setShadowLayer with all four, so the shadow always
 * reflects the latest value of each. In edit mode the bars and the colour swatch are set from the
 * stored values, and the shadow is applied at once.
 */
package com.eldaza.instagramphoto.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;

import com.eldaza.instagramphoto.ColorPickerDialog;
import com.eldaza.instagramphoto.MainActivity;
import com.eldaza.instagramphoto.R;
import com.eldaza.instagramphoto.TextArtActivity;

public class ShadowFragment extends Fragment {
	View rootView;
	Activity activity;
	SeekBar seekRadius, seekX,  seekY;
	Button pickColor, previewColor;
	/**
	 * Default radius 1 and offsets of 10 px, the same values the non-edit branch puts on the seek
	 * bars.
	 */
	static float radius=1, x=10, y=10;
	static int shadowColor = Color.parseColor("#000000");
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		try
		{
			activity = TextArtActivity.activity;
			rootView = inflater.inflate(R.layout.shadowfragment, container, false);
			
			previewColor = rootView.findViewById(R.id.previewColor);
			
			pickColor = rootView.findViewById(R.id.pickColor);
			pickColor.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The picker opens on white whatever shadowColor holds. The chosen colour
					// updates the swatch and the shadow.
					ColorPickerDialog dialog = new ColorPickerDialog(activity,
							Color.WHITE, new ColorPickerDialog.OnColorSelectedListener() {

						@Override
						public void onColorSelected(int color) {
							shadowColor = color;
							previewColor.setBackgroundColor(shadowColor);

							TextArtActivity.previewText.setShadowLayer(radius, x, y, shadowColor);
						}
					});
					dialog.show();
				}
			});

			seekRadius = rootView.findViewById(R.id.seekRadius);
			seekX = rootView.findViewById(R.id.seekX);
			seekY = rootView.findViewById(R.id.seekY);
			// The bars are set before their listeners are attached, so these setProgress calls do
			// not reach the preview. Edit mode therefore applies the shadow itself, and the float
			// values are cut to int, so 10.0 becomes 10.
			if (MainActivity.IsEdit) {
				seekRadius.setProgress((int) radius);
				seekX.setProgress((int) x);
				seekY.setProgress((int) y);
				previewColor.setBackgroundColor(shadowColor);
				TextArtActivity.previewText.setShadowLayer(radius, x, y, shadowColor);
			}
			else
			{
				// In a fresh session the preview gets no shadow until a control is moved.
				seekRadius.setProgress(1);
				seekX.setProgress(10);
				seekY.setProgress(10);
			}

			seekRadius.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {

				}

				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {

				}

				@Override
				public void onProgressChanged(SeekBar seekBar, int progress,
											  boolean fromUser) {
					try
					{

						// A progress of 0 makes the radius 0, and setShadowLayer with radius 0
						// removes the shadow.
						radius = progress;
						TextArtActivity.previewText.setShadowLayer(radius, x, y, shadowColor);

					}
					catch(Exception e)
					{
						e.toString();
					}
				}
			});

			seekX.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {

				}

				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {

				}

				@Override
				public void onProgressChanged(SeekBar seekBar, int progress,
											  boolean fromUser) {
					// Radius, y and colour keep their stored values; only the x offset changes.
					x = progress;
					TextArtActivity.previewText.setShadowLayer(radius, x, y, shadowColor);
					
				}
			});

			seekY.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {

				}

				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {

				}

				@Override
				public void onProgressChanged(SeekBar seekBar, int progress,
											  boolean fromUser) {
					try
					{
						y = progress;
						TextArtActivity.previewText.setShadowLayer(radius, x, y, shadowColor);
					}
					catch(Exception e)
					{
						e.toString();
					}
				}
			});
		}
		catch(Exception e)
		{
			e.toString();
		}
		return rootView;
	}
}
