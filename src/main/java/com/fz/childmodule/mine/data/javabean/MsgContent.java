package com.fz.childmodule.mine.data.javabean;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;

@Keep
public class MsgContent implements IKeep {
    /**
     * Strings start as "" so unset fields never read as null.
     */
    public String senderUserName = "";//发送者姓名
    public String senderUserId = "";//发送者id
    public String senderAvatar = "";//发送者头像
    public String senderAvatarFrame = "";//发送者头像框
    public String receiveUserName = "";//接收者姓名
    public String receiveUserId = "";//接收者id
    public String receiveAvatar = "";//接收者头像
    public String receiveAvatarFrame = "";//接收者头像框
    public String content = "";//内容
    public int type;//消息类型 (1-文字 2-语言 3-图片 4-视频 5-配音 6-语音评论 7-语音回复 8-系统通知...)
    public int dataSize;//数据大小(时长 图片尺寸（像素）)
    public String dataName = "";//文件名称
    public String dataUrl = "";//文件链接地址
    public String dataId = "";//文件id（视频播放用）
    public String extraType = "";//额外类型 (1:exercise 练习 2:play/完成 3:follow获得粉丝数 4:mall兑换奖品)
    public String levelName = "";
    public int senderPeiyinRank;
    public int receivePeiyinRank;
    public String withUsers = "";
    public int isAlbumVisible;
    public int level;

    /**
     * Stored as int 1/0 for the wire format; the setter maps true to 1 and false to 0.
     */
    public boolean isAlbumVisible() {
        return isAlbumVisible == 1;
    }

    public void setIsAlbumVisible(boolean isAlbumVisible) {
        this.isAlbumVisible = isAlbumVisible ? 1 : 0;
    }
}
