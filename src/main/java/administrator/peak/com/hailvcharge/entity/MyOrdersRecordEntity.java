/*
 * Holds one trip-order record: an id, an order number, a time string, start and end addresses, a
 * distance and a total cost. It has no Gson annotations, so any JSON mapping relies on the field
 * names themselves. Nothing here validates or formats the values.
 */
package administrator.peak.com.hailvcharge.entity;

/**
 * 我的行程订单
 */

public class MyOrdersRecordEntity {

   private long ordersId;//订单Id
   private String ordersNo;//订单No
   /**
    * Kept as a plain String; no parsing or time-zone handling happens in this class.
    */
   private String ordersDatetime;//约车时间
   private String startAppointAddress;//起点地址
   private String endAppointAddress;//终点地址
   private int distance;//距离，单位米
   /**
    * A double does not itself hold a two-decimal amount, so rounding for display must be done by
    * the caller.
    */
   private double costCount;//总建议，用人民币表示保留2位小数
    /**
     * Every field starts at its Java default: 0 for numbers and null for strings.
     */
    public MyOrdersRecordEntity(){

   }

    public long getOrdersId() {
        return ordersId;
    }

    public void setOrdersId(long ordersId) {
        this.ordersId = ordersId;
    }

    public String getOrdersNo() {
        return ordersNo;
    }

    public void setOrdersNo(String ordersNo) {
        this.ordersNo = ordersNo;
    }

    public String getOrdersDatetime() {
        return ordersDatetime;
    }

    public void setOrdersDatetime(String ordersDatetime) {
        this.ordersDatetime = ordersDatetime;
    }

    public String getStartAppointAddress() {
        return startAppointAddress;
    }

    public void setStartAppointAddress(String startAppointAddress) {
        this.startAppointAddress = startAppointAddress;
    }

    public String getEndAppointAddress() {
        return endAppointAddress;
    }

    public void setEndAppointAddress(String endAppointAddress) {
        this.endAppointAddress = endAppointAddress;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public double getCostCount() {
        return costCount;
    }

    public void setCostCount(double costCount) {
        this.costCount = costCount;
    }


}
