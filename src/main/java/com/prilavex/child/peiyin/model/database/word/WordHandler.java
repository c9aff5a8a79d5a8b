/*
 * Implements the word operations over a DbUtils field that is set by the constructor or
 * setDbUtils. Every query filters on uid passed as a String, and two of them add a condition on
 * the word text or the upload status. Queries return null, not an empty list, when inputs are
 * missing or DbUtils throws. Writes and deletes return true only when the DbUtils call finishes
 * without a DbException, and caught failures are printed.
 */
package com.prilavex.child.peiyin.model.database.word;

import android.database.sqlite.SQLiteFullException;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.e;
import com.lidroid.xutils.db.sqlite.h;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

public class WordHandler implements IWordHandler
{
	private DbUtils mDbUtils;

	public WordHandler(DbUtils dbUtils)
	{
		mDbUtils = dbUtils;
		try {
			// A DbException at construction is only printed, so the handler is still built and its
			// later calls fail on their own.
			mDbUtils.c(Word.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setDbUtils(DbUtils dbUtils) {
		mDbUtils = dbUtils;
	}


	@Override
	public boolean saveOrUpdateWordList(List<Word> wordList)
	{
		boolean result = false;
		if (mDbUtils != null && wordList != null && !wordList.isEmpty())
		{
			try {
				mDbUtils.a(wordList);
				result = true;
			} catch (DbException e) {
				e.printStackTrace();
			}
			catch (SQLiteFullException fullException) {
				fullException.printStackTrace();
			}
		}
		return result;
	}

	@Override
	public boolean saveOrUpdateWord(Word word) {
		boolean result = false;
		if (mDbUtils != null && word != null) {
			try {
				mDbUtils.a(word);
				result = true;
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	@Override
	public List<Word> findAllWordListByWordName(String uid,String wordName)
	{
		List<Word> list = null;
		// Both uid and wordName must be non-empty, otherwise null is returned without querying.
		if (mDbUtils != null && !isEmpty(uid) && !isEmpty(wordName))
		{
			try {
				list = mDbUtils.b(e.a(Word.class).a("uid", "=", uid).a(h.a("word", "=", wordName)));
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
		return list;
	}

	@Override
	public List<Word> findAllWordListById(String uid)
	{
		List<Word> list = null;
		// Returns every word of the user with no further condition. A null or empty uid gives
		// null.
		if (mDbUtils != null && !isEmpty(uid))
		{
			try {
				list = mDbUtils.b(e.a(Word.class).a("uid", "=", uid));
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
		return list;
	}

	@Override
	public List<Word> findAllWordListByUploadStatu(String uid, String uploadStatu) {
		List<Word> list = null;
		// uploadStatu is compared as text against "uploaded", so callers must pass it in the same
		// form the rows were saved with.
		if (mDbUtils != null && !isEmpty(uid) && !isEmpty(uploadStatu))
		{
			try {
				list = mDbUtils.b(e.a(Word.class).a("uid", "=", uid).a(h.a("uploaded", "=", uploadStatu)));
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
		return list;
	}

	@Override
	public boolean deleteByWordName(String uid, String wordname)
	{
		boolean deleResult = false;
		// Both values must be non-empty. True only means the DbUtils call returned without a
		// DbException.
		if (mDbUtils != null && !isEmpty(uid) && !isEmpty(wordname))
		{
				try {
					mDbUtils.a(Word.class, h.a("uid", "=", uid)
							.b("word", "=", wordname));
					deleResult = true;
				} catch (DbException e) {
					e.printStackTrace();
				}
		}
		return deleResult;
	}

	@Override
	public boolean deleteWordList(List<Word> wordList) {
		boolean deleteResult = false;
		// Unlike deleteSearchUserHistoryList, this rejects an empty list and returns false for it.
		if (mDbUtils != null && wordList != null && wordList.size() > 0) {
			try {
				mDbUtils.b(wordList);
				deleteResult = true;
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
		return deleteResult;
	}

	/**
	 * Null and "" both count as empty. Strings of only spaces are passed through as non-empty.
	 */
	private boolean isEmpty(String param) {
		return param == null ? true : param.isEmpty();
	}
}
