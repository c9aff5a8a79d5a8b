/*
 * Declares storage operations for a user's words: saving one or many, finding them by user id
 * alone or together with the word text or the upload status, and deleting by word text or as a
 * list.
 */
package com.prilavex.child.peiyin.model.database.word;

import com.lidroid.xutils.DbUtils;

import java.util.List;

public abstract interface IWordHandler
{
	void setDbUtils(DbUtils dbUtils);

	boolean saveOrUpdateWordList(List<Word> wordList);

	boolean saveOrUpdateWord(Word word);

	List<Word> findAllWordListByWordName(String uid,String wordName);

	List<Word> findAllWordListById(String uid);
	
	List<Word> findAllWordListByUploadStatu(String uid,String uploadStatu);

	boolean deleteByWordName(String uid,String wordName);

	boolean deleteWordList(List<Word> wordList);
}
