/*
 * Plain holder for one category of plot symbols: its Chinese, English and alias names, plus the
 * list of PlotBean symbols in it. The getters and setters only read and write the fields, with no
 * checks, so any value is stored exactly as given, null included.
 */
package RalsaVio.xml;

import java.util.List;

/**
 * 标绘符号类别
 */
public class PlotClass {
    //类别中文名
    private String chName;
    //类别英文名
    private String enName;
    //类别别名
    private String albName;
    //类别下的符号
    private List<PlotBean> classLists;

    public String getChName() {
        return chName;
    }

    public void setChName(String chName) {
        this.chName = chName;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public String getAlbName() {
        return albName;
    }

    public void setAlbName(String albName) {
        this.albName = albName;
    }

    public List<PlotBean> getClassLists() {
        return classLists;
    }

    public void setClassLists(List<PlotBean> classLists) {
        this.classLists = classLists;
    }
}
