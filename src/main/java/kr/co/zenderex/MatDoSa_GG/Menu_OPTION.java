/*
 * Runs the options screen and a chain of server save and load dialogs as one state machine, driven
 * by the int field state. Touch callbacks only record the latest press. run() later sends it to
 * the press handler for the current state, then does per-state work, where the two FIND states
 * call GameInfo.data_Save_Load and move to a success or network-failure state. draw() picks the
 * matching draw routine each frame, and win_ani counts drawn frames so that presses are ignored
 * until a screen has shown its buttons. Option values live in static GameInfo fields and are
 * written through GameInfo.saveData when the back key or the back button leaves the options state.
 */
package kr.co.zenderex.MatDoSa_GG;

import MyFramework.Utils_Draw;

import android.graphics.Canvas;
import android.graphics.Paint;

public class Menu_OPTION implements MenuState {

	/**
	 * State codes held in state; run(), draw() and the press handlers switch on these values, so
	 * each one must stay distinct.
	 */
	private final int S_OPTION = 0;

	private final int S_GAMEDATA_SAVE_CHK_1 = 26;
	private final int S_GAMEDATA_SAVE_CHK_2 = 27;
	private final int S_GAMEDATA_SAVE_FIND = 28;
	private final int S_GAMEDATA_SAVE_FAIL = 29;
	private final int S_GAMEDATA_SAVE_SUCCESS = 31;

	private final int S_GAMEDATA_LOAD_CHK = 32;
	private final int S_GAMEDATA_LOAD_FIND = 33;
	private final int S_GAMEDATA_LOAD_FAIL = 34;
	private final int S_GAMEDATA_LOAD_SUCCESS = 36;

	/**
	 * Failure state entered when either FIND step's data_Save_Load returns false; drawing it and
	 * handling its touches are left to menuView, which also gets win_ani.
	 */
	private final int S_NETWORK_FAIL = 42;

	/**
	 * Collaborators given to the constructor. menuView supplies the option and menu images and the
	 * main-menu switch. myGameViewer supplies the background images, window frames, button images
	 * and the connecting animation.
	 */
	private MenuView menuView;
	private MyGameViewer myGameViewer;

	/**
	 * Input flags set by the touch callbacks and cleared in run(). Only a press carries
	 * coordinates, in pointPressedX and pointPressedY, and a second press before run() overwrites
	 * the first.
	 */
	private boolean isPointPressed;
	private boolean isPointDragged;
	private boolean isPointReleased;
	private float pointPressedX;
	private float pointPressedY;
	/**
	 * Current screen, one of the S_ constants; init() resets it to S_OPTION.
	 */
	private int state;
	/**
	 * Passed to myGameViewer.drawConnecting on the FIND screens; the handlers in this class only
	 * ever reset it to 0.
	 */
	private int ani_Count;
	/**
	 * Frame counter for window animation: 0 after init(), 1 on a window's first frame, then kept
	 * at 2 by the draw routines. Every press handler requires it to be above 1, so taps on a
	 * screen that has not yet been fully drawn are dropped.
	 */
	private int win_ani;

	public Menu_OPTION(MenuView menuView, MyGameViewer myGameViewer) {
		this.menuView = menuView;
		this.myGameViewer = myGameViewer;
	}

	@Override
	public void init() {
		// Setting win_ani to 0 makes the next drawOPTION frame the first, shifted frame, and it
		// blocks presses until that frame has been drawn.
		win_ani = 0;
		ani_Count = 0;
		isPointPressed = false;
		isPointReleased = false;
		isPointDragged = false;
		pointPressedY = 0.0f;
		pointPressedX = 0.0f;
		state = S_OPTION;
	}

	@Override
	public void run() {
		// Presses are handled before the per-state step below. A press that sets
		// S_GAMEDATA_SAVE_FIND or S_GAMEDATA_LOAD_FIND therefore has its server call run within
		// this same call. The FIND states have no case here, so taps made while they are active
		// are discarded.
		if (isPointPressed) {
			switch (state) {
			case S_OPTION:
				pressedOPTION(pointPressedX, pointPressedY);
				break;
			case S_GAMEDATA_SAVE_CHK_1:
				pressedGAMEDATA_SAVE_CHK_1(pointPressedX, pointPressedY);
				break;
			case S_GAMEDATA_SAVE_CHK_2:
				pressedGAMEDATA_SAVE_CHK_2(pointPressedX, pointPressedY);
				break;
			case S_GAMEDATA_SAVE_FAIL:
				pressedGAMEDATA_SAVE_FAIL(pointPressedX, pointPressedY);
				break;
			case S_GAMEDATA_SAVE_SUCCESS:
				pressedGAMEDATA_SAVE_SUCCESS(pointPressedX, pointPressedY);
				break;
			case S_GAMEDATA_LOAD_CHK:
				pressedGAMEDATA_LOAD_CHK(pointPressedX, pointPressedY);
				break;
			case S_GAMEDATA_LOAD_FAIL:
				pressedGAMEDATA_LOAD_FAIL(pointPressedX, pointPressedY);
				break;
			case S_GAMEDATA_LOAD_SUCCESS:
				pressedGAMEDATA_LOAD_SUCCESS(pointPressedX, pointPressedY);
				break;
			case S_NETWORK_FAIL:
				menuView.pressedNETWORK_FAIL(pointPressedX, pointPressedY, win_ani);
				break;
			}
			// Cleared after dispatch whether or not a button was hit, so one press acts at most
			// once.
			isPointPressed = false;
		}

		// No state uses drag or release; their flags are simply cleared each frame.
		if (isPointDragged) {
			isPointDragged = false;
		}

		if (isPointReleased) {
			isPointReleased = false;
		}

		// Per-frame work. Only the two FIND states do anything, and each leaves its state within
		// the same call, so each upload or download runs once per entry.
		switch (state) {
		case S_OPTION:
			runOPTION();
			break;
		case S_GAMEDATA_SAVE_FIND:
			runGAMEDATA_SAVE_FIND();
			break;
		case S_GAMEDATA_LOAD_FIND:
			runGAMEDATA_LOAD_FIND();
			break;
		}
	}

