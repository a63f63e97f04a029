/*
 * Turns the app's request inputs into JSON request bodies for the server, one static builder per
 * call. Most builders create a request entity, fill its fields and serialize it with the shared
 * Gson from GsonHolder. A few put keys straight into a HashMap and hand it to JsonUtils.toJson
 * instead. Many builders read the signed-in member's id through getMemberId, which looks it up in
 * preferences with -1L as the default, so their output depends on what was stored there earlier.
 * The text "@ALL" is written in place of filters, page values and optional fields the caller
 * leaves unset, and the builders keep no state between calls.
 */
package administrator.peak.com.hailvcharge.config;

import administrator.peak.com.hailvcharge.entity.FileListEntity;
import administrator.peak.com.hailvcharge.entity.post.PostAliPlyRechargeEntity;
import administrator.peak.com.hailvcharge.entity.post.PostBingWXapiEntity;
import administrator.peak.com.hailvcharge.entity.post.PostChargeDetailEntity;
import administrator.peak.com.hailvcharge.entity.post.PostChargeDeviceNoEntity;
import administrator.peak.com.hailvcharge.entity.post.PostChargePriceEntity;
import administrator.peak.com.hailvcharge.entity.post.PostChargeRecordEntity;
import administrator.peak.com.hailvcharge.entity.post.PostCollectionBatchDeleteEntity;
import administrator.peak.com.hailvcharge.entity.post.PostCollectionListEntity;
import administrator.peak.com.hailvcharge.entity.post.PostCommonChargeStationEntity;
import administrator.peak.com.hailvcharge.entity.post.PostDeleteChargeRecordEntity;
import administrator.peak.com.hailvcharge.entity.post.PostEndChargeEntity;
import administrator.peak.com.hailvcharge.entity.post.PostGetBillDetailEntity;
import administrator.peak.com.hailvcharge.entity.post.PostGetBillEntity;
import administrator.peak.com.hailvcharge.entity.post.PostGetUserInfoEntity;
import administrator.peak.com.hailvcharge.entity.post.PostInspectLoginDeviceEntity;
import administrator.peak.com.hailvcharge.entity.post.PostLoginEntity;
import administrator.peak.com.hailvcharge.entity.post.PostModifyDeviceInfoEntity;
import administrator.peak.com.hailvcharge.entity.post.PostModifyPasswordEntity;
import administrator.peak.com.hailvcharge.entity.post.PostModifyUserConfigureEntity;
import administrator.peak.com.hailvcharge.entity.post.PostModifyUserInfoEntity;
import administrator.peak.com.hailvcharge.entity.post.PostNearFutureChargeEntity;
import administrator.peak.com.hailvcharge.entity.post.PostPayChargeAmountEntity;
import administrator.peak.com.hailvcharge.entity.post.PostPersonalDataEntity;
import administrator.peak.com.hailvcharge.entity.post.PostPileDeviceEntity;
import administrator.peak.com.hailvcharge.entity.post.PostQueryUnpaidEntity;
import administrator.peak.com.hailvcharge.entity.post.PostRegisterEntity;
import administrator.peak.com.hailvcharge.entity.post.PostRetrievePasswordEntity;
import administrator.peak.com.hailvcharge.entity.post.PostSaveImageEntity;
import administrator.peak.com.hailvcharge.entity.post.PostSaveSationErrorInfoEntity;
import administrator.peak.com.hailvcharge.entity.post.PostStartChargeEntity;
import administrator.peak.com.hailvcharge.entity.post.PostStartChargeResultEntity;
import administrator.peak.com.hailvcharge.entity.post.PostStationDetailEntity;
import administrator.peak.com.hailvcharge.entity.post.PostStationListEntity;
import administrator.peak.com.hailvcharge.entity.post.PostSystemMessageListEntity;
import administrator.peak.com.hailvcharge.entity.post.PostSystemNewsListDeleteEntity;
import administrator.peak.com.hailvcharge.entity.post.PostTerminalIsCollectionEntity;
import administrator.peak.com.hailvcharge.entity.post.PostTerminalListlEntity;
import administrator.peak.com.hailvcharge.entity.post.PostToCollectionEntity;
import administrator.peak.com.hailvcharge.entity.post.PostToVerificationEntity;
import administrator.peak.com.hailvcharge.entity.post.PostTokenEntity;
import administrator.peak.com.hailvcharge.entity.post.PostVerificationEntity;
import administrator.peak.com.hailvcharge.entity.post.PostWxApiInfoAuthEntity;
import administrator.peak.com.hailvcharge.entity.post.PostWxApiLoginEntity;
import administrator.peak.com.hailvcharge.entity.post.PostWxPaiRechargeEntity;
import administrator.peak.com.hailvcharge.entity.post.PostYearMonthBillEntity;
import administrator.peak.com.hailvcharge.module.log.AppLogger;
import administrator.peak.com.hailvcharge.module.utils.PreferenceUtils;
import administrator.peak.com.hailvcharge.util.JsonUtils;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 上送参数Json 生成器
 */
