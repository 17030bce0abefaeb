/*
 * Estimates how far a ScrollView, ListView or RecyclerView is scrolled from its top or still is
 * from its bottom, using only the children currently laid out. List estimates multiply a row count
 * by one visible row's height, so they are exact only when rows share a height.
 */
package app.scroll;

import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollOffsets {
    /**
     * With {@code fromTop} set, returns how far the view is scrolled from its top.
     * Otherwise returns how far it still is from its bottom. Returns 0 for other views
     * and for lists without children or adapter.
     */
    public int getScrollOffset(View view, boolean fromTop) {
        if (view == null) {
            return 0;
        }
        if (view instanceof ScrollView) {
            if (fromTop) {
                return view.getScrollY();
            }
            ScrollView scrollView = (ScrollView) view;
            View child = scrollView.getChildAt(0);
            // Remaining distance is the child's bottom minus the viewport's bottom edge: child
            // bottom 2000, height 800 and scrollY 500 give 700.
            return child.getBottom() - (scrollView.getHeight() + scrollView.getScrollY());
        }
        if (view instanceof ListView) {
            ListView listView = (ListView) view;
            if (listView.getChildCount() <= 0) {
                return 0;
            }
            if (listView.getAdapter() == null) {
                return 0;
            }
            if (fromTop) {
                View listViewIndex0 = listView.getChildAt(0);
                // Rows above are assumed to match the first visible row: first visible position 3,
                // row height 100 and top -40 give 3*100+40 = 340.
                return listView.getFirstVisiblePosition() * listViewIndex0.getHeight() - listViewIndex0.getTop();
            }
            int bottomPosition = listView.getChildCount() - 1;
            View listViewBottom = listView.getChildAt(bottomPosition);
            // Rows after the last visible one count at the bottom row's height, plus its overhang:
            // 20 items, last visible 9, height 100, row bottom 1050, list bottom 1000 give 1050.
            return (listView.getAdapter().getCount() - listView.getLastVisiblePosition() - 1) * listViewBottom.getHeight() + listViewBottom.getBottom() - listView.getBottom();
        }
        if (view instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) view;
            if (recyclerView.getChildCount() <= 0) {
                return 0;
            }
            // Decorated measurements come from the layout manager, so item decorations count
            // toward row height and edges.
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (recyclerView.getAdapter() == null) {
                return 0;
            }
            if (fromTop) {
                View recyclerViewIndex0 = recyclerView.getChildAt(0);
                return recyclerView.getChildLayoutPosition(recyclerViewIndex0) * layoutManager.getDecoratedMeasuredHeight(recyclerViewIndex0) - layoutManager.getDecoratedTop(recyclerViewIndex0);
            }
            int bottomPosition = recyclerView.getChildCount() - 1;
            View recyclerViewBottom = recyclerView.getChildAt(bottomPosition);
            int itemCount = recyclerView.getAdapter().getItemCount();
            return (itemCount - recyclerView.getChildLayoutPosition(recyclerViewBottom) - 1) * layoutManager.getDecoratedMeasuredHeight(recyclerViewBottom) + layoutManager.getDecoratedBottom(recyclerViewBottom) - recyclerView.getBottom();
        }
        return 0;
    }
}
