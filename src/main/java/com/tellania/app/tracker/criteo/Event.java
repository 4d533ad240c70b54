package com.tellania.app.tracker.criteo;

import com.google.gson.annotations.SerializedName;

/**
 * event 생성을 위한 model class
 */
public class Event {

    /**
     * Gson skips null fields, so only the setHashedEmail event writes email.
     */
    @SerializedName("event")
    public String event = "";

    @SerializedName("email")
    public String email;

}
