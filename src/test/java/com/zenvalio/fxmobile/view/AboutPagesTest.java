/*
 * Checks each link on the about screen end to end. The click must start the expected activity,
 * that activity, built from the captured intent, must load the expected URL in its WebView, and a
 * bundled page must exist among the app's assets.
 */
package com.zenvalio.fxmobile.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.zenvalio.fxmobile.R;
import com.zenvalio.fxmobile.view.activity.AboutActivity;
import com.zenvalio.fxmobile.view.activity.AgreementActivity;
import com.zenvalio.fxmobile.view.activity.GuanWangActivity;
import com.zenvalio.fxmobile.view.activity.YinsiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The about screen shows the manifest's version and opens the agreement, privacy and website pages. */
@RunWith(RobolectricTestRunner.class)
public class AboutPagesTest {

    @Test
    public void showsVersionAndOpensEachPage() throws Exception {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("1.0.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        openPage(about, R.id.tv_xieyi, AgreementActivity.class, R.id.wb_xieyi, "file:///android_asset/agreement/index.html");
        openPage(about, R.id.tv_yinsi, YinsiActivity.class, R.id.wb_yinsi, "file:///android_asset/privacy/index.html");
        openPage(about, R.id.tv_gw, GuanWangActivity.class, R.id.wb_gw, "http://downloads.example/");
    }

    private void openPage(AboutActivity about, int item, Class<? extends Activity> page, int web, String url) throws Exception {
        about.findViewById(item).performClick();
        // getNextStartedActivity removes the intent it returns, so each openPage call sees only
        // the intent from its own click.
        Intent intent = shadowOf(about).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        // Building the page from the captured intent runs it with whatever extras the about screen
        // passed.
        Activity opened = Robolectric.buildActivity(page, intent).setup().get();
        assertEquals(url, shadowOf((WebView) opened.findViewById(web)).getLastLoadedUrl());
        String asset = "file:///android_asset/";
        // Only bundled pages are opened; open throws if the asset file is missing, failing the
        // test, while a remote page is never fetched.
        if (url.startsWith(asset)) {
            opened.getAssets().open(url.substring(asset.length())).close();
        }
    }
}
