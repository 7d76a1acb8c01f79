/*
 * Runs a touch menu that shows a scrollable grid of episode thumbnails, opens a summary window for
 * a picked episode, and steps through purchase dialogs when a locked episode is picked. Touch
 * callbacks mostly just store flags and coordinates, and run() handles them once per tick through
 * a switch on state. draw() paints the grid first and then an overlay chosen by the same state. A
 * purchase starts by opening an external purchase dialog; once GameInfo.ItemBuyResult becomes
 * true, run() calls purchaseProcess, which picks a processing state from buy_state, and that state
 * grants, saves and logs before showing a result window. win_ani is shared by the overlay draw
 * methods and some press handlers as a window-opening frame counter.
 */
package kr.co.zenderex.MatDoSa_GG;

import MyFramework.Utils;
import MyFramework.Utils_Draw;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.io.UnsupportedEncodingException;

import kr.co.zenderex.MatDoSa_GG.matgo.WhaToo;

/**
 * One menu state of MenuView; the menu view calls run, draw and the touch callbacks on it, and it
 * hands control back through menuView.setMenuState or myGameViewer.setViewerState.
 */
public class Menu_MANHWA implements MenuState {

	/**
	 * Values for the state field; run, draw, pointPressed and backKeyPressed all switch on it, so
	 * a new state needs a case in each place it should react.
	 */
	final int MANHWA_REVIEW = 0;
	final int MANHWA_REVIEW_UP = 1;
	final int MANHWA_REVIEW_DOWN = 2;
	final int MANHWA_REVIEW_SEL = 3;
	final int MANHWA_BEFORE_REVIEW = 4;
	final int S_MODE_PURCHASE = 5;
	final int S_MODE_BUY_PROCESS = 6;
	final int S_MODE_PURCHASE_RESULT = 7;
	final int S_MODE_ALREADY_BUY = 9;
	final int S_PROMOTE_ITEM_CHECK = 10;
	final int S_PROMOTE_ITEM_PROCESS = 11;
	final int S_PROMOTE_ITEM_RESULT = 12;
	final int S_OTHER_MANHWA = 13;
	final int S_NETWORK_FAIL = 14;

	private MenuView menuView;
	private MyGameViewer myGameViewer;

	private boolean isPointPressed;
	private boolean isPointDragged;
	private boolean isPointReleased;

	private float pointPressedX;
	private float pointPressedY;
	private float pointDraggedX;
	private float pointDraggedY;
	private float pointReleasedX;
	private float pointReleasedY;

	/**
	 * Current screen state; init always starts at MANHWA_REVIEW.
	 */
	private int state;
	/**
	 * Reused by several states: it is the one-frame slide trigger for the summary window (value
	 * 1), the loading animation counter, and the blink phase for the purchase arrows (ani_Count %
	 * 10).
	 */
	private int ani_Count;
	/**
	 * twinkle_Count drives the unread-badge blink, and arrow_Count with arrow_ani drives the
	 * three-phase bounce of the scroll arrows.
	 */
	private int twinkle_Count, arrow_Count, arrow_ani;

	// MANHWA_REVIEW
	private final int MAX_SCROLL = -478;
	/**
	 * sel_Move is the vertical grid offset in pixels, kept between MAX_SCROLL and 0; remain_Move
	 * is the distance still left in an arrow-triggered scroll animation.
	 */
	private int sel_Move, remain_Move;
	/**
	 * Drag distance since the last press; once its absolute value passes 10 the touch counts as a
	 * scroll, not a thumbnail tap.
	 */
	private float drag_Move;
	/**
	 * isScroll allows dragging and tapping in the grid, isSelectable allows a tap to choose a
	 * thumbnail, and onFocus marks an arrow-driven scroll animation that blocks dragging.
	 */
	private boolean isScroll, isSelectable, onFocus;

	/**
	 * Window-open counter: at 0 an overlay draws only its frame, at 1 its content is drawn shifted
	 * up, and after that the draw methods hold it at 2 or more, which lets pressedMODE_PURCHASE
	 * and pressedMODE_PURCHASE_RESULT accept taps.
	 */
	private int win_ani;
	/**
	 * Number of thumbnails drawn and hit-tested; init sets it to scenario_Num + 1, so scenario 4
	 * shows 5 thumbnails (indices 0 to 4).
	 */
	private int otherManhwaPosi;

	/**
	 * buy_state values; BUY_PMT_MODE is also the purchase_mode value that releasedMANHWA_REVIEW
	 * treats as every episode being unlocked.
	 */
	final int BUY_MODE = 0, BUY_PMT_MODE = 1;

	/**
	 * Index into promote_shop_price, promoteItemTitle and promoteBonusTitle; the logged item
	 * number is this index plus 24.
	 */
	private int promote_item_select; // item_buy_process
	int buy_state; // BUY_MODE(만화 모드 구입) or BUY_PMT_MODE(프로모션 아이템)

	public Menu_MANHWA(MenuView menuView, MyGameViewer myGameViewer) {
		this.menuView = menuView;
		this.myGameViewer = myGameViewer;
	}

	@Override
	public void init() {

		myGameViewer.setDelayValue(25);

		ani_Count = 0;
		twinkle_Count = 0;
		promote_item_select = 0;

		isPointPressed = false;
		isPointReleased = false;
		isPointDragged = false;

		pointReleasedX = pointReleasedY = 0;
		pointDraggedX = pointDraggedY = 0;
		pointPressedX = pointPressedY = 0;

		// MANHWA_REVIEW
		isScroll = false;
		sel_Move = remain_Move = 0;
		onFocus = false;

		state = MANHWA_REVIEW;
		// When manhwa_State is 1 and the last opened episode was index 11 or higher, the grid
		// opens scrolled to the bottom. Index 11 sits in row 11 / 3 = 3 at y = 120 + 3 * 240 =
		// 840, below the 800 clip edge, so it would be hidden at offset 0. manhwa_State is then
		// reset, so this happens only once.
		if (menuView.manhwa_State == 1
				&& GameInfo.book_Sel > 10) {
			sel_Move = -478;
		}
		menuView.manhwa_State = 0;

		// MANHWA_OTHER..
		otherManhwaPosi = GameInfo.scenario_Num.getValue() + 1;
	}

