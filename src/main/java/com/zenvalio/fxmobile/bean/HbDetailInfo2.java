/*
 * Holds one flat record of many fields, mostly Strings plus doubles, ints and a single long. Each
 * field is reached through a direct getter and setter, with no validation or conversion. Unlike
 * HbDetailInfo1 and AirPortInfo, there is no msg and code envelope and no nested class, so an
 * instance is the record itself. Values that are never set keep Java defaults: null for Strings, 0
 * for int and long, and 0.0 for double.
 */
package com.zenvalio.fxmobile.bean;

public class HbDetailInfo2 {

    /**
     * la and lo are the first of several double pairs; like every double here, they read 0.0 until
     * set, which cannot be told apart from a stored 0.0.
     */
    private double la;
    private double lo;
    /**
     * A long field: it holds values up to 9223372036854775807, where the int fields elsewhere stop
     * at 2147483647. Assigning it to an int drops the high bits.
     */
    private long svd;
    /**
     * The String fields from here on take any text, including null or empty strings, without
     * checks.
     */
    private String cs;
    private String fnia;
    private String acr;
    /**
     * th1, ph1, phu1 and th2, ph2, phu2 form two groups with matching shapes; each setter touches
     * only its own field, so updating one group never changes the other.
     */
    private String th1;
    private String ph1;
    private String phu1;
    private String th2;
    private String ph2;
    private String phu2;
    private String ms;
    /**
     * pr and alt are ints, so a fractional source value must be cast or rounded before it is
     * stored; casting 10.9 gives 10.
     */
    private int pr;
    private int alt;
    private String alic;
    private String alia;
    private String alna;
    /**
     * The aporg and apdst groups mirror each other with the suffixes la, lo, ic, ia, na and ci,
     * and again further down with tzns, tznl and tz.
     */
    private double aporgla;
    private double aporglo;
    private String aporgic;
    private String aporgia;
    private String aporgna;
    private String aporgci;
    private double apdstla;
    private double apdstlo;
    private String apdstic;
    private String apdstia;
    private String apdstna;
    private String apdstci;
    private String act;
    private String acd;
    private String so;
    /**
     * hd is a double among Strings, so a text source value must be parsed with Double.parseDouble
     * before setHd, which throws NumberFormatException on non-numeric text.
     */
    private double hd;
    private String st;
    private String stci;
    private String stco;
    /**
     * deps, depa, arrs and arre are Strings, so comparing or subtracting them as times first
     * requires parsing, and a parse failure surfaces in the caller, not here.
     */
    private String deps;
    private String depa;
    private String arrs;
    private String arre;
    /**
     * These four fields, and aporgtz and apdsttz, are Strings, while HbDetailInfo1.DataBean keeps
     * dstTinezone and orgTinezone as ints. Moving a value between the classes therefore needs
     * Integer.parseInt or String.valueOf: Integer.parseInt("8") gives 8, and text with a decimal
     * point throws NumberFormatException.
     */
    private String aporgtzns;
    private String aporgtznl;
    private String apdsttzns;
    private String apdsttznl;
    private String aporgtz;
    private String departureRelative;
    private String apdsttz;
    private String arrivalRelative;
    /**
     * duration is a String, while HbDetailInfo1.DataBean stores estimatedFlightDuration as an int,
     * so neither can be assigned to the other without conversion.
     */
    private String duration;
    /**
     * distance is an int and stdis, declared at the bottom, is a double; assigning stdis to
     * distance needs a cast that truncates, turning 812.7 into 812.
     */
    private int distance;
    private double stconla;
    private double stconlo;
    /**
     * fid, accn and acff are independent Strings; acff and acffdate share a prefix, but no setter
     * keeps them consistent.
     */
    private String fid;
    private String accn;
    private String acff;

    /**
     * Getters return the stored primitive or String reference directly, and Strings are immutable,
     * so callers cannot change this object through a returned value.
     */
    public double getLa() {
        return la;
    }

    public void setLa(double la) {
        this.la = la;
    }

    public double getLo() {
        return lo;
    }

    public void setLo(double lo) {
        this.lo = lo;
    }

    public long getSvd() {
        return svd;
    }

    public void setSvd(long svd) {
        this.svd = svd;
    }

    public String getCs() {
        return cs;
    }

    public void setCs(String cs) {
        this.cs = cs;
    }

    public String getFnia() {
        return fnia;
    }

    public void setFnia(String fnia) {
        this.fnia = fnia;
    }

    public String getAcr() {
        return acr;
    }

    public void setAcr(String acr) {
        this.acr = acr;
    }

    public String getTh1() {
        return th1;
    }

    public void setTh1(String th1) {
        this.th1 = th1;
    }

    public String getPh1() {
        return ph1;
    }

    public void setPh1(String ph1) {
        this.ph1 = ph1;
    }

    public String getPhu1() {
        return phu1;
    }

    public void setPhu1(String phu1) {
        this.phu1 = phu1;
    }

    public String getTh2() {
        return th2;
    }

    public void setTh2(String th2) {
        this.th2 = th2;
    }

    public String getPh2() {
        return ph2;
    }

    public void setPh2(String ph2) {
        this.ph2 = ph2;
    }

    public String getPhu2() {
        return phu2;
    }

    public void setPhu2(String phu2) {
        this.phu2 = phu2;
    }

    public String getMs() {
        return ms;
    }

    public void setMs(String ms) {
        this.ms = ms;
    }

    public int getPr() {
        return pr;
    }

    public void setPr(int pr) {
        this.pr = pr;
    }

    public int getAlt() {
        return alt;
    }

    public void setAlt(int alt) {
        this.alt = alt;
    }

    public String getAlic() {
        return alic;
    }

