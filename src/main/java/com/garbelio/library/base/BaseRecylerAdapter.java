/*
 * Adapter for one item layout with an optional single header and footer, at the first and last
 * adapter positions. getItemCount adds them to the data size, getItemViewType picks the type by
 * position, and onBindViewHolder subtracts the header to give convert and the click listener a
 * data index. Header and footer are used as given; only item rows are bound.
 */
package com.garbelio.library.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView 通用适配器：一个布局，可加一个头部和一个尾部；convert 的 position 为数据下标
 */
public abstract class BaseRecylerAdapter<T> extends RecyclerView.Adapter<MyRecylerViewHolder> {

    /**
     * View type ids that onCreateViewHolder uses to choose the header view, the footer view or an
     * inflated item.
     */
    private static final int TYPE_HEADER = 1, TYPE_ITEM = 2, TYPE_FOOTER = 3;

    protected Context context;
    protected List<T> mDatas;
    private int layoutId;
    private View headerView, footView;
    private OnItemClickLitener onItemClickLitener;

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public BaseRecylerAdapter(Context context, List<T> mDatas, int layoutId) {
        this.context = context;
        this.mDatas = mDatas;
        this.layoutId = layoutId;
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.onItemClickLitener = onItemClickLitener;
    }

    public void addHeaderView(View view) {
        // Replaces any earlier header; a full refresh follows because every position shifts by
        // one.
        headerView = view;
        notifyDataSetChanged();
    }

    public void addFootView(View view) {
        footView = view;
        notifyDataSetChanged();
    }

    private int headerCount() {
        return headerView == null ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (headerView != null && position == 0) return TYPE_HEADER;
        // With a header, a footer and 3 items, the count is 5: position 0 is the header, 4 the
        // footer and 1..3 items.
        if (footView != null && position == getItemCount() - 1) return TYPE_FOOTER;
        return TYPE_ITEM;
    }

    @Override
    public MyRecylerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) return new MyRecylerViewHolder(headerView);
        if (viewType == TYPE_FOOTER) return new MyRecylerViewHolder(footView);
        return new MyRecylerViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyRecylerViewHolder holder, int position) {
        // Header and footer views come prebuilt, so there is nothing to bind.
        if (getItemViewType(position) != TYPE_ITEM) return;
        // With a header, adapter position 3 maps to mDatas index 2; without one the two match.
        final int dataPosition = position - headerCount();
        convert(holder, dataPosition);
        if (onItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the data index captured at bind time, not the adapter position.
                    onItemClickLitener.onItemClick(v, dataPosition);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the header and footer alone can still show.
        return (mDatas == null ? 0 : mDatas.size()) + headerCount() + (footView == null ? 0 : 1);
    }

    public abstract void convert(MyRecylerViewHolder holder, int position);
}