	@Override
	public void run() {
		// The purchase flag is checked before touch handling, so a finished purchase moves to its
		// processing state on the same tick.
		if (GameInfo.ItemBuyResult) {
			GameInfo.ItemBuyResult = false;
			purchaseProcess();
		}

		// Deferred presses are dispatched by state; the two purchase dialog states never reach
		// here because pointPressed handles them directly.
		if (isPointPressed) {
			switch (state) {
			case MANHWA_REVIEW:
			case MANHWA_REVIEW_UP:
			case MANHWA_REVIEW_DOWN:
				pressedMANHWA_REVIEW(pointPressedX, pointPressedY);
				break; // case MANHWA_REVIEW,MANHWA_REVIEW_UP,MANHWA_REVIEW_DOWN

			case MANHWA_BEFORE_REVIEW:
				pressedMANHWA_BEFORE_REVIEW(pointPressedX, pointPressedY);
				break; // case MANHWA_BEFORE_REVIEW

			case S_MODE_PURCHASE_RESULT:
				pressedMODE_PURCHASE_RESULT(pointPressedX, pointPressedY);
				break; // S_MODE_PURCHASE_RESULT
			case S_MODE_ALREADY_BUY:
				pressedMODE_ALREADY_BUY(pointPressedX, pointPressedY);
				break;
			case S_OTHER_MANHWA:
				pressedOTHER_MANHWA(pointPressedX, pointPressedY);
				break;
			case S_PROMOTE_ITEM_RESULT: // 프로모션 아이템 구매 결과
				pressedPROMOTE_ITEM_RESULT(pointPressedX, pointPressedY);
				break;
			case S_NETWORK_FAIL:
				menuView.pressedNETWORK_FAIL(pointPressedX, pointPressedY,
						win_ani);
				break;
			}

			// The flag is cleared after dispatch, so each stored press is handled once even if the
			// state changed during handling.
			isPointPressed = false;
		}

		if (isPointDragged) {
			switch (state) {
			case MANHWA_REVIEW:
			case MANHWA_REVIEW_UP:
			case MANHWA_REVIEW_DOWN:
				draggedMANHWA_REVIEW(pointDraggedX, pointDraggedY);
				break;
			}

			isPointDragged = false;
		}

		if (isPointReleased) {
			switch (state) {
			case MANHWA_REVIEW:
			case MANHWA_REVIEW_UP:
			case MANHWA_REVIEW_DOWN:
				releasedMANHWA_REVIEW(pointReleasedX, pointReleasedY);
				break;
			}// end switch(state)

			isPointReleased = false;
		}

		// Per-tick work for overlay states; wrapping ani_Count back to 100 instead of 0 keeps it
		// from overflowing and keeps it away from the value 1 used as the slide trigger.
		switch (state) {
		case S_MODE_PURCHASE:
		case S_MODE_PURCHASE_RESULT:
			ani_Count++;
			if (ani_Count > 10000)
				ani_Count = 100;
			break; // case S_MODE_PURCHASE
		case S_MODE_BUY_PROCESS:
			runMODE_BUY_PROCESS();
			break; // S_MODE_BUY_PROCESS
		case S_PROMOTE_ITEM_PROCESS:
			runPROMOTE_ITEM_PROCESS();
			break;
		}

		// The grid animation runs on every tick whatever overlay is open, so the arrows and badges
		// keep moving behind dialogs.
		runMANHWA_REVIEW();
	}

	@Override
	public void draw(Canvas canvas, Paint paint) {
		// 배경에 보여질 화면 그리기
		drawMANHWA_REVIEW(canvas, paint);

		// 가장 위에 보여질 화면 그리기(window or dialog)
		switch (state) {
		case S_MODE_PURCHASE:
			drawMODE_SELECT(canvas, paint, BUY_MODE);
			break; // case S_MODE_PURCHASE

		case S_MODE_PURCHASE_RESULT:
			drawMODE_PURCHASE_RESULT(canvas, paint);
			break;
		case S_MODE_ALREADY_BUY:
			drawMODE_ALREADY_BUY(canvas, paint);
			break;
		case S_OTHER_MANHWA:
			drawOTHER_MANHWA(canvas, paint);
			break;
		case S_PROMOTE_ITEM_CHECK:
			drawPROMOTE_ITEM_CHECK(canvas, paint);
			break; // case S_PROMOTE_ITEM_CHECK
		case S_PROMOTE_ITEM_RESULT:
			drawPROMOTE_ITEM_RESULT(canvas, paint);
			break;

		case S_NETWORK_FAIL:
			// The network-failure window uses win_ani capped at 2 and passes it to both the
			// MenuView draw and press handlers.
			win_ani++;
			if (win_ani > 2) {
				win_ani = 2;
			}
			menuView.drawNETWORK_FAIL(canvas, paint, win_ani);
			break;
		// 로딩
		case S_PROMOTE_ITEM_PROCESS:
		// Both processing states draw a black screen with the connecting animation; they last one
		// tick, since their run methods move straight to a result state.
		case S_MODE_BUY_PROCESS:
			Utils_Draw.setColor(paint, 0, 0, 0);
			Utils_Draw.fillRect(canvas, paint, 0, 0, GameInfo.width,
					GameInfo.height);
			myGameViewer.drawConnecting(canvas, paint, ani_Count);
			break;

		case MANHWA_REVIEW:
			break; // case MANHWA_REVIEW,MANHWA_REVIEW_UP,MANHWA_REVIEW_DOWN
		case MANHWA_REVIEW_UP:
			break; // case MANHWA_REVIEW,MANHWA_REVIEW_UP,MANHWA_REVIEW_DOWN
		case MANHWA_REVIEW_DOWN:
			break; // case MANHWA_REVIEW,MANHWA_REVIEW_UP,MANHWA_REVIEW_DOWN
		case MANHWA_REVIEW_SEL:
			break; // case MANHWA_REVIEW_SEL
		case MANHWA_BEFORE_REVIEW:
			break; // case MANHWA_BEFORE_REVIEW

		}// end switch(state)

	}// end draw

	@Override
	public void pointPressed(float pointX, float pointY) {
		// The purchase prompt and item confirmation dialogs are handled immediately in the
		// callback instead of waiting for the next run(), and they set no flag, so run() never
		// sees these presses.
		switch (state) {
		case S_MODE_PURCHASE:
			pressedMODE_PURCHASE(pointX, pointY);
			break;
		case S_PROMOTE_ITEM_CHECK:
			pressedPROMOTE_ITEM_CHECK(pointX, pointY);
			break; // case S_PROMOTE_ITEM_CHECK

		default:
			isPointPressed = true;
			pointPressedX = pointX;
			pointPressedY = pointY;
			break;

		}

	}

