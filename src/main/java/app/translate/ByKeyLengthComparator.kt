package app.translate

// 맵 엔트리를 키 길이 내림차순으로 정렬
class ByKeyLengthComparator<T> : Comparator<Map.Entry<*, *>> {
    override fun compare(o1: Map.Entry<*, *>, o2: Map.Entry<*, *>): Int {
        // Longer keys sort first, equal lengths tie, and a key that is not a String throws
        // ClassCastException.
        return (o2.key as String).length.compareTo((o1.key as String).length)
    }
}
