/*
 * Fetches one URL and, in both branches, parses the reply with Gson as a RalsaVioRegionalPoiBean;
 * the key only decides whether its items go to items (key 1) or ployItems (any other key).
 * CircleUrl returns at once. circleList and ployList return the parsed list, or the caller's
 * fallback while none has arrived.
 */
package RalsaVio.RalsaVioQueryServer;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class RalsaVioRegionalPoiParser {

    private Context context;
    private String url;
    private int key;
    /**
     * At most one of these two is filled by one instance, since key is fixed in the constructor.
     */
    private List<RalsaVioRegionalPoiBean.ItemsBean> items,ployItems;

    public RalsaVioRegionalPoiParser(Context context, String url, int key) {
        this.context = context;
        this.url = url;
        this.key = key;
    }

    public void CircleUrl() {
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(context, "网络请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                // Malformed JSON, or an empty reply whose null bean makes getItems throw, is
                // caught and printed, leaving both lists as they were.
                try {
                    parseJson(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void parseJson(String response) {
        Gson gson = new Gson();
        if (key == 1) {
            RalsaVioRegionalPoiBean ralsaVioRegionalPoiBean = gson.fromJson(response, RalsaVioRegionalPoiBean.class);
            // A reply without an items key gives null, so circleList then returns its argument.
            items = ralsaVioRegionalPoiBean.getItems();
        }else {
            RalsaVioRegionalPoiBean ralsaVioRegionalPoiBean = gson.fromJson(response, RalsaVioRegionalPoiBean.class);
            ployItems = ralsaVioRegionalPoiBean.getItems();
        }
    }

    public List<RalsaVioRegionalPoiBean.ItemsBean> circleList(List<RalsaVioRegionalPoiBean.ItemsBean> circleItems) {
        // No parsed key 1 reply yet (still waiting, or the request or parse failed) or an empty
        // result returns circleItems.
        return items == null || items.size()==0 ? circleItems : items;
    }

    public List<RalsaVioRegionalPoiBean.ItemsBean> ployList(List<RalsaVioRegionalPoiBean.ItemsBean> ployItems) {
        // The parameter shadows the field: this.ployItems is the stored list, and ployItems is the
        // fallback, returned as well while no reply is parsed.
        return this.ployItems == null || this.ployItems.size()==0 ? ployItems : this.ployItems;
    }
}
