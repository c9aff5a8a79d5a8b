/*
 * Plain holder for a word, its meaning and phonetic, filled by FZYouDaoBean.
 */
package refactor.common.translate;

import refactor.common.base.FZBean;

public class FZMyTranslateBean implements FZBean{
    public String word;
    public String meaning;
    public String usphonetic;
}
