package com.fz.module.service.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 学习相关业务接口
 */
public interface LearnService extends IProvider {
}
