/*
 * Read accessors for one list item: two ids, a title, a picture URL, a duration string, an integer
 * use time, a score, and completion and timeout flags.
 */
package com.fz.childmodule.mclass.data.impl;

public interface PicbookDetailItemData {

    String getShowId();

    String getPicbookId();

    String getTitle();

    String getPicUrl();

    String getDuration();

    int getUseTime();

    String getScore();

    boolean isCompleted();

    boolean isTimeOut();
}