	void runOPTION() {

	}

	@Override
	public void draw(Canvas canvas, Paint paint) {
		// Every S_ constant has a case here; both FIND states share the connecting screen.
		switch (state) {
		case S_OPTION:
			drawOPTION(canvas, paint, 0);
			break;
		case S_GAMEDATA_SAVE_CHK_1:
			drawGAMEDATA_SAVE_CHK_1(canvas, paint);
			break;
		case S_GAMEDATA_SAVE_CHK_2:
			drawGAMEDATA_SAVE_CHK_2(canvas, paint);
			break;
		case S_GAMEDATA_SAVE_FAIL:
			drawGAMEDATA_SAVE_FAIL(canvas, paint);
			break;
		case S_GAMEDATA_SAVE_SUCCESS:
			drawGAMEDATA_SAVE_SUCCESS(canvas, paint);
			break;
		case S_GAMEDATA_LOAD_CHK:
			drawGAMEDATA_LOAD_CHK(canvas, paint);
			break;
		case S_GAMEDATA_LOAD_FAIL:
			drawGAMEDATA_LOAD_FAIL(canvas, paint);
			break;
		case S_GAMEDATA_LOAD_SUCCESS:
			drawGAMEDATA_LOAD_SUCCESS(canvas, paint);
			break;
		case S_GAMEDATA_LOAD_FIND:
		case S_GAMEDATA_SAVE_FIND:
			// connecting screen while talking to the server
			Utils_Draw.setColor(paint, 0, 0, 0);
			Utils_Draw.fillRect(canvas, paint, 0, 0, GameInfo.width, GameInfo.height);
			myGameViewer.drawConnecting(canvas, paint, ani_Count);
			break;
		case S_NETWORK_FAIL:
			// Raises win_ani by one per frame, capped at 2, before handing it to menuView's
			// failure drawing.
			if (++win_ani > 2) win_ani = 2;
			menuView.drawNETWORK_FAIL(canvas, paint, win_ani);
			break;
		}
	}