public class RequestBuilder {


    /**
     * 跟登录有关的JSON
     * @param phoneNumber
     * @param password
     * @return
     */
    public static String toLoginJson(String phoneNumber, String password){
        // Both values go into the entity unchanged; nothing here trims or checks them, so the
        // caller must validate the phone number and password.
        PostLoginEntity entity = new PostLoginEntity();
        entity.setPhoneNumber(phoneNumber);
        entity.setPassword(password);
        return GsonHolder.getGson().toJson(entity, PostLoginEntity.class);
    }
    public static String toTokenJson(){
        // Takes no input: the user name and password are the fixed literals below, so each call
        // yields the same JSON.
        PostTokenEntity entity = new PostTokenEntity();
        entity.setUserName("YOUR_TOKEN_USER");
        entity.setUserPassword("YOUR_TOKEN_PASSWORD");
        return GsonHolder.getGson().toJson(entity, PostTokenEntity.class);
    }


    public static String toVerificationJson(String phoneNumber,int verificationType ){
        // verificationType is passed through as the caller's int code; this builder does not check
        // its range.
        PostVerificationEntity entity = new PostVerificationEntity();
        entity.setPhoneNumber(phoneNumber);
        entity.setVerificationType(verificationType);
        return GsonHolder.getGson().toJson(entity, PostVerificationEntity.class);
    }

    public static String toToVerificationJson(String phoneNumber,String varifcation,int verificationType){
        PostToVerificationEntity entity = new PostToVerificationEntity();
        entity.setPhonenumber(phoneNumber);
        entity.setVerificationType(verificationType);
        entity.setVerification(varifcation);
        // The member source and register device are fixed codes sent as the strings "1" and "4";
        // toRegisterJson sends the same strings, while toBindWxJson sends the same codes as ints.
        entity.setMemberSource("1");
        entity.setMemberRegistDevice("4");
        return GsonHolder.getGson().toJson(entity, PostToVerificationEntity.class);
    }

    public static String toModifyPasswordJson(Context context,String oldPassword,String newPassword){
        PostModifyPasswordEntity entity = new PostModifyPasswordEntity();
        // The member id comes from preferences rather than a parameter, so this must run after the
        // id has been stored; otherwise the id sent is whatever getMemberId returns for a missing
        // entry, for which it passes -1L as the default.
        entity.setMemberId(getMemberId(context));
        entity.setOldPassword(oldPassword);
        entity.setNewPassword(newPassword);
        return GsonHolder.getGson().toJson(entity, PostModifyPasswordEntity.class);
    }

    public static String toRetrievePasswordJson(String phone,String password){
        // Unlike toModifyPasswordJson, no member id or old password is sent; the account is named
        // only by its phone number.
        PostRetrievePasswordEntity entity = new PostRetrievePasswordEntity();
        entity.setMemberPhonenumber(phone);
        entity.setMemberPassword(password);
        return GsonHolder.getGson().toJson(entity, PostRetrievePasswordEntity.class);
    }

    public static String toRegisterJson(String phoneNumber, String password){
        PostRegisterEntity entity = new PostRegisterEntity();
        entity.setPhoneNumber(phoneNumber);
        entity.setPassword(password);
        // Uses the same fixed source and device codes as toToVerificationJson, again as strings.
        entity.setSource("1");
        entity.setDevice("4");
        return GsonHolder.getGson().toJson(entity, PostRegisterEntity.class);
    }

    public static String toUserInfoJson(Context context){
        PostGetUserInfoEntity entity = new PostGetUserInfoEntity();
        // Only the stored member id is sent, and it goes into the userId field.
        entity.setUserId(getMemberId(context));
        return GsonHolder.getGson().toJson(entity, PostGetUserInfoEntity.class);
    }

