/*
 * Replays the question's audio when the title view is tapped. It creates the shared player if
 * releasePlayer nulled it, resets and prepares it with quest.audio, and then starts it.
 */
package com.fz.childmodule.stage.test.personQuest.wordFlow;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.IOException;

public class PersonWordFlowReadAdaper$3 implements View.OnClickListener  {
public static ChangeQuickRedirect changeQuickRedirect;
public final PersonWordFlowReadAdaper adapter;

public PersonWordFlowReadAdaper$3(final PersonWordFlowReadAdaper adapter) {
	this.adapter = adapter;
}

@Override
@SensorsDataInstrumented
public void onClick(final View view) {
	if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 23470, new Class[]{View.class}, void.class).isSupported) {
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
		return;
	}
	if (adapter.mediaPlayer == null) {
		adapter.mediaPlayer = new MediaPlayer();
	}
	// reset returns the player to the idle state, which setDataSource requires, so a second tap on
	// an already prepared player can load the sound again.
	try {
		adapter.mediaPlayer.reset();
		adapter.mediaPlayer.setDataSource(adapter.quest.audio);
		adapter.mediaPlayer.prepare();
	}
	catch (IOException ex) {
		// If loading fails, the player stays unprepared, so the method returns before calling
		// start.
		ex.printStackTrace();
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
		return;
	}
	// When audio is empty, setDataSource has failed or thrown, so start is not reached on an
	// unprepared player.
	if (!TextUtils.isEmpty(adapter.quest.audio)) {
		adapter.mediaPlayer.start();
	}
	SensorsDataAutoTrackHelper.trackViewOnClick(view);
}
}
