/*
 * Holds one evaluation result as six float skill scores plus a test id and a level string, and
 * toString prints every field.
 */
package com.fz.childmodule.stage.evaluate.bean;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

@Keep
public class TestResultBean implements IKeep, Serializable{
    public float vocabulary;//词汇
    public float audition;//听力
    public float grammar;//语法
    public float formulation;//句式
    public float pronunciation;//发音
    public float understand;//理解
    public String testId;
    public String testLevel;//测试结果

    /**
     * The argument order differs from the field order: testId comes first, then vocabulary,
     * audition, grammar, formulation, pronunciation and understand, and the level comes last. The
     * compiler will not catch two float arguments that are swapped.
     */
    public TestResultBean(String testId, float vocabulary, float audition, float grammar, float formulation, float pronunciation, float understand, String level){
        this.testId = testId;
        this.vocabulary = vocabulary;
        this.audition = audition;
        this.grammar = grammar;
        this.formulation = formulation;
        this.pronunciation = pronunciation;
        this.understand = understand;
        this.testLevel = level;
    }

    @Override
    public String toString() {
        return "TestResultBean{" +
                "vocabulary=" + vocabulary +
                ", audition=" + audition +
                ", grammar=" + grammar +
                ", formulation=" + formulation +
                ", pronunciation=" + pronunciation +
                ", understand=" + understand +
                ", testId='" + testId + '\'' +
                ", testLevel='" + testLevel + '\'' +
                '}';
    }
}
