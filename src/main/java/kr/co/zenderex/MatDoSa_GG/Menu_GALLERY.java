/*
 * Runs a ten-entry character gallery as a MenuState. The input callbacks only latch coordinates
 * and flags, run() consumes them once per tick, and draw() paints the result. Side arrows,
 * thumbnail taps or a horizontal drag start a carousel move in which ch_Move eases toward ±480 by
 * halving remain_Move. When the move lands, select wraps modulo 10, MenuView images for the new
 * neighbour are loaded and those of the entry now two steps away are nulled. Four bottom slots
 * toggle per-character onDress flags that move_Cha passes to MyGameViewer, and twenty bubbles
 * drift over the scene.
 */
package kr.co.zenderex.MatDoSa_GG;

import MyFramework.Utils;
import MyFramework.Utils_Draw;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import kr.co.zenderex.MatDoSa_GG.GameInfo.SoundName;

public class Menu_GALLERY implements MenuState {

	/**
	 * Owns the shared image arrays (charImg, charFaceImg, charShaImg, charSelImg, galleryImg) that
	 * this screen reads, loads into and nulls, and is also used to switch back to the main menu.
	 */
	private MenuView menuView;
	private MyGameViewer myGameViewer;

	/**
	 * Scratch index for the neighbour whose images are loaded or released when a move lands; it is
	 * only valid inside that block.
	 */
	private int select1;
	private int selChr;

	/**
	 * Five bubble bitmaps loaded in init; bubbleKind picks one of them for each bubble.
	 */
	private Bitmap[] bubbleImg;
	private Bitmap resize_Img1;
	private Bitmap resize_Img2;

	/**
	 * Carousel direction: S_RIGHT shifts content right and ends with select - 1, S_LEFT shifts it
	 * left and ends with select + 1, and S_STOP means idle. Only in S_STOP does pointPressed
	 * accept a tap.
	 */
	private int state;
	private final int S_STOP = 0;
	private final int S_LEFT = 1;
	private final int S_RIGHT = 2;

	/**
	 * Counts ticks from 0 to 100 and wraps; move_Sel_Stop uses ani_Count % 7 to blink the
	 * highlight over the centre thumbnail.
	 */
	private int ani_Count;
	private int bubble_Count;
	private int arrow_Count;
	private int arrow_ani;
	/**
	 * Distance still to travel in the current move. Its sign gives the direction, it is halved
	 * each tick, and the move ends once it reaches ±1.
	 */
	private int remain_Move;
	/**
	 * Number of extra one-step moves still queued after the current one, set by a tap on a
	 * thumbnail k slots from the centre.
	 */
	private int remain_Move_Count;

	/**
	 * onFocus drives an animated move to the next entry, and onBackFocus drives a snap back to
	 * offset 0 after a short drag; while either is set, new touches are ignored.
	 */
	private boolean onFocus;
	private boolean onBackFocus;

	/**
	 * Latest drag x. Together with touch_Point (the press x), it gives the drag offset ch_Move.
	 */
	private int move_Point;
	private int touch_Point;
	/**
	 * Current horizontal offset in pixels of the big characters. Divided by 7, it becomes the
	 * thumbnail strip offset, so a full 480 px move shifts the strip by about one 66 px slot.
	 */
	private int ch_Move;
	/**
	 * Set when a press lands in the middle band; only then are drag and release events accepted,
	 * and it is cleared when a snap back finishes.
	 */
	private boolean isScroll;
	private int chr;
	/**
	 * Index 0..9 of the centred character; every neighbour index is derived from it with
	 * wrap-around modulo 10.
	 */
	private int select = 0;

	/**
	 * Thumbnail zoom factors during a move. scale_Y grows from 1.0 toward 1.24 for the incoming
	 * thumbnail, and scale_X shrinks from 1.24 toward 1.0 for the outgoing one.
	 */
	private float scale_X;
	private float scale_Y;

	private final int bubbleNum = 20;
	private int[] bubbleKind;
	private float[][] bubbleXY;
	private float[][] bubbleSpeed;
	private float[][] wind;
	/**
	 * Per-character toggle state of the four bottom slots, indexed [character][slot 0..3]; each
	 * value flips between 0 and 1.
	 */
	private byte[][] onDress = new byte[10][4];

	/**
	 * Highlight flags for the four bottom slots of the current character; they are rebuilt from
	 * onDress[select] whenever select changes.
	 */
	private boolean isPressedTop;
	private boolean isPressedBottom;
	private boolean isPressedBra;
	private boolean isPressedPanty;

	/**
	 * Coordinates of the last accepted press, read once by run() and then discarded by clearing
	 * isTouchPressed.
	 */
	private float pointPressedX;
	private float pointPressedY;
	private boolean isTouchPressed;
	private boolean isTouchDragged;
	private boolean isTouchReleased;
	private int faceNum = 0;
	private String[] name = { "궁 녀", "목욕녀", "과 부", "사당패", "다 모", "홍 월",
			"청 월", "의 녀", "무 녀", " 린 " };

	{
		// Per-bubble arrays sized by bubbleNum. bubbleSpeed eases toward wind by 0.1 per axis each
		// frame.
		bubbleXY = new float[bubbleNum][2];
		bubbleSpeed = new float[bubbleNum][2];
		wind = new float[bubbleNum][2];
		bubbleKind = new int[bubbleNum];
		bubbleImg = new Bitmap[5];
	}

