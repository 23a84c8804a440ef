/*
 * Draws a route as a polyline on a Google map, places numbered markers at every whole kilometre or
 * mile along it, keeps the camera framing the route and can capture a snapshot. addPoint and
 * setPoints store points in a list and widen a bounds builder, and updatePath or buildMapPath
 * copies the list onto one tracked Polyline, which the distance lookups then walk. refreshMap
 * first positions the camera until a fit with points succeeds. It then either appends markers one
 * by one or clears the map and rebuilds both the path and every marker. The map, the weak context,
 * the point list, the bounds builder, the marker list and the polyline are state shared by all
 * these methods.
 */
package com.dalralix.virtualrace.ui.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.SphericalUtil;
import com.google.maps.android.ui.IconGenerator;
import com.dalralix.virtualrace.R;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import dalralix.com.runengine2.utils.DistanceSpan;
import dalralix.com.runengine2.utils.DistanceUnit;

public class MissionMap {

    private static final String TAG = "MissionMap";
    /**
     * Zoom used when centring on a single position or on a route shorter than 200 metres.
     */
    private static final int cDefaultCameraZoom = 17;
    /**
     * Padding in pixels passed to newLatLngBounds.
     */
    private static final int cCameraPadding = 20;
    /**
     * Held weakly, so methods that need resources or system services skip their work once the
     * context is gone.
     */
    private final WeakReference<Context> contextReference;
    private final GoogleMap mapReference;
    /**
     * Picks miles rather than kilometres, both for marker spacing and for marker labels.
     */
    private final boolean mUseImperialUnits;
    /**
     * Grows with every stored point and feeds autoPositionCamera; setPoints replaces it so that
     * removed points no longer widen the fit.
     */
    private LatLngBounds.Builder mMapBounds;
    private ArrayList<LatLng> mMapPathPoints;
    /**
     * Markers placed so far; refreshMap reads its size as the number of the last whole unit
     * already marked.
     */
    private ArrayList<Marker> mMarkerArray;
    /**
     * The polyline the distance lookups walk; it stays null until buildMapPath runs with a
     * non-empty list.
     */
    private Polyline mMapPath;
    /**
     * Set once the camera has been fitted to a path with points; while it is true, refreshMap
     * leaves the camera alone.
     */
    private boolean mCameraUpdated;

    public MissionMap(@NonNull Context context, GoogleMap targetMap, boolean useImperialUnits, boolean showMyLocation){
        mapReference = targetMap;
        contextReference = new WeakReference<>(context);
        mUseImperialUnits = useImperialUnits;
        mCameraUpdated = false;

        mMapPathPoints = new ArrayList<>();
        mMapBounds = new LatLngBounds.Builder();


        // Both built-in buttons are hidden, so the camera moves only through this class or through
        // gestures.
        mapReference.getUiSettings().setZoomControlsEnabled(false);
        mapReference.getUiSettings().setMyLocationButtonEnabled(false);

        // The my-location layer is turned on only when asked for and when fine location is
        // granted, because setMyLocationEnabled throws a SecurityException without that
        // permission.
        if(showMyLocation && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mapReference.setMyLocationEnabled(true);
        }

        mMapBounds = new LatLngBounds.Builder();

        // The list is still empty here, so no polyline is made; the first updatePath that has
        // points creates it.
        buildMapPath(mMapPathPoints);
    }

    public int numberOfPoints(){
        return mMapPathPoints.size();
    }

    /**
     * Only records the point and widens the bounds; the drawn line does not change until
     * updatePath is called.
     */
    public void addPoint(LatLng newPoint){
        mMapPathPoints.add(newPoint);
        mMapBounds.include(newPoint);
    }

    /**
     * A null list clears everything. An empty list also empties an existing polyline through
     * updatePath.
     */
    public void setPoints(List<LatLng> points){
        mMapPathPoints.clear();
        mMapBounds = new LatLngBounds.Builder();

        if(points != null) {
            mMapPathPoints.addAll(points);

            for(int i = 0, numPoints = points.size(); i < numPoints; i++)
            {
                mMapBounds.include(points.get(i));
            }
        }

        updatePath();
    }

