/*
 * Contract, found through ARouter, for an extra logout step that runs when the stored user is
 * cleared.
 */
package com.fz.childmodule.login;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface LoginDependService extends IProvider {
    void logout();
}