	public Menu_GALLERY(MenuView menuView, MyGameViewer myGameViewer) {

		this.menuView = menuView;
		this.myGameViewer = myGameViewer;

		// onDress is passed to Utils.array_Init with 0 here and again in init, so slot toggles
		// last only while the gallery stays open.
		Utils.array_Init(onDress, 0);
	}

	/**
	 * Resets every animation, touch and toggle field, then seeds the twenty bubbles. select is
	 * kept, so reopening the gallery starts on the last centred character.
	 */
	@Override
	public void init() {

		myGameViewer.setDelayValue(25);

		state = S_STOP;
		arrow_Count = 0;
		arrow_ani = 0;
		ani_Count = 0;
		move_Point = 0;
		touch_Point = 0;

		Utils.array_Init(onDress, 0);

		onFocus = false;
		onBackFocus = false;
		isScroll = false;

		isPressedTop = false;
		isPressedBottom = false;
		isPressedBra = false;
		isPressedPanty = false;

		isTouchPressed = false;
		isTouchDragged = false;
		isTouchReleased = false;

		pointPressedX = 0.0f;
		pointPressedY = 0.0f;

		remain_Move_Count = 0;
		remain_Move = 0;

		// Pushes the current character's onDress row to MyGameViewer before the first draw.
		myGameViewer.setCharOpa(select, onDress[select]);

		for (int i = 0; i < bubbleImg.length; i++) {
			bubbleImg[i] = Utils.image_Load("image/gallery/i_bubble_" + i);
		}

		// Each bubble starts at a random x in the 480 px width, in the bottom 100 px rows of the
		// 800 px height. Its horizontal speed gets a random sign and its vertical speed is
		// negative, so it rises.
		for (int i = 0; i < 20; i++) {

			bubbleXY[i][0] = Utils.getRandomInt(480);
			bubbleXY[i][1] = 800 - Utils.getRandomInt(100);

			bubbleSpeed[i][0] = 1 + Utils.getRandomInt(9);
			bubbleSpeed[i][0] *= (Utils.getRandomInt(2) == 0) ? 1 : -1;
			bubbleSpeed[i][1] = -(1 + Utils.getRandomInt(19));

			wind[i][0] = 1 + Utils.getRandomInt(9);
			wind[i][0] *= (Utils.getRandomInt(2) == 0) ? 1 : -1;
			wind[i][1] = -(1 + Utils.getRandomInt(15));

			bubbleKind[i] = Utils.getRandomInt(5);
		}

	}

	/**
	 * Drops the scaled thumbnail bitmaps and passes bubbleImg to Utils.array_Init; init reloads
	 * the bubble images on the next entry.
	 */
	@Override
	public void destroy() {
		resize_Img1 = null;
		resize_Img2 = null;

		Utils.array_Init(bubbleImg);
	}

