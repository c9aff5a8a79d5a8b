/*
 * Course item that adds album, level and playback-state fields to the home course wrapper, and
 * serves knowledge_points_desc as its knowledge-point text.
 */
package com.fz.lib.childbase.data.javabean;

public class FZCourse extends FZHomeWrapperCourse {


    public String knowledge_points_desc; //知识点(剧情跟学和点读用,首页精课跟学和弗雷卡点读用标签)

    public int level;
    public int album_isbuy;   //专辑课程是否已购买
    public String album_id;   //专辑id

    public boolean isLastView; //是否是最后面的看课list
    public int album_sort;
    public boolean isCurrPlaying; //是否正在播放中


    /**
     * True only when album_isbuy is exactly 1.
     */
    public boolean isAlbumIsBuy() {
        return 1 == album_isbuy;
    }

    @Override
    public String getKnowledgePointDesc() {
        return knowledge_points_desc;
    }

}
