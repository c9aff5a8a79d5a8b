/*
 * Empty ARouter provider interface with no methods of its own.
 */
package com.fz.module.service.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface CompatService extends IProvider {
}
