/*
 * Contract for one screen state: lifecycle hooks, per-frame run and Canvas drawing, and back-key
 * and touch press, drag and release handlers.
 */
package kr.co.zenderex.MatDoSa_GG;

import android.graphics.Canvas;
import android.graphics.Paint;

public interface MenuState {
	void init();
	void destroy();
	void run();
	void draw(Canvas g2d, Paint paint);
	
	void backKeyPressed();
	void returnState();
	void pointPressed(float x, float y);
	void pointDragged(float x, float y);
	void pointReleased(float x, float y);
}
