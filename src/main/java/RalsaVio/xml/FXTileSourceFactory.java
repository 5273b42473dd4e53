/*
 * Builds a fixed set of osmdroid online tile sources. Each source is an anonymous subclass whose
 * getTileURLString turns a packed tile index into a request URL. All fields are assigned once in
 * the static initializer, so every source exists as soon as the class loads. Extending
 * TileSourceFactory lets these constants be reached through the same class as the library's
 * built-in sources. Each override unpacks zoom, x and y with MapTileIndex and places them in the
 * layout its server expects: query parameters, a z/x/y path, or WMTS TileMatrix, TileRow and
 * TileCol keys. Only the TMS source flips the row, and four of the sources log each URL they
 * build.
 */
package RalsaVio.xml;

import android.util.Log;

import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase;
import org.osmdroid.tileprovider.tilesource.TMSOnlineTileSourceBase;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.tileprovider.tilesource.XYTileSource;
import org.osmdroid.util.MapTileIndex;

public class FXTileSourceFactory extends TileSourceFactory {
    /**
     * Holds no instance state; every source is a static constant.
     */
    public FXTileSourceFactory() {
    }

    /**
     * The five Google* sources share one host list and one query layout, and differ only in the
     * lyrs value and their maximum zoom.
     */
    public static final OnlineTileSourceBase GoogleHybrid;
    public static final OnlineTileSourceBase GoogleSat;
    public static final OnlineTileSourceBase GoogleRoads;
    public static final OnlineTileSourceBase GoogleTerrain;
    public static final OnlineTileSourceBase GoogleTerrainHybrid;


    public static final OnlineTileSourceBase AutoNaviVector;
    public static final OnlineTileSourceBase baiduTileSource;
    public static final TMSOnlineTileSourceBase tmsOnlineTileSourceBase;
    /**
     * This is assigned in textual order before the static block runs, so it must stay above that
     * block. If it were moved below, the TMS constructor would receive null here.
     */
    private static String tmsEncoding = ".jpeg";
    public static final OnlineTileSourceBase wmtsImgTileSource;
    public static final OnlineTileSourceBase wmtsSource;
    public static final OnlineTileSourceBase tifSource;
    public static final OnlineTileSourceBase openStreetMap;
    public static final OnlineTileSourceBase mapBox;
    public static final OnlineTileSourceBase mapBoxOutdoor;
    public static final OnlineTileSourceBase thunderforest;

