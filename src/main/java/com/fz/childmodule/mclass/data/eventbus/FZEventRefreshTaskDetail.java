/*
 * Payload-free event; subscribers tell it apart only by its class.
 */
package com.fz.childmodule.mclass.data.eventbus;

public class FZEventRefreshTaskDetail {
    public FZEventRefreshTaskDetail() {
        //刷新任务详情内容
    }
}
