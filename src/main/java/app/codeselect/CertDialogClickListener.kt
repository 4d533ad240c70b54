/*
 * Handles a dialog button press by closing the dialog, opening a web popup with the cert_title
 * string at the API manager's mon_me_cert.asp URL, then setting the fragment's popup type to 2 and
 * finishing that popup.
 */
package app.codeselect

import android.content.Context
import android.content.DialogInterface
import app.navigation2.Navigator
import com.tellania.app.R
import com.tellania.app.ui.search.CodeSelectFixTabFragment

class CertDialogClickListener(private val fragment: CodeSelectFixTabFragment, private val context: Context) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        with(fragment) {
            // The context is qualified with this@CertDialogClickListener because inside
            // with(fragment) a bare context would resolve to the fragment's own context.
            Navigator.openWebPopup(
                getPopup(),
                this@CertDialogClickListener.context.getString(R.string.cert_title),
                getApiManager().url("list/gi/mon_me_cert.asp")
            )
            getPopup().popupType = 2
            getPopup().finish()
        }
    }
}
