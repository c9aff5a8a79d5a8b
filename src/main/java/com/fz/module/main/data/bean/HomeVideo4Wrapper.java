/*
 * Holds one home module of course videos with its title, selection state and isRefresh flag.
 * getKey joins module and id with an underscore, as the other exposed items do.
 */
package com.fz.module.main.data.bean;

import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class HomeVideo4Wrapper extends OnItemExposeListener.BaseExposeItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String title;
    public String id;
    public String module;
    public boolean isSelected;
    /** Whether the module offers "another batch". */
    public boolean isRefresh;
    public List<FZICourseVideo> courses;

    /**
     * Module "m" and id "5" give "m_5". A supported PatchProxy result is returned in place of
     * this.
     */
    public String getKey() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32335, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return module + '_' + id;
    }
}
