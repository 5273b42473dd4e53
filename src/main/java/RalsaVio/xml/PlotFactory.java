/*
 * Parses the JBPlot.xml asset with SAX on first use and caches the resulting list of plot classes
 * in a single shared instance.
 */
package RalsaVio.xml;

import android.content.Context;

import java.io.IOException;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

/**
 * 标绘数据工厂
 */
public class PlotFactory {
    private static PlotFactory mInstance;
    private Context mContext;

    private List<PlotClass> mLists;

    private PlotFactory(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * The Context passed on the first call is the one kept for parsing; the argument of any later
     * call is ignored.
     */
    public static PlotFactory getInstance(Context mContext) {
        if (null == mInstance) {
            mInstance = new PlotFactory(mContext);
        }
        return mInstance;
    }

    /**
     * Parses only while mLists is null. If parsing throws, the stack trace is printed, null is
     * returned and the next call tries again.
     */
    public List<PlotClass> getLists(){
        try {
            if(mLists == null){
                SAXParserFactory spf = SAXParserFactory.newInstance();
                SAXParser sp = spf.newSAXParser();
                SaxParseXmlHandler dataHandler = new SaxParseXmlHandler(mContext);
                sp.parse(mContext.getAssets().open("JBPlot.xml"), dataHandler);
                // 获取list
                mLists = dataHandler.getPlotList();


            }

        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mLists;
    }


}
