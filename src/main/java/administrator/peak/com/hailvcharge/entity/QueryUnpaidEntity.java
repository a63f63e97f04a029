/*
 * Carries an unpaid charge record together with an arrears flag, a member account amount and a
 * nested block of charging configuration values. The record and the two boxed values are bound to
 * JSON keys with @SerializedName and @Expose. The configuration block and the deposit flag have no
 * annotations. A Gson instance that requires @Expose therefore leaves them unset, and they must
 * then come from their setters. getArrears maps a missing flag to false, while the account amount
 * and the record are returned as stored and may be null.
 */
package administrator.peak.com.hailvcharge.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QueryUnpaidEntity {
    private ChargPileSysConfBean chargPileSysConf;
    @SerializedName("chargRecord")
    @Expose
    private UnpaidRecordEntity chargRecord;
    @SerializedName("isArrears")
    @Expose
    private Boolean isArrears;
    @SerializedName("memberAccout")
    @Expose
    private Double memberAccout;
    /**
     * Primitive, so it reads false until it is set, or until Gson fills it from a key matching its
     * field name under the default naming.
     */
    private boolean isNeedDeposit;

    public ChargPileSysConfBean getChargPileSysConf() {
        return chargPileSysConf;
    }

    public void setChargPileSysConf(ChargPileSysConfBean chargPileSysConf) {
        this.chargPileSysConf = chargPileSysConf;
    }

    public boolean isNeedDeposit() {
        return isNeedDeposit;
    }

    public void setNeedDeposit(boolean needDeposit) {
        isNeedDeposit = needDeposit;
    }

    public Boolean getArrears() {
        // Null means the key was absent, and it reads as not in arrears.
        return isArrears == null ? false : isArrears;
    }

    public void setArrears(Boolean arrears) {
        isArrears = arrears;
    }

    public Double getMemberAccout() {
        return memberAccout;
    }

    public void setMemberAccout(Double memberAccout) {
        this.memberAccout = memberAccout;
    }

    public UnpaidRecordEntity getChargRecord() {
        return chargRecord;
    }

    public void setChargRecord(UnpaidRecordEntity chargRecord) {
        this.chargRecord = chargRecord;
    }

    /**
     * Every field is a primitive, so a key missing from the JSON leaves 0 or false rather than
     * null, and no getter here returns null. isBackEndCharging and backEndCharging are separate
     * fields with separate accessor pairs. Neither setter touches the other field, so the two can
     * hold different values.
     */
    public static class ChargPileSysConfBean {

        private int id;
        private boolean isBackEndCharging;
        private int paymentType;
        private int chargMode;
        private boolean isSesame;
        private int depositMoney;
        private int sesameScore;
        private int balanceMoney;
        private boolean backEndCharging;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isIsBackEndCharging() {
            return isBackEndCharging;
        }

        public void setIsBackEndCharging(boolean isBackEndCharging) {
            this.isBackEndCharging = isBackEndCharging;
        }

        public int getPaymentType() {
            return paymentType;
        }

        public void setPaymentType(int paymentType) {
            this.paymentType = paymentType;
        }

        public int getChargMode() {
            return chargMode;
        }

        public void setChargMode(int chargMode) {
            this.chargMode = chargMode;
        }

        public boolean isIsSesame() {
            return isSesame;
        }

        public void setIsSesame(boolean isSesame) {
            this.isSesame = isSesame;
        }

        public int getDepositMoney() {
            return depositMoney;
        }

        public void setDepositMoney(int depositMoney) {
            this.depositMoney = depositMoney;
        }

        public int getSesameScore() {
            return sesameScore;
        }

        public void setSesameScore(int sesameScore) {
            this.sesameScore = sesameScore;
        }

        public int getBalanceMoney() {
            return balanceMoney;
        }

        public void setBalanceMoney(int balanceMoney) {
            this.balanceMoney = balanceMoney;
        }

        public boolean isBackEndCharging() {
            return backEndCharging;
        }

        public void setBackEndCharging(boolean backEndCharging) {
            this.backEndCharging = backEndCharging;
        }
    }


}
