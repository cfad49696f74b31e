// Stand-in for Play Core's TaskExecutors (shrunk name): a runs tasks on the main looper.
package e.d.b.c.a.h;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class d_2 {
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
}
