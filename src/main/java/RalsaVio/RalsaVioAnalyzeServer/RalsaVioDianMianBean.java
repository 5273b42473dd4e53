package RalsaVio.RalsaVioAnalyzeServer;

/**
 * Gson matches JSON keys to these field names, so renaming a field changes what is read.
 */
public class RalsaVioDianMianBean {

    private boolean flag;
    private AreaBean area;

    public boolean isFlag() {
        return flag;
    }

    public AreaBean getArea() {
        return area;
    }

    /**
     * The nested area object. No caller reads its members, so Gson skips its keys.
     */
    public static class AreaBean {
    }
}
