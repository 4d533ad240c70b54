package g00;

import io.reactivex.rxjava3.functions.Function;

/** The app's short name for RxJava 3's Function. */
public interface RxFunction<T, R> extends Function<T, R> {
}
