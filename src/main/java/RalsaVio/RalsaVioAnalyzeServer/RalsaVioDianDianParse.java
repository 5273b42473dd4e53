/*
 * Fetches one URL and parses the reply with Gson into a result that depends on key, from 3 to 10,
 * keeping each result in its own field. dianUrl starts the request and returns at once, and
 * parseJson runs later from the callback. parseJson fills only the fields for this instance's key,
 * so the other getters keep returning false, 0.0 or null. Each getter returns its field as it
 * stands when called, so a caller must wait for the reply before reading.
 */
package RalsaVio.RalsaVioAnalyzeServer;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.LinkedList;
import java.util.List;

import okhttp3.Call;

public class RalsaVioDianDianParse {

    private Context context;
    private String url;
    private int key;

    public RalsaVioDianDianParse(Context context, String url, int key) {
        this.context = context;
        this.url = url;
        this.key = key;
    }

    public void dianUrl() {
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request shows a toast and stores nothing, so every getter keeps its
                // default.
                Toast.makeText(context, "网络请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                // Exceptions from parseJson, such as malformed JSON or a null bean from an empty
                // reply, are caught and printed; fields set by an earlier reply keep their values.
                try {
                    parseJson(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Each field below is written only by parseJson, for one key: flag for 3, mianArea and
     * mianFlag for 4, huanChongLists for 5, poDuBean for 6, pouMianLists for 7, dFillVolume and
     * dCutVolume for 8, dWaterHei, dFloodArea and regionsNotFlood for 9, and djLists for 10.
     */
    private RalsaVioDianMianBean.AreaBean mianArea;
    private LinkedList<RalsaVioHuanChongBean> pouMianLists;
    private RalsaVioHuanChongBean poDuBean;
    private double dFillVolume,dCutVolume;
    private boolean flag,mianFlag;
    private double dWaterHei,dFloodArea;
    private List<List<RalsaVioShuiYanBean.RegionsNotFloodBean>> regionsNotFlood;
    private LinkedList<LinkedList<RalsaVioDieJiaBean>> djLists;
    private LinkedList<RalsaVioHuanChongBean> huanChongLists;
    private void parseJson(String response) {
        Gson gson = new Gson();
        // A key outside 3 to 10 matches no branch and stores nothing.
        if (key == 3) {
            RalsaVioDianDianBean dianDianBean = gson.fromJson(response, RalsaVioDianDianBean.class);
            flag = dianDianBean.isFlag();
            dianDianBean.getPoint();

        } else if(key == 4){
            RalsaVioDianMianBean dianMianBean = gson.fromJson(response, RalsaVioDianMianBean.class);
            mianArea = dianMianBean.getArea();
            mianFlag = dianMianBean.isFlag();
        }else if(key == 5){
            // Keys 5 and 7 both read a JSON array of RalsaVioHuanChongBean but store it in different
            // fields, read back by huanChong and pouMian respectively.
            huanChongLists = gson.fromJson(response, new TypeToken<LinkedList<RalsaVioHuanChongBean>>() {
            }.getType());
        }else if(key == 6){
            // Key 6 reads a single JSON object of the same type that keys 5 and 7 read as arrays.
            poDuBean = gson.fromJson(response, RalsaVioHuanChongBean.class);
        }else if(key == 7){
            pouMianLists = gson.fromJson(response, new TypeToken<LinkedList<RalsaVioHuanChongBean>>() {
            }.getType());
        }else if(key == 8){
            RalsaVioTianWaBean ralsaVioTianWaBean = gson.fromJson(response, RalsaVioTianWaBean.class);
            dFillVolume = ralsaVioTianWaBean.getDFillVolume();
            dCutVolume = ralsaVioTianWaBean.getDCutVolune();
        }else if(key == 9){
            RalsaVioShuiYanBean shuiYanBean = gson.fromJson(response, RalsaVioShuiYanBean.class);
            dWaterHei = shuiYanBean.getDWaterHei();
            dFloodArea = shuiYanBean.getDFloodArea();
            regionsNotFlood = shuiYanBean.getRegionsNotFlood();
            System.out.println(regionsNotFlood);
        }else if(key == 10){
            // The nested TypeToken keeps both levels of the array of arrays as LinkedList, so
            // dieJia returns a list of rows of RalsaVioDieJiaBean.
            djLists = gson.fromJson(response, new TypeToken<LinkedList<LinkedList<RalsaVioDieJiaBean>>>() {
            }.getType());
        }
    }
    /**
     * Returns the key 3 flag, which is false until such a reply is parsed; the other getters
     * likewise return 0.0 or null before their key's reply.
     */
    public boolean dian(boolean flag){
        return this.flag;
    }
    public RalsaVioDianMianBean.AreaBean mian(RalsaVioDianMianBean.AreaBean area){
        return mianArea;
    }
    public boolean mianFlag(boolean mianFlag){
        return this.mianFlag;
    }
    public double dCutVolume(double dCutVolume){
        return this.dCutVolume;
    }
    public double dFillVolume(double dFillVolume){
        return this.dFillVolume;
    }
    public List<List<RalsaVioShuiYanBean.RegionsNotFloodBean>> regionsNotFlood(List<List<RalsaVioShuiYanBean.RegionsNotFloodBean>> regionsNotFlood){
        return this.regionsNotFlood;
    }
    public double dFloodArea(double dFloodArea){
        return this.dFloodArea;
    }
    public double dWaterHei(double dWaterHei){
        return this.dWaterHei;
    }
    public LinkedList<LinkedList<RalsaVioDieJiaBean>> dieJia(LinkedList<LinkedList<RalsaVioDieJiaBean>> dieJias){
        return djLists;
    }
    public LinkedList<RalsaVioHuanChongBean> huanChong(LinkedList<RalsaVioHuanChongBean> huanChongs){
        return huanChongLists;
    }
    public LinkedList<RalsaVioHuanChongBean> pouMian(LinkedList<RalsaVioHuanChongBean> pouMians){
        return pouMianLists;
    }
    public RalsaVioHuanChongBean poDu(RalsaVioHuanChongBean ralsaVioHuanChongBean){
        return this.poDuBean;
    }
}
