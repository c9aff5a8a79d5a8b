/*
 * Empty subclass that adds nothing to BasePayFragment.
 */
package com.fz.childmodule.commonpay.common;

import com.fz.childmodule.commonpay.base.BasePayFragment;

public class CommonPayFragment extends BasePayFragment {
}
