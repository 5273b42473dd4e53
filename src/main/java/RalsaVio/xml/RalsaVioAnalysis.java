/*
 * Geometry helpers over osmdroid points, plus a route request. Distance, bearing and path length
 * use osmdroid GeoPoint methods, so arguments typed as IGeoPoint must really be GeoPoint
 * instances. Area is computed on a flat projection built from the static conversion factors. The
 * bounding-box getters feed getCenterPoint. calcRoad turns two points into a GET query and hands
 * it to the RalsaVioRoadParserC singleton, and the result comes back through the callback.
 */
package RalsaVio.xml;

import RalsaVio.RalsaVioRoadServerC.RalsaVioRoadParserC;

import java.util.Collections;
import java.util.List;

import org.osmdroid.api.IGeoPoint;
import org.osmdroid.util.GeoPoint;

public class RalsaVioAnalysis {
    public static final double MIN_LAT = -90;
    public static final double MAX_LAT = 90;
    public static final double MIN_LNG = -180;
    public static final double MAX_LNG = 180;

    // 角度到弧度的换算系数
    private static double radiansPerDegree = Math.PI / 180.0;
    // 弧度到角度的换算系数
    private static double degreesPerRadian = 180.0 / Math.PI;
    // 地球平均半径（单位：米）
    private static double earthRadiusMeters = 6371000;
    // 平均纬度每度距离（单位：米）
    private static double metersPerDegree = 2 * Math.PI * earthRadiusMeters / 360;

    /**
     * 获取相邻两点的直线距离(单位：米)
     *
     * @param start 点1
     * @param end 点2
     * @return 返回两点之间的直线距离
     */
    public double computeGMapDistance(IGeoPoint start, IGeoPoint end) {
        // start is cast to GeoPoint, so any other IGeoPoint implementation throws
        // ClassCastException; the result is in meters.
        return ((GeoPoint)start).distanceToAsDouble(end);
    }

    /**
     * 获取集合X最大值
     */
    public static int getMaxIntX(List lists) {
        // Raw list: elements must be mutually Comparable and the chosen one must be an Integer for
        // the cast to unbox; an empty list throws NoSuchElementException. The X and Y variants
        // behave identically.
        return (int) Collections.max(lists);
    }

    /**
     * 获取集合X最小值
     */
    public static int getMinIntX(List lists) {
        return (int) Collections.min(lists);
    }

    /**
     * 获取集合Y最大值
     */
    public static int getMaxIntY(List lists) {
        return (int) Collections.max(lists);
    }

    /**
     * 获取集合Y最小值
     */
    public static int getMinIntY(List lists) {
        return (int) Collections.min(lists);
    }

    /**
     * 计算线段长度（米）
     */
    public double computeGMapLength(List<IGeoPoint> points) {
        double length = 0.0D;
        // Sums the distances between consecutive points, so points A, B, C give d(A,B) + d(B,C);
        // with zero or one point the loop never runs and 0 is returned.
        for (int i = 0; i < points.size() - 1; i++) {
            length += ((GeoPoint)points.get(i)).distanceToAsDouble(points.get(i + 1));
        }
        return length;
    }

    /**
     * 计算两点线的角度
     *
     * @param start 点1
     * @param end 点2
     * @return 返回点1到点2的方位角
     */
    public double computeGMapAngle(IGeoPoint start, IGeoPoint end){
        return ((GeoPoint)start).bearingTo(end);
    }

    /**
     * RalsaVioAnalysis 计算多边形有向面积的两倍（鞋带公式，单位：平方米）
     *
     * @param points 多边形点集
     * @return 多边形有向面积的两倍（单位：平方米）
     */
    public double gettArea(List<GeoPoint> points){
        double area = 0;
        for(int i = 0; i < points.size(); i++){
            // The modulo wraps the last vertex back to the first, so the polygon closes without
            // the caller repeating the first point.
            int iNext = (i + 1) % points.size();
            // Each point is projected to a plane: y is latitude times meters per degree (about
            // 111195 m), and x is longitude times the same factor shrunk by cos(latitude), since
            // east-west meters narrow toward the poles.
            double x1 = points.get(i).getLongitude() * metersPerDegree * Math.cos(points.get(i).getLatitude() * radiansPerDegree);
            double y1 = points.get(i).getLatitude() * metersPerDegree;
            double x2 = points.get(iNext).getLongitude() * metersPerDegree * Math.cos(points.get(iNext).getLatitude() * radiansPerDegree);
            double y2 = points.get(iNext).getLatitude() * metersPerDegree;
            area += x1 * y2 - x2 * y1;
        }
        // Shoelace sum, positive for counterclockwise order and negative for clockwise; half its
        // absolute value is the area. A 1 m square ordered (0,0),(1,0),(1,1),(0,1) sums to 2.
        return area;
    }

