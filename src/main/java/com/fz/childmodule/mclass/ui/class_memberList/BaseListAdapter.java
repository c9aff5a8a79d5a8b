/*
 * Keeps a generic list of items behind an Android BaseAdapter and offers add, insert, remove,
 * replace, move-to-top and whole-list swap operations on it. Each operation calls
 * notifyDataSetChanged so attached list views redraw. Every method except getDatas and getItemId
 * first asks PatchProxy whether a replacement handles the call, and then either returns early or
 * returns the proxied value. Subclasses supply getView and can use baseInflater, which only the
 * Context constructor sets.
 */
package com.fz.childmodule.mclass.ui.class_memberList;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
  /**
   * Static and shared by every PatchProxy check in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  public Context baseContext;
  /**
   * Stays null when the no-argument constructor is used, so subclasses that inflate rows need the
   * Context constructor.
   */
  public LayoutInflater baseInflater;
  /**
   * setDatas can replace this list, so getDatas returns whatever list was last stored, not
   * necessarily this initial ArrayList.
   */
  public List<T> datas = new ArrayList<>();

  public BaseListAdapter() {
  }

  public BaseListAdapter(Context context) {
    this.baseContext = context;
    this.baseInflater = LayoutInflater.from(baseContext);
  }

  public void add(T data) {
    if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 10533, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    datas.add(data);
    notifyDataSetChanged();
  }

  public void add(T data, int location) {
    if (PatchProxy.proxy(new Object[]{data, new Integer(location)}, this, changeQuickRedirect, false, 10534, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
      return;
    }
    // location must lie in 0..size, or List.add throws IndexOutOfBoundsException.
    datas.add(location, data);
    notifyDataSetChanged();
  }

  public void addList(List<T> data) {
    if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 10535, new Class[]{List.class}, Void.TYPE).isSupported) {
      return;
    }
    // A null list is ignored and no refresh happens.
    if (data != null) {
      datas.addAll(data);
      notifyDataSetChanged();
    }
  }

  public void clear() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10532, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    datas.clear();
    notifyDataSetChanged();
  }

  public int getCount() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10530, new Class[0], Integer.TYPE);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    return datas.size();
  }

  public List<T> getDatas() {
    return datas;
  }

  public T getItem(int position) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 10531, new Class[]{Integer.TYPE}, Object.class);
    if (result.isSupported) {
      return (T) result.result;
    }
    // Out-of-range positions return null instead of throwing. ClazzMemberAdapter2.getView relies
    // on this when it asks for position - 1 at row 0.
    return position >= 0 && position < datas.size() ? datas.get(position) : null;
  }

  public long getItemId(int position) {
    // Every item reports id 0.
    return 0;
  }

  /**
   * Every mutator refreshes through this method, so a subclass override sees every change.
   */
  public void notifyDataSetChanged() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10540, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    super.notifyDataSetChanged();
  }

  public void remove(int position) {
    if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 10537, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
      return;
    }
    datas.remove(position);
    notifyDataSetChanged();
  }

  public void remove(T data) {
    if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 10536, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    // Removes only the first element equal to data, and still refreshes when nothing matched.
    datas.remove(data);
    notifyDataSetChanged();
  }

  public void remove(List<T> data) {
    if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 10538, new Class[]{List.class}, Void.TYPE).isSupported) {
      return;
    }
    // data must not be null. Each element removes at most one matching entry per pass, so with
    // datas [x, x] and data [x] one x remains.
    for (T ccData : data) {
      if (datas.contains(ccData)) {
        datas.remove(ccData);
      }
    }
    notifyDataSetChanged();
  }

  public void set(int position, T data) {
    if (PatchProxy.proxy(new Object[]{new Integer(position), data}, this, changeQuickRedirect, false, 10539, new Class[]{Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
      return;
    }
    // A null item is ignored; position must already exist, or List.set throws.
    if (data != null) {
      datas.set(position, data);
      notifyDataSetChanged();
    }
  }

  public void setDatas(List<T> data) {
    if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 10529, new Class[]{List.class}, Void.TYPE).isSupported) {
      return;
    }
    // Stores the caller's list itself, not a copy, so the caller's later edits show up after the
    // next refresh.
    this.datas = data;
    notifyDataSetChanged();
  }


  public void top(T data) {
    if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 10541, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    if (data != null) {
      // If data was absent, the remove does nothing and the insert still happens. Example: [a, b]
      // with top(c) becomes [c, a, b].
      datas.remove(data);
      datas.add(0,data);
      notifyDataSetChanged();
    }
  }
}
