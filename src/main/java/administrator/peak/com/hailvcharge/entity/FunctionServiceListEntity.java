package administrator.peak.com.hailvcharge.entity;

/**
 * One service type (api 54). No field is read.
 */
public class FunctionServiceListEntity {

}
