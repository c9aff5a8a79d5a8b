/*
 * Supplies the picture-book items that the publish-task view exposes.
 */
package com.fz.childmodule.mclass.ui.publishwork.contract;

import com.fz.childmodule.mclass.data.bean.PicBookHomeItem;

import java.util.ArrayList;

public interface FZPublishTaskForClassContract$PicBookDataSource {
    ArrayList<PicBookHomeItem> getItems();
}
