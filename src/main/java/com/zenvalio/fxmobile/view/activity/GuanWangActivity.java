/*
 * Shows one web page in a full-screen, portrait activity whose title bar reads 官网, and loads the
 * page once in onCreate. The on-screen back icon and the device back key both step back through
 * the WebView's history first. They leave only when that history is empty: the icon then finishes
 * the activity, and the key falls through to the default handling.
 */
package com.zenvalio.fxmobile.view.activity;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenvalio.fxmobile.R;

public class GuanWangActivity extends AppCompatActivity implements View.OnClickListener {

    private WebView webGw;

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_guanwang);
        findViewById(R.id.iv_back).setOnClickListener(this);
        TextView tvCenter = findViewById(R.id.tv_center);
        tvCenter.setText("官网");
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        webGw = findViewById(R.id.wb_gw);
        WebSettings webSettings = webGw.getSettings();
        // Scripts are turned on before loadUrl, so the first page can already run them.
        webSettings.setJavaScriptEnabled(true);
        webGw.loadUrl("http://downloads.example/");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            if (webGw.canGoBack()) {
                webGw.goBack();
            } else {
                GuanWangActivity.this.finish();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webGw.canGoBack()) {
            webGw.goBack();
            // Returning true consumes the key, so the activity does not close while history
            // remains.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
