/*
 * Custom surface view that sets up shared game state in GameInfo when constructed. It fixes a
 * logical 480x800 surface, derives scale factors from the physical LCD size, sizes two web views,
 * obtains the managers, and creates and starts MainThread and MyGameViewer. The surface callbacks
 * switch the thread's running flag, build a new thread if the old one has terminated, and join it
 * on destroy. Key events and touches are forwarded to the viewer, with touches converted to
 * logical coordinates and two-finger pinches turned into zoomIn/zoomOut calls. viewerRun and
 * viewerDraw forward one update or draw to the viewer.
 */
package kr.co.zenderex.MatDoSa_GG;

import MyFramework.SoundManager;
import MyFramework.Utils;
import MyFramework.VibratorManager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.RelativeLayout;

public class MyGameView extends SurfaceView implements SurfaceHolder.Callback {
	private MyGameViewer myGameViewer;
	private MainThread mThread;

    /**
     * mode becomes DRAG on the first finger and ZOOM on a second finger, and any finger lift
     * resets it to NONE, so a pinch never turns back into a drag.
     */
    int mode = NONE;
    static final int NONE = 0;
    static final int DRAG = 1;
    static final int ZOOM = 2;
    /**
     * oldDist is the spacing at the last reported zoom, not at the previous move event.
     */
    float oldDist = 1f, newDist = 1f;
    
	public MyGameView(Context context) {
		super(context);
		init(context);
	}
	
	public MyGameView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	public MyGameView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	
	
	/**
	 * GameInfo.lcdWidth, lcdHeight and mainActivity are read here, so they must be set before this
	 * view is built. With a 720-wide LCD, scaleSizeX is 1.5 and the notice web view becomes 570 px
	 * wide.
	 */
	private void init(Context context) {
		GameInfo.surfaceHolder = getHolder();
		GameInfo.surfaceHolder.addCallback(this);
		GameInfo.context = context;
		
		Utils.assetManager = context.getResources().getAssets();

		
	    GameInfo.width = 480;
	    GameInfo.height = 800;
	    GameInfo.cx = GameInfo.width / 2;
	    GameInfo.cy = GameInfo.height / 2;
	    
	    GameInfo.scaleSizeX = GameInfo.lcdWidth / (float)(GameInfo.width);
	    GameInfo.scaleSizeY = GameInfo.lcdHeight / (float)(GameInfo.height);
	    
	    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int)(380 * GameInfo.scaleSizeX), (int)(520 * GameInfo.scaleSizeY));
	    layoutParams.setMargins((int)(50 * GameInfo.scaleSizeX), (int)(100 * GameInfo.scaleSizeY), 0, 0);
	    GameInfo.mainActivity.webViewNotice.setLayoutParams(layoutParams);
	    
	    layoutParams = new RelativeLayout.LayoutParams((int)(480 * GameInfo.scaleSizeX), (int)(150 * GameInfo.scaleSizeY));
	    layoutParams.setMargins(0, 0, 0, 0);
	    GameInfo.mainActivity.webViewBanner.setLayoutParams(layoutParams);
	    
		// The drawing buffer stays 480x800 whatever the view size, and the system stretches it to
		// fit the view, which is why touches are divided by the scale factors.
		GameInfo.surfaceHolder.setFixedSize(GameInfo.width, GameInfo.height);
		
		GameInfo.phoneModel = Build.MODEL;
		GameInfo.currOS = Build.VERSION.RELEASE;
		
		GameInfo.soundManager = SoundManager.getInstance(context);
		GameInfo.saveData = SaveData.getInstance();
		GameInfo.vibratorManager = VibratorManager.getInstance(GameInfo.context);
		GCross.getInstance().init();
		
		setFocusable(true);
		setFocusableInTouchMode(true);

		// 메시지 처리를 할 핸들러를 생성하고 쓰레드를 시작합니다.
		GameInfo.threadEvent = new ThreadHandler();
		mThread = new MainThread(this);
		
		GameInfo.myGameViewer = myGameViewer = new MyGameViewer();
		
		mThread.start();
	}
	
	public static void first_Check() {
	}

	/**
	 * A Java Thread cannot be started twice, so a terminated MainThread is replaced by a new one
	 * before starting.
	 */
	public void surfaceCreated(SurfaceHolder holder) {
		Log.v("Debug Log", "surfaceCreated.........");
		if(mThread.getState() == Thread.State.TERMINATED) {
			Log.v("Debug Log", "TERMINATED");
			mThread = new MainThread(this);
			mThread.setRunning(true);
			mThread.start();

		} else {
			mThread.setRunning(true);
			mThread.start();
		}
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		
	}

	/**
	 * Clearing the running flag and then joining makes the thread stop before the surface is
	 * released.
	 */
	public void surfaceDestroyed(SurfaceHolder holder) {
		Log.v("Debug Log", "surfaceDestroyed.........");
		mThread.setRunning(false);
		try {
			mThread.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	
	public void viewerRun() {
		myGameViewer.run();
	}
	
	public void viewerDraw(Canvas g, Paint paint) {
		paint.setAntiAlias(true);
		myGameViewer.draw(g, paint);
	}
	
    /**
     * Returning true consumes every key, including ones the viewer ignores.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	myGameViewer.keyPressed(keyCode);
        return true;
    }
    public boolean onKeyUp(int keyCode, KeyEvent event) {
    	myGameViewer.keyReleased(keyCode);
        return true;
    }
    
    ///////////
    // Touch //
    ///////////
    public boolean onTouchEvent(MotionEvent event) {
		// Masking drops the pointer index bits so that a second finger's down or up event matches
		// the POINTER cases.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		
			case MotionEvent.ACTION_DOWN:
				mode = DRAG;
				// Screen pixels become logical pixels; at scale 1.5 a touch at x=360 maps to 240,
				// the centre.
				myGameViewer.pointPressed(event.getX() / GameInfo.scaleSizeX, event.getY() / GameInfo.scaleSizeY);
			break;
			
			case MotionEvent.ACTION_UP:
				mode = NONE;
				myGameViewer.pointReleased(event.getX() / GameInfo.scaleSizeX, event.getY() / GameInfo.scaleSizeY);
				break;
				
			case MotionEvent.ACTION_MOVE:
				if (mode == DRAG) {
					myGameViewer.pointDragged(event.getX() / GameInfo.scaleSizeX, event.getY() / GameInfo.scaleSizeY);
				} else if (mode == ZOOM) {
					newDist = spacing(event);
			 
					// Changes of 1 logical px or less are not reported, and oldDist stays put, so
					// small moves add up until they cross the threshold.
					if (newDist - oldDist > 1) {
						myGameViewer.zoomIn(newDist - oldDist);
						oldDist = newDist;
					} else if (oldDist - newDist > 1) {
						myGameViewer.zoomOut(oldDist - newDist);
						oldDist = newDist;
					}
				}
			break;

			case MotionEvent.ACTION_POINTER_UP:
				mode = NONE;
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				mode = ZOOM;
				newDist = spacing(event);
				oldDist = spacing(event);
				break;
		}
     
		return true;
    }

    
    /**
     * Straight-line distance between pointers 0 and 1 in logical coordinates; it is only called
     * while a second pointer is down.
     */
    private float spacing(MotionEvent event) {
    	float x = event.getX(0)/GameInfo.scaleSizeX - event.getX(1)/GameInfo.scaleSizeX;
    	float y = event.getY(0)/GameInfo.scaleSizeY - event.getY(1)/GameInfo.scaleSizeY;
    	return (float) Math.sqrt(x * x + y * y);
    }

}