	/**
	 * Draws the options screen in this order: background, clouds, window, labels, value pips and
	 * arrows, then the top bar. angle shifts the window, labels, pips and arrows along x; draw()
	 * always passes 0.
	 */
	void drawOPTION(Canvas canvas, Paint paint, int angle) {
		Utils_Draw.setColor(paint, 0, 0, 0);
		// Black fill behind the screen, placed relative to the centre point cx, cy.
		Utils_Draw.fillRect(canvas, paint, GameInfo.cx - 240, GameInfo.cy - 400, GameInfo.lcdWidth, GameInfo.lcdHeight);
		Utils_Draw.drawImage(canvas, paint, myGameViewer.mainBackImg[0], 0, 0, 0);
		Utils_Draw.drawImage(canvas, paint, myGameViewer.mainBackImg[1], 480, 0, 2);
		Utils_Draw.drawImage(canvas, paint, myGameViewer.mainBackImg[2], 480, 800, 6);
		Utils_Draw.drawImage(canvas, paint, myGameViewer.mainBackImg[3], 0, 800, 4);
		menuView.drawCloud(canvas, paint);

		myGameViewer.drawWindow1(canvas, paint, 240 + angle, 123, 560);

		if (++win_ani >= 1) {
			if (win_ani == 1) {
				canvas.save();
				canvas.translate(0, -30);
			}

			Utils_Draw.drawImage(canvas, paint, menuView.optionImg[0], 92 + angle, 180, 0);
			Utils_Draw.drawImage(canvas, paint, menuView.optionImg[1], 78 + angle, 240, 0);
			Utils_Draw.drawImage(canvas, paint, menuView.optionImg[2], 110 + angle, 300, 0);
			Utils_Draw.drawImage(canvas, paint, menuView.optionImg[3], 92 + angle, 362, 0);
			Utils_Draw.drawImage(canvas, paint, menuView.optionImg[17], 92 + angle, 424, 0);

			// Five volume pips at x = 253 + angle + i*20, which is 273 to 353 when angle is 0. Pip
			// i is filled (optionImg[9]) while i <= volume, so with volume 3 pips 1 to 3 are
			// filled and pips 4 and 5 are empty.
			for (int i = 1; i < 6; ++i) {
				if (i <= GameInfo.volume)
					Utils_Draw.drawImage(canvas, paint, menuView.optionImg[9], 253 + angle + i * 20, 184, 0);
				else
					Utils_Draw.drawImage(canvas, paint, menuView.optionImg[10], 253 + angle + i * 20, 184, 0);
			}

			// Same pip row for speed, 60 pixels lower; pressedOPTION keeps speed in 1..5 as well.
			for (int i = 1; i < 6; ++i) {
				if (i <= GameInfo.speed)
					Utils_Draw.drawImage(canvas, paint, menuView.optionImg[9], 253 + angle + i * 20, 244, 0);
				else
					Utils_Draw.drawImage(canvas, paint, menuView.optionImg[10], 253 + angle + i * 20, 244, 0);
			}

			// The vibration, colour and push value images use fixed x positions that do not follow
			// angle. isVibe 1 and push_Chk 0 draw the same image, optionImg[6], while isVibe 0 and
			// push_Chk 1 both draw optionImg[7].
			if (GameInfo.isVibe == 1) Utils_Draw.drawImage(canvas, paint, menuView.optionImg[6], 298, 305, 0);
			if (GameInfo.isVibe == 0) Utils_Draw.drawImage(canvas, paint, menuView.optionImg[7], 293, 305, 0);

			// One image each for panColor 0, 1 or 2; any other value draws nothing in this row.
			if (GameInfo.panColor == 0) Utils_Draw.drawImage(canvas, paint, menuView.optionImg[12], 300, 363, 0);
			if (GameInfo.panColor == 1) Utils_Draw.drawImage(canvas, paint, menuView.optionImg[16], 300, 363, 0);
			if (GameInfo.panColor == 2) Utils_Draw.drawImage(canvas, paint, menuView.optionImg[20], 300, 363, 0);

			if (GameInfo.push_Chk == 0) Utils_Draw.drawImage(canvas, paint, menuView.optionImg[6], 298, 425, 0);
			if (GameInfo.push_Chk == 1) Utils_Draw.drawImage(canvas, paint, menuView.optionImg[7], 293, 425, 0);

			// Left and right arrows for the five rows, at x 231 and 382. Their positions line up
			// with the touch boxes in pressedOPTION, so moving one means moving the other.
			Utils_Draw.drawImage(canvas, paint, menuView.optionImg[4], 231 + angle, 182, 0);
			Utils_Draw.drawImage(canvas, paint, menuView.optionImg[5], 382 + angle, 182, 0);
			Utils_Draw.drawImage(canvas, paint, menuView.optionImg[4], 231 + angle, 243, 0);
			Utils_Draw.drawImage(canvas, paint, menuView.optionImg[5], 382 + angle, 243, 0);
			Utils_Draw.drawImage(canvas, paint, menuView.optionImg[4], 231 + angle, 304, 0);
			Utils_Draw.drawImage(canvas, paint, menuView.optionImg[5], 382 + angle, 304, 0);
			Utils_Draw.drawImage(canvas, paint, menuView.optionImg[4], 231 + angle, 365, 0);
			Utils_Draw.drawImage(canvas, paint, menuView.optionImg[5], 382 + angle, 365, 0);
			Utils_Draw.drawImage(canvas, paint, menuView.optionImg[4], 231 + angle, 426, 0);
			Utils_Draw.drawImage(canvas, paint, menuView.optionImg[5], 382 + angle, 426, 0);

			// Back button graphics in the lower-left corner, matching the back area of x 0..80 and
			// y 693..800 in pressedOPTION.
			Utils_Draw.drawImage(canvas, paint, menuView.menuImg[12], 0, 751, 0);
			Utils_Draw.drawImage(canvas, paint, menuView.menuImg[13], 0, 693, 0);

			// Undoes the first-frame translate only when it was applied, which keeps canvas save
			// and restore balanced.
			if (win_ani == 1) canvas.restore();
			win_ani = 2;
		}

		// The top bar is drawn after the window so it overlays it. It sits outside the win_ani
		// block, so it appears on the very first frame too.
		Utils_Draw.drawImage(canvas, paint, menuView.menuImg[4], 0, 0, 0);
		Utils_Draw.drawImage(canvas, paint, menuView.menuImg[8], 1, 6, 0);
		Utils_Draw.drawImage(canvas, paint, menuView.subTitleImg[2], 67, 5, 0);
	}

