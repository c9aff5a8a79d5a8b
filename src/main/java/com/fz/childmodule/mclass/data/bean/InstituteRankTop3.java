/*
 * Holds the first three ranking rows as separate InstituteRankItem fields.
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.lib.childbase.data.IKeep;

public class InstituteRankTop3 implements IKeep {
    public InstituteRankItem mFirst;
    public InstituteRankItem mSecond;
    public InstituteRankItem mThird;


}
