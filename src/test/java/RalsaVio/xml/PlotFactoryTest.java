/*
 * Checks that the plot symbol catalogue loaded through PlotFactory has two classes, the first with
 * three symbols, and that every symbol's drawable id is set and loads as a drawable.
 */
package RalsaVio.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import com.zenvalio.fxmobile.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlotFactoryTest {

    @Test
    public void readsTheSymbolCatalogueWithItsDrawables() {
        Context context = RuntimeEnvironment.getApplication();
        List<PlotClass> classes = PlotFactory.getInstance(context).getLists();
        assertEquals(2, classes.size());
        PlotClass units = classes.get(0);
        assertEquals(3, units.getClassLists().size());
        assertEquals(R.drawable.p101, units.getClassLists().get(0).getDrawable());
        for (PlotClass plotClass : classes) {
            for (PlotBean bean : plotClass.getClassLists()) {
                // The symbol code is the assertion message, so a failure names the symbol whose
                // drawable id is 0.
                assertNotEquals(bean.getCode(), 0, bean.getDrawable());
                assertNotNull(context.getDrawable(bean.getDrawable()));
            }
        }
    }
}
