/*
 * Plays the game's audio through one shared instance. Short effects are decoded into a SoundPool
 * of up to eight streams. Background music and speech each use a single MediaPlayer, which is
 * released and rebuilt whenever a new asset is loaded. Effects must be loaded with loadEffect1 and
 * loadEffect2 before playEffect finds a sound in their slot, and a slot whose load failed keeps id
 * 0. One volume field feeds both paths: effects read it each time they are played, and
 * setSoundVolume pushes it to the live players.
 */
package MyFramework;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.util.Log;

import kr.co.zenderex.MatDoSa_GG.GameInfo.SoundName;

/**
 * Effects (SoundPool, slot = SoundName ordinal, asset "sound/<name>.ogg"), one BGM and one speech
 * MediaPlayer from assets. Media errors are logged and the sound is skipped.
 */
public class SoundManager {
	/**
	 * Created on the first getInstance call; later calls ignore the context they pass.
	 */
	private static SoundManager instance;
	private final Context context;
	private final SoundPool soundPool;
	/**
	 * One SoundPool id per SoundName, indexed by ordinal; it stays 0 until that effect has loaded.
	 */
	private final int[] soundId = new int[SoundName.values().length];
	private MediaPlayer bgm, speech;
	/**
	 * The default 0.6 equals level 3 of setSoundVolume (3 / 5f).
	 */
	private float volume = 0.6f;

	private SoundManager(Context context) {
		// Keeps the application context so the long-lived singleton does not hold on to an
		// Activity.
		this.context = context.getApplicationContext();
		soundPool = new SoundPool.Builder().setMaxStreams(8)
				.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME)
						.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build()).build();
	}

	public static synchronized SoundManager getInstance(Context context) {
		if(instance == null)
			instance = new SoundManager(context);
		return instance;
	}

	private void loadEffects(int from, int to) {
		SoundName[] names = SoundName.values();
		for(int i = from; i < to; i++) {
			try {
				AssetFileDescriptor afd = context.getAssets().openFd("sound/" + names[i].name().toLowerCase() + ".ogg");
				// A failed open leaves this slot at 0 and the loop goes on with the next name.
				soundId[i] = soundPool.load(afd, 1);
				afd.close();
			} catch(Exception e) {
				Log.e("SoundManager", "effect " + names[i] + ": " + e);
			}
		}
	}

	// LOGO, SEL, MOVE, BACK: what the intro plays
	public void loadEffect1() {
		// BACK is ordinal 3, so this loads slots 0..3 and loadEffect2 loads the rest; the split
		// follows the order of SoundName.
		loadEffects(0, SoundName.BACK.ordinal() + 1);
	}

	public void loadEffect2() {
		loadEffects(SoundName.BACK.ordinal() + 1, soundId.length);
	}

	public void playEffect(SoundName name, boolean loop) {
		playEffect(name.ordinal(), loop);
	}

	public void playEffect(int ordinal, boolean loop) {
		// Loop -1 repeats until stopped and 0 plays once; the volume at the moment of the call
		// goes to both channels. An ordinal outside SoundName throws.
		soundPool.play(soundId[ordinal], volume, volume, 1, loop ? -1 : 0, 1f);
	}

	// A prepared player for the asset, or null when it can't be played
	private MediaPlayer open(String path) {
		MediaPlayer mp = new MediaPlayer();
		try {
			AssetFileDescriptor afd = context.getAssets().openFd(path);
			mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			afd.close();
			// prepare blocks until the asset is ready. On any failure the player is released so it
			// is not leaked, and null makes start do nothing.
			mp.prepare();
			mp.setVolume(volume, volume);
			return mp;
		} catch(Exception e) {
			Log.e("SoundManager", path + ": " + e);
			mp.release();
			return null;
		}
	}

	private static void start(MediaPlayer mp, boolean loop) {
		if(mp == null)
			return;
		try {
			mp.setLooping(loop);
			mp.start();
		} catch(Exception e) {
			Log.e("SoundManager", "start: " + e);
		}
	}

	private static void release(MediaPlayer mp) {
		if(mp == null)
			return;
		try {
			// stop can throw in some player states; the exception is swallowed so release below
			// still runs.
			mp.stop();
		} catch(Exception e) {
		}
		mp.release();
	}

	// Replaces the current track
	public synchronized void loadBGM(String path) {
		release(bgm);
		bgm = open(path);
	}

	public synchronized void playBGM(boolean loop) {
		start(bgm, loop);
	}

	public synchronized void stopBGM() {
		release(bgm);
		bgm = null;
	}

	public synchronized void loadSpeech(String path) {
		release(speech);
		speech = open(path);
	}

	public synchronized void playSpeech(boolean loop) {
		start(speech, loop);
	}

	public synchronized void stopSpeech() {
		release(speech);
		speech = null;
	}

	// level 0 (mute) .. 5 (full)
	public synchronized void setSoundVolume(int level) {
		// For example, level 3 gives 0.6. Effects that are already playing keep the volume they
		// started with.
		volume = level / 5f;
		if(bgm != null)
			bgm.setVolume(volume, volume);
		if(speech != null)
			speech.setVolume(volume, volume);
	}

	// Hardware volume keys: 0 up, 1 down pressed, 2 released (nothing to do)
	public void setMainSoundVolume(int code) {
		if(code > 1)
			return;
		AudioManager am = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
		// Changes the device's music-stream volume, not this class's volume field, and shows the
		// system volume slider.
		am.adjustStreamVolume(AudioManager.STREAM_MUSIC, code == 0 ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
	}
}
