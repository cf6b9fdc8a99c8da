/*
 * Offers six fixed voice sensitivity levels as check-box images with labels. The inflated layout
 * must hold image views iv_sensitivity_1 to 6 and text views tv_sensitivity_1 to 6. Position i in
 * the option list, the image array and the text array all refer to the same level. Tapping an
 * image only reports that level's value and name to the listener. The highlight moves only when a
 * caller passes a value to updateItem, and after inflation it starts on 50.
 */
package com.valrevan.gps.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.valrevan.gps.R;
import com.valrevan.gps.bean.VoiceSettingBean;

import java.util.ArrayList;
import java.util.List;

public class VoiceSensitiveView extends ConstraintLayout implements View.OnClickListener {

    /**
     * Options in display order with values 55, 52, 50, 48, 45, 40; onClick and updateItem depend
     * on this order matching the numbered view ids.
     */
    private List<VoiceSettingBean> mList;
    private onSelectListener onSelectListener;

    /**
     * Both arrays stay null until onFinishInflate fills them, so updateItem must not run before
     * inflation finishes.
     */
    private ImageView[] imageViews;
    private TextView[] textViews;

    public VoiceSensitiveView(@NonNull Context context) {
        this(context, null);
    }

    public VoiceSensitiveView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceSensitiveView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Order here defines which image maps to which value: index 0 is the first image, index 5 the
     * sixth.
     */
    private void init() {
        mList = new ArrayList<>();
        mList.add(new VoiceSettingBean(StringUtils.getString(R.string.voice_sensitivity_1), 55));
        mList.add(new VoiceSettingBean(StringUtils.getString(R.string.voice_sensitivity_2), 52));
        mList.add(new VoiceSettingBean(StringUtils.getString(R.string.voice_sensitivity_3), 50));
        mList.add(new VoiceSettingBean(StringUtils.getString(R.string.voice_sensitivity_4), 48));
        mList.add(new VoiceSettingBean(StringUtils.getString(R.string.voice_sensitivity_5), 45));
        mList.add(new VoiceSettingBean(StringUtils.getString(R.string.voice_sensitivity_6), 40));
    }

    /**
     * Without a listener the tap is ignored.
     */
    private void onSelect(VoiceSettingBean bean) {
        if (onSelectListener != null) {
            onSelectListener.onSelect(bean.getValue(), bean.getName());
        }
    }

    @Override
    public void onClick(View v) {
        // Ids other than the six images fall through and do nothing.
        int id = v.getId();
        if (R.id.iv_sensitivity_1 == id) {
            onSelect(mList.get(0));
        } else if (R.id.iv_sensitivity_2 == id) {
            onSelect(mList.get(1));
        } else if (R.id.iv_sensitivity_3 == id) {
            onSelect(mList.get(2));
        } else if (R.id.iv_sensitivity_4 == id) {
            onSelect(mList.get(3));
        } else if (R.id.iv_sensitivity_5 == id) {
            onSelect(mList.get(4));
        } else if (R.id.iv_sensitivity_6 == id) {
            onSelect(mList.get(5));
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ImageView iv1 = findViewById(R.id.iv_sensitivity_1);
        ImageView iv2 = findViewById(R.id.iv_sensitivity_2);
        ImageView iv3 = findViewById(R.id.iv_sensitivity_3);
        ImageView iv4 = findViewById(R.id.iv_sensitivity_4);
        ImageView iv5 = findViewById(R.id.iv_sensitivity_5);
        ImageView iv6 = findViewById(R.id.iv_sensitivity_6);

        TextView tv1 = findViewById(R.id.tv_sensitivity_1);
        TextView tv2 = findViewById(R.id.tv_sensitivity_2);
        TextView tv3 = findViewById(R.id.tv_sensitivity_3);
        TextView tv4 = findViewById(R.id.tv_sensitivity_4);
        TextView tv5 = findViewById(R.id.tv_sensitivity_5);
        TextView tv6 = findViewById(R.id.tv_sensitivity_6);

        iv1.setOnClickListener(this);
        iv2.setOnClickListener(this);
        iv3.setOnClickListener(this);
        iv4.setOnClickListener(this);
        iv5.setOnClickListener(this);
        iv6.setOnClickListener(this);

        imageViews = new ImageView[]{iv1, iv2, iv3, iv4, iv5, iv6};
        textViews = new TextView[]{tv1, tv2, tv3, tv4, tv5, tv6};

        // "50" matches the third option, index 2.
        updateItem("50");//设置默认灵敏度
    }

    public void setOnSelectListener(onSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void updateItem(String value) {
        if (!CollectionUtils.isEmpty(mList) && !StringUtils.isEmpty(value)) {
            // Falls back to index 0 when no option matches, so an unknown value such as "47"
            // highlights the first option, 55.
            int select = 0;
            for (int i = 0; i < mList.size(); i++) {
                VoiceSettingBean bean = mList.get(i);
                // Integer.parseInt throws NumberFormatException for non-numeric text; null and
                // empty strings are already filtered out above.
                if (Integer.parseInt(value) == bean.getValue()) {
                    select = i;
                    break;
                }
            }
            for (int i = 0; i < imageViews.length; i++) {
                if (i == select) {
                    imageViews[i].setImageResource(R.drawable.checkbox);
                } else {
                    imageViews[i].setImageResource(R.drawable.checkbox_un);
                }
            }
            for (int i = 0; i < textViews.length; i++) {
                if (i == select) {
                    textViews[i].setTextColor(ColorUtils.getColor(R.color.text_selected));
                } else {
                    textViews[i].setTextColor(ColorUtils.getColor(R.color.text_normal));
                }
            }
        }
    }

    /**
     * Receives the numeric level and its display name.
     */
    public interface onSelectListener {
        void onSelect(int value, String item);
    }
}
