// Stand-in for Play Core's OnSuccessListener (shrunk name).
package e.d.b.c.a.h;

public interface b {
    void onSuccess(Object result);
}
