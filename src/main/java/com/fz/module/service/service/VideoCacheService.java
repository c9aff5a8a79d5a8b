package com.fz.module.service.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 视频缓存相关能力
 */
public interface VideoCacheService extends IProvider {
}
