/*
 * Main map screen. onCreate builds the map, five named layers, two drawing views and four popups,
 * and onClick routes the buttons. Map taps reach onMapTap, which by PAINT_TYPE either grows the
 * mark in progress (lastMark, ended by finishMark or cancelLastMark) or extends a measurement;
 * freehand strokes complete a mark at once, and geoPointLists holds the points of whichever shape
 * is being built. Server calls go through request with Reply callbacks, which redraw a layer only
 * if the matching mode flags are still set when the reply arrives. Once autoRequestFlight starts
 * it, flightTask refreshes flights every ten seconds while isHb holds.
 */
package com.zenvalio.fxmobile.view.activity;

import RalsaVio.sql.PoiSQLiteOpenHelper;
import RalsaVio.xml.FXTileSourceFactory;
import RalsaVio.xml.RalsaVioAnalysis;
import RalsaVio.xml.RalsaVioLayerController;
import RalsaVio.xml.RalsaVioPlot;
import RalsaVio.xml.RalsaVioView;
import RalsaVio.message.utils.ToastUtils;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zenvalio.fxmobile.R;
import com.zenvalio.fxmobile.adapter.PoiAdapter;
import com.zenvalio.fxmobile.bean.AirPortInfo;
import com.zenvalio.fxmobile.bean.FlightInfo;
import com.zenvalio.fxmobile.bean.GlobalConstants;
import com.zenvalio.fxmobile.bean.HbDetailInfo2;
import com.zenvalio.fxmobile.bean.HbInfo;
import com.zenvalio.fxmobile.bean.HbSerachInfo;
import com.zenvalio.fxmobile.bean.ItemInfo;
import com.zenvalio.fxmobile.bean.PoiInfo;
import com.zenvalio.fxmobile.view.CustomView.LinePaintView;
import com.zenvalio.fxmobile.view.CustomView.PaintView;
import com.zenvalio.fxmobile.view.CustomView.PopFunc;
import com.zenvalio.fxmobile.view.CustomView.PopHbDetail;
import com.zenvalio.fxmobile.view.CustomView.PopMark;
import com.zenvalio.fxmobile.view.CustomView.PopMeasure;
import com.zenvalio.fxmobile.view.CustomView.PopTuceng;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.osmdroid.config.Configuration;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.FolderOverlay;
import org.osmdroid.views.overlay.ItemizedIconOverlay;
import org.osmdroid.views.overlay.OverlayItem;

