/*
 * Shows an individual user's summary screen in the new-user flow and turns its arguments into a
 * search condition for the host activity. onViewReady reads the "area" JSON, gender, age, type and
 * idSuit from the fragment arguments, stores them in the areas, gender and age fields, and passes
 * a joined area label to SearchViewModel. The button handlers in onBindView either give a
 * DetailSearchCondition from buildCondition to the host ActNewUser or launch another step with a
 * fixed request code. buildCondition reads the fields that onViewReady fills, so it gives the
 * intended result only after onViewReady has run.
 */
package app.bridge2

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import quaremex.SearchConditionData
import app.audience.SelectableItem
import app.navigation2.Navigator
import app.search.model.DetailSearchCondition
import app.ui.base.BaseFragment
import app.ui.callback.WebViewToolbarViewModel
import com.tellania.app.R
import com.tellania.app.ui.new_user.ActNewUser
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodel.SearchViewModel

class IndiDetailFragment : BaseFragment() {
    private val viewModel by viewModel<SearchViewModel>()

    var areas: ArrayList<SelectableItem>? = null
    var gender: String = "M"
    var age: Int = 0

    override fun getLayoutId(): Int {
        return R.layout.fragment_new_user_indi_suit
    }

    override fun getViewModel(): WebViewToolbarViewModel {
        return viewModel
    }

    override fun getWebContainer(): FrameLayout? = null

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // A missing "area" argument becomes an empty string, which Gson parses to null, so the
        // list falls back to empty; malformed JSON is caught and also gives an empty list, so
        // areas is non-null after this step.
        areas = try {
            Gson().fromJson<ArrayList<SelectableItem>?>(
                arguments?.getString("area") ?: "",
                object : TypeToken<ArrayList<SelectableItem>>() {}.type,
            ) ?: ArrayList()
        } catch (e: Exception) {
            ArrayList()
        }

        val sb = StringBuilder()
        // Each area name has the space-prefixed "all" text removed and the names are joined with
        // ", ", so names "Alpha" plus that suffix and "Beta" become "Alpha, Beta".
        val allStringSe = " " + getString(R.string.text_all)
        areas?.forEach {
            if (sb.isNotEmpty()) sb.append(", ")
            sb.append(it.name.replace(allStringSe, ""))
        }

        gender = arguments?.getString("gender") ?: "M"
        // Bundle.getInt returns 0 for a missing key, so age is 0 both when the key is absent and
        // when there are no arguments.
        age = arguments?.getInt("age") ?: 0

        arguments?.let {
            // hands type, gender, age and area text to the view model, which fills the screen
            viewModel.setUserInfo(
                it.getInt("type"),
                gender,
                it.getString("idSuit") == "1",
                age,
                sb.toString(),
            )
        }
    }

    override fun onBindView(view: View) {
        when (view.id) {
            R.id.btnClose -> {
                try {
                    arguments
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                (activity as ActNewUser).loadRecruitList(buildCondition(), 0)
            }

            R.id.btnSuit -> {
                ActNewUser.launchForResult(
                    104, activity as ActNewUser,
                )
            }

            R.id.btnAlbaGuide -> {
                activity?.let {
                    Navigator.openWebPopup(
                        it,
                        it.getString(R.string.user_01_02_row5_2),
                        getApiManager().buildUrl("service-center/guide"),
                    )
                }
            }

            R.id.btnMain -> {
                try {
                    arguments
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                (activity as ActNewUser).finishWithCanceled()
            }

            //  메인메뉴로 이동
            R.id.btnGoMenu -> {
                // Type 1 maps to 111, type 2 to 114, and any other type or missing arguments to
                // 105.
                val requestCode = arguments?.let {
                    when (it.getInt("type")) {
                        1 -> {
                            111
                        }

                        2 -> {
                            114
                        }

                        else -> 105
                    }
                } ?: 105
                // With arguments the recruit list is loaded; without them the activity simply
                // finishes.
                arguments?.let {
                    (activity as ActNewUser).loadRecruitList(buildCondition(), requestCode)
                } ?: (activity as ActNewUser).finish()
            }

            R.id.btnArea -> {
                ActNewUser.launchForResult(
                    105, activity as ActNewUser
                )
            }

            R.id.btnShort -> {
                ActNewUser.launchForResult(
                    110, activity as ActNewUser
                )
            }
        }
    }

    override fun setTitleText(sendObject: String, dim: Boolean) {}

    fun buildCondition(): DetailSearchCondition {
        val cs = StringBuilder()
        areas?.forEach {
            if (cs.isNotEmpty()) cs.append(",")
            cs.append(it.code)
        }
        val al = ArrayList<SearchConditionData.Condition.Area?>()
        areas?.let {
            val size = it.size
            for (i in 0 until size) {
                // A note that is null or "-1" gives Area(null, code); any other note gives
                // Area(code, note), so code "11" with note "7" becomes Area("11", "7").
                al.add(
                    if (it[i].note ?: "-1" == "-1") SearchConditionData.Condition.Area(
                        null,
                        it[i].code,
                    ) else SearchConditionData.Condition.Area(
                        it[i].code,
                        it[i].note ?: "-1",
                    )
                )
            }
        }
        return DetailSearchCondition(null).apply {
            areas = al
            // Only "M" maps to "MALE"; any other stored value, including an unexpected one, maps
            // to "FEMALE".
            gender = if (this@IndiDetailFragment.gender == "M") "MALE" else "FEMALE"
            age = this@IndiDetailFragment.age
            try {
                arguments?.run {
                    // Only types 0, 1 and 2 set userType; any other value leaves the default from
                    // the DetailSearchCondition constructor.
                    when (getInt("type", 0)) {
                        0 -> userType = 0
                        1 -> userType = 1
                        2 -> userType = 2
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Ages below 20, including the 0 used when no age was passed, call enableAgeFreeExcept
            // on the condition.
            if (this@IndiDetailFragment.age < 20) {
                enableAgeFreeExcept()
            }
        }
    }
}
