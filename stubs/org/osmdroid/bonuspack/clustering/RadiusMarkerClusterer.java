// Stand-in for org.osmdroid.bonuspack.clustering.RadiusMarkerClusterer of osmbonuspack (not served
// by Maven Central). An overlay holding markers: markers closer on screen than the radius (pixels)
// are drawn as one cluster icon showing their count; a lone marker is drawn and tapped as itself,
// and tapping a cluster zooms onto its markers. Above zoom 17 nothing is clustered.
package org.osmdroid.bonuspack.clustering;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;

import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.Projection;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;

import java.util.ArrayList;

/**
 * Groups the markers by screen distance and draws each group. cluster rebuilds the groups only
 * when the zoom or the marker list has changed since its last pass; each group takes the first
 * remaining marker and every other one within the radius of it, so list order shapes the groups.
 * draw paints a lone marker as itself and a larger group as a circle or the icon, with its count
 * at its first marker, storing one tap rectangle per group (null when lone). onSingleTapConfirmed
 * reads those rectangles, so draw must have run since the last change.
 */
public class RadiusMarkerClusterer extends Overlay {

    private static final double MAX_CLUSTERING_ZOOM = 17;

    private final ArrayList<Marker> mItems = new ArrayList<>();
    private final Paint mTextPaint = new Paint();
    private final Paint mCirclePaint = new Paint();
    private final float mDensity;
    private int mRadiusInPixels = 100;
    private Bitmap mClusterIcon;

    private ArrayList<ArrayList<Marker>> mClusters = new ArrayList<>();
    private final ArrayList<Rect> mClusterRects = new ArrayList<>();
    private double mLastZoom = -1;
    private ArrayList<Marker> mLastItems = new ArrayList<>();

    public RadiusMarkerClusterer(Context ctx) {
        super();
        mDensity = ctx.getResources().getDisplayMetrics().density;
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(15 * mDensity);
        mTextPaint.setFakeBoldText(true);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setAntiAlias(true);
        mCirclePaint.setColor(0xFF3F51B5);
        mCirclePaint.setAntiAlias(true);
    }

    public void add(Marker marker) {
        mItems.add(marker);
    }

    public ArrayList<Marker> getItems() {
        return mItems;
    }

    /** Radius in screen pixels within which markers join one cluster. */
    public void setRadius(int radius) {
        mRadiusInPixels = radius;
        mLastZoom = -1;
    }

    public void setIcon(Bitmap icon) {
        mClusterIcon = icon;
    }

    private void cluster(Projection projection) {
        double zoom = projection.getZoomLevel();
        // Worked out again when the zoom or the markers (callers edit getItems() directly) change.
        if (zoom == mLastZoom && mItems.equals(mLastItems)) {
            return;
        }
        mLastZoom = zoom;
        mLastItems = new ArrayList<>(mItems);
        ArrayList<ArrayList<Marker>> clusters = new ArrayList<>();
        ArrayList<Marker> left = new ArrayList<>(mItems);
        Point p = new Point();
        Point q = new Point();
        double r2 = (double) mRadiusInPixels * mRadiusInPixels;
        while (!left.isEmpty()) {
            Marker first = left.remove(0);
            ArrayList<Marker> cluster = new ArrayList<>();
            cluster.add(first);
            if (zoom <= MAX_CLUSTERING_ZOOM) {
                projection.toPixels(first.getPosition(), p);
                for (int i = left.size() - 1; i >= 0; i--) {
                    projection.toPixels(left.get(i).getPosition(), q);
                    double dx = q.x - p.x;
                    double dy = q.y - p.y;
                    if (dx * dx + dy * dy <= r2) {
                        cluster.add(left.remove(i));
                    }
                }
            }
            clusters.add(cluster);
        }
        mClusters = clusters;
    }

    @Override
    public void draw(Canvas canvas, Projection projection) {
        cluster(projection);
        mClusterRects.clear();
        Point p = new Point();
        for (ArrayList<Marker> cluster : mClusters) {
            Marker first = cluster.get(0);
            if (cluster.size() == 1) {
                first.draw(canvas, projection);
                mClusterRects.add(null);
                continue;
            }
            projection.toPixels(first.getPosition(), p);
            int half = mClusterIcon != null
                    ? Math.max(mClusterIcon.getWidth(), mClusterIcon.getHeight()) / 2 : (int) (18 * mDensity);
            Rect rect = new Rect(p.x - half, p.y - half, p.x + half, p.y + half);
            if (mClusterIcon != null) {
                canvas.drawBitmap(mClusterIcon, p.x - mClusterIcon.getWidth() / 2f,
                        p.y - mClusterIcon.getHeight() / 2f, null);
            } else {
                canvas.drawCircle(p.x, p.y, half, mCirclePaint);
            }
            float textY = p.y - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
            canvas.drawText(String.valueOf(cluster.size()), p.x, textY, mTextPaint);
            mClusterRects.add(rect);
        }
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event, MapView mapView) {
        for (int i = mClusterRects.size() - 1; i >= 0; i--) {
            ArrayList<Marker> cluster = mClusters.get(i);
            Rect rect = mClusterRects.get(i);
            if (rect == null) {
                if (cluster.get(0).onSingleTapConfirmed(event, mapView)) {
                    return true;
                }
            } else if (rect.contains((int) event.getX(), (int) event.getY())) {
                ArrayList<GeoPoint> points = new ArrayList<>();
                for (Marker m : cluster) {
                    points.add(m.getPosition());
                }
                mapView.zoomToBoundingBox(BoundingBox.fromGeoPoints(points).increaseByScale(2.3f), true);
                return true;
            }
        }
        return false;
    }
}
