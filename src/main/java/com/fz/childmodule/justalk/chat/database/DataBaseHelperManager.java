/*
 * Process-wide holder that takes DataBaseHelper's DbUtils on first use. It hands out one lazily
 * built MsgDbHelper behind both user-message interfaces.
 */
package com.fz.childmodule.justalk.chat.database;

import com.fz.childmodule.justalk.chat.database.msg.IUserMsgDbHelper;
import com.fz.childmodule.justalk.chat.database.msg.IUserMsgGroupDbHelper;
import com.fz.childmodule.justalk.chat.database.msg.MsgDbHelper;
import com.lidroid.xutils.DbUtils;

public class DataBaseHelperManager {

    private static DataBaseHelperManager instance = null;

    /**
     * Read once; if DataBaseHelper had no database at that moment, this stays null for the life of
     * this singleton.
     */
    private DataBaseHelperManager() {
        dbUtils = DataBaseHelper.getInstance().getDbUtils();
    }

    public static synchronized DataBaseHelperManager getInstance() {
        if (instance == null) {
            instance = new DataBaseHelperManager();
        }
        return instance;
    }


    private DbUtils dbUtils = null;

    private MsgDbHelper msgDbHelper;

    /**
     * Both getters share msgDbHelper, so whichever runs first creates the single instance that the
     * other returns later.
     */
    public IUserMsgDbHelper getUserMsgDbHelper() {
        if (msgDbHelper == null) {
            msgDbHelper = new MsgDbHelper(dbUtils);
        }

        return msgDbHelper;
    }

    public IUserMsgGroupDbHelper getUserMsgGroupDbHelper() {
        if (msgDbHelper == null) {
            msgDbHelper = new MsgDbHelper(dbUtils);
        }

        return msgDbHelper;
    }
}
