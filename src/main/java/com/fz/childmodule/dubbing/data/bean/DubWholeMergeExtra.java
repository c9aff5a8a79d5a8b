/*
 * A serializable record of state for merging a finished dubbing. It carries the course and album
 * ids, the audio and video file paths, the scoring results and subtitles, the class and contest
 * ids, and the dubbing mode.
 */
package com.fz.childmodule.dubbing.data.bean;

import com.fz.childmodule.dubbing.dub.model.DubbingScoreResult;
import com.fz.childmodule.dubbing.dub.model.DubbingSrt;
import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.lib_grade.GradeResult;

import java.io.Serializable;
import java.util.List;

public class DubWholeMergeExtra implements IKeep, Serializable {
    public String mAlbumId;
    public String mCourseId;//当前课程
    public String mCourseIndex;
    public String mBgAudioPath;
    public String mFogAudioPath;
    public String mLocalVideoPath;
    public String mRecordVideoPath;
    public String mStackVideoPath;
    public String mInstituteId;
    public String mInstituteScene;
    public String mShowType;
    /**
     * Java serialization of this object works only if DubbingScoreResult, GradeResult and
     * DubbingSrt are serializable too; otherwise writeObject throws NotSerializableException.
     */
    public DubbingScoreResult scoreResult;
    public GradeResult gradeResult;
    public List<DubbingSrt> srtList;
    public String classGroupId;
    public String classTaskId;
    public String contestId;
    public int mDubMode = 0;//配音模式 0 英文配音 ,1是中文配音

    public String paragraph_group;
    public String match_self_id;
    public String match_self_group_id;
    public String gradeCnStr;
    public boolean isScoreByCn;
    //停滞时间
    public long user_time;

    public int is_hide;
}
