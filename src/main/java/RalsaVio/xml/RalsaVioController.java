/*
 * Extends osmdroid's MapController with add and remove pairs for map furniture: scale bar,
 * compass, my-location, minimap and rotation gestures, each placed in the view's overlay list.
 * Each add stores its newest overlay in a field, and the matching remove acts only on that stored
 * instance. An add must come first, and repeated adds leave the earlier overlays on the map.
 * pixelToLonlat turns screen coordinates into a geographic point, taking map rotation into
 * account.
 */
package RalsaVio.xml;

import RalsaVio.message.utils.DisplayUtil;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

import org.osmdroid.api.IGeoPoint;
import org.osmdroid.views.MapController;
import org.osmdroid.views.overlay.MinimapOverlay;
import org.osmdroid.views.overlay.ScaleBarOverlay;
import org.osmdroid.views.overlay.compass.CompassOverlay;
import org.osmdroid.views.overlay.compass.InternalCompassOrientationProvider;
import org.osmdroid.views.overlay.gestures.RotationGestureOverlay;
import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider;
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay;

public class RalsaVioController extends MapController {
    /** 比例尺 **/
    private ScaleBarOverlay mScaleBarOverlay;
    /** 定位 **/
    private MyLocationNewOverlay mLocationOverlay;
    /** 指南针、小地图 **/
    private CompassOverlay mCompassOverlay;
    private MinimapOverlay mMinimapOverlay;
    private RalsaVioView mRalsaVioView = null;

    public RalsaVioController(RalsaVioView mapView) {
        super(mapView);
        mRalsaVioView = mapView;
    }

    /*********************************************************************************************
     * 地图配置 指南针、小地图、比例尺、定位
     * 估算单位：米
     *********************************************************************************************/
    /** 比例尺
     *
     * @param context 上下文
     */
    public void addScaleBar(Context context) {
        final DisplayMetrics dm = context.getResources().getDisplayMetrics();
        this.mScaleBarOverlay = new ScaleBarOverlay(this.mRalsaVioView);
        this.mScaleBarOverlay.setCentred(true);
        //play around with these values to get the location on screen in the right place for your application
        this.mScaleBarOverlay.setLineWidth(3);
        this.mScaleBarOverlay.setMaxLength(2.0f);
        // Offsets are in pixels: x is a fifth of the screen width and y sits 20 dp above the
        // bottom, converted by DisplayUtil. A 1080-pixel-wide screen gives x = 216.
        this.mScaleBarOverlay.setScaleBarOffset(dm.widthPixels/5, dm.heightPixels-DisplayUtil.dip2px(context, 20));
        // Overlay
        this.mRalsaVioView.getOverlays().add(this.mScaleBarOverlay);
    }

    public void removeScaleBar() {
        if(mScaleBarOverlay != null) {
            this.mRalsaVioView.getOverlays().remove(mScaleBarOverlay);
            mScaleBarOverlay = null;
        }
        // Redraws even when there was no scale bar to remove.
        this.mRalsaVioView.invalidate();
    }

    /**
     * 指南针
     * @param context 上下文
     */
    public void addCompass(Context context) {
        // Overlay
        CompassOverlay overlay = mCompassOverlay = new CompassOverlay(context, new InternalCompassOrientationProvider(context), this.mRalsaVioView);
        // Starts orientation updates from the internal provider created above.
        overlay.enableCompass();
        this.mRalsaVioView.getOverlays().add(overlay);
    }

    public void removeCompass(Context context) {
        // Only the compass from the latest addCompass goes, and its sensor listener stops.
        if (mCompassOverlay != null) {
            mCompassOverlay.disableCompass();
            this.mRalsaVioView.getOverlays().remove(mCompassOverlay);
        }
    }

    /** 定位
     * @param context 上下文
     * @return 定位图层
     */
    public MyLocationNewOverlay addLocation(Context context) {
        // Builds a new overlay and GPS provider on each call; the field keeps only the latest one,
        // for deleteLocation.
        mLocationOverlay = new MyLocationNewOverlay(new GpsMyLocationProvider(context), this.mRalsaVioView);
        mRalsaVioView.getOverlays().add(mLocationOverlay);
        mLocationOverlay.setEnabled(true);
        mLocationOverlay.enableMyLocation();
        // Toggles follow mode: if the overlay is not following yet, the map starts tracking the
        // location; otherwise following is switched off.
        if (!mLocationOverlay.isFollowLocationEnabled()) {
            mLocationOverlay.enableFollowLocation();
        }else {
            mLocationOverlay.disableFollowLocation();
        }
        mRalsaVioView.invalidate();
        // Returned so callers can adjust the overlay further.
        return mLocationOverlay;
    }

    public void deleteLocation() {
        if(mLocationOverlay != null) {
            mRalsaVioView.getOverlays().remove(mLocationOverlay);
            // Besides taking the overlay off the map, location updates and follow mode are
            // switched off and the overlay is disabled.
            mLocationOverlay.disableMyLocation();
            mLocationOverlay.disableFollowLocation();
            mLocationOverlay.setEnabled(false);
            mRalsaVioView.invalidate();
        }
    }

    /** 小地图
     * @param context 上下文
     */
    public void addMinimap(Context context) {
        final DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The view's tile-request handler is shared so that finished minimap tile loads notify
        // this map view.
        MinimapOverlay minimapOverlay = mMinimapOverlay = new MinimapOverlay(context, mRalsaVioView.getTileRequestCompleteHandler());
        // The minimap takes a fifth of the screen each way: a 1080 x 1920 display gives 216 x 384
        // pixels.
        minimapOverlay.setWidth(dm.widthPixels / 5);
        minimapOverlay.setHeight(dm.heightPixels / 5);
        mRalsaVioView.getOverlays().add(minimapOverlay);
    }

    public void removeMinimap(Context context) {
        // Only the minimap from the latest addMinimap goes.
        mRalsaVioView.getOverlays().remove(mMinimapOverlay);
    }

    public void setRotationable() {
        RotationGestureOverlay mRotationGestureOverlay = new RotationGestureOverlay(mRalsaVioView);
        mRotationGestureOverlay.setEnabled(true);
        // mMapView is the superclass field holding the same view as mRalsaVioView; each call adds one
        // more rotation overlay.
        mMapView.getOverlays().add(mRotationGestureOverlay);
    }

    /**
     * 屏幕坐标转化 经纬度坐标
     * @param x 屏幕x坐标
     * @param y 屏幕y坐标
     * @return 经纬度坐标
     */
    public IGeoPoint pixelToLonlat(int x, int y) {
        // unrotateAndScalePoint maps the touch point back into unrotated view space before
        // fromPixels, so the result holds when the map is rotated or scaled; passing null lets the
        // projection allocate the Point.
        Point unrotated = mRalsaVioView.getProjection().unrotateAndScalePoint(x, y, null);
        return mRalsaVioView.getProjection().fromPixels(unrotated.x, unrotated.y);
    }
}