    public static String toModifyUserInfoJson(Context context,String userName, String nickName, int userGender, String birthday){
        PostModifyUserInfoEntity entity = new PostModifyUserInfoEntity();
        // The gender is the caller's int code and the birthday is sent as the given text; no
        // format check is made here.
        entity.setUserId(getMemberId(context));
        entity.setUserName(userName);
        entity.setNickName(nickName);
        entity.setUserSex(userGender);
        entity.setBirthday(birthday);
        return GsonHolder.getGson().toJson(entity, PostModifyUserInfoEntity.class);
    }

    public static String toPileDeviceJson(String deviceNo,boolean flag,String gunNo){
        PostPileDeviceEntity entity = new PostPileDeviceEntity();
        // deviceNo goes into the number field and flag into the decrypt field; none of the three
        // values is checked.
        entity.setNumber(deviceNo);
        entity.setDecrypt(flag);
        entity.setGunNo(gunNo);

        return GsonHolder.getGson().toJson(entity, PostPileDeviceEntity.class);
    }

    //本地搜索的话 时间戳为空 为2的话自己填写，如果为-1的话，则写成@ALL
    public static String toStationListJson(Context context,String timeStamp, Long queryType){
        PostStationListEntity entity = new PostStationListEntity();
        // A null or empty timestamp is replaced with "0", because TextUtils.isEmpty treats both
        // the same.
        entity.setTimeStamp((TextUtils.isEmpty(timeStamp))?"0":timeStamp);
        // The test is on the decimal text of queryType. Any value whose digits include 2, such as
        // 2 or 12, is sent unchanged as the Long. A null queryType gives the text "null", which
        // has no 2, so it falls to the else branch.
        if(String.valueOf(queryType).contains("2")){
            entity.setQueryType(queryType);
        }else
            entity.setQueryType((queryType!=null&&queryType>=0)?Integer.parseInt(String.valueOf(queryType),2): "@ALL");
        // Logs the raw queryType from before the binary conversion, and only when it is non-null.
        if(queryType!=null)   AppLogger.getInstance().log(RequestBuilder.class.getName(),"queryType:"+queryType);

        // The contracting flag is always false for this request, and the caller cannot change it.
        entity.setConstracting(false);
        return GsonHolder.getGson().toJson(entity, PostStationListEntity.class);
    }

    public static String toStationDetailJson(long stationId){
        PostStationDetailEntity entity=new PostStationDetailEntity();
        // Only the station id is sent.
        entity.setId(stationId);
        return GsonHolder.getGson().toJson(entity, PostStationDetailEntity.class);
    }


    public static String toTerminalListJson(long stationId,String searchKey,Integer workerStatus,
                                            Integer showStatus,Integer chargType,Integer privateType){
        PostTerminalListlEntity entity=new PostTerminalListlEntity();
        // A null or empty search key becomes "@ALL", so the list is not narrowed by number.
        entity.setNumber((searchKey==null|| searchKey.equals(""))?"@ALL": searchKey);
        entity.setChargStationId(stationId);
        // workerStatus has no "@ALL" fallback: it is always turned into its string form, so a null
        // becomes the text "null".
        entity.setChargPileInterf(String.valueOf(workerStatus));
        // showStatus falls back to "@ALL" only on null; a negative value is still sent as a
        // number, unlike privateType and chargType below.
        entity.setShowStatus((showStatus==null)?"@ALL": showStatus);
        // The work status filter is fixed to "@ALL" and has no parameter.
        entity.setWorkStatuss("@ALL");
        // privateType and chargType both become "@ALL" when they are null or negative, e.g. -1;
        // otherwise their Integer is sent.
        entity.setIsPrivate((privateType==null||privateType<0)?"@ALL":privateType);
        entity.setStandardType((chargType==null||chargType<0)?"@ALL":chargType);
        return GsonHolder.getGson().toJson(entity, PostTerminalListlEntity.class);
    }

    public static String toStartChargeJson(Context context, String deviceNo, String gunNo){
        PostStartChargeEntity entity=new PostStartChargeEntity();
        // The charge way is fixed at 1, the member id is read from preferences, and deviceNo goes
        // into the pile number field.
        entity.setMemberId(getMemberId(context));
        entity.setPlieNumber(deviceNo);
        entity.setGunNo(gunNo);
        entity.setChargWay(1);
        return GsonHolder.getGson().toJson(entity, PostStartChargeEntity.class);
    }

