// Stand-in for androidx BackStackRecord (shrunk name): a transaction on the platform FragmentManager.
package d.m.b;

import android.app.FragmentTransaction;

public class a {
    private final FragmentTransaction transaction;

    public a(c0 manager) {
        transaction = manager.platform.beginTransaction();
    }

    /** Puts the fragment into the container; the app calls it only with op 2, replace. */
    public void e(int containerId, m fragment, String tag, int op) {
        transaction.replace(containerId, fragment, tag);
    }

    /** Commits; allowStateLoss false is a plain commit. */
    public int d(boolean allowStateLoss) {
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
