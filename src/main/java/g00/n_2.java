package g00;

import io.reactivex.rxjava3.functions.Function;

/** The app's short name for RxJava 3's Function. */
public interface n_2<T, R> extends Function<T, R> {
}
