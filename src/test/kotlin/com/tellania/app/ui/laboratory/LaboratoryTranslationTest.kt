package com.tellania.app.ui.laboratory

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatToggleButton
import app.home.PushAgreeFragment
import app.laboratory.LaboratoryDataStore
import app.laboratory.LanguageSelectListener
import app.translate.LanguageList
import app.translate.WebViewTranslator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * J17: with the laboratory's translation switched on and a language chosen, the app's texts go
 * through WebViewTranslator and the ML Kit stand-in's word table.
 */
@RunWith(RobolectricTestRunner::class)
class LaboratoryTranslationTest {

    private fun idle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(5)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    @Test
    fun switchedOnTranslationTranslatesAPagesTexts() {
        val app = RuntimeEnvironment.getApplication()
        // the laboratory item as the app keeps it: translation offered
        LaboratoryDataStore.applyLaboratoryData(
            """{"isShowLaboratory": true, "labList": [{"labItem": "TRANSLATE", "isShow": true, "label": "번역", "desc": "알바 공고를 번역해요"}]}"""
        )
        Robolectric.buildActivity(LaboratoryActivity::class.java, Intent(app, LaboratoryActivity::class.java)).setup().use { c ->
            val activity = c.get()
            idle()
            val switch = find(activity.window.decorView, AppCompatToggleButton::class.java)!!
            assertTrue(switch.isShown)
            switch.performClick()
            idle()
            assertTrue(WebViewTranslator.isLabTranslateEnabled())

            // the language dialog's OK, as the laboratory's language choice answers it
            val languages = LanguageList.buildLanguageList()
            val english = languages.indexOfFirst { it.languageCode == "en" }
            val choice = AlertDialog.Builder(activity)
                .setSingleChoiceItems(languages.map { it.displayLanguage }.toTypedArray(), english, null)
                .setPositiveButton("OK", LanguageSelectListener(languages, activity))
                .show()
            choice.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            idle()
            assertEquals("en", WebViewTranslator.getSelectedLanguage())
            assertTrue(WebViewTranslator.ready)
            assertEquals("English", activity.getViewModel().languageName.value)

            // a page: the push consent dialog ActMain shows, its Korean buttons translated
            PushAgreeFragment().apply { arguments = Bundle().apply { putInt("type", 4); putString("param", ""); putString("value", "") } }
                .show(activity.supportFragmentManager, "FrgPushAgreeDialog")
            idle()
            val dialog = activity.supportFragmentManager.findFragmentByTag("FrgPushAgreeDialog")!!.requireView()
            val shown = texts(dialog)
            assertTrue(shown.toString(), "Turn on alerts" in shown)
            assertTrue(shown.toString(), "Close" in shown)
        }
    }
}
