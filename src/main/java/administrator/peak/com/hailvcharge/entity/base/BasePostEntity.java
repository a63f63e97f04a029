package administrator.peak.com.hailvcharge.entity.base;

/**
 * Base of request bodies. It must have no @Expose field: they would be sent too.
 */
public class BasePostEntity {

}
