/*
 * Holds one class member's id, display fields and level, and implements Serializable. Equality and
 * hash code use uid alone, so two beans with the same uid but a different nickname or avatar count
 * as the same member in sets and list lookups.
 */
package com.fz.childmodule.mclass.ui.classsetting.bean;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.childbase.utils.FZHeadIconHelper;

import java.io.Serializable;

@Keep
public class FZClassMemberBean implements Serializable,FZHeadIconHelper.IGetType,IKeep{
    public static final int LEVEL_TEACHER   = 1 ;
    public static final int LEVEL_MANAGER = 2 ;
    public static final int LEVEL_STUDENT = 3 ;


    public int uid ;
    public String nickname ;
    public String header;
    public String create_time ;
    public String avatar;

    public int level ; // 1:老师 2:超级管理员 3:学生

    public String dav ;

    @Override
    public int getIconType() {
        return FZHeadIconHelper.resolveIconType(dav) ;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || FZClassMemberBean.class != o.getClass()) return false;

        FZClassMemberBean bean = (FZClassMemberBean) o;

        return uid == bean.uid;

    }

    @Override
    public int hashCode() {
        // uid itself serves as the hash, which matches equals comparing only uid.
        return uid;
    }

    public void setHeader(String header) {
        this.header = header;
    }

}
