/*
 * Serializable bundle for publishing exercises: a list of word exercises plus knowledge-point id
 * and type strings for words and sentences. Each WordExercise keeps its exercise data as the raw
 * exercise_json string, alongside its text, audio, subject and status fields.
 */
package com.fz.lib.childbase.data.javabean;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;
import java.util.ArrayList;

public class PublishExerciseInfo implements IKeep, Serializable
{
    public ArrayList<WordExercise> wordExerciseList;
    public String wordKPIds;
    public String sentenceKPId;
    public String wordTypes;
    public String senTypes;

    public static class WordExercise implements IKeep, Serializable
    {
        public String id;
        public String exercise_json;
        public String pic; // 封面
        public String kp_id;
        public String title;
        public String en;
        public String cn;
        public String soundmark; // 音标
        public String subject; // 科目
        public String audio; // 语音
        public String status; // 状态吗
        public String exercise_type; // 练习课型
    }
}
