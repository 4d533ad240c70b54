package app.interest

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.tellania.app.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DbgTest {
    @Test
    fun inflate() {
        val a = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val f = R.layout::class.java.fields
        for (fl in f) {
            val id = fl.getInt(null)
            try {
                val v = LayoutInflater.from(a).inflate(id, null, false)
                v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            } catch (e: Throwable) {
                if (e.toString().contains("mMargin")) println("DBG fail " + fl.name + " " + e)
            }
        }
    }
}
