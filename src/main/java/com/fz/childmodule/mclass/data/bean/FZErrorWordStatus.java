/*
 * Two lists of students, one for each mastery outcome, each entry giving avatar, uid and nickname.
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.lib.childbase.data.IKeep;

import java.util.List;

/**
 * 班级活动-难词本 单词掌握情况
 */

public class FZErrorWordStatus implements IKeep {
    public List<StudentBean> mastered_list;
    public List<StudentBean> not_mastered_list;

    public static class StudentBean implements IKeep {
        public String avatar, uid, nickname;
    }
}
