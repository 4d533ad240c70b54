/*
 * Class descriptor exposing its own type, default type and optional companion object.
 */
package app.descriptors

import types.UpperBound

interface ClassDescriptor: ClassifierDescriptor{
    fun getThisAsType(): UpperBound
    fun getDefaultType(): UpperBound
    fun getCompanionObjectDescriptor(): ClassLikeDescriptor?
}
