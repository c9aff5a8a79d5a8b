/*
 * Data holder pairing a picture reference with an integer correctness flag.
 */
package com.fz.childmodule.stage.data.bean.magicSchool2Model;

import com.fz.lib.childbase.data.IKeep;

/**
 * describe: 听音选图
 */
public class AudioChoosePicModel implements IKeep{

    String pic;
    int is_correct;
}
