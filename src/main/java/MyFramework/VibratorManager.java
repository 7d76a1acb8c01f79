/*
 * Keeps one shared handle on the system vibrator, fetched once from the first context passed in.
 * playVibrator buzzes for the given milliseconds only when the saved option allows it and the
 * service exists.
 */
package MyFramework;

import android.content.Context;
import android.os.Vibrator;

public class VibratorManager {
	private static VibratorManager instance;
	private final Vibrator vibrator;

	private VibratorManager(Context context) {
		vibrator = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
	}

	public static synchronized VibratorManager getInstance(Context context) {
		if(instance == null)
			instance = new VibratorManager(context);
		return instance;
	}

	// Vibrates only when flag (the vibration option) is 1
	public void playVibrator(int flag, long ms) {
		if(flag == 1 && vibrator != null)
			vibrator.vibrate(ms);
	}
}