	/**
	 * Draws the first save confirmation. drawWindow4 receives win_ani before the increment.
	 * Starting from win_ani 0, the first frame shows only the frame (win_ani becomes 1); the
	 * second frame adds the text and the two buttons, and win_ani then stays at 2.
	 */
	void drawGAMEDATA_SAVE_CHK_1(Canvas canvas, Paint paint) {
		Utils_Draw.drawImage(canvas, paint, myGameViewer.mainBackImg[0], 0, 0, 0);
		Utils_Draw.drawImage(canvas, paint, myGameViewer.mainBackImg[1], 480, 0, 2);
		Utils_Draw.drawImage(canvas, paint, myGameViewer.mainBackImg[2], 480, 800, 6);
		Utils_Draw.drawImage(canvas, paint, myGameViewer.mainBackImg[3], 1, 800, 4);
		myGameViewer.drawWindow4(canvas, paint, 240, 200, 340, win_ani);

		if (++win_ani > 1) {
			Utils_Draw.setColor(paint, 255, 251, 0);
			Utils_Draw.drawString(canvas, paint, "데이터 저장하기 기능은", GameInfo.cx, 250, 5, 22);
			Utils_Draw.drawString(canvas, paint, "번호변경/기기변경/부득이한", GameInfo.cx, 275, 5, 22);
			Utils_Draw.drawString(canvas, paint, "게임삭제 후 재 다운로드 시", GameInfo.cx, 300, 5, 22);
			Utils_Draw.drawString(canvas, paint, "현재까지 저장된 게임 데이터", GameInfo.cx, 325, 5, 22);
			Utils_Draw.drawString(canvas, paint, "(아이템/게임머니/레벨/", GameInfo.cx, 350, 5, 22);
			Utils_Draw.drawString(canvas, paint, "게임설정 등)를 보호하기 위한", GameInfo.cx, 375, 5, 22);
			Utils_Draw.drawString(canvas, paint, "기능입니다. 확인을 누르시면", GameInfo.cx, 400, 5, 22);
			Utils_Draw.drawString(canvas, paint, "다음 단계로 진행 됩니다.", GameInfo.cx, 425, 5, 22);

			// The two buttons, at x 85 and x 270, that pressedGAMEDATA_SAVE_CHK_1 tests at x
			// 91..215 and 273..397.
			Utils_Draw.drawImage(canvas, paint, myGameViewer.buttonImg[4], 85, 470, 0);
			Utils_Draw.drawImage(canvas, paint, myGameViewer.buttonImg[5], 270, 470, 0);
			win_ani = 2;
		}
	}

	/**
	 * Second save confirmation, laid out like the first. State changes between dialogs leave
	 * win_ani at 2, so its text shows on the first frame after the switch.
	 */
	void drawGAMEDATA_SAVE_CHK_2(Canvas canvas, Paint paint) {
		Utils_Draw.drawImage(canvas, paint, myGameViewer.mainBackImg[0], 0, 0, 0);
		Utils_Draw.drawImage(canvas, paint, myGameViewer.mainBackImg[1], 480, 0, 2);
		Utils_Draw.drawImage(canvas, paint, myGameViewer.mainBackImg[2], 480, 800, 6);
		Utils_Draw.drawImage(canvas, paint, myGameViewer.mainBackImg[3], 1, 800, 4);
		myGameViewer.drawWindow4(canvas, paint, 240, 200, 340, win_ani);

		if (++win_ani > 1) {
			Utils_Draw.setColor(paint, 255, 251, 0);
			Utils_Draw.drawString(canvas, paint, "게임 데이터를 서버로 전송", GameInfo.cx, 250, 5, 22);
			Utils_Draw.drawString(canvas, paint, "합니다. 전송을 진행 하시면", GameInfo.cx, 275, 5, 22);
			Utils_Draw.drawString(canvas, paint, "게임 내의 모든 정보가 서버에", GameInfo.cx, 300, 5, 22);
			Utils_Draw.drawString(canvas, paint, "저장되고 현재 단말기 게임", GameInfo.cx, 325, 5, 22);
			Utils_Draw.drawString(canvas, paint, "데이터는 초기화 됩니다.", GameInfo.cx, 350, 5, 22);
			Utils_Draw.drawString(canvas, paint, "저장된 데이터는 내려받기를", GameInfo.cx, 375, 5, 22);
			Utils_Draw.drawString(canvas, paint, "통해 복구 가능합니다.", GameInfo.cx, 400, 5, 22);
			Utils_Draw.drawString(canvas, paint, "(통화료 부과)", GameInfo.cx, 435, 5, 22);

			Utils_Draw.drawImage(canvas, paint, myGameViewer.buttonImg[4], 85, 470, 0);
			Utils_Draw.drawImage(canvas, paint, myGameViewer.buttonImg[5], 270, 470, 0);
			win_ani = 2;
		}
	}

