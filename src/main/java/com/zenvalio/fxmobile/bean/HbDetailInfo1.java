/*
 * Models a reply carrying a text message, an integer code and a single DataBean record, unlike
 * AirPortInfo, whose data holds a list. The record stores flat fields: two parallel groups
 * prefixed fdst and forg, several int time values, and image and identifier strings, each behind a
 * plain getter and setter. No method here validates, converts or derives anything, so a value read
 * back is exactly the one last set, or the Java default.
 */
package com.zenvalio.fxmobile.bean;

public class HbDetailInfo1 {
    private String msg;                   //字段消息
    private int code;                   //申请码
    /**
     * Null until setData runs, so getData().getFnum() on a fresh instance throws
     * NullPointerException.
     */
    private   DataBean data;            //申请数据

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created with new HbDetailInfo1.DataBean() without an enclosing
     * HbDetailInfo1. It shares its simple name with AirPortInfo.DataBean, so code that imports
     * both must qualify one of them.
     */
    public static class DataBean {
        /**
         * These int time values default to 0 when never set, and a 0 read back looks the same as a
         * stored 0. Subtracting one from another is plain int math: 2147483647 minus -1 wraps to
         * -2147483648.
         */
        private int actualArrtime;
        private int actualDeptime;
        private String airAge;
        private String airCName;
        private String airCtry;
        private String airIATA;
        /**
         * aircraftNumber is a String, so values with leading zeros or letters are kept exactly as
         * set.
         */
        private String aircraftNumber;
        private String airname;
        private String atype;
        private String atypename;
        /**
         * dstTinezone and orgTinezone are ints, whereas AirPortInfo.DataBean keeps apttimezone as
         * a double. Copying 5.5 from there into setDstTinezone needs a cast and stores 5, because
         * the cast truncates toward zero.
         */
        private int dstTinezone;
        private int estimatedArrtime;
        /**
         * Like the other ints, estimatedFlightDuration holds whole numbers only, so a fractional
         * source value must be rounded or truncated before setEstimatedFlightDuration is called.
         */
        private int estimatedFlightDuration;
        /**
         * The fdst group below and the forg group further down mirror each other. Each pairs a
         * base string with seven Apt fields that use the same suffixes: Ccity, City, Cname, ICAO,
         * Lat, Lon and Name.
         */
        private String fdst;
        private String fdstAptCcity;
        private String fdstAptCity;
        private String fdstAptCname;
        private String fdstAptICAO;
        /**
         * The two doubles in each group default to 0.0, so a record where they were never set
         * reads as if both held 0.0.
         */
        private double fdstAptLat;
        private double fdstAptLon;
        private String fdstAptName;
        /**
         * fnum and fnum3 are independent fields: setting one leaves the other untouched, and
         * nothing keeps them consistent.
         */
        private String fnum;
        private String fnum3;
        private String forg;
        private String forgAptCcity;
        private String forgAptCity;
        private String forgAptCname;
        private String forgAptICAO;
        private double forgAptLat;
        private double forgAptLon;
        private String forgAptName;
        private String ftype;
        private String icaoId;
        /**
         * id is a String here but an int in AirPortInfo.DataBean, so matching records across the
         * two needs an explicit conversion such as Integer.parseInt, which throws
         * NumberFormatException on non-numeric text.
         */
        private String id;
        private String imageId;
        /**
         * imageUrl and imageId are stored separately, and neither setter derives or checks the
         * other.
         */
        private String imageUrl;
        private int orgTinezone;
        private int scheduledArrtime;
        private int scheduledDeptime;

        /**
         * Each accessor pair reads or writes one field directly, with no side effects, so the
         * order in which setters are called does not matter.
         */
        public int getActualArrtime() {
            return actualArrtime;
        }

        public void setActualArrtime(int actualArrtime) {
            this.actualArrtime = actualArrtime;
        }

        public int getActualDeptime() {
            return actualDeptime;
        }

        public void setActualDeptime(int actualDeptime) {
            this.actualDeptime = actualDeptime;
        }

        public String getAirAge() {
            return airAge;
        }

        public void setAirAge(String airAge) {
            this.airAge = airAge;
        }

        public String getAirCName() {
            return airCName;
        }

        public void setAirCName(String airCName) {
            this.airCName = airCName;
        }

        public String getAirCtry() {
            return airCtry;
        }

        public void setAirCtry(String airCtry) {
            this.airCtry = airCtry;
        }

        public String getAirIATA() {
            return airIATA;
        }

        public void setAirIATA(String airIATA) {
            this.airIATA = airIATA;
        }

        public String getAircraftNumber() {
            return aircraftNumber;
        }

        public void setAircraftNumber(String aircraftNumber) {
            this.aircraftNumber = aircraftNumber;
        }

        public String getAirname() {
            return airname;
        }

        public void setAirname(String airname) {
            this.airname = airname;
        }

        public String getAtype() {
            return atype;
        }

        public void setAtype(String atype) {
            this.atype = atype;
        }

