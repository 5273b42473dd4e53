/*
 * Shows an animated logo full screen, then opens MainActivity after 1.5 seconds and closes itself.
 * The wait runs on a separate thread so the main thread stays free to animate the GIF. When that
 * thread wakes, it starts the main screen and finishes this one, which keeps the splash out of the
 * back stack.
 */
package com.zenvalio.fxmobile.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.zenvalio.fxmobile.R;

import java.io.IOException;
import java.util.Timer;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class SplashActivity extends AppCompatActivity {

    private static final int SKIP_MAIN = 0x00;
    private Timer timer;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == SKIP_MAIN) {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                overridePendingTransition(0, 0);
                timer.cancel();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_splash);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        initGif();
        new Thread(){   // open the main page after a short delay
            @Override
            public void run() {
                try {
                    // Sleeping here rather than on the main thread keeps the logo animating. An
                    // interrupt jumps to the catch, so neither startActivity nor finish runs.
                    Thread.sleep(1500);
                    Intent mainIntent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(mainIntent);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Loads R.drawable.logo as an animated GifDrawable. If decoding fails with an IOException, the
     * view stays without it and the timed launch still proceeds.
     */
    private void initGif() {
        GifImageView gifview = findViewById(R.id.gifview);
        try {
            GifDrawable gifFromResource = new GifDrawable(getResources(), R.drawable.logo);
            gifview.setImageDrawable(gifFromResource);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
