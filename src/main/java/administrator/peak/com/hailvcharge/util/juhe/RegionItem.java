package administrator.peak.com.hailvcharge.util.juhe;

/**
 * Base of the map items that the cluster overlay groups; subclasses give the position.
 */
public abstract class RegionItem implements ClusterItem {
}
