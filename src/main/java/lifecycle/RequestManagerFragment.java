/*
 * Platform Fragment that owns a LifecycleSetRegistry and forwards its own start, stop and destroy
 * to the listeners there. On attach it finds the root fragment for the activity's fragment manager
 * and joins that root's child set, leaving it again on detach or destroy, so these fragments hang
 * one level deep under a single root. toString reports the parent fragment.
 */
package lifecycle;

import android.app.Activity;
import android.app.Fragment;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import util.CollectionUtils;

@Deprecated
public class RequestManagerFragment extends Fragment {
    /**
     * Fragments that registered under this one as their root; the set is unordered and holds each
     * fragment once.
     */
    public final HashSet childRequestManagerFragments;
    public final LifecycleSetRegistry lifecycleRegistry;
    public final FragmentDescriber fragmentLifecycleListener = new FragmentDescriber();
    public RequestManagerFragment parentRequestManagerFragment;
    public Fragment parentFragment;
    public com.bumptech.glide.m_2 requestManager;

    public RequestManagerFragment() {
        super();
        LifecycleSetRegistry lifecycleSetRegistry = new LifecycleSetRegistry();
        this.lifecycleRegistry = lifecycleSetRegistry;
        this.childRequestManagerFragments = new HashSet();
    }

    /**
     * Leaving the previous parent first keeps this fragment out of two child sets when it attaches
     * again. When the lookup returns this fragment itself, it is its own root and is not added to
     * its own children.
     */
    public final void registerWithRequestManager(@NonNull Activity activity) {
        RequestManagerFragment parent = this.parentRequestManagerFragment;
        if (parent != null) {
            parent.childRequestManagerFragments.remove(this);
            this.parentRequestManagerFragment = null;
        }
        FilterRegionSection filterRegionSection = com.bumptech.glide.b_2.b(activity).e0;
        parent = filterRegionSection.getRequestManagerFragment(activity.getFragmentManager(), (Fragment) null);
        this.parentRequestManagerFragment = parent;
        if (!equals(parent)) {
            this.parentRequestManagerFragment.childRequestManagerFragments.add(this);
        }
    }

    @Override // android.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // An IllegalStateException from the lookup is logged at warning level and swallowed,
        // leaving no parent set.
        try {
            registerWithRequestManager(activity);
        } catch (IllegalStateException e) {
            if (Log.isLoggable("RMFragment", 5)) {
                Log.w("RMFragment", "Unable to register fragment with root", e);
            }
        }
    }

    @Override // android.app.Fragment
    public final void onDestroy() {
        super.onDestroy();
        // Listeners hear onDestroy before this fragment leaves its parent's child set.
        this.lifecycleRegistry.destroy();
        RequestManagerFragment parent = this.parentRequestManagerFragment;
        if (parent != null) {
            parent.childRequestManagerFragments.remove(this);
            this.parentRequestManagerFragment = null;
        }
    }

    @Override // android.app.Fragment
    public final void onDetach() {
        super.onDetach();
        RequestManagerFragment parent = this.parentRequestManagerFragment;
        if (parent != null) {
            parent.childRequestManagerFragments.remove(this);
            this.parentRequestManagerFragment = null;
        }
    }

    @Override // android.app.Fragment
    public final void onStart() {
        super.onStart();
        LifecycleSetRegistry lifecycleSetRegistry = this.lifecycleRegistry;
        // Because the flag is set before notifying, a listener added during an onStart callback
        // gets onStart replayed too.
        lifecycleSetRegistry.isStarted = true;
        Iterator it = ((ArrayList) CollectionUtils.snapshot(lifecycleSetRegistry.listeners)).iterator();
        while (it.hasNext()) {
            ((LifecycleCallbacks) it.next()).onStart();
        }
    }

    @Override // android.app.Fragment
    public final void onStop() {
        super.onStop();
        LifecycleSetRegistry lifecycleSetRegistry = this.lifecycleRegistry;
        lifecycleSetRegistry.isStarted = false;
        Iterator it = ((ArrayList) CollectionUtils.snapshot(lifecycleSetRegistry.listeners)).iterator();
        while (it.hasNext()) {
            ((LifecycleCallbacks) it.next()).onStop();
        }
    }

    @Override // android.app.Fragment
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append("{parent=");
        // Prefers the platform parent and falls back to the stored parentFragment field when that
        // is null.
        Fragment parentFragment = getParentFragment();
        if (parentFragment == null) {
            parentFragment = this.parentFragment;
        }
        sb.append(parentFragment);
        sb.append("}");
        return sb.toString();
    }

    /**
     * Describes itself by appending the enclosing fragment's toString, so its text also carries
     * that fragment's parent.
     */
    public final class FragmentDescriber implements ComponentFactory {
        @Override
        public final String toString() {
            return super.toString() + "{fragment=" + RequestManagerFragment.this + "}";
        }
    }
}
