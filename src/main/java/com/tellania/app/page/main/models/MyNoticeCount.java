/*
 * Reads a notification-count response and reports new items only when its New field is exactly
 * "1".
 */
package com.tellania.app.page.main.models;

import com.google.gson.annotations.SerializedName;

import kr.co.aldarix.lib.domain.CommonDomain;

/**
 * My알림 새소식 카운트 유무
 */
public class MyNoticeCount extends CommonDomain {
    @SerializedName("New")
    private String isew;

    public boolean isNew() {
        return !(isew == null || !isew.equals("1"));
    }
}
