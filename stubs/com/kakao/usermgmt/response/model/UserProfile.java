package com.kakao.usermgmt.response.model;

/** Stand-in for the old Kakao SDK's user profile (v1, not served): id and nickname. */
public class UserProfile {
    private final long mId;
    private final String mNickname;

    public UserProfile(long id, String nickname) {
        mId = id;
        mNickname = nickname;
    }

    public long getId() {
        return mId;
    }

    public String getNickname() {
        return mNickname;
    }
}
