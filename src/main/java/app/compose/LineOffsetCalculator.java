/*
 * Picks the anchor end for a word-based selection change. It takes the word range at lineIndex,
 * clips that range to the current line, and returns the layout anchor at one of its ends. The
 * current line comes from a Lazy, which computes it on first use and shares it with anyone else
 * holding the same Lazy.
 */
package app.compose;

import kotlin.jvm.functions.Function0;

import lang.Lazy;

import app.text.style.ChartAxis;
import app.text.style.ChartData;
import app.text.style.ScrollDefaults;

public final class LineOffsetCalculator implements Function0 {
    public final CancelAction textLayout;
    public final int lineIndex;
    public final int targetOffset;
    public final FilterSheetSingletons selectionState;
    public final Object offsetProvider;

    public LineOffsetCalculator(CancelAction textLayout, int lineIndex, int targetOffset, FilterSheetSingletons selectionState, Lazy offsetProvider) {
        this.textLayout = textLayout;
        this.lineIndex = lineIndex;
        this.targetOffset = targetOffset;
        this.selectionState = selectionState;
        this.offsetProvider = offsetProvider;
    }

    @Override
    public final Object invoke() {
        int currentLine = ((Number) ((Lazy) offsetProvider).getValue()).intValue();
        FilterSheetSingletons filterSheetSingletons = selectionState;
        boolean startHandle = filterSheetSingletons.startHandle;
        boolean crossed = filterSheetSingletons.crossStatus() == CompletionCallback.CROSSED;
        CancelAction cancelAction = textLayout;
        long wordRange = cancelAction.layout.wordRangeAt(lineIndex);
        ChartData chartData = cancelAction.layout;
        ChartAxis chartAxis = chartData.axis;
        int baseValue = ScrollDefaults.baseValue;
        int startOffset = (int) (wordRange >> 32);
        int startLine = chartAxis.lineForOffset(startOffset);
        int lineCount = chartAxis.lineCount;
        if (startLine != currentLine) {
            // When the word starts on another line, the start moves to the current line's start; a
            // current line past the last line clamps to the last one. With 3 lines and currentLine
            // 5, for example, lineStartOffset(2) is used.
            startOffset = currentLine >= lineCount ? chartData.lineStartOffset(lineCount - 1) : chartData.lineStartOffset(currentLine);
        }
        int endOffset = (int) (wordRange & 4294967295L);
        if (chartAxis.lineForOffset(endOffset) != currentLine) {
            // The end is clipped the same way, using the current line's end offset with the false
            // flag.
            endOffset = currentLine >= lineCount ? chartAxis.lineEndOffset(lineCount - 1, false) : chartAxis.lineEndOffset(currentLine, false);
        }
        int target = targetOffset;
        // If the target already sits on one end, the anchor is the other end.
        if (startOffset == target) {
            return cancelAction.anchorAt(endOffset);
        }
        if (endOffset == target) {
            return cancelAction.anchorAt(startOffset);
        }
        // Otherwise handle and crossing decide the side. When exactly one of startHandle and
        // crossed holds, the end is chosen only if lineIndex is past endOffset; otherwise the end
        // is chosen once lineIndex reaches startOffset. Example: startHandle false, not crossed,
        // start 4, end 9 and lineIndex 6 give 6 >= 4, so the anchor is at 9.
        return cancelAction.anchorAt((startHandle ^ crossed ? lineIndex > endOffset : lineIndex >= startOffset) ? endOffset : startOffset);
    }
}
