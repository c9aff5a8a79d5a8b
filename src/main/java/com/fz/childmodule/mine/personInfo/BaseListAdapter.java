package com.fz.childmodule.mine.personInfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Not thread-safe!
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Backing list shared with callers through getDatas(); every mutator below calls
     * notifyDataSetChanged() after changing it so the view stays in step.
     */
    public List<T> datas = new ArrayList<T>();
    public Context baseContext;
    public LayoutInflater baseInflater;

    public BaseListAdapter() {
    }

    /**
     * Keeps the context and builds one inflater from it; the no-argument constructor leaves both
     * null, so subclasses using it must not rely on baseInflater.
     */
    public BaseListAdapter(Context context) {
        this.baseContext = context;
        baseInflater = LayoutInflater.from(context);
    }

    /**
     * Adds an item.
     * <p>
     * Must be called within event dispatch thread.
     *
     * @param object The item to be added.
     */
    public void add(T object) {
        // When an installed patch reports the call as supported, the patched code has already run
        // and this body is skipped entirely.
        if (PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 19119, new Class[]{Object.class}, Void.TYPE).isSupported)
            return;
        datas.add(object);
        notifyDataSetChanged();
    }

    /**
     * Adds an item at a specified position.
     * <p>
     * Must be called within event dispatch thread.
     *
     * @param object The item to be added.
     * @param index  The position where the item will be added.
     */
    public void add(T object, int index) {
        if (PatchProxy.proxy(new Object[]{object, new Integer(index)}, this, changeQuickRedirect, false, 19120, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported)
            return;
        // Index must be within 0..size() inclusive; anything else makes the list throw before the
        // view is notified.
        datas.add(index, object);
        notifyDataSetChanged();
    }

    /**
     * Adds all items in the specified list.
     * <p>
     * Must be called within event dispatch thread.
     *
     * @param l The list of items to be added.
     */
    public void addList(List<T> l) {
        if (PatchProxy.proxy(new Object[]{l}, this, changeQuickRedirect, false, 19121, new Class[]{List.class}, Void.TYPE).isSupported)
            return;
        // A null list is ignored and no change is signalled; an empty list still triggers a
        // notify.
        if (l != null) {
            datas.addAll(l);
            notifyDataSetChanged();
        }
    }

    /**
     * Removes all items from the list.
     * <p>
     * Must be called within event dispatch thread.
     */
    public void clear() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19118, new Class[0], Void.TYPE).isSupported)
            return;
        datas.clear();
        notifyDataSetChanged();
    }

    public int getCount() {
        // A supported patch supplies the count as a boxed Integer, which is unboxed here instead
        // of reading the list.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19116, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported)
            return ((Integer) proxyResult.result).intValue();
        return datas.size();
    }

    public List<T> getDatas() {
        return datas;
    }

    public T getItem(int index) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 19117, new Class[]{Integer.TYPE}, Object.class);
        if (proxyResult.isSupported)
            return (T) proxyResult.result;
        // Out-of-range indexes return null rather than throwing, e.g. index 3 on a 3-item list
        // gives null.
        return (index >= 0 && index < datas.size()) ? datas.get(index) : null;
    }

    /**
     * Every row reports id 0, so item ids cannot tell rows apart.
     */
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Removes an item.
     * <p>
     * Must be called within event dispatch thread.
     *
     * @param object The item to be removed.
     */
    public void remove(T object) {
        if (PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 19122, new Class[]{Object.class}, Void.TYPE).isSupported)
            return;
        // Removes only the first element equal to the object; the view is notified even when
        // nothing matched.
        datas.remove(object);
        notifyDataSetChanged();
    }

    /**
     * Removes an item at particular index.
     * <p>
     * Must be called within event dispatch thread.
     *
     * @param index remove the object at the specified index (0 based)
     */
    public void remove(int index) {
        if (PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 19123, new Class[]{Integer.TYPE}, Void.TYPE).isSupported)
            return;
        // Calls the int overload of List.remove, so this removes by position and throws for an
        // index outside 0..size()-1.
        datas.remove(index);
        notifyDataSetChanged();
    }

    /**
     * Removes a list of objects.
     * <p>
     * Must be called within event dispatch thread.
     *
     * @param objects The objects to remove
     */
    public void remove(List<T> objects) {
        if (PatchProxy.proxy(new Object[]{objects}, this, changeQuickRedirect, false, 19124, new Class[]{List.class}, Void.TYPE).isSupported)
            return;
        // Each entry removes at most one matching element, so duplicates in datas need duplicates
        // in objects. A single notify follows the whole loop.
        for (T o : objects) {
            if (datas.contains(o))
                datas.remove(o);
        }
        notifyDataSetChanged();
    }

    /**
     * Set an item.
     * <p>
     * Must be called within event dispatch thread.
     *
     * @param object The item to be set.
     */
    public void set(int index, T object) {
        if (PatchProxy.proxy(new Object[]{new Integer(index), object}, this, changeQuickRedirect, false, 19125, new Class[]{Integer.TYPE, Object.class}, Void.TYPE).isSupported)
            return;
        // Null values are never stored through set(); a null object leaves the list and view
        // unchanged.
        if (object != null) {
            datas.set(index, object);
            notifyDataSetChanged();
        }

    }

    /**
     * Set an item's position to top.
     * <p>
     * Must be called within event dispatch thread.
     *
     * @param object The item to be top.
     */
    public void top(T object) {
        if (PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 19126, new Class[]{Object.class}, Void.TYPE).isSupported)
            return;
        if (object != null) {
            // Removing first keeps only one copy; if the object was absent it is simply inserted
            // at position 0, growing the list by one.
            datas.remove(object);
            datas.add(0, object);
            notifyDataSetChanged();
        }
    }
}
