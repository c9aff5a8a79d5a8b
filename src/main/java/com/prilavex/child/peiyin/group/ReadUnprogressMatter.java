/*
 * Background task that calls readMatter with the matter's id. Its onLoadFinished is empty, so the
 * Result is dropped and no listener hears of it.
 */
package com.prilavex.child.peiyin.group;

import android.content.Context;

import com.prilavex.child.peiyin.database.group.unprogressmatter.UnprogressedMatter;
import com.prilavex.child.peiyin.model.Result;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.model.task.ProgressTask;

public class ReadUnprogressMatter extends ProgressTask<Result> {

    private UnprogressedMatter matter;

    protected ReadUnprogressMatter(Context context, UnprogressedMatter matter) {
        super(context);
        this.matter = matter;
    }

    @Override
    protected Result getData() throws Exception {
        return NetInterface.getInstance().readMatter(matter.id);
    }

    @Override
    protected void onLoadFinished(Result t) {

    }
}
