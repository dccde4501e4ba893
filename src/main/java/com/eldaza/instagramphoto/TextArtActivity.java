/*
 * Builds a styled text image: the user types into an edit box, and a preview TextView shows the
 * text as it is typed. A row of tabs and a ViewPager are kept on the same index, so picking a tab
 * turns the pager and swiping the pager selects the tab. The activity, edit box and preview are
 * stored in static fields, and fragments such as ColorFragment read them to change the preview
 * directly. When MainActivity.IsEdit is set, the last text is restored. OnDone draws the preview
 * into the static textBit bitmap and finishes with RESULT_OK.
 */
package com.eldaza.instagramphoto;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.eldaza.instagramphoto.fragment.MyTabFactory;

public class TextArtActivity extends FragmentActivity {
    MainTabsAdapter mAdapter;
    /**
     * Set in onCreate and read by the fragments as their Context, for example in
     * ColorFragment.onCreateView.
     */
    public static Activity activity;
    TabHost mTabHost;
    ViewPager mViewPager;
    public static TextArtActivity mTextArtActivity;
    public static EditText editText;
    /**
     * Static, so it outlives this activity instance. Every keystroke updates it, and edit mode
     * puts it back into the edit box and the preview.
     */
    static String lastText;
    public static TextView previewText;
    /**
     * Filled by OnDone with a picture of the preview. This class never reads it back.
     */
    static Bitmap textBit;

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to come before setContentView, or Android throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_text_art);
        activity = this;
        mTextArtActivity = TextArtActivity.this;
        // The tab-change listener added here reaches mViewPager only when a tab changes later. It
        // is attached after every addTab call, so it does not fire during setup.
        initialiseTabHost();

        mAdapter = new MainTabsAdapter(getSupportFragmentManager());
        mViewPager = findViewById(R.id.pager);
        mViewPager.setAdapter(mAdapter);
        mViewPager
                .setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                    @Override
                    public void onPageSelected(int position) {
                        mTabHost.setCurrentTab(position);
                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
        // Must run after mViewPager is assigned, because it ends with
        // mViewPager.setCurrentItem(0).
        setSelectedStateFirstTime();
        previewText = findViewById(R.id.previewText);
        editText = findViewById(R.id.editText);
        editText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            // Copies the whole field into the preview and into lastText on every change, so the
            // two never lag behind the edit box.
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                previewText.setText(editText.getText().toString());
                lastText = editText.getText().toString();
            }
        });
        if (MainActivity.IsEdit) {
            // This setText fires the watcher above, which already sets the preview and lastText.
            // The next line then sets the preview a second time.
            editText.setText(lastText);
            previewText.setText(lastText);
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void OnDone(View v)
    {
        try
        {

            // Text that is blank after trim, such as "   ", shows the toast and the activity stays
            // open.
            if (previewText.getText() != null && previewText.getText().toString().trim().length() > 0) {
                // The bitmap takes the preview's current laid-out size in pixels. A zero width or
                // height makes createBitmap throw, and the catch below then leaves the screen with
                // no message.
                textBit = Bitmap.createBitmap (previewText.getWidth(), previewText.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas (textBit);
                // draw renders the view as it looks now, including any text colour, shader and
                // shadow layer the fragments have set.
                previewText.draw(canvas);

                // The result intent carries no extras. The image is only left in textBit.
                Intent returnIntent = new Intent();
                setResult(RESULT_OK,returnIntent);
                this.finish();
            }
            else
                Toast.makeText(this, "Please enter text", Toast.LENGTH_SHORT).show();
        }
        catch(Exception e)
        {
            e.toString();
        }
    }


    private void initialiseTabHost() {
        mTabHost = findViewById(R.id.tabhost);
        // setup() is required before addTab when the TabHost comes from a layout. The tabs are
        // added in this order, Font, Color, Gradient, Size, Shadow, and get indices 0 to 4.
        mTabHost.setup();
        AddTab(this, this.mTabHost, this.mTabHost.newTabSpec("Font")
                .setIndicator("Font"));

        AddTab(this, this.mTabHost, this.mTabHost.newTabSpec("Color")
                .setIndicator("Color"));


        AddTab(this, this.mTabHost, this.mTabHost.newTabSpec("Gradient")
                .setIndicator("Gradient"));




        AddTab(this, this.mTabHost, this.mTabHost.newTabSpec("Size")
                .setIndicator("Size"));

        AddTab(this, this.mTabHost, this.mTabHost.newTabSpec("Shadow")
                .setIndicator("Shadow"));

        mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener(){
            public void onTabChanged(String tabId)
            {
                int currentTab = mTabHost.getCurrentTab();
                // Each pass restyles one tab with the grey background and a white title. With 5
                // tabs, j runs from 0 to 4, and when j reaches 5 the current tab gets the selected
                // drawable and a black title, the pager moves to that index, and the method
                // returns.
                for (int j = 0; ; j++) {
                    if (j >= mTabHost.getTabWidget().getChildCount()) {
                        mTabHost.getTabWidget()
                                .getChildAt(mTabHost.getCurrentTab())
                                .setBackgroundResource(R.drawable.bg_tab_selected_shadder);
                        TextView selectedTitle = mTabHost
                                .getTabWidget()
                                .getChildTabViewAt(
                                        mTabHost.getCurrentTab())
                                .findViewById(android.R.id.title);
                        selectedTitle.setTextSize(12.0f);
                        selectedTitle.setTextColor(Color.BLACK);
                        mViewPager.setCurrentItem(currentTab);
                        return;
                    }
                    mTabHost.getTabWidget().getChildAt(j)
                            .setBackgroundColor(Color.parseColor("#455A64"));
                    TextView tabTitle = mTabHost
                            .getTabWidget().getChildTabViewAt(j)
                            .findViewById(android.R.id.title);
                    tabTitle.setGravity(Gravity.CENTER_VERTICAL);
                    tabTitle.setTextSize(12.0f);
                    tabTitle.setTextColor(Color.WHITE);
                }
            }
        });

    }

    /**
     * Gives the tabs their starting look. It runs once, after the pager exists.
     */
    private void setSelectedStateFirstTime() {

        for (int i = 0; i < mTabHost.getTabWidget().getChildCount(); i++) {
            ViewGroup.LayoutParams params = mTabHost.getTabWidget().getChildAt(i).getLayoutParams();
            // Shrinks each tab's height to its value divided by 1.6. For example, 80 px becomes
            // 50.
            params.height = (int) (params.height / 1.6);
            mTabHost.getTabWidget().getChildAt(i).setBackgroundColor(getResources().getColor(R.color.transparent));

            TextView tv = mTabHost.getTabWidget().getChildAt(i).findViewById(android.R.id.title);

            // center title text in the tab
            tv.setGravity(Gravity.CENTER);
            tv.setSingleLine(true);

            // The title fills the tab height; width is fixed at 100 px.
            tv.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            tv.getLayoutParams().width = 100;

            mTabHost.getTabWidget().getChildAt(i)
                    .setBackgroundColor(Color.parseColor("#455A64"));

            TextView tabTitle = mTabHost.getTabWidget()
                    .getChildTabViewAt(i).findViewById(android.R.id.title);
            tabTitle.setTextSize(12.0f);
            tabTitle.setTextColor(Color.WHITE);

        }

        // SET CURRENT TAB & ITS TITLE SETTINGS
        mTabHost.getTabWidget()
                .getChildAt(mTabHost.getCurrentTab())
                .setBackgroundResource(R.drawable.bg_tab_selected_shadder);
        TextView selectedTitle = mTabHost
                .getTabWidget()
                .getChildTabViewAt(mTabHost.getCurrentTab())
                .findViewById(android.R.id.title);
        selectedTitle.setTextSize(12.0f);
        selectedTitle.setTextColor(Color.BLACK);

        // Puts the pager on page 0 to match the first tab, which is current after setup.
        mViewPager.setCurrentItem(0);
    }

    private static void AddTab(TextArtActivity activity,
                               TabHost tabHost, TabHost.TabSpec tabSpec) {
        // Every tab gets the content of a new MyTabFactory for this activity.
        tabSpec.setContent(new MyTabFactory(activity));
        tabHost.addTab(tabSpec);
    }
    /**
     * Clears IsEdit, so the next launch does not restore old text. It finishes without calling
     * setResult, so the caller gets the default RESULT_CANCELED.
     */
    public void onBackPressed()
    {
        if (MainActivity.IsEdit) {
            MainActivity.IsEdit = false;
        }
        finish();
    }


}
