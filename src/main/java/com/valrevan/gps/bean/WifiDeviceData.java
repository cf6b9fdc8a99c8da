/*
 * Pairs a created flag with a list of WifiData entries; the list stays null unless it is assigned.
 */
package com.valrevan.gps.bean;

import java.util.List;

public class WifiDeviceData {

    public boolean created;
    public List<WifiData> powerSavingDtoList;
}
