package com.fz.childmodule.mine.data.javabean;

import android.text.TextUtils;

import com.fz.lib.childbase.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Plain data holder for one task entry; every field is a string, so the flag checks below compare
 * strings rather than numbers.
 */
public class TaskInfo implements IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String task_type;
    public String id;
    public String from_uid;
    public String target_uid;
    public String group_id;
    public String institution_id;
    public String type_level;
    public String scheme_for_teacher;
    public String scheme_for_student;
    public String is_complete;  //是否已完成  1完成 其他 去完成

    public FromUserInfo from_user_info;

    public static class FromUserInfo implements IKeep {
        public String from_uid;
        public String from_name;
        public String from_avatar;
    }

    public boolean isComplete(){
        // When a patch is installed for this method, its result replaces the local logic below.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17126, new Class[0], boolean.class);
        if (patchProxyResult.isSupported) {
            return (Boolean) patchProxyResult.result;
        }
        // Only the exact string "1" counts as complete; null, empty or any other value means the
        // task is still to be done.
        return "1".equals(is_complete);
    }

    public boolean isGroupReport(){
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17127, new Class[0], boolean.class);
        if (patchProxyResult.isSupported) {
            return (Boolean) patchProxyResult.result;
        }
        // Compared with the constant on the left so a null type_level returns false instead of
        // throwing.
        return "group_report".equals(type_level);
    }

    public boolean isGroupUserReport(){
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17128, new Class[0], boolean.class);
        if (patchProxyResult.isSupported) {
            return (Boolean) patchProxyResult.result;
        }
        // Exact, case-sensitive match; "group_report" does not satisfy this check, and the reverse
        // holds for isGroupReport.
        return "group_user_report".equals(type_level);
    }


    public boolean isInstitutionTask(){
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17125, new Class[0], boolean.class);
        if (patchProxyResult.isSupported) {
            return (Boolean) patchProxyResult.result;
        }
        // Both null or empty and "0" mean there is no institution, so only a non-empty value other
        // than "0" counts.
        return !TextUtils.isEmpty(institution_id ) && !"0".equals(institution_id );
    }
}
