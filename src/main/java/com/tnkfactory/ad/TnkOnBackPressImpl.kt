/*
 * Keeps back-press listeners as a stack and sends each back press only to the newest one, whose
 * return code decides whether the press counts as handled and whether that listener is dropped.
 */
package com.tnkfactory.ad

import androidx.annotation.Keep

@Keep
class TnkOnBackPressImpl : TnkAdBackObserver {

    // TnkOnBackPressListener 저장
    val arrBackPressListener: ArrayList<TnkOnBackPressListener> = ArrayList()

    /**
     * Duplicates are ignored, so re-adding a listener keeps its older place in the stack.
     */
    override fun addObserver(backPressListener: TnkOnBackPressListener) {
        if (!arrBackPressListener.contains(backPressListener)) {
            arrBackPressListener.add(backPressListener)
        }
    }

    override fun removeObserver(backPressListener: TnkOnBackPressListener) {
        arrBackPressListener.remove(backPressListener)
    }

    override fun tnkOnBackPressed(): Boolean {
        // With no listener, the press is reported as unhandled.
        if (arrBackPressListener.isEmpty()) return false

        // 후입선출 : 가장 최근에 등록된 리스너의 onBackPressed() 호출
        val topBackPressListener: TnkOnBackPressListener = arrBackPressListener.last()

        try {
            return when (topBackPressListener.onBackPressed()) {
                -1 -> {
                    // retCode -1 : 해당 리스너 제거
                    arrBackPressListener.remove(topBackPressListener)
                    true
                }
                // 0 keeps the listener and reports the press as unhandled.
                0 -> {
                    false
                }
                1 -> {
                    true
                }
                else -> {
                    // 그 외 : 해당 리스너 제거
                    arrBackPressListener.remove(topBackPressListener)
                    true
                }
            }
        } catch (e: Exception) {
            // A listener that throws is dropped, and the press still counts as handled.
            arrBackPressListener.remove(topBackPressListener)
            return true
        }
    }
}
