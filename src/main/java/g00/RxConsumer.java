package g00;

import io.reactivex.rxjava3.functions.Consumer;

/** The app's short name for RxJava 3's Consumer. */
public interface RxConsumer<T> extends Consumer<T> {
}
