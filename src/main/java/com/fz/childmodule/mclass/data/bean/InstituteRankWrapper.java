/*
 * Wraps a ranking response: the current user's rank info plus day and week lists of
 * InstituteRankItem rows. MyRankInfo tells whether the user has a day or week rank and formats a
 * duration given in seconds.
 */
package com.fz.childmodule.mclass.data.bean;

import app.util.CommonHelper;

import com.fz.lib.childbase.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class InstituteRankWrapper implements IKeep {
    public class  MyRankInfo implements IKeep{

        public String week_rank;
        public String day_rank;
        public int week_score;
        public int day_score;

        public String avatar;
        public String uid;
        public String nickname;

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * A week_rank of -1 marks that the user has no weekly rank; any other value, null
         * included, counts as ranked.
         */
        public boolean hasNoWeekRank() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9516, new Class[0], boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            return "-1".equals(week_rank);
        }

        /**
         * Same test as hasNoWeekRank, applied to day_rank.
         */
        public boolean hasNoDayRank() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9517, new Class[0], boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            return "-1".equals(day_rank);
        }

        /**
         * Both 0 and -1 give an empty string; otherwise the seconds split as in
         * InstituteRankItem.getLengthString, so 3725 gives 1 hour, 2 minutes and 5 seconds, and a
         * zero hour part is left out.
         */
        public String getLengthString(int length) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{length}, this, changeQuickRedirect, false, 9518, new Class[]{int.class}, String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            if (length != 0 && length != -1) {
                int hour = length / 3600;
                int minutes = length % 3600 / 60;
                int sec = length % 60;
                String hourText = hour == 0 ? "" : CommonHelper.concatIntString(hour, "");

                return CommonHelper.concatStringIntStringIntString(hourText, minutes, "", sec, "");
            }
            return "";
        }
    }

    public MyRankInfo my_info;
    public List<InstituteRankItem> day_rank_list;
    public List<InstituteRankItem> week_rank_list;


}
