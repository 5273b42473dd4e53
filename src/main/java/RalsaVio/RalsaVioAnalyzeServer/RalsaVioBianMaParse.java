/*
 * Issues one GET to the given URL and, once the reply arrives, parses it with Gson into either a
 * latitude/longitude pair or an address, depending on key. The three getters only return what the
 * last successful parse stored. Calling them before the asynchronous reply has been handled yields
 * 0.0 or null.
 */
package RalsaVio.RalsaVioAnalyzeServer;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Fetches one URL and keeps what the reply holds. The key decides whether it is parsed as
 * RalsaVioBianMaBean (11) or RalsaVioFanMaBean (12).
 */
public class RalsaVioBianMaParse {

    private Context context;
    private String url;
    private int key;
    /**
     * Stay 0.0 until a key 11 reply is parsed, and address stays null until a key 12 reply is
     * parsed.
     */
    private double latitude,longitude;
    private String address;

    public RalsaVioBianMaParse(Context context, String url,  int key) {
        this.context = context;
        this.url = url;
        this.key = key;
    }

    /**
     * Returns at once; parsing happens later in the callback, so the getters must be read after it
     * has run.
     */
    public void BianMaUrl() {
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(context, "网络请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                // Malformed JSON, or an empty reply whose null bean makes the getter call throw,
                // is caught and printed, leaving the fields as they were.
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
        // Any key other than 11 or 12 stores nothing.
        if (key == 11) {
            RalsaVioBianMaBean bianMaBean = gson.fromJson(response, RalsaVioBianMaBean.class);
            latitude = bianMaBean.getLatitude();
            longitude = bianMaBean.getLongitude();

        } else if(key == 12){
            RalsaVioFanMaBean fanMaBean = gson.fromJson(response, RalsaVioFanMaBean.class);
            address = fanMaBean.getAddress();
        }
    }
    public double weiMa(double latitude){
        return this.latitude;
    }
    public double jingMa(double longitude){
        return this.longitude;
    }
    public String bianMa(String address){
        return this.address;
    }


}
