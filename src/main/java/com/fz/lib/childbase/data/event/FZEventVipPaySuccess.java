package com.fz.lib.childbase.data.event;

/**
 * 购买VIP成功事件
 */
@Deprecated
public class FZEventVipPaySuccess {
}