    public static String toStartChargeResultJson(Context context,int succes,String orderNo,long timeStamp,String gunNo){
        PostStartChargeResultEntity entity=new PostStartChargeResultEntity();
        // The caller's result code, order number and timestamp fill the result fields; the
        // timestamp is stored in the id field, not in a time field.
        entity.setExecResult(succes);
        entity.setChargNo(orderNo);
        entity.setId(timeStamp);
        entity.setGunNo(gunNo);
        entity.setUserId(getMemberId(context));
        return GsonHolder.getGson().toJson(entity, PostStartChargeResultEntity.class);
    }


    public static String toChargeDetailJson(String deviceNo,String gunNo){
        // Only the pile and gun identify the charge here, and no member id is sent, unlike
        // toEndChargeJson.
        PostChargeDetailEntity entity=new PostChargeDetailEntity();
        entity.setPlieNumber(deviceNo);
        entity.setGunNo(gunNo);
        return GsonHolder.getGson().toJson(entity,PostChargeDetailEntity.class);
    }

    public static String toEndChargeJson(Context context,String deviceNo,String gunNo){
        PostEndChargeEntity entity= new PostEndChargeEntity();
        // Ending a charge names the same pile and gun as toChargeDetailJson, plus the stored
        // member id.
        entity.setPlieNumber(deviceNo);
        entity.setGunNo(gunNo);
        entity.setMemberId(getMemberId(context));
        return GsonHolder.getGson().toJson(entity, PostEndChargeEntity.class);
    }

    public static String toPayChargeAmountJson(Context context, String deviceNo,boolean isJustCoupon,int couponType,String gunNo){
        PostPayChargeAmountEntity entity=new PostPayChargeAmountEntity();
        // Transaction source 1, transaction type 2, card id "@ALL" and the description text are
        // fixed. Only the pile, gun, coupon choice and coupon id come from the caller.
        entity.setPlieNumber(deviceNo);
        entity.setTransactionContent("app充电桩消费");
        entity.setTransactionSource(1);
        entity.setCoupon(isJustCoupon);
        entity.setUserCouponId(couponType);
        entity.setGunNo(gunNo);
        entity.setTransactionType(2);
        entity.setTransactionCardId("@ALL");
        entity.setMemberId(getMemberId(context));
        return GsonHolder.getGson().toJson(entity, PostPayChargeAmountEntity.class);
    }

    public static String toChargeDeviceNoJson(Context context){
        PostChargeDeviceNoEntity entity=new PostChargeDeviceNoEntity();
        // Sends only the stored member id.
        entity.setMemberId(getMemberId(context));
        return GsonHolder.getGson().toJson(entity,PostChargeDeviceNoEntity.class);
    }

    public static String toChargeRecordJson(Context context, int startIndex, int pageSize){
        PostChargeRecordEntity entity=new PostChargeRecordEntity();
        // The member id is sent as the card number in text form; String.valueOf on the Long turns
        // a null id into the text "null".
        entity.setCardNo(String.valueOf( getMemberId(context)));
        // A negative start index becomes "@ALL" while 0 is sent as "0", and a page size of 0 or
        // below becomes "@ALL". For example, (0, 20) gives "0" and "20", and (-1, 0) gives "@ALL"
        // twice.
        entity.setStartIndex((startIndex<0)?"@ALL":String.valueOf(startIndex));
        entity.setPageSize((pageSize<=0)? "@ALL" : String.valueOf(pageSize));
        // The member-delete flag is fixed to "0" for every query from this builder.
        entity.setIsMemberDelete("0");
        return GsonHolder.getGson().toJson(entity,PostChargeRecordEntity.class);
    }

    public static String toNearFutureChargeJson(Context context, int startIndex, int pageSize){
        PostNearFutureChargeEntity entity=new PostNearFutureChargeEntity();
        // Uses the same card number and paging rules as toChargeRecordJson, but without the
        // member-delete flag.
        entity.setCardNo(String.valueOf( getMemberId(context)));
        entity.setStartIndex((startIndex<0)?"@ALL":String.valueOf(startIndex));
        entity.setPageSize((pageSize<=0)? "@ALL" : String.valueOf(pageSize));
        return GsonHolder.getGson().toJson(entity,PostNearFutureChargeEntity.class);
    }

