package com.fz.lib.childbase.data.event;

/**
 * 购买课程成功事件
 */
@Deprecated
public class FZEventCoursePaySuccess {
}
