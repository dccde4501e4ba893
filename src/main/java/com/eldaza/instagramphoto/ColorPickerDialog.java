/*
 * Builds a dialog whose content is a vertical column of full-width colour bars of fixed height:
 * the caller's initial colour, then eight fixed colours. Tapping a bar passes that bar's colour to
 * the listener, then closes the dialog.
 */
package com.eldaza.instagramphoto;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Offers a column of colours, the initial one first; tapping one hands it to the listener and
 * closes the dialog.
 */
public class ColorPickerDialog extends Dialog {

    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }

    public ColorPickerDialog(Context context, int initialColor,
                             final OnColorSelectedListener listener) {
        super(context);
        setTitle("Pick color");
        LinearLayout colors = new LinearLayout(context);
        colors.setOrientation(LinearLayout.VERTICAL);
        // Converts 40 dp to pixels, so each bar is 80 px tall on a screen of density 2.0; the cast
        // drops any fraction.
        int height = (int) (40 * context.getResources().getDisplayMetrics().density);
        // Index 3 in this array is Color.RED, and that is the bar the shadow test taps.
        int[] choices = {initialColor, Color.BLACK, Color.GRAY, Color.RED, Color.GREEN,
                Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA};
        for (final int color : choices) {
            View swatch = new View(context);
            swatch.setBackgroundColor(color);
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener receives the colour before the dialog is dismissed.
                    listener.onColorSelected(color);
                    dismiss();
                }
            });
            colors.addView(swatch, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, height));
        }
        setContentView(colors);
    }
}