	/**
	 * Per-tick update in a fixed order: start queued steps, advance the arrow and blink counters,
	 * handle a tap, a drag and a release, then advance any move or snap back. Each latched input
	 * flag is cleared after use.
	 */
	@Override
	public void run() {

		if (onFocus || onBackFocus) {

		} else {

			// Starts the next queued step only when idle. The sign of remain_Move, restored to
			// ±480 when the previous step landed, chooses the direction; for example, a tap two
			// slots out gives count 1, so one extra step follows the first.
			if (remain_Move_Count > 0 && remain_Move > 0) {
				remain_Move_Count -= 1;
				state = S_RIGHT;
				onFocus = true;
			} else if (remain_Move_Count > 0 && remain_Move < 0) {
				remain_Move_Count -= 1;
				state = S_LEFT;
				onFocus = true;
			}
		}

		// Arrow bounce cycle: phase 0 holds for seven ticks (count 5..35), then phases 1 and 2
		// last three ticks each. draw() uses the count to push the arrows outward and back.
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

		ani_Count += 1;

		if (ani_Count > 100) {
			ani_Count = 0;
		}

		// Taps are skipped while isScroll is set, so a press in the middle band is treated as the
		// start of a drag.
		if (isTouchPressed && !isScroll) {

			// The four slot toggles below respond only when purchase_mode shows 1 and
			// npc_sub_count allows that slot for the centred character. The slots are 120 px
			// columns in the bottom 92 px of the screen.
			if (GameInfo.purchase_mode.getDisplayValue() == 1) {
				// 갤탑
				if (pointPressedX < 240 - 120 && pointPressedY >= 800 - 92
						&& pointPressedY <= 800 - 92 + 92
						&& GameInfo.npc_sub_count[select][0] == 1) {

					GameInfo.soundManager.playEffect(SoundName.SEL, false);

					// Flips the highlight and the stored onDress bit together, so they stay in
					// step until select changes and the flags are rebuilt.
					if (isPressedTop == true) {
						isPressedTop = false;
					} else {
						isPressedTop = true;
					}
					if (onDress[select][0] == 0) {
						onDress[select][0] = 1;
					} else if (onDress[select][0] == 1) {
						onDress[select][0] = 0;
					}

					GameInfo.soundManager.playEffect(SoundName.TWINKLE, false);
				}
				// 갤 하탑
				else if (pointPressedX >= 240 - 120
						&& pointPressedX < 480 - 240
						&& pointPressedY >= 800 - 92
						&& pointPressedY <= 800 - 92 + 92
						&& GameInfo.npc_sub_count[select][1] == 1) {

					GameInfo.soundManager.playEffect(SoundName.SEL, false);

					if (isPressedBottom == true) {
						isPressedBottom = false;
					} else {
						isPressedBottom = true;
					}
					if (onDress[select][1] == 0) {
						onDress[select][1] = 1;
					} else if (onDress[select][1] == 1) {
						onDress[select][1] = 0;
					}

					GameInfo.soundManager.playEffect(SoundName.TWINKLE, false);
				}
				// 갤 브라
				else if (pointPressedX >= 480 - 240
						&& pointPressedX < 480 - 120
						&& pointPressedY >= 800 - 92
						&& pointPressedY <= 800 - 92 + 92
						&& GameInfo.npc_sub_count[select][2] == 1) {

					GameInfo.soundManager.playEffect(SoundName.SEL, false);

					if (isPressedBra == true) {
						isPressedBra = false;
					} else {
						isPressedBra = true;
					}
					if (onDress[select][2] == 0) {
						onDress[select][2] = 1;
					} else if (onDress[select][2] == 1) {
						onDress[select][2] = 0;
					}

					GameInfo.soundManager.playEffect(SoundName.TWINKLE, false);
				}

				// 갤 팬티
				else if (pointPressedX >= 480 - 120 && pointPressedX < 480
						&& pointPressedY >= 800 - 92
						&& pointPressedY <= 800 - 92 + 92
						&& GameInfo.npc_sub_count[select][3] == 1) {

					GameInfo.soundManager.playEffect(SoundName.SEL, false);

					if (isPressedPanty == true) {
						isPressedPanty = false;
					} else {
						isPressedPanty = true;
					}
					if (onDress[select][3] == 0) {
						onDress[select][3] = 1;
					} else if (onDress[select][3] == 1) {
						onDress[select][3] = 0;
					}

					GameInfo.soundManager.playEffect(SoundName.TWINKLE, false);
				}
			}

			// The left arrow (x 20..70 around cy) moves to select - 1 via S_RIGHT, and the right
			// arrow (x 410..460) moves to select + 1 via S_LEFT.
			if (pointPressedX >= 20 && pointPressedX < 20 + 50
					&& pointPressedY >= GameInfo.cy - 36
					&& pointPressedY <= GameInfo.cy - 36 + 72) {

				GameInfo.soundManager.playEffect(SoundName.MOVE, false);

				// Setting remain_Move to the full 480 px makes the halving ease in run() cover one
				// screen width.
				remain_Move = 480;
				state = S_RIGHT;
				onFocus = true;
			} else if (pointPressedX >= 410 && pointPressedX < 460
					&& pointPressedY >= GameInfo.cy - 36
					&& pointPressedY <= GameInfo.cy - 36 + 72) {

				GameInfo.soundManager.playEffect(SoundName.MOVE, false);

				remain_Move = -480;
				state = S_LEFT;
				onFocus = true;
			} else if (pointPressedY <= GameInfo.cy + 305
					&& pointPressedY >= GameInfo.cy - 310) {
				// A press in the band between cy - 310 and cy + 305 cycles faceNum through 0..3
				// and arms dragging.
				faceNum += 1;
				if (faceNum > 3) {
					faceNum = 0;
				}
				isScroll = true;

			} else if (pointPressedY <= GameInfo.cy - 310
					&& pointPressedX >= GameInfo.cx + 42) {

				// The thumbnails right of centre are 65 px wide at a 66 px pitch from cx + 42, so
				// the columns do not overlap. A tap on slot k queues k extra steps after the
				// first, for a total of k + 1.
				for (int k = 0; k < 3; k++) {

					if (pointPressedX >= GameInfo.cx + 42 + k * 66
							&& pointPressedX <= GameInfo.cx + 42 + k * 66 + 65) {

						GameInfo.soundManager.playEffect(SoundName.MOVE, false);

						remain_Move = -480;
						remain_Move_Count = k;
						state = S_LEFT;
						onFocus = true;
					}
				}
			} else if (pointPressedY <= GameInfo.cy - 310
					&& pointPressedX <= GameInfo.cx - 39) {

				for (int k = 0; k < 3; k++) {

					if (pointPressedX <= GameInfo.cx - 39 - k * 66
							&& pointPressedX >= GameInfo.cx - 39 - k * 66 - 65) {

						GameInfo.soundManager.playEffect(SoundName.MOVE, false);

						remain_Move = 480;
						remain_Move_Count = k;
						state = S_RIGHT;
						onFocus = true;
					}
				}
			}

			// Back button: x 415..480, y 625..690. It restarts the intro BGM and returns to the
			// main menu, as backKeyPressed does.
			if (pointPressedX >= 480 - 65 && pointPressedX < 480
					&& pointPressedY >= 625
					&& pointPressedY < 625 + 65) {

				GameInfo.soundManager.loadBGM("sound/intro.ogg");
				GameInfo.soundManager.playBGM(true);

				GameInfo.soundManager.playEffect(SoundName.BACK, false);

				menuView.setMenuState(menuView.menu_MAIN);
			}

			isTouchPressed = false;
		}

		// During a drag, ch_Move follows the finger, and the thumbnail scales are set from it so
		// that the strip tracks the drag.
		if (isTouchDragged) {

			ch_Move = move_Point - touch_Point;

			if (move_Point > touch_Point) {
				// ch_Move / 7 is integer division; at ch_Move 462 it is 66, giving scale_Y 1.24
				// and scale_X 1.0, the end-of-move sizes.
				scale_Y = (float) (1 + ((ch_Move / 7) * 0.24 / 66));
				scale_X = (float) (1.240 - ((ch_Move / 7) * 0.24 / 66));
				state = S_RIGHT;

			} else if (move_Point < touch_Point) {
				scale_Y = (float) (1 + (((ch_Move * -1) / 7) * 0.24 / 66));
				scale_X = (float) (1.240 - (((ch_Move * -1) / 7) * 0.24 / 66));
				state = S_LEFT;
			}

			isTouchDragged = false;
		}

		// On release, a drag shorter than 60 px either way snaps back to 0. A longer drag sets
		// remain_Move so that the finished move totals about 480 px.
		if (isTouchReleased) {

			if (ch_Move < 60 && ch_Move > -60) {

				onBackFocus = true;

			} else {
				if (state == S_RIGHT) {
					// Example: with ch_Move 100, remain_Move is 380; halving then adds 190, 95,
					// 47, 23, 11, 5, 2 and 1, ending with ch_Move at 474 and remain_Move at 1.
					remain_Move = 480 - ch_Move;
				} else {
					remain_Move = -480 - ch_Move;
				}
				onFocus = true;
			}

			isTouchReleased = false;
		}

		// Advances an active move by one easing step; otherwise it advances a snap back toward
		// offset 0.
		if (onFocus) {

			switch (state) {
			case S_RIGHT:

				// The compound assignment halves remain_Move first and then adds the halved value
				// to ch_Move. From 480, integer halving gives 240, 120, 60, 30, 15, 7, 3, 1 and
				// reaches 1 after eight ticks, with ch_Move at 476.
				ch_Move += remain_Move /= 2;
				scale_Y = (float) (1 + ((ch_Move / 7) * 0.24 / 66));
				scale_X = (float) (1.240 - ((ch_Move / 7) * 0.24 / 66));

				// Landing: ch_Move returns to 0 at the same moment select shifts, so the picture
				// does not jump; the new centre now sits where the neighbour was drawn.
				if (remain_Move <= 1) {

					ch_Move = 0;

					select -= 1;
					if (select < 0)
						select += 10;
					select1 = select - 1;

					if (select1 < 0)
						select1 += 10;

					// Keeps images loaded only for select - 1, select and select + 1. After
					// stepping left, it loads the new select - 1 (six charImg frames for entries 1
					// and 5, five for the others, plus three faces) and nulls select + 2.
					menuView.charShaImg[select1] = Utils
							.image_Load("image/character/i_charSha_" + select1);
					for (int j = 0; j < ((select1 == 1 || select1 == 5) ? 6
							: 5); j++) {
						menuView.charImg[select1][j] = Utils.image_Load(
								"image/character/i_char" + select1 + "_" + j);
					}
					for (int j = 0; j < 3; j++) {
						menuView.charFaceImg[select1][j] = Utils.image_Load(
								"image/character/i_charFace" + select1 + "_"
										+ j);
					}

					select1 = select + 2;
					if (select1 > 9)
						select1 -= 10;

					menuView.charShaImg[select1] = null;

					for (int j = 0; j < ((select1 == 1 || select1 == 5) ? 6
							: 5); j++) {
						menuView.charImg[select1][j] = null;
					}
					for (int j = 0; j < 3; j++) {
						menuView.charFaceImg[select1][j] = null;
					}

					// Rebuilds the slot highlights from the new character's stored toggles.
					isPressedTop = (onDress[select][0] != 0 ? true
							: false);
					isPressedBottom = (onDress[select][1] != 0 ? true
							: false);
					isPressedBra = (onDress[select][2] != 0 ? true
							: false);
					isPressedPanty = (onDress[select][3] != 0 ? true
							: false);

					onFocus = false;
					state = S_STOP;

					myGameViewer.setCharOpa(select, onDress[select]);

					// If steps are queued, remain_Move is restored to +480 so that the next idle
					// tick's check picks the same direction.
					if (remain_Move_Count > 0) {
						remain_Move = 480;
					}

					// Returns early so that the snap-back branch never runs in the tick a move
					// lands.
					return;
				}

				break;

			case S_LEFT:

				// Mirror of the S_RIGHT step: the negative halving truncates toward zero (-240 ...
				// -7, -3, -1), so the move ends once remain_Move reaches -1.
				ch_Move += remain_Move /= 2;
				scale_Y = (float) (1 + (((ch_Move * -1) / 7) * 0.24 / 66));
				scale_X = (float) (1.240 - (((ch_Move * -1) / 7) * 0.24 / 66));

				if (remain_Move >= -1) {

					ch_Move = 0;

					select += 1;
					if (select > 9)
						select -= 10;
					select1 = select + 1;
					if (select1 > 9)
						select1 -= 10;

					// After stepping right, it loads the new select + 1 and nulls select - 2,
					// keeping the same three-entry window.
					menuView.charShaImg[select1] = Utils
							.image_Load("image/character/i_charSha_" + select1);
					for (int j = 0; j < ((select1 == 1 || select1 == 5) ? 6
							: 5); j++) {
						menuView.charImg[select1][j] = Utils.image_Load(
								"image/character/i_char" + select1 + "_" + j);
					}
					for (int j = 0; j < 3; j++) {
						menuView.charFaceImg[select1][j] = Utils.image_Load(
								"image/character/i_charFace" + select1 + "_"
										+ j);
					}

					select1 = select - 2;
					if (select1 < 0)
						select1 += 10;

					menuView.charShaImg[select1] = null;

					for (int j = 0; j < ((select1 == 1 || select1 == 5) ? 6
							: 5); j++) {
						menuView.charImg[select1][j] = null;
					}

					for (int j = 0; j < 3; j++) {
						menuView.charFaceImg[select1][j] = null;
					}

					isPressedTop = (onDress[select][0] != 0 ? true
							: false);
					isPressedBottom = (onDress[select][1] != 0 ? true
							: false);
					isPressedBra = (onDress[select][2] != 0 ? true
							: false);
					isPressedPanty = (onDress[select][3] != 0 ? true
							: false);

					onFocus = false;
					state = S_STOP;

					myGameViewer.setCharOpa(select, onDress[select]);

					if (remain_Move_Count > 0) {
						remain_Move = -480;
					}

					return;
				}

				break;

			default:
				break;
			}

		} else if (onBackFocus) {

			// Snap back halves the offset each tick; for example, 50 becomes 25, 12, 6, 3 and 1,
			// then the screen returns to idle and dragging is disarmed.
			ch_Move /= 2;

			if (ch_Move >= -1 && ch_Move <= 1) {

				state = S_STOP;
				isScroll = false;

				onBackFocus = false;
			}
		}
	}

