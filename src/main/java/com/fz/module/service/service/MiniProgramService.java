package com.fz.module.service.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 该service提供小程序相关能力
 */
public interface MiniProgramService extends IProvider {
}
