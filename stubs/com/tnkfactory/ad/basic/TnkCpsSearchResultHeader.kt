// Stand-in for the TNK offerwall SDK's UI (not in the tree and not served here): the header of the
// shopping search's results, whose filter options (by name) the search dialogs are told about.
package com.tnkfactory.ad.basic

class TnkCpsSearchResultHeader {
    class FilterOption(val name: String = "")
}
