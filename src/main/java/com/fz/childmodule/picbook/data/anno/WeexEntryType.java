package com.fz.childmodule.picbook.data.anno;

//weex动画页面类型
public @interface WeexEntryType {

    /**
     * Page type codes for weex animation pages; 5 is not assigned here.
     */
    int LISTENER = 1;            //绘本跟读
    int READ = 2;                //绘本听读
    int SHOW = 3;                //绘本配音
    int EXPLAIN = 4;             //绘本讲解
    int PREVIEW = 6;             //绘本预览
    int RECYCLE_SHOW = 7;        //绘本配音回顾
}
