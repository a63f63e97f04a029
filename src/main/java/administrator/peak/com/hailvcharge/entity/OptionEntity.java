/*
 * Immutable choice built once through its constructor. ErrorCorrectionDialogFragment uses id as
 * the option code handed back on click.
 */
package administrator.peak.com.hailvcharge.entity;

/**
 * One choice of a selection dialog: a view id and its text.
 */
public class OptionEntity {
    private int id;
    private String content;

    public OptionEntity(int id, String content) {
        this.id = id;
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
