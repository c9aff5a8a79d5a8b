/*
 * Serves a fixed list of prepared views as ViewPager pages. instantiateItem adds the view at that
 * position to the pager and returns the view itself as the page key. destroyItem removes it again.
 */
package com.fz.lib.childbase.widget.emoji;

import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * 表情适配器
 */
public class EmojiViewPagerAdapter extends PagerAdapter {
    public List<View> views;

    public EmojiViewPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page key is the view itself, so identity comparison is enough.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Keeps the PagerAdapter default, POSITION_UNCHANGED, so notifyDataSetChanged does not
        // rebuild pages that already exist.
        return super.getItemPosition(object);
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(views.get(position));
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(views.get(position));
        return views.get(position);
    }

}
