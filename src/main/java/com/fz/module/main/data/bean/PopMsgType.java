/*
 * Int codes for pet pop-up message kinds, running from -1 for a new user to 5 for random. The
 * @IntDef list limits the values assigned to fields annotated with it.
 */
package com.fz.module.main.data.bean;

import androidx.annotation.IntDef;
import androidx.annotation.Keep;

@Keep
@IntDef({PopMsgType.NEW_USER, PopMsgType.ONCE, PopMsgType.UNRUNNING, PopMsgType.WEEK,
        PopMsgType.DAYTIME, PopMsgType.RANDOM})
public @interface PopMsgType {
    /** 新用户 */
    int NEW_USER = -1;
    /** 弹窗一次 */
    int ONCE = 0;
    /** 任务未完成弹窗  */
    int TASK = 1;
    /** 离线弹窗 */
    int UNRUNNING = 2;
    /** 离线一周 */
    int WEEK = 3;
    /** 新的一天 */
    int DAYTIME = 4;
    /** 随机 */
    int RANDOM = 5;
}