    public static String toCommonChargeStationJson(Context context, int startIndex, int pageSize){
        PostCommonChargeStationEntity entity=new PostCommonChargeStationEntity();
        // Uses the same card number and paging rules as toChargeRecordJson.
        entity.setCardNo(String.valueOf( getMemberId(context)));
        entity.setStartIndex((startIndex<0)?"@ALL":String.valueOf(startIndex));
        entity.setPageSize((pageSize<=0)? "@ALL" : String.valueOf(pageSize));
        return GsonHolder.getGson().toJson(entity,PostCommonChargeStationEntity.class);
    }


    public static String toDeleteChargeRecordJson(Context context, ArrayList<Long> data){
        // The context is not used here. The id list is passed to the entity as given, with no
        // member id.
        PostDeleteChargeRecordEntity entity=new PostDeleteChargeRecordEntity();
        entity.setIds(data);
        return GsonHolder.getGson().toJson(entity,PostDeleteChargeRecordEntity.class);
    }

    public static String toBillJson(Context context, String billDate, int billType, int startIndex, int pageSize){
        PostGetBillEntity entity=new PostGetBillEntity();
        entity.setMemberId(getMemberId(context));
        // A bill type of 0 or less becomes "@ALL", and the source filter is always "@ALL".
        entity.setTransactionType(billType<=0 ? "@ALL" : String.valueOf(billType));
        entity.setTransactionSource("@ALL");
        entity.setTransactionTime(billDate);
        entity.setStartIndex((startIndex<0)?"@ALL":String.valueOf(startIndex));
        // The page size rule differs from the other builders: only a size of exactly 0 becomes
        // "@ALL", so -5 is sent as "-5". The start index follows the usual rule that a negative
        // value becomes "@ALL".
        entity.setPageSize((pageSize==0)?"@ALL":String.valueOf(pageSize));
        return GsonHolder.getGson().toJson(entity,PostGetBillEntity.class);
    }

    public static String toYearMonthBillJson(Context context, String billDate, int billType){
        PostYearMonthBillEntity entity=new PostYearMonthBillEntity();
        // Paging and source are fixed to "@ALL", so only the member, date and bill type narrow the
        // query. billType follows the same 0-or-less rule as in toBillJson.
        entity.setMemberId(getMemberId(context));
        entity.setTransactionTime(billDate);
        entity.setTransactionType((billType<=0 ? "@ALL": String.valueOf(billType)));
        entity.setPageSize("@ALL");
        entity.setStartIndex("@ALL");
        entity.setTransactionSource("@ALL");
        return GsonHolder.getGson().toJson(entity,PostYearMonthBillEntity.class);
    }

    public static String toBillDetailJson(Context context,long mRecordId){
        PostGetBillDetailEntity entity=new PostGetBillDetailEntity();
        // The context is unused; only the record id is sent.
        entity.setRecordId(mRecordId);
        return GsonHolder.getGson().toJson(entity,PostGetBillDetailEntity.class);
    }


    public static String toCollectionListJson(Context context, int startIndex, int pageSize){
        PostCollectionListEntity entity=new PostCollectionListEntity();
        // Both values depend on startIndex alone. A start index of 0 or less makes both "@ALL"
        // whatever pageSize is, so (0, 20) gives "@ALL" twice while (10, 20) gives "10" and "20".
        entity.setStartIndex((startIndex<=0)?"@ALL":String.valueOf(startIndex));
        entity.setPageSize((startIndex<=0) ?"@ALL":String.valueOf(pageSize));
        entity.setMemberId(getMemberId(context));
        return GsonHolder.getGson().toJson(entity,PostCollectionListEntity.class);
    }

    public static String toCollectionBatchDeleteJson(Context context, ArrayList<Long> data){
        PostCollectionBatchDeleteEntity entity=new PostCollectionBatchDeleteEntity();
        // The device id list is sent as given, together with the stored member id.
        entity.setDeviceIds(data);
        entity.setMemberId(getMemberId(context));
        return GsonHolder.getGson().toJson(entity,PostCollectionBatchDeleteEntity.class);
    }

    public static String toTerminalIsCollectionJson(Context context, long deviceId){
        PostTerminalIsCollectionEntity entity=new PostTerminalIsCollectionEntity();
        // Pairs the given device id with the stored member id.
        entity.setDeviceId(deviceId);
        entity.setMemberId(getMemberId(context));
        return GsonHolder.getGson().toJson(entity,PostTerminalIsCollectionEntity.class);
    }

