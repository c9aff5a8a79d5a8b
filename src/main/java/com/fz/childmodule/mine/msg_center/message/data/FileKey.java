/*
 * Holds a stored file's key and hash as public strings.
 */
package com.fz.childmodule.mine.msg_center.message.data;

import androidx.annotation.Keep;

/**
 * 获取七牛文件key
 */
@Keep
public class FileKey {

  public String key;
  public String hash;
}
