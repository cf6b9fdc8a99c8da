/*
 * Hosts a two-shape fence editor that swaps MapCircleFragment and MapPolyFragment in the
 * fl_content frame. onCreate binds the views first; init then reads the intent extras, builds both
 * fragments and wires the type switcher, in that order because fragment setup needs the extras and
 * writes to the header views. A fence passed as geo_id locks the screen to its type, while without
 * one the title toggles the switcher. The lifecycle hooks report pause and resume to MobclickAgent
 * and unregister from the default EventBus on destroy.
 */
package com.valrevan.gps.module.fence;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.StringUtils;
import com.valrevan.gps.R;
import com.valrevan.gps.bean.Device;
import com.valrevan.gps.bean.FenceManager;
import com.valrevan.gps.map.base.LatLng;
import com.valrevan.gps.module.fence.base.BaseActivity;
import com.valrevan.gps.persistence.AppStore;
import com.valrevan.gps.util.ClipboardUtils;
import com.valrevan.gps.widget.FenceTypeSwitchView;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.Nullable;

public class FenceGoogleActivity extends BaseActivity implements View.OnClickListener {
    public TextView titleView;
    public ImageView arrowView;
    public LinearLayout typeLayout;
    public FenceTypeSwitchView typeSwitchView;
    public EditText searchEdit;

    public MapCircleFragment circleFragment;
    public MapPolyFragment polyFragment;
    /**
     * Fragment now shown. It is null until the first switch, then removed on the next switch and
     * targeted by search results.
     */
    public FenceBaseFragment currentFragment;

    /**
     * Becomes true when any single_car string extra is present, whatever its value.
     */
    public boolean singleCar;
    /**
     * Existing fence from the geo_id extra, or null for a new fence.
     */
    public FenceManager fenceManager;
    public Device device;

    private void initFragments() {
        // Both fragments are built once from the same fence and device, and later switches reuse
        // them.
        circleFragment = MapCircleFragment.newInstance(fenceManager, device);
        polyFragment = MapPolyFragment.newInstance(fenceManager, device);
        // Type 0 opens the circle editor and type 1 the polygon editor. Any other type switches to
        // no fragment while the title stays unclickable.
        if (fenceManager != null) {
            typeLayout.setClickable(false);
            arrowView.setVisibility(View.GONE);
            switch (fenceManager.type) {
                case 0:
                    titleView.setText(StringUtils.getString(R.string.fence_title));
                    switchFragment(circleFragment);
                    break;
                case 1:
                    titleView.setText(StringUtils.getString(R.string.poly_title));
                    switchFragment(polyFragment);
                    break;
            }
        } else {
            // A new fence starts on the circle editor with the switcher reachable from the title.
            typeLayout.setClickable(true);
            arrowView.setVisibility(View.VISIBLE);
            titleView.setText(StringUtils.getString(R.string.fence_title));
            switchFragment(circleFragment);
        }
    }

    private void setupTypeSwitch() {
        // Each choice swaps the fragment, sets its title and hides the switcher.
        typeSwitchView.setComponentClickListener(new FenceTypeSwitchView.OnComponentClickListener() {
            @Override
            public void onSwitchCircle() {
                switchFragment(circleFragment);
                titleView.setText(StringUtils.getString(R.string.fence_title));
                typeSwitchView.setVisibility(View.GONE);
            }

            @Override
            public void onSwitchPolygon() {
                switchFragment(polyFragment);
                titleView.setText(StringUtils.getString(R.string.poly_title));
                typeSwitchView.setVisibility(View.GONE);
            }
        });
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (null != intent) {
            String car = intent.getStringExtra("single_car");
            if (null != car) singleCar = true;
            device = intent.getParcelableExtra("device");
            fenceManager = intent.getParcelableExtra("geo_id");
        }
    }

