/*
 * Place search result: a list of items, each a name with a latitude and longitude, read through
 * getters only; StandInServer's /mobile/poi answer writes exactly these keys.
 */
package RalsaVio.RalsaVioQueryServer;

import java.util.List;

public class RalsaVioRegionalPoiBean {

    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {

        private String name;
        private double latitude;
        private double longitude;

        public String getName() {
            return name;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }
}
