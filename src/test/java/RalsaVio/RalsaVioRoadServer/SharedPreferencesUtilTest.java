/*
 * Checks that the shared-preferences helper stores int, float, string and boolean settings under a
 * key and reads them back through the same context. Reads of absent keys give fixed defaults: -1
 * for int and float, an empty string, and the caller's value for booleans.
 */
package RalsaVio.RalsaVioRoadServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferencesUtilTest {

    @Test
    public void keepsSettingsByKeyWithDefaultsForMissingKeys() {
        Context context = RuntimeEnvironment.getApplication();
        // These defaults show only because no value has been stored under these keys before this
        // point in the test.
        assertEquals(-1, SharedPreferencesUtil.getIntValue(context, "zoom"));
        assertEquals(-1f, SharedPreferencesUtil.getFloatValue(context, "scale"), 0f);
        assertEquals("", SharedPreferencesUtil.getStringValue(context, "tile"));
        assertTrue(SharedPreferencesUtil.getBoolean(context, "first", true));

        // Each setter writes under the same key that the following getter reads, so every read
        // returns the value just written instead of the default.
        SharedPreferencesUtil.setIntValue(context, "zoom", 12);
        SharedPreferencesUtil.setFloatValue(context, "scale", 1.5f);
        SharedPreferencesUtil.setStringValue(context, "tile", "Google Roads");
        SharedPreferencesUtil.putBoolean(context, "first", false);
        assertEquals(12, SharedPreferencesUtil.getIntValue(context, "zoom"));
        assertEquals(1.5f, SharedPreferencesUtil.getFloatValue(context, "scale"), 0f);
        assertEquals("Google Roads", SharedPreferencesUtil.getStringValue(context, "tile"));
        assertFalse(SharedPreferencesUtil.getBoolean(context, "first", true));
    }
}