    /**
     * true turns the arrow from 0 to 180 degrees about its centre, and false turns it back.
     * setFillAfter keeps the end angle after the 50 ms run.
     */
    private void rotateArrow(boolean flag) {
        RotateAnimation animation;
        if (flag) {
            animation = new RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        } else {
            animation = new RotateAnimation(180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        }
        animation.setDuration(50);
        animation.setFillAfter(true);
        arrowView.startAnimation(animation);
    }

    /**
     * The old fragment is removed only when it exists, differs from the target and is attached.
     * The target is shown if already added, or added to resId otherwise, all in one commit.
     */
    private void replaceFragment(int resId, Fragment from, Fragment to) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (null != from && from != to && from.isAdded())
            transaction.remove(from);
        if (to.isAdded()) {
            transaction.show(to);
        } else {
            transaction.add(resId, to);
        }
        transaction.commit();
    }

    /**
     * currentFragment still names the outgoing fragment during replaceFragment and is updated only
     * afterwards.
     */
    private void switchFragment(FenceBaseFragment to) {
        replaceFragment(R.id.fl_content, currentFragment, to);
        currentFragment = to;
    }

    /**
     * The order matters: initFragments reads the extras, and setupTypeSwitch uses the fragments it
     * builds.
     */
    private void init() {
        readIntentExtras();
        initFragments();
        setupTypeSwitch();
    }

    /**
     * Must run before init, since initFragments writes to the title, arrow and type layout bound
     * here.
     */
    private void initView() {
        titleView = findViewById(R.id.id_title);
        arrowView = findViewById(R.id.iv_arrow);
        typeLayout = findViewById(R.id.ll_select_title);
        typeLayout.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        typeSwitchView = findViewById(R.id.fenceSwitchView);
        searchEdit = findViewById(R.id.et_address);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return onSearchEditorAction(v, actionId, event);
            }
        });
    }

    public boolean isSingleCar() {
        return singleCar;
    }

    public boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        // && binds tighter than ||, so a send action alone triggers the search and the event is
        // only checked for an Enter key-down. An empty query is consumed after showing a toast.
        if (actionId == EditorInfo.IME_ACTION_SEND
                || event != null
                && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            String query = v.getText().toString();
            if (TextUtils.isEmpty(query)) {
                showToast(getString(R.string.please_enter_the_address_to_search));
                return true;
            }
            // The popup opens at the bottom of the window, with a final flag that is true only
            // when the stored map type is 2.
            new AddressSearchPopup(this, query, new AddressSearchPopup.SearchCallback() {
                @Override
                public void onStart() {
                    showProgress();
                }

                @Override
                public void onLocated(double lat, double lng) {
                    // Both coordinates pass through formatCoordinate before the point is handed to
                    // the current fragment by type. Other fragment types ignore it.
                    LatLng p = new LatLng();
                    p.setLatitude(ClipboardUtils.formatCoordinate(lat));
                    p.setLongitude(ClipboardUtils.formatCoordinate(lng));
                    if (currentFragment instanceof MapCircleFragment) {
                        ((MapCircleFragment) currentFragment).setPoint(p);
                    } else if (currentFragment instanceof MapPolyFragment) {
                        ((MapPolyFragment) currentFragment).resetToPoint(p);
                    }
                }

                @Override
                public void onFinish() {
                    hideProgress();
                }
            }, AppStore.getMapType() == 2).showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (R.id.ll_select_title == id) {
            // The switcher only toggles for a new fence. The arrow rotation follows the visibility
            // just set.
            if (null == fenceManager) {
                boolean vis = typeSwitchView.getVisibility() == View.VISIBLE;
                if (vis) {
                    typeSwitchView.setVisibility(View.GONE);
                } else {
                    typeSwitchView.setVisibility(View.VISIBLE);
                }
                rotateArrow(typeSwitchView.getVisibility() == View.VISIBLE);
            }
        } else if (R.id.iv_back == id) {
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fence);
        initView();
        init();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters this activity from the default EventBus after the base teardown.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the pause to MobclickAgent, paired with the onResume call below.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