	/**
	 * Single-button notice in a shorter window (y 218, height 320); the button at cx - 62 matches
	 * the hit box in pressedGAMEDATA_SAVE_FAIL.
	 */
	void drawGAMEDATA_SAVE_FAIL(Canvas canvas, Paint paint) {
		Utils_Draw.drawImage(canvas, paint, myGameViewer.mainBackImg[0], 0, 0, 0);
		Utils_Draw.drawImage(canvas, paint, myGameViewer.mainBackImg[1], 480, 0, 2);
		Utils_Draw.drawImage(canvas, paint, myGameViewer.mainBackImg[2], 480, 800, 6);
		Utils_Draw.drawImage(canvas, paint, myGameViewer.mainBackImg[3], 1, 800, 4);
		myGameViewer.drawWindow4(canvas, paint, 240, 218, 320, win_ani);

		if (++win_ani > 1) {
			Utils_Draw.setColor(paint, 255, 251, 0);
			Utils_Draw.drawString(canvas, paint, "서버에 이미 저장된", GameInfo.cx, 290, 5, 22);
			Utils_Draw.drawString(canvas, paint, "데이터가 존재하여.", GameInfo.cx, 315, 5, 22);
			Utils_Draw.drawString(canvas, paint, "저장할 수 없습니다.", GameInfo.cx, 340, 5, 22);

			Utils_Draw.drawImage(canvas, paint, myGameViewer.buttonImg[4], GameInfo.cx - 62, 450, 0);
			win_ani = 2;
		}
	}

	/**
	 * Success notice; the empty strings fill the outer rows so the two message lines sit at y 315
	 * and 340.
	 */
	void drawGAMEDATA_SAVE_SUCCESS(Canvas canvas, Paint paint) {
		Utils_Draw.drawImage(canvas, paint, myGameViewer.mainBackImg[0], 0, 0, 0);
		Utils_Draw.drawImage(canvas, paint, myGameViewer.mainBackImg[1], 480, 0, 2);
		Utils_Draw.drawImage(canvas, paint, myGameViewer.mainBackImg[2], 480, 800, 6);
		Utils_Draw.drawImage(canvas, paint, myGameViewer.mainBackImg[3], 1, 800, 4);
		myGameViewer.drawWindow4(canvas, paint, 240, 218, 320, win_ani);

		if (++win_ani > 1) {
			Utils_Draw.setColor(paint, 255, 251, 0);
			Utils_Draw.drawString(canvas, paint, "", GameInfo.cx, 290, 5, 22);
			Utils_Draw.drawString(canvas, paint, "성공적으로 데이터를", GameInfo.cx, 315, 5, 22);
			Utils_Draw.drawString(canvas, paint, "저장하였습니다.", GameInfo.cx, 340, 5, 22);
			Utils_Draw.drawString(canvas, paint, "", GameInfo.cx, 365, 5, 22);

			Utils_Draw.drawImage(canvas, paint, myGameViewer.buttonImg[4], GameInfo.cx - 63, 450, 0);
			win_ani = 2;
		}
	}

	/**
	 * Load confirmation with OK and Cancel at the same positions as in the save confirmations, so
	 * pressedGAMEDATA_LOAD_CHK uses the same hit boxes.
	 */
	void drawGAMEDATA_LOAD_CHK(Canvas canvas, Paint paint) {
		Utils_Draw.drawImage(canvas, paint, myGameViewer.mainBackImg[0], 0, 0, 0);
		Utils_Draw.drawImage(canvas, paint, myGameViewer.mainBackImg[1], 480, 0, 2);
		Utils_Draw.drawImage(canvas, paint, myGameViewer.mainBackImg[2], 480, 800, 6);
		Utils_Draw.drawImage(canvas, paint, myGameViewer.mainBackImg[3], 1, 800, 4);
		myGameViewer.drawWindow4(canvas, paint, 240, 200, 340, win_ani);

		if (++win_ani > 1) {
			Utils_Draw.setColor(paint, 255, 251, 0);
			Utils_Draw.drawString(canvas, paint, "서버에 저장된 고객님의 게임", GameInfo.cx, 250, 5, 22);
			Utils_Draw.drawString(canvas, paint, "데이터를 단말기로 저장합니다.", GameInfo.cx, 275, 5, 22);
			Utils_Draw.drawString(canvas, paint, "현재 단말기에 저장되어 있는", GameInfo.cx, 300, 5, 22);
			Utils_Draw.drawString(canvas, paint, "게임 데이터는 삭제 됩니다.", GameInfo.cx, 325, 5, 22);
			Utils_Draw.drawString(canvas, paint, "단말기에 저장 하시겠습니까?", GameInfo.cx, 350, 5, 22);
			Utils_Draw.drawString(canvas, paint, "(통화료 부과)", GameInfo.cx, 375, 5, 22);
			Utils_Draw.drawString(canvas, paint, "", GameInfo.cx, 400, 5, 22);
			Utils_Draw.drawString(canvas, paint, "", GameInfo.cx, 425, 5, 22);

			Utils_Draw.drawImage(canvas, paint, myGameViewer.buttonImg[4], 85, 470, 0);
			Utils_Draw.drawImage(canvas, paint, myGameViewer.buttonImg[5], 270, 470, 0);
			win_ani = 2;
		}
	}

