/*
 * Holds two counters: the tests still allowed and the tests taken today.
 */
package com.fz.childmodule.stage.evaluate.bean;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

@Keep
public class TestableBean implements IKeep, Serializable{

    public int residueTestTimes;//剩余测试次数
    public int hasTestTimes;//今日已测试次数
}
