package com.fz.module.service.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 网络服务
 */
public interface NetService extends IProvider {
}
