// RxJava's Consumer under the short name the tree gives it (Dispatch.Handler2, which merged lambdas
// implement beside other types): the app's g00.RxConsumer, which is rxjava3's Consumer.
package listeners

class Dispatch private constructor() {
    interface Handler2 : g00.RxConsumer<Any?>
}
