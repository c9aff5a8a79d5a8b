/*
 * Plain IKeep data item pairing a sign_days value with a nums count.
 */
package com.fz.module.main.base;

import com.fz.lib.childbase.data.IKeep;

public class SignStoneItem implements IKeep {
    public int sign_days;
    public int nums;
}
