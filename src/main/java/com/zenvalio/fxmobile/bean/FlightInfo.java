/*
 * Bundles three int counts with a map from Integer keys to string lists, and toString renders all
 * four on one line; a null map prints as the text null.
 */
package com.zenvalio.fxmobile.bean;

import java.util.ArrayList;
import java.util.HashMap;

public class FlightInfo {
    private int ignore;
    private int total;
    private int visible;
    /**
     * Declared as HashMap rather than Map, so setHashMap accepts only HashMap instances or its
     * subclasses.
     */
    private HashMap<Integer,ArrayList<String>> hashMap;

    public int getIgnore() {
        return ignore;
    }

    public void setIgnore(int ignore) {
        this.ignore = ignore;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getVisible() {
        return visible;
    }

    public void setVisible(int visible) {
        this.visible = visible;
    }

    /**
     * Returns the stored map itself rather than a copy, so changes made through the result alter
     * this object's state.
     */
    public HashMap<Integer, ArrayList<String>> getHashMap() {
        return hashMap;
    }

    public void setHashMap(HashMap<Integer, ArrayList<String>> hashMap) {
        this.hashMap = hashMap;
    }

    @Override
    public String toString() {
        return "FlightInfo{" +
                "ignore=" + ignore +
                ", total=" + total +
                ", visible=" + visible +
                ", hashMap=" + hashMap +
                '}';
    }
}
