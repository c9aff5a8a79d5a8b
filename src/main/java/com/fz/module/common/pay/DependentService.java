/*
 * ARouter provider interface whose single method takes a fragment, a request code and a price.
 */
package com.fz.module.common.pay;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface DependentService extends IProvider {
    void toRecharge(Fragment fragment, int requestCode, float price);
}
