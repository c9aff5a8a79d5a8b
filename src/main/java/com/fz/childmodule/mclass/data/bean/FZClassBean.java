/*
 * Holds one class as received, with membership counts, status, scores and optional institution
 * details. It serves as a head-icon source through getIconType and as an InstitutePopWinData entry
 * through getId, getName and isSelected. isInstituteClass treats any non-empty institution_id as
 * an institution class. getGradeName maps the grade index into ConstantClassGrade.GRADE_NAMES with
 * bounds checks.
 */
package com.fz.childmodule.mclass.data.bean;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.fz.childmodule.mclass.constant.ConstantClassGrade;
import com.fz.childmodule.mclass.data.impl.InstitutePopWinData;
import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.childbase.utils.FZHeadIconHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

@Keep
public class FZClassBean implements Serializable, FZHeadIconHelper.IGetType, IKeep, InstitutePopWinData {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Reasons for leaving a class: removed by others, or quit by the member.
     */
    public static final int KICK_OUT = 1; //被踢出
    public static final int ACTIVE_QUIT = 2; // 退出
    public int id;
    public int uid;
    public String name;
    public String info; //小班说明
    public String code;
    public String share_url;
    public String create_time;
    public String update_time;
    /**
     * Capacity and current member count, both taken as received and never compared here.
     */
    public int limit_num;
    public int cur_num;
    public int status; //0已删  1 否 2 是
    public int is_allow; //需要管理员同意
    public String avg_score;
    public String shows; //数据返回为 "展示作品数"
    public String task_rate; //完成率 0.94
    public String teacher_avatar; //首席老师
    public String image; //班级头像

    public String school;//所在地区
    public int grade;//所在科目
    public String group_name;//年级
    public String group_id;//组别
    public boolean isSelected;//是否选中
    public String institution_name;
    public String institution_logo;
    public String institution_id;//机构id
    public String institution_short_name;//短名字

    /**
     * Null and "" both give false, and any other institution_id gives true.
     */
    public boolean isInstituteClass() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9435,
                new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return !TextUtils.isEmpty(institution_id);
    }

    /**
     * 班级等级，索引越小，等级越低
     */
    public int level;

    /**
     * Both bounds are checked, so -1 or an index equal to GRADE_NAMES.length gives "" instead of
     * throwing.
     */
    public String getGradeName() {
        if (this.grade < 0) {
            return "";
        }
        if (this.grade >= ConstantClassGrade.GRADE_NAMES.length) {
            return "";
        }
        return ConstantClassGrade.GRADE_NAMES[this.grade];
    }

    public String user_nick_name;
    public String dav; //小班头像

    @Override
    public int getIconType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9433,
                new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // The icon type is resolved from dav, the class avatar value, not from image.
        return FZHeadIconHelper.resolveIconType(dav);
    }

    @Override
    public String getId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9434,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Converts the int id to text, so 42 becomes "42".
        return new StringBuilder().append(id).toString();
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isSelected() {
        // Returns the public field, which callers toggle directly.
        return isSelected;
    }

    /**
     * Task role values for teacher and student.
     */
    public static final int TYPE_TASK_TEACHER = 1;
    public static final int TYPE_TASK_STUDENT = 2;
    public String nick_name;//在该班级的昵称
}
