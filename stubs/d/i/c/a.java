// Stand-in for androidx ContextCompat (shrunk name): permission check and activity start, handed to the platform Context.
package d.i.c;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class a {

    /** PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1). */
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    public static class a_2 {
        public static void b(Context context, Intent intent, Bundle options) {
            context.startActivity(intent, options);
        }
    }
}
