/*
 * Drives one journey end to end under Robolectric against a local TellaniaServer: ActMain's
 * suggestion dialog starts LaboratoryActivity, whose toggle and language dialog switch
 * WebViewTranslator on for English, and a page shown afterwards on ActMain is read back
 * translated. Each UI step is followed by settle(), because server answers arrive on other threads
 * and the dialogs, activity starts and translator readiness appear only after the main looper has
 * run. The state carried from step to step lives in objects reached by name (PrefsUtil,
 * LaboratoryDataStore, WebViewTranslator), so the order matters: the translator must be ready
 * before the page is built.
 */
package com.tellania.app.ui.laboratory

import com.tellania.app.LauncherStart
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatToggleButton
import app.home.PushAgreeFragment
import app.laboratory.LaboratoryDataStore
import app.translate.WebViewTranslator
import app.util.PrefsUtil
import com.tellania.app.R
import com.tellania.app.ui.main.ActMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import server.TellaniaServer
import java.io.File
import java.time.Duration
import android.app.AlertDialog as FrameworkAlertDialog
import androidx.appcompat.app.AlertDialog as AppCompatAlertDialog

/**
 * J17: from the app's start, ActMain's translation suggestion opens the laboratory; its switch asks
 * for a language, OK on English readies the translator (the ML Kit stand-in's word table), and a
 * page's Korean texts then show in English, a wage in 만원 with its amount.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class LaboratoryTranslationTest {

    /**
     * A new server is made for each test; its port is read back with port() after start rather
     * than fixed.
     */
    private lateinit var server: TellaniaServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        server = TellaniaServer(0, File("../stubs/server/data")).apply { start() }
        // Written before any activity is built, so the app's requests go to this test's server.
        PrefsUtil.putString("CUSTOM_WEB_DOMAIN", "http://127.0.0.1:${server.port()}/")
    }

    @After
    fun stopServer() = server.stop()

    /**
     * Fifteen rounds of 300 ms of looper time, 4.5 s simulated in all, with 50 ms of real sleep
     * each, 750 ms in all, so threads outside the looper have real time to answer before the next
     * round runs their posted results.
     */
    private fun settle() = repeat(15) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        Thread.sleep(50)
    }

    /**
     * Collects every TextView's text, depth first in child order; other leaf views add nothing, so
     * a layout without text gives an empty list.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the first view of the given type in depth-first order, the root included, or null
     * when none matches.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    /**
     * Takes the latest dialog that is still showing and has the title as a whole TextView text;
     * last throws NoSuchElementException when none matches, which fails the test.
     */
    private fun shownDialog(title: String): Dialog =
        ShadowDialog.getShownDialogs().last { it.isShowing && title in texts(it.window!!.decorView) }

    @Test
    fun theLaboratorysSwitchAndLanguageChoiceTranslateAPagesTexts() {
        // the laboratory item as the app keeps it (nothing in the tree applies it yet), and the
        // fourth launch, from which ActMain suggests translation to a device not in Korean
        LaboratoryDataStore.applyLaboratoryData(
            """{"isShowLaboratory": true, "labList": [{"labItem": "TRANSLATE", "isShow": true, "label": "번역", "desc": "알바 공고를 번역해요"}]}"""
        )
        // commit() writes synchronously, so ActMain, built on the next line, already reads the
        // value.
        PrefsUtil.mPreferences.edit().putInt("APP_RUN_COUNT_FOR_TRANSLATE", 3).commit()

        // setup() takes the activity through create, start and resume; the settle after it lets
        // the start request answer and the suggestion dialog appear.
        val main = Robolectric.buildActivity(ActMain::class.java, LauncherStart.toMain()).setup().get()
        settle()

        // The suggestion is a framework AlertDialog while the laboratory's dialogs below are
        // AppCompat ones; the wrong cast throws ClassCastException.
        val suggestion = shownDialog(app.getString(R.string.translate_suggestion_title)) as FrameworkAlertDialog
        suggestion.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        // Robolectric only records started activities, so the recorded intent is popped and used
        // to build LaboratoryActivity by hand.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(LaboratoryActivity::class.java.name, opened?.component?.className)

        // use closes the controller when the block ends, which destroys the laboratory before the
        // main screen is used again.
        Robolectric.buildActivity(LaboratoryActivity::class.java, opened).setup().use { c ->
            val laboratory = c.get()
            settle()
            // The first AppCompatToggleButton in the layout is taken as the switch; !! fails the
            // test when there is none.
            val switch = find(laboratory.window.decorView, AppCompatToggleButton::class.java)!!
            assertTrue(switch.isShown)
            switch.performClick()
            settle()
            assertTrue(WebViewTranslator.isLabTranslateEnabled())

            // the language dialog: English checked, then OK
            val languages = shownDialog(app.getString(R.string.select_language_title)) as AppCompatAlertDialog
            val list = languages.listView
            // The row is matched on an adapter item equal to the string English, so first throws
            // if no item is that plain string.
            val english = (0 until list.adapter.count).first { list.adapter.getItem(it) == "English" }
            // Selects the item as a tap would, so OK afterwards reads English as the choice.
            shadowOf(list).performItemClick(english)
            languages.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            settle()
            assertEquals("en", WebViewTranslator.getSelectedLanguage())
            // ready is checked after the settle, since the model's loading finishes only after the
            // looper has run.
            assertTrue(WebViewTranslator.ready)
            assertEquals("English", laboratory.getViewModel().languageName.value)

            // the model is ready: the laboratory's notice, whose OK closes it
            val notice = shownDialog(app.getString(R.string.r_lab_translation_on)) as AppCompatAlertDialog
            // the model's loading message has gone with the download
            assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing && app.getString(R.string.laboratory_state_load) in texts(it.window!!.decorView) })
            // The notice's OK is what ends the laboratory, checked through isFinishing.
            notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            settle()
            assertTrue(laboratory.isFinishing)
        }

        // back on the main screen, a page: its push consent dialog, its Korean texts in English
        PushAgreeFragment().apply { arguments = Bundle().apply { putInt("type", 4); putString("param", ""); putString("value", "") } }
            .show(main.supportFragmentManager, "FrgPushAgreeDialog")
        settle()
        val page = main.supportFragmentManager.findFragmentByTag("FrgPushAgreeDialog")!!.requireView()
        val shown = texts(page)
        // The list itself is the failure message, so a failing run shows every text the page had.
        assertTrue(shown.toString(), "Turn on alerts" in shown)
        assertTrue(shown.toString(), "Close" in shown)

        // a wage in 만원 keeps its amount: 1만원 is 10,000 won
        var wage = ""
        // The result reaches the callback, possibly later, so wage is read only after settle().
        WebViewTranslator.translateOrCallback("시급1만원") { wage = it }
        settle()
        assertTrue(wage, "10,000" in wage)
    }
}