	/**
	 * Load success notice, laid out like the save success screen.
	 */
	void drawGAMEDATA_LOAD_SUCCESS(Canvas canvas, Paint paint) {
		Utils_Draw.drawImage(canvas, paint, myGameViewer.mainBackImg[0], 0, 0, 0);
		Utils_Draw.drawImage(canvas, paint, myGameViewer.mainBackImg[1], 480, 0, 2);
		Utils_Draw.drawImage(canvas, paint, myGameViewer.mainBackImg[2], 480, 800, 6);
		Utils_Draw.drawImage(canvas, paint, myGameViewer.mainBackImg[3], 1, 800, 4);
		myGameViewer.drawWindow4(canvas, paint, 240, 218, 320, win_ani);

		if (++win_ani > 1) {
			Utils_Draw.setColor(paint, 255, 251, 0);
			Utils_Draw.drawString(canvas, paint, "", GameInfo.cx, 290, 5, 22);
			Utils_Draw.drawString(canvas, paint, "성공적으로 데이터를", GameInfo.cx, 315, 5, 22);
			Utils_Draw.drawString(canvas, paint, "내려받았습니다.", GameInfo.cx, 340, 5, 22);
			Utils_Draw.drawString(canvas, paint, "", GameInfo.cx, 365, 5, 22);

			Utils_Draw.drawImage(canvas, paint, myGameViewer.buttonImg[4], GameInfo.cx - 63, 450, 0);
			win_ani = 2;
		}
	}

	/**
	 * Load failure notice; its OK box in pressedGAMEDATA_LOAD_FAIL returns to the options state
	 * rather than to the main menu.
	 */
	void drawGAMEDATA_LOAD_FAIL(Canvas canvas, Paint paint) {
		Utils_Draw.drawImage(canvas, paint, myGameViewer.mainBackImg[0], 0, 0, 0);
		Utils_Draw.drawImage(canvas, paint, myGameViewer.mainBackImg[1], 480, 0, 2);
		Utils_Draw.drawImage(canvas, paint, myGameViewer.mainBackImg[2], 480, 800, 6);
		Utils_Draw.drawImage(canvas, paint, myGameViewer.mainBackImg[3], 1, 800, 4);
		myGameViewer.drawWindow4(canvas, paint, 240, 218, 320, win_ani);

		if (++win_ani > 1) {
			Utils_Draw.setColor(paint, 255, 251, 0);
			Utils_Draw.drawString(canvas, paint, "", GameInfo.cx, 290, 5, 22);
			Utils_Draw.drawString(canvas, paint, "서버에 저장된 데이터가", GameInfo.cx, 315, 5, 22);
			Utils_Draw.drawString(canvas, paint, "존재하지 않습니다..", GameInfo.cx, 340, 5, 22);
			Utils_Draw.drawString(canvas, paint, "", GameInfo.cx, 365, 5, 22);

			Utils_Draw.drawImage(canvas, paint, myGameViewer.buttonImg[4], GameInfo.cx - 63, 450, 0);
			win_ani = 2;
		}
	}

	@Override
	public void destroy() {

	}

	@Override
	public void returnState() {

	}

	/**
	 * Only records the point; the action happens in the next run().
	 */
	@Override
	public void pointPressed(float pointX, float pointY) {
		isPointPressed = true;
		pointPressedX = pointX;
		pointPressedY = pointY;
	}

	@Override
	public void pointReleased(float pointX, float pointY) {
		isPointReleased = true;
	}

	@Override
	public void pointDragged(float pointX, float pointY) {
		isPointDragged = true;
	}

	/**
	 * The back key acts only in the options state, where it stores the option data and returns to
	 * the main menu; every dialog state ignores it.
	 */
	@Override
	public void backKeyPressed() {
		switch (state) {
		case S_OPTION:
			myGameViewer.setBasicDelay();
			// push_Write_XFile is called before saveOptionData, the same order the on-screen back
			// button uses.
			GameInfo.saveData.push_Write_XFile();
			GameInfo.saveData.saveOptionData();

			menuView.setMenuState(menuView.menu_MAIN);
			break;
		default:
			break;
		}
	}

