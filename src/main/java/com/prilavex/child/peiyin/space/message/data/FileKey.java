/*
 * Pairs a stored file's key with the hash returned for it.
 */
package com.prilavex.child.peiyin.space.message.data;

public class FileKey {
	public String key;// 文件存储时在七牛上的key
	public String hash;// 文件存储时，七牛返回的hash值
}
