package kr.co.zenderex.MatDoSa_GG;

import static MyFramework.Utils_Draw.drawImage;
import static MyFramework.Utils_Draw.drawString;
import static MyFramework.Utils_Draw.drawString_row2;
import static MyFramework.Utils_Draw.fillRect;
import static MyFramework.Utils_Draw.fillRoundRect;
import static MyFramework.Utils_Draw.setColor;
import static MyFramework.Utils_Draw.text_row;
import static kr.co.zenderex.MatDoSa_GG.GameInfo.cx;
import static kr.co.zenderex.MatDoSa_GG.GameInfo.cy;
import static kr.co.zenderex.MatDoSa_GG.GameInfo.lcdHeight;
import static kr.co.zenderex.MatDoSa_GG.GameInfo.lcdWidth;

import android.graphics.Canvas;
import android.graphics.Paint;
import kr.co.zenderex.MatDoSa_GG.GameInfo.SoundName;

/*
 * Drawing and touch handling for the mode change, mode purchase and purchase
 * result screens, plus the scrolling of the explanation text.
 */
public class Play_WAIT implements PlayState {
	private byte promote_item_select;
	private byte scrollDirection;
	private float scroll, scrollLength, scrolling;
	private float pointPressedY;
	private long scrollTime;
	private boolean scrollable;
	private int ani_Count;
	int buy_state;
	private int state;
	private int win_ani;

	private MyGameViewer myGameViewer;
	private PlayView playView;

	/**
	 * Draws the mode change notice. A zero mode_19 value shows only the message window. Otherwise
	 * a sparkle animation runs first, driven by ani_Count.
	 */
	void drawMODE_CHANGE(Canvas c, Paint p) {
		playView.drawBOTTOM_PAN(c, p);
		playView.drawALL_PAE(c, p, cx, cy);
		setColor(p, 0, 0, 0);
		p.setAlpha(160);
		fillRect(c, p, 0, 0, lcdWidth, lcdHeight);
		// The Paint is shared, so alpha goes back to 255 to keep later drawing opaque.
		p.setAlpha(255);

		if (GameInfo.mode_19.getValue() == 0) {
			myGameViewer.drawWindow4(c, p, 240, 336, 140, win_ani);
			win_ani++;
			// The text waits one frame for the window to open. Resetting to 2 keeps the counter
			// between 2 and 3 from then on.
			if (win_ani > 1) {
				setColor(p, 255, 255, 255);
				drawString(c, p, (GameInfo.mode_19.getDisplayValue() == 0 ? "노멀모드" : "만화모드") + "로 변경되었습니다.", cx, 383, 1, 25);
				win_ani = 2;
			}
		} else {
			// Stages 1 to 5 raise the main image's alpha from 50 to 200; from 6 on it is opaque.
			// The TWINKLE sound plays on every frame where ani_Count is 1.
			if (ani_Count == 1) {
				GameInfo.soundManager.playEffect(SoundName.TWINKLE, false);
				p.setAlpha(50);
				drawImage(c, p, playView.adultImg[0], 240, 149, 1);
				p.setAlpha(160);
				drawImage(c, p, playView.adultImg[1], 14, 334, 0);
				drawImage(c, p, playView.adultImg[1], 240, 453, 0);
				drawImage(c, p, playView.adultImg[1], 327, 214, 0);
				p.setAlpha(255);
				drawImage(c, p, playView.adultImg[1], 112, 176, 0);
				drawImage(c, p, playView.adultImg[1], 140, 344, 0);
				drawImage(c, p, playView.adultImg[1], 350, 122, 0);
				drawImage(c, p, playView.adultImg[1], 426, 256, 0);
			} else if (ani_Count == 2) {
				p.setAlpha(100);
				drawImage(c, p, playView.adultImg[0], 240, 149, 1);
				p.setAlpha(160);
				drawImage(c, p, playView.adultImg[1], 305, 83, 0);
				drawImage(c, p, playView.adultImg[1], 0, 200, 0);
				drawImage(c, p, playView.adultImg[1], 226, 323, 0);
				drawImage(c, p, playView.adultImg[1], 28, 367, 0);
				p.setAlpha(255);
				drawImage(c, p, playView.adultImg[1], 108, 259, 0);
				drawImage(c, p, playView.adultImg[1], 136, 425, 0);
				drawImage(c, p, playView.adultImg[1], 347, 205, 0);
				drawImage(c, p, playView.adultImg[1], 424, 341, 0);
			} else if (ani_Count == 3) {
				p.setAlpha(150);
				drawImage(c, p, playView.adultImg[0], 240, 149, 1);
				p.setAlpha(160);
				drawImage(c, p, playView.adultImg[1], 67, 336, 0);
				drawImage(c, p, playView.adultImg[1], 294, 461, 0);
				drawImage(c, p, playView.adultImg[1], 378, 227, 0);
				p.setAlpha(255);
				drawImage(c, p, playView.adultImg[1], 67, 201, 0);
				drawImage(c, p, playView.adultImg[1], 94, 367, 0);
				drawImage(c, p, playView.adultImg[1], 307, 143, 0);
				drawImage(c, p, playView.adultImg[1], 376, 282, 0);
			} else if (ani_Count == 4) {
				p.setAlpha(150);
				drawImage(c, p, playView.adultImg[0], 240, 149, 1);
				p.setAlpha(160);
				drawImage(c, p, playView.adultImg[1], 110, 388, 0);
				drawImage(c, p, playView.adultImg[1], 138, 554, 0);
				drawImage(c, p, playView.adultImg[1], 352, 333, 0);
				drawImage(c, p, playView.adultImg[1], 426, 471, 0);
				p.setAlpha(255);
				drawImage(c, p, playView.adultImg[1], 29, 168, 0);
				drawImage(c, p, playView.adultImg[1], 49, 335, 0);
				drawImage(c, p, playView.adultImg[1], 253, 293, 0);
				drawImage(c, p, playView.adultImg[1], 340, 59, 0);
			} else if (ani_Count == 5) {
				p.setAlpha(200);
				drawImage(c, p, playView.adultImg[0], 240, 149, 1);
				p.setAlpha(160);
				drawImage(c, p, playView.adultImg[1], 74, 251, 0);
				drawImage(c, p, playView.adultImg[1], 91, 414, 0);
				drawImage(c, p, playView.adultImg[1], 310, 202, 0);
				drawImage(c, p, playView.adultImg[1], 382, 334, 0);
				p.setAlpha(255);
			} else if (ani_Count >= 6) {
				drawImage(c, p, playView.adultImg[0], 240, 149, 1);
			}

			// The message window appears only from count 10, after the sparkle stages are over.
			if (ani_Count >= 10) {
				myGameViewer.drawWindow4(c, p, 240, 336, 140, win_ani);
				win_ani++;
				if (win_ani > 1) {
					setColor(p, 255, 255, 255);
					drawString(c, p, (GameInfo.mode_19.getDisplayValue() != 0 ? "만화모드" : "노멀모드") + "로 변경되었습니다.", cx, 383, 1, 25);
					win_ani = 2;
				}
			}

		}
	}

