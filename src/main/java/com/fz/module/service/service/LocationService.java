package com.fz.module.service.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 该Service提供定位相关能力
 */
public interface LocationService extends IProvider {
}
