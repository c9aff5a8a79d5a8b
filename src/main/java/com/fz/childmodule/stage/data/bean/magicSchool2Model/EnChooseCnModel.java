/*
 * Data holder pairing a description text with an integer correctness flag.
 */
package com.fz.childmodule.stage.data.bean.magicSchool2Model;

import com.fz.lib.childbase.data.IKeep;

/**
 * describe: 看词选意
 */
public class EnChooseCnModel implements IKeep{

    String desc;
    int is_correct;
}
