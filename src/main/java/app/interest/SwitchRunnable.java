/*
 * Runnable that picks its work by type. With 0 it casts target to PeopleMapFragment, calls its app
 * bar's f(false, true, true), and sets the header, guide-line margin animation and list to false.
 * Any other type casts target to Function2 and passes it to TnkOfferwall.o.
 */
package app.interest;

import com.tnkfactory.ad.TnkOfferwall;

import kotlin.jvm.functions.Function2;

import app.ui.binding.MapLayoutBinding;

public final class SwitchRunnable implements Runnable {
    public final int type;
    public final Object target;

    public SwitchRunnable(Object owner, int type) {
        this.type = type;
        this.target = owner;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                PeopleMapFragment f = (PeopleMapFragment) target;
                ((MapLayoutBinding) f.getBinding()).appBar.f(false, true, true);
                f.setHeaderShown(false);
                PeopleMapFragment.animateGuideLineMargin(f, false);
                f.setListShown(false);
                break;
            case 1:
            default:
                TnkOfferwall.o((Function2) target);
                break;
        }
    }
}
