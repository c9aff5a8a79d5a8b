/*
 * Empty ARouter provider interface that adds only a lookup type.
 */
package com.fz.module.service.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface AppService extends IProvider {
}
