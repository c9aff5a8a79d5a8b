/*
 * Serializable update-check result with an int versioncode, a version string, info text, a
 * download string and the keyupdate int.
 */
package com.prilavex.child.peiyin.model;

import java.io.Serializable;

/** APP 更新检测 */
public class Version implements Serializable {
	private static final long serialVersionUID = 1L;
	
	public int versioncode;
	public String version;
	public String info;
	public String download;
	public int keyupdate;
	
}