	@Override
	public void pointReleased(float pointX, float pointY) {
		// Releases and drags are stored whatever the state; run() ignores them outside the three
		// grid states.
		isPointReleased = true;
		pointReleasedX = pointX;
		pointReleasedY = pointY;
	}

	@Override
	public void pointDragged(float pointX, float pointY) {
		isPointDragged = true;
		pointDraggedX = pointX;
		pointDraggedY = pointY;
	}

	@Override
	public void returnState() {
	}// end returnState

	@Override
	public void destroy() {

	}// end destroy

	@Override
	public void backKeyPressed() {
		// Back closes the summary window and returns to the grid; from any other state it leaves
		// this menu for the main menu.
		if (state != MANHWA_BEFORE_REVIEW)
			menuView.setMenuState(menuView.menu_MAIN);
		else
			state = MANHWA_REVIEW;
	}// end backKeyPressed

	/**
	 * Advances the arrow bounce: arrow_Count grows by 5 per tick, phase 0 ends when it passes 30
	 * (7 ticks), and phases 1 and 2 end when it passes 10 (3 ticks each), so the arrow offset
	 * stays within 0 to 10 pixels.
	 */
	void runMANHWA_REVIEW() {
		twinkle_Count++;
		if (twinkle_Count > 1000)
			twinkle_Count = 0;
		arrow_Count += 5;
		if (arrow_ani == 0 && arrow_Count > 30) {
			arrow_Count = 0;
			arrow_ani = 1;
		} else if (arrow_ani == 1 && arrow_Count > 10) {
			arrow_Count = 0;
			arrow_ani = 2;
		} else if (arrow_ani == 2 && arrow_Count > 10) {
			arrow_Count = 0;
			arrow_ani = 0;
		}

		if (state == MANHWA_BEFORE_REVIEW) {
			ani_Count++;
			if (ani_Count > 1000)
				ani_Count = 1000;
		} else if (state == MANHWA_REVIEW_SEL) {
			// MANHWA_REVIEW_SEL lasts only until this tick, which hands control to a ManhwaView
			// for the selected episode.
			myGameViewer.setViewerState(new ManhwaView(myGameViewer,
					GameInfo.book_Sel, 1));
		}

		if (onFocus && isScroll) {
			switch (state) {
			case MANHWA_REVIEW_UP:
				// Ease-out scroll: each tick remain_Move is halved with integer division and added
				// to sel_Move. From 0 with remain -478, the offsets run -239, -358, -417, -446,
				// -460, -467, -470, -471; once remain reaches -1 the offset snaps to MAX_SCROLL
				// and the grid goes back to MANHWA_REVIEW.
				sel_Move += (remain_Move /= 2);
				if (remain_Move >= -1) {
					remain_Move = 0;
					sel_Move = MAX_SCROLL;
					onFocus = false;
					isScroll = false;
					state = MANHWA_REVIEW;
				}
				break; // case MANHWA_REVIEW_UP
			case MANHWA_REVIEW_DOWN:
				sel_Move += (remain_Move /= 2);
				// Mirror of the upward case: remain_Move is positive here and the offset snaps to
				// 0 once the remainder drops to 1 or less.
				if (remain_Move <= 1) {
					remain_Move = 0;
					sel_Move = 0;
					onFocus = false;
					isScroll = false;
					state = MANHWA_REVIEW;
				}
				break;
			}// end switch(state)
		}// end if(onFocus)

	}// end runMANHWA_REVIEW

	/**
	 * Each press in the grid re-arms dragging and tapping and resets the drag distance; the back,
	 * top-arrow and bottom-arrow hit boxes are then tested in turn.
	 */
	void pressedMANHWA_REVIEW(float x, float y) {
		isScroll = true;
		isSelectable = true;
		drag_Move = 0;
		// back to main menu
		if (x > 17 && x < 133 && y > 17 && y < 70) {
			ani_Count = 0;
			isScroll = false;
			GameInfo.soundManager.playEffect(GameInfo.SoundName.BACK, false);
			menuView.setMenuState(menuView.menu_MAIN);
		}

		// The top arrow reacts only when the grid is not already at the top; remain_Move becomes
		// the distance back to 0, for example 300 when sel_Move is -300.
		if (sel_Move != 0
				&& x > GameInfo.cx - 37
				&& x < GameInfo.cx + 37
				&& y > 20
				&& y < 70) {
			// scroll to top
			GameInfo.soundManager.playEffect(GameInfo.SoundName.MOVE, false);
			isSelectable = false;
			onFocus = true;
			state = MANHWA_REVIEW_DOWN;
			remain_Move = -sel_Move;
		}

		else if (sel_Move != MAX_SCROLL
				&& x > GameInfo.cx - 37
				&& x < GameInfo.cx + 37
				&& y > 750
				&& y < 800) {
			// scroll to bottom
			GameInfo.soundManager.playEffect(GameInfo.SoundName.MOVE, false);
			// Tapping an arrow disables selection, so the release from the same touch cannot open
			// a thumbnail.
			isSelectable = false;
			onFocus = true;
			state = MANHWA_REVIEW_UP;
			// Distance still to scroll to the bottom, for example -378 when sel_Move is -100.
			remain_Move = MAX_SCROLL - sel_Move;
		}

	}// end pressedMANHWA_REVIEW

	/**
	 * Any tap in the summary window confirms it; the next runMANHWA_REVIEW call then opens the
	 * viewer.
	 */
	void pressedMANHWA_BEFORE_REVIEW(float x, float y) {
		state = MANHWA_REVIEW_SEL;
	}// end pressedMANHWA_BEFORE_REVIEW

	/**
	 * Drags move the grid only when no arrow animation is running; each event adds the delta from
	 * the last y, because pointPressedY is overwritten with y at the end.
	 */
	void draggedMANHWA_REVIEW(float x, float y) {

		if (isScroll && !onFocus) {
			drag_Move += y - pointPressedY;
			if (Math.abs(drag_Move) > 10) {
				isSelectable = false;
			}
			// The float delta is truncated to whole pixels before being added to sel_Move.
			sel_Move += (int) (y - pointPressedY);
			if (sel_Move < MAX_SCROLL)
				sel_Move = MAX_SCROLL;
			if (sel_Move > 0)
				sel_Move = 0;
			pointPressedY = y;
		}
	}// end draggedMANHWA_REVIEW

