/*
 * Bundles the data passed along to start playback from a comment list: the album ids, the audio
 * with its list position and progress, and the comment to scroll to. It is Serializable, as is
 * each field type.
 */
package com.fz.childmodule.dubbing.newFm.model.bean;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;
import java.util.List;

/**
 * 音频播放参数.
 * 用于评论列表点击播放时.
 */
public class FZFmCourseAudioDetail implements IKeep, Serializable {

    public String courseId; // 从学堂过来的数据专辑id为空，做额外字段
    public String fmCourseId; // 音频所属专辑id
    public int audioId = 0;
    public int position; // 需要置顶列表中的位置
    public long currentDuration; // 播放进度
    public boolean isNeedSeek;
    /**
     * 进入详情页时需要滚动定位的评论
     */
    public String locationCommentId;
    public int locationCommentRankRow;
    public List<FZFmCourseContent> fmCourseContentList;
    public FZFmCourseDetail fmCourseDetail;
}
