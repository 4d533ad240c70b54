/*
 * Maps integer extension-type codes to a fully qualified configuration class name and a
 * bottom-margin flag. fromExtensionType gives a reverse lookup from code to constant, returning
 * null when no constant matches.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

enum class MediationConfigType(val extensionType: Int, val className: String, val isNeededBottomMargin: Boolean) {

    EXPAND_VIDEO(102, "com.naver.gfpsdk.mediation.expandvideo.ExpandVideoConfiguration", false),
    COUNTDOWN(103, "com.naver.gfpsdk.mediation.countdown.CountDownConfiguration", false),
    EXPAND_IMAGE(104, "com.naver.gfpsdk.mediation.expandimage.ExpandImageConfiguration", false),
    EXPAND_VIDEO_PLUS(105, "com.naver.gfpsdk.mediation.expandvideoplus.ExpandVideoPlusConfiguration", false),
    DRAG_EXPAND_IMAGE(106, "com.naver.gfpsdk.mediation.dragexpandimage.DragExpandImageConfiguration", false),
    /**
     * The only constant whose isNeededBottomMargin is true.
     */
    EXPAND_VIDEO_PLUS_V2(107, "com.naver.gfpsdk.mediation.expandvideoplusv2.ExpandVideoPlusV2Configuration", true),
    DOUBLE_CROWN(108, "com.naver.gfpsdk.mediation.doublecrown.DoubleCrownConfiguration", false),
    EXPAND_DOUBLE_CROWN(109, "com.naver.gfpsdk.mediation.expanddoublecrown.ExpandDoubleCrownConfiguration", false),
    TRIPLE_CROWN(110, "com.naver.gfpsdk.mediation.TripleCrownConfiguration", false),
    ;

    companion object {
        @JvmStatic
        fun fromExtensionType(extensionType: Int?): MediationConfigType? {
            for (e in values()) {
                if (e.extensionType == extensionType) {
                    // The codes are distinct, so at most one constant can match.
                    return e
                }
            }
            return null
        }
    }
}
