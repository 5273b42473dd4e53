/*
 * Checks a search term, then fetches one URL and parses the reply with Gson into either a list of
 * place results or a list of region items, depending on key. poi starts the request and returns at
 * once. Until the matching reply has been parsed, the two list getters fall back to a list the
 * caller supplies.
 */
package RalsaVio.RalsaVioQueryServer;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.LinkedList;
import java.util.List;

import okhttp3.Call;

/**
 * Runs one search. For key 1 the reply is a JSON array stored as poiSearch; any other key parses a
 * RalsaVioRegionalPoiBean and keeps its items.
 */
public class RalsaVioPlaceSearchParser {
    private Context context;
    private String url;
    /**
     * trim is only checked for emptiness; what is searched is whatever url already holds.
     */
    private String trim;
    private int key;
    private LinkedList<RalsaVioPlaceSearchBean> poiSearch;
    private List<RalsaVioRegionalPoiBean.ItemsBean> items;

    public RalsaVioPlaceSearchParser(Context context, String url, String trim, int key) {
        this.context = context;
        this.url = url;
        this.trim = trim;
        this.key = key;
    }

    public void poi() {
        // TextUtils.isEmpty treats null and "" alike, so either one shows a toast and sends no
        // request.
        if (TextUtils.isEmpty(trim)) {
            Toast.makeText(context, "搜索内容不能为空", Toast.LENGTH_SHORT).show();
        } else {
            OkHttpUtils.get().url(url).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Toast.makeText(context, "网络请求失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response, int id) {
                    // Parse errors, such as a null bean from an empty reply in the non-key-1
                    // branch, are caught and printed, leaving earlier results in place.
                    try {
                        parse(response);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    public void parse(String response) {
        Gson gson = new Gson();
        if (key == 1) {
            poiSearch = gson.fromJson(response, new TypeToken<LinkedList<RalsaVioPlaceSearchBean>>() {
            }.getType());
        }else {
            RalsaVioRegionalPoiBean ralsaVioRegionalPoiBean = gson.fromJson(response, RalsaVioRegionalPoiBean.class);
            items = ralsaVioRegionalPoiBean.getItems();
        }
    }

    /**
     * No parsed key 1 reply (still waiting, or the request or parse failed) or an empty result
     * returns the caller's list instead.
     */
    public LinkedList<RalsaVioPlaceSearchBean> poiList(LinkedList<RalsaVioPlaceSearchBean> poiList) {
        return poiSearch == null || poiSearch.size()==0 ? poiList : poiSearch;
    }

    /**
     * Uses the same fallback as poiList, applied to items from a reply parsed under any key but 1.
     */
    public List<RalsaVioRegionalPoiBean.ItemsBean> zhouList(List<RalsaVioRegionalPoiBean.ItemsBean> zhouList) {
        return items == null || items.size()==0 ? zhouList : items;
    }
}
