// Stand-in for a Compose runtime node class under its short name (internal to the runtime): the
// value FragmentEventDispatcher's kind 2 receives; nothing of the app builds that branch.
package i1;

public class r0_2 {
}
