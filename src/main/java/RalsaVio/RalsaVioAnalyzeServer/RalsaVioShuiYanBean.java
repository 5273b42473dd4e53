package RalsaVio.RalsaVioAnalyzeServer;

import java.util.List;

/**
 * Gson matches JSON keys to these field names, so renaming a field changes what is read.
 */
public class RalsaVioShuiYanBean {

    private double dWaterHei;
    private double dFloodArea;
    private List<List<RegionsNotFloodBean>> regionsNotFlood;

    public double getDWaterHei() {
        return dWaterHei;
    }

    public double getDFloodArea() {
        return dFloodArea;
    }

    public List<List<RegionsNotFloodBean>> getRegionsNotFlood() {
        return regionsNotFlood;
    }

    /**
     * One point of a region left dry. No caller reads its members, so Gson skips its keys.
     */
    public static class RegionsNotFloodBean {
    }
}
