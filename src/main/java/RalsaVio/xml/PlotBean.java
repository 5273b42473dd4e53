/*
 * Holds one plot symbol read from the XML: its code, its display name and the drawable resource ID
 * looked up from that code.
 */
package RalsaVio.xml;

/**
 * 标绘类
 */
public class PlotBean {
    //符号编号
    private String code;
    //符号中文名
    private String markCnName;
    //符号图片资源ID
    private int drawable;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMarkCnName() {
        return markCnName;
    }

    public void setMarkCnName(String markCnName) {
        this.markCnName = markCnName;
    }

    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }
}
