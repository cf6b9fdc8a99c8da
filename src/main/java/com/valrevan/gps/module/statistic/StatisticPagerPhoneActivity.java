/*
 * Builds a three-page personal statistics screen. onCreate reads the title, user id and statistic
 * type from the app store and sets the navigation title, then builds the tab strip and the
 * fragment pager. Tabs and pages are created in the same order (overview, stay, movement), so a
 * tab index is used directly as the page index. Unlike StatisticPagerActivity, there is no drawer,
 * and taps and swipes are not gated.
 */
package com.valrevan.gps.module.statistic;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.valrevan.gps.R;
import com.valrevan.gps.base.list.ViewPageFragmentAdapter;
import com.valrevan.gps.core.base.BaseActivity;
import com.valrevan.gps.databinding.ActivityStatisticPhoneBinding;
import com.valrevan.gps.module.statistic.fragment.DataOverPersonFragment;
import com.valrevan.gps.module.statistic.fragment.MoveStatisticsPersonFragment;
import com.valrevan.gps.module.statistic.fragment.StayStatisticPersonFragment;
import com.valrevan.gps.persistence.AppStore;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

/**
 * <p>个人统计 ViewPager</p>
 */
public class StatisticPagerPhoneActivity extends BaseActivity<ActivityStatisticPhoneBinding> {
    /** The binding inflated by the base class, under the name this class uses. */
    private ActivityStatisticPhoneBinding binding;

    /**
     * These are read in onCreate before setupFragments, which passes them to the fragments; only
     * the stay fragment also gets title and statisticType.
     */
    public String title = "";
    public String userId = "";

    public int statisticType = 0;

    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    private void setupTabs() {
        titles.add(getString(R.string.data_overview));
        titles.add(getString(R.string.stay_statistics));
        titles.add(getString(R.string.move_statistics));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setSkimOver(true);
        // Adjust mode spreads the three titles across the full width of the strip instead of
        // letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator line is drawn; the selected title is shown by its clip color alone.
                return null;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // Gray text gets the blue clip color painted over it as its page becomes selected.
                ClipPagerTitleView titleView = new ClipPagerTitleView(context);
                titleView.setText(titles.get(index));
                titleView.setTextColor(Color.parseColor("#666666"));
                titleView.setClipColor(Color.parseColor("#3884ff"));
                // A tap moves the pager straight to the same index, with no permission check.
                titleView.setOnClickListener(v -> selectTitle(index, v));
                return titleView;
            }

            private void selectTitle(int index, View view) {
                binding.viewPager.setCurrentItem(index);
            }
        });

        binding.magicIndicator.setNavigator(commonNavigator);
        // Binding lets swipes on the pager update which title is highlighted.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }

    private void setupFragments() {
        // 数据概览
        DataOverPersonFragment overFragment = DataOverPersonFragment.newInstance(userId);
        fragments.add(overFragment);
        // 停留统计
        StayStatisticPersonFragment stayFragment = StayStatisticPersonFragment.newInstance(userId, title, statisticType);
        fragments.add(stayFragment);
        // 位移统计
        MoveStatisticsPersonFragment moveFragment = MoveStatisticsPersonFragment.newInstance(userId);
        fragments.add(moveFragment);
        // 发送给viewPage
        ViewPageFragmentAdapter adapter = new ViewPageFragmentAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(adapter);
        // The screen opens on the overview page.
        binding.viewPager.setCurrentItem(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = mBinding;

        title = AppStore.instance.getTitle();
        userId = AppStore.instance.getUserId();
        statisticType = AppStore.instance.getStatisticType();

        binding.viewNavigation.setTitle(title);

        // The tab strip is bound to the pager before the pager has its adapter; setupFragments
        // supplies the adapter afterwards.
        setupTabs();
        setupFragments();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
