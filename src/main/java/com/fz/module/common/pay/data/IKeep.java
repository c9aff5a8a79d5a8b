package com.fz.module.common.pay.data;

/**
 * 默认直接实现该接口即可，因为该接口仅代表一些标识
 */
public interface IKeep {
}
