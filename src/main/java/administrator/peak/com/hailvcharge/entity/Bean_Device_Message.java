/*
 * Models a status envelope (status string, numeric code and three message strings) that holds one
 * nested RecordBean describing a device, which in turn holds one ChargGunBean. The classes only
 * store values through getters and setters; a caller reaches gun data by
 * getRecord().getChargGun(), and either step returns null until it has been set. Many device
 * attributes are typed Object, so they keep whatever value was assigned and stay null until set,
 * while int, long and boolean fields read 0 or false when never assigned. Several int codes sit
 * beside String text fields with matching names, and nothing here keeps a code and its text
 * consistent.
 */
package administrator.peak.com.hailvcharge.entity;

/**
 * Top-level holder whose status, code and message strings are independent fields; record is the
 * only link to device data, so check it for null before reading device attributes.
 */
public class Bean_Device_Message {

    /**
     * Free-form status string; nothing here relates it to code, so a check on one says nothing
     * about the other.
     */
    private String status;
    /**
     * Primitive int, so an unset code reads 0 and cannot be told apart from an explicit 0.
     */
    private int code;
    /**
     * A single nested record rather than a list; null until setRecord is called.
     */
    private Bean_Device_Message.RecordBean record;

    /**
     * The three text fields below have no defaults or null guards, so their getters return null
     * when unset, unlike ChargeStationEntity, which substitutes an empty string for some of its
     * strings.
     */
    private String message;
    private String developerMessage;
    private String moreInfo;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the stored reference itself, so changes made through it show up on this object.
     */
    public Bean_Device_Message.RecordBean getRecord() {
        return record;
    }

