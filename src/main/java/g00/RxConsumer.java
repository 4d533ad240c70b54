package g00;

import io.reactivex.rxjava3.functions.Consumer;

/** RxJava 3's Consumer, with a type parameter that Kotlin callers may make nullable. */
public interface RxConsumer<T> extends Consumer<T> {
}
