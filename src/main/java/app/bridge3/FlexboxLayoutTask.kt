/*
 * Runs one of two deferred layout tasks chosen by kind: kind 0 passes a SurfaceTexture to an h80,
 * and any other kind handles a layout pass of a QuareMexFragment's tag panel. That handler counts
 * the non-empty Flexbox lines, stores the count in tagCount and unregisters the listener that
 * scheduled it. While layoutFlag is false, it then resizes the guideline and panel according to
 * the value tagCount holds.
 */
package app.bridge3

import android.graphics.SurfaceTexture
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.tellania.app.R
import com.google.android.flexbox.FlexboxLayoutManager
import com.naver.ads.internal.video.h80
import app.interest.QuareMexFragment
import app.interest.DelayedLayoutListener
import app.ui.binding.AbstractMapBinding

class FlexboxLayoutTask(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val argument: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                (owner as h80).run { a(argument as SurfaceTexture) }
            }
            else -> {
                // QuareMexFragment의 Flexbox 레이아웃 콜백 대응.
                val fragment = owner as QuareMexFragment
                val listener = argument as DelayedLayoutListener
                val binding =
                    fragment.binding as AbstractMapBinding
                val viewModel = fragment.viewModel.tagCount
                fragment.run {
                    val layoutManager =
                        binding.badgePanel.recyclerView.layoutManager as FlexboxLayoutManager

                    // Converts dp to pixels as densityDpi / 160 * dp, truncated; at 480 dpi,
                    // getHeight(52) is 3 * 52 = 156 px. With no context, or if the lookup throws,
                    // it yields 0.
                    fun getHeight(dpi: Int) =
                        (try {
                            (context?.resources?.displayMetrics?.densityDpi?.toFloat()
                                ?: 0f) / 160 * dpi
                        } catch (e: Exception) {
                            0f
                        }).toInt()

                    // Lines with zero items are excluded; with three flex lines of which one is
                    // empty, lineCount is 2.
                    val lineCount = layoutManager.flexLines.filter { line ->
                        line.itemCount != 0
                    }.size
                    viewModel.set(lineCount)

                    // Removing the listener here means this branch runs once per registration of
                    // that listener, not on every later layout pass.
                    binding.badgePanel.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(
                        listener
                    )

                    // Only an explicit false enables resizing; true or null skips straight to
                    // clearing mIsMapReady.
                    if (fragment.viewModel.layoutFlag.value == false) {
                        // viewType is read back from the same tagCount just set to lineCount; a
                        // null value skips every branch.
                        val viewType = viewModel.get()
                        if (viewType != null) {
                            when (viewType) {
                                0 -> {
                                    // Without a context the guideline is left as it was.
                                    context?.let {
                                        // 윗쪽, 아래쪽 화살표가 없는 타입
                                        val layoutParamsConsole =
                                            binding.guideline.layoutParams as ConstraintLayout.LayoutParams
                                        // Reassigning the params below is what makes the new guideEnd
                                        // value take effect.
                                        layoutParamsConsole.guideEnd =
                                            getHeight(160)

                                        binding.guideline.layoutParams = layoutParamsConsole
                                    }
                                }
                                1 -> {
                                    // 아래쪽 화살표 타입
                                    binding.badgePanel.container.layoutParams?.let { params ->
                                        context?.let {
                                            // The collapsed container is 52 dp high, and guideEnd
                                            // becomes 212 dp.
                                            params.height = getHeight(52)

                                            val layoutParamsConsole =
                                                binding.guideline.layoutParams as ConstraintLayout.LayoutParams
                                            layoutParamsConsole.guideEnd = getHeight(212)
                                            binding.guideline.layoutParams = layoutParamsConsole
                                        }
                                    }
                                    // The drawable id is also stored in the tag because an
                                    // ImageView does not report which resource it shows; the
                                    // up-arrow check below reads it back.
                                    binding.badgePanel.image.tag = R.drawable.ic_map_tag_arrow_down
                                    binding.badgePanel.image.setImageResource(R.drawable.ic_map_tag_arrow_down)
                                }
                                else -> {
                                    // 위쪽 화살표 타입
                                    if (binding.badgePanel.image.tag != null && binding.badgePanel.image.tag == R.drawable.ic_map_tag_arrow_up) {
                                        binding.badgePanel.recyclerView.layoutParams?.let {
                                            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                        }
                                        binding.badgePanel.container.layoutParams?.let {
                                            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                        }
                                        binding.badgePanel.run {
                                            recyclerView.requestLayout()
                                            container.requestLayout()
                                            // updateCompactView is posted 10 ms later on the main
                                            // looper, after requestLayout has been queued for both
                                            // views.
                                            Handler(Looper.getMainLooper()).postDelayed(
                                                { updateCompactView() }, 10
                                            )
                                        }
                                    } else {
                                        // The container's params are not changed here; they only
                                        // need to exist. guideEnd becomes 212 dp as in case 1,
                                        // e.g. 636 px at 480 dpi.
                                        binding.badgePanel.container.layoutParams?.let { _ ->
                                            context?.let {
                                                val layoutParamsConsole =
                                                    binding.guideline.layoutParams as ConstraintLayout.LayoutParams
                                                layoutParamsConsole.guideEnd = getHeight(212)
                                                binding.guideline.layoutParams = layoutParamsConsole
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // mIsMapReady is cleared whether or not any resizing happened.
                    fragment.mIsMapReady = false
                }
            }
        }
    }
}
