/*
 * Carries the is_new_user flag and turns it into a boolean.
 */
package com.fz.module.main.data.bean;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class Version {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     是否是新用户：1是 0否
     */
    public int is_new_user;

    /**
     * Only 1 means new; 0 or any other value returns false.
     */
    public boolean isNewUser() {
        return is_new_user == 1;
    }
}
