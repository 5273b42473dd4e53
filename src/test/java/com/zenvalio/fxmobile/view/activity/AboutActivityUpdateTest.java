/*
 * Points the JVM's HTTP proxy properties at a LocalServer, so the activity's request to the update
 * host lands there and is answered with the JSON that checkAgainst sets. Each test then compares
 * the installed version against the served one and waits for the toast or the dialog that follows.
 * After each test the proxy port is moved off the closed server.
 */
package com.zenvalio.fxmobile.view.activity;

import static RalsaVio.LocalServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import RalsaVio.LocalServer;

import android.app.Dialog;
import android.widget.TextView;

import com.zenvalio.fxmobile.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The update check asks the update host (reached through the JVM's proxy) and either says the app is up to date or offers the update. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityUpdateTest {
    private LocalServer srv;

    @Before
    public void start() throws Exception {
        srv = new LocalServer();
        System.setProperty("http.proxyHost", "127.0.0.1");
        // Plain HTTP requests go through this proxy, so the server sees the full target URL in
        // lastUri.
        System.setProperty("http.proxyPort", String.valueOf(srv.port()));
    }

    @After
    public void stop() {
        srv.close();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "9");
    }

    @Test
    public void sameVersionIsUpToDate() throws Exception {
        checkAgainst("1.0.0");
        // The reply arrives asynchronously, so await polls until the toast appears; an equal
        // version must produce the up-to-date message.
        await(() -> "当前版本已是最新版本，无需更新！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("http://downloads.example/mobile/update.json", srv.lastUri);
        // An up-to-date app must not open any dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void newerVersionShowsUpdateDialog() throws Exception {
        // A higher served version must open the update dialog instead of the toast.
        checkAgainst("1.1.0");
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog shows versionDes and apkSize from the reply unchanged.
        assertEquals("修复已知问题", ((TextView) dialog.findViewById(R.id.tv_update_info)).getText().toString());
        assertEquals("12.6M", ((TextView) dialog.findViewById(R.id.tv_update_size)).getText().toString());
    }

    private void checkAgainst(String serverVersion) {
        // The server returns this body to the update request; url points at the package a user
        // would download.
        srv.reply("{\"versionCode\":\"" + serverVersion + "\",\"url\":\"http://downloads.example/mobile/fx.apk\","
                + "\"versionDes\":\"修复已知问题\",\"apkSize\":\"12.6M\"}");
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // Clicking the update entry starts the request.
        about.findViewById(R.id.tv_update).performClick();
    }
}
