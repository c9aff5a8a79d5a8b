/*
 * One pic option whose correctness comes as the int is_correct.
 */
package com.fz.childmodule.stage.data.bean.magic_school2;

import com.fz.lib.childbase.data.IKeep;

public class AudioChoosePicModel implements IKeep{

    public String pic;
    public int is_correct;
}
