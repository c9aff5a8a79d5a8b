package com.fz.module.service.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 用户相关业务接口
 */
public interface UserService extends IProvider {

    /**
     * 是否已经登录
     */
    boolean isLoggedIn();
}
