package com.naver.gfpsdk.inspector.file

import androidx.core.content.FileProvider

/**
 * [FileProvider] used by the ad inspector.
 */
class GfpAdInspectorFileProvider : FileProvider() {
    /**
     * Compile-time constant, so each use site gets the value inlined.
     */
    companion object {
        const val VERSION = 0
    }
}