    public static String toToCollectionJson(Context context, Long uuid,boolean isCollection){
        PostToCollectionEntity entity=new PostToCollectionEntity();
        // uuid is sent as the device id, and isCollection is passed through as the collection
        // flag.
        entity.setDeviceId(uuid);
        entity.setMemberId(getMemberId(context));
        entity.setCollection(isCollection);
        return GsonHolder.getGson().toJson(entity,PostToCollectionEntity.class);
    }

    public static String toSaveImageJson(Context context, int flag, String objPath, String filePath,Long id){
        PostSaveImageEntity entity=new PostSaveImageEntity();
        // flag goes into the type field, objPath into the file name and filePath into the visit
        // path; String.valueOf turns a null id into the text "null".
        entity.setType(flag);
        entity.setFileName(objPath);
        entity.setVisitPath(filePath);
        entity.setId(String.valueOf(id));
        entity.setMemberId(getMemberId(context));
        return GsonHolder.getGson().toJson(entity,PostSaveImageEntity.class);
    }


    public static String toChargePriceJson(long deviceNo){
        PostChargePriceEntity entity=new PostChargePriceEntity();
        // The long argument, named deviceNo, is sent in the id field.
        entity.setId(deviceNo);
        return GsonHolder.getGson().toJson(entity,PostChargePriceEntity.class);
    }

    public static String toAliPayRechargeJson(Context context,  double price, int couponType,int payment){
        PostAliPlyRechargeEntity entity=new PostAliPlyRechargeEntity();
        entity.setMemberId(getMemberId(context));
        // couponType fills the transaction type, payment fills the type field, and the price
        // double is sent unchanged. Source 1, the description text and "@ALL" for the card, hotel
        // record, location and pile record fields are fixed.
        entity.setTransacitonMomey(price);
        entity.setTransactionSource(1);
        entity.setType(payment);
        entity.setTransactionType(couponType);
        entity.setTransactionCardId("@ALL");
        entity.setTransactionHotelRecordId("@ALL");
        entity.setTransactionLoaction("@ALL");
        entity.setTransactionContent("app充电桩充值");
        entity.setTransactionPlieRecordId("@ALL");
        return GsonHolder.getGson().toJson(entity,PostAliPlyRechargeEntity.class);
    }

    public static String toWxPayRechargeJson(Context context,  double price, int couponType ,int payment){
        // Builds the same fields as toAliPayRechargeJson plus an openid field that is always
        // "@ALL"; keep the two builders in step when changing either.
        PostWxPaiRechargeEntity entity=new PostWxPaiRechargeEntity();
        entity.setMemberId(getMemberId(context));
        entity.setTransacitonMomey(price);
        entity.setTransactionSource(1);
        entity.setTransactionType(couponType);
        entity.setTransactionCardId("@ALL");
        entity.setTransactionHotelRecordId("@ALL");
        entity.setType(payment);
        entity.setTransactionLoaction("@ALL");
        entity.setTransactionContent("app充电桩充值");
        entity.setTransactionPlieRecordId("@ALL");
        entity.setOpenid("@ALL");
        return GsonHolder.getGson().toJson(entity,PostWxPaiRechargeEntity.class);
    }

    public static String toChargeOrderParams(Context context,  String deviceNo,String tradeNo
                                            ,boolean isJus,int couponId){
        // Keys go into a HashMap by literal name instead of through an entity, so the names
        // written here must match the fields the server reads. tradeNo is sent as the pile record
        // id.
        Map<String,Object> map=new HashMap<>();
        map.put("memberId",getMemberId(context));
        map.put("chargPileNumber",deviceNo);
        map.put("transactionPlieRecordId",tradeNo);
        map.put("isCoupon",isJus);
        map.put("userCouponId",couponId);
        return JsonUtils.toJson(map); }



    public static String toChargeRecordCouponParams(Context context,  String deviceNo, int couponId){
            Map<String,Object> map=new HashMap<>();
            map.put("memberId",getMemberId(context));
            // The deviceNo argument is placed under the charge record id key, not under a device
            // key.
            map.put("chargRecordId",deviceNo);
            map.put("userCouponId",couponId);
            return JsonUtils.toJson(map); }



