// Stand-in for Play Core's Task (shrunk name): an already finished task whose result goes to success listeners.
package e.d.b.c.a.h;

import java.util.concurrent.Executor;

public class q<T> {
    private final T result;

    public q(T result) {
        this.result = result;
    }

    /** Hands the result to the listener through the executor. */
    public q<T> a(Executor executor, b listener) {
        executor.execute(() -> listener.onSuccess(result));
        return this;
    }
}
