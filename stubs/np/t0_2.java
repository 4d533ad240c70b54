// Stand-in for a Firebase sessions component under its short name, built over u0_2 (MainProvider's
// get()); nothing of the app builds that branch.
package np;

public class t0_2 {
    public final u0_2 a;

    public t0_2(u0_2 a) {
        this.a = a;
    }
}
