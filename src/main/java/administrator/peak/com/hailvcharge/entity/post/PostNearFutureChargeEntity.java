package administrator.peak.com.hailvcharge.entity.post;

/**
 * Paging body of the recently used stations (api 24): the same fields as the frequently used stations (api 25).
 */
public class PostNearFutureChargeEntity extends PostCommonChargeStationEntity {
}