    static {

        // The arguments are the name, a zoom range of 0 to 19, 512-pixel tiles, the .png ending
        // and four mirror hosts; getBaseUrl chooses among these hosts on each call.
        GoogleHybrid = new XYTileSource("Google-Hybrid", 0, 19, 512, ".png", new String[]{"http://mt0.google.cn", "http://mt1.google.cn", "http://mt2.google.cn", "http://mt3.google.cn"}) {
            @Override
            public String getTileURLString(long pMapTileIndex) {
                Log.d("url", this.getBaseUrl()  + "/vt/lyrs=" + "y" + "&scale=" + 2 + "&hl=" + "zh-CN" + "&gl=" + "CN" + "&src=" + "app" + "&x=" + MapTileIndex.getX(pMapTileIndex) + "&y=" + MapTileIndex.getY(pMapTileIndex) + "&z=" + MapTileIndex.getZoom(pMapTileIndex));
                // Example: zoom 5, x 26, y 12 gives the chosen host plus the fixed query, ending
                // &x=26&y=12&z=5.
                return this.getBaseUrl()  + "/vt/lyrs=" + "y" + "&scale=" + 2 + "&hl=" + "zh-CN" + "&gl=" + "CN" + "&src=" + "app" + "&x=" + MapTileIndex.getX(pMapTileIndex) + "&y=" + MapTileIndex.getY(pMapTileIndex) + "&z=" + MapTileIndex.getZoom(pMapTileIndex);

            }
        };


        GoogleSat = new XYTileSource("Google-Sat", 0, 19, 512, ".png", new String[]{"http://mt0.google.cn", "http://mt1.google.cn", "http://mt2.google.cn", "http://mt3.google.cn"}) {
            @Override
            public String getTileURLString(long pMapTileIndex) {

                // Same layout as GoogleHybrid with a different lyrs value; its zoom ceiling is
                // also 19.
                return this.getBaseUrl()  + "/vt/lyrs=" + "s" + "&scale=" + 2 + "&hl=" + "zh-CN" + "&gl=" + "CN" + "&src=app"  + "&x=" + MapTileIndex.getX(pMapTileIndex) + "&y=" + MapTileIndex.getY(pMapTileIndex) + "&z=" + MapTileIndex.getZoom(pMapTileIndex) ;

            }
        };

        // Same layout with its own lyrs value, capped at zoom 18.
        GoogleRoads = new XYTileSource("Google-Roads", 0, 18, 512, ".png", new String[]{"http://mt0.google.cn", "http://mt1.google.cn", "http://mt2.google.cn", "http://mt3.google.cn"}) {
            @Override
            public String getTileURLString(long pMapTileIndex) {
                return this.getBaseUrl()  + "/vt/lyrs=" + "m" + "&scale=" + 2 + "&hl=" + "zh-CN" + "&gl=" + "CN" + "&src=" + "app" + "&x=" + MapTileIndex.getX(pMapTileIndex) + "&y=" + MapTileIndex.getY(pMapTileIndex) + "&z=" + MapTileIndex.getZoom(pMapTileIndex);

            }
        };

        // Same layout with its own lyrs value, capped at zoom 16, the lowest of the Google*
        // sources.
        GoogleTerrain = new XYTileSource("Google-Terrain", 0, 16, 512, ".png", new String[]{"http://mt0.google.cn", "http://mt1.google.cn", "http://mt2.google.cn", "http://mt3.google.cn"}) {
            @Override
            public String getTileURLString(long pMapTileIndex) {
                return this.getBaseUrl()  + "/vt/lyrs=" + "t" + "&scale=" + 2 + "&hl=" + "zh-CN" + "&gl=" + "CN" + "&src=" + "app" + "&x=" + MapTileIndex.getX(pMapTileIndex) + "&y=" + MapTileIndex.getY(pMapTileIndex) + "&z=" + MapTileIndex.getZoom(pMapTileIndex);

            }
        };
        // Same layout with its own lyrs value, capped at zoom 18.
        GoogleTerrainHybrid = new XYTileSource("Google-Terrain-Hybrid", 0, 18, 512, ".png", new String[]{"http://mt0.google.cn", "http://mt1.google.cn", "http://mt2.google.cn", "http://mt3.google.cn"}) {
            @Override
            public String getTileURLString(long pMapTileIndex) {
                return this.getBaseUrl()  + "/vt/lyrs=" + "p" + "&scale=" + 2 + "&hl=" + "zh-CN" + "&gl=" + "CN" + "&src=" + "app" + "&x=" + MapTileIndex.getX(pMapTileIndex) + "&y=" + MapTileIndex.getY(pMapTileIndex) + "&z=" + MapTileIndex.getZoom(pMapTileIndex);

            }
        };



        // The single base URL already carries the whole fixed query, so the override only appends
        // x, y and z with '&'. Its tiles are declared as 256 pixels, unlike the 512 used by every
        // other source here.
        AutoNaviVector = new XYTileSource("AutoNavi-Vector", 0, 16, 256, ".png", new String[]{"https://webrd01.is.autonavi.com/appmaptile?lang=zh_cn&size=1&scale=1&style=8"}) {
            @Override
            public String getTileURLString(long pMapTileIndex) {
                return this.getBaseUrl()  + "&x=" + MapTileIndex.getX(pMapTileIndex) + "&y=" + MapTileIndex.getY(pMapTileIndex) + "&z=" + MapTileIndex.getZoom(pMapTileIndex) ;

            }
        };

        //String aName, int aZoomMinimum, int aZoomMaximum, int aTileSizePixels, String aImageFilenameEnding, String[] aBaseUrl
        baiduTileSource =  new  XYTileSource("baidu", 0, 16, 512, ".png", new String[]{"http://online4.map.bdimg.com/tile/?qt=vtile"}) {
            // As with AutoNaviVector, the base URL already ends in a query, so the coordinates are
            // appended with '&', and two fixed parameters, styles and udt, follow z.
            @Override
            public String getTileURLString(long pMapTileIndex) {
                return this.getBaseUrl()  + "&x=" + MapTileIndex.getX(pMapTileIndex) + "&y=" + MapTileIndex.getY(pMapTileIndex) + "&z=" + MapTileIndex.getZoom(pMapTileIndex) + "&styles=ph&udt=20150518";

            }
        };

        // The single host means the logged URL always matches the returned one. The base URL ends
        // in '/', so the zoom follows it directly.
        tmsOnlineTileSourceBase =  new  TMSOnlineTileSourceBase("readymap", 0, 18, 512, tmsEncoding, new String[]{"http://203.0.113.10:8080/FreeServer/gwc/service/tms/1.0.0/android-test@EPSG%3A900913@jpeg/"}) {
            @Override
            public String getTileURLString(long pMapTileIndex) {
                // TMS counts rows from the bottom, so flip the y index
                int y = ((1 << MapTileIndex.getZoom(pMapTileIndex)) - MapTileIndex.getY(pMapTileIndex)) - 1;

                // Example: zoom 3, x 4 and index row 2 give y = 8 - 2 - 1 = 5, so the path is the
                // base URL followed by 3/4/5.jpeg. The same tmsEncoding supplies both the
                // constructor's ending and the URL suffix.
                String url = this.getBaseUrl() + MapTileIndex.getZoom(pMapTileIndex) + '/' + MapTileIndex.getX(pMapTileIndex) + '/' + y + tmsEncoding;
                Log.e("tiles...",url);
                return this.getBaseUrl() + MapTileIndex.getZoom(pMapTileIndex) + '/' + MapTileIndex.getX(pMapTileIndex) + '/' + y + tmsEncoding;

            }
        };

        wmtsImgTileSource = new  XYTileSource("wmtsImg", 0, 16, 512, ".png", new String[]{"http://t0.wmts.gov.cn/img_w/wmts?SERVICE=WMTS&REQUEST=GetTile&VERSION=1.0.0&LAYER=img&STYLE=default&TILEMATRIXSET=w&FORMAT=tiles"}) {
            @Override
            public String getTileURLString(long pMapTileIndex) {
                MapTileIndex.getZoom(pMapTileIndex);
                MapTileIndex.getY(pMapTileIndex);
                MapTileIndex.getZoom(pMapTileIndex);
                MapTileIndex.getX(pMapTileIndex);
                // Zoom goes to TILEMATRIX, y to TILEROW and x to TILECOL with no flip, because
                // WMTS rows count from the top like the osmdroid index. The tk parameter carries
                // an access key.
                return this.getBaseUrl()  + "&TILEMATRIX=" + MapTileIndex.getZoom(pMapTileIndex) + "&TILEROW=" + MapTileIndex.getY(pMapTileIndex) + "&TILECOL=" + MapTileIndex.getX(pMapTileIndex) + "&tk=YOUR_TIANDITU_TOKEN";

            }
        };

        wmtsSource = new  XYTileSource("wmts", 0, 16, 512, ".png", new String[]{"http://www.maps.example/server/htc/service/wmts?"}) {
            @Override
            public String getTileURLString(long pMapTileIndex) {
                MapTileIndex.getZoom(pMapTileIndex);
                MapTileIndex.getY(pMapTileIndex);
                int zoom = MapTileIndex.getZoom(pMapTileIndex);
                int tiley = MapTileIndex.getY(pMapTileIndex);
                int tilex = MapTileIndex.getX(pMapTileIndex);


                // TileMatrix is the matrix-set name followed by the zoom, so zoom 7 gives
                // TileMatrix=EPSG:900913:7. Column and row pass through unflipped.
                String url = this.getBaseUrl()+"&TileCol="+tilex+"&TileRow="+tiley+"&TileMatrix=EPSG:900913:"+zoom
                        +"&TileMatrixSet=EPSG:900913&format=image/jpeg&layer=world&request=GetTile&style=&transparent=0&version=1.0.0";
                Log.e("tiles...","getTileURLString: "+url);
                return url;
            }
        };

        tifSource = new  XYTileSource("tif", 0, 16, 512, ".png", new String[]{"http://203.0.113.10:8080/FreeServer/gwc/service/wmts?"}) {
            @Override
            public String getTileURLString(long pMapTileIndex) {
                MapTileIndex.getZoom(pMapTileIndex);
                MapTileIndex.getY(pMapTileIndex);
                int zoom = MapTileIndex.getZoom(pMapTileIndex);
                int tiley = MapTileIndex.getY(pMapTileIndex);
                int tilex = MapTileIndex.getX(pMapTileIndex);


                // The base URL ends in '?', so the layer parameter follows directly. The same
                // zoom, x and y are named within the EPSG:4326 matrix set, so zoom 7 gives
                // TileMatrix=EPSG:4326:7.
                String url = this.getBaseUrl()+"layer=HG-Global-BJ-TW-XA&style=&tilematrixset=EPSG:4326&Service=WMTS&Request=GetTile&Version=1.0.0&Format=image/png&TileMatrix=EPSG:4326:"
                        +zoom+"&TileCol="+tilex+"&TileRow="+tiley;
                Log.e("tiles...","getTileURLString: "+url);
                return url;

            }
        };

        // The host list is bare hosts, so the override adds the leading '/' itself.
        // mImageFilenameEnding is the .png passed here, so zoom 2, x 1, y 3 gives host/2/1/3.png.
        openStreetMap = new XYTileSource("OpenStreetMap", 0, 18, 512, ".png", new String[]{"http://a.tile.openstreetmap.org", "http://b.tile.openstreetmap.org", "http://c.tile.openstreetmap.org"}) {
            @Override
            public String getTileURLString(long pMapTileIndex) {
                //http://a.tile.openstreetmap.org/21/416105/817884.png
                return this.getBaseUrl()+ '/'+MapTileIndex.getZoom(pMapTileIndex)+'/'+MapTileIndex.getX(pMapTileIndex)+'/'+MapTileIndex.getY(pMapTileIndex)+this.mImageFilenameEnding;
            }
        };



        // Unlike AutoNaviVector, these base URLs are bare hosts and the fixed appmaptile query is
        // added in the override. Entries in this list must therefore carry no trailing path or
        // slash.
        mapBox = new XYTileSource("mapbox", 0, 18, 512, ".png", new String[]{"http://webrd0.is.autonavi.com","http://webrd1.is.autonavi.com","http://webrd2.is.autonavi.com","http://webrd3.is.autonavi.com","http://webrd4.is.autonavi.com"}) {
            @Override
            public String getTileURLString(long pMapTileIndex) {
                int x = MapTileIndex.getX(pMapTileIndex);
                int y =  MapTileIndex.getY(pMapTileIndex);
                int zoom =  MapTileIndex.getZoom(pMapTileIndex);
                // The coordinates go in as x, y and z query parameters, as for AutoNaviVector.
                return this.getBaseUrl()+"/appmaptile?lang=zh_cn&size=1&scale=1&style=7"+"&x="+x+"&y="+y+"&z="+zoom;
            }
        };



        mapBoxOutdoor = new XYTileSource("mapBoxOutdoor", 0, 18, 512, ".png", new String[]{"http://a.tiles.mapbox.com/v4/mapbox.outdoors","http://b.tiles.mapbox.com/v4/mapbox.outdoors","http://c.tiles.mapbox.com/v4/mapbox.outdoors","http://d.tiles.mapbox.com/v4/mapbox.outdoors"}) {
            // Builds a z/x/y path ending in .png, as openStreetMap does, with the access token
            // added as a query string after the file ending.
            @Override
            public String getTileURLString(long pMapTileIndex) {
                //http://a.tiles.mapbox.com/v4/mapbox.world-glass/1/0/0.png?access_token=xxxx
                return this.getBaseUrl() + '/' + MapTileIndex.getZoom(pMapTileIndex) + '/' + MapTileIndex.getX(pMapTileIndex) + '/' + MapTileIndex.getY(pMapTileIndex) + this.mImageFilenameEnding + "?access_token=YOUR_MAPBOX_ACCESS_TOKEN";

            }
        };



        // Builds the same z/x/y.png path as mapBoxOutdoor, but the key goes in an apikey query
        // parameter instead.
        thunderforest = new XYTileSource("Thunderforest", 0, 18, 512, ".png", new String[]{"http://a.tile.thunderforest.com/transport-dark","http://b.tile.thunderforest.com/transport-dark","http://c.tile.thunderforest.com/transport-dark"}) {
            @Override
            public String getTileURLString(long pMapTileIndex) {
                //http://a.tile.thunderforest.com/transport-dark/16/54037/35635.png?apikey=xxxx
                return this.getBaseUrl()  + '/' + MapTileIndex.getZoom(pMapTileIndex) + '/' + MapTileIndex.getX(pMapTileIndex) + '/' + MapTileIndex.getY(pMapTileIndex) + this.mImageFilenameEnding + "?apikey=YOUR_THUNDERFOREST_API_KEY";

            }
        };

    }



}
