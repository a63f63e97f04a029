/*
 * Pairs an emoji image id with its key, and can be copied with clone().
 */
package administrator.peak.com.hailvcharge.entity;

/**
 * 表情对象
 */

public class EmojiFaceEntity implements Cloneable {
    /**表情图片Id */
    private int faceIconId;
    //表情图片key
    private int faceIconKey;

    public int getFaceIconId() {
        return faceIconId;
    }

    public void setFaceIconId(int faceIconId) {
        this.faceIconId = faceIconId;
    }

    public int getFaceIconKey() {
        return faceIconKey;
    }

    public void setFaceIconKey(int faceIconKey) {
        this.faceIconKey = faceIconKey;
    }

    /**
     * Object.clone copies both int fields. This works because the class implements Cloneable, and
     * the copy shares no state with the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
