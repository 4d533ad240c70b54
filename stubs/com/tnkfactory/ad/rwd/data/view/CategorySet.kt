// Stand-in for the TNK offerwall SDK core (not in the tree and not served here): the header's view
// data of one category and of one filter are the categories and filters the offer list's TnkRwdFilter
// holds, so these names point at those.
package com.tnkfactory.ad.rwd.data.view

import com.tnkfactory.ad.TnkRwdFilter

typealias CategorySet = TnkRwdFilter.CategoryVo

typealias Filter = TnkRwdFilter.FilterVo
