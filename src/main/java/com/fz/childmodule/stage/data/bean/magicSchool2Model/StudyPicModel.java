/*
 * Holds a min and max string pair plus an integer correctness flag.
 */
package com.fz.childmodule.stage.data.bean.magicSchool2Model;

import com.fz.lib.childbase.data.IKeep;

/**
 * describe: 认识图片
 */
public class StudyPicModel implements IKeep{

    String min;
    String max;
    int is_correct;
}
