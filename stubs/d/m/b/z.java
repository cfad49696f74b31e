// Stand-in for androidx FragmentHostCallback (shrunk name): the attached fragment's host, holding its Context in b.
package d.m.b;

import android.content.Context;

public class z {
    public final Context b;

    public z(Context context) {
        this.b = context;
    }
}
