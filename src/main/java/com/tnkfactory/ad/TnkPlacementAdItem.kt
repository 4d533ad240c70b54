package com.tnkfactory.ad

/**
 * As a data class, two items are equal only when every field matches; all fields are non-null and
 * have no defaults.
 */
data class TnkPlacementAdItem(
    val app_id: Long,         // 광고 고유 ID
    val app_nm: String,       // 광고 명
    val img_url: String,      // 상단 대표 이미지 URL
    val icon_url: String,     // 아이콘 이미지 URL
    val pnt_amt: Long,        // 지급 포인트
    val org_amt: Long,        // 원 포인트
    val pnt_unit: String,     // 포인트 단위
    val pnt_txt: String,      // 포인트 표시 텍스트
    val prd_price: Long,      // 상품 가격
    val org_prd_price: Long,  // 원 가격
    val sale_dc_rate: Int,    // 할인 비율
    val multi_yn: Boolean,    // 중복 참여 가능 여부
    val cmpn_type: Int,       // 광고 타입
    val cmpn_type_name: String,// 광고 타입 명
    val like_yn: String,      // 좋아요 여부
    val actn_desc: String     // 미션 설명
)
