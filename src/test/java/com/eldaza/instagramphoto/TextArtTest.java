/*
 * Drives MainActivity and the text editor under Robolectric by clicking views and idling the main
 * looper. Static helpers start the main screen, open the editor from the intent MainActivity sent,
 * switch tabs, tap list rows and hand the Done result back; EditModeTest reuses them. Each test
 * checks one behaviour through the editor's static editText, previewText and rendered textBit.
 */
package com.eldaza.instagramphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TabWidget;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TextArtTest {

    /** Taps a view of MainActivity and starts the editor with the intent that MainActivity sends. */
    static TextArtActivity open(MainActivity main, int viewId) {
        // The click makes MainActivity call startActivityForResult. Robolectric records the intent
        // without launching anything, so the editor is built here from that same intent.
        main.findViewById(viewId).performClick();
        // peek leaves the intent queued, so that done can later take it with
        // getNextStartedActivityForResult.
        Intent intent = shadowOf(main).peekNextStartedActivityForResult().intent;
        TextArtActivity editor = Robolectric.buildActivity(TextArtActivity.class, intent).setup().get();
        // Runs the work that was posted to the main looper during setup, before any test reads the
        // editor.
        idle();
        return editor;
    }

    /** Presses Done and hands the editor's result back to MainActivity. */
    static void done(MainActivity main, TextArtActivity editor) {
        // Lets pending main-looper work finish before Done is pressed.
        idle();
        editor.findViewById(R.id.btDone).performClick();
        // Takes the queued intent off MainActivity and delivers the editor's recorded result code
        // and data to MainActivity's onActivityResult, as the system would on return.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent,
                shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    static void tab(TextArtActivity editor, int index) {
        // Clicks the tab header view so that the TabHost's own tab change runs; idling then lets
        // the pager follow.
        editor.mTabHost.getTabWidget().getChildTabViewAt(index).performClick();
        idle();
    }

    static void tapItem(Activity activity, int listId, int position) {
        AdapterView<?> list = activity.findViewById(listId);
        // getChildAt indexes the visible children, so the child matches the adapter position only
        // while the list is scrolled to the top.
        list.performItemClick(list.getChildAt(position), position, 0);
    }

    static void idle() {
        // Runs every task queued on the main looper that is due now.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void startButtonOpensFreshEditor() {
        MainActivity main = start();
        // IsEdit is set to true beforehand, so the assertion shows that the start button itself
        // clears edit mode.
        MainActivity.IsEdit = true;
        TextArtActivity editor = open(main, R.id.btAddText);
        assertFalse(MainActivity.IsEdit);
        assertEquals(TextArtActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", TextArtActivity.editText.getText().toString());
    }

    @Test
    public void eachEditShowsInPreview() {
        open(start(), R.id.btAddText);
        // Appending through the Editable, rather than calling setText, checks that each small
        // change reaches the preview.
        TextArtActivity.editText.getText().append("H");
        assertEquals("H", TextArtActivity.previewText.getText().toString());
        TextArtActivity.editText.getText().append("i");
        assertEquals("Hi", TextArtActivity.previewText.getText().toString());
    }

    @Test
    public void tabsAndPagerStayInStep() {
        TextArtActivity editor = open(start(), R.id.btAddText);
        TabWidget tabs = editor.mTabHost.getTabWidget();
        assertEquals(5, tabs.getTabCount());
        tab(editor, 2);
        assertEquals(2, editor.mViewPager.getCurrentItem());
        // Moving the pager directly checks the other direction, from pager to tab.
        editor.mViewPager.setCurrentItem(4);
        idle();
        assertEquals(4, editor.mTabHost.getCurrentTab());
        String[] names = {"Font", "Color", "Gradient", "Size", "Shadow"};
        for (int i = 0; i < 5; i++) {
            TextView title = tabs.getChildTabViewAt(i).findViewById(android.R.id.title);
            assertEquals(names[i], title.getText().toString());
            // Only the selected tab, index 4, has black title text and a drawable background. The
            // other tabs keep white text on a plain colour background.
            assertEquals(i == 4 ? Color.BLACK : Color.WHITE, title.getCurrentTextColor());
            if (i != 4) {
                assertEquals(Color.parseColor("#455A64"),
                        ((ColorDrawable) tabs.getChildAt(i).getBackground()).getColor());
            }
        }
        assertEquals(R.drawable.bg_tab_selected_shadder,
                shadowOf(tabs.getChildAt(4).getBackground()).getCreatedFromResId());
    }

    @Test
    public void fontRowSetsTypeface() {
        TextArtActivity editor = open(start(), R.id.btAddText);
        assertEquals(33, ((AdapterView<?>) editor.findViewById(R.id.typefacelv)).getCount());
        // Row 2 is expected to hold a non-default typeface, and row 0 the default one.
        tapItem(editor, R.id.typefacelv, 2);
        Typeface font = TextArtActivity.previewText.getTypeface();
        assertNotNull(font);
        assertNotEquals(Typeface.DEFAULT, font);
        tapItem(editor, R.id.typefacelv, 0);
        assertSame(Typeface.DEFAULT, TextArtActivity.previewText.getTypeface());
    }

    @Test
    public void swatchSetsColorAndRemovesPattern() {
        TextArtActivity editor = open(start(), R.id.btAddText);
        tab(editor, 2);
        // A pattern is applied first, so the later swatch tap can show that it removes the shader.
        tapItem(editor, R.id.gridShader, 0);
        tab(editor, 1);
        assertEquals(58, ((AdapterView<?>) editor.findViewById(R.id.colorGrid)).getCount());
        tapItem(editor, R.id.colorGrid, 3);
        assertEquals(Color.parseColor("#3e50b4"), TextArtActivity.previewText.getCurrentTextColor());
        assertNull(TextArtActivity.previewText.getPaint().getShader());
    }

    @Test
    public void patternGroupsFillPreview() {
        TextArtActivity editor = open(start(), R.id.btAddText);
        tab(editor, 2);
        AdapterView<?> grid = editor.findViewById(R.id.gridShader);
        assertEquals(R.drawable.candy1, grid.getItemAtPosition(0));
        tapItem(editor, R.id.gridShader, 1);
        assertTrue(TextArtActivity.previewText.getPaint().getShader() instanceof BitmapShader);
        // Each group button refills the same grid: position 0 becomes that group's first pattern,
        // and the pressed button's text turns black.
        TextView hotMetal = editor.findViewById(R.id.bthotmeal);
        hotMetal.performClick();
        assertEquals(R.drawable.hotmetal1, grid.getItemAtPosition(0));
        assertEquals(Color.BLACK, hotMetal.getCurrentTextColor());
        editor.findViewById(R.id.bttext).performClick();
        assertEquals(R.drawable.text1, grid.getItemAtPosition(0));
    }

    @Test
    public void sizeButtonsStepByTwoDownToTen() {
        TextArtActivity editor = open(start(), R.id.btAddText);
        tab(editor, 3);
        TextView label = editor.findViewById(R.id.tvwFontSize);
        editor.findViewById(R.id.btplus).performClick();
        assertEquals("fontSize: 52", label.getText().toString());
        assertEquals(52f, TextArtActivity.previewText.getTextSize(), 0.01f);
        // From 52, 22 presses of minus would reach 8, so ending at 10 shows that the size stops at
        // ten.
        for (int i = 0; i < 22; i++) {
            editor.findViewById(R.id.btminus).performClick();
        }
        assertEquals("fontSize: 10", label.getText().toString());
        assertEquals(10f, TextArtActivity.previewText.getTextSize(), 0.01f);
    }

    @Test
    public void shadowSlidersAndColorPicker() {
        TextArtActivity editor = open(start(), R.id.btAddText);
        tab(editor, 4);
        ((SeekBar) editor.findViewById(R.id.seekX)).setProgress(30);
        ((SeekBar) editor.findViewById(R.id.seekRadius)).setProgress(5);
        // The X slider's progress is expected to become the shadow dx unchanged, and the radius
        // slider's progress the shadow radius.
        assertEquals(30f, TextArtActivity.previewText.getShadowDx(), 0.01f);
        assertEquals(5f, TextArtActivity.previewText.getShadowRadius(), 0.01f);
        editor.findViewById(R.id.pickColor).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's content root holds the colour column as its first child, and child 3 is
        // Color.RED in ColorPickerDialog's list.
        ViewGroup colors = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        colors.getChildAt(3).performClick();
        // Both the shadow colour and the previewColor view's background are expected to take the
        // picked colour.
        assertEquals(Color.RED, TextArtActivity.previewText.getShadowColor());
        assertEquals(Color.RED, ((ColorDrawable) editor.findViewById(R.id.previewColor).getBackground()).getColor());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void doneRendersTextForMain() {
        MainActivity main = start();
        TextArtActivity editor = open(main, R.id.btAddText);
        // Text made only of spaces is expected to be refused with a toast, and the editor stays
        // open.
        TextArtActivity.editText.setText("   ");
        idle();
        editor.findViewById(R.id.btDone).performClick();
        assertEquals("Please enter text", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());

        TextArtActivity.editText.setText("Hi");
        done(main, editor);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertTrue(editor.isFinishing());
        // The rendered bitmap is expected to be as wide as the preview.
        assertEquals(TextArtActivity.previewText.getWidth(), TextArtActivity.textBit.getWidth());
        ImageView image = main.findViewById(R.id.textImage);
        // MainActivity is expected to show the same bitmap object the editor rendered.
        assertSame(TextArtActivity.textBit, ((BitmapDrawable) image.getDrawable()).getBitmap());
    }

    @Test
    public void backClosesWithoutResultAndLeavesEditMode() {
        MainActivity main = start();
        TextArtActivity editor = open(main, R.id.btAddText);
        TextArtActivity.editText.setText("Hi");
        done(main, editor);
        editor = open(main, R.id.textImage);
        assertTrue(MainActivity.IsEdit);
        // Both down and up events are sent, because an Activity acts on back when the key comes
        // up.
        editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(editor.isFinishing());
        // Back leaves no RESULT_OK, so MainActivity keeps its image, and edit mode is still
        // expected to end.
        assertNotEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertFalse(MainActivity.IsEdit);
    }
}
