/*
 * Declares storage operations for audio records keyed by an open id: listing a user's records,
 * fetching or deleting one by open id, and saving either a whole record or just a new file key for
 * an open id.
 */
package com.prilavex.child.peiyin.model.database.vipcourseaudio;

import com.lidroid.xutils.DbUtils;

import java.util.List;

public interface IVipCourseAudioRecordHandler {

    public void setDbUtils(DbUtils dbUtils);

    public List<VipCourseAudioRecord> findAllRecordByUid(int uid);

    public VipCourseAudioRecord findRecordByOpenId(long openId);

    public boolean saveOrUpdateRecord(VipCourseAudioRecord record);

    public boolean saveOrUpdateRecord(long openId,String qiniuKey);

    public boolean deleteRecordByOpenId(long openId);
}
