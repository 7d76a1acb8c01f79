/*
 * Contract for a screen object: setup and image loading, per-tick time and logic updates, drawing
 * onto a Canvas with a Paint, key, touch and zoom input, and teardown.
 */
package kr.co.zenderex.MatDoSa_GG;

import android.graphics.Canvas;
import android.graphics.Paint;

public abstract interface Viewable {
	
	public abstract void init();
	
	public abstract void timeRunning();
	
	public abstract void draw(Canvas canvas, Paint paint);
	
	public abstract void run();
	
	public abstract void keyPressed();
	
	public abstract void pointPressed(float x, float y);
	
	public abstract void pointDragged(float x, float y);
	
	public abstract void pointReleased(float x, float y);
	
	public abstract void zoomIn(float scale);
	
	public abstract void zoomOut(float scale);
	
	public abstract void imageLoad();
	
	public abstract void destroy();
	
}
