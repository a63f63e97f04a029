package administrator.peak.com.hailvcharge.util.juhe;

import com.amap.api.maps.model.LatLng;

/**
 * 点聚合的Item项
 */
public interface ClusterItem {
	/**
	 * 获取该Item的位置
	 */
	public LatLng getPosition();
}
