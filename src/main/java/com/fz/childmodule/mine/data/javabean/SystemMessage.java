/*
 * Serializable record of one system or personal-assistant message, covering both server data and
 * messages sent locally. The DATA_TYPE_ constants say which fields a message fills, and the STATE_
 * constants are the values of sendState. getSendTime prefers the local startime and falls back to
 * create_time, while compare orders two messages by create_time. The class is its own Comparator,
 * so any instance can be passed to a sort as the ordering.
 */
package com.fz.childmodule.mine.data.javabean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.Comparator;

@Keep
public class SystemMessage implements Serializable, Comparator<SystemMessage> {
    public static final long serialVersionUID = 1;

    public static final int DATA_TYPE_TEXT = 0;     //普通文本，存content和desc
    public static final int DATA_TYPE_PIC = 1;      //图片文本，存content desc pic title, 消息类型为2
    public static final int DATA_TYPE_AUDIO = 2;     //音频，存content desc url timelen, 消息类型为5,6
    public static final int DATA_TYPE_MORE = 3;     //订单信息，优惠券信息 只存一个desc，消息类型为3,4

    public static final int STATE_NOMAL = 0;         //text or audio data ,正常
    public static final int STATE_SEDDING_OR_LOADING = 1;         //text or pic data ,正在发送中,或者正在加载中
    public static final int STATE_SEND_OR_LOAD_FAIL = 2;         //text or pic data ,发送,加载失败

    public long id; //消息编号
    public String content;
    public String desc;
    public String pic;
    public String url; //详情网址
    public String title;
    public int msg_type; // 消息类型

    //个管或者系统消息，-1系统消息，非-1个人管家
    public long from_uid;//发件人uid
    public String nickname;//发件人昵称
    public String avatar;//发件人头像
    public long create_time;//创建时间
    public int status;//0表示未读  1为已读
    public boolean isUpload;//true或存在于待发本地消息队列中，false则需要操作网络请求
    public String timelen;//音频专用属性：服务端单位为秒，客户端为ms

    //客户端内部使用属性  开始发送时间（毫秒），初始值为0
    public long startime = 0L;

    //判断是否需要显示时间线
    public boolean isShowCreateTime;

    public String getPicUrl() {
        return pic;
    }

    public String getWebUrl() {
        return url;
    }

    public String getTitel() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getId() {
        return id;
    }

    public String getDesc() {
        return desc;
    }

    public void setTitel(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setPicUrl(String pic) {
        this.pic = pic;
    }

    public void setWebUrl(String url) {
        this.url = url;
    }

    /**
     * Holds one of the STATE_ constants and defaults to 0, which is STATE_NOMAL.
     */
    public int sendState; //发送或者加载的状态


    public long getSendTime() {
        // A startime of 0 means it was never set: with startime 0 and create_time 1700 this
        // returns 1700, and with startime 1705 it returns 1705.
        return startime != 0L ? startime : create_time;
    }

    public int getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(int msg_type) {
        this.msg_type = msg_type;
    }

    public int getSendState() {
        return sendState;
    }

    public void setSendState(int sendState) {
        this.sendState = sendState;
    }

    /**
     * Long.compare returns 0 for equal times and cannot overflow the way an int cast of a
     * difference could with large gaps.
     */
    @Override
    public int compare(SystemMessage o1, SystemMessage o2) {
        // Orders messages by create_time, ascending.
        return Long.compare(o1.create_time, o2.create_time);
    }
}
