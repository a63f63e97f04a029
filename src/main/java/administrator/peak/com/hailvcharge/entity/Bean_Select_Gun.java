/*
 * Reply with a list of records, each holding only a gun number as a string.
 */
package administrator.peak.com.hailvcharge.entity;

import java.util.List;

/**
 * Gun list of a terminal (api 67).
 */
public class Bean_Select_Gun extends BaseBean {
    private List<RecordBean> record;

    public List<RecordBean> getRecord() {
        return record;
    }

    public static class RecordBean {
        private String gunNumber;

        public String getGunNumber() {
            return gunNumber;
        }
    }
}
