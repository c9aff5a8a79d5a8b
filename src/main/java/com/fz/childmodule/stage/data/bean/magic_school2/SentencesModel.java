/*
 * Describes one sentence by title and title_cn, audio, video with video_srt, order and status. It
 * also holds two EnChooseCnModel option lists, choose_cn and choose_en.
 */
package com.fz.childmodule.stage.data.bean.magic_school2;

import com.fz.lib.childbase.data.IKeep;

import java.util.List;

public class SentencesModel implements IKeep{

    public String audio;
    public long create_time;
    public String id;
    public String sort;
    public String unit_id;
    public String status;
    public long update_time;
    public String video;
    public String title_cn;
    public String video_srt;
    public String title;
    public List<EnChooseCnModel> choose_cn;
    public List<EnChooseCnModel> choose_en;
}
