/*
 * Bundles one UnitModel with lists of words, sentences and exercises into one package-private data
 * holder.
 */
package com.fz.childmodule.stage.data.bean.magicSchool2Model;

import com.fz.lib.childbase.data.IKeep;

import java.util.List;

/**
 * describe: 题
 */
public class MagicSchool2Model implements IKeep{

    UnitModel unit;
    List<WordModel> words;
    List<SentencesModel> sentences;
    List<ExercisesModel> exercises;

}
