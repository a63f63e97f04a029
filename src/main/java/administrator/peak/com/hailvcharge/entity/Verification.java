package administrator.peak.com.hailvcharge.entity;

/**
 * Record of the verification code reply (api 1). No field is read.
 */
public class Verification {

}
