// Stand-in for a Firebase sessions component under its short name (what MainProvider's get() is
// handed); nothing of the app builds that branch.
package np;

public class u0_2 {
}