	/**
	 * Paints the screen back to front: background, characters, thumbnail strip, bubbles, bottom
	 * slot bar and labels, arrows, name plate and buttons. drawBubble also advances the bubble
	 * motion, so bubbles move once per draw call.
	 */
	@Override
	public void draw(Canvas canvas, Paint paint) {

		Utils_Draw.setColor(paint, 255, 255, 255);
		Utils_Draw.fillRect(canvas, paint, 0, 0, GameInfo.width,
				GameInfo.height);

		Utils_Draw.drawImage(canvas, paint, menuView.galleryImg[0], 0, 0, 0);

		Utils_Draw.drawImage(canvas, paint, menuView.galleryImg[14], 480, 0, 2);

		drawChar(canvas, paint);
		drawSelImg(canvas, paint);

		drawBubble(canvas, paint);
		Utils_Draw.drawImage(canvas, paint, menuView.galleryImg[17], 0, 697, 0);

		// Four slot frames at a 110 px pitch from x 25, each with a LEVEL label centred 50 px
		// further right.
		for (int k = 0; k < 4; k++) {
			Utils_Draw.drawImage(canvas, paint, menuView.galleryImg[15], 25
					+ k * 110, 706, 0);
		}

		Utils_Draw.setColor(paint, 0, 0, 0); // 레벨 문자열 출력 시 색상

		Utils_Draw.drawString(canvas, paint, "LEVEL 1", 75, 725, 3, 22);
		Utils_Draw.drawString(canvas, paint, "LEVEL 2", 185, 725, 3, 22);
		Utils_Draw.drawString(canvas, paint, "LEVEL 3", 295, 725, 3, 22);
		Utils_Draw.drawString(canvas, paint, "LEVEL 4", 405, 725, 3, 22);

		Utils_Draw.setColor(paint, 0, 0, 255);

		// For each slot, the label depends on npc_sub_count for the centred character and on
		// purchase_mode; otherwise galleryImg[12] is drawn in its place.
		if (GameInfo.npc_sub_count[select][0] == 1) {

			if (GameInfo.purchase_mode.getDisplayValue() != 0) {
				Utils_Draw.drawString(canvas, paint, "CLOSED", 75, 760, 3, 22);
			} else {
				Utils_Draw.drawImage(canvas, paint, menuView.galleryImg[12],
						75, 770, 3);
			}
		} else {

			Utils_Draw.drawImage(canvas, paint, menuView.galleryImg[12],
					75, 770, 3);
		}
		// 두번째

		if (GameInfo.npc_sub_count[select][1] == 1) {

			if (GameInfo.purchase_mode.getDisplayValue() != 0) {
				Utils_Draw.drawString(canvas, paint, "CLOSED", 185, 760, 3, 22);
			} else {
				Utils_Draw.drawImage(canvas, paint, menuView.galleryImg[12],
						185, 770, 3);
			}
		} else {

			Utils_Draw.drawImage(canvas, paint, menuView.galleryImg[12],
					185, 770, 3);
		}
		// 세번째
		if (GameInfo.npc_sub_count[select][2] == 1) {

			if (GameInfo.purchase_mode.getDisplayValue() != 0) {
				Utils_Draw.drawString(canvas, paint, "CLOSED", 295, 760, 3, 22);
			} else {
				Utils_Draw.drawImage(canvas, paint, menuView.galleryImg[12],
						295, 770, 3);
			}
		} else {

			Utils_Draw.drawImage(canvas, paint, menuView.galleryImg[12],
					295, 770, 3);
		}
		// 네번째

		if (GameInfo.npc_sub_count[select][3] == 1) {

			if (GameInfo.purchase_mode.getDisplayValue() != 0) {
				Utils_Draw.drawString(canvas, paint, "CLOSED", 405, 760, 3, 22);
			} else {
				Utils_Draw.drawImage(canvas, paint, menuView.galleryImg[12],
						405, 770, 3);
			}
		} else {

			Utils_Draw.drawImage(canvas, paint, menuView.galleryImg[12],
					405, 770, 3);
		}

		// A highlighted slot, shown only when purchase_mode shows 1, gets the galleryImg[16]
		// frame, a redrawn LEVEL label and an OPEN label over the plain ones.
		if (isPressedTop && GameInfo.purchase_mode.getDisplayValue() == 1) {
			Utils_Draw.drawImage(canvas, paint, menuView.galleryImg[16],
					25, 706, 0);

			Utils_Draw.setColor(paint, 0, 0, 0); // 레벨 문자열 출력 시 색상
			Utils_Draw.drawString(canvas, paint, "LEVEL 1", 75, 725, 3, 22);

			Utils_Draw.setColor(paint, 255, 0, 0);
			Utils_Draw.drawString(canvas, paint, "OPEN", 75, 760, 3, 22);
		}

		if (isPressedBottom
				&& GameInfo.purchase_mode.getDisplayValue() == 1) {
			Utils_Draw.drawImage(canvas, paint, menuView.galleryImg[16],
					135, 706, 0);

			Utils_Draw.setColor(paint, 0, 0, 0); // 레벨 문자열 출력 시 색상
			Utils_Draw.drawString(canvas, paint, "LEVEL 2", 185, 725, 3, 22);

			Utils_Draw.setColor(paint, 255, 0, 0);
			Utils_Draw.drawString(canvas, paint, "OPEN", 185, 760, 3, 22);
		}

		if (isPressedBra && GameInfo.purchase_mode.getDisplayValue() == 1) {
			Utils_Draw.drawImage(canvas, paint, menuView.galleryImg[16],
					245, 706, 0);

			Utils_Draw.setColor(paint, 0, 0, 0); // 레벨 문자열 출력 시 색상
			Utils_Draw.drawString(canvas, paint, "LEVEL 3", 295, 725, 3, 22);

			Utils_Draw.setColor(paint, 255, 0, 0);
			Utils_Draw.drawString(canvas, paint, "OPEN", 295, 760, 3, 22);
		}

		if (isPressedPanty
				&& GameInfo.purchase_mode.getDisplayValue() == 1) {
			Utils_Draw.drawImage(canvas, paint, menuView.galleryImg[16],
					355, 706, 0);

			Utils_Draw.setColor(paint, 0, 0, 0); // 레벨 문자열 출력 시 색상
			Utils_Draw.drawString(canvas, paint, "LEVEL 4", 405, 725, 3, 22);

			Utils_Draw.setColor(paint, 255, 0, 0);
			Utils_Draw.drawString(canvas, paint, "OPEN", 405, 760, 3, 22);
		}

		// Cross Buttom View
		switch (arrow_ani) {
		// Phase 1 draws the arrows moving outward by arrow_Count from their rest positions 20 and
		// 410, phase 2 draws them moving back in from 10 and 420, and phase 0 draws them at rest.
		case 1:
			Utils_Draw.drawImage(canvas, paint, menuView.galleryImg[7], 20
					- arrow_Count, GameInfo.cy - 36, 0);
			Utils_Draw.drawImage(canvas, paint, menuView.galleryImg[8], 410
					+ arrow_Count, GameInfo.cy - 36, 0);
			break;
		case 2:
			Utils_Draw.drawImage(canvas, paint, menuView.galleryImg[7], 10
					+ arrow_Count, GameInfo.cy - 36, 0);
			Utils_Draw.drawImage(canvas, paint, menuView.galleryImg[8], 420
					- arrow_Count, GameInfo.cy - 36, 0);
			break;
		default:
			Utils_Draw.drawImage(canvas, paint, menuView.galleryImg[7], 20,
					GameInfo.cy - 36, 0);
			Utils_Draw.drawImage(canvas, paint, menuView.galleryImg[8], 410,
					GameInfo.cy - 36, 0);
			break;
		}

		// The name plate is drawn at alpha 96; alpha is then restored to 255 because paint is
		// shared with every later draw.
		paint.setAlpha(96);
		Utils_Draw.drawImage(canvas, paint, menuView.galleryImg[13], 240 - 142,
				800 - 134, 3);
		paint.setAlpha(255);
		Utils_Draw.setColor(paint, 255, 255, 255);
		Utils_Draw.drawString(canvas, paint, name[select], 240 - 142,
				800 - 138, 3, 24);

		Utils_Draw.drawImage(canvas, paint, menuView.galleryImg[10], 430, 640,
				0);

		Utils_Draw.drawImage(canvas, paint, menuView.galleryImg[1], 300, 92,
				0);

	}

