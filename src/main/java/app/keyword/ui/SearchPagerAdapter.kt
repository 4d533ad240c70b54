/*
 * Supplies the pages and tab titles of a category pager. Titles come from the items, while each
 * page is a new CodeSelectDefaultFragment built only from the category and the page position.
 */
package app.keyword.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.audience.SelectableItem
import app.binding.DataBindable
import com.tellania.app.ui.search.CodeSelectDefaultFragment

class SearchPagerAdapter(fm: FragmentManager, val category: Int) : FragmentStatePagerAdapter(fm), DataBindable {

    var items = arrayListOf<SelectableItem>()

    override fun getPageTitle(position: Int): CharSequence {
        return items[position].getName()
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Fragment {
       return CodeSelectDefaultFragment.Factory.newInstance(type = category, position = position)
    }

    override fun setItems(data: Any) {
        items = data as ArrayList<SelectableItem>
        // getItemPosition is not overridden, so pages that already exist are kept; only the count
        // and the titles follow the new list.
        notifyDataSetChanged()
    }

}
