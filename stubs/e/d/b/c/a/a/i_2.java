// Stand-in for Play in-app update (shrunk name): the module that provides the update manager for a Context.
package e.d.b.c.a.a;

import android.content.Context;

public class i_2 {
    public i_2(Context context) {
    }

    public b b() {
        return new b();
    }
}