    public void setRecord(Bean_Device_Message.RecordBean record) {
        this.record = record;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDeveloperMessage() {
        return developerMessage;
    }

    public void setDeveloperMessage(String developerMessage) {
        this.developerMessage = developerMessage;
    }

    public String getMoreInfo() {
        return moreInfo;
    }

    public void setMoreInfo(String moreInfo) {
        this.moreInfo = moreInfo;
    }


    /**
     * Device attributes; being a static nested class, it can be created and used without an
     * enclosing Bean_Device_Message.
     */
    public static class RecordBean {

        /**
         * long here, while ChargGunBean uses int for its own id and for deviceId, so a device id
         * above 2147483647 fits this field but not ChargGunBean.deviceId.
         */
        private long id;
        private String number;
        /**
         * From here many attributes are typed Object: each holds whatever value was assigned (a
         * string, a number or a nested structure), so a reader must check the runtime type before
         * casting, and each stays null until set.
         */
        private Object name;
        private Object type;
        private Object model;
        private Object state;
        private Object belongUnit;
        private Object manageUnit;
        private Object userfulLife;
        private Object createdDate;
        private Object createtorId;
        private Object manufaDate;
        private Object productLots;
        private Object barCode;
        private Object manufaSeriNo;
        private Object factory;
        private Object suitModel;
        private Object ratedCapacity;
        private Object maxPower;
        private Object maxOutputCurrent;
        private Object minOutputVoltage;
        private Object maxOutputVoltage;
        private Object length;
        private Object width;
        private Object height;
        private Object ip;
        /**
         * Primitive long, so a record with no station reads 0 rather than null.
         */
        private long chargStationId;
        private Object maintainerId;
        private Object ts;
        private Object deleteFlag;
        private Object modifyUserId;
        /**
         * Primitive boolean, false until set.
         */
        private boolean isForceFailure;
        private Object oldNumber;
        private Object softName;
        private Object qrCode;
        /**
         * chargPileInterf, isPrivate, standardType, workStatus and showStatus are int codes, and
         * each has a matching ...Text String field further down that is stored separately, so
         * setting a code does not update its text, nor the reverse.
         */
        private int chargPileInterf;
        private Object protocol;
        private Object protocolVersion;
        /**
         * int, so an unset serial number reads 0.
         */
        private int serialNumber;
        private Object powerCost;
        private Object areaId;
        private int isPrivate;
        private int standardType;
        private int workStatus;
        private int showStatus;
        /**
         * The current time window and price are kept as raw strings with no parsing or format
         * check, so a caller that computes with them must convert the values and handle bad input
         * itself.
         */
        private String currentBeginTime;
        private String currentEndTime;
        private String currentPrice;
        private String stationName;
        /**
         * At most one gun per record, since this is a single reference and not a list; null when
         * not set.
         */
        private Bean_Device_Message.RecordBean.ChargGunBean chargGun;
        /**
         * Display text for the matching int codes above, filled only by its own setter.
         */
        private String workStatusText;
        private String showStatusText;
        private String chargPileInterfText;
        private String isPrivateText;
        private String standardTypeText;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public Object getName() {
            return name;
        }

        public void setName(Object name) {
            this.name = name;
        }

        public Object getType() {
            return type;
        }

        public void setType(Object type) {
            this.type = type;
        }

        public Object getModel() {
            return model;
        }

        public void setModel(Object model) {
            this.model = model;
        }

        public Object getState() {
            return state;
        }

        public void setState(Object state) {
            this.state = state;
        }

        public Object getBelongUnit() {
            return belongUnit;
        }

        public void setBelongUnit(Object belongUnit) {
            this.belongUnit = belongUnit;
        }

        public Object getManageUnit() {
            return manageUnit;
        }

        public void setManageUnit(Object manageUnit) {
            this.manageUnit = manageUnit;
        }

        public Object getUserfulLife() {
            return userfulLife;
        }

        public void setUserfulLife(Object userfulLife) {
            this.userfulLife = userfulLife;
        }

        public Object getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(Object createdDate) {
            this.createdDate = createdDate;
        }

        public Object getCreatetorId() {
            return createtorId;
        }

        public void setCreatetorId(Object createtorId) {
            this.createtorId = createtorId;
        }

        public Object getManufaDate() {
            return manufaDate;
        }

        public void setManufaDate(Object manufaDate) {
            this.manufaDate = manufaDate;
        }

        public Object getProductLots() {
            return productLots;
        }

        public void setProductLots(Object productLots) {
            this.productLots = productLots;
        }

        public Object getBarCode() {
            return barCode;
        }

        public void setBarCode(Object barCode) {
            this.barCode = barCode;
        }

        public Object getManufaSeriNo() {
            return manufaSeriNo;
        }

        public void setManufaSeriNo(Object manufaSeriNo) {
            this.manufaSeriNo = manufaSeriNo;
        }

        public Object getFactory() {
            return factory;
        }

        public void setFactory(Object factory) {
            this.factory = factory;
        }

        public Object getSuitModel() {
            return suitModel;
        }

        public void setSuitModel(Object suitModel) {
            this.suitModel = suitModel;
        }

        public Object getRatedCapacity() {
            return ratedCapacity;
        }

        public void setRatedCapacity(Object ratedCapacity) {
            this.ratedCapacity = ratedCapacity;
        }

        public Object getMaxPower() {
            return maxPower;
        }

        public void setMaxPower(Object maxPower) {
            this.maxPower = maxPower;
        }

        public Object getMaxOutputCurrent() {
            return maxOutputCurrent;
        }

        public void setMaxOutputCurrent(Object maxOutputCurrent) {
            this.maxOutputCurrent = maxOutputCurrent;
        }

        public Object getMinOutputVoltage() {
            return minOutputVoltage;
        }

        public void setMinOutputVoltage(Object minOutputVoltage) {
            this.minOutputVoltage = minOutputVoltage;
        }

        public Object getMaxOutputVoltage() {
            return maxOutputVoltage;
        }

        public void setMaxOutputVoltage(Object maxOutputVoltage) {
            this.maxOutputVoltage = maxOutputVoltage;
        }

        public Object getLength() {
            return length;
        }

        public void setLength(Object length) {
            this.length = length;
        }

        public Object getWidth() {
            return width;
        }

        public void setWidth(Object width) {
            this.width = width;
        }

        public Object getHeight() {
            return height;
        }

        public void setHeight(Object height) {
            this.height = height;
        }

        public Object getIp() {
            return ip;
        }

        public void setIp(Object ip) {
            this.ip = ip;
        }

        public long getChargStationId() {
            return chargStationId;
        }

        public void setChargStationId(long chargStationId) {
            this.chargStationId = chargStationId;
        }

        public Object getMaintainerId() {
            return maintainerId;
        }

        public void setMaintainerId(Object maintainerId) {
            this.maintainerId = maintainerId;
        }

        public Object getTs() {
            return ts;
        }

        public void setTs(Object ts) {
            this.ts = ts;
        }

        public Object getDeleteFlag() {
            return deleteFlag;
        }

        public void setDeleteFlag(Object deleteFlag) {
            this.deleteFlag = deleteFlag;
        }

        public Object getModifyUserId() {
            return modifyUserId;
        }

        public void setModifyUserId(Object modifyUserId) {
            this.modifyUserId = modifyUserId;
        }

        /**
         * The getter is named isIsForceFailure so that, together with setIsForceFailure, bean
         * introspection pairs both under the property isForceFailure, which matches the field
         * name.
         */
        public boolean isIsForceFailure() {
            return isForceFailure;
        }

        public void setIsForceFailure(boolean isForceFailure) {
            this.isForceFailure = isForceFailure;
        }

        public Object getOldNumber() {
            return oldNumber;
        }

        public void setOldNumber(Object oldNumber) {
            this.oldNumber = oldNumber;
        }

        public Object getSoftName() {
            return softName;
        }

        public void setSoftName(Object softName) {
            this.softName = softName;
        }

        public Object getQrCode() {
            return qrCode;
        }

        public void setQrCode(Object qrCode) {
            this.qrCode = qrCode;
        }

        public int getChargPileInterf() {
            return chargPileInterf;
        }

        public void setChargPileInterf(int chargPileInterf) {
            this.chargPileInterf = chargPileInterf;
        }

        public Object getProtocol() {
            return protocol;
        }

        public void setProtocol(Object protocol) {
            this.protocol = protocol;
        }

        public Object getProtocolVersion() {
            return protocolVersion;
        }

        public void setProtocolVersion(Object protocolVersion) {
            this.protocolVersion = protocolVersion;
        }

        public int getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(int serialNumber) {
            this.serialNumber = serialNumber;
        }

        public Object getPowerCost() {
            return powerCost;
        }

        public void setPowerCost(Object powerCost) {
            this.powerCost = powerCost;
        }

        public Object getAreaId() {
            return areaId;
        }

        public void setAreaId(Object areaId) {
            this.areaId = areaId;
        }

        public int getIsPrivate() {
            return isPrivate;
        }

        public void setIsPrivate(int isPrivate) {
            this.isPrivate = isPrivate;
        }

        public int getStandardType() {
            return standardType;
        }

        public void setStandardType(int standardType) {
            this.standardType = standardType;
        }

        public int getWorkStatus() {
            return workStatus;
        }

        public void setWorkStatus(int workStatus) {
            this.workStatus = workStatus;
        }

        public int getShowStatus() {
            return showStatus;
        }

        public void setShowStatus(int showStatus) {
            this.showStatus = showStatus;
        }

        public String getCurrentBeginTime() {
            return currentBeginTime;
        }

        public void setCurrentBeginTime(String currentBeginTime) {
            this.currentBeginTime = currentBeginTime;
        }

        public String getCurrentEndTime() {
            return currentEndTime;
        }

        public void setCurrentEndTime(String currentEndTime) {
            this.currentEndTime = currentEndTime;
        }

        public String getCurrentPrice() {
            return currentPrice;
        }

        public void setCurrentPrice(String currentPrice) {
            this.currentPrice = currentPrice;
        }

        public String getStationName() {
            return stationName;
        }

        public void setStationName(String stationName) {
            this.stationName = stationName;
        }

        /**
         * Returns the nested gun object directly, so a caller chaining getRecord().getChargGun()
         * must guard both steps against null.
         */
        public Bean_Device_Message.RecordBean.ChargGunBean getChargGun() {
            return chargGun;
        }

        public void setChargGun(Bean_Device_Message.RecordBean.ChargGunBean chargGun) {
            this.chargGun = chargGun;
        }

        public String getWorkStatusText() {
            return workStatusText;
        }

        public void setWorkStatusText(String workStatusText) {
            this.workStatusText = workStatusText;
        }

        public String getShowStatusText() {
            return showStatusText;
        }

        public void setShowStatusText(String showStatusText) {
            this.showStatusText = showStatusText;
        }

        public String getChargPileInterfText() {
            return chargPileInterfText;
        }

        public void setChargPileInterfText(String chargPileInterfText) {
            this.chargPileInterfText = chargPileInterfText;
        }

        public String getIsPrivateText() {
            return isPrivateText;
        }

        public void setIsPrivateText(String isPrivateText) {
            this.isPrivateText = isPrivateText;
        }

        public String getStandardTypeText() {
            return standardTypeText;
        }

        public void setStandardTypeText(String standardTypeText) {
            this.standardTypeText = standardTypeText;
        }

        /**
         * One charging gun; every field except gunNumber and type is a primitive int, so missing
         * values read 0.
         */
        public static class ChargGunBean {

            private int id;
            private String gunNumber;
            private int power;
            /**
             * Typed Object like RecordBean.type, but a separate field, so a gun type and a device
             * type can hold different values.
             */
            private Object type;
            /**
             * int, narrower than the long RecordBean.id it may be compared with.
             */
            private int deviceId;
            /**
             * power, voltage and current are whole ints, so a fractional reading cannot be held
             * here.
             */
            private int voltage;
            private int current;
            /**
             * A bare int code with no text counterpart, unlike RecordBean.showStatus, which has
             * showStatusText.
             */
            private int showStatus;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getGunNumber() {
                return gunNumber;
            }

            public void setGunNumber(String gunNumber) {
                this.gunNumber = gunNumber;
            }

            public int getPower() {
                return power;
            }

            public void setPower(int power) {
                this.power = power;
            }

            public Object getType() {
                return type;
            }

            public void setType(Object type) {
                this.type = type;
            }

            public int getDeviceId() {
                return deviceId;
            }

            public void setDeviceId(int deviceId) {
                this.deviceId = deviceId;
            }

            public int getVoltage() {
                return voltage;
            }

            public void setVoltage(int voltage) {
                this.voltage = voltage;
            }

            public int getCurrent() {
                return current;
            }

            public void setCurrent(int current) {
                this.current = current;
            }

            public int getShowStatus() {
                return showStatus;
            }

            public void setShowStatus(int showStatus) {
                this.showStatus = showStatus;
            }
        }
    }
}
