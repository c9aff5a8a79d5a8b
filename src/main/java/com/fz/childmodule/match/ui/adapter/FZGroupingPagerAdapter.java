package com.fz.childmodule.match.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.fz.childmodule.match.data.javabean.FZContestGroup;
import com.fz.childmodule.match.vh.FZContestAddGroupingVH;

import java.util.ArrayList;
import java.util.List;

/**
 * The group pages of a contest (level 0: up to 10 videos, with prizes and certificates) or of a
 * check-in activity (level 1: up to 60 videos, no prizes or certificates): one holder per group,
 * kept so every group's name can be read even when its page is not shown.
 */
public class FZGroupingPagerAdapter extends PagerAdapter {

    public Context context;
    public List<FZContestGroup> groups;
    public int level;
    public FZContestAddGroupingVH.Callback callback;
    public FZContestAddGroupingVH.OnClickListener clickListener;
    private final List<FZContestAddGroupingVH> holders = new ArrayList<>();

    public FZGroupingPagerAdapter(Context context, List<FZContestGroup> groups, int level) {
        this.context = context;
        this.groups = groups;
        this.level = level;
    }

    private void ensureHolders() {
        while (holders.size() < getCount()) {
            FZContestAddGroupingVH vh = new FZContestAddGroupingVH();
            vh.contestLevel = level;
            vh.showPrize = level == 0;
            vh.showCertificate = level == 0;
            View view = LayoutInflater.from(context).inflate(vh.getLayoutResId(), null, false);
            vh.bindView(view);
            int position = holders.size();
            vh.updateView(groups.get(position), position);
            holders.add(vh);
        }
    }

    /** The holder of the group at the position (made when first needed). */
    public FZContestAddGroupingVH getViewHolder(int position) {
        ensureHolders();
        FZContestAddGroupingVH vh = holders.get(position);
        vh.clickListener = clickListener;
        vh.textCallback = callback;
        return vh;
    }

    /** Drops the holder of a removed group (the group itself is removed by the caller). */
    public void removeViewHolder(int position) {
        if (position >= 0 && position < holders.size()) {
            holders.remove(position);
        }
    }

    @Override
    public int getCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        FZContestAddGroupingVH vh = getViewHolder(position);
        vh.updateView(groups.get(position), position);
        View view = vh.getItemView();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /** Pages are rebuilt on every change, since groups can be removed from the middle. */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
