/*
 * Serializable user record that adds profile fields, follow flags and counts on top of FZUserData;
 * @Keep marks it to be kept intact by code shrinking.
 */
package com.fz.childmodule.mine.fans;

import androidx.annotation.Keep;

import com.fz.childmodule.mine.personhome.person_home.FZUserData;

import java.io.Serializable;

@Keep
public class AttentionUser extends FZUserData implements Serializable {
    /**
     * An explicit value keeps the serialized version stable instead of relying on a default
     * computed from the class shape.
     */
    public static final long serialVersionUID = 1L;
    public int uid;
    public int id;
    public String nickname;
    public String avatar;
    public String area;
    public String school;
    public int sex;
    public int shows;
    public int fans;
    public int sort;
    public int is_follow;
    public int is_following;
    public int dv_status;
    public String dav;
    public String school_str;
    public String signature;
}
