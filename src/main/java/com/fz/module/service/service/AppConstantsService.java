package com.fz.module.service.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Constants
 */
public interface AppConstantsService extends IProvider {
}
