/*
 * Describes one word by title and title_cn, audio, video with video_srt, kp_id, order and status.
 * It also holds three option lists: audio_choose_pic, study_pic and en_choose_cn.
 */
package com.fz.childmodule.stage.data.bean.magic_school2;

import com.fz.lib.childbase.data.IKeep;

import java.util.List;

public class WordModel implements IKeep{

    public String title;
    public String audio;
    public long create_time;
    public String id;
    public String sort;
    public String unit_id;
    public String title_cn;
    public String status;
    public long update_time;
    public String kp_id;
    public String video;
    public String video_srt;
    public List<AudioChoosePicModel> audio_choose_pic;
    public List<StudyPicModel> study_pic;
    public List<EnChooseCnModel> en_choose_cn;
}
