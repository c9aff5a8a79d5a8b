package com.fz.childmodule.vip.ui;

/**
 * SVIP purchase page. It shows the same page as the VIP purchase; FZSVipPayPresenter supplies the
 * SVIP packages and the monthly pay id.
 */
public class FZSVipPayFragment extends FZVipPayFragment {
}