    public static String toWxAuthJson(String info){
        PostWxApiInfoAuthEntity entity = new PostWxApiInfoAuthEntity();
        // The given text is sent as the code field.
        entity.setCode(info);
        return GsonHolder.getGson().toJson(entity, PostWxApiInfoAuthEntity.class);
    }
    public static String toWxLoginJson(String info){
        PostWxApiLoginEntity entity = new PostWxApiLoginEntity();
        // The given text is sent as the member's WeChat account field.
        entity.setMemberWeixinAccount(info);
        return GsonHolder.getGson().toJson(entity, PostWxApiLoginEntity.class);
    }

    public static String toQueryUnpaidJson(Context context){
        PostQueryUnpaidEntity entity=new PostQueryUnpaidEntity();
        // Here the card number gets the Long id directly, not its string form as in
        // toChargeRecordJson.
        entity.setCardNo(getMemberId(context));
        return GsonHolder.getGson().toJson(entity,PostQueryUnpaidEntity.class);
    }

    public static String toCouponUseParams(Context context,boolean isJus,int couponPos){
        Map<String,Object> map=new HashMap<>();
        // couponPos is sent under the user coupon id key, together with the coupon flag and the
        // stored member id as the card number.
        map.put("cardNo",getMemberId(context));
        map.put("isCoupon",isJus);
        map.put("userCouponId",couponPos);
        return JsonUtils.toJson(map);
    }

    //查询是否收藏
    public static String toCollectionStatusJson(Context context){
        // Uses the same entity as toTerminalIsCollectionJson but never sets its device id, so this
        // builder fills in only the member id.
        PostTerminalIsCollectionEntity entity=new PostTerminalIsCollectionEntity();
        entity.setMemberId(getMemberId(context));
        return GsonHolder.getGson().toJson(entity,PostTerminalIsCollectionEntity.class);
    }


    public static String toDeviceInfoJson(long memberId,String Id){
        PostModifyDeviceInfoEntity entity=new PostModifyDeviceInfoEntity();
        // memberId comes from the caller instead of preferences, and the device system code is
        // fixed at 0.
        entity.setMemberId(memberId);
        entity.setDeviceToken(Id);
        entity.setDeviceSystem(0);
        return GsonHolder.getGson().toJson(entity,PostModifyDeviceInfoEntity.class);
    }

    public static String toInspectLoginDeviceJson(Context context,String Id){
        PostInspectLoginDeviceEntity entity=new PostInspectLoginDeviceEntity();
        // Sends the stored member id with the given device token.
        entity.setMemberId(getMemberId(context));
        entity.setDeviceToken(Id);
        return GsonHolder.getGson().toJson(entity,PostInspectLoginDeviceEntity.class);
    }

    public static String toBindWxJson(String memberPhone,String memberWeixinAccount){
        PostBingWXapiEntity entity=new PostBingWXapiEntity();
        entity.setMemberPhonenumber(memberPhone);
        entity.setMemberWeixinAccount(memberWeixinAccount);
        // Source and device are sent here as the ints 1 and 4, whereas the registration builders
        // send "1" and "4" as strings.
        entity.setMemberSource(1);
        entity.setMemberRegistDevice(4);
        return GsonHolder.getGson().toJson(entity,PostBingWXapiEntity.class);
    }

    public static String toSystemMessageListJson(Context context, int startIndex, int pageSize){
        PostSystemMessageListEntity entity=new PostSystemMessageListEntity();
        entity.setMemberId(getMemberId(context));
        // Applies the usual paging rules: a negative start index or a page size of 0 or less
        // becomes "@ALL".
        entity.setStartIndex((startIndex<0)?"@ALL":String.valueOf(startIndex));
        entity.setPageSize((pageSize<=0) ? "@ALL" : String.valueOf(pageSize));
        return GsonHolder.getGson().toJson(entity,PostSystemMessageListEntity.class);
    }

    public static String toSystemNewsDeleteJson(ArrayList<Long> idList){
        PostSystemNewsListDeleteEntity entity=new PostSystemNewsListDeleteEntity();
        // No member id is added; only the given id list is sent.
        entity.setIds(idList);
        return GsonHolder.getGson().toJson(entity,PostSystemNewsListDeleteEntity.class);
    }

    public static String toPersonalDataJson(Context context){
        PostPersonalDataEntity entity=new PostPersonalDataEntity();
        entity.setMemberId(getMemberId(context));
        return GsonHolder.getGson().toJson(entity,PostPersonalDataEntity.class);
    }