	/**
	 * A press is latched only when the screen is idle, so taps during a move or snap back are
	 * dropped. touch_Point records the drag origin.
	 */
	@Override
	public void pointPressed(float x, float y) {

		if (!onFocus && !onBackFocus && state == S_STOP) {
			pointPressedX = x;
			pointPressedY = y;
			isTouchPressed = true;
			touch_Point = (int) x;
		}

	}

	/**
	 * A release counts only for a drag armed by a middle-band press and only while no animation
	 * runs; run() then chooses between a move and a snap back.
	 */
	@Override
	public void pointReleased(float x, float y) {

		if (isScroll && !onFocus && !onBackFocus) {

			isTouchReleased = true;
		}

	}

	@Override
	public void pointDragged(float x, float y) {

		if (isScroll && !onFocus && !onBackFocus) {
			isTouchDragged = true;
			move_Point = (int) x;
		}

	}

	@Override
	public void backKeyPressed() {

		GameInfo.soundManager.loadBGM("sound/intro.ogg");
		GameInfo.soundManager.playBGM(true);

		menuView.setMenuState(menuView.menu_MAIN);

	}

	@Override
	public void returnState() {

	}

	/**
	 * Draws the thumbnail strip shifted by ch_Move / 7. The move_Sel_* helpers draw the centre and
	 * the neighbour that is resizing, and the loop draws three entries on each side.
	 */
	void drawSelImg(Canvas canvas, Paint paint) {

		int width = ch_Move / 7;

		switch (state) {
		case S_RIGHT:
			move_Sel_Right(width, canvas, paint);
			break;
		case S_LEFT:
			move_Sel_Left(width, canvas, paint);
			break;
		case S_STOP:
			move_Sel_Stop(width, canvas, paint);
			break;
		default:
			break;
		}

		for (int k = 1; k < 4; k++) {

			selChr = (select - k);
			if (selChr < 0)
				selChr += 10;

			// During a move, the neighbour at k = 1 on the incoming side is skipped because
			// move_Sel_Right or move_Sel_Left has already drawn it scaled.
			if (!(state == S_RIGHT && k == 1)) {
				Utils_Draw.drawImage(canvas, paint,
						menuView.charSelImg[selChr], GameInfo.cx + 24 - k * 66
								+ width, GameInfo.cy - 383, 2);
			}

			selChr = (select + k);
			if (selChr > 9)
				selChr -= 10;

			if (!(state == S_LEFT && k == 1)) {
				Utils_Draw.drawImage(canvas, paint,
						menuView.charSelImg[selChr], GameInfo.cx - 24 + k * 66
								+ width, GameInfo.cy - 383, 0);
			}
		}
	}

