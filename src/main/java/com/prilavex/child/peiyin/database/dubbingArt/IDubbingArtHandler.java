/*
 * Contract for keeping DubbingArt works in the local database, with local works (art_id 0) kept
 * apart from the rest.
 */
package com.prilavex.child.peiyin.database.dubbingArt;

import com.lidroid.xutils.DbUtils;

import java.util.List;

public interface IDubbingArtHandler {
	
	public void setDbUtils(DbUtils dbUtils);

	/**
	 * 保存数据到本地数据库（保存或覆盖，根据是否存在于数据库来判定）
	 * @param dubList
	 */
	public boolean saveOrUpdateDubbingArtList(List<DubbingArt> dubList);
	
	public List<DubbingArt> findAllDubbingArtList();
	
	/**
	 * DubbingArtHandler matches this value against column id, the row key _id. For works with a
	 * non-zero id, that key equals the work id.
	 */
	boolean deleteDubbingArtById(long id);
	/**
	 * 保存数据到本地数据库（保存或覆盖，根据是否存在于数据库来判定）
	 * @param dubbingArt
	 */
	public boolean saveOrUpdateDubbingArt(DubbingArt dubbingArt);
	
	public long getDubbingArtCount(String uid);

    public long getDubbingArtLocalCount(String uid);

    public List<DubbingArt> findAllDubbingArtLocalList();

    public boolean deleteDubbingArtNotLocal();


}