    /**
     * Creates the polyline the first time there are points, and after that replaces its points
     * with the whole current list.
     */
    public void updatePath(){
        if(mMapPath == null){
            buildMapPath(mMapPathPoints);
        }else if(mMapPathPoints != null){
            mMapPath.setPoints(mMapPathPoints);
        }
    }
    /**
     * Adds a new polyline styled from resources and makes it the tracked one. Nothing happens when
     * the map is null, the context is gone, or the list is null or empty.
     */
    public void buildMapPath(List<LatLng> points){
        final GoogleMap map = mapReference;
        if(map == null){
            Log.e(TAG, "buildMapPath called with no map");
        }else{
            final Context context = contextReference.get();
            if(context != null) {
                PolylineOptions mapPathOptions = new PolylineOptions()
                        .width(context.getResources().getDimension(R.dimen.map_path_width))
                        .color(ContextCompat.getColor(context, R.color.map_path));

                if (points != null && !points.isEmpty()) {
                    mMapPath = map.addPolyline(mapPathOptions);
                    mMapPath.setPoints(points);
                }
            }
        }
    }

    /**
     * Removes every drawing from the map, but the point list, the bounds, the marker list and the
     * mMapPath reference are kept.
     */
    public void clear(){
        final GoogleMap map = mapReference;
        if(map != null) {
            map.clear();
        }
    }

    public void refreshMap(boolean animateMap){
        // A negative span of -1 metres steers refreshMap to its rebuildMapElements branch, so
        // every marker is redrawn from the path.
        refreshMap(new DistanceSpan(DistanceUnit.METERS, -1), animateMap);
    }

    public void refreshMap(DistanceSpan span){
        refreshMap(span, true);
    }

    //Build the component map elements according to the distance span
    public void refreshMap(DistanceSpan span, boolean animateCamera){
        final GoogleMap map = mapReference;
        if (map == null){
            Log.e(TAG, "Error setting distance markers: map is null");
            return;
        }

        if (mMarkerArray == null){
            mMarkerArray = new ArrayList<>();
        }

        // A failed or empty fit leaves mCameraUpdated false, so each call tries again.
        if(!mCameraUpdated)
        {
            autoPositionCamera(animateCamera);
        }

        //TODO: Convert to default units to handle cases of unclean input
        final double spanDistanceUnits = mUseImperialUnits ? Math.floor(span.getDistanceUnit().toMiles(span.getValue())) : Math.floor(span.getDistanceUnit().toKilometers(span.getValue()));

        //If the markers are increasing
        if (mMarkerArray.size() < Math.floor(spanDistanceUnits)){
            // See if we can go from our current milestone to the location we ended at last fast enough
            if ((int)Math.floor(spanDistanceUnits) - (mMarkerArray.size() == 0 ? 1 : mMarkerArray.size()) < 3) {
                // Numbering starts one past the current count, so at 1 when no marker exists. For
                // example, 2 markers and a span of 3.7 km floors to 3, so marker 3 is
                // added.
                for (int i = mMarkerArray.size() + 1, distances = (int) Math.floor(spanDistanceUnits); i <= distances; i++ ){
                    // Marker i sits i whole kilometres or miles along the path, converted with
                    // getValueDefaultUnits before it is measured along the polyline.
                    addMarkerToRoute((float) (mUseImperialUnits ? new DistanceSpan(DistanceUnit.MILES, i).getValueDefaultUnits() : new DistanceSpan(DistanceUnit.KILOMETERS, i).getValueDefaultUnits()), i);
                }
            } else {
                // A gap of three or more whole units triggers a full rebuild instead of adding
                // markers one by one. For example, 2 markers and a span of 6.2 km floors to 6, and
                // 6 - 2 = 4, so the map is rebuilt.
                rebuildMapElements();
            }
        } else if (span.getValue() < 0) {
            // When the span is not ahead of the marker count, only a negative span forces a
            // rebuild; otherwise the existing markers are kept.
            rebuildMapElements();
        }
    }

