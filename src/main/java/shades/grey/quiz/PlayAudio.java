/*
 * Owns one MediaPlayer: onCreate builds it looping, each start command plays it, and onDestroy
 * stops and releases it.
 */
package shades.grey.quiz;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

/**
 * Background music of a level. The levels start it when they open and stop it when they are left
 * or end; the track loops until then.
 */
public class PlayAudio extends Service {
	MediaPlayer player;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		player = MediaPlayer.create(this, R.raw.music);
		player.setLooping(true);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		player.start();
		// Not sticky: if the process is killed, the service is not restarted, so the music waits
		// for the next start.
		return START_NOT_STICKY;
	}

	@Override
	public void onDestroy() {
		player.stop();
		player.release();
		super.onDestroy();
	}
}
