// Stand-in for Play in-app update's AppUpdateOptions (shrunk name): the options of an update flow, which is never started.
package e.d.b.c.a.a;

public class c_2 {
    public static c_2 c(int updateType) {
        return new c_2();
    }
}
