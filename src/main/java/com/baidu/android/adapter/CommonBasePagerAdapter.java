/*
 * Base ViewPager adapter that keeps detached page views in one stack per view type and offers one
 * back to the subclass when a page is built. destroyItem pushes a removed page onto the stack
 * chosen by getItemViewType(position). instantiateItem pops from that same stack, or passes null
 * when it is empty, to generateView, then adds the result to the container. The page objects are
 * the views themselves. Subclasses that override getItemViewType must also override
 * getViewTypeCount so that every type stays inside 0..count-1.
 */
package com.baidu.android.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public abstract class CommonBasePagerAdapter<T> extends PagerAdapter{

    /**
     * Keyed by view type; each stack holds views taken off the pager and waiting to be reused.
     */
    private SparseArray<Stack<View>> recycledViews;
    protected List<T> mData;
    protected Context mContext;

    public CommonBasePagerAdapter(Context context)
    {
        mData = new ArrayList<T>(0);
        recycledViews = new SparseArray<Stack<View>>();
        mContext = context;
    }

    /**
     * A null list is ignored and the previous data kept. The list is stored by reference, and the
     * pager is not notified here.
     */
    public void setData(List<T> data) {
        if (data != null) {
            this.mData = data;
        }
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes the pager destroy and re-create all pages on
        // notifyDataSetChanged, so they are rebuilt from recycled views with the new data.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity check works because instantiateItem returns the page view itself as its key
        // object.
        return view == object;
    }

    /**
     * Out-of-range positions give null instead of throwing; for example, position 3 with 3 items
     * returns null.
     */
    public T getItem(int position) {
        return isValidPosition(position) ? mData.get(position) : null;
    }

    private boolean isValidPosition(int position) {
        return position >= 0 && position < mData.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        // The view is removed from the container before it is pooled, so it has no parent when it
        // is handed out again and can be re-added.
        container.removeView(view);
        // Recycle the view to the stack for its view type.
        getViewPool(position).push(view);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Try to get a recycled view.  If none is available then null will be passed.
        Stack<View> viewPool = getViewPool(position);
        View recycledView = viewPool.isEmpty() ? null : viewPool.pop();

        // generateView may reuse recycledView; whatever it returns is attached here and becomes
        // the page key.
        View view = generateView(position, recycledView, container);
        container.addView(view);
        return view;
    }

    private Stack<View> getViewPool(int position) {
        int viewType = getItemViewType(position);
        // Throws IllegalArgumentException when a subclass returns a type outside
        // 0..getViewTypeCount()-1.
        if (viewType < 0 || viewType >= getViewTypeCount())
            throw new IllegalArgumentException("getItemViewType must not less than 0 and bigger than getViewTypeCount");

        Stack<View> pool = recycledViews.get(viewType);
        // Pools are created lazily on first use of each type.
        if (pool == null) {
            pool = new Stack<View>();
            recycledViews.put(viewType, pool);
        }
        return pool;
    }

    public int getItemViewType(int position) {
        return 0;
    }

    public int getViewTypeCount() {
        return 1;
    }

    /**
     * recycledView is null when the pool for this position's type is empty. The returned view is
     * added to container by instantiateItem, so it must not already have a parent.
     */
    protected abstract View generateView(int position, View recycledView, ViewGroup container);

}
