/*
 * Base class for the scanner activities. onCreate registers the activity with ActivityStack and
 * applies the PetFormIntent preparation. It then runs the subclass's onInitialize and builds a
 * custom action bar. The bar's left button goes back, and its right button calls the subclass's
 * onAlbumClick unless QBarConfig turns the album off. Removal from ActivityStack happens on the
 * left button, the back key and destroy. Each resume pins the font scale to 1.
 */
package com.tencent.scanlib.activity;

import android.app.ActionBar;
import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.scanlib.R;
import com.tencent.scanlib.util.PetFormIntent;
import com.tencent.scanlib.kit.QBarCodeKit;
import com.tencent.scanlib.kit.QBarConfig;

public abstract class BaseActivity extends Activity {

    private TextView leftTextView;
    private TextView rightTextView;
    /**
     * Starts as true and becomes false only when the config explicitly disables the album. While
     * it is false, the right button is hidden and gets no click listener.
     */
    private boolean rightButtonEnabled = true;
    /**
     * Runs after onInitialize. If the activity has no action bar, nothing is set up and
     * leftTextView and rightTextView stay null.
     */
    private void initActionBar() {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.tcc_action_bar);
            RelativeLayout actionBarLayout = (RelativeLayout) actionBar.getCustomView().findViewById(R.id.action_bar_rl);

            leftTextView = (TextView) actionBar.getCustomView().findViewById(R.id.action_left_tv);
            TextView titleTextView = (TextView) actionBar.getCustomView().findViewById(R.id.action_title_tv);
            rightTextView = (TextView) actionBar.getCustomView().findViewById(R.id.action_right_tv);

            QBarConfig qBarConfig = QBarCodeKit.getInstance().getQBarConfig();
            // A null config leaves the album button visible. INVISIBLE rather than GONE keeps the
            // button's space in the RelativeLayout.
            if (qBarConfig != null && !qBarConfig.isShowAlbum()) {
                rightButtonEnabled = false;
                rightTextView.setVisibility(View.INVISIBLE);
            }

            leftTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The activity is removed before onBackPressed runs, so subclass back
                    // handling, such as the cancel report in QBarCodeScanActivity, still runs
                    // afterwards.
                    ActivityStack.getInstance().removeActivity(BaseActivity.this);
                    BaseActivity.this.onBackPressed();
                }
            });

            if (rightButtonEnabled) {
                rightTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onAlbumClick();
                    }
                });
            }

            actionBar.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens first, so the activity is in the list before any subclass code
        // runs. Code a subclass places after super.onCreate runs only after onInitialize and the
        // action bar setup.
        ActivityStack.getInstance().addActivity(this);

        PetFormIntent.prepareActivity(this);
        PetFormIntent.applyToActivity(this);
        onInitialize();
        initActionBar();
    }

    public abstract void onInitialize();

    public abstract void onAlbumClick();

    @Override
    public void onDestroy() {
        ActivityStack.getInstance().removeActivity(BaseActivity.this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On back the activity removes itself and calls finish, but the event still goes on to
        // super.onKeyDown. Every other key goes straight through.
        switch (keyCode){
            case KeyEvent.KEYCODE_BACK:
                ActivityStack.getInstance().removeActivity(this);
                finish();
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keep text size independent of the system font scale
        Resources res = getResources();
        Configuration config = res.getConfiguration();
        config.fontScale = 1;

        // Because this runs on every resume, a system font-size change made while the activity was
        // in the background is overridden again when it returns.
        res.updateConfiguration(config, res.getDisplayMetrics());
    }

}
