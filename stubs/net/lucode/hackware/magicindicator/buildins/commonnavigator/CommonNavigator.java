// Stands in for MagicIndicator's CommonNavigator (net.lucode.hackware.magicindicator), which no registry serves: a
// row of the adapter's title views, spread evenly in adjust mode or scrolling otherwise, whose selection follows
// the pager (gradually while it scrolls when skim-over is on).
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class CommonNavigator extends FrameLayout {
    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private boolean skimOver;
    private LinearLayout titleContainer;
    private int selected;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        if (titleContainer != null) build();
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public void setSkimOver(boolean skimOver) {
        this.skimOver = skimOver;
    }

    /** Lays out the title views; called when the navigator is attached to its indicator. */
    public void build() {
        removeAllViews();
        titleContainer = new LinearLayout(getContext());
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        if (adjustMode) {
            addView(titleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            HorizontalScrollView scroll = new HorizontalScrollView(getContext());
            scroll.setHorizontalScrollBarEnabled(false);
            scroll.addView(titleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (adapter == null) return;
        for (int i = 0; i < adapter.getCount(); i++) {
            IPagerTitleView title = adapter.getTitleView(getContext(), i);
            if (!(title instanceof View)) continue;
            LinearLayout.LayoutParams lp = adjustMode
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            titleContainer.addView((View) title, lp);
            title.onSelectionChanged(i == selected ? 1f : 0f);
        }
        IPagerIndicator indicator = adapter.getIndicator(getContext());
        // The indicator is added as a view but is never told about scrolling or selection in this
        // stub, while the library's navigator passes every page event on to its indicator.
        if (indicator instanceof View) addView((View) indicator);
    }

    private IPagerTitleView titleAt(int index) {
        if (titleContainer == null || index < 0 || index >= titleContainer.getChildCount()) return null;
        View v = titleContainer.getChildAt(index);
        return v instanceof IPagerTitleView ? (IPagerTitleView) v : null;
    }

    public void onPageScrolled(int position, float offset) {
        if (!skimOver || titleContainer == null) return;
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            IPagerTitleView t = titleAt(i);
            if (t == null) continue;
            // Each title gets one fraction here: 1 - offset for the page being left and offset for
            // the next, e.g. 0.7 and 0.3 at offset 0.3. The library instead calls separate enter
            // and leave hooks that carry the scroll direction.
            float f = i == position ? 1f - offset : i == position + 1 ? offset : 0f;
            t.onSelectionChanged(f);
        }
    }

    public void onPageSelected(int position) {
        selected = position;
        if (titleContainer == null) return;
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            IPagerTitleView t = titleAt(i);
            if (t != null) t.onSelectionChanged(i == position ? 1f : 0f);
        }
        View v = titleContainer.getChildAt(position);
        if (v != null && titleContainer.getParent() instanceof HorizontalScrollView) {
            ((HorizontalScrollView) titleContainer.getParent()).smoothScrollTo(
                    v.getLeft() - (getWidth() - v.getWidth()) / 2, 0);
        }
    }
}