        public String getAtypename() {
            return atypename;
        }

        public void setAtypename(String atypename) {
            this.atypename = atypename;
        }

        public int getDstTinezone() {
            return dstTinezone;
        }

        public void setDstTinezone(int dstTinezone) {
            this.dstTinezone = dstTinezone;
        }

        public int getEstimatedArrtime() {
            return estimatedArrtime;
        }

        public void setEstimatedArrtime(int estimatedArrtime) {
            this.estimatedArrtime = estimatedArrtime;
        }

        public int getEstimatedFlightDuration() {
            return estimatedFlightDuration;
        }

        public void setEstimatedFlightDuration(int estimatedFlightDuration) {
            this.estimatedFlightDuration = estimatedFlightDuration;
        }

        public String getFdst() {
            return fdst;
        }

        public void setFdst(String fdst) {
            this.fdst = fdst;
        }

        public String getFdstAptCcity() {
            return fdstAptCcity;
        }

        public void setFdstAptCcity(String fdstAptCcity) {
            this.fdstAptCcity = fdstAptCcity;
        }

        public String getFdstAptCity() {
            return fdstAptCity;
        }

        public void setFdstAptCity(String fdstAptCity) {
            this.fdstAptCity = fdstAptCity;
        }

        public String getFdstAptCname() {
            return fdstAptCname;
        }

        public void setFdstAptCname(String fdstAptCname) {
            this.fdstAptCname = fdstAptCname;
        }

        public String getFdstAptICAO() {
            return fdstAptICAO;
        }

        public void setFdstAptICAO(String fdstAptICAO) {
            this.fdstAptICAO = fdstAptICAO;
        }

        public double getFdstAptLat() {
            return fdstAptLat;
        }

        public void setFdstAptLat(double fdstAptLat) {
            this.fdstAptLat = fdstAptLat;
        }

        public double getFdstAptLon() {
            return fdstAptLon;
        }

        public void setFdstAptLon(double fdstAptLon) {
            this.fdstAptLon = fdstAptLon;
        }

        public String getFdstAptName() {
            return fdstAptName;
        }

        public void setFdstAptName(String fdstAptName) {
            this.fdstAptName = fdstAptName;
        }

        public String getFnum() {
            return fnum;
        }

        public void setFnum(String fnum) {
            this.fnum = fnum;
        }

        public String getFnum3() {
            return fnum3;
        }

        public void setFnum3(String fnum3) {
            this.fnum3 = fnum3;
        }

        public String getForg() {
            return forg;
        }

        public void setForg(String forg) {
            this.forg = forg;
        }

        public String getForgAptCcity() {
            return forgAptCcity;
        }

        public void setForgAptCcity(String forgAptCcity) {
            this.forgAptCcity = forgAptCcity;
        }

        public String getForgAptCity() {
            return forgAptCity;
        }

        public void setForgAptCity(String forgAptCity) {
            this.forgAptCity = forgAptCity;
        }

        public String getForgAptCname() {
            return forgAptCname;
        }

        public void setForgAptCname(String forgAptCname) {
            this.forgAptCname = forgAptCname;
        }

        public String getForgAptICAO() {
            return forgAptICAO;
        }

        public void setForgAptICAO(String forgAptICAO) {
            this.forgAptICAO = forgAptICAO;
        }

        public double getForgAptLat() {
            return forgAptLat;
        }

        public void setForgAptLat(double forgAptLat) {
            this.forgAptLat = forgAptLat;
        }

        public double getForgAptLon() {
            return forgAptLon;
        }

        public void setForgAptLon(double forgAptLon) {
            this.forgAptLon = forgAptLon;
        }

        public String getForgAptName() {
            return forgAptName;
        }

        public void setForgAptName(String forgAptName) {
            this.forgAptName = forgAptName;
        }

        public String getFtype() {
            return ftype;
        }

        public void setFtype(String ftype) {
            this.ftype = ftype;
        }

        public String getIcaoId() {
            return icaoId;
        }

        public void setIcaoId(String icaoId) {
            this.icaoId = icaoId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImageId() {
            return imageId;
        }

        public void setImageId(String imageId) {
            this.imageId = imageId;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public int getOrgTinezone() {
            return orgTinezone;
        }

        public void setOrgTinezone(int orgTinezone) {
            this.orgTinezone = orgTinezone;
        }

        /**
         * Returns the stored int unchanged; a record that was never given this value returns 0.
         */
        public int getScheduledArrtime() {
            return scheduledArrtime;
        }

        public void setScheduledArrtime(int scheduledArrtime) {
            this.scheduledArrtime = scheduledArrtime;
        }

        public int getScheduledDeptime() {
            return scheduledDeptime;
        }

        /**
         * Like every setter here, it overwrites without checks, so a negative or zero argument is
         * stored as given.
         */
        public void setScheduledDeptime(int scheduledDeptime) {
            this.scheduledDeptime = scheduledDeptime;
        }
    }
}
