/*
 * Shows a help screen of 13 pages that the player steps through with arrow buttons. The
 * pointPressed, pointDragged and pointReleased methods only store flags and coordinates. The next
 * run() call hands them to the EXPLAIN handlers and then advances inertial scrolling. draw()
 * paints the backdrop and window on every call, but page content appears only once win_ani is
 * above 1, and touches are ignored until then. Pages 0–11 show a text asset that can be scrolled
 * within a clipped area, page 12 shows a fixed table of labels, and page 10 adds a button that
 * starts an email.
 */
package kr.co.zenderex.MatDoSa_GG;

import MyFramework.Utils;
import MyFramework.Utils_Draw;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.io.UnsupportedEncodingException;

public class Menu_HELP implements MenuState{
	
	/**
	 * This is the only state value used; run, draw and the touch handlers all act only when state
	 * equals it.
	 */
	private final int S_EXPLAIN = 10; //도움말
	
	private MenuView menuView;
	private MyGameViewer myGameViewer;
	
	private boolean isPointPressed; // 눌려졌는가?
	private boolean isPointDragged; // 눌린 상태로 움직였는가?
	private boolean isPointReleased; // 눌린후 터치해제 되었는가?
	private float pointPressedX; // 눌린 좌표X
	private float pointPressedY; // 눌린 좌표Y
	private float pointDraggedX; // 드래그된 좌표X
	private float pointDraggedY; // 드래그된 좌표Y
	private float pointReleasedX; // 터치를 땐 좌표X
	private float pointReleasedY; // 터치를 땐 좌표Y
	
	private int state;
	/**
	 * win_ani counts draw calls since entering and is held at 2 afterwards; explain_Select is the
	 * page index, kept in 0–12 by wrap-around.
	 */
	private int win_ani, explain_Select;
	
	/**
	 * scroll is the committed vertical offset, kept between 0 and the negative bound, and
	 * scrolling is a pending drag delta. scrollDirection is 0 for none, 1 for downward and 2 for
	 * upward. scrollTime and scrollLength hold a timestamp and a Y while dragging, then the
	 * elapsed time and the distance after release.
	 */
	private boolean scrollable, runScroll;
	private float scrolling, scroll, scrollLength;
	private byte scrollDirection;
	private long scrollTime;
	
	public Menu_HELP(MenuView menuView, MyGameViewer myGameViewer){ // 생성자
		this.menuView = menuView;
		this.myGameViewer = myGameViewer;
	}
	
	/**
	 * Resetting win_ani to 0 makes the next draw show only the frame, so the page and its touch
	 * areas become live from the second frame.
	 */
	public void init() {
		explain_Select = 0;
		
		win_ani = 0;
		
		isPointPressed = false; isPointReleased = false; isPointDragged = false;
		pointReleasedY = pointReleasedX = 0; pointDraggedY = pointDraggedX = 0; pointPressedY = pointPressedX = 0;
		scrollable = false;
		
		state = S_EXPLAIN;
	}
	/**
	 * Events are handled in press, drag, release order and then inertia runs. Each flag is cleared
	 * once handled, so only the latest coordinates of each kind since the last frame are acted on.
	 */
	public void run() {
		if(isPointPressed) {
			if(state == S_EXPLAIN) pressedEXPLAIN(pointPressedX, pointPressedY);
			isPointPressed = false;
		}
		
		if(isPointDragged) {
			if(state == S_EXPLAIN) draggedEXPLAIN(pointDraggedX, pointDraggedY);
			isPointDragged = false;
		}
		
		if(isPointReleased) {
			if(state == S_EXPLAIN) releasedEXPLAIN(pointReleasedX, pointReleasedY);
			isPointReleased = false;
		}
		
		if(state == S_EXPLAIN) {
			runEXPLAIN();
		}
	}
	
	public void draw(Canvas g, Paint paint){
		if(state == S_EXPLAIN) drawEXPLAIN(g, paint, 0);
	}
	
	/**
	 * Only records the touch; the work happens on the next run().
	 */
	public void pointPressed(float pointX, float pointY) {
		isPointPressed = true;
		pointPressedX = pointX;
		pointPressedY = pointY;
	}