	void drawMODE_PURCHASE(Canvas c, Paint p) {
		playView.drawBOTTOM_PAN(c, p);
		playView.drawALL_PAE(c, p, cx, cy);

		setColor(p, 0, 0, 0);
		p.setAlpha(160);
		fillRect(c, p, 0, 0, lcdWidth, lcdHeight);
		p.setAlpha(255);

		myGameViewer.drawWindow1(c, p, cx, 129, 550);

		if (win_ani >= 1) {

			// On the one frame where win_ani is 1, the text is drawn 30 px higher. The
			// save/restore pair keeps that shift out of later drawing.
			if (win_ani == 1) {
				c.save();
				c.translate(0, -30);
			}
			setColor(p, 255, 0, 0);
			drawString(c, p, "만화 모드", 240, 162, 1, 22);
			setColor(p, 0, 0, 0);
			drawString(c, p, "모든 스토리를 만화로 본다!", 240, 234, 1, 22);
			drawString(c, p, "덤으로 그녀와의 데이트까지!", 240, 272, 1, 22);
			drawString(c, p, "소장가치 100% 만화와", 240, 343, 1, 22);
			drawString(c, p, "아찔한 그녀와의 데이트!", 240, 380, 1, 22);

			setColor(p, 255, 0, 0);
			drawString(c, p, "만화 모드 무료!", 240, 555, 1, 22);
			drawImage(c, p, playView.shopImg[28], 120, 484, 0);
			drawImage(c, p, myGameViewer.buttonImg[2], cx - 68, 600, 0);

			// Blinks: drawn for 6 of every 10 ani_Count values.
			if (ani_Count % 10 < 6) {
				drawImage(c, p, playView.shopImg[11], 325, 429, 0);
			}
			if (win_ani == 1)
				c.restore();

			// Set to 2 and then incremented, so the counter rests at 3 and the 30 px offset is
			// used only once.
			win_ani = 2;
		}
		win_ani++;
	}

	void pressedMODE_PURCHASE_RESULT(float tx, float ty) {
		// Taps are ignored until the window text has been drawn.
		if (win_ani > 1) {
			if (GameInfo.isPromotePurchase) {
				// These boxes match where shopImg[27] (156, 683) and shopImg[14] (48, 703) are
				// drawn in drawMODE_PURCHASE_RESULT.
				if (tx > 156 && tx < 320 && ty > 683 && ty < 736) { // ok
					GameInfo.soundManager.playEffect(SoundName.SEL, false);
					promote_item_select = 12;
					buy_state = 2;
					state = 23;
				} else if (tx > 48 && tx < 82 && ty > 703 && ty < 737) { // ng
					ani_Count = 0;
					state = 0;
					GameInfo.soundManager.playEffect(SoundName.SEL, false);
				}
			} else {
				// Same rectangle as buttonImg[1], drawn at (cx - 62, cy + 50) and 125 × 55 px.
				if (tx > cx - 62 && tx < cx - 62 + 125 && ty > cy + 50 && ty < cy + 50 + 55) { // ok
					ani_Count = 0;
					state = 0;
					GameInfo.soundManager.playEffect(SoundName.SEL, false);
				}
			}
		}
	}

