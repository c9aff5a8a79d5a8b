/*
 * One exercise subtype with id, label, type, a selection flag and a show string that
 * TopicExerciseTypeBean.getTypes filters by mode.
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.lib.childbase.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class TopicTypesBean implements IKeep, Cloneable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String id;
    public boolean isSelected;
    public String label;
    public String show;
    public String type;

    /**
     * Public so getCloneObject can copy each subtype; the shallow copy gives each clone its own
     * isSelected, since every other field is a String.
     */
    public Object clone() throws CloneNotSupportedException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9548, new Class[0], Object.class);
        return proxy.isSupported ? proxy.result : super.clone();
    }
}
