// Stand-in for Play in-app update (shrunk name): holder of the process-wide update component and its precondition check.
package e.d.b.b;

import e.d.b.c.a.a.d_2;

public class a {
    public static d_2 a_3;

    /** Throws when a required module is missing. */
    public static void o0(Object module, Class<?> type) {
        if (module == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }
}
