/*
 * Search section of the hot or history type. The constructor starts with an empty list, so callers
 * can add words without a null check.
 */
package refactor.business.main.model.bean;

import java.util.ArrayList;
import java.util.List;

import refactor.common.base.FZBean;

public class FZSearch implements FZBean {
    public static final int TYPE_HOT = 1;
    public static final int TYPE_HISTORY = 2;
    public int type;
    public List<FZHotSearch.Word> list;

    public FZSearch(int type){
        this.type = type;
        list = new ArrayList<>();
    }
}
