/*
 * Adapts the androidx ViewDataBinding so bindings can use short member names. Each abstract
 * runtime member and its short name call each other, and a binding overrides one of the two. Guard
 * flags cut the circle when neither is overridden, so the call ends with a neutral result instead
 * of recursing forever. Static members pass through to the runtime's helpers under several names,
 * and the nested classes give IncludedLayouts the names bindings use for it.
 */
package l5;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

/**
 * ViewDataBinding for the bindings' short member names: hands on to androidx.databinding.ViewDataBinding. The bindings
 * call the runtime's members by short names (k invalidateAll, e executeBindings, i hasPendingBindings,
 * v setVariable, n onFieldChange, p requestRebind, d notifyPropertyChanged, u setRootTag, x/w
 * updateRegistration, t setLifecycleOwner, h getColorFromResource);
 * a binding overrides either the short or the real name, and the other one leads to it.
 */
public abstract class ViewDataBindingAdapter extends ViewDataBinding {

    /** getRoot() under its short name. */
    public final View d0;

    protected ViewDataBindingAdapter(View root, int localFieldCount, Object bindingComponent) {
        // The runtime's constructor takes the component first, so the root-first arguments are
        // reordered here.
        super(bindingComponent, root, localFieldCount);
        this.d0 = root;
    }

    protected ViewDataBindingAdapter(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        this.d0 = root;
    }

    /** executePendingBindings() under its short name. */
    public void g() {
        executePendingBindings();
    }

    // The runtime's abstract members, led to the short names.

    @Override
    public void invalidateAll() {
        // This runs through k. If neither invalidateAll nor k is overridden, k calls back here,
        // finds inK already set and returns, so the whole call does nothing.
        k();
    }

    // A short-name default hands on to the real member, which a binding may override instead:
    // an outer binding calls its includes by the short names. The flags stop the round trip for
    // a binding that overrides neither.
    private boolean inK, inE, inI, inV;

    /**
     * With invalidateAll overridden, k runs that override exactly once. The finally clears the
     * flag even if the override throws, so a later call is not skipped.
     */
    public void k() {
        if (inK) return;
        inK = true;
        try {
            invalidateAll();
        } finally {
            inK = false;
        }
    }

    @Override
    protected void executeBindings() {
        e();
    }

