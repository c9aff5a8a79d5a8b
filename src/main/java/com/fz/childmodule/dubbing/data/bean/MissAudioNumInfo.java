/*
 * Carries one download count in the download_num field.
 */
package com.fz.childmodule.dubbing.data.bean;

import com.fz.lib.childbase.data.IKeep;

public class MissAudioNumInfo implements IKeep {
	public int download_num;
}