	/**
	 * At rest, the centre thumbnail is drawn at a fixed 1.24 scale with a highlight whose alpha
	 * steps through 0, 40 ... 240 by ani_Count % 7.
	 */
	void move_Sel_Stop(int width, Canvas canvas, Paint paint) {

		Matrix m = new Matrix();
		m.postScale(1.24f, 1.24f);

		resize_Img1 = Bitmap.createBitmap(menuView.charSelImg[select], 0, 0,
				menuView.charSelImg[select].getWidth(),
				menuView.charSelImg[select].getHeight(), m, true);

		Utils_Draw.drawImage(canvas, paint, resize_Img1, GameInfo.cx, GameInfo.cy
				- 321 + 8, 5);

		paint.setAlpha(40 * (ani_Count % 7));

		Utils_Draw.drawImage(canvas, paint, menuView.galleryImg[9],
				GameInfo.cx, GameInfo.cy - 321 + 7, 5);

		paint.setAlpha(255);
	}

	/**
	 * Moving right: select - 1 grows by scale_Y while select shrinks by scale_X; both shift by
	 * width, with small vertical offsets of width / 8. select - 4 is drawn entering at the far
	 * left so that the strip has no gap.
	 */
	void move_Sel_Right(int width, Canvas canvas, Paint paint) {

		int d = select - 1;
		if (d < 0)
			d += 10;

		Matrix m = new Matrix();
		m.postScale(scale_Y, scale_Y);

		resize_Img1 = Bitmap.createBitmap(menuView.charSelImg[d], 0, 0,
				menuView.charSelImg[d].getWidth(),
				menuView.charSelImg[d].getHeight(), m, true);

		Utils_Draw.drawImage(canvas, paint, resize_Img1, GameInfo.cx - 104
				+ width, GameInfo.cy - 321 + width / 8, 4);

		Matrix m2 = new Matrix();
		m2.postScale(scale_X, scale_X);

		resize_Img2 = Bitmap.createBitmap(menuView.charSelImg[select], 0, 0,
				menuView.charSelImg[select].getWidth(),
				menuView.charSelImg[select].getHeight(), m2, true);

		Utils_Draw.drawImage(canvas, paint, resize_Img2, GameInfo.cx + 38
				+ width, GameInfo.cy - 321 + 8 - width / 8, 6);

		d = select - 4;

		if (d < 0)
			d += 10;

		Utils_Draw.drawImage(canvas, paint, menuView.charSelImg[d],
				GameInfo.cx + 24 - 66 * 4 + width, GameInfo.cy - 383, 2);
	}

