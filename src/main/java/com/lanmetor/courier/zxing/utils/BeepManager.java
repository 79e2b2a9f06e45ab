/*
 * Feedback for a decoded code. resume reads the ringer mode each time and creates the beep player
 * only in normal mode. playBeepSoundAndVibrate beeps when allowed and always vibrates. pause
 * releases the player, so the next resume builds it again.
 */
package com.lanmetor.courier.zxing.utils;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;

import com.lanmetor.courier.RawResourceIds;

/**
 * Beeps (only when the ringer is normal) and vibrates when a code is read.
 */
public class BeepManager {

	private static final long VIBRATE_DURATION = 200L;

	private final Activity activity;
	private MediaPlayer mediaPlayer;
	private boolean playBeep;

	public BeepManager(Activity activity) {
		this.activity = activity;
		// The volume keys control the music stream while this activity is in front, which is the
		// stream the beep plays on.
		activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
	}

	public synchronized void resume() {
		AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		// A silent or vibrate ringer turns the beep off until the next resume reads the mode
		// again.
		playBeep = audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
		if (playBeep && mediaPlayer == null) {
			// MediaPlayer.create returns null when it fails, which is why playback checks for null
			// as well as for playBeep.
			mediaPlayer = MediaPlayer.create(activity, RawResourceIds.beep);
		}
	}

	public synchronized void playBeepSoundAndVibrate() {
		if (playBeep && mediaPlayer != null) {
			// Rewinds to the start so that repeated scans each play the full beep.
			mediaPlayer.seekTo(0);
			mediaPlayer.start();
		}
		Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		vibrator.vibrate(VIBRATE_DURATION);
	}

	public synchronized void pause() {
		// Pausing releases the player instead of holding it, so an app in the background keeps no
		// MediaPlayer.
		release();
	}

	public synchronized void release() {
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}
}
