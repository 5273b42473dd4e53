/*
 * Shows the bundled service agreement HTML in a fullscreen, portrait WebView with JavaScript
 * enabled. The on-screen back arrow and the hardware Back key both step back through the page
 * history first. They close the screen only when no history is left.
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

public class AgreementActivity extends AppCompatActivity implements View.OnClickListener {

    private WebView webXieyi;

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call comes first.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_agreement);
        findViewById(R.id.iv_back).setOnClickListener(this);
        TextView tvCenter = findViewById(R.id.tv_center);
        tvCenter.setText("服务协议");
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        webXieyi = findViewById(R.id.wb_xieyi);
        WebSettings webSettings = webXieyi.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // The page comes from the app's assets folder, so no network is needed to show it.
        webXieyi.loadUrl("file:///android_asset/agreement/index.html");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            if (webXieyi.canGoBack()) {
                webXieyi.goBack();
            } else {
                AgreementActivity.this.finish();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the activity stays open while the WebView moves
        // back; otherwise the default handling closes it.
        if (keyCode == KeyEvent.KEYCODE_BACK && webXieyi.canGoBack()) {
            webXieyi.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
