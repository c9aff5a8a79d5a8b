/*
 * Serializable group of URL and URL-prefix strings for the magic lesson pages. FZPublicUrl carries
 * one instance in its magicGamma field. It has only plain fields and no logic.
 */
package com.fz.lib.childbase.data.javabean;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

public class FZMagicGammaData implements IKeep, Serializable {

    public String knowledgeCardUrlPrefix;//知识地图前缀
    public String reportUrlPrefix;//阅读报告
    public String feedbackUrlPrefix; //反馈
    public String exReportUrlPrefix; //预习报告
    public String leadPurchaseUrl; //引导购买
    public String addTeacherUrl;//加老师
    public String courseIntroduceUrl;//课程介绍H5
    public String videoIntroduceUrl;//课程介绍视频
    public String integrateUrlPrefix;//对数据表现页
}
