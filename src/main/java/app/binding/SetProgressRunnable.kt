/*
 * The seek bar and value are fixed at construction, and run only assigns progress, which SeekBar
 * keeps within its current range.
 */
package app.binding

import android.widget.SeekBar

/**
 * Sets a seek bar's progress once posted, so the value lands after the binding pass that set its
 * max (written from PushSettingBinding's use).
 */
class SetProgressRunnable(private val seekBar: SeekBar, private val progress: Int) : Runnable {
    override fun run() {
        seekBar.progress = progress
    }
}
