/*
 * One Comparator class that serves many sort orders, with kind choosing the element type and the
 * key to compare. Most kinds compare a single key through Kotlin's compareValues, where null sorts
 * before any value. Descending kinds swap the two arguments instead of negating the result. Kinds
 * that are not handled, and kind 11, throw instead of comparing.
 */
package app.core;

import androidx.core.view.ViewCompat;

import kotlin.comparisons.ComparisonsKt;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlerix.app.models.Category;
import com.ixlerix.app.models.Channel;
import com.ixlerix.app.models.LiveEvent;
import com.ixlerix.app.models.Movie;
import com.ixlerix.app.models.SearchResult;
import com.ixlerix.app.models.Series;

import java.util.Comparator;
import java.util.WeakHashMap;

public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                int[] iArr = (int[]) obj;
                int[] iArr2 = (int[]) obj2;
                // Orders int arrays by their first element; each array needs at least one element.
                return iArr[0] - iArr2[0];
            case 1:
                // Ascending by sortKey; kind 2 swaps the arguments for descending order.
                return ComparisonsKt.compareValues(((MediaItem) obj).sortKey, ((MediaItem) obj2).sortKey);
            case 2:
                return ComparisonsKt.compareValues(((MediaItem) obj2).sortKey, ((MediaItem) obj).sortKey);
            case 3:
                // Kinds 3 and 7 compare the same way, as do kinds 4, 14 and 16, and kinds 5, 19
                // and 21.
                return ComparisonsKt.compareValues(((Channel) obj).getOrder(), ((Channel) obj2).getOrder());
            case 4:
                return ComparisonsKt.compareValues(((Movie) obj).getOrder(), ((Movie) obj2).getOrder());
            case 5:
                return ComparisonsKt.compareValues(((Series) obj).getOrder(), ((Series) obj2).getOrder());
            case 6:
                return ComparisonsKt.compareValues(((Category) obj).getOrder(), ((Category) obj2).getOrder());
            case 7:
                return ComparisonsKt.compareValues(((Channel) obj).getOrder(), ((Channel) obj2).getOrder());
            case 8:
                return ComparisonsKt.compareValues(((Channel) obj).getName(), ((Channel) obj2).getName());
            case 9:
                View view = (View) obj;
                View view2 = (View) obj2;
                // Higher Z sorts first. Example: Z values of 4 and 2 give -1, so the raised view
                // comes before the lower one, and equal Z gives 0.
                float m = ViewCompat.getZ(view);
                float m2 = ViewCompat.getZ(view2);
                if (m > m2) {
                    return -1;
                }
                return m < m2 ? 1 : 0;
            case 11:
                if (obj == null) {
                    obj2.getClass();
                    throw new ClassCastException();
                }
                throw new ClassCastException();
            case 12:
                // Kinds 12 and 13 both sort live events by league order, ascending.
                return ComparisonsKt.compareValues(((LiveEvent) obj).getLeagueOrder(), ((LiveEvent) obj2).getLeagueOrder());
            case 13:
                return ComparisonsKt.compareValues(((LiveEvent) obj).getLeagueOrder(), ((LiveEvent) obj2).getLeagueOrder());
            case 14:
                return ComparisonsKt.compareValues(((Movie) obj).getOrder(), ((Movie) obj2).getOrder());
            case 15:
                // Arguments are swapped, so movies sort by order descending; kind 20 does the same
                // for series.
                return ComparisonsKt.compareValues(((Movie) obj2).getOrder(), ((Movie) obj).getOrder());
            case 16:
                return ComparisonsKt.compareValues(((Movie) obj).getOrder(), ((Movie) obj2).getOrder());
            case 18:
                return ComparisonsKt.compareValues(((SearchResult) obj).getName(), ((SearchResult) obj2).getName());
            case 19:
                return ComparisonsKt.compareValues(((Series) obj).getOrder(), ((Series) obj2).getOrder());
            case 20:
                return ComparisonsKt.compareValues(((Series) obj2).getOrder(), ((Series) obj).getOrder());
            case 21:
                return ComparisonsKt.compareValues(((Series) obj).getOrder(), ((Series) obj2).getOrder());
            case 22:
                // Sorts views top to bottom by their top edge.
                return ((View) obj).getTop() - ((View) obj2).getTop();
            default:
                // Kinds 10 (RecyclerView prefetch tasks), 17 (constraint solver variables) and the
                // ordered-item default served library code outside the app's build; no app code
                // creates them.
                throw new IllegalArgumentException("Unknown comparator kind " + this.kind);
        }
    }
}