    public void e() {
        // Uses the same guard as k: with executeBindings overridden it runs once, and otherwise
        // the inner call returns at once and nothing is bound.
        if (inE) return;
        inE = true;
        try {
            executeBindings();
        } finally {
            inE = false;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        return i();
    }

    public boolean i() {
        // On re-entry the answer is false, so a binding that overrides neither name reports no
        // pending bindings.
        if (inI) return false;
        inI = true;
        try {
            return hasPendingBindings();
        } finally {
            inI = false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return v(variableId, value);
    }

    public boolean v(int variableId, Object value) {
        // On re-entry the answer is false, meaning the variable was not taken, when neither
        // setVariable nor v is overridden.
        if (inV) return false;
        inV = true;
        try {
            return setVariable(variableId, value);
        } finally {
            inV = false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The runtime passes local id, object, field id; n and the overload below take the field
        // id before the object, so the two are swapped here.
        return n(localFieldId, fieldId, object);
    }

    public boolean n(int localFieldId, int fieldId, Object object) {
        // This calls the three-int-order overload, not the runtime member, so no guard is needed:
        // without an override the chain ends at false, which requests no rebind.
        return onFieldChange(localFieldId, fieldId, object);
    }

    public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        t(lifecycleOwner);
    }

    public void t(LifecycleOwner lifecycleOwner) {
        // Calls the runtime's version directly, so setLifecycleOwner and t never loop.
        super.setLifecycleOwner(lifecycleOwner);
    }

    // Members the bindings call.

    public final void p() {
        requestRebind();
    }

    public final void d(int fieldId) {
        notifyPropertyChanged(fieldId);
    }

    /** The mapper's hand-wired cases link an included binding back to the binding that holds it. */
    public final void setContained(ViewDataBinding included) {
        setContainedBinding(included);
    }

    public final void u(View root) {
        setRootTag(root);
    }

    @Override
    public void setRootTag(View root) {
        // Re-declared public; it hands straight on to the runtime's version.
        super.setRootTag(root);
    }

    @Override
    public void requestRebind() {
        super.requestRebind();
    }

    public final boolean x(int localFieldId, Observable observable) {
        return updateRegistration(localFieldId, observable);
    }

    public final boolean w(int localFieldId, LiveData<?> liveData) {
        return updateLiveDataRegistration(localFieldId, liveData);
    }

    public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
    }

    public static Object[] mapViews(DataBindingComponent bindingComponent, View root, int numBindings,
            ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
        // Same as mapBindings: both names reach the runtime's mapBindings with identical
        // arguments.
        return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
    }

    public static void executeBindingsOn(ViewDataBinding other) {
        ViewDataBinding.executeBindingsOn(other);
    }

    public static boolean safeUnbox(Boolean value) {
        // The runtime's safeUnbox gives the type's default, false or zero, for null. Every unbox
        // name below calls it.
        return ViewDataBinding.safeUnbox(value);
    }

    public static int safeUnbox(Integer value) {
        return ViewDataBinding.safeUnbox(value);
    }

    public static float safeUnbox(Float value) {
        return ViewDataBinding.safeUnbox(value);
    }

    public static long safeUnbox(Long value) {
        return ViewDataBinding.safeUnbox(value);
    }

    public static double safeUnbox(Double value) {
        return ViewDataBinding.safeUnbox(value);
    }

    public static boolean safeUnboxBoolean(Boolean value) {
        return ViewDataBinding.safeUnbox(value);
    }

    public static boolean unboxBoolean(Boolean value) {
        return ViewDataBinding.safeUnbox(value);
    }

    public static int safeUnboxInt(Integer value) {
        return ViewDataBinding.safeUnbox(value);
    }

    public static int unboxInt(Integer value) {
        return ViewDataBinding.safeUnbox(value);
    }

    public static float safeUnboxFloat(Float value) {
        return ViewDataBinding.safeUnbox(value);
    }

    public static float floatOrZero(Float value) {
        return ViewDataBinding.safeUnbox(value);
    }

    public static int h(int colorRes, View view) {
        // Reads the color straight from the view's context, taking the resource id first. The
        // names below go through the runtime's getColorFromResource instead.
        return view.getContext().getColor(colorRes);
    }

    public static int getColorFromResource(View view, int colorRes) {
        return ViewDataBinding.getColorFromResource(view, colorRes);
    }

    public static int getColorFromResource(int colorRes, View view) {
        // Gives the same result with the arguments in the other order; the runtime expects the
        // view first.
        return ViewDataBinding.getColorFromResource(view, colorRes);
    }

    public static int colorFromResource(int colorRes, View view) {
        return ViewDataBinding.getColorFromResource(view, colorRes);
    }

    public static int resolveColor(int colorRes, View view) {
        return ViewDataBinding.getColorFromResource(view, colorRes);
    }

    public static ColorStateList getColorStateListFromResource(View view, int colorRes) {
        return ViewDataBinding.getColorStateListFromResource(view, colorRes);
    }

    public static void setNullableText(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }

    public static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, layoutId, parent, attachToParent, bindingComponent);
    }

    /** IncludedLayouts under its short name; a = setIncludes. */
    public static class e_2 extends IncludedLayouts {
        public e_2(int bindingCount) {
            super(bindingCount);
        }

        public final void a(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            // Registers, for the binding at index, three parallel arrays with one entry per
            // include: the included layout's name, its view index and its layout id.
            setIncludes(index, layouts, indexes, layoutIds);
        }
    }

    /** The same, under the name some bindings give it. */
    public static class LayoutIncludes extends e_2 {
        public LayoutIncludes(int bindingCount) {
            super(bindingCount);
        }
    }

    /** The same, under the name some bindings give it. */
    public static class Includes extends e_2 {
        public Includes(int bindingCount) {
            super(bindingCount);
        }
    }

    /** The runtime's IncludedLayouts, reachable under the binding's own class name. */
    public static class IncludedLayouts extends ViewDataBinding.IncludedLayouts {
        /**
         * This nested class shadows the runtime's name inside the adapter, so e_2 extends this
         * class. The static helpers spell out ViewDataBinding.IncludedLayouts to get the runtime's
         * type.
         */
        public IncludedLayouts(int bindingCount) {
            super(bindingCount);
        }
    }
}
