package com.fz.lib.childbase.data.javaimpl;

/**
 * Recommendation data an item carries for reporting: where it came from and which
 * experiment, strategy and request produced it.
 */
public interface FZIThirdDatas {
    int getDateFrom();

    String getExpId();

    String getRequestId();

    String getRetrieveId();

    String getStrategyId();
}
