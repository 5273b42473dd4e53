package RalsaVio.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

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
        assertEquals("部队", units.getChName());
        assertEquals("Units", units.getEnName());
        assertEquals("BD", units.getAlbName());
        assertEquals("设施", classes.get(1).getChName());
        assertEquals(3, units.getClassLists().size());
        assertEquals("101", units.getClassLists().get(0).getCode());
        assertEquals("指挥所", units.getClassLists().get(0).getMarkCnName());
        for (PlotClass plotClass : classes) {
            for (PlotBean bean : plotClass.getClassLists()) {
                assertNotEquals(bean.getCode(), 0, bean.getDrawable());
                assertNotNull(context.getDrawable(bean.getDrawable()));
            }
        }
    }
}