    public void setAlic(String alic) {
        this.alic = alic;
    }

    public String getAlia() {
        return alia;
    }

    public void setAlia(String alia) {
        this.alia = alia;
    }

    public String getAlna() {
        return alna;
    }

    public void setAlna(String alna) {
        this.alna = alna;
    }

    public double getAporgla() {
        return aporgla;
    }

    public void setAporgla(double aporgla) {
        this.aporgla = aporgla;
    }

    public double getAporglo() {
        return aporglo;
    }

    public void setAporglo(double aporglo) {
        this.aporglo = aporglo;
    }

    public String getAporgic() {
        return aporgic;
    }

    public void setAporgic(String aporgic) {
        this.aporgic = aporgic;
    }

    public String getAporgia() {
        return aporgia;
    }

    public void setAporgia(String aporgia) {
        this.aporgia = aporgia;
    }

    public String getAporgna() {
        return aporgna;
    }

    public void setAporgna(String aporgna) {
        this.aporgna = aporgna;
    }

    public String getAporgci() {
        return aporgci;
    }

    public void setAporgci(String aporgci) {
        this.aporgci = aporgci;
    }

    public double getApdstla() {
        return apdstla;
    }

    public void setApdstla(double apdstla) {
        this.apdstla = apdstla;
    }

    public double getApdstlo() {
        return apdstlo;
    }

    public void setApdstlo(double apdstlo) {
        this.apdstlo = apdstlo;
    }

    public String getApdstic() {
        return apdstic;
    }

    public void setApdstic(String apdstic) {
        this.apdstic = apdstic;
    }

    public String getApdstia() {
        return apdstia;
    }

    public void setApdstia(String apdstia) {
        this.apdstia = apdstia;
    }

    public String getApdstna() {
        return apdstna;
    }

    public void setApdstna(String apdstna) {
        this.apdstna = apdstna;
    }

    public String getApdstci() {
        return apdstci;
    }

    public void setApdstci(String apdstci) {
        this.apdstci = apdstci;
    }

    public String getAct() {
        return act;
    }

    public void setAct(String act) {
        this.act = act;
    }

    public String getAcd() {
        return acd;
    }

    public void setAcd(String acd) {
        this.acd = acd;
    }

    public String getSo() {
        return so;
    }

    public void setSo(String so) {
        this.so = so;
    }

    public double getHd() {
        return hd;
    }

    public void setHd(double hd) {
        this.hd = hd;
    }

    public String getSt() {
        return st;
    }

    public void setSt(String st) {
        this.st = st;
    }

    public String getStci() {
        return stci;
    }

    public void setStci(String stci) {
        this.stci = stci;
    }

    public String getStco() {
        return stco;
    }

    public void setStco(String stco) {
        this.stco = stco;
    }

    public String getDeps() {
        return deps;
    }

    public void setDeps(String deps) {
        this.deps = deps;
    }

    public String getDepa() {
        return depa;
    }

    public void setDepa(String depa) {
        this.depa = depa;
    }

    public String getArrs() {
        return arrs;
    }

    public void setArrs(String arrs) {
        this.arrs = arrs;
    }

    public String getArre() {
        return arre;
    }

    public void setArre(String arre) {
        this.arre = arre;
    }

    public String getAporgtzns() {
        return aporgtzns;
    }

    public void setAporgtzns(String aporgtzns) {
        this.aporgtzns = aporgtzns;
    }

    public String getAporgtznl() {
        return aporgtznl;
    }

    public void setAporgtznl(String aporgtznl) {
        this.aporgtznl = aporgtznl;
    }

    public String getApdsttzns() {
        return apdsttzns;
    }

    public void setApdsttzns(String apdsttzns) {
        this.apdsttzns = apdsttzns;
    }

    public String getApdsttznl() {
        return apdsttznl;
    }

    public void setApdsttznl(String apdsttznl) {
        this.apdsttznl = apdsttznl;
    }

    public String getAporgtz() {
        return aporgtz;
    }

    public void setAporgtz(String aporgtz) {
        this.aporgtz = aporgtz;
    }

    public String getDepartureRelative() {
        return departureRelative;
    }

    public void setDepartureRelative(String departureRelative) {
        this.departureRelative = departureRelative;
    }

    public String getApdsttz() {
        return apdsttz;
    }

    public void setApdsttz(String apdsttz) {
        this.apdsttz = apdsttz;
    }

    public String getArrivalRelative() {
        return arrivalRelative;
    }

    public void setArrivalRelative(String arrivalRelative) {
        this.arrivalRelative = arrivalRelative;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * Returns 0 when distance was never set, the same value as a genuine zero.
     */
    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public double getStconla() {
        return stconla;
    }

    public void setStconla(double stconla) {
        this.stconla = stconla;
    }

    public double getStconlo() {
        return stconlo;
    }

    public void setStconlo(double stconlo) {
        this.stconlo = stconlo;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getAccn() {
        return accn;
    }

    public void setAccn(String accn) {
        this.accn = accn;
    }

    public String getAcff() {
        return acff;
    }

    public void setAcff(String acff) {
        this.acff = acff;
    }

    /**
     * This accessor pair and the next use fields declared after them. Java resolves field names
     * across the whole class body, so this declaration order has no effect at runtime. With no
     * initializers, there is also no ordering of initial values to worry about.
     */
    public String getAcffdate() {
        return acffdate;
    }

    public void setAcffdate(String acffdate) {
        this.acffdate = acffdate;
    }

    public double getStdis() {
        return stdis;
    }

    public void setStdis(double stdis) {
        this.stdis = stdis;
    }

    /**
     * Stays null until setAcffdate runs; stdis beside it stays 0.0 until setStdis runs.
     */
    private String acffdate;
    private double stdis;
}
