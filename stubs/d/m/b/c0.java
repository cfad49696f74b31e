// Stand-in for androidx FragmentManager (shrunk name): wraps the platform FragmentManager.
package d.m.b;

import android.app.FragmentManager;

public class c0 {
    public final FragmentManager platform;

    public c0(FragmentManager platform) {
        this.platform = platform;
    }
}
