package com.fz.lib.childbase.data.event;

/**
 * 更新个人中心信息
 */
@Deprecated
public class FZEventUpdateMyCenterInfo {
}
