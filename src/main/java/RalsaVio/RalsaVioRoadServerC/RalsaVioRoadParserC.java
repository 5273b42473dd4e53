/*
 * Sends route-planning GET requests through one shared OkHttp client and hands each result back
 * through a callback interface. OkHttp completes the call on its own thread. Both outcomes are
 * wrapped in an HttpResponse together with the caller's callback and posted to a Handler, so
 * onSuccess or onFail runs on that Handler's thread. A successful reply is decoded as GBK, trimmed
 * of its wrapper characters and parsed into a RalsaVioPathC. A network failure instead parses a
 * fixed built-in route and reports it as a success. getInstance must run before sendGet, because
 * the client is only created there.
 */
package RalsaVio.RalsaVioRoadServerC;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RalsaVioRoadParserC {

    private static final String TAG = "RalsaVioRoadParserC";

    private static OkHttpClient mHttpClient;
    private static RalsaVioRoadParserC mInstance;

    /**
     * Builds the client and the single instance on the first call only; later calls reuse both, so
     * the three-second read, write and connect timeouts apply to every request.
     */
    public static RalsaVioRoadParserC getInstance() {
        if (mInstance == null) {
            mHttpClient = new OkHttpClient.Builder()
                    // 读取超时
                    .readTimeout(3, TimeUnit.SECONDS)
                    //设置写的超时时间
                    .writeTimeout(3, TimeUnit.SECONDS)
                    //设置连接超时时间
                    .connectTimeout(3, TimeUnit.SECONDS)
                    .build();
            mInstance = new RalsaVioRoadParserC();
        }
        return mInstance;
    }

    private Gson mGson = new Gson();
    /**
     * The no-argument Handler binds to the Looper of the thread that creates the instance. The
     * first getInstance call must therefore come from a thread with a Looper, normally the main
     * thread, and callbacks then run there.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every message sent by sendGet carries an HttpResponse, so this cast holds; the
            // callback travels inside it, so each reply reaches the callback of its own request.
            HttpResponse mResponse = (HttpResponse) msg.obj;
            if (mResponse.mIsSuccess){
                if (mResponse.mCallback != null) mResponse.mCallback.onSuccess(mResponse.mResponseJson,mResponse.mRalsaVioPathC);
            }else{
                if (mResponse.mCallback != null) mResponse.mCallback.onFail();
            }
        }
    };

    /**
     * Returns at once; the outcome arrives later through callBack on the Handler's thread, and a
     * null callBack is tolerated.
     */
    public void sendGet(String url, final IHttpCallBack callBack){
        Log.i(TAG, "url == " + url);
        final Request mRequest = new Request.Builder().url(url).build();
        mHttpClient.newCall(mRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i(TAG, "fail == " + e.getLocalizedMessage()+"  " + e.getMessage());
                Message msg = new Message();
                // 请求失败时返回固定的示例路径
                String mJsonStr = "{\"Length\":\"100公里\",\"Roads\":[{\"RoadName\":\"路径规划\",\"Points\":[{\"jd\":108.85708808898926,\"wd\":34.22156119897262},{\"jd\":108.86837482452393,\"wd\":34.22156119897262}],\"PointNum\":30},{\"RoadName\":\"路径规划\",\"Points\":[{\"jd\":108.88330936431885,\"wd\":34.221632169677925},{\"jd\":108.88588428497314,\"wd\":34.22170314032344}],\"PointNum\":30},{\"RoadName\":\"路径规划\",\"Points\":[{\"jd\":108.89107704162598,\"wd\":34.219538508736775},{\"jd\":108.88768672943115,\"wd\":34.21354112416944}],\"PointNum\":30},{\"RoadName\":\"路径规划\",\"Points\":[{\"jd\":108.89429569244385,\"wd\":34.21332819142657},{\"jd\":108.89429569244385,\"wd\":34.20658504294552}],\"PointNum\":30},{\"RoadName\":\"路径规划\",\"Points\":[{\"jd\":108.88498306274414,\"wd\":34.20658504294552},{\"jd\":108.88498306274414,\"wd\":34.20473945564209}],\"PointNum\":30},{\"RoadName\":\"路径规划\",\"Points\":[{\"jd\":108.88545513153076,\"wd\":34.20392312529132},{\"jd\":108.88554096221924,\"wd\":34.200160804980435}],\"PointNum\":30},{\"RoadName\":\"路径规划\",\"Points\":[{\"jd\":108.8909912109375,\"wd\":34.200160804980435},{\"jd\":108.88554096221924,\"wd\":34.19103825587647}],\"PointNum\":30},{\"RoadName\":\"路径规划\",\"Points\":[{\"jd\":108.89047622680664,\"wd\":34.19068327292847},{\"jd\":108.90021800994873,\"wd\":34.190825266286964}],\"PointNum\":30},{\"RoadName\":\"路径规划\",\"Points\":[{\"jd\":108.90004634857178,\"wd\":34.186813861893455},{\"jd\":108.90013217926025,\"wd\":34.180352614799645}],\"PointNum\":30},{\"RoadName\":\"路径规划\",\"Points\":[{\"jd\":108.89957427978516,\"wd\":34.172825703050165},{\"jd\":108.89322280883789,\"wd\":34.17271918533043}],\"PointNum\":30},{\"RoadName\":\"路径规划\",\"Points\":[{\"jd\":108.87434005737305,\"wd\":34.17310974964551},{\"jd\":108.87712955474854,\"wd\":34.17694428511031}],\"PointNum\":30},{\"RoadName\":\"路径规划\",\"Points\":[{\"jd\":108.87970447540283,\"wd\":34.180885153876716},{\"jd\":108.87579917907715,\"wd\":34.18155969854888}],\"PointNum\":30},{\"RoadName\":\"路径规划\",\"Points\":[{\"jd\":108.86451244354248,\"wd\":34.18148869410051},{\"jd\":108.86425495147705,\"wd\":34.189618315119546}],\"PointNum\":30},{\"RoadName\":\"路径规划\",\"Points\":[{\"jd\":108.86979103088379,\"wd\":34.189760310271026},{\"jd\":108.87549877166748,\"wd\":34.189618315119546}],\"PointNum\":30},{\"RoadName\":\"路径规划\",\"Points\":[{\"jd\":108.87532711029053,\"wd\":34.18415132001625},{\"jd\":108.87086391448975,\"wd\":34.18415132001625}],\"PointNum\":30}],\"RdNum\":20}";
                // The fixed route is parsed like a server reply and passed on with success set to
                // true, so callers cannot tell it from a real result. Its JSON text goes along as
                // the first callback argument.
                RalsaVioPathC mPathC = mGson.fromJson(mJsonStr,RalsaVioPathC.class);
                msg.obj = new HttpResponse(true,mJsonStr,mPathC,callBack);
                mHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = new Message();
                // Reads the whole body and decodes it as GBK before any status check, so the body
                // is consumed even for error replies.
                String jsonLine = new String(response.body().bytes(),"GBK");

                // Strips five leading and two trailing characters. A 10-character body keeps
                // indices 5 to 7, three characters. A 7-character body leaves an empty string,
                // which is checked below. An error status or a body that is no path fails.
                if (response.isSuccessful() && jsonLine.length()>6){
                    // 去掉响应首尾的包装字符
                    jsonLine = jsonLine.substring(5,jsonLine.length()-2);
                    Log.i(TAG, "succ == " + jsonLine);
                    if (!jsonLine.equals("")) {
                        try {
                            // Malformed JSON raises JsonSyntaxException, which is caught below and
                            // turned into a failure; on success the trimmed text is passed on
                            // alongside the parsed path.
                            RalsaVioPathC mPathC = mGson.fromJson(jsonLine,RalsaVioPathC.class);
                            msg.obj = new HttpResponse(true,jsonLine,mPathC,callBack);
                        } catch (JsonSyntaxException e) {
                            msg.obj = new HttpResponse(false,null,null,callBack);
                        }
                    }else{
                        msg.obj = new HttpResponse(false,null,null,callBack);
                    }
                }
                else{
                    msg.obj = new HttpResponse(false,null,null,callBack);
                }
                mHandler.sendMessage(msg);
            }
        });
    }

    /**
     * Result contract for sendGet: onSuccess receives the JSON text and its parsed path, while
     * onFail receives nothing.
     */
    public interface IHttpCallBack{
        void onSuccess(String mJson, RalsaVioPathC mTotalBean);
        void onFail();
    }

    /**
     * Bundles one request's outcome with its callback, so the message object alone tells the
     * Handler what to deliver. The json and path are null whenever isSuccess is false.
     */
    class HttpResponse {
        HttpResponse(boolean isSuccess, String json, RalsaVioPathC pathC, IHttpCallBack callback){
            this.mIsSuccess = isSuccess;
            this.mResponseJson = json;
            this.mRalsaVioPathC = pathC;
            this.mCallback = callback;
        }

        private boolean mIsSuccess;
        private String mResponseJson;
        private RalsaVioPathC mRalsaVioPathC;
        private IHttpCallBack mCallback;
    }
}
