package com.fz.module.common.data;

/**
 * 不混淆
 */
public interface IKeep {
}
