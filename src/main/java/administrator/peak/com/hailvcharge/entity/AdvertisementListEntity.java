package administrator.peak.com.hailvcharge.entity;

/**
 * One advertisement (api 55). No field is read.
 */
public class AdvertisementListEntity {

}
