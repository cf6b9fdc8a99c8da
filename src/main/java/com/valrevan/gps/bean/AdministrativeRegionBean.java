package com.valrevan.gps.bean;

/**
 * An administrative region of the area list: its name, the initial it is grouped under (first
 * marks the first region of its group) and whether it is the chosen one.
 */
public class AdministrativeRegionBean {
    private String name;
    private String initial;
    private boolean first;
    private boolean checked;

    public String getName() {
        return name;
    }

    public String getInitial() {
        return initial;
    }

    public boolean isFirst() {
        return first;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
