// Stand-in for the fragment library's Fragment: only the members this app calls.
package androidx.fragment.app;

/** A fragment, attached to the manager that holds it. */
public class Fragment {
    public FragmentManager fragmentManager;

    public FragmentManager getParentFragmentManager() {
        if (fragmentManager == null) throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        return fragmentManager;
    }
}
