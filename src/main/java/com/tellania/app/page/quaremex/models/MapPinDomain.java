/*
 * Gson model of a paged map-pin response: page and item totals, a list of pin entries and a
 * hotspot entry. Each pin entry holds a number, company name, pay, subject, part, latitude and
 * longitude, and offers getters only.
 */
package com.tellania.app.page.quaremex.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kr.co.aldarix.lib.domain.CommonDomain;

public class MapPinDomain extends CommonDomain {

    /**
     * JSON key t_page holds the page total and t_cnt the item total; each stays 0 when its key is
     * absent.
     */
    @SerializedName("t_page")
    private int totalPage;

    @SerializedName("t_cnt")
    private int totalCount;

    @SerializedName("items")
    private List<Items> items;

    @SerializedName("hotspot")
    private SpotItem hotspot;

    public int getTotalPage() {
        return totalPage;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public List<Items> getItems() {
        return items;
    }

    public SpotItem getHotspot() {
        return hotspot;
    }

    public class Items {

        @SerializedName("gi_no")
        private int gi_no;

        @SerializedName("c_name")
        private String companyName;

        @SerializedName("gi_pay")
        private String pay;

        @SerializedName("gi_subject")
        private String subject;

        @SerializedName("gi_part")
        private String part;

        /**
         * gi_lat and gi_lng are read as numbers, while gi_pay is kept as the string sent.
         */
        @SerializedName("gi_lat")
        private double latitude;

        @SerializedName("gi_lng")
        private double longitude;

        public int getGi_no() {
            return gi_no;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getSubject() {
            return subject;
        }

        public String getPay() {
            return pay;
        }

        public String getPart() {
            return part;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }
}
