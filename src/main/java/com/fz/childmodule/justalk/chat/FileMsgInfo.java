/*
 * Holds a message file's original and thumbnail local paths as two public fields, which toString
 * prints together.
 */
package com.fz.childmodule.justalk.chat;

/**
 * 消息文件的本地路径信息
 */
public class FileMsgInfo {
    public String oriLocalPath;
    public String thumbLocalPath;

    @Override
    public String toString() {
        return "FileMsgInfo{" +
                "oriLocalPath='" + oriLocalPath + '\'' +
                ", thumbLocalPath='" + thumbLocalPath + '\'' +
                '}';
    }
}
