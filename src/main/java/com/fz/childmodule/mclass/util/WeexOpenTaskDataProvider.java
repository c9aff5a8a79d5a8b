/*
 * Collects distinct, non-empty URLs as publish items for one key at a time and turns them into a
 * numbered list with an optional header item first. getInstanceForKey returns one shared provider;
 * when a different key is asked for, it empties items, drops headerValue and records the new key.
 * Callers add URLs through addItem or the typed helpers, may set headerValue, and then call
 * buildSortedItems. That call rebuilds sortedItems with the header first and numbers every entry
 * from 1.
 */
package com.fz.childmodule.mclass.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fz.childmodule.mclass.data.bean.OpenTaskPubItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public class WeexOpenTaskDataProvider {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static WeexOpenTaskDataProvider instance;

    /**
     * key must be non-null because equals is called on it. For example, after two items are added
     * under "a", asking for "a" again returns them, while asking for "b" returns the provider
     * emptied, with currentKey "b".
     */
    public static WeexOpenTaskDataProvider getInstanceForKey(@NonNull String key) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key}, null, changeQuickRedirect, true, 15743, new Class[]{String.class}, WeexOpenTaskDataProvider.class);
        if (proxyResult.isSupported) {
            return (WeexOpenTaskDataProvider) proxyResult.result;
        }
        if (instance == null) {
            synchronized (WeexOpenTaskDataProvider.class) {
                instance = new WeexOpenTaskDataProvider();
            }
        }
        if (!key.equals(instance.currentKey)) {
            instance.clear();
            instance.headerValue = null;
            instance.currentKey = key;
        }
        return instance;
    }

    /**
     * Rebuilt in place by each buildSortedItems call. Callers receive this same list object, so a
     * later build changes what they already hold.
     */
    public ArrayList<OpenTaskPubItem> sortedItems = new ArrayList<>();

    /**
     * Items in insertion order, holding no empty URL and no URL twice.
     */
    public ArrayList<OpenTaskPubItem> items = new ArrayList<>();

    /**
     * When non-empty, buildSortedItems turns it into a key "1" item placed first.
     */
    public String headerValue;

    public String currentKey;

    /**
     * Only items is emptied; headerValue, currentKey and sortedItems are left as they are.
     */
    public void clear() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15748, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (items != null) {
            items.clear();
        }
    }

    /**
     * Rejected URLs are dropped silently, so when a URL is added twice the first key given for it
     * is the one kept.
     */
    public final void addItem(String url, String key) {
        if (PatchProxy.proxy(new Object[]{url, key}, this, changeQuickRedirect, false, 15749, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!isUrlValid(url)) return;
        OpenTaskPubItem item = new OpenTaskPubItem(url);
        item.setKey(key);
        items.add(item);
    }

    /**
     * Tags the item with key "2"; the header item built later uses "1".
     */
    public void addTypeTwoItem(String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 15745, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        addItem(url, "2");
    }

    /**
     * Same as addTypeTwoItem but tags the item with key "3".
     */
    public void addTypeThreeItem(String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 15746, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        addItem(url, "3");
    }

    /**
     * Same as addTypeTwoItem but tags the item with key "4".
     */
    public void addTypeFourItem(String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 15747, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        addItem(url, "4");
    }

    /**
     * A URL is accepted only if it is non-empty and no current item has the same mNativeUrl. The
     * check scans the whole list, so its cost grows with the number of items.
     */
    private boolean isUrlValid(String url) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 15751, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        if (TextUtils.isEmpty(url)) return false;
        for (OpenTaskPubItem item : items) {
            if (url.equals(item.mNativeUrl)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Overwrites the sort field of the shared item objects. For example, headerValue "intro" with
     * two items gives the header 1 and the items 2 and 3; with no header the items get 1 and 2.
     */
    public ArrayList<OpenTaskPubItem> buildSortedItems() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15744, new Class[0], ArrayList.class);
        if (proxyResult.isSupported) {
            return (ArrayList) proxyResult.result;
        }
        sortedItems.clear();
        if (!TextUtils.isEmpty(headerValue)) {
            // The header item has no URL and carries only its key and value.
            OpenTaskPubItem headerItem = new OpenTaskPubItem(null);
            headerItem.key = "1";
            headerItem.value = headerValue;
            sortedItems.add(headerItem);
        }
        sortedItems.addAll(items);
        int index = 0;
        for (OpenTaskPubItem item : sortedItems) {
            item.sort = ++index;
        }
        return sortedItems;
    }
}
