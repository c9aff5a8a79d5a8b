package com.fz.childmodule.mclass.data.bean;

import java.io.Serializable;

/**
 * Header row of the select-word list: the textbook publisher, grade and volume whose words are
 * shown (volume 1 first, 2 second term); tapping it opens the filter dialog.
 */
public class PublishShow implements Serializable {
    public String id;
    public String publish;
    public int grade;
    public int volume;

    public PublishShow() {
    }

    public PublishShow(String id, String publish, int grade, int volume) {
        this.id = id;
        this.publish = publish;
        this.grade = grade;
        this.volume = volume;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPublish() {
        return publish;
    }

    public void setPublish(String publish) {
        this.publish = publish;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }
}
