package com.fz.childmodule.mine.msg_center.message.data;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * 消息通知包装类
 */
@Keep
public class ContentStruct implements Serializable {

  private static final long serialVersionUID = 1L;

  public String content;// 匹配字符传原信息

  public String recv_nick_name;// 接收人昵称

  /**
   * The length arrives as a string, so it has to be parsed before any arithmetic.
   */
  public String data_len;// 匹配字符串长度

  public String recv_avatar_url;// 接收者头像

  public String file_key;// 文件标识

  public String send_avatar_url;// 发送者头像

  public String send_nick_name;// 发送者昵称

  /**
   * The meaning of each number is listed here, so adding a new type means extending this list.
   */
  public int type;// 类型 1.相同类型2.不同类型 3链接 4.@
}
