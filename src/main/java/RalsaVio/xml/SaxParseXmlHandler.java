/*
 * A SAX handler that turns the plot XML into a list of PlotClass groups, each holding its PlotBean
 * entries. startDocument creates the result list. Each 军标类 start tag opens a new group with a
 * fresh bean list, and each 军标 start tag builds a bean and resolves its icon by name. Closing tags
 * attach the bean to the current group and the group to the result, so getPlotList holds the full
 * result only after parsing ends.
 */
package RalsaVio.xml;

import android.content.Context;
import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * 标绘类
 */
public class SaxParseXmlHandler extends DefaultHandler {
    private PlotClass plotClass;
    private PlotBean plotBean;
    /**
     * Created anew in startDocument, so it is null before parsing and is replaced if the handler
     * parses again.
     */
    private List<PlotClass> plotList;
    /**
     * Shared by reference with the current PlotClass. A new list is made for each 军标类, and it
     * grows as each 军标 ends.
     */
    private List<PlotBean> classList;


    private Context mContext;
    private Resources resources;
    private String packageName;

    public SaxParseXmlHandler(Context context) {
        this.mContext =  context;
        this.packageName = context.getApplicationInfo().packageName;
        this.resources = context.getResources();
    }


    public PlotClass getPlotClass() {
        return plotClass;
    }

    public void setPlotClass(PlotClass plotClass) {
        this.plotClass = plotClass;
    }

    public PlotBean getPlotBean() {
        return plotBean;
    }

    public void setPlotBean(PlotBean plotBean) {
        this.plotBean = plotBean;
    }

    public List<PlotClass> getPlotList() {
        return plotList;
    }

    public void setPlotList(List<PlotClass> plotList) {
        this.plotList = plotList;
    }

    public List<PlotBean> getClassList() {
        return classList;
    }

    public void setClassList(List<PlotBean> classList) {
        this.classList = classList;
    }


    @Override
    public void startDocument() throws SAXException {
        super.startDocument();
        plotList  = new ArrayList<>();
    }


    @Override
    public void endDocument() throws SAXException {
        super.endDocument();
    }


    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        super.startElement(uri, localName, qName, attributes);
        // Matches on qName, which the default non-namespace-aware parser created in PlotFactory
        // fills in.
        if (qName.equals("军标类")) {
            plotClass = new PlotClass();
            classList = new ArrayList<>();
            // Attributes are read by position, not by name, so the XML must list the Chinese name,
            // the English name and then the value stored as albName, in that order.
            plotClass.setChName(attributes.getValue(0));
            plotClass.setEnName(attributes.getValue(1));
            plotClass.setAlbName(attributes.getValue(2));
        }
        if (qName.equals("军标")) {
            plotBean = new PlotBean();
            plotBean.setCode(attributes.getValue(0));
            plotBean.setMarkCnName(attributes.getValue(1));
            // Looks up a drawable named p plus the code, so code 101 looks up p101. getIdentifier
            // returns 0 when no such drawable exists.
            plotBean.setDrawable(resources.getIdentifier("p"+plotBean.getCode(), "drawable", packageName));
        }

    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        super.characters(ch, start, length);
    }


    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        super.endElement(uri, localName, qName);

        if (qName.equals("军标类")) {
            // A group is added only at its end tag, after all of its beans have been attached.
            plotList.add(plotClass);
        }
        if (qName.equals("军标")) {
            // Requires every 军标 to sit inside a 军标类; outside one, classList and plotClass would
            // still be null here.
            classList.add(plotBean);
            // Sets the same list object again after each bean. A group with no 军标 children never
            // receives a list from this handler.
            plotClass.setClassLists(classList);
        }
    }
}
