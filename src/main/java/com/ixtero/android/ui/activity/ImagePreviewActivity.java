/*
 * Shows screenshots full screen in a ViewPager built in code on a black background.
 * ImagePreviewAdapter is fed from the parcelable list extra, and the pager opens at the requested
 * index.
 */
package com.ixtero.android.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import adapter.ImagePreviewAdapter;

import com.ixtero.android.data.entity.GameImageInfo;

import java.util.ArrayList;

/**
 * Full-screen preview of the game's screenshots (AppRouter.openImagePreview): swipe between them,
 * tap one to close. Extras IMAGE_INFOS (the images) and CURRENT_ITEM (the one shown first).
 */
public class ImagePreviewActivity extends AppCompatActivity {
    public static final String IMAGE_INFOS = "IMAGE_INFOS";
    public static final String CURRENT_ITEM = "CURRENT_ITEM";

    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<GameImageInfo> images = getIntent().getParcelableArrayListExtra(IMAGE_INFOS);
        // A missing extra becomes an empty list, so the adapter never receives null and the pager
        // simply shows nothing.
        if (images == null) {
            images = new ArrayList<>();
        }
        int current = getIntent().getIntExtra(CURRENT_ITEM, 0);
        viewPager = new ViewPager(this);
        viewPager.setBackgroundColor(Color.BLACK);
        setContentView(viewPager, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewPager.setAdapter(new ImagePreviewAdapter(this, images));
        // An out-of-range index is ignored and the pager stays on the first page, for example 5
        // with three images, or any negative index; passing false jumps to the page without
        // scrolling.
        if (current >= 0 && current < images.size()) {
            viewPager.setCurrentItem(current, false);
        }
    }

    public ViewPager getViewPager() {
        return viewPager;
    }
}
