/*
 * Mutable string pair that compares both slots and allows null in either one.
 */
package curves;

// 값을 바꿀 수 있는 문자열 pair. 다른 LabelPair 와 내용을 비교한다.
public final class LabelPair<T> {
    public String first;
    public String second;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LabelPair)) {
            return false;
        }

        LabelPair<?> p = (LabelPair<?>) o;
        Object otherFirst = p.first;
        // The same reference, including both being null, counts as equal; otherwise equals
        // decides.
        if (otherFirst != this.first && (otherFirst == null || !otherFirst.equals(this.first))) {
            return false;
        }
        Object otherSecond = p.second;
        return otherSecond == this.second || otherSecond != null && otherSecond.equals(this.second);
    }

    @Override
    public int hashCode() {
        // XOR makes swapped pairs share a hash: ("a","b") and ("b","a") collide yet are not equal,
        // and equal strings in both slots give 0.
        return (first == null ? 0 : first.hashCode()) ^
                (second == null ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        return "Pair{" + first + " " + second + "}";
    }
}
