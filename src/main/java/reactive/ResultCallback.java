package reactive;

/** RxJava 3's Consumer of any value, under the name the merged callbacks implement. */
public interface ResultCallback extends g00.RxConsumer<Object> {
}
