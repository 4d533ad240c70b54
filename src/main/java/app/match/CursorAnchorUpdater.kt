/*
 * Builds a CursorAnchorInfo for the input method from the current text value, its layout, the
 * offset mapping and two bounds rectangles, then sends it through the InputMethodManager. Callers
 * set the nullable inputs and the option flags first. updateCursorAnchorInfo2 returns without
 * sending anything when the IME is not active for the view or when any of the five inputs is null.
 * The shared builder and matrix are reused on every call, so each update resets them before
 * filling them. updatePending is cleared only after a send.
 */
package app.match

import android.graphics.Matrix
import android.os.Build
import android.view.inputmethod.CursorAnchorInfo
import geometry.ChartRect
import graphics.AndroidMatrixConverter
import graphics.MatrixOps
import input.OffsetMapper
import frame.SearchResultEvent
import style.TextDirection
import text.RangePacker
import app.text.style.ScrollDefaults
import text.TextLayout

class CursorAnchorUpdater(
    val host: CursorAnchorHost,
    val inputMethodHolder: AssetEntry
) {
    var hasPendingSelection = false
    /**
     * Cleared at the end of a completed update. The early return leaves it unchanged.
     */
    var updatePending = false

    /**
     * These option flags decide which optional parts go into the builder. Each one is read once
     * per update.
     */
    var showInsertionMarkers = false
    var showCharacterBounds = false
    var includeEditorBounds = false
    var includeLayoutBounds = false
    /**
     * All five of these inputs must be non-null for an update to be sent.
     */
    var textFieldValue: SearchResultEvent? = null
    var textLayout: TextLayout? = null
    var layoutResult: OffsetMapper? = null
    var innerTextFieldBounds: ChartRect? = null
    var decorationBounds: ChartRect? = null

    val lock = Any()
    val infoBuilder = CursorAnchorInfo.Builder()

    /**
     * Holds the transform in the form MatrixOps works on. It is converted into the Android Matrix
     * below before the builder receives it.
     */
    val matrixValues = MatrixOps.create()
    val matrix = Matrix()

    fun updateCursorAnchorInfo2() {
        val imm = inputMethodHolder.inputMethodManager()
        val view = inputMethodHolder.view

        if (
            !imm.isActive(view) ||
            textFieldValue == null ||
            layoutResult == null ||
            textLayout == null ||
            innerTextFieldBounds == null ||
            decorationBounds == null
        ) {
            return
        }

        val matrixValues = matrixValues
        MatrixOps.reset(matrixValues)

        val localNode = host.captured.coordinates()
        // The screen transform is applied only when coordinates exist and are attached. Otherwise
        // the matrix carries only the translation below.
        if (localNode != null && localNode.isAttached()) {
            localNode.transformToScreen(matrixValues)
        }

        val contentRect = decorationBounds
        // Shifts by the negated top-left corner of the decoration bounds. For example, left 16 and
        // top 40 give a shift of (-16, -40).
        MatrixOps.translate(matrixValues, -contentRect!!.left, -contentRect!!.top)

        val matrix = matrix
        AndroidMatrixConverter.setFrom(matrix, matrixValues)

        val textFieldValue = textFieldValue!!
        val text = textFieldValue.selection
        val layoutResult = layoutResult!!
        val textLayoutResult = textLayout!!
        val innerTextFieldBounds = innerTextFieldBounds!!
        val decorationBoxBounds = decorationBounds!!
        val showInsertionMarkers = showInsertionMarkers
        val showCharacterBounds = showCharacterBounds
        val includeEditorBounds = includeEditorBounds
        val includeLayoutBounds = includeLayoutBounds

        val builder = infoBuilder
        builder.reset()
        builder.setMatrix(matrix)

        val composition = textFieldValue.composition
        val selectionStart = ScrollDefaults.min(text)
        val selectionEnd = ScrollDefaults.max(text)
        builder.setSelectionRange(selectionStart, selectionEnd)

        // Flag bits: 1 = visible region, 2 = invisible region, 4 = right-to-left.
        if (showInsertionMarkers && selectionStart >= 0) {
            // The selection start is an offset in the original text, so it is mapped to a
            // transformed offset before the layout is asked for the cursor rectangle.
            val insMarker = layoutResult.originalToTransformed(selectionStart)
            val markerRect = textLayoutResult.cursorRect(insMarker)

            // The marker x is clamped to the range from 0 to the layout width, and the width is
            // read from the upper 32 bits of the packed size. For example, a cursor at x = -2 is
            // placed at 0.
            val markerCenterX = markerRect.left.coerceIn(0.0f, (textLayoutResult.size shr 32).toInt().toFloat())
            // The top and bottom of the marker are tested separately, so a marker that is half
            // outside the inner bounds gets both the visible and the invisible bits.
            val startInside = RectHitTest.containsPoint(innerTextFieldBounds, markerCenterX, markerRect.top)
            val endInside = RectHitTest.containsPoint(innerTextFieldBounds, markerCenterX, markerRect.bottom)
            val trailingDir = textLayoutResult.directionAt(insMarker) == TextDirection.Rtl

            var flags = 0
            if (startInside || endInside) flags = flags or 1
            if (!startInside || !endInside) flags = flags or 2
            if (trailingDir) flags = flags or 4

            builder.setInsertionMarkerLocation(
                markerCenterX,
                markerRect.top,
                markerRect.bottom,
                markerRect.bottom,
                flags
            )
        }

        if (showCharacterBounds) {
            val compositionStart = composition?.packedValue?.let { ScrollDefaults.min(it) } ?: -1
            val compositionEnd = composition?.packedValue?.let { ScrollDefaults.max(it) } ?: -1

            // Character bounds are added only for a non-empty composition with a non-negative
            // start. When there is no composition, both ends are -1 and this block is skipped.
            if (compositionStart in 0 until compositionEnd) {
                builder.setComposingText(compositionStart, textFieldValue.text.content.subSequence(compositionStart, compositionEnd))

                val lineStart = layoutResult.originalToTransformed(compositionStart)
                val lineEnd = layoutResult.originalToTransformed(compositionEnd)
                val quadsPerCharacter = 4
                // Four floats per character, sized from the transformed range. For example,
                // transformed offsets 5 to 8 need 12 floats.
                val totalFloats = (lineEnd - lineStart) * quadsPerCharacter
                val quad = FloatArray(totalFloats)

                textLayoutResult.paragraphs.fillBoundingBoxes(RangePacker.pack(lineStart, lineEnd), quad)

                for (i in compositionStart until compositionEnd) {
                    val charIndex = layoutResult.originalToTransformed(i)
                    // Each original offset is mapped to its transformed index and read relative to
                    // lineStart. For example, transformed index 6 with lineStart 5 reads its box
                    // starting at float 4.
                    val quadIndex = charIndex - lineStart
                    val offset = quadIndex * quadsPerCharacter
                    val left = quad[offset + 0]
                    val top = quad[offset + 1]
                    val right = quad[offset + 2]
                    val bottom = quad[offset + 3]

                    var flags = 0
                    // The visible bit needs the box to overlap the inner bounds on both axes. The
                    // invisible bit is set when either corner lies outside, so a partly clipped
                    // character carries both bits.
                    val hasLeftRight = left < innerTextFieldBounds.right && innerTextFieldBounds.left < right
                    val hasTopBottom = top < innerTextFieldBounds.bottom && innerTextFieldBounds.top < bottom

                    if (hasLeftRight and hasTopBottom) {
                        flags = flags or 1
                    }

                    val topLeftInside = RectHitTest.containsPoint(innerTextFieldBounds, left, top)
                    val bottomRightInside = RectHitTest.containsPoint(innerTextFieldBounds, right, bottom)
                    if (!topLeftInside or !bottomRightInside) {
                        flags = flags or 2
                    }

                    val charRtl = textLayoutResult.directionAt(charIndex) == TextDirection.Rtl
                    if (charRtl) flags = flags or 4

                    builder.addCharacterBounds(i, left, top, right, bottom, flags)
                }
            }
        }

        // Editor bounds need API 33 and layout bounds need API 34. On older versions these options
        // are ignored.
        if (Build.VERSION.SDK_INT >= 33 && includeEditorBounds) {
            EditorBoundsHelper.addEditorBounds(builder, decorationBoxBounds)
        }

        if (Build.VERSION.SDK_INT >= 34 && includeLayoutBounds) {
            LayoutBoundsHelper.addLayoutBounds(builder, textLayoutResult, innerTextFieldBounds)
        }

        val cursorAnchorInfo = builder.build()
        inputMethodHolder.inputMethodManager().updateCursorAnchorInfo(view, cursorAnchorInfo)
        updatePending = false
    }
}