	/**
	 * Mirror of move_Sel_Right: select shrinks by scale_X, select + 1 grows by scale_Y, and select
	 * + 4 enters at the far right.
	 */
	void move_Sel_Left(int width, Canvas canvas, Paint paint) {

		Matrix m = new Matrix();
		m.postScale(scale_X, scale_X);

		resize_Img1 = Bitmap.createBitmap(menuView.charSelImg[select], 0, 0,
				menuView.charSelImg[select].getWidth(),
				menuView.charSelImg[select].getHeight(), m, true);

		Utils_Draw.drawImage(canvas, paint, resize_Img1, GameInfo.cx - 38
				+ width, GameInfo.cy - 321 + 8 - (width * -1 / 8), 4);

		int d = select + 1;

		if (d > 9)
			d -= 10;

		Matrix m2 = new Matrix();
		m2.postScale(scale_Y, scale_Y);

		resize_Img2 = Bitmap.createBitmap(menuView.charSelImg[d], 0, 0,
				menuView.charSelImg[d].getWidth(),
				menuView.charSelImg[d].getHeight(), m2, true);

		Utils_Draw.drawImage(canvas, paint, resize_Img2, GameInfo.cx + 104
				+ width, GameInfo.cy - 321 + width * -1 / 8, 6);

		d = select + 4;

		if (d > 9)
			d -= 10;
		Utils_Draw.drawImage(canvas, paint, menuView.charSelImg[d], GameInfo.cx
				- 24 + 66 * 4 + width, GameInfo.cy - 383, 0);

	}

