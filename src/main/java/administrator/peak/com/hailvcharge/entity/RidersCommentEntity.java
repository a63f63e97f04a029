/*
 * Plain holder for one top-level comment: its poster, avatar address, time, text and the list of
 * replies under it. It has no Gson annotations and no logic, so every value is exactly what was
 * last set.
 */
package administrator.peak.com.hailvcharge.entity;

import java.util.ArrayList;

/**
 * 功能描述:骑手评论的头部实体类
 */
public class RidersCommentEntity {
    private long ridersCommentId;//父评论的id
    private String headUrl;//头像地址
    private String floorHost;//楼主
    /**
     * Replies under this comment, null until set. The getter and setter pass the same list
     * reference through without copying, so changes made through either side show up in this
     * entity.
     */
    private ArrayList<RidersCommentReplyEntity> ridersCommentReplyEntities;
    private String dateTime;//发表评论的时间
    private String msgContent;//评论的内容

    public long getRidersCommentId() {
        return ridersCommentId;
    }

    public void setRidersCommentId(long ridersCommentId) {
        this.ridersCommentId = ridersCommentId;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getFloorHost() {
        return floorHost;
    }

    public void setFloorHost(String floorHost) {
        this.floorHost = floorHost;
    }

    public ArrayList<RidersCommentReplyEntity> getRidersCommentReplyEntities() {
        return ridersCommentReplyEntities;
    }

    public void setRidersCommentReplyEntities(ArrayList<RidersCommentReplyEntity> ridersCommentReplyEntities) {
        this.ridersCommentReplyEntities = ridersCommentReplyEntities;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

}
