/*
 * Holds one friend-invitation or notice entry for a multi-type list adapter: inviter and receiver
 * ids and phones, names, image, coordinates, invite status, read state and a local selection flag.
 * The row type the adapter asks for comes from getItemType, which derives it from msgType alone,
 * so setting msgType is what moves an entry between the two row layouts. Everything else is plain
 * getters and setters over the private fields.
 */
package com.valrevan.gps.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FriendNotice implements MultiItemEntity {

    private int itemType;
    private String content;
    private String createTime;
    private String effective;
    private String id;
    private String imageURL;
    private String initiatorId;
    private String initiatorPhone;
    private int inviteStatus;
    private String inviteType;
    private String inviterName;
    private String linkPhone;
    private double lon;
    private String msgType;
    private String nickName;
    private int readed;
    private String sendeeId;
    private String sendeePhone;
    private String updateTime;
    private double latc;
    private double lonc;
    private double lat;
    /**
     * Selection state for the list; false until setChoose is called.
     */
    private boolean isChoose;
    /**
     * Row type reported for entries whose msgType is "1".
     */
    public static final int TYPE_0 = 0;
    /**
     * Row type reported for every other msgType, null included.
     */
    public static final int TYPE_1 = 1;

    public FriendNotice() {
    }

    /**
     * Sets itemType only; msgType stays null here, so getItemType still reports TYPE_1 for such an
     * instance.
     */
    public FriendNotice(int i) {
        itemType = i;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    /**
     * Compares with "1".equals(msgType), which cannot throw when msgType is null; e.g. msgType "1"
     * gives TYPE_0, while "2", "" or null give TYPE_1.
     */
    @Override
    public int getItemType() {
        if ("1".equals(msgType)) {
            return TYPE_0;
        } else {
            return TYPE_1;
        }
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getEffective() {
        return effective;
    }

    public void setEffective(String effective) {
        this.effective = effective;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public String getInitiatorId() {
        return initiatorId;
    }

    public void setInitiatorId(String initiatorId) {
        this.initiatorId = initiatorId;
    }

    public String getInitiatorPhone() {
        return initiatorPhone;
    }

    public void setInitiatorPhone(String initiatorPhone) {
        this.initiatorPhone = initiatorPhone;
    }

    public int getInviteStatus() {
        return inviteStatus;
    }

    public void setInviteStatus(int inviteStatus) {
        this.inviteStatus = inviteStatus;
    }

    public String getInviteType() {
        return inviteType;
    }

    public void setInviteType(String inviteType) {
        this.inviteType = inviteType;
    }

    public String getInviterName() {
        return inviterName;
    }

    public void setInviterName(String inviterName) {
        this.inviterName = inviterName;
    }

    public String getLinkPhone() {
        return linkPhone;
    }

    public void setLinkPhone(String linkPhone) {
        this.linkPhone = linkPhone;
    }


    public String getMsgType() {
        return msgType;
    }

    /**
     * Setting this also changes what getItemType returns for the entry.
     */
    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getReaded() {
        return readed;
    }

    public void setReaded(int readed) {
        this.readed = readed;
    }

    public String getSendeeId() {
        return sendeeId;
    }

    public void setSendeeId(String sendeeId) {
        this.sendeeId = sendeeId;
    }

    public String getSendeePhone() {
        return sendeePhone;
    }

    public void setSendeePhone(String sendeePhone) {
        this.sendeePhone = sendeePhone;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public double getLatc() {
        return latc;
    }

    public void setLatc(double latc) {
        this.latc = latc;
    }

    public double getLonc() {
        return lonc;
    }

    public void setLonc(double lonc) {
        this.lonc = lonc;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }
}
