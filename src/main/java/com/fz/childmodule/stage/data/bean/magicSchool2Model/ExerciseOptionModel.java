package com.fz.childmodule.stage.data.bean.magicSchool2Model;

import com.fz.lib.childbase.data.IKeep;

/**
 * describe: 练习项 选项
 */
public class ExerciseOptionModel implements IKeep{

    String desc;
    /**
     * Answer option; is_correct is 1 for right and 0 for wrong, so compare against 1 rather than
     * treating it as a boolean.
     */
    int is_correct;//1正确，0错误
    String dot_time;
    String pic;//	选项图片
}