    private void rebuildMapElements(){
        final GoogleMap map = mapReference;
        // map.clear below removes the marker objects too, so the list is emptied to keep its size
        // equal to the markers on screen.
        mMarkerArray.clear();
        if (map != null){
            map.clear();
        }
        // The clear also removed the old polyline, so a fresh one is added before markers are
        // measured along it.
        buildMapPath(mMapPathPoints);
        double distanceInSys = (mUseImperialUnits ? new DistanceSpan(DistanceUnit.MILES, 1.0).getValueDefaultUnits() : new DistanceSpan(DistanceUnit.KILOMETERS, 1.0).getValueDefaultUnits());
        ArrayList<LatLng> points;
        // The spacing is one kilometre or one mile; the result is null when there is no polyline
        // or it has no points.
        points = getPointsAtSpacing(mMapPath, (float)distanceInSys);
        if (points != null){
            for (int i = 0, pathLen = points.size(); i < pathLen; i++){
                // The first point lies one unit along the path, so numbering starts at 1.
                addNumberedMarker(points.get(i), i + 1);
            }
        }
    }

    /**
     * This builds the marker string and then appends it to the mMap
     */
    private void addMarkerToRoute(float indicatorDistance, int distanceIntegerValue){
        if (mMapPath == null){
            Log.e(TAG, "Error adding marker to route: map path is null");
        }
        else {
            // Returns null past the end of the path, and in that case no marker is added.
            LatLng nextPoint = getPointAtDistance(mMapPath, indicatorDistance);
            if (nextPoint != null){
                addNumberedMarker(nextPoint, distanceIntegerValue);
            }
        }
    }

    /**
     * The label is drawn by IconGenerator into a bitmap. If the context or the map is missing, no
     * marker is added and the count stays unchanged.
     */
    private void addNumberedMarker(LatLng latLng, int number) {
        if (mMarkerArray == null){
            mMarkerArray = new ArrayList<>();
        }

        Context context = contextReference.get();
        final GoogleMap map = mapReference;
        if(context != null && map != null){
            IconGenerator iconGenerator = new IconGenerator(context);
            final Bitmap markerBitmap = iconGenerator.makeIcon(createDistanceString(number));

            Marker currentMarker = map.addMarker(new MarkerOptions().position(latLng).draggable(false).icon(BitmapDescriptorFactory.fromBitmap(markerBitmap)));
            mMarkerArray.add(currentMarker); // Keep track of the markers so they can be cleared
        }
    }

    /**
     * Appends the unit abbreviation from resources to the number, for example 3 followed by the
     * metric abbreviation; it gives an empty string if the context is gone.
     */
    private String createDistanceString(int distanceValue)
    {
        String distString;
        Context context = contextReference.get();
        if(context != null) {
            if (!mUseImperialUnits) {
                distString = distanceValue + context.getString(R.string.measurement_metric_abbr);
            } else {
                distString = distanceValue + context.getString(R.string.measurement_imperial_abbr);
            }
        }else{
            distString = "";
        }
        return distString;
    }

