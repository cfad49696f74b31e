// Stand-in for androidx AppCompatActivity (shrunk name): the platform Activity, with n() giving the fragment manager.
package d.b.c;

import android.app.Activity;

import d.m.b.c0;

public class j_2 extends Activity {

    public c0 n() {
        return new c0(getFragmentManager());
    }
}