	public void pointReleased(float pointX, float pointY) {
		isPointReleased = true;
		pointReleasedX = pointX;
		pointReleasedY = pointY;
	}

	public void pointDragged(float pointX, float pointY) {
		isPointDragged = true;
		pointDraggedX = pointX;
		pointDraggedY = pointY;
	}

	public void backKeyPressed(){
		
		menuView.setMenuState(menuView.menu_MAIN);
	}	
	
	public void destroy(){

	}
	public void returnState() {
		
	}
	
	/**
	 * Inertial step: scroll moves by scrollLength*50/scrollTime per frame, and scrollLength then
	 * drops by 8. For example, 160 px released over 200 ms gives steps of 40 px, then 38, then 36,
	 * and so on until the length reaches 0 or a bound is hit.
	 */
	void runEXPLAIN() {
		if(runScroll) {
			if(scrollDirection == 1) {
				if(scrollTime != 0) scroll += scrollLength * 50 / scrollTime;
			} else if(scrollDirection == 2) {
				if(scrollTime != 0) scroll -= scrollLength * 50 / scrollTime;
			}
			
			// The lower bound is the content height (text_row+1)*25 minus the 260 px view. With
			// text_row 19 the limit is -(500-260) = -240.
			if(scroll > 0) {
				scroll = 0;
				runScroll = false;
			} else if(scroll < -((Utils_Draw.text_row + 1) * 25 - 260)) {
				scroll = -((Utils_Draw.text_row + 1) * 25 - 260);
				runScroll = false;
			}
			else {
				scrollLength -= 8;
				if(scrollLength <= 0){
					scrollLength = 0;
					runScroll = false;
				}
			}
		}
	}
	
	/**
	 * Touches count only after the second frame. A press inside the text area arms scrolling only
	 * when the content is taller than the 260 px view, and it records the start time and Y.
	 */
	void pressedEXPLAIN(float pointX, float pointY) {
		if(win_ani > 1) {
			if(pointX > (GameInfo.cx - 216) && pointX < (GameInfo.cx + 216) && pointY > (GameInfo.cy - 200) && pointY < (GameInfo.cy + 160)) {
				if(((Utils_Draw.text_row + 1) * 25) > 260) {
					scrollDirection = 0;
					scrollTime = System.currentTimeMillis();
					scrollLength = pointY;
					scrollable = true;
				}
			}
			
			// Bottom-left area returns to the main menu; the two arrow areas below step the page
			// with wrap-around (0 back to 12, 12 on to 0).
			if(pointX > 0 && pointX < 80 && pointY > 734 && pointY < 800) {
				win_ani = 0;
				menuView.setMenuState(menuView.menu_MAIN);
				GameInfo.soundManager.playEffect(GameInfo.SoundName.BACK, false);
			} else if(pointX > 136 && pointX < 206 && pointY > 614 && pointY < 679) {
				// The scroll state is cleared so the new page starts at the top and no leftover
				// inertia carries over.
				scrolling = 0;
				scroll = 0;
				runScroll = false;
				scrollable = false;
				explain_Select--;
				if(explain_Select < 0) {
					explain_Select = 12;
				}
				GameInfo.soundManager.playEffect(GameInfo.SoundName.MOVE, false);
			} else if(pointX > 272 && pointX < 342 && pointY > 614 && pointY < 679) {
				scrolling = 0;
				scroll = 0;
				runScroll = false;
				scrollable = false;
				explain_Select++;
				if(explain_Select > 12) {
					explain_Select = 0;
				}
				GameInfo.soundManager.playEffect(GameInfo.SoundName.MOVE, false);
			}
			
			if(explain_Select == 10) {
				// Same rectangle as the button drawn for page 10 in drawEXPLAIN.
				if(pointX > GameInfo.cx - 100 && pointX < GameInfo.cx - 100 + 200 && pointY > GameInfo.cy + 20 && pointY < GameInfo.cy + 20 + 50) {
					GameInfo.mainActivity.sendEMAIL();
				}
			}
		}
	}
	/**
	 * Each drag takes the delta from the last stored Y, with ±3 px as the dead zone for direction,
	 * and restarts the time and Y used for the release fling. pointPressedY moves forward only
	 * when the offset stays in range, so a drag held past a bound keeps measuring from the old
	 * point.
	 */
	void draggedEXPLAIN(float pointX, float pointY) {
		if(win_ani > 1) {
			if(scrollable) {
				scrolling = (pointY - pointPressedY);
				if(scrolling > 3) {
					scrollDirection = 1;
				} else if(scrolling < -3) {
					scrollDirection = 2;
				} else {
					scrollDirection = 0;
				}
				
				scrollTime = System.currentTimeMillis();
				scrollLength = pointY;
				
				if(scroll + scrolling < -((Utils_Draw.text_row + 1) * 25 - 260)) {
					scroll = -((Utils_Draw.text_row + 1) * 25 - 260);
					scrolling = 0;
				} else if(scroll + scrolling > 0) {
					scroll = 0;
					scrolling = 0;
				} else {
					scroll = scroll + scrolling;
					scrolling = 0;
					pointPressedY = pointY;
				}
			}
		}
	}
	/**
	 * Turns the stored timestamp into milliseconds since the last drag and the stored Y into the
	 * distance to the release point, then hands off to runEXPLAIN. For example, 30 px in 30 ms
	 * gives a first step of 50 px.
	 */
	void releasedEXPLAIN(float pointX, float pointY) {
		if(win_ani > 1) {
			if(scrollable) {
				scroll += scrolling;
				scrolling = 0;
				scrollable = false;
				scrollTime = System.currentTimeMillis() - scrollTime;
				scrollLength = Math.abs(pointY - scrollLength);
				runScroll = true;
			}
		}
	}
	
