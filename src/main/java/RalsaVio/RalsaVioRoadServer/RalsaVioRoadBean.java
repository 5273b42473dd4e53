package RalsaVio.RalsaVioRoadServer;

/**
 * One route entry of RalsaVioRoadParser's reply array.
 * No caller reads its members, so Gson skips the reply's keys.
 */
public class RalsaVioRoadBean {
}
