package administrator.peak.com.hailvcharge.entity;

/**
 * Record of the token reply (api 7). No field is read.
 */
public class TokenEntity {

}
