package p10

/** Short name of kotlin.jvm.functions.Function3 (composable lambdas with a scope receiver). */
typealias n_2<P1, P2, P3, R> = Function3<P1, P2, P3, R>
