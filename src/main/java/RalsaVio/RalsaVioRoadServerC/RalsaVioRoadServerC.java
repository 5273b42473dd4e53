package RalsaVio.RalsaVioRoadServerC;

import org.osmdroid.util.GeoPoint;

public class RalsaVioRoadServerC {

    /**
     * 路径规划
     * @param mStartPoint 起点
     * @param mEndPoint 终点
     */
    public void calcRoad(GeoPoint mStartPoint, GeoPoint mEndPoint, String url, final RalsaVioRoadParserC.IHttpCallBack callback){
        // Passes each point on as latitude, then longitude.
        calcRoad(mStartPoint.getLatitude(),mStartPoint.getLongitude(),mEndPoint.getLatitude(),mEndPoint.getLongitude(),url,callback);
    }

    /**
     * 路径规划
     * @param mStartW 起点纬度
     * @param mStartJ 起点经度
     * @param mEndW 终点纬度
     * @param mEndJ 终点经度
     * @param url  请求路径规划的服务器
     * @param callback 返回函数
     */
    public void calcRoad( double mStartW, double mStartJ, double mEndW, double mEndJ, String url, final RalsaVioRoadParserC.IHttpCallBack callback){
        // Parameters are appended directly, so url must already end in '?' or '&'. Each point is
        // sent longitude first: start (34.22, 108.86) becomes StartPoint=108.86,34.22.
        StringBuffer mUrl = new StringBuffer();
        mUrl.append(url)
                .append("StartPoint=").append(mStartJ).append(",").append(mStartW)
                .append("&EndPoint=").append(mEndJ).append(",").append(mEndW);

        RalsaVioRoadParserC.getInstance().sendGet(mUrl.toString(),callback);
    }
}