    /**
     * Sums segment lengths until the target is reached, then interpolates linearly in degrees
     * inside the last segment. For segments of 100 m and 100 m and a target of 150, the loop stops
     * with total 200 and previous 100, and the ratio is 0.5, which gives the midpoint of the
     * second segment. A target past the end of the path, or a path with a single point, gives
     * null.
     */
    private LatLng getPointAtDistance(Polyline polyline, float distanceInMeters){
        LatLng point = null;

        if (polyline != null && polyline.getPoints().size() != 0){
            // Zero maps straight to the first vertex; otherwise the walk would return nothing,
            // since the loop needs at least one segment.
            if (distanceInMeters == 0){
                point = polyline.getPoints().get(0);
            } else if (distanceInMeters < 0){
                return null;
            } else {
                float totalDistance = 0;
                float previousDistance = 0;
                List<LatLng> path = polyline.getPoints();
                int i = 1;
                while (i < path.size() && totalDistance < distanceInMeters) {
                    previousDistance = totalDistance;
                    totalDistance += distanceBetweenPoints(path.get(i), path.get(i - 1));
                    i++;
                }

                // When the loop ran out of segments before reaching the target, the point stays
                // null.
                if (totalDistance >= distanceInMeters){
                    LatLng pointA = path.get(i - 1);
                    LatLng pointB = path.get(i - 2);

                    // The ratio is measured back from the end of the segment (pointA) toward its
                    // start (pointB), because totalDistance overshoots the target.
                    float ratio = (totalDistance - distanceInMeters) / (totalDistance - previousDistance);

                    final double lat = pointA.latitude + ((pointB.latitude - pointA.latitude) * ratio);
                    final double lon = pointA.longitude + ((pointB.longitude - pointA.longitude) * ratio);
                    point = new LatLng(lat, lon);
                }
            }
        }

        return point;
    }

    /**
     * Makes one pass over the segments, and each segment can yield several points. With a spacing
     * of 1000 and segments of 600 and 1500, the second segment reaches 2100 and yields ratios
     * (1000-600)/1500 ≈ 0.27 and (2000-600)/1500 ≈ 0.93. A non-positive spacing gives an empty
     * list, and a null or empty polyline gives null.
     */
    private ArrayList<LatLng> getPointsAtSpacing(Polyline polyline, float distanceInMeters){
        ArrayList<LatLng> selected = new ArrayList<>();

        if (polyline != null && polyline.getPoints().size() != 0){
            if (distanceInMeters <= 0){
                return selected;
            } else {
                List<LatLng> path = polyline.getPoints();
                float distanceTravelled = 0;
                int distanceDiv = 1;
                int i = 1;
                //Iterate over the points
                while(i < path.size()){
                    float segmentDist = (float)distanceBetweenPoints(path.get(i), path.get(i - 1));
                    distanceTravelled += segmentDist;
                    while (distanceTravelled >= (distanceDiv * distanceInMeters)){
                        float ratio = (distanceDiv * distanceInMeters - (distanceTravelled - segmentDist)) / segmentDist;
                        LatLng pointA = path.get(i - 1);
                        LatLng pointB = path.get(i);
                        final double lat = pointA.latitude + ((pointB.latitude - pointA.latitude) * ratio);
                        final double lon = pointA.longitude + ((pointB.longitude - pointA.longitude) * ratio);
                        LatLng point = new LatLng(lat, lon);
                        selected.add(point);
                        distanceDiv++;
                    }
                    i++;
                }
            }
        } else {
            return null;
        }

        return selected;
    }

