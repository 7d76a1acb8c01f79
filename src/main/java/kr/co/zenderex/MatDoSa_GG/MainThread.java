/*
 * Runs the game loop: each pass counts down the shared point-gift timer by elapsed wall-clock
 * time, then locks the shared surface, lets the view update and draw, and posts the canvas, until
 * setRunning(false) is called.
 */
package kr.co.zenderex.MatDoSa_GG;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

public class MainThread extends Thread {
	long fpsTime;
	private volatile boolean running = false;

	private Paint paint;
	private MyGameView myGameView;

	public MainThread(MyGameView myGameView) {
		this.myGameView = myGameView;
		paint = new Paint();
		paint.setTypeface(Typeface.create(GameInfo.BASIC_FONT, Typeface.NORMAL));
		paint.setTypeface(Typeface.DEFAULT_BOLD);

	}

	public void setRunning(boolean running) {
		this.running = running;
	}

	@Override
	public void run() {
		Canvas c;
		while (running) {
			c = null;
			
			try{
				fpsTime = System.currentTimeMillis();
				// Subtracts the milliseconds since the previous pass, e.g. 5000 left with 70 ms
				// elapsed gives 4930; once it is no longer positive, only the start time is
				// re-synced.
				if(GameInfo.point_Gift_Time > 0){
					long diff = fpsTime - GameInfo.point_Start_Time;
					GameInfo.point_Start_Time = fpsTime;
					GameInfo.point_Gift_Time -= diff;
				}else{
					GameInfo.point_Start_Time = fpsTime;
					GameInfo.point_Gift_Time = 0;
				}
				
				c = GameInfo.surfaceHolder.lockCanvas(null);
				synchronized (GameInfo.surfaceHolder) {
					
					
					myGameView.viewerRun();
					myGameView.viewerDraw(c, paint);
					// Frame delay shrinks as speed grows: speed 0 sleeps 65 ms, speed 2 sleeps 45
					// ms.
					Thread.sleep(65 - GameInfo.speed * 10);
					Thread.yield();
					
				}
			} catch (Exception e) {
			} finally {
				// Posting in finally hands the canvas back even when update or draw throws.
				if (c != null) {
					GameInfo.surfaceHolder.unlockCanvasAndPost(c);
				}
			}
		}
	}
}
