/*
 * Describes one exercise category with a label, a show mode string and a list of subtypes, and
 * derives mode-specific views from it. getTypes filters the subtypes by mode, and getCloneObject
 * makes a copy whose subtype list holds new clones, so selection changes on the copy don't touch
 * the original. TopicBean uses the two together to build separate word and sentence views.
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.lib.childbase.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TopicExerciseTypeBean implements IKeep, Cloneable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String label;
    /**
     * Set by callers to the result of getTypes for the view being shown; getCloneObject copies
     * only the reference.
     */
    public List<TopicTypesBean> mUITypes;
    public String show;
    public List<TopicTypesBean> types;

    public List<TopicTypesBean> getTypes(int mode) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(mode)}, this, changeQuickRedirect, false, 9546, new Class[]{Integer.TYPE}, List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        ArrayList arrayList = new ArrayList();
        Iterator<TopicTypesBean> it = this.types.iterator();
        while (it.hasNext()) {
            TopicTypesBean next = it.next();
            // Any mode other than 1 filters by "2", so getTypes(3) gives the same result as
            // getTypes(2).
            if (mode == 1) {
                if (next.show.contains("1")) {
                    arrayList.add(next);
                }
            } else if (next.show.contains("2")) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }

    public TopicExerciseTypeBean getCloneObject() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9547, new Class[0], TopicExerciseTypeBean.class);
        if (proxy.isSupported) {
            return (TopicExerciseTypeBean) proxy.result;
        }
        try {
            // Object.clone copies fields shallowly, so types is replaced below to stop the copy
            // sharing subtype objects; label, show and mUITypes still point at the original's
            // objects.
            TopicExerciseTypeBean topicExerciseTypeBean = (TopicExerciseTypeBean) clone();
            ArrayList arrayList = new ArrayList();
            Iterator<TopicTypesBean> it = topicExerciseTypeBean.types.iterator();
            while (it.hasNext()) {
                arrayList.add((TopicTypesBean) it.next().clone());
            }
            topicExerciseTypeBean.types = arrayList;
            return topicExerciseTypeBean;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }
}
