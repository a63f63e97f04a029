/*
 * Reply with one record of payment settings; the same record type is embedded in
 * Bean_Charge_Before. deposit is the only field with a setter, so the app can change it after
 * parsing.
 */
package administrator.peak.com.hailvcharge.entity;

/**
 * System payment parameters (api 57, and chargPileSysConf of api 43).
 * paymentType 1 is platform balance, 2 is partner payment.
 */
public class Bean_PayType_Zhima extends BaseBean {
    private RecordBean record;

    public RecordBean getRecord() {
        return record;
    }

    public static class RecordBean {
        private int depositMoney;
        private int paymentType;
        /**
         * The deposit flag is separate from depositMoney, so it can be flipped without touching
         * the amount.
         */
        private boolean deposit;

        public int getDepositMoney() {
            return depositMoney;
        }

        public int getPaymentType() {
            return paymentType;
        }

        public boolean isDeposit() {
            return deposit;
        }

        public void setDeposit(boolean deposit) {
            this.deposit = deposit;
        }
    }
}
