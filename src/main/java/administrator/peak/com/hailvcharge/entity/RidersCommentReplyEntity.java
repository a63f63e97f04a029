/*
 * Mutable reply holding the sender, the name and id of the one answered, and the message text,
 * each set through its own setter. The fields start null, and 0 for sendObjectId, until set;
 * nothing here checks them.
 */
package administrator.peak.com.hailvcharge.entity;

/**
 * One reply under a rider comment.
 */
public class RidersCommentReplyEntity {
    private String sender;
    private String sendObject;
    private int sendObjectId;
    private String msgContent;

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getSendObject() {
        return sendObject;
    }

    public void setSendObject(String sendObject) {
        this.sendObject = sendObject;
    }

    public void setSendObjectId(int sendObjectId) {
        this.sendObjectId = sendObjectId;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }
}