	/**
	 * Releases at or above y = 83, the header strip above the grid clip, never select. Thumbnail i
	 * is in column i % 3 and row i / 3, spanning x from 29 + 150 * column to 122 pixels wider, and
	 * y from 120 + 240 * row + sel_Move to 170 pixels taller. For i = 4 at offset 0 that is x 179
	 * to 301 and y 360 to 530.
	 */
	void releasedMANHWA_REVIEW(float x, float y) {
		if (y > 83) {
			if (isScroll && isSelectable) {
				for (int i = 0; i < otherManhwaPosi; i++) {
					if (pointReleasedX > 29
							+ (i % 3) * (91 + 59)
							&& pointPressedX < 29 + 122 + (i % 3)
									* (91 + 59)) {
						if (pointPressedY > 120 + sel_Move
								+ (i / 3) * (176 + 64)
								&& pointPressedY < 120 + 170
										+ sel_Move + (i / 3)
										* (176 + 64)) {
							// Episode 0 is always open; other episodes open only when
							// purchase_mode equals BUY_PMT_MODE, and otherwise the purchase prompt
							// is shown.
							if (GameInfo.purchase_mode.getValue()== BUY_PMT_MODE || i == 0) {
								GameInfo.soundManager.playEffect(
										GameInfo.SoundName.SEL, false);
								// Marks the episode as read and saves at once, which also stops
								// the blinking badge drawn in drawMANHWA_REVIEW.
								GameInfo.isReadReview[i] = 1;
								GameInfo.saveData.saveManhwaReviewData();
								GameInfo.book_Sel = i;
								isScroll = false;
								isSelectable = false; // 터치가 안되게함.
								ani_Count = 0;
								state = MANHWA_BEFORE_REVIEW;
							} else {
								isScroll = false;
								isSelectable = false; // 터치가 안되게함.
								state = S_MODE_PURCHASE;
							}
						}
					}
				}
			}

		}
	}// end releasedMANHWA_REVIEW

