/*
 * Mutable data holder with no logic of its own: an outer object keeps five lists, and only the
 * flights list is typed, to FlightsBean. Each FlightsBean carries a long run of scalar fields plus
 * one nested StatusLabelBean, which in turn holds three strings. Every getter returns its field as
 * stored and every setter overwrites it with no check. Nothing here enforces an order of calls or
 * keeps fields consistent with one another. Fields that are never set stay at Java defaults: null
 * for references, 0 for numbers and false for booleans.
 */
package com.zenvalio.fxmobile.bean;

import java.util.List;

/**
 * Declares no constructor, so the implicit no-argument one is the only way to create an instance;
 * all five lists then start as null and must be filled through the setters.
 */
public class HbSerachInfo {

    /**
     * The wildcard type means code reading airports, airlines, aircraft or registrations gets
     * elements only as Object and must cast them, and it cannot add anything but null to the
     * returned list.
     */
    private List<?> airports;
    private List<?> airlines;
    private List<?> aircraft;
    /**
     * Unlike its four neighbours, this list has a concrete element type, so its entries can be
     * read as FlightsBean without a cast.
     */
    private List<FlightsBean> flights;
    private List<?> registrations;

    /**
     * Returns the stored reference itself, which is null until setAirports is called; callers that
     * iterate should check for null, since no empty list is substituted.
     */
    public List<?> getAirports() {
        return airports;
    }

    /**
     * Keeps the caller's list rather than a copy, so later changes made through either reference
     * are seen by both; the same holds for the other four list setters.
     */
    public void setAirports(List<?> airports) {
        this.airports = airports;
    }

    public List<?> getAirlines() {
        return airlines;
    }

    public void setAirlines(List<?> airlines) {
        this.airlines = airlines;
    }

    public List<?> getAircraft() {
        return aircraft;
    }

    public void setAircraft(List<?> aircraft) {
        this.aircraft = aircraft;
    }

    /**
     * Returns the stored list directly, so adding or removing FlightsBean entries through it
     * changes this object's contents; it is null until setFlights runs.
     */
    public List<FlightsBean> getFlights() {
        return flights;
    }

    public void setFlights(List<FlightsBean> flights) {
        this.flights = flights;
    }

    public List<?> getRegistrations() {
        return registrations;
    }

    public void setRegistrations(List<?> registrations) {
        this.registrations = registrations;
    }

    /**
     * Declared static, so it can be created as new HbSerachInfo.FlightsBean() without an outer
     * instance, and it keeps no reference back to any HbSerachInfo.
     */
    public static class FlightsBean {

        /**
         * Numeric fields such as fid and svd are primitives, so a value that was never set reads
         * 0, and code cannot tell that apart from a real 0; svd and lastlalot are long while every
         * other whole-number field is int.
         */
        private int fid;
        private long svd;
        private String acr;
        private String act;
        private String acd;
        private String ms;
        private String cs;
        private String fnic;
        private String fnia;
        private String alic;
        private String alna;
        /**
         * The aporg fields here and the apdst fields from apdstla onward follow the same type
         * sequence: two doubles, five Strings, one int and two Strings, so code that copies or
         * compares one set can be written against the other by swapping the prefix.
         */
        private double aporgla;
        private double aporglo;
        private String aporgic;
        private String aporgia;
        private String aporgci;
        private String aporgst;
        private String aporgco;
        /**
         * aporgtz is an int stored unchanged, separate from the String fields aporgtzns and
         * aporgtznl; nothing keeps these three in agreement, and the same is true of the apdsttz
         * trio.
         */
        private int aporgtz;
        private String aporgtzns;
        private String aporgtznl;
        private double apdstla;
        private double apdstlo;
        private String apdstic;
        private String apdstia;
        private String apdstci;
        private String apdstst;
        private String apdstco;
        private int apdsttz;
        private String apdsttzns;
        private String apdsttznl;
        /**
         * From here the fields come in mixed types: deps, arrs and arre are Strings, each followed
         * by an int whose name adds a u, while depe, depeu, depau and arrau are Object.
         */
        private String deps;
        private int depsu;
        /**
         * As Object, depe holds whatever was assigned, such as a String, a boxed number or null;
         * readers must test with instanceof before casting, or a wrong guess throws
         * ClassCastException. depeu, depau, arrau and cancel behave the same way.
         */
        private Object depe;
        private Object depeu;
        private Object depau;
        private String arrs;
        private int arrsu;
        private String arre;
        private int arreu;
        private Object arrau;
        private Object cancel;
        private int alt;
        private String so;
        private long lastlalot;
        private int mrgdepu;
        private int mrgarru;
        /**
         * live, like replay and isFuture further down, starts false, so an instance on which
         * setLive was never called reads the same as one given setLive(false).
         */
        private boolean live;
        private String departure;
        private String departure_meta;
        /**
         * arrival is typed Object while departure just above is String, so code that formats both
         * cannot treat them alike and must check the runtime type of arrival first.
         */
        private Object arrival;
        private String arrival_meta;
        private String status;
        private int progress;
        private String duration;
        private String durationType;
        private int distance;
        private String departureRelative;
        private String arrivalRelative;
        /**
         * Stays null until setStatusLabel runs, so getStatusLabel().getText() throws
         * NullPointerException on an instance where no label was set.
         */
        private StatusLabelBean statusLabel;
        private int depsts;
        private int depc;
        private int arrsts;
        private int arrc;
        /**
         * day, depdate and arrdate are kept as raw Strings; nothing here parses or checks them, so
         * whatever format is set comes back as is.
         */
        private String day;
        private String depdate;
        private String arrdate;
        private boolean replay;
        private boolean isFuture;

