/*
 * Int codes 0 to 3 for evaluation kinds; members of an annotation type are implicitly public
 * static final.
 */
package com.fz.childmodule.stage.service.data.anno;

public @interface WXEvaluationType {
    int TYPE_MAGIC_CHECKPOINT = 0;//魔法冒险岛-闯关
    int TYPE_MAGIC_COURSE_EXAM = 1;//魔法冒险岛-课程结束考试
    int TYPE_DUB_CHECKPOINT = 2;//配音-闯关
    int TYPE_LEVEL_EVALUATION = 3;//等级测试
}
