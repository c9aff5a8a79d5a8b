/*
 * Carries a single field, the id of a recitation work.
 */
package com.fz.childmodule.dubbing.data.bean;

import com.fz.lib.childbase.data.IKeep;

public class ReciteSendEntity implements IKeep {
	public String recite_id;//背诵作品id
}