        public int getFid() {
            return fid;
        }

        public void setFid(int fid) {
            this.fid = fid;
        }

        public long getSvd() {
            return svd;
        }

        public void setSvd(long svd) {
            this.svd = svd;
        }

        public String getAcr() {
            return acr;
        }

        public void setAcr(String acr) {
            this.acr = acr;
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

        public String getMs() {
            return ms;
        }

        public void setMs(String ms) {
            this.ms = ms;
        }

        public String getCs() {
            return cs;
        }

        public void setCs(String cs) {
            this.cs = cs;
        }

        public String getFnic() {
            return fnic;
        }

        public void setFnic(String fnic) {
            this.fnic = fnic;
        }

        public String getFnia() {
            return fnia;
        }

        public void setFnia(String fnia) {
            this.fnia = fnia;
        }

        public String getAlic() {
            return alic;
        }

        public void setAlic(String alic) {
            this.alic = alic;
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

        public String getAporgci() {
            return aporgci;
        }

        public void setAporgci(String aporgci) {
            this.aporgci = aporgci;
        }

        public String getAporgst() {
            return aporgst;
        }

        public void setAporgst(String aporgst) {
            this.aporgst = aporgst;
        }

        public String getAporgco() {
            return aporgco;
        }

        public void setAporgco(String aporgco) {
            this.aporgco = aporgco;
        }

        public int getAporgtz() {
            return aporgtz;
        }

        public void setAporgtz(int aporgtz) {
            this.aporgtz = aporgtz;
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

        public String getApdstci() {
            return apdstci;
        }

        public void setApdstci(String apdstci) {
            this.apdstci = apdstci;
        }

        public String getApdstst() {
            return apdstst;
        }

        public void setApdstst(String apdstst) {
            this.apdstst = apdstst;
        }

        public String getApdstco() {
            return apdstco;
        }

        public void setApdstco(String apdstco) {
            this.apdstco = apdstco;
        }

        public int getApdsttz() {
            return apdsttz;
        }

        public void setApdsttz(int apdsttz) {
            this.apdsttz = apdsttz;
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

        public String getDeps() {
            return deps;
        }

        public void setDeps(String deps) {
            this.deps = deps;
        }

        public int getDepsu() {
            return depsu;
        }

        public void setDepsu(int depsu) {
            this.depsu = depsu;
        }

        public Object getDepe() {
            return depe;
        }

        public void setDepe(Object depe) {
            this.depe = depe;
        }

        public Object getDepeu() {
            return depeu;
        }

        public void setDepeu(Object depeu) {
            this.depeu = depeu;
        }

        public Object getDepau() {
            return depau;
        }

        public void setDepau(Object depau) {
            this.depau = depau;
        }

        public String getArrs() {
            return arrs;
        }

        public void setArrs(String arrs) {
            this.arrs = arrs;
        }

        public int getArrsu() {
            return arrsu;
        }

        public void setArrsu(int arrsu) {
            this.arrsu = arrsu;
        }

        public String getArre() {
            return arre;
        }

        public void setArre(String arre) {
            this.arre = arre;
        }

        public int getArreu() {
            return arreu;
        }

        public void setArreu(int arreu) {
            this.arreu = arreu;
        }

        public Object getArrau() {
            return arrau;
        }

        public void setArrau(Object arrau) {
            this.arrau = arrau;
        }

        public Object getCancel() {
            return cancel;
        }

        public void setCancel(Object cancel) {
            this.cancel = cancel;
        }

        public int getAlt() {
            return alt;
        }

        public void setAlt(int alt) {
            this.alt = alt;
        }

        public String getSo() {
            return so;
        }

        public void setSo(String so) {
            this.so = so;
        }

        public long getLastlalot() {
            return lastlalot;
        }

        public void setLastlalot(long lastlalot) {
            this.lastlalot = lastlalot;
        }

        public int getMrgdepu() {
            return mrgdepu;
        }

        public void setMrgdepu(int mrgdepu) {
            this.mrgdepu = mrgdepu;
        }

        public int getMrgarru() {
            return mrgarru;
        }

        public void setMrgarru(int mrgarru) {
            this.mrgarru = mrgarru;
        }

        public boolean isLive() {
            return live;
        }

        public void setLive(boolean live) {
            this.live = live;
        }

        public String getDeparture() {
            return departure;
        }

        public void setDeparture(String departure) {
            this.departure = departure;
        }

        /**
         * The underscore carries into the accessor names, so under JavaBeans naming the property
         * is departure_meta, not departureMeta; arrival_meta follows the same pattern.
         */
        public String getDeparture_meta() {
            return departure_meta;
        }

        public void setDeparture_meta(String departure_meta) {
            this.departure_meta = departure_meta;
        }

        public Object getArrival() {
            return arrival;
        }

        public void setArrival(Object arrival) {
            this.arrival = arrival;
        }

        public String getArrival_meta() {
            return arrival_meta;
        }

        public void setArrival_meta(String arrival_meta) {
            this.arrival_meta = arrival_meta;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getProgress() {
            return progress;
        }

        /**
         * progress is stored as given with no range clamp, so any int, including a negative one,
         * comes back unchanged from getProgress.
         */
        public void setProgress(int progress) {
            this.progress = progress;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getDurationType() {
            return durationType;
        }

        public void setDurationType(String durationType) {
            this.durationType = durationType;
        }

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public String getDepartureRelative() {
            return departureRelative;
        }

        public void setDepartureRelative(String departureRelative) {
            this.departureRelative = departureRelative;
        }

        public String getArrivalRelative() {
            return arrivalRelative;
        }

        public void setArrivalRelative(String arrivalRelative) {
            this.arrivalRelative = arrivalRelative;
        }

        public StatusLabelBean getStatusLabel() {
            return statusLabel;
        }

        /**
         * Stores the given StatusLabelBean by reference, so later setText, setBg or setLabel calls
         * on that object are visible through this FlightsBean too.
         */
        public void setStatusLabel(StatusLabelBean statusLabel) {
            this.statusLabel = statusLabel;
        }

        public int getDepsts() {
            return depsts;
        }

        public void setDepsts(int depsts) {
            this.depsts = depsts;
        }

        public int getDepc() {
            return depc;
        }

        public void setDepc(int depc) {
            this.depc = depc;
        }

        public int getArrsts() {
            return arrsts;
        }

        public void setArrsts(int arrsts) {
            this.arrsts = arrsts;
        }

        public int getArrc() {
            return arrc;
        }

        public void setArrc(int arrc) {
            this.arrc = arrc;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getDepdate() {
            return depdate;
        }

        public void setDepdate(String depdate) {
            this.depdate = depdate;
        }

        public String getArrdate() {
            return arrdate;
        }

        public void setArrdate(String arrdate) {
            this.arrdate = arrdate;
        }

        public boolean isReplay() {
            return replay;
        }

        public void setReplay(boolean replay) {
            this.replay = replay;
        }

        /**
         * Because the field itself is named isFuture, the boolean getter becomes isIsFuture, and
         * JavaBeans introspection reports the property as isFuture rather than future.
         */
        public boolean isIsFuture() {
            return isFuture;
        }

        public void setIsFuture(boolean isFuture) {
            this.isFuture = isFuture;
        }

        /**
         * Nested static inside FlightsBean, so outside code names it
         * HbSerachInfo.FlightsBean.StatusLabelBean; its three Strings start null and are stored
         * exactly as given, with no check on their content.
         */
        public static class StatusLabelBean {

            private String text;
            private String bg;
            private String label;

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getBg() {
                return bg;
            }

            public void setBg(String bg) {
                this.bg = bg;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }
        }
    }
}
