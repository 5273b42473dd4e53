/*
 * Tests the geocoding, analysis, place-search, area-search and road parsers against a local HTTP
 * server, each started by its request method and then polled with await until its getter shows the
 * parsed reply. Each parser takes a context, a URL and usually an integer key, and the tests show
 * that one key decides which getters a reply fills. Each test gets a fresh server whose last reply
 * applies to every path, so a request reuses the previous reply until reply is called again.
 * Failure cases check the toast text and that getters hand back the caller's own value when
 * nothing was parsed.
 */
package RalsaVio;

import static RalsaVio.LocalServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import RalsaVio.RalsaVioAnalyzeServer.RalsaVioBianMaParse;
import RalsaVio.RalsaVioAnalyzeServer.RalsaVioDianDianParse;
import RalsaVio.RalsaVioQueryServer.RalsaVioPlaceSearchParser;
import RalsaVio.RalsaVioQueryServer.RalsaVioRegionalPoiBean;
import RalsaVio.RalsaVioQueryServer.RalsaVioRegionalPoiParser;
import RalsaVio.RalsaVioRoadServer.RalsaVioRoadBean;
import RalsaVio.RalsaVioRoadServer.RalsaVioRoadParser;

import android.content.Context;

import java.util.LinkedList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RalsaVioParsersTest {
    /**
     * One-item reply shared by the circle request and, because the reply is not changed before it,
     * the zhou search request.
     */
    private static final String ITEMS = "{\"items\":[{\"name\":\"钟楼\",\"latitude\":34.26,\"longitude\":108.94}]}";
    /**
     * The Robolectric application context, which the parsers need for their toasts.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private LocalServer srv;

    /**
     * A new server per test keeps the status and reply set by one test from reaching the next.
     */
    @Before
    public void start() throws Exception {
        srv = new LocalServer();
    }

    @After
    public void stop() {
        srv.close();
    }

    @Test
    public void parsersFillWhatTheirCallersRead() throws Exception {
        srv.reply("{\"latitude\":34.2,\"longitude\":108.9}");
        RalsaVioBianMaParse bianMa = new RalsaVioBianMaParse(context, srv.url("/bianma"), 11);
        bianMa.BianMaUrl();
        // await idles the main looper until the latitude arrives; the longitude is read from the
        // same reply, so it can be asserted at once.
        await(() -> bianMa.weiMa(0) == 34.2);
        assertEquals(108.9, bianMa.jingMa(0), 0);

        srv.reply("{\"address\":\"西安市\"}");
        // Key 12 on the same parser class reads the address field instead of the coordinates.
        RalsaVioBianMaParse fanMa = new RalsaVioBianMaParse(context, srv.url("/fanma"), 12);
        fanMa.BianMaUrl();
        await(() -> "西安市".equals(fanMa.bianMa(null)));

        // Key 3 reads the boolean flag, which dian then returns.
        srv.reply("{\"flag\":true,\"point\":\"108.9,34.2\"}");
        RalsaVioDianDianParse dian = new RalsaVioDianDianParse(context, srv.url("/dian"), 3);
        dian.dianUrl();
        await(() -> dian.dian(false));

        srv.reply(ITEMS);
        RalsaVioRegionalPoiParser circle = new RalsaVioRegionalPoiParser(context, srv.url("/circle"), 1);
        circle.CircleUrl();
        // circleList(null) stays null until the items are parsed, so a non-null result means the
        // reply has been read.
        await(() -> circle.circleList(null) != null);
        RalsaVioRegionalPoiBean.ItemsBean item = circle.circleList(null).get(0);
        assertEquals("钟楼", item.getName());
        assertEquals(34.26, item.getLatitude(), 0);
        assertEquals(108.94, item.getLongitude(), 0);

        // Before the reply is parsed, zhouList(null).size() throws, and await counts that as not
        // done yet; key 2 with search text fills zhouList from the one ITEMS item.
        RalsaVioPlaceSearchParser zhou = new RalsaVioPlaceSearchParser(context, srv.url("/zhou"), "钟楼", 2);
        zhou.poi();
        await(() -> zhou.zhouList(null).size() == 1);

        // A top-level array reply; with key 1 it fills poiList, and the road request below still
        // gets this same two-element reply.
        srv.reply("[{\"name\":\"a\"},{\"name\":\"b\"}]");
        RalsaVioPlaceSearchParser poi = new RalsaVioPlaceSearchParser(context, srv.url("/poi"), "钟楼", 1);
        poi.poi();
        await(() -> poi.poiList(null).size() == 2);

        RalsaVioRoadParser road = new RalsaVioRoadParser(context, srv.url("/road"));
        road.LoadUrl();
        await(() -> road.roadList(null) != null);
        assertEquals(2, road.roadList(null).size());
    }

    /**
     * Sends the same endpoint different replies under different keys and checks that each key
     * fills only its own getters.
     */
    @Test
    public void dianDianKeysFillOnlyTheirOwnResults() throws Exception {
        // Key 4 with an area object sets mianFlag and mian, while dian keeps its fallback false.
        RalsaVioDianDianParse mian = get("{\"flag\":true,\"area\":{}}", 4);
        await(() -> mian.mianFlag(false));
        assertNotNull(mian.mian(null));
        assertFalse(mian.dian(false));

        RalsaVioDianDianParse tianWa = get("{\"dFillVolume\":1.5,\"dCutVolune\":2.5}", 8);
        await(() -> tianWa.dCutVolume(0) == 2.5);
        assertEquals(1.5, tianWa.dFillVolume(0), 0);

        // Key 9 turns the nested array into a list of lists whose sizes, 2 and 1, follow the inner
        // arrays.
        RalsaVioDianDianParse shuiYan = get("{\"dWaterHei\":12.5,\"dFloodArea\":300,\"regionsNotFlood\":[[{},{}],[{}]]}", 9);
        await(() -> shuiYan.dWaterHei(0) == 12.5);
        assertEquals(300, shuiYan.dFloodArea(0), 0);
        assertEquals(2, shuiYan.regionsNotFlood(null).get(0).size());
        assertEquals(1, shuiYan.regionsNotFlood(null).get(1).size());

        // Key 5 reads a top-level array into huanChong and leaves pouMian null.
        RalsaVioDianDianParse huanChong = get("[{},{}]", 5);
        await(() -> huanChong.huanChong(null).size() == 2);
        assertNull(huanChong.pouMian(null));
    }

    /**
     * Sets the reply before the parser is built so that its request gets it, then starts the
     * request without waiting; callers do the await.
     */
    private RalsaVioDianDianParse get(String reply, int key) {
        srv.reply(reply);
        RalsaVioDianDianParse parse = new RalsaVioDianDianParse(context, srv.url("/dian"), key);
        parse.dianUrl();
        return parse;
    }

    @Test
    public void failuresToastAndCallerListsStand() throws Exception {
        // An empty search text shows the toast at once, before any request; lastUri still null
        // proves nothing reached the server.
        new RalsaVioPlaceSearchParser(context, srv.url("/poi"), "", 1).poi();
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(srv.lastUri);

        // A 500 status makes the geocoding request show the network-failure toast, which appears
        // only after the request, hence the await.
        srv.status = 500;
        new RalsaVioBianMaParse(context, srv.url("/bianma"), 11).BianMaUrl();
        await(() -> "网络请求失败".equals(ShadowToast.getTextOfLatestToast()));
        // before any reply is parsed, each list call gives the caller's own list back
        List<RalsaVioRegionalPoiBean.ItemsBean> own = new LinkedList<>();
        RalsaVioRegionalPoiParser waiting = new RalsaVioRegionalPoiParser(context, srv.url("/circle"), 1);
        assertSame(own, waiting.circleList(own));
        assertSame(own, waiting.ployList(own));
        RalsaVioPlaceSearchParser unanswered = new RalsaVioPlaceSearchParser(context, srv.url("/poi"), "钟楼", 1);
        assertSame(own, unanswered.zhouList(own));
        // With a null fallback and no parsed reply, poiList gives back null.
        assertNull(unanswered.poiList(null));

        srv.status = 200;
        // A plain-text reply is shown as a toast as is, and roadList then keeps returning the
        // caller's list.
        srv.reply("未找到合适的路径");
        RalsaVioRoadParser road = new RalsaVioRoadParser(context, srv.url("/road"));
        road.LoadUrl();
        await(() -> "未找到合适的路径".equals(ShadowToast.getTextOfLatestToast()));
        LinkedList<RalsaVioRoadBean> mine = new LinkedList<>();
        assertSame(mine, road.roadList(mine));

        // Under key 2 an empty items array leaves ployList returning the caller's fallback list.
        srv.reply("{\"items\":[]}");
        RalsaVioRegionalPoiParser ploy = new RalsaVioRegionalPoiParser(context, srv.url("/ploy"), 2);
        ploy.CircleUrl();
        List<RalsaVioRegionalPoiBean.ItemsBean> fallback = new LinkedList<>();
        await(() -> ploy.ployList(fallback) == fallback);
    }
}
