// Stand-in for org.osmdroid.bonuspack.routing.Road of osmbonuspack (not served by Maven Central):
// a route as a list of points with its status, length and duration.
package org.osmdroid.bonuspack.routing;

import org.osmdroid.util.GeoPoint;

import java.util.ArrayList;

public class Road {

    public static final int STATUS_INVALID = -1;
    public static final int STATUS_OK = 0;

    /** STATUS_OK, or STATUS_INVALID when no route could be made. */
    public int mStatus;
    /** Length in km. */
    public double mLength;
    /** Duration in seconds. */
    public double mDuration;
    /** The full shape of the route. */
    public ArrayList<GeoPoint> mRouteHigh;

    public Road() {
        mStatus = STATUS_INVALID;
        mRouteHigh = new ArrayList<>();
    }
}
