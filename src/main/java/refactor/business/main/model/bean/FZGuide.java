package refactor.business.main.model.bean;

import refactor.common.base.FZBean;

/**
 * Has no fields; the comment describes the keys the server uses.
 */
public class FZGuide implements FZBean {
    /**
     * {
     *      "0":"好辣妈辅导课程",
     *      "1":"访学榜"
     *
     * }
     * key 0，显示返回的值；key 1，显示pacman tips
     */
}
