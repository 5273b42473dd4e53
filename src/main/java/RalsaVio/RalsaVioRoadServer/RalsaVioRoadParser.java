/*
 * Fetches a list of road records from a fixed URL with an asynchronous GET. It parses the JSON
 * array into a LinkedList held by the instance and shows a short toast on network failure or on a
 * no-path reply. Because LoadUrl returns before the reply arrives, roadList gives back the
 * caller's fallback list until a non-empty parse has landed.
 */
package RalsaVio.RalsaVioRoadServer;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.util.LinkedList;

import okhttp3.Call;

public class RalsaVioRoadParser {
    private String loadUrl;
    private Context context;

    public RalsaVioRoadParser(Context context, String loadUrl){
        this.loadUrl=loadUrl;
        this.context=context;
    }

    public void LoadUrl(){

        OkHttpUtils.get().url(loadUrl).
                build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(context,"网络请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {

                // This reply still falls through to the parse below; any exception raised there is
                // printed, and roads keeps whatever value it had before.
                if (response.equals("未找到合适的路径")) {
                    Toast.makeText(context,"未找到合适的路径", Toast.LENGTH_SHORT).show();
                }

                try {
                    parseJsonLine(response);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

    }

    private void parseJsonLine(String response)
    {
        Type listType = new TypeToken<LinkedList<RalsaVioRoadBean>>()
        {
        }.getType();

        Gson gson = new Gson();
        roads = gson.fromJson(response,
                listType);
    }

    private LinkedList<RalsaVioRoadBean> roads;

    /**
     * Returns the parsed list only when it holds at least one road; a null or empty result yields
     * the argument unchanged.
     */
    public LinkedList<RalsaVioRoadBean> roadList(LinkedList<RalsaVioRoadBean> mPointBeans){
        if(roads != null && roads.size()!=0) {
            return roads;
        }
        else{
            return mPointBeans;
        }
    }
}
