/*
 * Shows a grid of texture thumbnails taken from one of three resource arrays, and when one is
 * tapped, tiles that bitmap as a shader on the paint of TextArtActivity's preview text. Three tab
 * labels each restyle all the tabs, reload the resource-id list and rebuild the grid adapter. The
 * chosen shader and a flag marking a texture as the active fill are kept in static fields, so a
 * later instance can reapply them while editing. Picking a texture also clears ColorFragment's
 * colour flag, so only one fill mode is marked active at a time.
 */
package com.eldaza.instagramphoto.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Shader;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldaza.instagramphoto.MainActivity;
import com.eldaza.instagramphoto.R;
import com.eldaza.instagramphoto.TextArtActivity;

import java.util.ArrayList;
import java.util.Collections;

@SuppressLint({"ValidFragment", "NewApi"})
public class TextureFragment extends Fragment {
    View rootView;
    private GridView gridView;
    // Drawable resource ids of the current tab, sorted ascending; each call to populateShadesData
    // assigns a new list here.
    private ArrayList<Integer> mListShades;
    // Static, so every instance shares it; it is copied from TextArtActivity each time a view is
    // created.
    public static Activity activity;
    // Replaced on every tab switch, because each switch builds a fresh list and an old adapter
    // would still hold the previous one.
    private CustomShadesAdapter fontShadesAdapter;
    TextView btcandy;
    TextView bthotmeal;
    TextView bttext;
    // The shader last set on the paint, kept so it can be reapplied when the fragment is
    // recreated.
    static BitmapShader lastBitmapShader;
    // Set true when a texture is tapped and read on view creation to decide whether to reapply
    // lastBitmapShader; ColorFragment.IsColor is cleared at the same moment.
    public static boolean IsShader;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        try {
            activity = TextArtActivity.activity;
            // Inflate the layout for this fragment
            rootView = inflater.inflate(R.layout.shaderfragment,
                    container, false);
            this.gridView = this.rootView.findViewById(R.id.gridShader);
            // The candy set (index 1) is loaded before the adapter is built, since
            // populateShadesData must run before initFontShades for the grid to get the new list.
            populateShadesData(1);
            initFontShades();
            btcandy = rootView.findViewById(R.id.btcandy);
            bthotmeal = rootView.findViewById(R.id.bthotmeal);
            bttext = rootView.findViewById(R.id.bttext);
            btcandy.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Each tab click turns its own label black on the selected background and the
                    // other two white on the plain slate colour, so exactly one tab looks
                    // selected.
                    btcandy.setTextColor(Color.BLACK);
                    btcandy.setBackgroundResource(R.drawable.bg_tab_selected_shadder);
                    bthotmeal.setTextColor(Color.WHITE);
                    bthotmeal.setBackgroundColor(Color.parseColor("#455A64"));
                    bttext.setTextColor(Color.WHITE);
                    bttext.setBackgroundColor(Color.parseColor("#455A64"));
                    populateShadesData(1);
                    initFontShades();
                }
            });
            bthotmeal.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    btcandy.setTextColor(Color.WHITE);
                    btcandy.setBackgroundColor(Color.parseColor("#455A64"));
                    bthotmeal.setTextColor(Color.BLACK);
                    bthotmeal.setBackgroundResource(R.drawable.bg_tab_selected_shadder);
                    bttext.setTextColor(Color.WHITE);
                    bttext.setBackgroundColor(Color.parseColor("#455A64"));
                    populateShadesData(2);
                    initFontShades();
                }
            });
            bttext.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    btcandy.setTextColor(Color.WHITE);
                    btcandy.setBackgroundColor(Color.parseColor("#455A64"));
                    bthotmeal.setTextColor(Color.WHITE);
                    bthotmeal.setBackgroundColor(Color.parseColor("#455A64"));
                    bttext.setTextColor(Color.BLACK);
                    bttext.setBackgroundResource(R.drawable.bg_tab_selected_shadder);
                    populateShadesData(3);
                    initFontShades();
                }
            });
            // The saved shader is reapplied to the preview paint only when editing and the last
            // pick was a texture; invalidate forces a redraw with it.
            if (MainActivity.IsEdit && IsShader) {
                TextArtActivity.editText.clearFocus();
                TextArtActivity.previewText.getPaint().setShader(lastBitmapShader);
                TextArtActivity.previewText.invalidate();
            }
            return this.rootView;
        } catch (Exception e) {
            e.toString();
        }
        // Reached only when something in the try block threw, so the host gets no view.
        return null;

    }

    private void initFontShades() {
        Log.d("TextureFragment", "Init Shades Data:");
        // A new adapter wraps the current list on every call, so the grid reflects the tab loaded
        // just before.
        this.fontShadesAdapter = new CustomShadesAdapter(this.rootView.getContext(), this.mListShades);
        this.gridView.setAdapter(this.fontShadesAdapter);
        this.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    ColorFragment.IsColor = false;
                    IsShader = true;
                    // The tapped position indexes mListShades directly, giving the drawable id
                    // that is decoded into a bitmap.
                    int pattern = TextureFragment.this.mListShades.get(position);
                    Bitmap patternBitmap = BitmapFactory.decodeResource(TextureFragment.this.getResources(), pattern);
                    // MIRROR on both axes repeats the bitmap flipped at each edge, so text larger
                    // than the texture is still filled by flipped copies.
                    lastBitmapShader = new BitmapShader(patternBitmap, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                    TextArtActivity.editText.clearFocus();
                    TextArtActivity.previewText.getPaint().setShader(lastBitmapShader);
                    TextArtActivity.previewText.invalidate();
                } catch (Exception e) {
                    e.toString();
                }
            }
        });
    }

    // Loads the drawable ids of one texture set: 1 is candy, 2 hot metal, 3 text, and any other
    // value falls back to candy.
    private void populateShadesData(int index) {
        Log.d("TextureFragment", "Shades Data:");
        this.mListShades = new ArrayList<>();
        TypedArray imagesIds;
        switch (index) {
            case 1:
                imagesIds = getResources().obtainTypedArray(R.array.image_ids_candy);
                break;
            case 2:
                imagesIds = getResources().obtainTypedArray(R.array.image_ids_hot_metal);
                break;
            case 3:
                imagesIds = getResources().obtainTypedArray(R.array.image_ids_text);
                break;
            default:
                imagesIds = getResources().obtainTypedArray(R.array.image_ids_candy);
                break;
        }
        for (int i = 0; i < imagesIds.length(); i++) {
            // An entry that is not a resource reference yields candy1 instead.
            this.mListShades.add(imagesIds.getResourceId(i, R.drawable.candy1));
        }
        // Thumbnails end up ordered by numeric resource id rather than by array order; for
        // example, ids 30 and 12 would show 12 first.
        Collections.sort(this.mListShades);
        // Recycled only after every id has been copied out, since a TypedArray must not be read
        // once recycled.
        imagesIds.recycle();
    }

    // Grid adapter that turns each stored resource id into a square thumbnail; getItem hands back
    // the boxed id.
    public class CustomShadesAdapter extends BaseAdapter {
        private Context context;
        private ArrayList<Integer> data;

        public CustomShadesAdapter(Context context, ArrayList<Integer> data) {
            this.context = context;
            this.data = data;
        }

        public int getCount() {
            return this.data.size();
        }

        public Object getItem(int position) {
            return this.data.get(position);
        }

        public long getItemId(int position) {
            return 0;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView;
            // A recycled view keeps its size, scale type and padding, so only the image is set
            // again below.
            if (convertView == null) {
                imageView = new ImageView(this.context);
                // Sizes are in pixels: 120 by 120 with 10 pixels of padding on each side leaves
                // 100 by 100 for the centre-cropped image.
                imageView.setLayoutParams(new AbsListView.LayoutParams(120, 120));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setPadding(10, 10, 10, 10);
            } else {
                imageView = (ImageView) convertView;
            }
            imageView.setImageResource(this.data.get(position));
            return imageView;
        }
    }
}
