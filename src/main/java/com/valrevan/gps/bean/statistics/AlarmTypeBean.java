/*
 * Holds an alarm type as two ints, an id and a name value, plus an optional array of sub-type ids.
 * The constructor sets only id and name, so msgTypes stays null until setMsgTypes is called.
 */
package com.valrevan.gps.bean.statistics;

public class AlarmTypeBean {
    /**
     * 报警类型名
     */
    public int name;

    /**
     * 类型
     */
    public int id;

    /**
     * 子类型id
     */
    public int[] msgTypes;

    public AlarmTypeBean(int id, int name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public int[] getMsgTypes() {
        return msgTypes;
    }

    public void setMsgTypes(int[] msgTypes) {
        this.msgTypes = msgTypes;
    }

    public int getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(int name) {
        this.name = name;
    }
}
