package com.eldaza.instagramphoto;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

/**
 * Start screen: its button opens TextArtActivity fresh, the image shows the text that the editor
 * rendered, and tapping that image reopens the editor in edit mode.
 */
public class MainActivity extends Activity {
    /**
     * Read by TextArtActivity and its tabs: true while the editor is reopened to edit the last text.
     */
    public static boolean IsEdit;
    ImageView textImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        textImage = findViewById(R.id.textImage);
        findViewById(R.id.btAddText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTextArt(false);
            }
        });
        textImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the editor's first Done the image is empty, so there is nothing to edit
                // and the tap is ignored.
                if (textImage.getDrawable() != null) {
                    openTextArt(true);
                }
            }
        });
    }

    private void openTextArt(boolean edit) {
        // This is set before the editor starts, because the editor reads this static and the
        // intent carries no mode.
        IsEdit = edit;
        // Request code 1 is never checked in onActivityResult. Only the result code decides.
        startActivityForResult(new Intent(this, TextArtActivity.class), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // TextArtActivity returns only RESULT_OK; the image itself is its static textBit.
        if (resultCode == RESULT_OK) {
            textImage.setImageBitmap(TextArtActivity.textBit);
        }
    }
}
