/*
 * Mutable menu row holding two resource ids and an untyped value; clone gives a copy of it.
 */
package administrator.peak.com.hailvcharge.entity;

/**
 * One row of the "my" menu: text and icon resource ids and the shown value.
 */
public class BeanMyMore implements Cloneable {
    private int textId;
    private int iconId;
    // Rows without a value show an empty text (and the score row reads it as 0).
    private Object obj = "";

    public int getTextId() {
        return textId;
    }

    public void setTextId(int textId) {
        this.textId = textId;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }

    /**
     * Object.clone makes a shallow copy: the copy shares the same obj reference, so a mutable
     * value is shared between both rows.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
