/*
 * Pages over a fixed list of views that are already built. instantiateItem adds the view at a
 * position to the container and returns that same view as the page key, and destroyItem removes it
 * again. isViewFromObject compares by identity, so the key and the page are one object.
 */
package com.zalrolio.live.mall.ui.menu.home.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 首页头部滚筒的Adapter
 */
public class HomeMenuAdapter extends PagerAdapter {

    private List<View> viewLists;

    public HomeMenuAdapter(List<View> viewLists) {
        this.viewLists = viewLists;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(viewLists.get(position));
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(viewLists.get(position));
        return viewLists.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return viewLists != null ? viewLists.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
