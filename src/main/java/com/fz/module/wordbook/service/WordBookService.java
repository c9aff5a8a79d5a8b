package com.fz.module.wordbook.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 单词本相关业务接口
 */
public interface WordBookService extends IProvider {
}
