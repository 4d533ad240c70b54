package g00;

import io.reactivex.rxjava3.functions.Function;

/** RxJava 3's Function, with a type parameter that Kotlin callers may make nullable. */
public interface RxFunction<T, R> extends Function<T, R> {
}
