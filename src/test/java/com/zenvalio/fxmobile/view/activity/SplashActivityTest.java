/*
 * Starts SplashActivity, checks that the logo GIF decoded, confirms that nothing has been started
 * yet, then waits until the map screen has been started and the splash is finishing.
 */
package com.zenvalio.fxmobile.view.activity;

import static RalsaVio.LocalServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zenvalio.fxmobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/** The splash screen shows the logo GIF and, after 1.5 s, opens the map screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void showsTheLogoThenOpensTheMapScreen() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        GifDrawable logo = (GifDrawable) ((GifImageView) splash.findViewById(R.id.gifview)).getDrawable();
        // A positive intrinsic width shows the GIF was decoded, not merely that a view exists.
        assertTrue(logo.getIntrinsicWidth() > 0);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Right after setup nothing has started, because the switch waits for the delay.
        assertNull(app.peekNextStartedActivity());
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below still
        // returns it.
        await(() -> app.peekNextStartedActivity() != null && splash.isFinishing());
        Intent next = app.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
