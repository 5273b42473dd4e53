/*
 * Holds the flag and point that Gson fills from same-named JSON keys when RalsaVioDianDianParse
 * parses a key 3 reply.
 */
package RalsaVio.RalsaVioAnalyzeServer;

public class RalsaVioDianDianBean {

    private boolean flag;
    private String point;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }
}
