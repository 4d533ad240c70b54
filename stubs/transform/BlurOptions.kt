// Stand-in for the Naver ad SDK image loader's blur transformation (absent from the tree): its key
// tells a blurred image apart in the cache.
package transform

class BlurOptions(val key: String) : ImageTransformation
