/*
 * Holds two shared KeyedComposableLambda values, each wrapping a lambda object under its own fixed
 * integer key.
 */
package app.ui.menu

import q1.KeyedComposableLambda

/**
 * Composable 람다 모음.
 */
object MenuComposables {

    @JvmField
    val firstLambda: KeyedComposableLambda =
        KeyedComposableLambda(-1571120048, MenuComposablesLambda1(), false)

    @JvmField
    val secondLambda: KeyedComposableLambda =
        KeyedComposableLambda(-1455401925, MenuComposablesLambda2(), false)
}
