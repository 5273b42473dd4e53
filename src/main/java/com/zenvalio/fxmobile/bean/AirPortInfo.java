/*
 * Models a reply made of a text message, an integer code and a list of DataBean records. Each
 * record is a flat set of strings, doubles and ints with paired getters and setters. Nothing here
 * validates or converts values: a setter stores what it gets, and the matching getter hands back
 * that same value, including the same List reference that was passed to setData. Fields that are
 * never set keep Java defaults, so an absent record list reads as null and absent numbers read as
 * 0 or 0.0.
 */
package com.zenvalio.fxmobile.bean;

import java.util.List;

public class AirPortInfo {
    private String msg;                      //字段消息
    private int code;                   //申请码

    /**
     * Null until setData runs, so iterating getData() on a fresh instance throws
     * NullPointerException; an empty list and a missing one stay distinct states.
     */
    private List<DataBean> data;            //申请数据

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Declared static, so a record can be built with new AirPortInfo.DataBean() without an
     * enclosing AirPortInfo; a non-static inner class would need an outer instance to construct.
     */
    public static class DataBean {
        private String aptccity;
        private String aptcity;
        private String aptcname;
        private String aptctry;
        private String aptiata;
        private String apticao;
        /**
         * The three doubles default to 0.0, so a record whose values were never set cannot be told
         * apart from one that holds a real 0.0.
         */
        private double aptlat;
        private double aptlon;
        private String aptname;
        private double apttimezone;
        private int id;
        private int parastatus;
        private int usefor;

        public String getAptccity() {
            return aptccity;
        }

        public void setAptccity(String aptccity) {
            this.aptccity = aptccity;
        }

        public String getAptcity() {
            return aptcity;
        }

        public void setAptcity(String aptcity) {
            this.aptcity = aptcity;
        }

        public String getAptcname() {
            return aptcname;
        }

        public void setAptcname(String aptcname) {
            this.aptcname = aptcname;
        }

        public String getAptctry() {
            return aptctry;
        }

        public void setAptctry(String aptctry) {
            this.aptctry = aptctry;
        }

        public String getAptiata() {
            return aptiata;
        }

        public void setAptiata(String aptiata) {
            this.aptiata = aptiata;
        }

        public String getApticao() {
            return apticao;
        }

        public void setApticao(String apticao) {
            this.apticao = apticao;
        }

        public double getAptlat() {
            return aptlat;
        }

        public void setAptlat(double aptlat) {
            this.aptlat = aptlat;
        }

        public double getAptlon() {
            return aptlon;
        }

        public void setAptlon(double aptlon) {
            this.aptlon = aptlon;
        }

        public String getAptname() {
            return aptname;
        }

        public void setAptname(String aptname) {
            this.aptname = aptname;
        }

        public double getApttimezone() {
            return apttimezone;
        }

        public void setApttimezone(double apttimezone) {
            this.apttimezone = apttimezone;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getParastatus() {
            return parastatus;
        }

        public void setParastatus(int parastatus) {
            this.parastatus = parastatus;
        }

        public int getUsefor() {
            return usefor;
        }

        public void setUsefor(int usefor) {
            this.usefor = usefor;
        }
    }
}
