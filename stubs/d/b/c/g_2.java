// Stand-in for androidx AlertDialog (shrunk name): the platform AlertDialog; builder g_2.a keeps its view in a.i.
package d.b.c;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

public class g_2 extends AlertDialog {

    public g_2(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class a {
        public final b a;

        public a(Context context, int themeResId) {
            a = new b(context, themeResId);
        }

        /** Creates the dialog with the builder's theme and view. */
        public g_2 a() {
            g_2 dialog = new g_2(a.context, a.themeResId);
            dialog.setView(a.i);
            return dialog;
        }
    }

    /** The builder's parameters. */
    public static class b {
        public final Context context;
        public final int themeResId;
        public View i;

        public b(Context context, int themeResId) {
            this.context = context;
            this.themeResId = themeResId;
        }
    }
}
