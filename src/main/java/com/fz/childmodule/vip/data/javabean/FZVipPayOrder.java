package com.fz.childmodule.vip.data.javabean;

/**
 * Adds no fields; the structure comes entirely from FZStrateBean.
 */
public class FZVipPayOrder extends FZStrateBean {
}
