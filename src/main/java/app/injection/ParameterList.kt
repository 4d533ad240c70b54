/*
 * Wraps an ArrayList of nullable values; toString prints them followed by DefinitionParameters.
 */
package app.injection

class ParameterList(val values: ArrayList<Any?> = ArrayList()) {
    override fun toString(): String {
        return values.toList().toString() + "DefinitionParameters"
    }
}