	/**
	 * Hit-tests the options screen. Each row has a left box at x 220..264 and a right box at x
	 * 370..414 (narrower for colour), matching the arrows drawn at 231 and 382. Only the first
	 * matching box acts, and a tap outside every box does nothing.
	 */
	void pressedOPTION(float pointX, float pointY) {
		if (win_ani > 1) {
			// Back area. After writing data and switching menus, it resets win_ani so the next
			// entry starts again with the shifted opening frame.
			if (pointX > 0 && pointX < 80 && pointY > 693 && pointY < 800) {
				GameInfo.saveData.push_Write_XFile();
				GameInfo.saveData.saveOptionData();
				myGameViewer.setBasicDelay();
				menuView.setMenuState(menuView.menu_MAIN);
				ani_Count = 0;
				win_ani = 0;
				GameInfo.soundManager.playEffect(GameInfo.SoundName.BACK, false);
			} else if (pointX > 220.0f && pointX < 264.0f && pointY > 170.0f && pointY < 218.0f) {
				GameInfo.soundManager.playEffect(GameInfo.SoundName.MOVE, false);
				// Volume is kept in 1..5: left at 1 stays at 1, and right at 5 stays at 5. The new
				// value goes to soundManager at once.
				GameInfo.volume--;
				if (GameInfo.volume < 1) GameInfo.volume = 1;
				GameInfo.soundManager.setSoundVolume(GameInfo.volume);
			} else if (pointX > 370.0f && pointX < 414.0f && pointY > 170.0f && pointY < 218.0f) {
				GameInfo.soundManager.playEffect(GameInfo.SoundName.MOVE, false);
				GameInfo.volume++;
				if (GameInfo.volume > 5) GameInfo.volume = 5;
				GameInfo.soundManager.setSoundVolume(GameInfo.volume);
			} else if (pointX > 220.0f && pointX < 264.0f && pointY > 231.0f && pointY < 280.0f) {
				GameInfo.soundManager.playEffect(GameInfo.SoundName.MOVE, false);
				// Speed is kept in 1..5 the same way as volume, but here it is only stored in
				// GameInfo.
				GameInfo.speed--;
				if (GameInfo.speed < 1) GameInfo.speed = 1;
			} else if (pointX > 370.0f && pointX < 412.0f && pointY > 231.0f && pointY < 280.0f) {
				GameInfo.soundManager.playEffect(GameInfo.SoundName.MOVE, false);
				GameInfo.speed++;
				if (GameInfo.speed > 5) GameInfo.speed = 5;
			} else if (pointX > 220.0f && pointX < 264.0f && pointY > 292.0f && pointY < 338.0f) {
				GameInfo.soundManager.playEffect(GameInfo.SoundName.MOVE, false);
				// Both vibration arrows toggle between 0 and 1 in the same way; switching on calls
				// playVibrator with the new isVibe and 100L.
				if (GameInfo.isVibe == 0) {
					GameInfo.isVibe = 1;
					GameInfo.vibratorManager.playVibrator(GameInfo.isVibe, 100L);
				} else if (GameInfo.isVibe == 1) {
					GameInfo.isVibe = 0;
				}
			} else if (pointX > 370.0f && pointX < 414.0f && pointY > 292.0f && pointY < 333.0f) {
				GameInfo.soundManager.playEffect(GameInfo.SoundName.MOVE, false);
				if (GameInfo.isVibe == 0) {
					GameInfo.isVibe = 1;
					GameInfo.vibratorManager.playVibrator(GameInfo.isVibe, 100L);
				} else if (GameInfo.isVibe == 1) {
					GameInfo.isVibe = 0;
				}
			} else if (pointX > 220.0f && pointX < 264.0f && pointY > 410.0f && pointY < 456.0f) {
				GameInfo.soundManager.playEffect(GameInfo.SoundName.MOVE, false);
				// set_Push_Check runs while push_Chk still holds the old value; both push arrows
				// then flip it between 0 and 1.
				GameInfo.set_Push_Check();
				if (GameInfo.push_Chk == 1) {
					GameInfo.push_Chk = 0;
				} else if (GameInfo.push_Chk == 0) {
					GameInfo.push_Chk = 1;
				}
			} else if (pointX > 370.0f && pointX < 414.0f && pointY > 410.0f && pointY < 456.0f) {
				GameInfo.soundManager.playEffect(GameInfo.SoundName.MOVE, false);
				GameInfo.set_Push_Check();
				if (GameInfo.push_Chk == 1) {
					GameInfo.push_Chk = 0;
				} else if (GameInfo.push_Chk == 0) {
					GameInfo.push_Chk = 1;
				}
			} else if (pointX > 225.0f && pointX < 257.0f && pointY > 353.0f && pointY < 399.0f) {
				GameInfo.soundManager.playEffect(GameInfo.SoundName.MOVE, false);
				// Colour cycles through 0..2 and wraps: left from 0 goes to 2, and right from 2
				// goes to 0. Example: starting at 1, pressing left gives 0, and pressing left
				// again gives 2.
				if (GameInfo.panColor > 0) {
					GameInfo.panColor--;
				} else {
					GameInfo.panColor = 2;
				}
			} else if (pointX > 375.0f && pointX < 407.0f && pointY > 353.0f && pointY < 399.0f) {
				GameInfo.soundManager.playEffect(GameInfo.SoundName.MOVE, false);
				if (GameInfo.panColor < 2) {
					GameInfo.panColor++;
				} else {
					GameInfo.panColor = 0;
				}
			}
		}
	}

	/**
	 * OK at x 91..215, y 476..522 moves on to the second check. Cancel at x 273..397, y 456..502,
	 * a box 20 pixels higher than OK's, leaves for the main menu.
	 */
	void pressedGAMEDATA_SAVE_CHK_1(float pointX, float pointY) {
		if (win_ani > 1) {
			if (pointX > 91 && pointX < 215 && pointY > 476 && pointY < 522) {
				state = S_GAMEDATA_SAVE_CHK_2;
				ani_Count = 0;
			} else if (pointX > 273 && pointX < 397 && pointY > 456 && pointY < 502) {
				ani_Count = 0;
				menuView.setMenuState(menuView.menu_MAIN);
				GameInfo.soundManager.playEffect(GameInfo.SoundName.BACK, false);
			}
		}
	}

