/*
 * Contract for an index module giving its key, name and a list typed to accept any
 * IIndexMaterialItem subtype.
 */
package com.fz.childmodule.studypark.data.javaimpl;

import com.fz.lib.childbase.data.IKeep;

import java.util.List;

public interface IIndexMaterial extends IKeep {
    String getModule();
    
    String getModuleName();

    List<? extends IIndexMaterialItem> getMaterialItemList();
}
