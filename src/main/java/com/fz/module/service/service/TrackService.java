/*
 * Declares the provider contract for recording a named event with key-value properties.
 */
package com.fz.module.service.service;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.Map;

/**
 * 统计相关
 */
public interface TrackService extends IProvider {
    void track(String event, Map<String, Object> properties);
}
