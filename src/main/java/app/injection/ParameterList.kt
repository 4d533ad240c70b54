package app.injection

import d10.g0_2

/**
 * The values list defaults to a new empty list, so instances never share one.
 */
class ParameterList(val values: ArrayList<Any?> = ArrayList()) {
    override fun toString(): String {
        return g0_2.t0(values).toString() + "DefinitionParameters"
    }
}
