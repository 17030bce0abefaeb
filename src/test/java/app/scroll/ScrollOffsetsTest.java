/*
 * Checks ScrollOffsets.getScrollOffset for ScrollView, ListView and RecyclerView. The boolean
 * picks the distance already scrolled from the top (true) or the distance left to the bottom
 * (false). Each view is measured and laid out by hand at a fixed size before it is read. Any other
 * view, or a list with no rows, must give 0.
 */
package app.scroll;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Twenty rows of 50 px in a 300 px view: 1000 px of content, 700 px of it scrollable.
 */
@RunWith(RobolectricTestRunner.class)
public class ScrollOffsetsTest {
    /**
     * A live activity gives the views a context, and one is built for each test.
     */
    public final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    public final ScrollOffsets offsets = new ScrollOffsets();

    public View row() {
        View row = new View(activity);
        // The expected offsets are multiples of this 50 px row height.
        row.setLayoutParams(new ViewGroup.LayoutParams(100, 50));
        return row;
    }

    /**
     * The views are never attached to a window, so they have no size or children until they are
     * measured and laid out here.
     */
    public static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 100, 300);
    }

    @Test
    public void eachKindReportsItsOffsetFromTheTopAndToTheBottom() {
        ScrollView scrollView = new ScrollView(activity);
        View content = new View(activity);
        content.setMinimumHeight(1000);
        // The child's height of 1000 against the 300 px frame leaves 700 px to scroll.
        scrollView.addView(content, new ViewGroup.LayoutParams(100, 1000));
        layOut(scrollView);
        scrollView.scrollTo(0, 200);
        assertEquals(200, offsets.getScrollOffset(scrollView, true));
        // 700 scrollable minus 200 scrolled leaves 500.
        assertEquals(500, offsets.getScrollOffset(scrollView, false));

        ListView listView = new ListView(activity);
        // Removing the divider keeps rows exactly 50 px apart, so each offset is a row count times
        // 50.
        listView.setDividerHeight(0);
        listView.setAdapter(new BaseAdapter() {
            public int getCount() {
                return 20;
            }

            public Object getItem(int position) {
                return position;
            }

            public long getItemId(int position) {
                return position;
            }

            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses the recycled row when one is given.
                return convertView != null ? convertView : row();
            }
        });
        // Set before layout, so the first layout puts row 5 at the top: 5 × 50 = 250 from the top
        // and 700 − 250 = 450 to the bottom.
        listView.setSelection(5);
        layOut(listView);
        assertEquals(250, offsets.getScrollOffset(listView, true));
        assertEquals(450, offsets.getScrollOffset(listView, false));

        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(row()) {
                };
            }

            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            public int getItemCount() {
                return 20;
            }
        });
        layOut(recyclerView);
        // After the first layout nothing is scrolled: 0 from the top and all 700 to the bottom.
        assertEquals(0, offsets.getScrollOffset(recyclerView, true));
        assertEquals(700, offsets.getScrollOffset(recyclerView, false));
        // scrollToPosition only asks for a layout, so the list is laid out again before it is
        // read. Row 19 then sits at the bottom, giving 700 and 0.
        recyclerView.scrollToPosition(19);
        layOut(recyclerView);
        assertEquals(700, offsets.getScrollOffset(recyclerView, true));
        assertEquals(0, offsets.getScrollOffset(recyclerView, false));
    }

    @Test
    public void otherViewsAndEmptyListsGiveZero() {
        // A plain View cannot scroll and gives 0.
        assertEquals(0, offsets.getScrollOffset(new View(activity), false));
        RecyclerView empty = new RecyclerView(activity);
        empty.setLayoutManager(new LinearLayoutManager(activity));
        layOut(empty);
        assertEquals(0, offsets.getScrollOffset(empty, false));
        // A ListView with no adapter has no rows and also gives 0.
        assertEquals(0, offsets.getScrollOffset(new ListView(activity), true));
    }
}
