// Stands in for TimePickerDialog's PickerConfig (com.jzxiang.pickerview), which no registry serves: the settings a
// picker is built from.
package com.jzxiang.pickerview.config;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.data.WheelCalendar;
import com.jzxiang.pickerview.listener.OnDateSetListener;

public class PickerConfig {
    public Type mType = Type.ALL;
    public WheelCalendar mMinCalendar = new WheelCalendar(0);
    public WheelCalendar mMaxCalendar = new WheelCalendar(0);
    public WheelCalendar mCurrentCalendar = new WheelCalendar(System.currentTimeMillis());
    public boolean cyclic = true;
    public String mTitleString = "";
    public String mCancelString = "Cancel";
    public String mSureString = "OK";
    public OnDateSetListener mCallBack;
}
