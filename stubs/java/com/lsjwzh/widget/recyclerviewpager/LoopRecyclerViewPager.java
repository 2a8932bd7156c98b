/*
 * Stand-in for com.lsjwzh.widget.recyclerviewpager.LoopRecyclerViewPager, written from this app's
 * callers on androidx RecyclerView: a RecyclerViewPager whose pages repeat without end. The adapter
 * given is wrapped so that position p shows item p modulo the item count, and the list starts in the
 * middle of that long run so it can be turned both ways.
 */
package com.lsjwzh.widget.recyclerviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Repeats the wrapped adapter's items so the pager turns both ways: LoopAdapter reports the item
 * count times LAPS positions and maps position p to item p modulo the count. Setting a non-empty
 * adapter, a full data change, an insert or a removal scrolls to position LAPS / 2 times the
 * count, which maps to item 0 (with three items, 15000). A range change or a move only rebinds.
 */
public class LoopRecyclerViewPager extends RecyclerViewPager {

    /** Copies of the items laid end to end. */
    private static final int LAPS = 10000;

    public LoopRecyclerViewPager(Context context) {
        this(context, null);
    }

    public LoopRecyclerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoopRecyclerViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setAdapter(Adapter adapter) {
        if (adapter == null) {
            super.setAdapter(null);
            return;
        }
        final LoopAdapter loop = new LoopAdapter(adapter);
        adapter.registerAdapterDataObserver(new AdapterDataObserver() {
            @Override
            public void onChanged() {
                loop.notifyDataSetChanged();
                scrollToMiddle(loop);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                loop.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                loop.notifyDataSetChanged();
            }
        });
        super.setAdapter(loop);
        scrollToMiddle(loop);
    }

    private void scrollToMiddle(LoopAdapter loop) {
        int count = loop.mAdapter.getItemCount();
        if (count > 0) {
            scrollToPosition(LAPS / 2 * count);
        }
    }

    /** Shows the wrapped adapter's items over and over. */
    private static final class LoopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;

        LoopAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
            mAdapter = adapter;
        }

        private int actual(int position) {
            return position % mAdapter.getItemCount();
        }

        @Override
        public int getItemCount() {
            return mAdapter.getItemCount() * LAPS;
        }

        @Override
        public int getItemViewType(int position) {
            return mAdapter.getItemViewType(actual(position));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return mAdapter.createViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            mAdapter.bindViewHolder(holder, actual(position));
        }

        @Override
        public int findRelativeAdapterPositionIn(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter,
                                                 RecyclerView.ViewHolder holder, int localPosition) {
            return adapter == mAdapter ? actual(localPosition) : super.findRelativeAdapterPositionIn(adapter, holder, localPosition);
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            mAdapter.onAttachedToRecyclerView(recyclerView);
        }
    }
}
