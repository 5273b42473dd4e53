package RalsaVio.RalsaVioQueryServer;

/**
 * One result of a key 1 place search reply array.
 * No caller reads its members, so Gson skips the reply's keys.
 */
public class RalsaVioPlaceSearchBean {
}