	/**
	 * OK enters S_GAMEDATA_SAVE_FIND, whose upload runs in the same run() call. Cancel steps back
	 * to the first check instead of leaving.
	 */
	void pressedGAMEDATA_SAVE_CHK_2(float pointX, float pointY) {
		if (win_ani > 1) {
			if (pointX > 91 && pointX < 215 && pointY > 476 && pointY < 522) {
				state = S_GAMEDATA_SAVE_FIND;
				ani_Count = 0;
			} else if (pointX > 273 && pointX < 397 && pointY > 456 && pointY < 502) {
				ani_Count = 0;
				state = S_GAMEDATA_SAVE_CHK_1;
				GameInfo.soundManager.playEffect(GameInfo.SoundName.BACK, false);
			}
		}
	}

	/**
	 * The OK box spans cx - 62 to cx + 63 across and 456..511 down, around the button drawn at cx
	 * - 62, y 450; it returns to the options state.
	 */
	void pressedGAMEDATA_SAVE_FAIL(float pointX, float pointY) {
		if (win_ani > 1) {
			if (pointX > GameInfo.cx - 62 && pointX < GameInfo.cx - 62 + 125 && pointY > 456 && pointY < 511) {
				ani_Count = 0;
				state = S_OPTION;
				GameInfo.soundManager.playEffect(GameInfo.SoundName.BACK, false);
			}
		}
	}

	/**
	 * Success acknowledgement goes to the main menu, not back to the options state.
	 */
	void pressedGAMEDATA_SAVE_SUCCESS(float pointX, float pointY) {
		if (win_ani > 1) {
			if (pointX > GameInfo.cx - 63 && pointX < GameInfo.cx - 63 + 127 && pointY > 456 && pointY < 502) {
				ani_Count = 0;
				menuView.setMenuState(menuView.menu_MAIN);
				GameInfo.soundManager.playEffect(GameInfo.SoundName.BACK, false);
			}
		}
	}

	/**
	 * Uploads in one call, with mode 1 and the payload from setUploadData(). On true, the viewer's
	 * data is reset through dataInit and the success notice follows; on false, the shared
	 * network-failure screen is shown.
	 */
	void runGAMEDATA_SAVE_FIND() {
		if (GameInfo.data_Save_Load(1, GameInfo.saveData.setUploadData())) {
			myGameViewer.dataInit();
			state = S_GAMEDATA_SAVE_SUCCESS;
		} else {
			state = S_NETWORK_FAIL;
		}
	}

	/**
	 * OK starts the download through S_GAMEDATA_LOAD_FIND; Cancel returns to the main menu.
	 */
	void pressedGAMEDATA_LOAD_CHK(float pointX, float pointY) {
		if (win_ani > 1) {
			if (pointX > 91 && pointX < 215 && pointY > 476 && pointY < 522) {
				ani_Count = 0;
				state = S_GAMEDATA_LOAD_FIND;
			} else if (pointX > 273 && pointX < 397 && pointY > 456 && pointY < 502) {
				ani_Count = 0;
				menuView.setMenuState(menuView.menu_MAIN);
				GameInfo.soundManager.playEffect(GameInfo.SoundName.BACK, false);
			}
		}
	}

	void pressedGAMEDATA_LOAD_SUCCESS(float pointX, float pointY) {
		if (win_ani > 1) {
			if (pointX > GameInfo.cx - 63 && pointX < GameInfo.cx - 63 + 127 && pointY > 456 && pointY < 502) {
				ani_Count = 0;
				menuView.setMenuState(menuView.menu_MAIN);
				GameInfo.soundManager.playEffect(GameInfo.SoundName.BACK, false);
			}
		}
	}

	/**
	 * Returns to the options state, so the player stays on this screen after a failed load.
	 */
	void pressedGAMEDATA_LOAD_FAIL(float pointX, float pointY) {
		if (win_ani > 1) {
			if (pointX > GameInfo.cx - 63 && pointX < GameInfo.cx - 63 + 127 && pointY > 456 && pointY < 502) {
				ani_Count = 0;
				state = S_OPTION;
				GameInfo.soundManager.playEffect(GameInfo.SoundName.BACK, false);
			}
		}
	}

	/**
	 * Downloads with mode 2 and no payload. On success, isDataDownLoading stays true while both
	 * player slots are re-read and then loadAllData runs; the flag is cleared before the success
	 * state is set.
	 */
	void runGAMEDATA_LOAD_FIND() {
		if (GameInfo.data_Save_Load(2, null)) {
			GameInfo.isDataDownLoading = true;
			myGameViewer.player[0].readPlayerData(0);
			myGameViewer.player[1].readPlayerData(1);
			GameInfo.saveData.loadAllData();
			GameInfo.isDataDownLoading = false;
			state = S_GAMEDATA_LOAD_SUCCESS;
		} else {
			state = S_NETWORK_FAIL;
		}
	}
}
