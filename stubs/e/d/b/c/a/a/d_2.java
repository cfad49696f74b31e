// Stand-in for Play in-app update (shrunk name): the component; f.b() gives the update manager.
package e.d.b.c.a.a;

public class d_2 {
    public final i_2 f;

    public d_2(i_2 module) {
        this.f = module;
    }
}
