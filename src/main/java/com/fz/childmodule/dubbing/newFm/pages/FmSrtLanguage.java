package com.fz.childmodule.dubbing.newFm.pages;

import com.fz.childmodule.dubbing.R;

/**
 * Subtitle language of an FM audio lesson. The switch button steps through them in declaration
 * order (both, English, Chinese, then both again) and shows the current one's title and icon.
 */
public enum FmSrtLanguage {
    ALL("中英", R.drawable.ic_fm_srt_all),
    EN("英文", R.drawable.ic_fm_srt_en),
    ZH("中文", R.drawable.ic_fm_srt_zh);

    private final String title;
    private final int icon;

    FmSrtLanguage(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}
