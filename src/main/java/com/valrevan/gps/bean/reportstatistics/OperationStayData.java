/*
 * Plain holder of public mutable fields with no logic; route stays null until assigned.
 */
package com.valrevan.gps.bean.reportstatistics;

import java.util.List;

//运营页面 停留统计：总停留时长和各停留段
public class OperationStayData {
    public int duration;                //总停留时长（秒）
    public List<OperationStay> route;   //停留段
}
