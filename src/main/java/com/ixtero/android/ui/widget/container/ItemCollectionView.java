/*
 * Base RecyclerView for fixed lists: the constructor runs init, which asks the subclass for its
 * adapter, layout manager and optional decoration through overridable hooks. It then wires row
 * taps to onItemClick and attaches the adapter. These hooks run inside the superclass constructor,
 * so subclass fields are not yet set when they are called. Data arrives through setDatas, which
 * hands the adapter a fresh copy of the list.
 */
package com.ixtero.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtero.android.common.base.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Base of the container views: a RecyclerView showing one list through the adapter from
 * createAdapter(). Subclasses choose the layout manager, decoration and what a row tap does.
 */
public abstract class ItemCollectionView<T, VH extends RecyclerView.ViewHolder> extends RecyclerView {
    protected BaseRecyclerAdapter<T, VH> adapter;
    /** The same adapter under the name some subclasses use. */
    protected BaseRecyclerAdapter<T, VH> itemAdapter;

    public ItemCollectionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ItemCollectionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        adapter = createAdapter();
        itemAdapter = adapter;
        setLayoutManager(createLayoutManager());
        ItemDecoration decoration = getItemDecoration();
        if (decoration != null) {
            addItemDecoration(decoration);
        }
        // With nested scrolling off, a scrolling parent does the scrolling when this list sits
        // inside it.
        setNestedScrollingEnabled(false);
        if (isItemClickEnabled()) {
            // The item is looked up again by position when the tap arrives, so onItemClick may
            // receive null.
            adapter.setOnItemClickListener((a, v, position) -> {
                onItemClick(position, adapter.getItemOrNull(position));
                return Unit.INSTANCE;
            });
        }
        // The adapter is set last, after the layout manager, decoration and listener are in place;
        // the RecyclerView receives the inner RecyclerView.Adapter from getAdapter.
        setAdapter(adapter.getAdapter());
    }

    protected abstract BaseRecyclerAdapter<T, VH> createAdapter();

    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Nullable
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    /** The lists here show what they are given; none pages. */
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    protected boolean isItemClickEnabled() {
        return true;
    }

    public void onItemClick(int position, T item) {
    }

    public void setDatas(List<T> datas) {
        // A null list becomes an empty one, and a copy is submitted, so later changes to the
        // caller's list do not reach the adapter.
        adapter.submitList(datas == null ? new ArrayList<>() : new ArrayList<>(datas));
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    public int getItemCount() {
        return adapter.getItemCount();
    }
}
