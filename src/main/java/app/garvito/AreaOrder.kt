/*
 * Each comparator uses compareValues on one nullable string, so entries with a null field sort
 * before all others.
 */
package app.garvito

import app.garvito2.GarviToItem

/** Orders the cities of the area tabs by their names. */
class AreaNameComparator : Comparator<GarviToItem> {
    /**
     * Order is by char code, not locale collation, so "B" comes before "a".
     */
    override fun compare(o1: GarviToItem, o2: GarviToItem): Int = compareValues(o1.cityName, o2.cityName)
}

/** Orders the job categories of the job-type tabs by their codes. */
class CategoryOrder : Comparator<GarviToItem> {
    override fun compare(o1: GarviToItem, o2: GarviToItem): Int = compareValues(o1.code, o2.code)
}

/** Orders the industries under a job category by their codes. */
class IndustryOrder : Comparator<GarviToItem> {
    override fun compare(o1: GarviToItem, o2: GarviToItem): Int = compareValues(o1.code, o2.code)
}
