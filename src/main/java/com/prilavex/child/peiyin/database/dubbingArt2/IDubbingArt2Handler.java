/*
 * Contract for keeping DubbingArt2 works in the local database, with local works (art_id 0) kept
 * apart from the rest.
 */
package com.prilavex.child.peiyin.database.dubbingArt2;

import com.lidroid.xutils.DbUtils;

import java.util.List;

public interface IDubbingArt2Handler {
	
	public void setDbUtils(DbUtils dbUtils);

	/**
	 * 保存数据到本地数据库（保存或覆盖，根据是否存在于数据库来判定）
	 * @param dubList
	 */
	public boolean saveOrUpdateDubbingArt2List(List<DubbingArt2> dubList);
	
	public List<DubbingArt2> findAllDubbingArt2List();
	
	/**
	 * DubbingArt2Handler deletes by the primary key column id, which holds _id rather than the
	 * work id.
	 */
	boolean deleteDubbingArt2ById(int id);
	/**
	 * 保存数据到本地数据库（保存或覆盖，根据是否存在于数据库来判定）
	 * @param dubbingArt
	 */
	public boolean saveOrUpdateDubbingArt2(DubbingArt2 dubbingArt);
	
	public long getDubbingArt2Count(String uid);

    public long getDubbingArt2LocalCount(String uid);

    public List<DubbingArt2> findAllDubbingArt2LocalList();

    public boolean deleteDubbingArt2NotLocal();


}
