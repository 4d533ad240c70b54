package com.naver.gfpsdk.internal.mediation.nativevideo

/**
 * 그리드 아이템 크기를 제공하는 인터페이스입니다.
 * 지정 인덱스(`spanGroupIndex`/`spanSize`)에 대응하는 크기를 조회하거나,
 * 그룹 전체 크기(`width`/`height`)를 획득합니다.
 */
internal interface GridSizeProvider {
    /**
     * 지정된 그룹 인덱스의 아이템 너비를 반환합니다.
     * @param spanGroupIndex 아이템이 위치한 그룹의 인덱스
     */
    fun spanGroupWidth(spanGroupIndex: Int): Float

    /**
     * 지정된 span 크기의 아이템 높이를 반환합니다.
     * @param spanSize 아이템이 차지하는 span 크기
     */
    fun spanHeight(spanSize: Int): Float

    /**
     * 지정된 그룹 인덱스의 아이템 높이를 반환합니다.
     * @param spanGroupIndex 아이템이 위치한 그룹의 인덱스
     */
    fun spanGroupHeight(spanGroupIndex: Int): Float

    /**
     * 지정된 span 크기의 아이템 너비를 반환합니다.
     * @param spanSize 아이템이 차지하는 span 크기
     */
    fun spanWidth(spanSize: Int): Float

    /**
     * 그룹의 전체 높이를 반환합니다.
     */
    fun height(): Float

    /**
     * 그룹의 전체 너비를 반환합니다.
     */
    fun width(): Float
}
