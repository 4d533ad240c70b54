// Stand-in for a Compose runtime int state under its short name (its setter a): the target of
// SuitSelectorHandler's other kind; nothing of the app builds that branch.
package i1;

public interface r1_2 {
    void a(Integer value);
}
