/*
 * Plays one notification sound from a raw resource through a static SoundPool. The sound is loaded
 * on the first play and its sound id is cached in a map; vibrate also plays it after vibrating.
 */
package com.ralsania.mode.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Vibrator;

import com.app.mode.RawRes;

import java.util.HashMap;
import java.util.Map;

/**
 * 处理消息提示声，震动
 */
public class SoundPlayer {

	/**
	 * Holds at most one stream, so starting a new sound stops the one playing.
	 */
	private static SoundPool pool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);

	private static Map soundIds = new HashMap();

	// 编号
	private static final int NOTIFICATION = 17301777;

	public static void play(Context context) {
		if (!soundIds.containsKey(NOTIFICATION))
			loadSound(context);
		pool.play(((Integer)soundIds.get(NOTIFICATION)).intValue(), 1.0F, 1.0F, 0, 0, 1.0F);
	}

	public static void vibrate(Context context, long milliseconds) {
		((Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(milliseconds);
		play(context);
	}

	private static void loadSound(Context context) {
		soundIds.put(NOTIFICATION, pool.load(context, RawRes.office, 100));
	}
}
