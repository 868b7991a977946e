/*
 * Builds one TextView row per ClassInfo in a vertical LinearLayout and keeps the list in datas,
 * whose order matches the child views. Selection is only a visual state: select marks one row as
 * selected and bold and clears the rest. A row tap and setSelectClass both select and then notify
 * the SortTypeAction. setSelectClassOnly and setDatas select without notifying. setDatas must run
 * first, since the id lookups search datas.
 */
package com.ixtero.android.ui.widget.container;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtero.android.data.entity.ClassInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical list of game classes to filter by; one is selected at a time, and a tap on another
 * selects it and hands it to the sort type action.
 */
public class SortTypeListVView extends LinearLayout {
    public interface SortTypeAction {
        void onSelect(ClassInfo classInfo);
    }

    private final List<ClassInfo> datas = new ArrayList<>();
    private SortTypeAction sortTypeAction;

    public SortTypeListVView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public SortTypeListVView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public SortTypeListVView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    /** Shows one row per class; the first is selected. */
    public void setDatas(List<ClassInfo> classes) {
        // Old rows and data are cleared first, so a null list leaves the view empty.
        datas.clear();
        removeAllViews();
        if (classes == null) {
            return;
        }
        datas.addAll(classes);
        // 12dp is converted to pixels for the screen density and used on every side of each row.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        for (int i = 0; i < datas.size(); i++) {
            // Each row captures its own index for the listener; it stays valid because datas and
            // the rows are rebuilt together.
            final int position = i;
            TextView row = new TextView(getContext());
            row.setText(datas.get(i).getClassName());
            row.setPadding(padding, padding, padding, padding);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position);
                    if (sortTypeAction != null) {
                        sortTypeAction.onSelect(datas.get(position));
                    }
                }
            });
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        // Highlights the first row without calling the action; with an empty list, select's loop
        // does nothing.
        select(0);
    }

    public void setSortTypeAction(SortTypeAction sortTypeAction) {
        this.sortTypeAction = sortTypeAction;
    }

    /** Selects the class with this id and hands it to the sort type action. */
    public void setSelectClass(String classId) {
        // Ids are compared with TextUtils.equals, so a null id matches a class whose id is null;
        // an unknown id changes nothing.
        int position = indexOf(classId);
        if (position >= 0) {
            select(position);
            if (sortTypeAction != null) {
                sortTypeAction.onSelect(datas.get(position));
            }
        }
    }

    /** Selects the class with this id without running the sort type action. */
    public void setSelectClassOnly(String classId) {
        int position = indexOf(classId);
        if (position >= 0) {
            select(position);
        }
    }

    private int indexOf(String classId) {
        for (int i = 0; i < datas.size(); i++) {
            if (TextUtils.equals(datas.get(i).getClassId(), classId)) {
                return i;
            }
        }
        return -1;
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            // The cast holds because setDatas adds only TextView children. One row becomes bold
            // when the position exists, and none when it is out of range.
            TextView row = (TextView) getChildAt(i);
            row.setSelected(i == position);
            row.setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