    /**
     * 获取点集合的最小纬度
     */
    public double getMinLatitude(List<GeoPoint> list) {
        // An empty list returns -180; otherwise the first latitude seeds the scan.
        double minLatitude = -180;
        if (list.size() > 0) {
            minLatitude = list.get(0).getLatitude();
            for (GeoPoint geoPoint : list) {
                if (geoPoint.getLatitude() < minLatitude) {
                    minLatitude = geoPoint.getLatitude();
                }
            }
        }
        return minLatitude;
    }

    /**
     * 获取点集合的最大纬度
     */
    public double getMaxLatitude(List<GeoPoint> list) {
        // An empty list returns 180.
        double maxLatitude = 180;
        if (list.size() > 0) {
            maxLatitude = list.get(0).getLatitude();
            for (GeoPoint geoPoint : list) {
                if (geoPoint.getLatitude() > maxLatitude) {
                    maxLatitude = geoPoint.getLatitude();
                }
            }
        }
        return maxLatitude;
    }

    /**
     * 获取点集合的最小经度
     */
    public double getMinLongitude(List<GeoPoint> list) {
        double minLongitude = -180;
        if (list.size() > 0) {
            minLongitude = list.get(0).getLongitude();
            for (GeoPoint geoPoint : list) {
                if (geoPoint.getLongitude() < minLongitude) {
                    minLongitude = geoPoint.getLongitude();
                }
            }
        }
        return minLongitude;
    }

    /**
     * 获取点集合的最大经度
     */
    public double getMaxLongitude(List<GeoPoint> list) {
        // An empty list returns -180, the same default as the minimum.
        double maxLongitude = -180;
        if (list.size() > 0) {
            maxLongitude = list.get(0).getLongitude();
            for (GeoPoint geoPoint : list) {
                if (geoPoint.getLongitude() > maxLongitude) {
                    maxLongitude = geoPoint.getLongitude();
                }
            }
        }
        return maxLongitude;
    }

    /**
     * 获取点集合的中点
     */
    public GeoPoint getCenterPoint(List<GeoPoint> list) {
        // This is the middle of the bounding box, not the average of the points: latitudes 10, 11
        // and 30 give 20. An empty list yields latitude 0 and longitude -180 from the getters'
        // defaults.
        double latitude =  (getMinLatitude(list)+ getMaxLatitude(list))/2;
        double longitude = (getMinLongitude(list)+ getMaxLongitude(list))/2;
        return new GeoPoint(latitude, longitude);
    }

    /**
     * 计算路径规划
     * @param startPoint 起点
     * @param endPoint 终点
     * @param httpCallBack 回调
     */
    public void calcRoad(GeoPoint startPoint, GeoPoint endPoint, RalsaVioRoadParserC.IHttpCallBack httpCallBack) {
        calcRoad(startPoint.getLatitude(),startPoint.getLongitude(),endPoint.getLatitude(),endPoint.getLongitude(), httpCallBack);
    }

    /**
     * 计算路径规划
     * @param startPointLatitude 起点纬度
     * @param startPointLongitude 起点经度
     * @param endPointLatitude 终点纬度
     * @param endPointLongitude 终点经度
     * @param httpCallBack 回调
     */
    public void calcRoad(double startPointLatitude, double startPointLongitude, double endPointLatitude, double endPointLongitude,
                         RalsaVioRoadParserC.IHttpCallBack httpCallBack) {
        // Each point is written longitude first, then latitude: a start at latitude 30.5,
        // longitude 114.3 becomes StartPoint=114.3,30.5.
        String url = "http://203.0.113.10:8089/ComputeService/road?StartPoint="
                +startPointLongitude +","+startPointLatitude+"&EndPoint="
                +endPointLongitude+","+endPointLatitude;
        // Nothing is returned here; the outcome reaches the caller only through httpCallBack.
        RalsaVioRoadParserC.getInstance().sendGet(url, httpCallBack);
    }
}
