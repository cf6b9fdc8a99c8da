/*
 * Builds the five-page statistics screen for one user. onCreate reads the title, user id and
 * statistic type from the app store, then sets up a side drawer, a tab strip and the fragment
 * pager, in that order. The drawer list, the tabs and the pages share one index order (overview,
 * mileage or movement, trips, overspeed, stays), so a drawer or tab index selects the matching
 * fragment. The drawer switch button and tab taps are gated by ActionGuard.isAllowed, and swiping
 * is gated once, at setup.
 */
package com.valrevan.gps.module.statistic;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.valrevan.gps.R;
import com.valrevan.gps.adapter.statistics.StatisticDrawerAdapter;
import com.valrevan.gps.base.list.ViewPageFragmentAdapter;
import com.valrevan.gps.core.base.BaseActivity;
import com.valrevan.gps.databinding.ActivityStatisticBinding;
import com.valrevan.gps.module.statistic.fragment.DataOverviewFragment;
import com.valrevan.gps.module.statistic.fragment.MilesStatisticFragment;
import com.valrevan.gps.module.statistic.fragment.OverspeedDetailFragment;
import com.valrevan.gps.module.statistic.fragment.StayingDetailFragment;
import com.valrevan.gps.module.statistic.fragment.TripDetailFragment;
import com.valrevan.gps.persistence.AppStore;
import com.valrevan.gps.util.ActionGuard;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

/**
 * <p>统计 ViewPager</p>
 */
public class StatisticPagerActivity extends BaseActivity<ActivityStatisticBinding> {
    /** The binding inflated by the base class, under the name this class uses. */
    private ActivityStatisticBinding binding;

    /**
     * title also sets the navigation bar text, and all three values are handed to the page
     * fragments.
     */
    public String title = "";
    public String userId = "";

    public int statisticType = 0;

    /**
     * Both lists are filled in the same order and must stay aligned, since an index from the
     * drawer or the tabs goes straight to setCurrentItem.
     */
    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    private void setupFragments() {
        // 数据概览
        DataOverviewFragment dataOverviewFragment = DataOverviewFragment.newInstance(userId);
        fragments.add(dataOverviewFragment);
        // 行驶统计
        MilesStatisticFragment mileStatisticFragment = MilesStatisticFragment.newInstance(userId);
        fragments.add(mileStatisticFragment);
        // 行程详单
        TripDetailFragment tripDetailFragment = TripDetailFragment.newInstance(userId, title, statisticType);
        fragments.add(tripDetailFragment);
        // 超速详单
        OverspeedDetailFragment overspeedDetailFragment = OverspeedDetailFragment.newInstance(userId, title);
        fragments.add(overspeedDetailFragment);
        // 停留统计
        StayingDetailFragment stayingDetailFragment = StayingDetailFragment.newInstance(userId, title, statisticType);
        fragments.add(stayingDetailFragment);
        // 发送给viewPage
        ViewPageFragmentAdapter adapter = new ViewPageFragmentAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setCurrentItem(0);
        // This is checked once, at setup. When the action is not allowed, the listener consumes
        // every touch on the pager, which stops swipe paging; tab taps have their own check.
        if (!ActionGuard.isAllowed(false)){
            binding.viewPager.setOnTouchListener(((v, event) -> true));
        }
    }

    /**
     * 侧滑
     */
    public final void setupDrawer() {
        binding.ivSwitch.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = binding.include.llDrawer.getLayoutParams();
        // The width is ScreenUtils.getScreenWidth() / 3, rounded down by integer division.
        layoutParams.width = ScreenUtils.getScreenWidth() / 3;
        // For a 1080-pixel-wide screen, the drawer becomes 360 pixels wide.
        binding.include.llDrawer.setLayoutParams(layoutParams);
        binding.include.rvTitle.setLayoutManager(new LinearLayoutManager(this));
        StatisticDrawerAdapter adapter = new StatisticDrawerAdapter(this);
        binding.include.rvTitle.setAdapter(adapter);
        // titles is still empty at this point; setupTabs fills the same list afterwards.
        adapter.setData(titles);
        // A drawer item's position is used directly as the pager page index.
        adapter.setOnItemClickListener(this::selectPage);

        // While locked closed, the user can't swipe the drawer open; only the switch button's
        // openDrawer call shows it.
        binding.drawerLayoutStatistic.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        binding.drawerLayoutStatistic.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(@Nullable View drawerView) {
            }

            @Override
            public void onDrawerClosed(@Nullable View drawerView) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });

    }

    public final void setupTabs() {
        titles.add(getString(R.string.data_overview));
        // A missing vehicle type falls back to 6. That is none of 2, 7 or 10, so it gets the
        // mileage title, while types 2, 7 and 10 get the movement title. The second page is a
        // MilesStatisticFragment either way.
        Integer vehicleType = AppStore.getVehicleType();
        if (null == vehicleType){
            vehicleType = 6;
        }
        if (2 == vehicleType || 7 == vehicleType || 10 == vehicleType){
            titles.add(getString(R.string.move_statistics));
        }else{
            titles.add(getString(R.string.mileage_statistics));
        }
        titles.add(getString(R.string.trip_detail));
        titles.add(getString(R.string.overspeed_detail));
        titles.add(getString(R.string.staying_detail));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null draws no indicator line under the titles.
                return null;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // Each title shows gray text, with the blue clip color painted over it as its page
                // becomes selected.
                ClipPagerTitleView titleView = new ClipPagerTitleView(context);
                titleView.setText(titles.get(index));
                titleView.setTextColor(Color.parseColor("#666666"));
                titleView.setClipColor(Color.parseColor("#3884ff"));
                titleView.setOnClickListener(v -> selectTitle(index, v));
                return titleView;
            }

            public final void selectTitle(int index, View view) {
                // A disallowed tap is dropped without changing the page.
                if (!ActionGuard.isAllowed(true)){
                    return;
                }
                binding.viewPager.setCurrentItem(index);
            }

        });

        binding.magicIndicator.setNavigator(commonNavigator);
        // The binding forwards the pager's scroll and selection events to the indicator, so the
        // highlighted title follows swipes.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }

    public final void selectPage(int page) {
        binding.viewPager.setCurrentItem(page);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = mBinding;

        title = AppStore.instance.getTitle();
        userId = AppStore.instance.getUserId();
        statisticType = AppStore.instance.getStatisticType();

        binding.viewNavigation.setTitle(title);
        // Only when ActionGuard allows it does the button open the drawer from the end edge, or
        // close any open drawer.
        binding.ivSwitch.setOnClickListener(v -> {
            if (!ActionGuard.isAllowed(true)){
                return;
            }
            if (binding.drawerLayoutStatistic.isDrawerOpen(Gravity.END)) {
                binding.drawerLayoutStatistic.closeDrawers();
            } else {
                binding.drawerLayoutStatistic.openDrawer(Gravity.END);
            }
        });

        // setupFragments must follow the three AppStore reads above, because the fragments are
        // created with title, userId and statisticType.
        setupDrawer();
        setupTabs();
        setupFragments();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
