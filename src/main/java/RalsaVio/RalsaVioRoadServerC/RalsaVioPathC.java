/*
 * Holds one planned route as Gson fills it: a length string, a road count and a list of road
 * segments, each with its own point list. Its methods turn those segments into osmdroid GeoPoints,
 * taking latitude from wd and longitude from jd. The points feed the drawn line, the start and end
 * markers and the per-road step hints. Every method skips null segments, null point lists and null
 * points rather than failing, and returns null when nothing usable remains. RdNum and Length are
 * stored as received and never checked against Roads.
 */
package RalsaVio.RalsaVioRoadServerC;

import RalsaVio.plot.FXPolyline;

import java.util.ArrayList;
import java.util.List;

import org.osmdroid.util.GeoPoint;

public class RalsaVioPathC {

    private String Length;
    private int RdNum;
    private List<RalsaVioRoadBeanC> Roads;

    public int getRdNum() {
        return RdNum;
    }

    public void setRdNum(int rdNum) {
        RdNum = rdNum;
    }

    public String getLength() {
        return Length;
    }

    public void setLength(String length) {
        Length = length;
    }

    public List<RalsaVioRoadBeanC> getRoads() {
        return Roads;
    }

    public void setRoads(List<RalsaVioRoadBeanC> roads) {
        Roads = roads;
    }

    public FXPolyline getGPolyLine(){
        // Joins the points of all segments, in order, into a single line; a line needs at least
        // two points, so a route with only one usable point gives null.
        if (Roads == null || Roads.size() == 0) return null;
        List<GeoPoint> points = new ArrayList<>();

        for (RalsaVioRoadBeanC item:Roads){
            if (item == null || item.getPoints() == null) continue;
            for (RalsaVioRoadPointC point: item.getPoints()){
                if (point != null) points.add(new GeoPoint(point.getWd(), point.getJd()));
            }
        }

        if (points.size() > 1){
            FXPolyline polyline = new FXPolyline();
            polyline.setPoints(points);
            return polyline;
        }
        return null;
    }

    /**
     * Keeps one list per segment; a segment whose points are all null still adds an empty list, so
     * the result can hold empty entries.
     */
    public List<List<GeoPoint>> getArrayPoints(){
        if (Roads == null) return null;
        List<List<GeoPoint>> pointList = new ArrayList<>();

        for (RalsaVioRoadBeanC item:Roads){
            if (item == null || item.getPoints() == null) continue;
            List<GeoPoint> points = new ArrayList<>();
            for (RalsaVioRoadPointC point: item.getPoints()){
                if (point != null) points.add(new GeoPoint(point.getWd(), point.getJd()));
            }
            pointList.add(points);
        }
        // Null only when no segment had a point list at all.
        if (pointList.size() == 0) return null;
        return pointList;
    }

    //获取起点
    public GeoPoint getStart(){
        if (Roads == null) return null;
        for (RalsaVioRoadBeanC item:Roads){
            if (item == null || item.getPoints() == null) continue;
            for (RalsaVioRoadPointC point: item.getPoints()){
                // Takes the first non-null point of the first segment that has one; getEnd below
                // mirrors this scan from the last segment backwards.
                if (point != null) return new GeoPoint(point.getWd(), point.getJd());
            }
        }
        return null;
    }

    //获取终点
    public GeoPoint getEnd(){
        if (Roads != null) {
            for (int i = Roads.size()-1; i>=0; i--) {
                if (Roads.get(i) == null || Roads.get(i).getPoints() == null) continue;
                for (int j=Roads.get(i).getPoints().size()-1; j>=0; j--){
                    if (Roads.get(i).getPoints().get(j) != null) return new GeoPoint(Roads.get(i).getPoints().get(j).getWd(),
                            Roads.get(i).getPoints().get(j).getJd());
                }
            }
        }
        return null;
    }

    public int getStepCount(){
       if (Roads != null){
           // Counts every entry of Roads, null ones included, so indices line up with getStep and
           // getAllSteps.
           return Roads.size();
       }
       return 0;
    }

    public RalsaVioStep getStep(int index){
        if (index >= 0 && Roads != null && Roads.size() > index && Roads.get(index) != null && Roads.get(index).getPoints() != null) {
            for (RalsaVioRoadPointC point:Roads.get(index).getPoints()){
                if (point != null) {
                    RalsaVioStep mStep = new RalsaVioStep();
                    mStep.setRoadName(Roads.get(index).getRoadName());
                    mStep.setGeoPoint(new GeoPoint(point.getWd(), point.getJd()));
                    return mStep;
                }
            }
        }
        return null;
    }

    //获取路径规划指示
    public List<RalsaVioStep> getAllSteps(){
        if (Roads == null) return null;
        List<RalsaVioStep> mSteps = new ArrayList<>();
        for (RalsaVioRoadBeanC item:Roads){
            if (item == null || item.getPoints() == null) {
                // Null placeholders keep the result aligned with Roads, so its size always equals
                // Roads.size(). For example, segments A(p1,p2), null and C([null]) give
                // [step(A,p1), null, null].
                mSteps.add(null);
                continue;
            }
            boolean hasPoint = false;
            for (RalsaVioRoadPointC point: item.getPoints()){
                if (point != null) {
                    RalsaVioStep mStep = new RalsaVioStep();
                    mStep.setRoadName(item.getRoadName());
                    mStep.setGeoPoint(new GeoPoint(point.getWd(), point.getJd()));
                    mSteps.add(mStep);
                    hasPoint = true;
                    break;
                }
            }
            if (!hasPoint) {
                mSteps.add(null);
            }
        }
        // Reached only when Roads is empty.
        if (mSteps.size() == 0) return null;
        return mSteps;
    }
}
