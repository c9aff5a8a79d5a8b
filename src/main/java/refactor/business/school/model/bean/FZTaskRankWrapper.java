package refactor.business.school.model.bean;

import java.util.List;

import refactor.common.base.FZBean;

/**
 * Wraps a rank response: the user's own entry in my_list, all entries in list, and a message.
 */
public class FZTaskRankWrapper implements FZBean{
    public FZTaskRank my_list;
    public List<FZTaskRank> list;
    public String msg;
}
