/*
 * A process-wide registry of DubWholeSrtVH instances keyed by position, reached through
 * getInstance. Callers look a holder up by position. releaseAll calls release on each recorded
 * holder's lyricLayout but keeps the entries, and clearAll empties the map.
 */
package com.fz.childmodule.dubbing.utils;

import com.fz.childmodule.dubbing.ui.vh.DubWholeSrtVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

/**
 * Describe 记录字幕的viewholder
 */
public class SrtGradientControl {

	public static SrtGradientControl instance;
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Keyed by position. A position with no entry yields null from getViewHolder.
	 */
	public Map<Integer, DubWholeSrtVH> viewHolders = new HashMap<>();

	public static SrtGradientControl getInstance() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 7168, new Class[0], SrtGradientControl.class);
		if (result.isSupported) {
			return (SrtGradientControl) result.result;
		}
		if (instance == null) {
			synchronized (SrtGradientControl.class) {
				instance = new SrtGradientControl();
			}
		}
		return instance;
	}

	/**
	 * 获取VH
	 *
	 * @param position 下标
	 */
	public DubWholeSrtVH getViewHolder(int position) {
		// A patch result, if any, replaces the map lookup.
		PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 7170, new Class[]{Integer.TYPE}, DubWholeSrtVH.class);
		if (result.isSupported) {
			return (DubWholeSrtVH) result.result;
		}
		return viewHolders.get(position);
	}

	/**
	 * 释放所有已记录的VH
	 */
	public void releaseAll() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7171, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		for (Map.Entry<Integer, DubWholeSrtVH> entry : viewHolders.entrySet()) {
			// Entries stay in the map after release, so clearAll is needed as well if released
			// holders should no longer be returned.
			entry.getValue().lyricLayout.release();
		}
	}

	/**
	 * Forgets every recorded VH (the page that owned them is gone).
	 */
	public void clearAll() {
		// Unlike the other methods, this one makes no patch-proxy check before acting.
		viewHolders.clear();
	}
}