    /**
     * Fits the bounds; when there are none, it centres on the last path point or on the device's
     * last known location.
     */
    public void autoPositionCamera(boolean animateCamera){
        final GoogleMap map = mapReference;
        if (map == null || mMapBounds == null){
            Log.e(TAG, "Error moving camera on map: \n\t map null? " + (map != null ) + "\n\t map bounds builder null? " + (mMapBounds != null) );
            return;
        }

        LatLngBounds bounds;

        try
        {
            // build throws IllegalStateException when no point has been included.
            bounds = mMapBounds.build();
        }
        catch(IllegalStateException ex)//if mMapBounds have 0 LatLng objects included
        {
            //try to focus on last known position
            if(mMapPathPoints != null && mMapPathPoints.size() > 0) {
                moveCameraToPosition(mMapPathPoints.get(mMapPathPoints.size() - 1), animateCamera);
            }else//otherwise default to the current location
            {
                Context context = contextReference.get();
                if(context == null){
                    //return if the application has been closed
                    return;
                }

                LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                if(locationManager != null &&
                        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                    // With enabledOnly set to true, getBestProvider considers only enabled
                    // providers and gives null if there are none.
                    String provider = locationManager.getBestProvider(new Criteria(), true);
                    if (provider != null) {
                        Location location = locationManager.getLastKnownLocation(provider);
                        if (location != null) {
                            moveCameraToPosition(new LatLng(location.getLatitude(), location.getLongitude()), animateCamera);
                        }
                    }
                }
            }
            // These fallbacks do not count as a fit, so refreshMap keeps retrying until real
            // bounds exist.
            mCameraUpdated = false;
            return;
        }

        //prevent large zoom levels when the route is small and moving the camera would zoom in on the map to far
        float distance[] = new float[1];
        // Diagonal length of the bounds in metres, from the south-west corner to the north-east
        // corner.
        Location.distanceBetween(
                bounds.southwest.latitude, bounds.southwest.longitude,
                bounds.northeast.latitude, bounds.northeast.longitude,
                distance
        );

        // Fitting bounds under 200 m would zoom in very far, so the camera centres on them at the
        // default zoom instead.
        if(distance[0] < 200)//edge to edge of bounds is under 200 meters(a very short path)
        {
            CameraPosition position = new CameraPosition.Builder().target(bounds.getCenter()).zoom(cDefaultCameraZoom).build();
            if(animateCamera)
            {
                map.animateCamera(CameraUpdateFactory.newCameraPosition(position));
            }else {
                map.moveCamera(CameraUpdateFactory.newCameraPosition(position));
            }
        }else
        {
            //focus in on map bounds
            try {
                // This form throws IllegalStateException before the map has been laid out; that is
                // why it falls back to a fixed 300 by 300 pixel viewport. This branch never
                // animates.
                map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, cCameraPadding));
            } catch (IllegalStateException ex)//fall back to a fixed viewport size
            {
                map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 300, 300, cCameraPadding));
            }
        }

        // Counts as done only when there are points, so a fit made before any point arrives is
        // repeated later.
        mCameraUpdated = mMapPathPoints.size() > 0;
    }

    private void moveCameraToPosition(LatLng location, boolean animateCamera)
    {
        final GoogleMap map = mapReference;
        if(map != null) {
            CameraPosition position = new CameraPosition.Builder().target(location).zoom(cDefaultCameraZoom).build();
            if (animateCamera) {
                map.animateCamera(CameraUpdateFactory.newCameraPosition(position));
            } else {
                map.moveCamera(CameraUpdateFactory.newCameraPosition(position));
            }
        }
    }

    /**
     * Emits exactly one bitmap, then completes. A null snapshot becomes a 1x1 bitmap so
     * subscribers always receive a value.
     */
    public Flowable<Bitmap> takeSnapshot(){
        // Each subscription triggers a new capture through the callback overload.
        return Flowable.create(new FlowableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(final FlowableEmitter<Bitmap> subscriber) throws Exception {
                takeSnapshot(new GoogleMap.SnapshotReadyCallback() {
                    @Override
                    public void onSnapshotReady(Bitmap bitmap) {
                        if(bitmap == null){
                            bitmap = Bitmap.createBitmap(1,1, Bitmap.Config.ALPHA_8);
                        }
                        subscriber.onNext(bitmap);
                        subscriber.onComplete();
                    }
                });
            }
        }, BackpressureStrategy.MISSING);
    }

    /**
     * The camera is re-fitted without animation so that the capture frames the route; with no map,
     * the callback still runs once, with null.
     */
    public void takeSnapshot(@NonNull GoogleMap.SnapshotReadyCallback callback){
        autoPositionCamera(false);
        final GoogleMap map = mapReference;
        if(map != null){
            map.snapshot(callback);
        }else{
            callback.onSnapshotReady(null);
        }
    }

    /**
     * Great-circle distance in metres.
     */
    public static double distanceBetweenPoints(LatLng a, LatLng b){
        return SphericalUtil.computeDistanceBetween(a, b);
    }

    /**
     * Reads from the polyline, so it can lag behind points that were added without a following
     * updatePath.
     */
    public List<LatLng> getPoints(){
        return mMapPath.getPoints();
    }
}
