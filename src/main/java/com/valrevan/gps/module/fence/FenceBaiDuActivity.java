/*
 * Hosts the fence editing screen. It reads the device, a single-car marker and an optional
 * existing fence from the launching intent, then builds circle, polygon and area fragments and
 * shows one of them in the fl_content frame. onCreate must bind the views before reading extras
 * and building fragments, because fragment setup writes to the title, arrow and type layout. With
 * no fence passed, tapping the title toggles a type switcher whose callbacks swap between the
 * circle and polygon fragments; a passed fence locks the screen to its own type. A located address
 * search result is routed to whichever fragment is current.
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
import com.valrevan.gps.constant.FenceUserType;
import com.valrevan.gps.map.base.LatLng;
import com.valrevan.gps.module.fence.base.BaseActivity;
import com.valrevan.gps.persistence.AppStore;
import com.valrevan.gps.util.ClipboardUtils;
import com.valrevan.gps.widget.FenceTypeSwitchView;

import org.jetbrains.annotations.Nullable;

public class FenceBaiDuActivity extends BaseActivity implements View.OnClickListener {
    public TextView titleView;
    public ImageView arrowView;
    public LinearLayout typeLayout;
    public FenceTypeSwitchView typeSwitchView;
    public ImageView backView;
    public EditText searchEdit;

    public AreaFragment areaFragment;
    public CircleFragment circleFragment;
    public PolyFragment polyFragment;
    /**
     * Fragment now shown in fl_content. It is null until the first switchFragment call, then
     * serves both as the fragment removed on the next switch and as the target of search results.
     */
    public FenceBaseFragment currentFragment;

    /**
     * Becomes true when the intent carries any single_car string extra, whatever its value, and
     * stays false otherwise.
     */
    public boolean singleCar;
    /**
     * Existing fence passed as the geo_id extra, or null when a new fence is drawn. A non-null
     * value fixes the shown fragment and disables the type switcher.
     */
    public FenceManager fenceManager;
    public Device device;
    public String keyword = "";

    /**
     * Binds the header, switcher and search views and wires their listeners. It must run before
     * initFragments and setupTypeSwitch, which dereference these fields.
     */
    private void initView() {
        titleView = findViewById(R.id.id_title);
        arrowView = findViewById(R.id.iv_arrow);
        typeLayout = findViewById(R.id.ll_select_title);
        typeSwitchView = findViewById(R.id.fenceSwitchView);
        backView = findViewById(R.id.iv_back);
        searchEdit = findViewById(R.id.et_address);
        typeLayout.setOnClickListener(this);
        backView.setOnClickListener(this);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Delegates to onSearchEditorAction, whose boolean tells the editor whether the
                // action was consumed.
                return onSearchEditorAction(v, actionId, event);
            }
        });
    }

    public boolean isSingleCar() {
        return singleCar;
    }

    //初始化fragment
    public final void initFragments() {
        // All three fragments are built up front from the same fence and device, so every later
        // switch reuses these instances.
        circleFragment = CircleFragment.newInstance(fenceManager, device);
        polyFragment = PolyFragment.newInstance(fenceManager, device);
        areaFragment = AreaFragment.newInstance(fenceManager, device);
        //是否直接展示对应区域
        if (fenceManager != null) {
            // With an existing fence the type cannot change: the title stops taking clicks and the
            // arrow is hidden. Type 0 shows the circle editor and 1 the polygon editor. Type 2
            // shows the area editor without setting a title, and any other value switches to no
            // fragment at all.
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
                case 2:
                    switchFragment(areaFragment);
                    break;
            }
        } else {
            // A new fence starts on the circle editor with the title clickable, so the user can
            // open the switcher.
            typeLayout.setClickable(true);
            arrowView.setVisibility(View.VISIBLE);
            titleView.setText(StringUtils.getString(R.string.fence_title));
            switchFragment(circleFragment);
        }
    }

    //初始化右上角弹框
    public final void setupTypeSwitch() {
        // Each choice swaps the fragment, sets the matching title and hides the switcher.
        typeSwitchView.setComponentClickListener(new FenceTypeSwitchView.OnComponentClickListener() {
            @Override
            public void onSwitchCircle() {
                //选择圆形
                switchFragment(circleFragment);
                titleView.setText(StringUtils.getString(R.string.fence_title));
                typeSwitchView.setVisibility(View.GONE);
            }

            @Override
            public void onSwitchPolygon() {
                //选择任意
                switchFragment(polyFragment);
                titleView.setText(StringUtils.getString(R.string.poly_title));
                typeSwitchView.setVisibility(View.GONE);
            }
        });
    }

    //读取extra信息
    public final void readIntentExtras() {
        Intent intent = getIntent();
        if (null != intent) {
            String car = intent.getStringExtra("single_car");
            // Only the presence of the extra is tested. An empty string still sets singleCar.
            if (null != car) singleCar = true;
            device = intent.getParcelableExtra("device");
            fenceManager = intent.getParcelableExtra("geo_id");
        }
    }

    public boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        // && binds tighter than ||, so a send action alone triggers the search, and the event is
        // only inspected for an Enter key-down. The method returns true whenever the action is
        // consumed, including an empty query that only shows a toast.
        if (actionId == EditorInfo.IME_ACTION_SEND
                || event != null
                && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            String query = v.getText().toString();
            if (TextUtils.isEmpty(query)) {
                showToast(getString(R.string.please_enter_the_address_to_search));
                return true;
            }
            // The popup opens anchored to the bottom of the window. Its onStart and onFinish
            // callbacks bracket the lookup with showProgress and hideProgress.
            new AddressSearchPopup(this, query, new AddressSearchPopup.SearchCallback() {
                @Override
                public void onStart() {
                    showProgress();
                }

                @Override
                public void onLocated(double lat, double lng) {
                    // Both coordinates pass through ClipboardUtils.formatCoordinate. The point
                    // then goes to the current fragment according to its concrete type, and any
                    // other fragment type ignores it.
                    LatLng p = new LatLng();
                    p.setLatitude(ClipboardUtils.formatCoordinate(lat));
                    p.setLongitude(ClipboardUtils.formatCoordinate(lng));
                    if (currentFragment instanceof CircleFragment) {
                        ((CircleFragment) currentFragment).setCenterPoint(p);
                    } else if (currentFragment instanceof PolyFragment) {
                        ((PolyFragment) currentFragment).resetMapTo(p);
                    } else if (currentFragment instanceof AreaFragment) {
                        ((AreaFragment) currentFragment).moveToPoint(p);
                    }
                }

                @Override
                public void onFinish() {
                    hideProgress();
                }
            }, AppStore.getMapType() == 1).showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fence);
        initView();
        readIntentExtras();
        initFragments();
        setupTypeSwitch();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    public final void rotateArrow(boolean flag) {
        RotateAnimation animation;
        if (flag) {
            // The arrow turns about its own centre (0.5, 0.5 relative to itself). true turns it
            // from 0 to 180 degrees, and false turns it back from 180 to 0.
            animation = new RotateAnimation(0f, 180f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
        } else {
            animation = new RotateAnimation(180f, 0f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
        }
        animation.setDuration(50);//设置动画持续时间
        // Keeps the end angle after the 50 ms animation instead of snapping back to the start.
        animation.setFillAfter(true);
        arrowView.startAnimation(animation);
    }

    //替换
    public final void replaceFragment(int resId, Fragment from, Fragment to) {
        // Builds one transaction. The old fragment is removed only when it exists, differs from
        // the target and is attached. The target is then shown if already added, or added to resId
        // otherwise. Example: circle to polygon removes circle and adds polygon; going back adds
        // circle again.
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

    //切换到新的fragment
    public final void switchFragment(FenceBaseFragment to) {
        // currentFragment still names the outgoing fragment inside replaceFragment and is updated
        // only afterwards. Switching to the already current fragment removes nothing.
        replaceFragment(R.id.fl_content, currentFragment, to);
        currentFragment = to;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The switcher only toggles when no fence was passed. The rotation follows the visibility
        // just set, so the arrow turns to 180 on open and back on close.
        if (id == R.id.ll_select_title) {
            //设置右上角标签
            if (null == fenceManager) {
                boolean vis = typeSwitchView.getVisibility() == View.VISIBLE;
                if (vis) {
                    typeSwitchView.setVisibility(View.GONE);
                } else {
                    typeSwitchView.setVisibility(View.VISIBLE);
                }
                rotateArrow(typeSwitchView.getVisibility() == View.VISIBLE);
            }
        } else if (id == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static FenceUserType.isNewFence flag each time this screen is destroyed. The
        // flag lives outside the activity, so any other reader sees false afterwards.
        FenceUserType.isNewFence = false;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
