package collection;

/** The clustering's long-keyed map under the name its files give it: the LongSparseArray of y.q_2. */
public class LongMap<E> extends y.q_2<E> {
}
