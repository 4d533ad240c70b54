package com.kakao.auth;

/** Stand-in for the old Kakao SDK (v1, not served): the ways a session can be opened. */
public enum AuthType {
    KAKAO_TALK, KAKAO_STORY, KAKAO_ACCOUNT, KAKAO_LOGIN_ALL
}
