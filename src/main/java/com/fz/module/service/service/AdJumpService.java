package com.fz.module.service.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 广告跳转业务接口
 */
public interface AdJumpService extends IProvider {
}
