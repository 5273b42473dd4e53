package RalsaVio.xml;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import org.osmdroid.config.Configuration;
import org.osmdroid.tileprovider.MapTileProviderBase;
import org.osmdroid.views.MapView;

/**
 * An osmdroid MapView that creates one plot helper, one layer controller and one map controller,
 * each bound to this view, and exposes them through getters. Every constructor ends in the
 * five-argument one, passing null for missing arguments and taking hardware acceleration from
 * osmdroid's global Configuration. The helpers are field initializers, so they exist only after
 * the superclass constructor returns.
 */
public class RalsaVioView extends MapView {
    /** 绘制图上元素 **/
    private RalsaVioPlot mRalsaVioPlot = new RalsaVioPlot(this);
    /** 图层管理配置 **/
    private RalsaVioLayerController mRalsaVioLayerController = new RalsaVioLayerController(this);
    /** 配置图上基本操作 **/
    private RalsaVioController mRalsaVioController = new RalsaVioController(this);

    public RalsaVioView(Context context, MapTileProviderBase tileProvider, Handler tileRequestCompleteHandler, AttributeSet attrs, boolean hardwareAccelerated) {
        super(context, tileProvider, tileRequestCompleteHandler, attrs, hardwareAccelerated);
    }

    public RalsaVioView(Context context,
                       MapTileProviderBase tileProvider, Handler tileRequestCompleteHandler, AttributeSet attrs) {
        this(context, tileProvider, tileRequestCompleteHandler, attrs, Configuration.getInstance().isMapViewHardwareAccelerated());
    }

    public RalsaVioView(Context context, AttributeSet attrs) {
        // Android calls this constructor when inflating the view from XML; a null tile provider
        // and handler are passed on to MapView.
        this(context, null, null, attrs);
    }

    public RalsaVioView(Context context) {
        // The cast picks the AttributeSet overload, because a bare null would be ambiguous with
        // the MapTileProviderBase one.
        this(context, (AttributeSet)null);
    }

    public RalsaVioView(Context context, MapTileProviderBase tileProvider) {
        this(context, tileProvider, null);
    }

    public RalsaVioView(Context context, MapTileProviderBase tileProvider, Handler tileRequestCompleteHandler) {
        this(context, tileProvider, tileRequestCompleteHandler, null);
    }

    public RalsaVioPlot getRalsaVioPlot() {
        return mRalsaVioPlot;
    }


    public RalsaVioController getRalsaVioController() {
        return mRalsaVioController;
    }

    public RalsaVioLayerController getRalsaVioLayerController() {
        return mRalsaVioLayerController;
    }
}