    public static String toStationErrorJson(long mStationId, int finalFlag, String description, ArrayList<FileListEntity> phoneUrlList){
        PostSaveSationErrorInfoEntity entity=new PostSaveSationErrorInfoEntity();
        // Sends the picture list and sets both coordinates to "@ALL"; toStationErrorCoordsJson is
        // the mirror case, with coordinates and no pictures.
        entity.setType(finalFlag);
        entity.setStationId(mStationId);
        entity.setDescription(description);
        entity.setStationErrorImgs(phoneUrlList);
        entity.setGaodeLatitude("@ALL");
        entity.setGaodeLongitude("@ALL");
        return GsonHolder.getGson().toJson(entity,PostSaveSationErrorInfoEntity.class);
    }

    public static String toStationErrorCoordsJson(long mStationId, int finalFlag, String description, Object latitude, Object longitude){
        PostSaveSationErrorInfoEntity entity=new PostSaveSationErrorInfoEntity();
        entity.setType(finalFlag);
        entity.setStationId(mStationId);
        entity.setDescription(description);
        // The image field is "@ALL" here, and the coordinates are passed through as whatever
        // objects the caller gives.
        entity.setStationErrorImgs("@ALL");
        entity.setGaodeLatitude(latitude);
        entity.setGaodeLongitude(longitude);
        return GsonHolder.getGson().toJson(entity,PostSaveSationErrorInfoEntity.class);
    }


    public static String toUserConfigureJson(Context context){
        PostModifyUserConfigureEntity entity=new PostModifyUserConfigureEntity();
        // Only the member id is set; toUserConfigureQueryJson builds exactly the same body.
        entity.setMemberId(getMemberId(context));
        return GsonHolder.getGson().toJson(entity,PostModifyUserConfigureEntity.class);
    }


    public static String toPushConfigureJson(Context context,boolean checked){
        PostModifyUserConfigureEntity entity=new PostModifyUserConfigureEntity();
        entity.setMemberId(getMemberId(context));
        // A checked value of true gives 1 and false gives 0 for the push setting.
        entity.setIsPush(checked?1:0);
        return GsonHolder.getGson().toJson(entity,PostModifyUserConfigureEntity.class);
    }


    public static String toUserConfigureQueryJson(Context context){
        PostModifyUserConfigureEntity entity=new PostModifyUserConfigureEntity();
        entity.setMemberId(getMemberId(context));
        return GsonHolder.getGson().toJson(entity,PostModifyUserConfigureEntity.class);
    }

    public static String toUseCouponParams(Context context,int couponId){
        Map<String,Object> map=new HashMap<>();
        // couponId is sent under the key "isUse", next to the stored member id under "userId".
        map.put("userId",getMemberId(context));
        map.put("isUse",couponId);
        return JsonUtils.toJson(map);
    }

    public static String toEmptyParams(Context context){
        // The context is unused; the result is the JSON of an empty map.
        Map<String,Object> map=new HashMap<>();
        return JsonUtils.toJson(map);
    }
    public static String toCouponIdParams(Context context, String couponId){
        Map<String,Object> map=new HashMap<>();
        // The coupon id stays a string and is paired with the stored member id as "userId".
        map.put("couponId",couponId);
        map.put("userId",getMemberId(context));
        return JsonUtils.toJson(map);
    }

    public static String toRecordParams(Context context,long recor){
        Map<String,Object> map=new HashMap<>();
        map.put("userId",getMemberId(context));
        // The recor argument is sent under the recordId key.
        map.put("recordId",recor);
        return JsonUtils.toJson(map);
    }

    public static String withPrefix(String s){
        // Prepends the API path from ApiUrls.getApiPath(4) to s with no separator added, so s must
        // carry any slash it needs.
        return ApiUrls.getApiPath(4)+s;
    }

    /**
     * 获取会员号
     * @param context
     * @return
     */
    public static Long getMemberId(Context context){
        // Reads the stored id as a Long under the key from IntentKeys.getKey(2), passing -1L as
        // the default for the lookup. Many builders above call this on each use rather than
        // caching the id.
        return PreferenceUtils.getLong2(context, IntentKeys.getKey(2), -1L);
    }


    public static String toDeviceParams(Context context, String number){
        Map<String,Object> map=new HashMap<>();
        // The context is unused; number is sent as a string under deviceId.
        map.put("deviceId",number);
        return JsonUtils.toJson(map);
    }
}