	/**
	 * Draws the centred character and its two neighbours 480 px to each side, all shifted by
	 * ch_Move so the incoming one slides into place. During a move the centre is drawn only as its
	 * charShaImg.
	 */
	void drawChar(Canvas canvas, Paint paint) {

		switch (state) {
		case S_STOP:
			move_Cha(canvas, paint);
			break;
		default:
			Utils_Draw.drawImage(canvas, paint, menuView.charShaImg[select],
					myGameViewer.charPos_Gallery[select][0]
							+ myGameViewer.cloPos[select][3][0]
							+ ch_Move,
					myGameViewer.charPos_Gallery[select][1]
							+ myGameViewer.cloPos[select][3][1],
					0);
		}

		// Neighbours are always drawn as charShaImg; these are the images kept loaded by the
		// three-entry window in run().
		chr = select - 1;
		if (chr < 0)
			chr += 10;
		Utils_Draw.drawImage(canvas, paint, menuView.charShaImg[chr],
				myGameViewer.charPos_Gallery[chr][0]
						+ myGameViewer.cloPos[chr][3][0] - 480
						+ ch_Move,
				myGameViewer.charPos_Gallery[chr][1]
						+ myGameViewer.cloPos[chr][3][1],
				0);

		chr = select + 1;
		if (chr > 9)
			chr -= 10;
		Utils_Draw.drawImage(canvas, paint, menuView.charShaImg[chr],
				myGameViewer.charPos_Gallery[chr][0]
						+ myGameViewer.cloPos[chr][3][0] + 480
						+ ch_Move,
				myGameViewer.charPos_Gallery[chr][1]
						+ myGameViewer.cloPos[chr][3][1],
				0);

	}

	/**
	 * When scenario_Num is still below select, only the charShaImg is drawn. Otherwise
	 * MyGameViewer draws the full character with this entry's onDress row and a last argument of 9
	 * if any slot is highlighted, else 7.
	 */
	void move_Cha(Canvas canvas, Paint paint) {
		if (GameInfo.scenario_Num.getValue() < select) {

			Utils_Draw
					.drawImage(
							canvas,
							paint,
							menuView.charShaImg[select],
							myGameViewer.charPos_Gallery[select][0]
									+ myGameViewer.cloPos[select][3][0],
							myGameViewer.charPos_Gallery[select][1]
									+ myGameViewer.cloPos[select][3][1],
							0);
		} else {
			myGameViewer.drawNPC_GALLERY(
					canvas,
					paint,
					menuView.charImg[select],
					menuView.charFaceImg[select],
					myGameViewer.charPos_Gallery[select][0],
					myGameViewer.charPos_Gallery[select][1],
					select,
					onDress[select],
					((isPressedTop || isPressedBottom || isPressedBra || isPressedPanty) ? 9
							: 7));
		}

	}

	/**
	 * Draws every bubble, changes the wind once every 21 calls, then moves the bubbles; the motion
	 * therefore follows the draw rate.
	 */
	void drawBubble(Canvas canvas, Paint paint) {

		for (int k = 0; k < bubbleNum; k++) {
			Utils_Draw.drawImage(canvas, paint, bubbleImg[bubbleKind[k]],
					bubbleXY[k][0], bubbleXY[k][1], 3);
		}
		bubble_Count += 1;
		if (bubble_Count > 20) {
			bubble_Count = 0;
			changeWind();
		}

		bubbleMove();
	}

	/**
	 * Each axis of a bubble's speed moves 0.1 toward its wind value per call, so speed changes
	 * smoothly after changeWind. A bubble that rises above y = -50 is respawned near the bottom
	 * with a new speed, wind and kind.
	 */
	void bubbleMove() {
		for (int k = 0; k < bubbleXY.length; k++) {
			if (bubbleSpeed[k][0] < wind[k][0]) {
				bubbleSpeed[k][0] += 0.1;
			} else if (bubbleSpeed[k][0] > wind[k][0]) {
				bubbleSpeed[k][0] -= 0.1;
			}

			if (bubbleSpeed[k][1] < wind[k][1]) {
				bubbleSpeed[k][1] += 0.1;
			} else if (bubbleSpeed[k][1] > wind[k][1]) {
				bubbleSpeed[k][1] -= 0.1;
			}

			bubbleXY[k][0] += bubbleSpeed[k][0];
			bubbleXY[k][1] += bubbleSpeed[k][1];

			if (bubbleXY[k][1] < -50) {
				bubbleXY[k][0] = Utils.getRandomInt(480);
				bubbleXY[k][1] = 800 - Utils.getRandomInt(100);

				bubbleSpeed[k][0] = 1 + Utils.getRandomInt(9);
				bubbleSpeed[k][0] *= (Utils.getRandomInt(2) == 0) ? 1 : -1;
				bubbleSpeed[k][1] = -(1 + Utils.getRandomInt(19));

				wind[k][0] = 1 + Utils.getRandomInt(9);
				wind[k][0] *= (Utils.getRandomInt(2) == 0) ? 1 : -1;
				wind[k][1] = -(1 + Utils.getRandomInt(15));
				bubbleKind[k] = Utils.getRandomInt(5);
			}
		}

	}

	/**
	 * Draws new wind targets for all bubbles. Unlike the respawn in bubbleMove, x wind is not
	 * given a random sign here, and both ranges are one wider.
	 */
	void changeWind() {
		for (int k = 0; k < bubbleXY.length; k++) {
			wind[k][0] = 1 + Utils.getRandomInt(10);
			wind[k][1] = -(1 + Utils.getRandomInt(20));
		}

	}

}
