/*
 * Receives a tapped map marker together with the cluster items it groups.
 */
package administrator.peak.com.hailvcharge.util.juhe;

import com.amap.api.maps.model.Marker;

import java.util.List;

public interface ClusterClickListener {
	public void onClick(Marker marker, List<ClusterItem> clusterItems);
}
