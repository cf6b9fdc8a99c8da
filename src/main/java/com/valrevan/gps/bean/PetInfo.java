/*
 * Holds a pet's profile. Weight and the body measurements are strings, each paired with an Integer
 * unit field, and several flags are nullable Integers. The helper checks test for null or empty
 * before comparing, so a missing share, activeTarget or birth reads as false instead of throwing.
 */
package com.valrevan.gps.bean;

import com.blankj.utilcode.util.StringUtils;

public class PetInfo {

    public String id;
    public String petId;
    public String carId;
    public String name;
    public String breed;
    public Integer type;
    public Integer gender;
    public String age;
    public String ageState;
    public String humanAge;
    public String weight;
    public Integer weightUnit;
    public String altitude;
    public Integer altitudeUnit;
    public String thorax;
    public Integer thoraxUnit;
    public String limbs;
    public Integer limbsUnit;
    public Integer activeTarget;
    public Integer share;
    public String selfIntroduction;
    public String fileId;
    public String imageUrl;
    public String birth;

    /**
     * True only when share is exactly 1; null, 0 or 2 give false.
     */
    public boolean isShare() {
        return share != null && 1 == share;
    }

    /**
     * True for any positive target; null, 0 or negative values give false.
     */
    public boolean hasTarget(){
        return activeTarget != null && activeTarget > 0;
    }

    /**
     * Weight counts only when StringUtils.isEmpty returns false and the text parses above zero, so "0" or "0.0"
     * gives false; non-numeric text makes Double.parseDouble throw.
     */
    public boolean hasWeight() {
        return !StringUtils.isEmpty(weight) && Double.parseDouble(weight) > 0;
    }

    public boolean hasBirth(){
        return !StringUtils.isEmpty(birth);
    }
}
