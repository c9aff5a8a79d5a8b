package com.fz.lib.lib_grade.format;

/**
 * @title: WordFormat 文本格式化
 */
public interface WordFormat {
    String format(String word);
}
