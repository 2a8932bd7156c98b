/*
 * Runs BaseQuickAdapter inside a Robolectric activity whose content is a vertical RecyclerView,
 * with RowAdapter rows built in code rather than inflated. One test drives paging by scrolling to
 * the last row and counting load-more requests. The other clicks a child button below a header and
 * checks the reported position. After each change to the list the main looper is idled, so pending
 * layout and posted adapter work run before the assertions.
 */
package com.chad.library.adapter.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Paging and child clicks of the BaseQuickAdapter stand-in, as the app's list screens use them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseQuickAdapterTest {

    /**
     * Id given to each row's button; convert registers it for child clicks, and the click test
     * checks that the clicked view carries it.
     */
    private static final int BUTTON_ID = 0x7f0a7001;

    /** A row of 200 px: a title and a button registered for child clicks, as the app's adapters do. */
    static class RowAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        RowAdapter(List<String> data) {
            // Layout id 0 is never inflated, since getItemView builds each row in code.
            super(0, data);
        }

        @Override
        protected View getItemView(int layoutResId, ViewGroup parent) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200));
            row.addView(new TextView(parent.getContext()));
            Button button = new Button(parent.getContext());
            button.setId(BUTTON_ID);
            row.addView(button);
            return row;
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ((TextView) ((ViewGroup) helper.itemView).getChildAt(0)).setText(item);
            // Registering the id is what routes taps on the button to the
            // OnItemChildClickListener.
            helper.addOnClickListener(BUTTON_ID);
        }
    }

    private RecyclerView recyclerView;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(recyclerView);
    }

    /**
     * Ten rows labelled from first; for example, page(10) gives "row 10" to "row 19".
     */
    private static List<String> page(int first) {
        List<String> rows = new ArrayList<>();
        for (int i = first; i < first + 10; i++) {
            rows.add("row " + i);
        }
        return rows;
    }

    private void scrollToEnd() {
        // Scrolling to the last adapter position brings the bottom of the list into view, and
        // idling the looper lets the layout and any load-more request run.
        recyclerView.scrollToPosition(recyclerView.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadMoreAsksForEachPageAtTheEndUntilLoadMoreEnd() {
        final RowAdapter adapter = new RowAdapter(null);
        final int[] requests = {0};
        // As the app's screens do: each request brings the next page, the third finds none left.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requests[0]++;
                // Requests 1 and 2 add rows 10 to 19 and then 20 to 29, giving 20 and then 30
                // rows; request 3 ends paging.
                if (requests[0] < 3) {
                    // The loading state is cleared, if set, before the page is added.
                    if (adapter.isLoading()) {
                        adapter.loadMoreComplete();
                    }
                    adapter.addData(page(requests[0] * 10));
                } else {
                    adapter.loadMoreEnd();
                }
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);
        adapter.setNewData(page(0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("nothing asked while the end is off screen", 0, requests[0]);

        scrollToEnd();
        assertEquals(1, requests[0]);
        assertEquals(20, adapter.getData().size());
        scrollToEnd();
        assertEquals(2, requests[0]);
        scrollToEnd();
        assertEquals(3, requests[0]);
        assertFalse(adapter.isLoading());

        // Scrolling away and back to the end must not ask for more once loadMoreEnd has been
        // called.
        scrollToEnd();
        recyclerView.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        scrollToEnd();
        assertEquals("no request after loadMoreEnd", 3, requests[0]);
        assertEquals(30, adapter.getData().size());
    }

    @Test
    public void childClickReportsTheDataPositionBelowAHeader() {
        RowAdapter adapter = new RowAdapter(page(0));
        adapter.addHeaderView(new TextView(recyclerView.getContext()));
        final List<Integer> clicked = new ArrayList<>();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                assertEquals(BUTTON_ID, view.getId());
                clicked.add(position);
            }
        });
        recyclerView.setAdapter(adapter);
        shadowOf(Looper.getMainLooper()).idle();

        // Adapter position 3 is data row 2, since the header takes position 0.
        recyclerView.findViewHolderForAdapterPosition(3).itemView.findViewById(BUTTON_ID).performClick();
        // Removing data row 0 shifts the rows up, so adapter position 3 now shows "row 3" at data
        // position 2. A position captured when that row was first bound (3) would fail the
        // assertion below.
        adapter.remove(0);
        shadowOf(Looper.getMainLooper()).idle();
        recyclerView.findViewHolderForAdapterPosition(3).itemView.findViewById(BUTTON_ID).performClick();

        // Both clicks report data position 2, and the second one refers to "row 3".
        assertEquals(List.of(2, 2), clicked);
        assertEquals("row 3", adapter.getData().get(clicked.get(1)));
    }
}
