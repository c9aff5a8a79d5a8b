/*
 * Fetches the word book list from the server in the background and relays either the list or the
 * error message to an ITaskResult callback.
 */
package com.prilavex.child.peiyin.space.word;

import android.app.Activity;

import com.prilavex.child.peiyin.database.word.Word;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.util.ProgressRoboAsyncTask;

import java.util.List;

public class GetWordBookListTask extends ProgressRoboAsyncTask<List<Word>> {
    private ITaskResult mTaskResult;

    public GetWordBookListTask(Activity context, ITaskResult taskResult) {
        super(context);
        this.mTaskResult = taskResult;
    }

    @Override
    public List<Word> call() throws Exception {
        return NetInterface.getInstance().getWordBookList(0, 100);
    }

    @Override
    public void onSuccess(List<Word> t) throws Exception {
        // The base success handling runs first, and then the list is handed to the callback.
        super.onSuccess(t);
        if (null != mTaskResult) {
            mTaskResult.onSuccess(t);
        }
    }

    @Override
    protected void showException(String exceptionMsg) {
        if (null != mTaskResult) {
            mTaskResult.onFail(exceptionMsg);
        }
    }

    public interface ITaskResult {
        void onSuccess(List<Word> wordList);

        void onFail(String msg);
    }

}
