/*
 * Holds the observable state behind an advertising detail screen, on top of the web view toolbar
 * view model. Construction creates every field, starts both flags at false, gives the adapter an
 * empty AlarmGroup list, and turns two string resources into Spanned HTML for the comment and
 * notice fields. The headline, footer, selected title and code list fields stay null until other
 * code sets them.
 */
package app.ui.viewmodel

import android.app.Application
import android.text.Html
import android.text.Spanned
import com.tellania.app.R
import alarm.adapter.PersonalAlarmAdapter
import app.alarm.model.AlarmGroup
import app.api2.ApiManager
import app.ui.callback.WebViewToolbarViewModel
import observable.ObservableField

class AdvertisingDetailViewModel(application: Application, apiManager: ApiManager) : WebViewToolbarViewModel(application, apiManager) {
    val headlineText: ObservableField<String?>
    val noticeHtml: ObservableField<Spanned?>
    val commentHtml: ObservableField<Spanned?>
    val footerHtml: ObservableField<Spanned?>
    val visibleFlag: ObservableField<Boolean?>
    val expandedFlag: ObservableField<Boolean?>
    val selectedTitle: ObservableField<String?>
    val codeListState: ObservableField<ArrayList<AlarmGroup>?>
    val commentSource: PersonalAlarmAdapter

    init {
        this.headlineText = ObservableField()
        this.noticeHtml = ObservableField()
        this.commentHtml = ObservableField()
        this.footerHtml = ObservableField()
        this.visibleFlag = ObservableField()
        this.expandedFlag = ObservableField()
        this.selectedTitle = ObservableField()
        this.codeListState = ObservableField()

        // The adapter starts with an empty list, not no data, and codeListState is not wired to it
        // here.
        this.commentSource = PersonalAlarmAdapter().also { it.setData(arrayListOf<AlarmGroup>()) }

        visibleFlag.set(false)
        expandedFlag.set(false)
        // Flag 0 is the legacy parsing mode, and the result is the Spanned these fields hold.
        commentHtml.set(Html.fromHtml(getStringById(R.string.advertising_comment_8), 0))

        noticeHtml.set(Html.fromHtml(getStringById(R.string.advertising_comment_16), 0))
    }
}
