/*
 * Reply whose single record bundles what is checked before charging: the payment settings, the
 * deposit and arrears flags, the account balance and an unpaid charge record.
 */
package administrator.peak.com.hailvcharge.entity;

/**
 * Pre-charge check reply (api 43).
 */
public class Bean_Charge_Before extends BaseBean {
    private RecordBean record;

    public RecordBean getRecord() {
        return record;
    }

    public static class RecordBean {
        private Bean_PayType_Zhima.RecordBean chargPileSysConf;
        private boolean isNeedDeposit;
        private double memberAccout;
        private UnpaidRecordEntity chargRecord;
        private boolean isArrears;

        public Bean_PayType_Zhima.RecordBean getChargPileSysConf() {
            return chargPileSysConf;
        }

        /**
         * The getter names isIsNeedDeposit and isIsArrears keep the field names behind an extra is
         * prefix. Gson reads the fields, not these methods.
         */
        public boolean isIsNeedDeposit() {
            return isNeedDeposit;
        }

        public double getMemberAccout() {
            return memberAccout;
        }

        public UnpaidRecordEntity getChargRecord() {
            return chargRecord;
        }

        public boolean isIsArrears() {
            return isArrears;
        }
    }
}