	void drawMODE_PURCHASE_RESULT(Canvas c, Paint p) {
		playView.drawBOTTOM_PAN(c, p);
		playView.drawALL_PAE_WAIT(c, p, cx, cy, ani_Count);

		setColor(p, 0, 0, 0);
		p.setAlpha(120);
		fillRect(c, p, cx - 240, cy - 400, lcdWidth, lcdHeight);
		p.setAlpha(255);

		if (GameInfo.isPromotePurchase) {
			myGameViewer.drawWindow1(c, p, 240, 61, 700);
			// This branch increments before the check, so its text shows on the second frame. The
			// other branch increments after the check and shows its text on the third.
			win_ani++;
			if (win_ani > 1) {
				setColor(p, 255, 1, 255);
				drawString(c, p, "만화 모드 구매 완료!", cx, 113, 1, 26);

				setColor(p, 0, 0, 0);
				drawString(c, p, "만화로 스토리도 즐기고, 10명의", cx, 163, 1, 24);
				drawString(c, p, "섹시한 그녀들의 착한 몸매도", cx, 199, 1, 24);
				drawString(c, p, "맘껏 감상하세요.", cx, 235, 1, 24);

				setColor(p, 17, 183, 73);
				drawString(c, p, "(만화모드 무료 이용)", cx, 272, 1, 22);

				setColor(p, 216, 8, 83);
				drawString(c, p, "만화모드 구매 고객님을 위한", cx, 329, 1, 24);

				fillRoundRect(c, p, 53, 380, 373, 115, 10, 10);
				setColor(p, 255, 255, 255);

				drawImage(c, p, playView.shopImg[30], 126, 363, 0);

				if (ani_Count % 10 < 6)
					drawImage(c, p, playView.shopImg[10], 42, 374, 0);
				drawImage(c, p, playView.shopImg[22], 127, 413, 0);
				drawImage(c, p, playView.shopImg[38], 293, 413, 0);
				setColor(p, 255, 255, 255);
				drawString(c, p, "x 10", 197, 430, 0, 24);
				drawString(c, p, "x 5", 363, 430, 0, 24);

				setColor(p, 0, 0, 0);
				drawString(c, p, "38,500원 상당의 아이템을", 103, 503, 0, 24);
				setColor(p, 255, 0, 0);
				c.drawLine(104, 517, 203, 517, p);

				drawImage(c, p, playView.shopImg[31], 155, 543, 0);
				drawString(c, p, "할인된 가격", 223, 543, 0, 24);

				setColor(p, 0, 0, 0);
				drawString_row2(c, p, "/9/,/9/0/0/원에 구매할 수 있는", 109, 594, 100, 0, 1, 0, 0, 0, 255, 24);
				drawString(c, p, "단 한번의 기회", 240, 635, 1, 24);

				drawImage(c, p, playView.shopImg[27], 156, 683, 0);
				drawImage(c, p, playView.shopImg[14], 48, 703, 0);

				win_ani = 2;
			}
		} else {
			myGameViewer.drawWindow4(c, p, 240, 220, 300, win_ani);

			if (win_ani > 1) {
				setColor(p, 255, 252, 0);
				drawString(c, p, "만화 모드", cx, cy - 110, 5, 24);

				setColor(p, 255, 255, 255);
				drawString(c, p, "를 구매하였습니다.", 241, 344, 3, 22);
				drawString(c, p, "이용해주셔서 감사합니다.", 241, 379, 3, 22);
				drawImage(c, p, myGameViewer.buttonImg[1], cx - 62, cy + 50, 0);

				win_ani = 2;
			}
			win_ani++;
		}
	}

	void draggedEXPLAIN(float tx, float ty) {
		// Dragging does nothing until the window text is shown, and only when the text is
		// scrollable.
		if (win_ani > 1 && scrollable) {

			scrolling = ty - pointPressedY;

			// A move of 3 px or less in either direction counts as no direction.
			if (scrolling > 3)
				scrollDirection = 1;
			else if (scrolling < -3)
				scrollDirection = 2;
			else
				scrollDirection = 0;

			scrollTime = System.currentTimeMillis();
			scrollLength = ty;

			// Lower limit is 25 px per text row minus 260 visible px. For example, text_row 19
			// gives 20 × 25 - 260 = 240, so scroll stops at -240; 0 is the top.
			if (scroll + scrolling < -((text_row + 1) * 25 - 260)) { // 텍스트 줄 수에 따른 최대 스크롤 범위
				scroll = -((text_row + 1) * 25 - 260);
				scrolling = 0;
			} else if (scroll + scrolling > 0) {
				scroll = 0;
				scrolling = 0;
			} else {
				// Only the delta since the last event is added, and scrolling is cleared after
				// every branch.
				scroll += scrolling;
				scrolling = 0;
				// The anchor moves only here. At either limit it stays put, so the next delta is
				// still measured from the earlier point.
				pointPressedY = ty;
			}
		}

	}
}
