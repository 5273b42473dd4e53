package RalsaVio.RalsaVioAnalyzeServer;

/**
 * One buffer result of a RalsaVioDianDianParse reply (keys 5, 6 and 7).
 * No caller reads its members, so Gson skips the reply's keys.
 */
public class RalsaVioHuanChongBean {
}
