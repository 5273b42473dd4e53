package RalsaVio.RalsaVioAnalyzeServer;

/**
 * One overlay result of a RalsaVioDianDianParse key 10 reply.
 * No caller reads its members, so Gson skips the reply's keys.
 */
public class RalsaVioDieJiaBean {
}
