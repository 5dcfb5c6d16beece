/*
 * Styles each row of a one-line text list as white 14 sp text on a transparent background, padded
 * 16 dp left and right and 12 dp top and bottom. The type value picks which fragment class the
 * host is cast to for its dp conversion: 0 for BrowseFragment2, 1 for MovieBrowseFragment, any
 * other value for BrowseFragment.
 */
package app.core

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.fragment.app.Fragment

class ChoiceListAdapter(items: List<String>, private val host: Fragment, context: Context, private val type: Int) : ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items) {
    override fun getView(pos: Int, cv: View?, parent: android.view.ViewGroup): View {
        // Each branch lets the base adapter build the row or reuse cv; simple_list_item_1 makes
        // that row a TextView. The styling is applied again on every call, so reused rows look the
        // same as new ones.
        val view = when (type) {
            0 -> {
                val v = super.getView(pos, cv, parent) as TextView
                v.setTextColor(Color.WHITE)
                v.setTextSize(14f)
                v.setBackgroundColor(Color.TRANSPARENT)
                // The host must be an instance of the class its type selects, or this cast throws
                // ClassCastException when the first row is drawn.
                v.setPadding((host as BrowseFragment2).dp(16), (host as BrowseFragment2).dp(12), (host as BrowseFragment2).dp(16), (host as BrowseFragment2).dp(12))
                v
            }
            1 -> {
                val v = super.getView(pos, cv, parent) as TextView
                v.setTextColor(Color.WHITE)
                v.setTextSize(14f)
                v.setBackgroundColor(Color.TRANSPARENT)
                v.setPadding((host as MovieBrowseFragment).dp(16), (host as MovieBrowseFragment).dp(12), (host as MovieBrowseFragment).dp(16), (host as MovieBrowseFragment).dp(12))
                v
            }
            else -> {
                val v = super.getView(pos, cv, parent) as TextView
                v.setTextColor(Color.WHITE)
                v.setTextSize(14f)
                v.setBackgroundColor(Color.TRANSPARENT)
                v.setPadding((host as BrowseFragment).dp(16), (host as BrowseFragment).dp(12), (host as BrowseFragment).dp(16), (host as BrowseFragment).dp(12))
                v
            }
        }
        return view
    }
}
