/*
 * Checks that reopening the editor through the main screen's image brings back the last text and
 * styles. Both activities are driven with TextArtTest's helpers. The first pass sets a text and a
 * pattern. The second pass checks them, then picks a font, a colour and a size. The third pass
 * checks that those later picks replaced the earlier ones.
 */
package com.eldaza.instagramphoto;

import static com.eldaza.instagramphoto.TextArtTest.done;
import static com.eldaza.instagramphoto.TextArtTest.open;
import static com.eldaza.instagramphoto.TextArtTest.start;
import static com.eldaza.instagramphoto.TextArtTest.tab;
import static com.eldaza.instagramphoto.TextArtTest.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs in a JVM of its own (surefire does not reuse forks), so the editor's static state starts as
 * the app's does.
 */
@RunWith(RobolectricTestRunner.class)
public class EditModeTest {

    @Test
    public void reopeningRestoresLastTextAndStyles() {
        MainActivity main = start();
        TextArtActivity editor = open(main, R.id.btAddText);
        TextArtActivity.editText.setText("Hi");
        tab(editor, 2);
        tapItem(editor, R.id.gridShader, 0);
        done(main, editor);

        // A pattern was the last pick and nothing was sized.
        editor = open(main, R.id.textImage);
        tab(editor, 2);
        assertTrue(TextArtActivity.previewText.getPaint().getShader() instanceof BitmapShader);
        // 50 is the starting size, because the pattern pick does not change it.
        assertEquals(50f, TextArtActivity.previewText.getTextSize(), 0.01f);

        tapItem(editor, R.id.typefacelv, 2);
        // Row 2 is picked first, so the later pick of row 0 is a real switch back to the default
        // typeface.
        tapItem(editor, R.id.typefacelv, 0);
        tab(editor, 1);
        tapItem(editor, R.id.colorGrid, 0);
        tab(editor, 3);
        // Each press of plus adds two, so two presses from 50 give the 54 checked below.
        editor.findViewById(R.id.btplus).performClick();
        editor.findViewById(R.id.btplus).performClick();
        done(main, editor);

        editor = open(main, R.id.textImage);
        assertEquals("Hi", TextArtActivity.editText.getText().toString());
        assertSame(Typeface.DEFAULT, TextArtActivity.previewText.getTypeface());
        assertEquals(Color.parseColor("#f44236"), TextArtActivity.previewText.getCurrentTextColor());
        // A swatch picked after a pattern is expected to have cleared the shader, and that cleared
        // state should survive reopening.
        assertNull(TextArtActivity.previewText.getPaint().getShader());
        tab(editor, 3);
        assertEquals("fontSize: 54", ((TextView) editor.findViewById(R.id.tvwFontSize)).getText().toString());
        assertEquals(54f, TextArtActivity.previewText.getTextSize(), 0.01f);
    }
}
