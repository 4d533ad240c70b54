/*
 * Each constant's value is the exact text put in, its surrounding spaces included.
 */
package app.translate

/**
 * Unit words the translation preprocessing puts in place of Korean units; WON replaces the 원
 * suffix of an amount.
 */
enum class FilterType(val value: String) {
    WON(" KRW ")
}
