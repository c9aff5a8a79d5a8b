/*
 * Declares the storage operations for Word records through an xUtils DbUtils handle: single and
 * batch save-or-update, batch and by-name deletes, and list lookups by upload status, id or name.
 */
package com.prilavex.child.peiyin.database.word;

import com.lidroid.xutils.DbUtils;

import java.util.List;

public interface IWordHandler {
    void setDbUtils(DbUtils dbUtils);
    boolean saveOrUpdateWord(Word word);

    boolean saveOrUpdateWordList(List<Word> dictionaryUpdateList);

    boolean deleteWordList(List<Word> dictionaryDeleteList);

    boolean deleteByWordName(String wordName,String upload_status);

    List<Word> findAllWordListByUploadStatu(String upload_status,String maxId);

    List<Word> findAllWordListById(String maxId);

	List<Word> findAllWordListByWordName(String word_name, String hidden_word_name);
}
