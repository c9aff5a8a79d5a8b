/*
 * Keeps what an option tap needs: the parent adapter, the letter slots, the option list and both
 * child adapters, passed in by AutoWordSpellAdaper's bind step, which assigns this object to the
 * options adapter's listener. The lists are held by reference, not copied.
 */
package com.fz.childmodule.stage.test.autoQuest.wordSpell;

import com.fz.childmodule.stage.test.autoQuest.wordSpell.adapter.AutoLettersAdapter;
import com.fz.childmodule.stage.test.autoQuest.wordSpell.adapter.AutoOptionsAdapter;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class OptionClickListener implements AutoOptionsAdapter.OnClickOptionListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Raw List; the bind step fills it with LetterBean slots, one per character of the trimmed
     * right_word.
     */
    public final List letters;
    public final List options;
    public final AutoOptionsAdapter optionsAdapter;
    public final AutoLettersAdapter lettersAdapter;
    public final AutoWordSpellAdaper adapter;

    public OptionClickListener(AutoWordSpellAdaper autoWordSpellAdaper, List letters, List options, AutoOptionsAdapter optionsAdapter, AutoLettersAdapter lettersAdapter) {
        this.adapter = autoWordSpellAdaper;
        this.letters = letters;
        this.options = options;
        this.optionsAdapter = optionsAdapter;
        this.lettersAdapter = lettersAdapter;
    }

}
