package kr.co.zenderex.MatDoSa_GG;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.ViewGroup;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import kr.co.zenderex.MatDoSa_GG.matgo.WhaToo;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Test-side host: starts MainActivity under Robolectric and plays the device's part. The surface is
 * a 480x800 bitmap. Frames come either from MainThread's own loop (realLoop) or one at a time from
 * the test, through the same MyGameView.viewerRun and viewerDraw that MainThread calls.
 */
public class GameDriver implements SurfaceHolder {
	public final Bitmap frame = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
	private final Canvas canvas = new Canvas(frame);
	private final Paint paint = new Paint();
	public ActivityController<MainActivity> controller;
	public MyGameView view;
	private final boolean realLoop;
	/** Set once MainThread has posted its first frame. */
	public volatile boolean drawn;

	public GameDriver(boolean realLoop) {
		this.realLoop = realLoop;
		paint.setTypeface(Typeface.DEFAULT_BOLD);
		// An hour long: the shadow posts each looping track's completion twice, so short loops flood the looper.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
		stubs.GameServer.start();
		stubs.GameServer.load("stubs/server.json");
		try {
			// The same deals in every run.
			((java.util.Random) field(kr.co.zenderex.MatDoSa_GG.matgo.WhaTooShuffle.class, "random").get(null)).setSeed(7);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		ViewGroup root = (ViewGroup) controller.get().findViewById(android.R.id.content);
		view = find(root);
		if (realLoop) {
			try {
				((Thread) field(MyGameView.class, "mThread").get(view)).join();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			GameInfo.surfaceHolder = this;
			view.surfaceCreated(this);
		}
	}

	private static MyGameView find(ViewGroup g) {
		for (int i = 0; i < g.getChildCount(); i++) {
			if (g.getChildAt(i) instanceof MyGameView) return (MyGameView) g.getChildAt(i);
			if (g.getChildAt(i) instanceof ViewGroup) {
				MyGameView v = find((ViewGroup) g.getChildAt(i));
				if (v != null) return v;
			}
		}
		return null;
	}

	static Field field(Class<?> c, String name) throws NoSuchFieldException {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}

	/** The screen MyGameViewer shows now, or null while loading. */
	public Object screen() {
		try {
			return field(MyGameViewer.class, "viewerState").get(GameInfo.myGameViewer);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** Reads a field of the screen or of an object, e.g. get(menuView, "menuState"). */
	public static Object get(Object o, String name) {
		try {
			return field(o.getClass(), name).get(o);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** One frame: what MainThread does once, then the main looper runs for the frame's time. */
	public void frame() {
		if (!realLoop) {
			synchronized (this) {
				try {
					view.viewerRun();
					view.viewerDraw(canvas, paint);
				} catch (Exception e) {
				}
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
		} else {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
			try {
				Thread.sleep(40);
			} catch (InterruptedException e) {
			}
		}
	}

	public void frames(int n) {
		for (int i = 0; i < n; i++) frame();
	}

	/** Runs frames until the condition holds; fails after max frames. */
	public void until(BooleanSupplier done, int max) {
		for (int i = 0; i < max; i++) {
			if (done.getAsBoolean()) return;
			frame();
			if (i % 10 == 0) try { Thread.sleep(5); } catch (InterruptedException e) { }
		}
		if (!done.getAsBoolean()) throw new AssertionError("condition not reached, screen " + screen());
	}

	private void touch(int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(t, t, action, x * GameInfo.scaleSizeX, y * GameInfo.scaleSizeY, 0);
		view.dispatchTouchEvent(e);
		e.recycle();
	}

	/** A tap at (x, y) in the 480x800 space: press, two frames, release, two frames. */
	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(2);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(2);
	}

	public void drag(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		frame();
		for (int i = 1; i <= 5; i++) {
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 5, y1 + (y2 - y1) * i / 5);
			frame();
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		frames(2);
	}

	public void back() {
		view.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		frames(2);
		view.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frames(2);
	}

	/** Waits out the intro and taps into the main menu. */
	public void toMenu() {
		until(() -> screen() instanceof IntroView && (int) get(screen(), "state") == 3 && (int) get(screen(), "ani_count") > 15, 3000);
		tap(240, 400);
		until(() -> screen() instanceof MenuView, 50);
		frames(3);
	}

	/** From the main menu on a first run: the story button, then the prologue's pages turned by drags to the mode select. */
	public void throughPrologue() {
		tap(350, 280);
		until(() -> screen() instanceof ManhwaView, 100);
		until(() -> {
			if (screen() instanceof MenuView) return true;
			drag(400, 400, 200, 400);
			frames(10);
			return false;
		}, 300);
		frames(3);
	}

	/** On the mode select: buys manhwa mode through the program's own buy path, billing answering paid for this purchase only, and closes the book offer. */
	public void buyManhwaMode() {
		stubs.Billing.setPaid(true);
		tap(250, 550);
		until(() -> (int) get(((MenuView) screen()).menu_MAIN, "menu_State") == 23, 20);
		stubs.Billing.setPaid(false);
		frames(3);
		tap(65, 720);
	}

	/** Plays on until done: skips the scenario and VS, plays hand card 0 on the player's turn, GO once then STOP, card 32 as pi, the left pick, OK to each notice. */
	public void autoplay(BooleanSupplier done) {
		until(() -> {
			if (done.getAsBoolean()) return true;
			PlayView pv = (PlayView) screen();
			Object s = get(pv, "playState");
			int st = (int) get(s, "state");
			if (s == pv.S_SCENARIO) tap(40, 770);
			else if (s == pv.S_VS) tap(240, 400);
			else if (s == pv.S_WAIT && st == 0 && WhaToo.now_player == 0) tap(38, 630);
			else if (s == pv.S_WAIT && st == 28) tap(240, 473);
			else if (s == pv.S_ACTION && st == 3) tap(WhaToo.go_Count[0] == 0 ? 142 : 320, 316);
			else if (s == pv.S_ACTION && (st == 5 || st == 6)) tap(120, 315);
			else if (s == pv.S_ACTION && (st == 7 || st == 8)) tap(130, 320);
			else if (s == pv.S_ACTION && (st == 9 || st == 16) || s == pv.S_PUSH && (st == 3 || st == 10)) tap(242, 409);
			else if (s == pv.S_ACTION && st == 15 || s == pv.S_PUSH && st == 7) tap(320, 316);
			else frame();
			return false;
		}, 20000);
	}

	public void waitMs(long ms) {
		frames((int) Math.max(1, ms / 40));
	}

	public synchronized void savePng(String path) throws Exception {
		try (FileOutputStream out = new FileOutputStream(path)) {
			frame.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	// SurfaceHolder: the game's surface is the frame bitmap.
	@Override public Canvas lockCanvas(Rect dirty) {
		return canvas;
	}
	@Override public Canvas lockCanvas() {
		return canvas;
	}
	@Override public void unlockCanvasAndPost(Canvas c) {
		drawn = true;
	}
	@Override public void addCallback(Callback callback) {
	}
	@Override public void removeCallback(Callback callback) {
	}
	@Override public boolean isCreating() {
		return false;
	}
	@Override public void setType(int type) {
	}
	@Override public void setFixedSize(int width, int height) {
	}
	@Override public void setSizeFromLayout() {
	}
	@Override public void setFormat(int format) {
	}
	@Override public void setKeepScreenOn(boolean screenOn) {
	}
	@Override public Surface getSurface() {
		return null;
	}
	@Override public Rect getSurfaceFrame() {
		return new Rect(0, 0, 480, 800);
	}
}
