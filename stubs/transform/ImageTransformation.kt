// Stand-in for the Naver ad SDK image loader's transformation type (absent from the tree).
package transform

interface ImageTransformation