	/**
	 * view_x shifts the window and page text sideways; it is called with 0.
	 */
	void drawEXPLAIN(Canvas g, Paint paint, int view_x) {
		Utils_Draw.setColor(paint, 0, 0, 0);
		Utils_Draw.fillRect(g, paint, GameInfo.cx - 240, GameInfo.cy - 400, GameInfo.lcdWidth, GameInfo.lcdHeight);
		Utils_Draw.drawImage(g, paint, myGameViewer.mainBackImg[0], 0, 0, 0);
		Utils_Draw.drawImage(g, paint, myGameViewer.mainBackImg[1], 480, 0, 2);
		Utils_Draw.drawImage(g, paint, myGameViewer.mainBackImg[2], 480, 800, 6);
		Utils_Draw.drawImage(g, paint, myGameViewer.mainBackImg[3], 0, 800, 4);
		menuView.drawCloud(g, paint);
		myGameViewer.drawWindow1(g, paint, GameInfo.cx + view_x, 134, 560);
		
		// The first draw after init raises this to 1, so only the frame is shown; after that it is
		// set to 2 at the end.
		win_ani++;
		
		if(win_ani > 1) {
			Utils_Draw.drawImage(g, paint, menuView.menuImg[12], 0, 751, 0);
			Utils_Draw.drawImage(g, paint, menuView.menuImg[13], 0, 800, 4);
			Utils_Draw.drawImage(g, paint, menuView.menuImg[7], 399, 688, 0);
			g.save();
			// A second copy of the same image is drawn scaled by 1.1 around the screen centre.
			g.scale(1.1f, 1.1f, GameInfo.cx, GameInfo.cy);
			Utils_Draw.drawImage(g, paint, menuView.menuImg[7], 321, 712, 0);
			g.restore();
			
			Utils_Draw.drawImage(g, paint, menuView.menuImg[4], 0, 0, 0);
			Utils_Draw.drawImage(g, paint, menuView.menuImg[8], 1, 6, 0);
			Utils_Draw.drawImage(g, paint, menuView.subTitleImg[1], 77, 15, 0);
			
			Utils_Draw.setColor(paint, 0, 0, 0);
			Utils_Draw.drawString(g, paint, GameInfo.explainTitle[explain_Select], GameInfo.cx + view_x, GameInfo.cy - 210, 5, 30);
			
			// The page text is read from assets and decoded as EUC-KR on every frame. Clipping
			// keeps the scrolled text inside the window, and its Y includes both the committed and
			// the pending scroll.
			if(explain_Select < 12) {
				paint.setTypeface(Typeface.DEFAULT);
				g.save();
				g.clipRect(GameInfo.cx - 216 + view_x, GameInfo.cy - 200, GameInfo.cx + 216 + view_x, GameInfo.cy + 180);
				try {
					Utils_Draw.drawString_row2(g, paint, (new String(Utils.text_Load("text/exp_" + explain_Select + ".txt"),"EUC-KR")).trim(), GameInfo.cx - 180 + view_x, (GameInfo.cy - 200) + 30 + scroll + scrolling, 360, 25, 0, 0, 0, 0, 255, 22);
				} catch (UnsupportedEncodingException e) {}
				g.restore();
				paint.setTypeface(Typeface.DEFAULT_BOLD);
			} else if(explain_Select == 12) {
				// Six dark label boxes spaced 55 px apart, with text placed to line up with each.
				for(int i = 0; i < 6; i++) {
					Utils_Draw.setColor(paint, 0, 0, 0);
					Utils_Draw.fillRoundRect(g, paint, 50, 242 + i * 55, 130, 35, 10, 10);
				}
				Utils_Draw.setColor(paint, 255, 255, 255);
				Utils_Draw.drawString(g, paint, "제    명", 50 + (130 / 2), 245, 1, 20);
				Utils_Draw.drawString(g, paint, "상    호", 50 + (130 / 2), 300, 1, 20);
				Utils_Draw.drawString(g, paint, "이용등급", 50 + (130 / 2), 355, 1, 20);
				Utils_Draw.drawString(g, paint, "등급분류번호", 50 + (130 / 2), 410, 1, 20);
				Utils_Draw.drawString(g, paint, "제작년월일", 50 + (130 / 2), 465, 1, 20);
				Utils_Draw.drawString(g, paint, "신고번호", 50 + (130 / 2), 520, 1, 20);
				Utils_Draw.setColor(paint, 0, 0, 0);
				Utils_Draw.drawString(g, paint, "맞고도사전", 200, 245, 0, 20);
				Utils_Draw.drawString(g, paint, "[주] 가나게임즈", 200, 300, 0, 20);
				Utils_Draw.drawString(g, paint, "청소년 이용불가", 200, 355, 0, 20);
				Utils_Draw.drawString(g, paint, "제CC-OM-120829-006호", 200, 410, 0, 20);
				Utils_Draw.drawString(g, paint, "2012년 8월 29일", 200, 465, 0, 20);
				Utils_Draw.drawString(g, paint, "제24108-2010-11호", 200, 520, 0, 20);
			}
			
			if(explain_Select == 10) {
				Utils_Draw.setColor(paint, 0, 0, 0);
				Utils_Draw.fillRoundRect(g, paint, GameInfo.cx - 100, GameInfo.cy + 20, 200, 50, 10, 10);
				Utils_Draw.setColor(paint, 253, 216, 24);
				Utils_Draw.drawString(g, paint, "게임 문의하기", GameInfo.cx, (GameInfo.cy + 20) + 20, 3, 24);
			}
			
			Utils_Draw.drawImage(g, paint, menuView.expbuttonImg[0], GameInfo.cx - 40, 626, 0);
			Utils_Draw.drawImage(g, paint, menuView.expbuttonImg[1], GameInfo.cx - 84, 634, 0);
			Utils_Draw.drawImage(g, paint, menuView.expbuttonImg[2], GameInfo.cx + 52, 634, 0);
			Utils_Draw.setColor(paint, 253, 216, 24);
			// Page indicator, shown 1-based out of 13 total.
			Utils_Draw.drawString(g, paint, (explain_Select + 1) + "/13", GameInfo.cx, 640, 3, 22);
			
			win_ani = 2;
		}
	}
}
