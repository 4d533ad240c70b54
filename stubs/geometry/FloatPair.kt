// Short name for androidx.collection's FloatFloatPair (a pair of floats packed in one Long), the type
// a merged saver lambda restores from a two-float list.
package geometry

typealias FloatPair = androidx.collection.FloatFloatPair
