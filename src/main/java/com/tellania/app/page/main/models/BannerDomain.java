/*
 * Groups the four banner slots of one response, each parsed by Gson into an ADItem from its own
 * JSON key.
 */
package com.tellania.app.page.main.models;

import com.google.gson.annotations.SerializedName;

import kr.co.aldarix.lib.domain.CommonDomain;

/**
 * Banner Items
 */
public class BannerDomain extends CommonDomain {
    @SerializedName("event")
    private ADItem event;
    @SerializedName("notice")
    private ADItem notice;
    @SerializedName("ebn")
    private ADItem eventBanner;
    @SerializedName("lbn")
    private ADItem textBanner; // 텍스트 배너

    /**
     * These getters return the parsed objects unchanged, so any slot whose key is absent comes
     * back null.
     */
    public ADItem getEvent() {
        return event;
    }

    public ADItem getNotice() {
        return notice;
    }

    public ADItem getEventBanner() {
        return eventBanner;
    }

    public ADItem getTextBanner() {
        return textBanner;
    }
}
