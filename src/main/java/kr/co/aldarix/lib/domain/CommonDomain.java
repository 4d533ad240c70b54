/*
 * Result envelope that Gson fills from the JSON keys ResultCode, ResultMessage and ErrorMessage.
 */
package kr.co.aldarix.lib.domain;

import com.google.gson.annotations.SerializedName;

public class CommonDomain {
    @SerializedName("ResultCode")
    private int resultcode;

    @SerializedName("ResultMessage")
    private String resultmsg;

    @SerializedName("ErrorMessage")
    private String errorMessage;

    public int getResultcode() {
        return resultcode;
    }

    public String getResultmsg() {
        return resultmsg;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        // With code 0, message "OK" and no error text, this gives "[0] OK - null".
        return "[" + resultcode + "] " + resultmsg + " - " + errorMessage;
    }
}
