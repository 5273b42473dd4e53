/*
 * Plain Gson-filled record for one road segment: a name, a point count and the point list.
 * PointNum is kept as received and is never compared with the size of Points.
 */
package RalsaVio.RalsaVioRoadServerC;

import java.util.List;

public class RalsaVioRoadBeanC {

    private int PointNum;
    private String RoadName;
    private List<RalsaVioRoadPointC> Points;

    public String getRoadName() {
        return RoadName;
    }

    public void setRoadName(String RoadName) {
        this.RoadName = RoadName;
    }

    public int getPointNum() {
        return PointNum;
    }

    public void setPointNum(int PointNum) {
        this.PointNum = PointNum;
    }

    public List<RalsaVioRoadPointC> getPoints() {
        return Points;
    }

    public void setPoints(List<RalsaVioRoadPointC> Points) {
        this.Points = Points;
    }

}
