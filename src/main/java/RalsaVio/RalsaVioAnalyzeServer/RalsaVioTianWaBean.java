/*
 * Holds the result Gson builds from a key 8 reply in RalsaVioDianDianParse: fill and cut areas and
 * volumes, the highest and lowest points, a reference height and two grades. Gson matches JSON
 * keys to field names, so each field name is also the key it is read from. A key missing from the
 * reply leaves its field at 0.0 or null.
 */
package RalsaVio.RalsaVioAnalyzeServer;

public class RalsaVioTianWaBean {

    private double dFillArea;
    private double dCutArea;
    private double dFillVolume;
    /**
     * Spelled dCutVolune, so the reply's key must use that spelling; renaming the field would stop
     * Gson from filling it, and callers read it through getDCutVolune.
     */
    private double dCutVolune;
    /**
     * Both point beans stay null when the reply has no such object.
     */
    private VecMaxHeiPointBean vecMaxHeiPoint;
    private VecMinHeiPointBean vecMinHeiPoint;
    private double dReferenHei;
    private double gradeX;
    private double gradeY;

    public double getDFillArea() {
        return dFillArea;
    }

    public void setDFillArea(double dFillArea) {
        this.dFillArea = dFillArea;
    }

    public double getDCutArea() {
        return dCutArea;
    }

    public void setDCutArea(double dCutArea) {
        this.dCutArea = dCutArea;
    }

    public double getDFillVolume() {
        return dFillVolume;
    }

    public void setDFillVolume(double dFillVolume) {
        this.dFillVolume = dFillVolume;
    }

    public double getDCutVolune() {
        return dCutVolune;
    }

    public void setDCutVolune(double dCutVolune) {
        this.dCutVolune = dCutVolune;
    }

    public VecMaxHeiPointBean getVecMaxHeiPoint() {
        return vecMaxHeiPoint;
    }

    public void setVecMaxHeiPoint(VecMaxHeiPointBean vecMaxHeiPoint) {
        this.vecMaxHeiPoint = vecMaxHeiPoint;
    }

    public VecMinHeiPointBean getVecMinHeiPoint() {
        return vecMinHeiPoint;
    }

    public void setVecMinHeiPoint(VecMinHeiPointBean vecMinHeiPoint) {
        this.vecMinHeiPoint = vecMinHeiPoint;
    }

    public double getDReferenHei() {
        return dReferenHei;
    }

    public void setDReferenHei(double dReferenHei) {
        this.dReferenHei = dReferenHei;
    }

    public double getGradeX() {
        return gradeX;
    }

    public void setGradeX(double gradeX) {
        this.gradeX = gradeX;
    }

    public double getGradeY() {
        return gradeY;
    }

    public void setGradeY(double gradeY) {
        this.gradeY = gradeY;
    }

    /**
     * The max and min points share the same x, y, z layout but are separate classes, so one cannot
     * be passed where the other is expected.
     */
    public static class VecMaxHeiPointBean {

        /**
         * These names match JSON keys with underscores; for example
         * {"point_x":1.5,"point_y":2,"point_z":30} sets 1.5, 2.0 and 30.0.
         */
        private double point_x;
        private double point_y;
        private double point_z;

        public double getPoint_x() {
            return point_x;
        }

        public void setPoint_x(double point_x) {
            this.point_x = point_x;
        }

        public double getPoint_y() {
            return point_y;
        }

        public void setPoint_y(double point_y) {
            this.point_y = point_y;
        }

        public double getPoint_z() {
            return point_z;
        }

        public void setPoint_z(double point_z) {
            this.point_z = point_z;
        }
    }

    public static class VecMinHeiPointBean {

        private double point_x;
        private double point_y;
        private double point_z;

        public double getPoint_x() {
            return point_x;
        }

        public void setPoint_x(double point_x) {
            this.point_x = point_x;
        }

        public double getPoint_y() {
            return point_y;
        }

        public void setPoint_y(double point_y) {
            this.point_y = point_y;
        }

        public double getPoint_z() {
            return point_z;
        }

        public void setPoint_z(double point_z) {
            this.point_z = point_z;
        }
    }
}
