/*
 * Displays the bundled privacy policy page in a WebView, full screen and locked to portrait, with
 * JavaScript turned on. Back navigation, from the title-bar arrow or the device Back key, goes to
 * the previous page in the WebView when one exists. Otherwise it closes the activity.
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

public class YinsiActivity extends AppCompatActivity implements View.OnClickListener {

    private WebView webYinsi;

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView, since window features cannot be requested once content is
        // set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_yinsi);
        findViewById(R.id.iv_back).setOnClickListener(this);

        TextView tvCenter = findViewById(R.id.tv_center);
        tvCenter.setText("隐私政策");
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        webYinsi = findViewById(R.id.wb_yinsi);
        WebSettings webSettings = webYinsi.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Read from the APK's assets, so the page shows without a connection.
        webYinsi.loadUrl("file:///android_asset/privacy/index.html");

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            if (webYinsi.canGoBack()) {
                webYinsi.goBack();
            } else {
                YinsiActivity.this.finish();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes Back only while the WebView has history; the last Back falls through to the
        // default handling, which closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && webYinsi.canGoBack()) {
            webYinsi.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