/**
 * 地图主界面：图层、标绘、测量、功能（空气质量、航班）与地点搜索
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Indexed by PAINT_TYPE 0-5. It gives the popup labels and the prefix of each mark layer's
     * name, so its order must match markIcons and the codes drawMark handles.
     */
    private static final String[] MARK_NAMES = {"直线", "手绘线", "多边形", "手绘面", "圆", "文本"};
    /**
     * Delay between flight refreshes in ms (10 × 1000 = 10000), also used before the first
     * refresh.
     */
    private static final int FLIGHT_REFRESH_MS = 10 * 1000;

    public RalsaVioView mapView;
    public RalsaVioLayerController ralsaVioLayerController;
    private RalsaVioPlot ralsaVioPlot;
    private final RalsaVioAnalysis ralsaVioAnalysis = new RalsaVioAnalysis();
    public PaintView paintView;
    public LinePaintView linePaintView;

    public PopTuceng popTuceng;
    public PopMark popMark;
    public PopMeasure popMeasure;
    public PopFunc popFunc;
    /**
     * Each popup's flag is set in onClick when its button opens it; exitFunc clears only
     * isGongnengOpen.
     */
    public boolean isTucengOpen, isMarkOpen, isMeasureOpen, isGongnengOpen, isTucengManageOpen;

    /** -1 无；0-5 标绘（PopMark）；6-9 测量（PopMeasure） */
    public int PAINT_TYPE = -1;
    public boolean gmSelected;
    /**
     * True when no mark is in progress, so the next tap starts a new layer; false while lastMark
     * is still collecting points. finishMark adds lastMark to markList only while this is false.
     */
    public boolean finishLastDraw = true;
    /**
     * Points of the mark or measurement being built. drawMark and measure hand the plot a copy, so
     * later clear calls on this list do not touch the lists already drawn.
     */
    public List<GeoPoint> geoPointLists = new ArrayList<>();
    /**
     * Holds finished marks only and is shared with PopMark; an unfinished mark lives in lastMark.
     */
    private final List<FolderOverlay> markList = new ArrayList<>();
    /**
     * Every measurement layer created, kept so that clearAllMeasureLayers can remove them.
     */
    private final List<FolderOverlay> measureList = new ArrayList<>();
    private FolderOverlay lastMark;
    private FolderOverlay lastMeasure;
    /**
     * One counter names both mark and measurement layers. It is incremented before use, so the
     * first name ends in 1 and names never repeat across the two kinds, e.g. 直线1 then 测量2.
     */
    private int layerCount;

    private View layoutMain;
    public LinearLayout llQb, llPoi;
    private LinearLayout llGongju;
    private EditText etQb;
    public RelativeLayout rlPoi;
    private RelativeLayout rlHb;
    public EditText etKey0, etKey, etHb;
    private ImageView ivSs, ivDelete;
    public ImageView ivDelete1, ivQz;
    private RecyclerView rcvPoi;
    public boolean isShowPoi;
    private PoiSQLiteOpenHelper poiHelper;
    /**
     * Holds the search markers: the single marker from addPoiPoint or all the results from
     * sousuoPoi, each replacing what was there.
     */
    private FolderOverlay poiLayer;

    /**
     * Mode flags read by the reply callbacks: a reply that arrives after its flag was cleared
     * draws nothing. While isHxRequested is set, new flight detail requests are blocked;
     * showFlightDetail's onError clears it.
     */
    public boolean isAq, isHb, isShowFlight, isShowAirport, isHxRequested;
    private FolderOverlay aqLayer, flightLayer, airportLayer, hxLayer;
    /**
     * Keeps the last parsed flights reply; each refresh replaces its map.
     */
    private FlightInfo flightInfo = new FlightInfo();
    /**
     * Bound to the main looper, so flightTask and the redraws it triggers run on the UI thread.
     */
    private final Handler flightHandler = new Handler(Looper.getMainLooper());
    private final Runnable flightTask = new Runnable() {
        @Override
        public void run() {
            // isHb is checked on every run, so clearing it ends the chain at the next run even if
            // the callback was not removed.
            if (isHb) {
                requestFlightInfo();
                flightHandler.postDelayed(this, FLIGHT_REFRESH_MS);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // osmdroid's settings are loaded, and the package name is set as the tile request user
        // agent, before setContentView inflates the map.
        Configuration.getInstance().load(this, getSharedPreferences("osmdroid", MODE_PRIVATE));
        Configuration.getInstance().setUserAgentValue(getPackageName());
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        mapView = findViewById(R.id.map_view);
        mapView.setTileSource(FXTileSourceFactory.GoogleRoads);
        mapView.setMultiTouchControls(true);
        mapView.getController().setZoom(11.0);
        mapView.getController().setCenter(new GeoPoint(39.9042, 116.4074));
        mapView.getRalsaVioController().addScaleBar(this);
        mapView.getRalsaVioController().addCompass(this);
        mapView.getRalsaVioController().setRotationable();
        ralsaVioLayerController = mapView.getRalsaVioLayerController();
        ralsaVioPlot = mapView.getRalsaVioPlot();
        // These five layers are fixed: exitFunc empties poi, aq, airport and flight, and hideHx
        // empties hx.
        poiLayer = ralsaVioLayerController.createLayer("poi");
        aqLayer = ralsaVioLayerController.createLayer("aq");
        airportLayer = ralsaVioLayerController.createLayer("airport");
        flightLayer = ralsaVioLayerController.createLayer("flight");
        hxLayer = ralsaVioLayerController.createLayer("hx");
        poiHelper = new PoiSQLiteOpenHelper(this);

        paintView = findViewById(R.id.paint_view);
        linePaintView = findViewById(R.id.line_paint_view);
        // Point modes use only the finger lift, so each tap adds one point through onMapTap; down
        // and move are ignored.
        paintView.init(mapView, new PaintView.PaintTouchListener() {
            @Override
            public void actionDown(float x, float y) {
            }

            @Override
            public void actionMove(float x, float y) {
            }

            @Override
            public void actionUp(float x, float y) {
                onMapTap(toGeoPoint(x, y));
            }
        });
        // Freehand mode: touch-down restarts geoPointLists, each move appends a point, and the
        // lift appends the last point and completes the mark at once. finishLastDraw is set to
        // false first because finishMark adds lastMark to markList only in that state.
        linePaintView.init(mapView, new LinePaintView.linePaintTouchListener() {
            @Override
            public void actionDown(float x, float y) {
                geoPointLists.clear();
                geoPointLists.add(toGeoPoint(x, y));
            }

            @Override
            public void actionMove(float x, float y) {
                geoPointLists.add(toGeoPoint(x, y));
            }

            @Override
            public void actionUp(float x, float y) {
                geoPointLists.add(toGeoPoint(x, y));
                lastMark = newMarkLayer();
                finishLastDraw = false;
                drawMark(lastMark);
                finishMark();
            }
        });

        layoutMain = findViewById(R.id.layout_main);
        llQb = findViewById(R.id.ll_qb);
        etQb = findViewById(R.id.et_qb);
        llGongju = findViewById(R.id.ll_gongju);
        rlPoi = findViewById(R.id.rl_poi);
        llPoi = findViewById(R.id.ll_poi);
        rlHb = findViewById(R.id.rl_hb);
        etKey0 = findViewById(R.id.et_key0);
        etKey = findViewById(R.id.et_key);
        etHb = findViewById(R.id.et_hb);
        ivSs = findViewById(R.id.iv_ss);
        ivDelete = findViewById(R.id.iv_delete);
        ivDelete1 = findViewById(R.id.iv_delete1);
        ivQz = findViewById(R.id.iv_qz);
        rcvPoi = findViewById(R.id.rcv_poi);
        rcvPoi.setLayoutManager(new LinearLayoutManager(this));
        for (int id : new int[]{R.id.tv_tuceng, R.id.tv_mark, R.id.tv_measure, R.id.tv_func, R.id.tv_about,
                R.id.tv_qb_ok, R.id.tv_qb_cancel, R.id.et_key0, R.id.iv_delete, R.id.iv_poi_back,
                R.id.tv_poi_search, R.id.iv_delete1, R.id.iv_func_close}) {
            findViewById(id).setOnClickListener(this);
        }

        popTuceng = new PopTuceng(this, Arrays.asList(
                new ItemInfo("影像", R.drawable.tc_yx), new ItemInfo("街道", R.drawable.tc_jd),
                new ItemInfo("地形", R.drawable.tc_dx), new ItemInfo("高德", R.drawable.tc_gd),
                new ItemInfo("户外", R.drawable.tc_hw)));
        // Icons are in the same order as MARK_NAMES. The loop runs over markIcons.length, so
        // MARK_NAMES needs at least that many entries.
        int[] markIcons = {R.drawable.mark_zx, R.drawable.mark_shx, R.drawable.mark_dbx,
                R.drawable.mark_shm, R.drawable.mark_yuan, R.drawable.mark_wb};
        List<ItemInfo> markInfos = new ArrayList<>();
        List<Integer> markPics = new ArrayList<>();
        for (int i = 0; i < markIcons.length; i++) {
            markInfos.add(new ItemInfo(MARK_NAMES[i], markIcons[i]));
            markPics.add(markIcons[i]);
        }
        popMark = new PopMark(this, markInfos, markPics, markList);
        // After 清空, the items follow the order in which measure() treats PAINT_TYPE 6-9: distance,
        // area, bearing, position.
        String[] measureNames = {"清空", "距离", "面积", "方位角", "位置"};
        int[] measureIcons = {R.drawable.measure_qk, R.drawable.measure_jl, R.drawable.measure_mj,
                R.drawable.measure_fwj, R.drawable.measure_wz};
        List<ItemInfo> measureInfos = new ArrayList<>();
        List<Integer> measurePics = new ArrayList<>();
        for (int i = 0; i < measureIcons.length; i++) {
            measureInfos.add(new ItemInfo(measureNames[i], measureIcons[i]));
            measurePics.add(measureIcons[i]);
        }
        popMeasure = new PopMeasure(this, measureInfos, measurePics);
        popFunc = new PopFunc(this, Arrays.asList(R.drawable.func_aq, R.drawable.func_hb));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each toolbar button sets its open flag and shows its popup at the bottom, which also
        // hides the toolbar.
        if (id == R.id.tv_tuceng) {
            isTucengOpen = true;
            showAtBottom(popTuceng);
        } else if (id == R.id.tv_mark) {
            isMarkOpen = true;
            showPopMark();
        } else if (id == R.id.tv_measure) {
            isMeasureOpen = true;
            showPopMeasure();
        } else if (id == R.id.tv_func) {
            isGongnengOpen = true;
            showAtBottom(popFunc);
        } else if (id == R.id.tv_about) {
            startActivity(new Intent(this, AboutActivity.class));
        } else if (id == R.id.tv_qb_ok) {
            // For a text mark the label is redrawn first with what etQb now holds, because
            // finishMark empties etQb; other types were already drawn on each tap.
            if (PAINT_TYPE == 5 && !finishLastDraw) {
                drawMark(lastMark);
            }
            finishMark();
        } else if (id == R.id.tv_qb_cancel) {
            // Drops only the unfinished mark; finished marks stay.
            cancelLastMark();
            llQb.setVisibility(View.GONE);
        } else if (id == R.id.et_key0) {
            // Opens the search panel with an empty key and the saved history.
            isShowPoi = true;
            llPoi.setVisibility(View.VISIBLE);
            etKey.setText("");
            showHistory();
        } else if (id == R.id.iv_delete) {
            // Clearing the search swaps the delete icon back to the search icon and removes the
            // place markers.
            etKey0.setText("");
            setIvSs("");
            setIvDelete("");
            poiLayer.getItems().clear();
            mapView.invalidate();
        } else if (id == R.id.iv_poi_back) {
            sousuoReset();
        } else if (id == R.id.tv_poi_search) {
            startSearchAndShowResult(etKey.getText().toString().trim(), true);
        } else if (id == R.id.iv_delete1) {
            String key = etHb.getText().toString().trim();
            // An empty key is ignored. Otherwise the key searches flights in flight mode or places
            // in air quality mode, and does nothing in neither mode.
            if (key.isEmpty()) {
                return;
            }
            if (isHb) {
                searchFlight(key);
            } else if (isAq) {
                sousuoPoi(key);
            }
        } else if (id == R.id.iv_func_close) {
            exitFunc();
        }
    }

    private void showAtBottom(PopupWindow pop) {
        // The toolbar is hidden before the popup shows; resetGongjuView brings it back.
        hideGongjuView();
        pop.showAtLocation(layoutMain, Gravity.BOTTOM, 0, 0);
    }

    public void showPopMark() {
        showAtBottom(popMark);
    }

    public void showPopMeasure() {
        showAtBottom(popMeasure);
    }

    /** 工具栏复原 */
    public void resetGongjuView() {
        llGongju.setVisibility(View.VISIBLE);
    }

    public void hideGongjuView() {
        llGongju.setVisibility(View.GONE);
    }

    /** 功能运行时隐藏工具栏，显示功能搜索栏 */
    public void funcHide() {
        hideGongjuView();
        rlHb.setVisibility(View.VISIBLE);
    }

    private void exitFunc() {
        // The flags are cleared first, so replies still on their way find them false and draw
        // nothing; the pending refresh is removed as well.
        isAq = false;
        isHb = false;
        isShowFlight = false;
        isShowAirport = false;
        isGongnengOpen = false;
        flightHandler.removeCallbacks(flightTask);
        for (FolderOverlay layer : new FolderOverlay[]{aqLayer, flightLayer, airportLayer, poiLayer}) {
            layer.getItems().clear();
        }
        hideHx();
        etHb.setText("");
        rlHb.setVisibility(View.GONE);
        ivQz.setVisibility(View.GONE);
        rlPoi.setVisibility(View.VISIBLE);
        resetGongjuView();
    }

    /************************************ 标绘与测量 ************************************/

    public void refreshMarkView() {
        // Shows the view that matches PAINT_TYPE. Types 1 and 3 use the freehand view; 0, 6 and 8
        // tap polylines; 2 and 7 tap polygons; 4, 5 and 9 tap single points; -1 hides both views.
        // For example, an area measure (7) gets Polygon mode.
        paintView.setVisibility(View.GONE);
        linePaintView.setVisibility(View.GONE);
        if (PAINT_TYPE == 1 || PAINT_TYPE == 3) {
            linePaintView.setMode1(PAINT_TYPE == 1 ? LinePaintView.Mode.Polyline1 : LinePaintView.Mode.Polygon1);
            linePaintView.setVisibility(View.VISIBLE);
        } else if (PAINT_TYPE != -1) {
            boolean line = PAINT_TYPE == 0 || PAINT_TYPE == 6 || PAINT_TYPE == 8;
            boolean polygon = PAINT_TYPE == 2 || PAINT_TYPE == 7;
            paintView.setMode(line ? PaintView.Mode.Polyline : polygon ? PaintView.Mode.Polygon : PaintView.Mode.PolyPoint);
            paintView.setVisibility(View.VISIBLE);
        }
        // The text box is shown only for text marks (5).
        etQb.setVisibility(PAINT_TYPE == 5 ? View.VISIBLE : View.GONE);
    }

    private GeoPoint toGeoPoint(float x, float y) {
        // Screen coordinates are truncated to whole pixels before conversion.
        return (GeoPoint) mapView.getRalsaVioController().pixelToLonlat((int) x, (int) y);
    }

    private void onMapTap(GeoPoint point) {
        // Measuring types (6-9) are handled first, so the mark-only steps below never see them; -1
        // means no tool is active and the tap is ignored.
        if (PAINT_TYPE >= 6) {
            measure(point);
            return;
        }
        if (PAINT_TYPE < 0) {
            return;
        }
        // After a finished or cancelled mark, the first tap starts a new layer with an empty point
        // list.
        if (finishLastDraw) {
            geoPointLists.clear();
            lastMark = newMarkLayer();
            finishLastDraw = false;
        }
        // 圆：第一点为圆心，第二点定半径；文本：只取一点
        if ((PAINT_TYPE == 4 && geoPointLists.size() == 2) || (PAINT_TYPE == 5 && geoPointLists.size() == 1)) {
            // For a circle, taps A, B and C leave [A, C]: the centre stays and the edge point is
            // replaced. For a text mark, each tap moves its single point.
            geoPointLists.remove(geoPointLists.size() - 1);
        }
        geoPointLists.add(point);
        drawMark(lastMark);
        llQb.setVisibility(View.VISIBLE);
    }

    private FolderOverlay newMarkLayer() {
        // The name is the type's label plus the next counter value, e.g. PAINT_TYPE 4 with
        // layerCount 2 gives 圆3. PAINT_TYPE must be 0-5 here.
        return ralsaVioLayerController.createLayer(MARK_NAMES[PAINT_TYPE] + (++layerCount));
    }

    /** 按当前标绘类型把 geoPointLists 画进图层 */
    private void drawMark(FolderOverlay layer) {
        // Clears the layer and rebuilds the shape from every point, so repeated calls replace the
        // shape rather than stack copies. The layer name doubles as the shape id.
        layer.getItems().clear();
        String id = layer.getName();
        List<GeoPoint> points = new ArrayList<>(geoPointLists);
        if (PAINT_TYPE == 0 || PAINT_TYPE == 1) {
            ralsaVioPlot.addPolyline(layer, id, Color.RED, 5f, points);
        } else if (PAINT_TYPE == 2 || PAINT_TYPE == 3) {
            ralsaVioPlot.addPolygon(layer, id, 4, Color.RED, 0x40FF0000, points);
        } else if (PAINT_TYPE == 4) {
            // A circle shows its centre from the first tap, and its outline only once a second
            // point exists. The radius is the GeoPoint distance in metres between the two points.
            ralsaVioPlot.addPoints(layer, id, "", points.get(0).getLatitude(), points.get(0).getLongitude());
            if (points.size() == 2) {
                ralsaVioPlot.addCircle(layer, id, points.get(0), points.get(0).distanceToAsDouble(points.get(1)),
                        4, Color.RED, 0x40FF0000);
            }
        } else if (PAINT_TYPE == 5) {
            String text = etQb.getText().toString();
            // With an empty text box the map shows the placeholder 文本, while the raw, possibly
            // empty, text is passed as well.
            ralsaVioPlot.addText(layer, this, text.isEmpty() ? "文本" : text, points.get(0), id, text, "", false, 0, null);
        }
        mapView.invalidate();
    }

    private void finishMark() {
        // Confirming with no mark in progress adds nothing. In every case the in-progress state,
        // points and text box are reset and the confirm bar is hidden.
        if (!finishLastDraw) {
            markList.add(lastMark);
        }
        lastMark = null;
        finishLastDraw = true;
        geoPointLists.clear();
        etQb.setText("");
        llQb.setVisibility(View.GONE);
    }

    /** 放弃尚未完成的标绘及其坐标点 */
    public void cancelLastMark() {
        // Only an unfinished layer is removed; the state is reset either way.
        if (lastMark != null && !finishLastDraw) {
            ralsaVioLayerController.removeLayer(lastMark);
        }
        lastMark = null;
        finishLastDraw = true;
        geoPointLists.clear();
        mapView.invalidate();
    }

    public void clearAllMarkLayers() {
        cancelLastMark();
        for (FolderOverlay layer : markList) {
            ralsaVioLayerController.removeLayer(layer);
        }
        mapView.invalidate();
    }

    private void measure(GeoPoint point) {
        // A new layer starts in three cases: no points are held, a bearing already has its two
        // points (a third tap begins another), or the tool is position, where every tap starts
        // one. Distance and area keep adding points to the same layer.
        if (geoPointLists.isEmpty() || (PAINT_TYPE == 8 && geoPointLists.size() == 2) || PAINT_TYPE == 9) {
            geoPointLists.clear();
            lastMeasure = ralsaVioLayerController.createLayer("测量" + (++layerCount));
            measureList.add(lastMeasure);
        }
        geoPointLists.add(point);
        lastMeasure.getItems().clear();
        String id = lastMeasure.getName();
        List<GeoPoint> points = new ArrayList<>(geoPointLists);
        String text;
        if (PAINT_TYPE == 6) {
            ralsaVioPlot.addPolyline(lastMeasure, id, Color.BLUE, 4f, points);
            double length = ralsaVioAnalysis.computeGMapLength(new ArrayList<>(points));
            // Lengths under 1000 are labelled in metres and larger ones in kilometres: 850 gives
            // 850.0米, 1234.5 gives 1.23公里.
            text = length >= 1000 ? String.format("%.2f公里", length / 1000) : String.format("%.1f米", length);
        } else if (PAINT_TYPE == 7) {
            ralsaVioPlot.addPolygon(lastMeasure, id, 4, Color.BLUE, 0x400000FF, points);
            // Half the absolute value of gettArea is shown, switching units at 1,000,000:
            // 2,500,000 gives 2.50平方公里.
            double area = Math.abs(ralsaVioAnalysis.gettArea(points)) / 2;
            text = area >= 1000000 ? String.format("%.2f平方公里", area / 1000000) : String.format("%.1f平方米", area);
        } else if (PAINT_TYPE == 8) {
            ralsaVioPlot.addPolyline(lastMeasure, id, Color.BLUE, 4f, points);
            // Bearing from the first point to the second; with only one point so far, the label
            // reads 起点.
            text = points.size() < 2 ? "起点" : String.format("%.1f°", ralsaVioAnalysis.computeGMapAngle(points.get(0), points.get(1)));
        } else {
            // Position text gives longitude first, then latitude, to six decimals.
            text = String.format("%.6f, %.6f", point.getLongitude(), point.getLatitude());
        }
        // The label sits at the latest tap, under the layer id with a p suffix.
        ralsaVioPlot.addPoints(lastMeasure, id + "p", text, null, labelPaint(), null, null, point.getLatitude(), point.getLongitude());
        mapView.invalidate();
    }

    /** 图上文字：黑色，地图浅色底上可读 */
    private static Paint labelPaint() {
        Paint label = new Paint();
        label.setColor(Color.BLACK);
        label.setTextSize(30);
        label.setTextAlign(Paint.Align.CENTER);
        return label;
    }

    public void clearAllMeasureLayers() {
        for (FolderOverlay layer : measureList) {
            ralsaVioLayerController.removeLayer(layer);
        }
        // Emptying geoPointLists makes the next measuring tap start a fresh layer.
        measureList.clear();
        geoPointLists.clear();
        mapView.invalidate();
    }

    /************************************ 地点搜索 ************************************/

    private void request(String path, StringCallback callback) {
        // Every GET goes to GlobalConstants.URL_INTERFACE plus the path, with a 30 s (30 × 1000
        // ms) connect timeout.
        OkHttpUtils.get().url(GlobalConstants.URL_INTERFACE + path).build().connTimeOut(30 * 1000).execute(callback);
    }

    /**
     * Shared failure handling: any failed request shows 网络请求失败. Subclasses supply onResponse and
     * may extend onError, as showFlightDetail does.
     */
    private abstract class Reply extends StringCallback {
        @Override
        public void onError(Call call, Exception e, int id) {
            ToastUtils.toast(MainActivity.this, "网络请求失败");
        }
    }

    private static String encode(String key) {
        try {
            // Java platforms must support UTF-8, so the checked exception cannot occur and is
            // rethrown unchecked. Form encoding turns a space into +, e.g. "a b" becomes a+b.
            return URLEncoder.encode(key, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private void showHistory() {
        List<String> history = new ArrayList<>();
        // Reads the saved keys newest first (id desc); try-with-resources closes the cursor even
        // if reading fails.
        try (Cursor cursor = poiHelper.getReadableDatabase().query("records", new String[]{"name"},
                null, null, null, null, "id desc")) {
            while (cursor.moveToNext()) {
                history.add(cursor.getString(0));
            }
        }
        rcvPoi.setAdapter(new PoiAdapter(this, history, null, false, isAq));
    }

    public void startSearchAndShowResult(String key, boolean isResult) {
        // An empty key shows the history instead of sending a request.
        if (key.isEmpty()) {
            showHistory();
            return;
        }
        request("poi?key=" + encode(key), new Reply() {
            @Override
            public void onResponse(String response, int id) {
                PoiInfo poiInfo = new Gson().fromJson(response, PoiInfo.class);
                rcvPoi.setAdapter(new PoiAdapter(MainActivity.this, null, poiInfo.getItems(), isResult, isAq));
            }
        });
    }

    public void insertPoiKey(String key) {
        ContentValues values = new ContentValues();
        values.put("name", key);
        SQLiteDatabase db = poiHelper.getWritableDatabase();
        // Deleting before inserting keeps one row per key, so repeating a search does not
        // duplicate its history entry.
        db.delete("records", "name = ?", new String[]{key});
        db.insert("records", null, values);
    }

    public void deletePoiKey(String key) {
        poiHelper.getWritableDatabase().delete("records", "name = ?", new String[]{key});
    }

    public void setIvSs(String text) {
        // The two icons are opposites: empty text shows the search icon, and any text shows the
        // delete icon instead.
        ivSs.setVisibility(text.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void setIvDelete(String text) {
        ivDelete.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void addPoiPoint(double latitude, double longitude) {
        // Only one search marker is kept. Its title is the current key text, and the map animates
        // to it.
        poiLayer.getItems().clear();
        ralsaVioPlot.addMarker(poiLayer, this, 0, latitude, longitude, etKey.getText().toString(), "");
        mapView.getController().animateTo(new GeoPoint(latitude, longitude));
        mapView.invalidate();
    }

    public void sousuoReset() {
        isShowPoi = false;
        llPoi.setVisibility(View.GONE);
        etKey.setText("");
        rcvPoi.setAdapter(null);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etKey.getWindowToken(), 0);
    }

    /** 搜索地点并全部显示在地图上 */
    public void sousuoPoi(String key) {
        request("poi?key=" + encode(key), new Reply() {
            @Override
            public void onResponse(String response, int id) {
                // Every result becomes a marker, replacing the earlier ones. The map then moves to
                // the centre of all points, or, when nothing came back, a toast names the key.
                List<PoiInfo.ItemsBean> items = new Gson().fromJson(response, PoiInfo.class).getItems();
                poiLayer.getItems().clear();
                List<GeoPoint> points = new ArrayList<>();
                for (PoiInfo.ItemsBean item : items) {
                    ralsaVioPlot.addMarker(poiLayer, MainActivity.this, 0, item.getLatitude(), item.getLongitude(), item.getName(), "");
                    points.add(new GeoPoint(item.getLatitude(), item.getLongitude()));
                }
                if (points.isEmpty()) {
                    ToastUtils.toast(MainActivity.this, "未找到：" + key);
                } else {
                    mapView.getController().animateTo(ralsaVioAnalysis.getCenterPoint(points));
                }
                mapView.invalidate();
            }
        });
    }

    /************************************ 空气质量 ************************************/

    public void requestAirQuality() {
        request("airquality", new Reply() {
            @Override
            public void onResponse(String response, int id) {
                // A reply that arrives after air quality mode was left is dropped.
                if (!isAq) {
                    return;
                }
                // The reply maps a station id to a row: name, latitude, longitude, index. The
                // index must parse as an int; it sets the dot colour and follows the name in the
                // label.
                HashMap<Integer, ArrayList<String>> stations = new Gson().fromJson(response, new MainActivityTypeToken().getType());
                aqLayer.getItems().clear();
                for (Map.Entry<Integer, ArrayList<String>> entry : stations.entrySet()) {
                    ArrayList<String> row = entry.getValue();
                    int index = Integer.parseInt(row.get(3));
                    Paint pointPaint = new Paint();
                    pointPaint.setStyle(Paint.Style.FILL);
                    pointPaint.setColor(aqColor(index));
                    ralsaVioPlot.addPoints(aqLayer, "aq" + entry.getKey(), row.get(0) + " " + index, pointPaint, labelPaint(), null, null,
                            Double.parseDouble(row.get(1)), Double.parseDouble(row.get(2)));
                }
                mapView.invalidate();
            }
        });
    }

    /** 按空气质量指数分级着色，与图例 ivQz 一致 */
    static int aqColor(int index) {
        // Limits are inclusive and checked in order: 100 gives colors[1], 120 passes 50 and 100
        // and gives colors[2], and anything above 300 gets the fallback colour.
        int[] limits = {50, 100, 150, 200, 300};
        int[] colors = {0xFF00E400, 0xFFFFFF00, 0xFFFF7E00, 0xFFFF0000, 0xFF99004C};
        for (int i = 0; i < limits.length; i++) {
            if (index <= limits[i]) {
                return colors[i];
            }
        }
        return 0xFF7E0023;
    }

    /************************************ 航班 ************************************/

    public void autoRequestFlight() {
        // Removing first keeps a single refresh pending when this is called repeatedly; the first
        // refresh comes after 10 s, not at once.
        flightHandler.removeCallbacks(flightTask);
        flightHandler.postDelayed(flightTask, FLIGHT_REFRESH_MS);
    }

    public void requestFlightInfo() {
        BoundingBox box = mapView.getBoundingBox();
        // Only flights inside the visible box are requested, given as south,west,north,east, so
        // each refresh follows the current view.
        request("flights?bounds=" + box.getLatSouth() + "," + box.getLonWest() + "," + box.getLatNorth() + "," + box.getLonEast(), new Reply() {
            @Override
            public void onResponse(String response, int id) {
                // The reply is dropped if flight mode was left or flights were hidden while
                // waiting.
                if (!isHb || !isShowFlight) {
                    return;
                }
                flightInfo.setHashMap(new Gson().fromJson(response, new MainActivityTypeToken().getType()));
                // The layer is emptied and every flight is redrawn from the new reply.
                flightLayer.getItems().clear();
                for (Map.Entry<Integer, ArrayList<String>> entry : flightInfo.getHashMap().entrySet()) {
                    addFlight(entry.getKey(), entry.getValue());
                }
                mapView.invalidate();
            }
        });
    }

    /** row: 航班号、纬度、经度、航向、速度 */
    private void addFlight(int flightId, ArrayList<String> row) {
        HbInfo hbInfo = new HbInfo();
        hbInfo.setaNum(row.get(0));
        hbInfo.setLat(Double.parseDouble(row.get(1)));
        hbInfo.setLon(Double.parseDouble(row.get(2)));
        hbInfo.setAngle(Double.parseDouble(row.get(3)));
        hbInfo.setVel(Double.parseDouble(row.get(4)));
        // Each row value must parse as a double. The plane icon is rotated by the heading cut to
        // an int. A tap opens this flight's detail with the values from this refresh; a long press
        // is left unhandled.
        ralsaVioPlot.addPlot(flightLayer, this, R.drawable.hb_plane, hbInfo.getLat(), hbInfo.getLon(),
                String.valueOf(flightId), hbInfo.getaNum(), "", true, 0,
                new ItemizedIconOverlay.OnItemGestureListener<OverlayItem>() {
                    @Override
                    public boolean onItemSingleTapUp(int index, OverlayItem item) {
                        showFlightDetail(flightId, hbInfo);
                        return true;
                    }

                    @Override
                    public boolean onItemLongPress(int index, OverlayItem item) {
                        return false;
                    }
                }).rotaingMarker((int) hbInfo.getAngle());
    }

    private void showFlightDetail(int flightId, HbInfo hbInfo) {
        // While isHxRequested is set, further taps are ignored; only onError clears it here.
        if (isHxRequested) {
            return;
        }
        isHxRequested = true;
        request("flight?id=" + flightId, new Reply() {
            @Override
            public void onResponse(String response, int id) {
                HbDetailInfo2 detail = new Gson().fromJson(response, HbDetailInfo2.class);
                // The detail pops up at the bottom. The previous route is then removed and a new
                // one drawn through the origin airport, the current position and the destination
                // airport.
                new PopHbDetail(MainActivity.this, hbInfo, detail)
                        .showAtLocation(layoutMain, Gravity.BOTTOM, 0, 0);
                hideHx();
                ralsaVioPlot.addPolyline(hxLayer, "hx", 0xFF1E88E5, 4f, new ArrayList<>(Arrays.asList(
                        new GeoPoint(detail.getAporgla(), detail.getAporglo()),
                        new GeoPoint(hbInfo.getLat(), hbInfo.getLon()),
                        new GeoPoint(detail.getApdstla(), detail.getApdstlo()))));
                mapView.invalidate();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // super shows the failure toast; clearing the flag lets a later tap try again.
                isHxRequested = false;
            }
        });
    }

    public void hideHx() {
        hxLayer.getItems().clear();
        mapView.invalidate();
    }

    public void requestAirport() {
        request("airports", new Reply() {
            @Override
            public void onResponse(String response, int id) {
                // Airports are drawn only if flight mode is still on and airports are enabled when
                // the reply arrives; their ids are airport plus the airport's id.
                if (!isHb || !isShowAirport) {
                    return;
                }
                airportLayer.getItems().clear();
                for (AirPortInfo.DataBean airport : new Gson().fromJson(response, AirPortInfo.class).getData()) {
                    ralsaVioPlot.addPlot(airportLayer, MainActivity.this, R.drawable.airport, airport.getAptlat(), airport.getAptlon(),
                            "airport" + airport.getId(), airport.getAptcname(), airport.getAptname(), false, 0);
                }
                mapView.invalidate();
            }
        });
    }

    /** 按航班号搜索，地图移到找到的航班 */
    private void searchFlight(String key) {
        request("search?key=" + encode(key), new Reply() {
            @Override
            public void onResponse(String response, int id) {
                // Works in two steps: search by key and take the first match's fid, then fetch
                // that flight's detail to centre the map on its position and reload flights for
                // the new view.
                List<HbSerachInfo.FlightsBean> flights = new Gson().fromJson(response, HbSerachInfo.class).getFlights();
                // A null or empty result shows a toast with the key and stops.
                if (flights == null || flights.isEmpty()) {
                    ToastUtils.toast(MainActivity.this, "未找到航班：" + key);
                    return;
                }
                request("flight?id=" + flights.get(0).getFid(), new Reply() {
                    @Override
                    public void onResponse(String response, int id) {
                        HbDetailInfo2 detail = new Gson().fromJson(response, HbDetailInfo2.class);
                        mapView.getController().setCenter(new GeoPoint(detail.getLa(), detail.getLo()));
                        requestFlightInfo();
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The Handler is tied to the main looper, not to the activity, so the pending refresh is
        // removed before destruction.
        flightHandler.removeCallbacks(flightTask);
        super.onDestroy();
    }
}
