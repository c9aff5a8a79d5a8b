/*
 * Carries a notification's fields and exposes them through INotifyMessage: getTitle returns title,
 * getContent returns message and getNotifyId returns tyid.
 */
package com.fz.childdubbing.weex.loseWeight;

import com.arthenica.mobileffmpeg.R;
import com.fz.lib.childbase.compat.notify.INotifyMessage;
import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

public class NotifyContent implements INotifyMessage, IKeep, Serializable {
    public String title;  // 通知标题
    public String message;//通知内容
    public String type;   //通知类型
    public String url;
    public int tyid;//通知type id
    public int latest_id;
    public String group_name;//群组名称
    public String pic;//通知图片
    public String medal_id;//勋章id
    public int is_apply;
    public String audio_id;
    public int subscribe_type;  //订阅类型
    public int is_quit;  //是否退出

    @Override
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getContent() {
        return message;
    }

    /**
     * Writes message, the field that getContent reads back.
     */
    public void setContent(String content) {
        this.message = content;
    }

    @Override
    public int getNotifyId() {
        return tyid;
    }

    /**
     * Every notification gets the same launcher icon, whatever its type.
     */
    public int getIcon() {
        return R.mipmap.ic_launcher;
    }
}
