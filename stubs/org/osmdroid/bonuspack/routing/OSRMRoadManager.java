// Stand-in for org.osmdroid.bonuspack.routing.OSRMRoadManager of osmbonuspack (not served by Maven
// Central). The OSRM routing server cannot be reached here, so getRoad makes the road from the
// waypoints themselves: a polyline through them in order, its length summed leg by leg and its
// duration taken at an average driving speed.
package org.osmdroid.bonuspack.routing;

import android.content.Context;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.Polyline;

import java.util.ArrayList;

public class OSRMRoadManager {

    /** Average driving speed used for the duration, in km/h. */
    private static final double AVERAGE_SPEED_KMH = 40.0;

    private String mServiceUrl;

    public OSRMRoadManager(Context context) {
    }

    /** The OSRM service address; kept, but no request is made to it. */
    public void setService(String serviceUrl) {
        mServiceUrl = serviceUrl;
    }

    /** Blocking like the library's call; STATUS_OK needs at least two waypoints. */
    public Road getRoad(ArrayList<GeoPoint> waypoints) {
        Road road = new Road();
        if (waypoints == null) {
            return road;
        }
        road.mRouteHigh = new ArrayList<>(waypoints);
        double meters = 0;
        for (int i = 1; i < waypoints.size(); i++) {
            meters += waypoints.get(i - 1).distanceToAsDouble(waypoints.get(i));
        }
        road.mLength = meters / 1000.0;
        road.mDuration = road.mLength / AVERAGE_SPEED_KMH * 3600.0;
        road.mStatus = waypoints.size() >= 2 ? Road.STATUS_OK : Road.STATUS_INVALID;
        return road;
    }

    /** A Polyline of the road's shape in the given colour and width; empty for a null road. */
    public static Polyline buildRoadOverlay(Road road, int color, float width) {
        Polyline roadOverlay = new Polyline();
        roadOverlay.getOutlinePaint().setColor(color);
        roadOverlay.getOutlinePaint().setStrokeWidth(width);
        if (road != null) {
            roadOverlay.setPoints(road.mRouteHigh);
        }
        return roadOverlay;
    }
}
