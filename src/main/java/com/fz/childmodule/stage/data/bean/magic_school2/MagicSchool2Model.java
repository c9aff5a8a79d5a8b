/*
 * Bundles one UnitModel with its WordModel, ExercisesModel and SentencesModel lists, each null
 * unless filled.
 */
package com.fz.childmodule.stage.data.bean.magic_school2;

import com.fz.lib.childbase.data.IKeep;

import java.util.List;

public class MagicSchool2Model implements IKeep {

    public UnitModel unit;
    public List<WordModel> words;
    public List<ExercisesModel> exercises;
    public List<SentencesModel> sentences;
}
