/*
 * Mutable holder for one flight's number, heading, latitude, longitude and speed, filled through
 * its setters. MainActivity.addFlight turns each row of the flights reply into one HbInfo. Its
 * position places the plane icon, and its heading, cast to int, rotates that icon.
 */
package com.zenvalio.fxmobile.bean;

/**
 * A flight as the map shows it: number, heading, position and speed.
 */
public class HbInfo {
    private String aNum;        //航班号
    private double angle;       //方位角
    private double lat;         //纬度
    private double lon;         //经度
    private double vel;         //速度

    public String getaNum() {
        return aNum;
    }

    public void setaNum(String aNum) {
        this.aNum = aNum;
    }

    public double getAngle() {
        return angle;
    }

    public void setAngle(double angle) {
        this.angle = angle;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public double getVel() {
        return vel;
    }

    public void setVel(double vel) {
        this.vel = vel;
    }
}
