package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.tellania.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import viewmodel.SearchViewModel

/**
 * J8, the new user's first page (fragment_new_user_0_2_1, which the new-user screen shows while
 * its view model loads): the page's progress bar follows the view model's loading flag.
 */
@RunWith(RobolectricTestRunner::class)
class NewUserLoadingPageTest {

    @Test
    fun theProgressBarShowsWhileTheViewModelLoads() {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        val page = DataBindingUtil.inflate<ItemDetailBinding2>(inflater, R.layout.fragment_new_user_0_2_1, null, false)
        val model = GlobalContext.get().get<SearchViewModel>()
        model.loading.value = true
        page.setItem(model)
        page.executePendingBindings()
        assertEquals(View.VISIBLE, page.mboundView9.visibility)

        model.loading.value = false
        page.invalidateAll()
        page.executePendingBindings()
        assertEquals(View.GONE, page.mboundView9.visibility)
    }
}
