// Stand-in for Play in-app update's AppUpdateOptions (shrunk name): the update type asked for.
package e.d.b.c.a.a;

public class c_2 {
    public final int updateType;

    public c_2(int updateType) {
        this.updateType = updateType;
    }

    public static c_2 c(int updateType) {
        return new c_2(updateType);
    }
}