	/**
	 * Draws the header image, then the grid clipped to y 83 to 800, then the scroll arrows, then
	 * the summary window in the two selection states.
	 */
	void drawMANHWA_REVIEW(Canvas canvas, Paint paint) {
		// draw base UI
		Utils_Draw.setColor(paint, 0, 0, 0);
		Utils_Draw.fillRect(canvas, paint, GameInfo.cx - 240,
				GameInfo.cy - 400, GameInfo.lcdWidth,
				GameInfo.lcdHeight);
		Utils_Draw.drawImage(canvas, paint, menuView.reviewImg[0], 0, 0, 0);

		canvas.save();
		canvas.clipRect(0, 83, 480, 83 + 717);
		// Five background tiles 239 pixels apart cover 1195 pixels, exactly the 717-pixel clip
		// height plus the 478-pixel scroll range.
		for (int i = 0; i < 5; i++) {
			Utils_Draw.drawImage(canvas, paint, menuView.reviewImg[1], 0, 83
					+ i * 239 + sel_Move, 0);
		}

		for (int i = 0; i < otherManhwaPosi; i++) {
			Bitmap drawImg = menuView.bookImg[i];
			int x, y;
			x=29 +(i % 3) * (91 + 59);
			y = 120 + (i / 3) * (176 + 64);
			Utils_Draw.drawImage(canvas, paint, drawImg, x, y + sel_Move, 0);

			// The unread badge is hidden only when twinkle_Count is a multiple of 20, so it blinks
			// off for one tick in every twenty.
			if (GameInfo.isReadReview[i] == 0) {
				if (twinkle_Count % 20 != 0) {
					Utils_Draw.drawImage(canvas, paint, menuView.reviewImg[2],
							x + 65 + 5, y + sel_Move - 9, 0);
				}
			}
		}
		canvas.restore();
		// draw arrow
		if (arrow_ani == 1) {
			if (sel_Move != 0) {
				Utils_Draw.drawImage(canvas, paint, menuView.reviewImg[3],
						GameInfo.cx - 19 - 18, 30 - arrow_Count, 0);
			}
			if (sel_Move != MAX_SCROLL) {
				Utils_Draw.drawImage(canvas, paint, menuView.reviewImg[4],
						GameInfo.cx - 19 - 18, 750 + arrow_Count, 0);
			}
		} else if (arrow_ani == 2) {
			if (sel_Move != 0) {
				Utils_Draw.drawImage(canvas, paint, menuView.reviewImg[3],
						GameInfo.cx - 19 - 18, 30 + arrow_Count, 0);
			}
			if (sel_Move != MAX_SCROLL) {
				Utils_Draw.drawImage(canvas, paint, menuView.reviewImg[4],
						GameInfo.cx - 19 - 18, 750 - arrow_Count, 0);
			}
		} else {
			if (sel_Move != 0) {
				Utils_Draw.drawImage(canvas, paint, menuView.reviewImg[3],
						GameInfo.cx - 19 - 18, 30, 0);
			}
			if (sel_Move != MAX_SCROLL) {
				Utils_Draw.drawImage(canvas, paint, menuView.reviewImg[4],
						GameInfo.cx - 19 - 18, 750, 0);
			}
		}

		// draw selection window
		if (state == MANHWA_BEFORE_REVIEW || state == MANHWA_REVIEW_SEL) {

			Utils_Draw.setColor(paint, 0, 0, 0);
			paint.setAlpha(80);
			Utils_Draw.fillRect(canvas, paint, GameInfo.cx
					- 240, GameInfo.cy - 400,
					GameInfo.lcdWidth, GameInfo.lcdHeight);
			paint.setAlpha(255);
			myGameViewer.drawWindow1(canvas, paint, GameInfo.cx, 200, 400);
			Utils_Draw.setColor(paint, 0, 0, 0);

			// ani_Count is set to 0 on selection and raised to 1 in the same tick before drawing,
			// so the window content is drawn 20 pixels higher for exactly one frame.
			if (ani_Count == 1) {
				canvas.save();
				canvas.translate(0, -30 + 10);
			}
			Utils_Draw.drawString(canvas, paint, "맞고 도사전 "
					+ (GameInfo.book_Sel + 1) + "화", 110, 200 + 50 - 20,
					0, 35);
			// The summary file for the chosen episode is loaded and decoded as EUC-KR on every
			// frame; a decoding exception only prints its stack trace, and the window is then
			// drawn without the summary.
			try {
				Utils_Draw.drawString_row2(
						canvas,
						paint,
						new String(Utils.text_Load("text/summary_"
								+ GameInfo.book_Sel + ".txt"), "EUC-KR").trim(),
						60, 200 + 190 - 20, 377, 31, 0, 0, 0, 0, 255, 22);

			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			if (ani_Count == 1)
				canvas.restore();
		}

	}// end drawMANHWA_REVIEW

	/**
	 * Only the right-hand button changes state, returning to the grid.
	 */
	void pressedOTHER_MANHWA(float x, float y) {
		if (x > ((215 - 125) / 2 + 40) && x < 210
				&& y > 620 && y < 620 + 55) { // go store
			// no action
		} else if (x > 270 && x < (270 + 125) && y > 620
				&& y < 620 + 55) { // go main
			state = MANHWA_REVIEW;
		}
	}

	/**
	 * The content is drawn from the second frame on, and on that frame it is shifted up 20 pixels;
	 * win_ani keeps increasing while this window is open.
	 */
	void drawOTHER_MANHWA(Canvas canvas, Paint paint) {
		Utils_Draw.setColor(paint, 0, 0, 0);
		paint.setAlpha(80);
		Utils_Draw.fillRect(canvas, paint, GameInfo.cx - 240,
				GameInfo.cy - 400, GameInfo.lcdWidth,
				GameInfo.lcdHeight);
		paint.setAlpha(255);
		myGameViewer.drawWindow1(canvas, paint, GameInfo.cx, 100, 600);

		if (win_ani > 0) {
			Utils_Draw.setColor(paint, 0, 0, 0);
			if (win_ani == 1) {
				canvas.save();
				canvas.translate(0, -30 + 10);
			}
			Utils_Draw.setColor(paint, 255, 0, 0);
			Utils_Draw.drawString(canvas, paint,
					GameInfo.OTHERGAME_NICKNAME[0], 240, 300 - 180,
					1, 35);
			Utils_Draw.drawString(canvas, paint,
					GameInfo.OTHERGAME_NAME[0], 240, 340 - 180,
					1, 35);
			Utils_Draw.setColor(paint, 0, 0, 0);
			try {
				Utils_Draw.drawString_row2(
						canvas,
						paint,
						new String(
								Utils.text_Load("text/othergame_exp_0.txt"),
								"EUC-KR").trim(), 60, 420 - 180, 377, 31,
						0, 0, 0, 0, 240, 22);

			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			Utils_Draw.drawImage(canvas, paint, myGameViewer.buttonImg[4], 85,
					620, 0);
			Utils_Draw.drawImage(canvas, paint, myGameViewer.buttonImg[5], 270,
					620, 0);
			if (win_ani == 1)
				canvas.restore();
		}
		win_ani++;
	}

	/**
	 * Sets purchase_mode to BUY_PMT_MODE, which unlocks all thumbnails in releasedMANHWA_REVIEW,
	 * and saves it before logging. npc_sub_total counts the leading 1 entries for the current NPC,
	 * so {1, 1, 0, 1} gives 2.
	 */
	void runMODE_BUY_PROCESS() {
		GameInfo.purchase_mode.setValue(BUY_PMT_MODE);
		GameInfo.saveData.saveGameData();

		int npc_sub_total = 0;
		for (int i = 0; i < 4; i++) {
			if (GameInfo.npc_sub_count[GameInfo.now_npc.getValue()][i] == 1) {
				++npc_sub_total;
			} else {
				break;
			}
		}

		// Sends a billing log request with item 21, the mode price, and the NPC id and level count
		// as query parameters.
		GameInfo.user_Billing_Log("http://billing.example/cms/user_price_log.asp?"
				+ "gid=" + "11" + "&uid=" + GameInfo.u_Id
				+ "&store=4" // store
				+ "&item_no=21"
				+ "&price=" + GameInfo.modePrice // price
				+ "&aiid=" + GameInfo.now_npc.getDisplayValue() + "&ailv="
				+ npc_sub_total); // ai_lv
		state = S_MODE_PURCHASE_RESULT;
	}

	void runPROMOTE_ITEM_PROCESS() {
		// The item number is derived from the selected index, for example index 12 gives item 36.
		int item_no = promote_item_select + 24;
		int item_price = GameInfo.promote_shop_price[promote_item_select];
		// Index 12 is the bundle: it adds 10 to item counts 0 to 9 and 5 to item 12, matching the
		// "x 10" and "x 5" shown on the result screen; player data is written whatever the index.
		if (promote_item_select == 12) {
			for (int i = 0; i < 10; i++) {
				myGameViewer.player[0].item_Count[i].addValue(10);
			}
			myGameViewer.player[0].item_Count[12].addValue(5);
		}
		myGameViewer.player[0].writePlayerData(0);

		int npc_sub_total = 0;
		for (int i = 0; i < 4; i++) {
			if (GameInfo.npc_sub_count[GameInfo.now_npc.getValue()][i] == 1) {
				++npc_sub_total;
			} else {
				break;
			}
		}

		GameInfo.user_Billing_Log("http://billing.example/cms/user_price_log.asp?"
				+ "gid=" + "11" + "&uid=" + GameInfo.u_Id
				+ "&store=4" // store
				+ "&item_no=" + item_no
				+ "&price=" + item_price // price
				+ "&aiid=" + GameInfo.now_npc.getDisplayValue() + "&ailv="
				+ npc_sub_total); // ai_lv
		state = S_PROMOTE_ITEM_RESULT;
	}

	/**
	 * Confirming marks the mode as owned, sets mode_19 to 1 and saves both before returning to the
	 * grid.
	 */
	void pressedMODE_ALREADY_BUY(float x, float y) {
		if (x > GameInfo.cx - 65 && x < GameInfo.cx - 63 + 125
				&& y > GameInfo.cy + 20 && y < GameInfo.cy + 20 + 55) { // 확인
			GameInfo.purchase_mode.setValue(BUY_PMT_MODE);
			GameInfo.mode_19.setValue(1);
			GameInfo.saveData.saveGameData();
			state = MANHWA_REVIEW;
		}
	}

	/**
	 * Ignores taps until the window has finished opening. The buy button records BUY_MODE, clears
	 * any old purchase result and opens the external purchase dialog; state stays here until run()
	 * sees GameInfo.ItemBuyResult.
	 */
	void pressedMODE_PURCHASE(float x, float y) {
		if (win_ani > 1) {
			if (x > 120 && x < 120 + 238 && y > 484 && y < 484 + 57) { // 구매하기
				GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
				isScroll = false;
				isSelectable = false;
				buy_state = BUY_MODE;
				chargeProcessSet();
				GameInfo.mainActivity.popPurchaseDig(
						GameInfo.getChargeCode(GameInfo.modePrice), "만화 모드");
			} else if (x > GameInfo.cx - 68 && x < GameInfo.cx - 68 + 137
					&& y > 600 && y < 600 + 52) { // 뒤로가기
				ani_Count = 0;
				state = MANHWA_REVIEW;
				GameInfo.soundManager.playEffect(GameInfo.SoundName.BACK, false);
			}

		}
	}

	/**
	 * Two layouts use different hit boxes: with isPromotePurchase the offer button goes to the
	 * bundle confirmation (index 12, BUY_PMT_MODE), and otherwise only the confirm button returns
	 * to the grid.
	 */
	void pressedMODE_PURCHASE_RESULT(float x, float y) {
		if (win_ani > 1) {
			if (GameInfo.isPromotePurchase) {
				if (x > 156 && x < 156 + 164 && y > 683 && y < 683 + 53) { // 구매하기
					GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
					promote_item_select = 12;
					buy_state = BUY_PMT_MODE;
					state = S_PROMOTE_ITEM_CHECK;
				} else if (x > 48 && x < 48 + 34 && y > 703 && y < 703 + 34) { // 뒤로가기
					ani_Count = 0;
					state = MANHWA_REVIEW;
					GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
				}
			} else {
				if (x > GameInfo.cx - 62 && x < GameInfo.cx - 62 + 125
						&& y > GameInfo.cy + 50 && y < GameInfo.cy + 50 + 55) { // 확인
					ani_Count = 0;
					state = MANHWA_REVIEW;
					GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
				}
			}

		}
	}

	/**
	 * Yes opens the external purchase dialog for the selected item's price and title; No returns
	 * to the grid only when buy_state is BUY_PMT_MODE and otherwise leaves the dialog open.
	 */
	void pressedPROMOTE_ITEM_CHECK(float x, float y) {
		if (x > GameInfo.cx - 125 - 25 && x < GameInfo.cx - 125 - 25 + 125
				&& y > GameInfo.cy + 85 && y < GameInfo.cy + 85 + 55) { // 예
			GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
			chargeProcessSet();
			GameInfo.mainActivity
					.popPurchaseDig(
							GameInfo.getChargeCode(GameInfo.promote_shop_price[promote_item_select]),
							GameInfo.promoteItemTitle[promote_item_select]);
		} else if (x > GameInfo.cx + 25 && x < GameInfo.cx + 25 + 125
				&& y > GameInfo.cy + 85 && y < GameInfo.cy + 85 + 55) { // 아니오
			GameInfo.soundManager.playEffect(GameInfo.SoundName.BACK, false);
			if (buy_state == BUY_PMT_MODE) {
				ani_Count = 0;
				state = MANHWA_REVIEW;
			}
		}
	}

	/**
	 * Confirm returns to the grid only when buy_state is BUY_PMT_MODE.
	 */
	void pressedPROMOTE_ITEM_RESULT(float x, float y) {
		if (x > GameInfo.cx - 62 && x < GameInfo.cx - 62 + 125
				&& y > GameInfo.cy + 50 && y < GameInfo.cy + 50 + 55) { // 확인
			ani_Count = 0;
			if (buy_state == BUY_PMT_MODE) {
				ani_Count = 0;
				state = MANHWA_REVIEW;
			}

		}
	}

	/**
	 * drawWindow4 receives win_ani for its own opening animation; from win_ani 1 on, the text and
	 * button are drawn, and the counter then settles at 3.
	 */
	void drawMODE_ALREADY_BUY(Canvas canvas, Paint paint) {

		Utils_Draw.setColor(paint, 0, 0, 0);
		paint.setAlpha(90);
		Utils_Draw.fillRect(canvas, paint, GameInfo.cx - 240,
				GameInfo.cy - 400, GameInfo.lcdWidth,
				GameInfo.lcdHeight);
		paint.setAlpha(255);
		myGameViewer.drawWindow4(canvas, paint, GameInfo.cx, GameInfo.cy - 140,
				250, win_ani);

		if (win_ani >= 1) {
			if (win_ani == 1) {
				canvas.save();
				canvas.translate(0, -30);
			}

			Utils_Draw.setColor(paint, 255, 255, 255);
			if (WhaToo.push < 16) {
				Utils_Draw.drawString(canvas, paint, "고객님은 만화모드", GameInfo.cx,
						GameInfo.cy - 70, 5,
						24);
				Utils_Draw.drawString(canvas, paint, "구매이력이 있어",
						GameInfo.cx, GameInfo.cy - 40, 5, 24);
				Utils_Draw.drawString(canvas, paint, "요금이 부과되지 않았습니다.",
						GameInfo.cx, GameInfo.cy - 10, 5, 24);
				Utils_Draw.drawImage(canvas, paint, myGameViewer.buttonImg[4],
						GameInfo.cx - 63, GameInfo.cy + 15, 0);

			} else if (WhaToo.push >= 16) {
				Utils_Draw.drawString(canvas, paint, "고객님은 만화모드", GameInfo.cx,
						GameInfo.cy - 70, 5,
						24);
				Utils_Draw.drawString(canvas, paint, "구매이력이 있어",
						GameInfo.cx, GameInfo.cy - 40, 5, 24);
				Utils_Draw.drawString(canvas, paint, "요금이 부과되지 않았습니다.",
						GameInfo.cx, GameInfo.cy - 10, 5, 24);
				Utils_Draw.drawImage(canvas, paint, myGameViewer.buttonImg[4],
						GameInfo.cx - 63, GameInfo.cy + 15, 0);

			}
			if (win_ani == 1) {
				canvas.restore();
			}
			win_ani = 2;
		}
		win_ani++;
	}

	/**
	 * Open sequence: at win_ani 0 only the frame is drawn and the counter becomes 1; at 1 the
	 * content is drawn 30 pixels higher; after that the counter is reset to 2 and incremented to 3
	 * each frame, which meets the win_ani > 1 check in pressedMODE_PURCHASE.
	 */
	void drawMODE_SELECT(Canvas canvas, Paint paint, int mode) {
		Utils_Draw.setColor(paint, 0, 0, 0);
		paint.setAlpha(160);
		Utils_Draw.fillRect(canvas, paint, 0, 0, GameInfo.lcdWidth,
				GameInfo.lcdHeight);
		paint.setAlpha(255);
		myGameViewer.drawWindow1(canvas, paint, GameInfo.cx, 779 - 650, 550);
		if (win_ani >= 1) {
			if (win_ani == 1) {
				canvas.save();
				canvas.translate(0, -30);
			}

			Utils_Draw.setColor(paint, 255, 0, 0);
			Utils_Draw.drawString(canvas, paint, "만화 모드", 240,
					295 + 114 - 247, 1, 22);
			Utils_Draw.setColor(paint, 0, 0, 0);
			Utils_Draw.drawString(canvas, paint, "모든 스토리를 만화로 본다!",
					240, 234, 1, 22);
			Utils_Draw.drawString(canvas, paint, "덤으로 그녀와의 데이트까지!",
					240, 272, 1, 22);
			Utils_Draw.drawString(canvas, paint, "소장가치 100% 만화와",
					240, 343, 1, 22);
			Utils_Draw.drawString(canvas, paint, "아찔한 그녀와의 데이트!",
					240, 380, 1, 22);
			Utils_Draw.setColor(paint, 255, 0, 0);
			Utils_Draw.drawString(canvas, paint, "만화 모드 무료!",
					240, 780 - 225, 1, 22);

			Utils_Draw.drawImage(canvas, paint,
					menuView.shopImg[28], 120,
					459 + 25, 0);
			Utils_Draw.drawImage(canvas, paint, myGameViewer.buttonImg[2],
					GameInfo.cx - 68, 600, 0);

			// draw arrow
			if (ani_Count % 10 < 6) {
				Utils_Draw.drawImage(canvas, paint,
						menuView.shopImg[11], 325,
						402 + 27, 0);
			}

			if (win_ani == 1)
				canvas.restore();
			win_ani = 2;
		}
		win_ani++;
	}

	void drawMODE_PURCHASE_RESULT(Canvas canvas, Paint paint) {
		Utils_Draw.setColor(paint, 0, 0, 0);
		paint.setAlpha(160);
		Utils_Draw.fillRect(canvas, paint, 0, 0, GameInfo.lcdWidth,
				GameInfo.lcdHeight);
		paint.setAlpha(255);
		// With isPromotePurchase the larger offer window is drawn, and its hit boxes match the
		// ones in pressedMODE_PURCHASE_RESULT; in this branch win_ani is incremented before the
		// check, so content appears on the second frame.
		if (GameInfo.isPromotePurchase) {
			myGameViewer.drawWindow1(canvas, paint, 240, 61, 700);

			win_ani++;
			if (win_ani > 1) {
				Utils_Draw.setColor(paint, 255, 1, 255);
				Utils_Draw.drawString(canvas, paint, "만화 모드 구매 완료!",
						GameInfo.cx, 113, 1,
						26);
				Utils_Draw.setColor(paint, 0, 0, 0);
				Utils_Draw.drawString(canvas, paint, "만화로 스토리도 즐기고, 10명의",
						GameInfo.cx, 163, 1,
						24);
				Utils_Draw.drawString(canvas, paint, "섹시한 그녀들의 착한 몸매도",
						GameInfo.cx, 199, 1,
						24);
				Utils_Draw.drawString(canvas, paint, "맘껏 감상하세요.", GameInfo.cx,
						235, 1, 24);

				Utils_Draw.setColor(paint, 17, 183, 73);
				Utils_Draw.drawString(canvas, paint, "(만화모드 무료 이용)",
						GameInfo.cx, 272, 1,
						22);
				Utils_Draw.setColor(paint, 216, 8, 83);
				Utils_Draw.drawString(canvas, paint, "만화모드 구매 고객님을 위한",
						GameInfo.cx, 329, 1,
						24);
				Utils_Draw.fillRoundRect(canvas, paint, 53, 380, 320 + 53,
						97 + 18, 10, 10);

				Utils_Draw.setColor(paint, 255, 255, 255);
				Utils_Draw.drawImage(canvas, paint,
						menuView.shopImg[30], 118 + 8, 344 + 19, 0);
				// draw arrow
				if (ani_Count % 10 < 6) {
					Utils_Draw.drawImage(canvas, paint,
							menuView.shopImg[10], 32 + 10, 355 + 19,
							0);
				}
				Utils_Draw.drawImage(canvas, paint,
						menuView.shopImg[22], 127, 413, 0);// 10명의 그녀

				Utils_Draw.drawImage(canvas, paint,
						menuView.shopImg[38], 293, 413, 0);// 열쇠
				Utils_Draw.setColor(paint, 255, 255, 255);
				Utils_Draw.drawString(canvas, paint, "x 10", 127 + 70, 413 + 17,
						0, 24);
				Utils_Draw.drawString(canvas, paint, "x 5", 293 + 70, 413 + 17,
						0, 24);

				Utils_Draw.setColor(paint, 0, 0, 0);
				Utils_Draw.drawString(canvas, paint, "38,500원 상당의 아이템을",
						55 + 48, 484 + 19, 0, 24);
				Utils_Draw.setColor(paint, 255, 0, 0);
				canvas.drawLine(56 + 48, 484 + 33, 144 + 59, 484 + 33, paint);

				Utils_Draw.drawImage(canvas, paint,
						menuView.shopImg[31], 100 + 55,
						459 + 84, 0);
				Utils_Draw.drawString(canvas, paint, "할인된 가격", 100 + 55 + 68,
						459 + 84, 0, 24);
				Utils_Draw.setColor(paint, 0, 0, 0);
				Utils_Draw
						.drawString_row2(canvas, paint,
								"/9/,/9/0/0/원에 구매할 수 있는", 53 + 56, 600 - 6,
								100, 0, 1, 0, 0, 0, 255, 24);
				Utils_Draw.drawString(canvas, paint, "단 한번의 기회", 240,
						627 + 8, 1, 24);

				Utils_Draw.drawImage(canvas, paint,
						menuView.shopImg[27], 156, 683, 0);

				Utils_Draw.drawImage(canvas, paint,
						menuView.shopImg[14], 48, 703, 0);

				win_ani = 2;
			}// end if(win_ani>1)
		} else {
			// The plain result passes win_ani to drawWindow4 and shows its text and confirm button
			// once the counter is past 1.
			myGameViewer.drawWindow4(canvas, paint, 240, 220, 300, win_ani);
			if (win_ani > 1) {
				Utils_Draw.setColor(paint, 255, 252, 0);
				Utils_Draw.drawString(canvas, paint, "만화 모드", GameInfo.cx,
						GameInfo.cy - 110, 5,
						24);

				Utils_Draw.setColor(paint, 255, 255, 255);
				Utils_Draw.drawString(canvas, paint, "를 구매하였습니다.", 241,
						527 + 120 - 303, 3, 22);
				Utils_Draw.drawString(canvas, paint, "이용해주셔서 감사합니다.", 241,
						562 + 120 - 303, 3, 22);

				Utils_Draw.drawImage(canvas, paint,
						myGameViewer.buttonImg[1], GameInfo.cx - 62,
						GameInfo.cy + 50, 0);

				win_ani = 2;
			}
			win_ani++;
		}

	}

	/**
	 * Shows the selected item's title, bonus text and price; index 12 draws the bonus text in red
	 * instead of cyan. The Yes and No buttons match the hit boxes in pressedPROMOTE_ITEM_CHECK.
	 */
	void drawPROMOTE_ITEM_CHECK(Canvas canvas, Paint paint) {
		Utils_Draw.setColor(paint, 0, 0, 0);
		paint.setAlpha(120);
		Utils_Draw.fillRect(canvas, paint, GameInfo.cx - 240,
				GameInfo.cy - 400, GameInfo.lcdWidth,
				GameInfo.lcdHeight);
		paint.setAlpha(255);

		myGameViewer.drawWindow1(canvas, paint, 240, 190, 360);

		if (win_ani >= 1) {
			if (win_ani == 1) {
				canvas.save();
				canvas.translate(0, -30);
			}

			String titleString = GameInfo.promoteItemTitle[promote_item_select];
			String effectString = GameInfo.promoteBonusTitle[promote_item_select];

			// 타이틀 표시
			Utils_Draw.setColor(paint, 255, 0, 0);
			Utils_Draw.drawString(canvas, paint, titleString, GameInfo.cx,
					GameInfo.cy - 150, 5, 24);

			if (promote_item_select == 12)
				Utils_Draw.setColor(paint, 255, 0, 0);
			else
				Utils_Draw.setColor(paint, 91, 248, 255);

			Utils_Draw.drawString(canvas, paint, effectString, GameInfo.cx,
					GameInfo.cy - 120, 5, 24);


			int item_price = GameInfo.promote_shop_price[promote_item_select];
			// 구매 문의
			Utils_Draw.setColor(paint, 0, 0, 0);
			Utils_Draw.drawString(canvas, paint, "본아이템은 " + item_price + "원의 ",
					241, 462 - 152, 3, 22);
			Utils_Draw.drawString(canvas, paint, "정보 이용료(통화료별도)가 ", 241,
					497 - 153, 3, 22);
			Utils_Draw.drawString(canvas, paint, "부과됩니다.", 241,
					532 - 153, 3, 22);
			Utils_Draw.drawString(canvas, paint, "구매 하시겠습니까? ", 241,
					567 - 152, 3, 22);
			// 답변 버튼
			Utils_Draw.drawImage(canvas, paint, myGameViewer.buttonImg[4],
					GameInfo.cx - 125 - 25, GameInfo.cy + 85, 0);
			Utils_Draw.drawImage(canvas, paint, myGameViewer.buttonImg[5],
					GameInfo.cx + 25, GameInfo.cy + 85, 0);

			if (win_ani == 1)
				canvas.restore();
			win_ani = 2;
		}
		win_ani++;

	}

	/**
	 * Same open sequence as the confirmation dialog; its confirm button lines up with the hit box
	 * in pressedPROMOTE_ITEM_RESULT.
	 */
	void drawPROMOTE_ITEM_RESULT(Canvas canvas, Paint paint) {
		Utils_Draw.setColor(paint, 0, 0, 0);
		paint.setAlpha(120);
		Utils_Draw.fillRect(canvas, paint, GameInfo.cx - 240,
				GameInfo.cy - 400, GameInfo.lcdWidth,
				GameInfo.lcdHeight);
		paint.setAlpha(255);
		myGameViewer.drawWindow1(canvas, paint, 240, 210, 320);

		if (win_ani >= 1) {
			if (win_ani == 1) {
				canvas.save();
				canvas.translate(0, -30);
			}

			String titleString = GameInfo.promoteItemTitle[promote_item_select];
			String effectString = GameInfo.promoteBonusTitle[promote_item_select];

			// 타이틀 표시
			Utils_Draw.setColor(paint, 255, 0, 0);
			Utils_Draw.drawString(canvas, paint, titleString, GameInfo.cx,
					GameInfo.cy - 120, 5, 24);

			if (promote_item_select == 12)
				Utils_Draw.setColor(paint, 255, 0, 0);
			else
				Utils_Draw.setColor(paint, 91, 248, 255);

			Utils_Draw.drawString(canvas, paint, effectString, GameInfo.cx,
					GameInfo.cy - 90, 5, 24);


			Utils_Draw.setColor(paint, 0, 0, 0);
			Utils_Draw.drawString(canvas, paint, "아이템을 구매하였습니다.", 241,
					527 + 120 - 303, 3, 22);
			Utils_Draw.drawString(canvas, paint, "이용해주셔서 감사합니다.", 241,
					562 + 120 - 303, 3, 22);

			Utils_Draw.drawImage(canvas, paint, myGameViewer.buttonImg[4],
					GameInfo.cx - 62, GameInfo.cy + 50, 0);

			if (win_ani == 1)
				canvas.restore();
			win_ani = 2;
		}
		win_ani++;

	}

	/**
	 * Clears the result flag before a purchase dialog opens, so only a result set after this call
	 * makes run() advance.
	 */
	void chargeProcessSet() {
		GameInfo.ItemBuyResult = false;
	}

	/**
	 * Called from run() when the purchase flag is set; buy_state decides whether the mode or the
	 * promotion item is processed on the next tick.
	 */
	void purchaseProcess() {
		GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
		if (buy_state == BUY_MODE) {
			ani_Count = 0;
			state = S_MODE_BUY_PROCESS;
		} else if (buy_state == BUY_PMT_MODE) {
			ani_Count = 0;
			state = S_PROMOTE_ITEM_PROCESS;
		}
	}

}// end class Menu_MANHWA
