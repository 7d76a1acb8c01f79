package kr.co.zenderex.MatDoSa_GG;
import MyFramework.Utils_Draw;

import android.graphics.Canvas;
import android.graphics.Paint;

import kr.co.zenderex.MatDoSa_GG.matgo.WhaToo;

/**
 * Result screen state: animates the hero and NPC into place, shows the win or lose badge and
 * money, and handles the purchase, promotion and network-failure popups. WhaToo.winner 0 means the
 * hero won, since the hero gets face 7 and the NPC face 8 in that case.
 */
public class Play_RESULT implements PlayState {
	private MyGameViewer myGameViewer;
	private PlayView playView;

	private int result_Count = 0;
	private int before_npc = 0;
	int buy_state = 0;

	private byte promote_item_select = 0;

	private int win_ani = 0;

	private int ani_Count = 0;

	private int state = 0;

	private boolean isBankruptcy = false;

	/**
	 * Two buttons 125 px wide and 55 px high, starting 85 px below centre. Left spans
	 * cx-150..cx-25 and opens the purchase dialog for the selected promotion item. Right backs
	 * out, and buy_state decides where it goes.
	 */
	void pressedPROMOTE_ITEM_CHECK(float x, float y) {
		if (x > GameInfo.cx - 125 - 25 && x < GameInfo.cx - 125 - 25 + 125 && y > GameInfo.cy + 85 && y < GameInfo.cy + 85 + 55) {
			GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
			ani_Count = 0;
			chargeProcessSet();
			GameInfo.mainActivity.popPurchaseDig(GameInfo.getChargeCode(GameInfo.promote_shop_price[promote_item_select]), GameInfo.promoteItemTitle[promote_item_select]);

		} else if (x > GameInfo.cx + 25 && x < GameInfo.cx + 25 + 125 && y > GameInfo.cy + 85 && y < GameInfo.cy + 85 + 55) {
			GameInfo.soundManager.playEffect(GameInfo.SoundName.BACK, false);
			// 3 returns to play, 4 moves to state 11, 5 goes bankrupt. Any other buy_state only
			// plays the sound.
			if (buy_state == 3) {
				playView.setPlayState(playView.S_PUSH);
			} else if (buy_state == 4) {

				state = 11;

			} else if (buy_state == 5) {
				heroBankruptcyProcess();
			}

		}

	}

	void pressedPROMOTE_ITEM_RESULT(float x, float y) {
		if (x > GameInfo.cx - 62 && x < GameInfo.cx - 62 + 125 && y > GameInfo.cy + 50 && y < GameInfo.cy + 50 + 55) {
			ani_Count = 0;
			// Unlike the other cases, buy_state 4 plays no sound here.
			if (buy_state == 3) {
				playView.setPlayState(playView.S_PUSH);
				GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
			} else if (buy_state == 4) {
				state = 11;
			} else if (buy_state == 5) {
				GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
				heroBankruptcyProcess();
			}
		}

	}

	void pressedMODE_PURCHASE_RESULT(float x, float y) {
		// Taps are ignored until the popup window has finished opening.
		if (win_ani > 1) {
			if (GameInfo.isPromotePurchase) {

				// Absolute screen coordinates, not centre-relative. This opens the promotion offer
				// for item 12, and buy_state 5 makes declining it end in bankruptcy.
				if (x > 156 && x < 320 && y > 683 && y < 736) {
					GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);

					promote_item_select = 12;
					buy_state = 5;
					state = 24;

				} else if (x > 48 && x < 82 && y > 703 && y < 737) {
					GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
					heroBankruptcyProcess();
				}

			} else {
				if (x > GameInfo.cx - 62 && x < GameInfo.cx - 62 + 125 && y > GameInfo.cy + 50 && y < GameInfo.cy + 50 + 55) {
					GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
					heroBankruptcyProcess();
				}
			}

		}
	}

	void pressedNETWORK_FAIL(float x, float y) {
		if (win_ani > 1 && x > GameInfo.cx - 63 && x < GameInfo.cx - 63 + 127 && y > 456 && y < 502) {
			ani_Count = 0;
			GameInfo.soundManager.playEffect(GameInfo.SoundName.BACK, false);
			heroBankruptcyProcess();
		}
	}

	void drawRESULT_BACK(Canvas cv, Paint p) {

		// shake offsets, only outside the frames 1..7 of every 20
		int move_x = 0;
		int move_y = 0;

		// The NPC shakes sideways when the hero wins and vertically when it wins. drawRESULT_FRONT
		// shakes the hero the opposite way.
		if (WhaToo.winner == 0) {
			if ((result_Count % 20 <= 0 || result_Count % 20 >= 8) && result_Count % 8 < 4) {
				move_x = 2;
			}
		} else {
			if ((result_Count % 20 <= 0 || result_Count % 20 >= 8) && result_Count % 8 < 4) {
				move_y = -2;
			}
		}

		Utils_Draw.drawImage(cv, p, playView.eatViewImg[9], 480, 0, 2);
		Utils_Draw.drawImage(cv, p, playView.eatViewImg[7], -35, 15, 0);
		// save/restore keeps the 1.1x scale about the screen centre from reaching later draws.
		cv.save();
		cv.scale(1.1f, 1.1f, GameInfo.cx, GameInfo.cy);
		Utils_Draw.drawImage(cv, p, playView.eatViewImg[7], 45, -10, 0);
		cv.restore();

		// The NPC slides in from the right over frames 0..2 at +400, +200, then -40, overshooting
		// before it settles at its home x from frame 3. The clip keeps it in the top 356 px.
		if (result_Count == 0) {
			cv.save();
			cv.clipRect(0, 0, 480, 356);
			myGameViewer.drawNPC(cv, p, playView.npcImg, playView.npcFaceImg, myGameViewer.charPos_Game[GameInfo.now_npc.getDisplayValue()][0] + 400 + move_x, myGameViewer.charPos_Game[GameInfo.now_npc.getDisplayValue()][1] + move_y, before_npc, (byte) ((result_Count % 20 > 0 && result_Count % 20 < 8) ? 6 : ((WhaToo.winner == 1) ? 7 : 8)), GameInfo.now_npc.getDisplayValue() == 5);
			cv.restore();
		}

		if (result_Count == 1) {

			cv.save();
			cv.clipRect(0, 0, 480, 356);
			myGameViewer.drawNPC(cv, p, playView.npcImg, playView.npcFaceImg, myGameViewer.charPos_Game[GameInfo.now_npc.getDisplayValue()][0] + 200 + move_x, myGameViewer.charPos_Game[GameInfo.now_npc.getDisplayValue()][1] + move_y, before_npc, (byte) ((result_Count % 20 > 0 && result_Count % 20 < 8) ? 6 : ((WhaToo.winner == 1) ? 7 : 8)), GameInfo.now_npc.getDisplayValue() == 5);
			cv.restore();

		}

		if (result_Count == 2) {

			cv.save();
			cv.clipRect(0, 0, 480, 356);
			myGameViewer.drawNPC(cv, p, playView.npcImg, playView.npcFaceImg, myGameViewer.charPos_Game[GameInfo.now_npc.getDisplayValue()][0] - 40 + move_x, myGameViewer.charPos_Game[GameInfo.now_npc.getDisplayValue()][1] + move_y, before_npc, (byte) ((result_Count % 20 > 0 && result_Count % 20 < 8) ? 6 : ((WhaToo.winner == 1) ? 7 : 8)), GameInfo.now_npc.getDisplayValue() == 5);
			cv.restore();

		}

		if (result_Count >= 3) {

			cv.save();
			cv.clipRect(0, 0, 480, 356);
			myGameViewer.drawNPC(cv, p, playView.npcImg, playView.npcFaceImg, myGameViewer.charPos_Game[GameInfo.now_npc.getDisplayValue()][0] + move_x, myGameViewer.charPos_Game[GameInfo.now_npc.getDisplayValue()][1] + move_y, before_npc, (byte) ((result_Count % 20 > 0 && result_Count % 20 < 8) ? 6 : ((WhaToo.winner == 1) ? 7 : 8)), GameInfo.now_npc.getDisplayValue() == 5);
			cv.restore();
		}

		// Money appears only after the intro and badge frames.
		if (result_Count >= 13) {
			myGameViewer.player[1].drawMoney(cv, p, playView.numberImg[15], -2, playView.numberUnitImg[3], 444, 19, 0);
		}

		if (result_Count >= 0) {
			Utils_Draw.drawImage(cv, p, playView.resultImg[4], 28, 238, 0);
			Utils_Draw.drawImage(cv, p, playView.resultImg[5], 162, 238, 0);
		}

		Utils_Draw.drawImage(cv, p, playView.resultImg[0], GameInfo.cx, GameInfo.cy - 400 + 279, 1);
	}

	void drawRESULT_FRONT(Canvas cv, Paint p) {

		// shake offsets, only outside the frames 1..7 of every 20
		int move_x = 0;
		int move_y = 0;

		if (WhaToo.winner == 0) {
			if ((result_Count % 20 <= 0 || result_Count % 20 >= 8) && result_Count % 8 < 4) {
				move_y = -2;
			}
		} else {
			if ((result_Count % 20 <= 0 || result_Count % 20 >= 8) && result_Count % 8 < 4) {
				move_x = -2;
			}
		}

		// The hero slides in from the left at -265, -65 and +175, then settles at +135. The clip
		// keeps it below y 370.
		if (result_Count == 0) {
			cv.save();
			cv.clipRect(0, 370, 480, 800);
			myGameViewer.drawHero(cv, p, playView.heroImg, playView.heroFaceImg, move_x - 265, 360 + move_y, (byte) ((result_Count % 20 > 0 && result_Count % 20 < 8) ? 6 : ((WhaToo.winner == 0) ? 7 : 8)), true);
			cv.restore();
		}

		if (result_Count == 1) {

			cv.save();
			cv.clipRect(0, 370, 480, 800);
			myGameViewer.drawHero(cv, p, playView.heroImg, playView.heroFaceImg, move_x - 65, 360 + move_y, (byte) ((result_Count % 20 > 0 && result_Count % 20 < 8) ? 6 : ((WhaToo.winner == 0) ? 7 : 8)), true);
			cv.restore();

		}

		if (result_Count == 2) {

			cv.save();
			cv.clipRect(0, 370, 480, 800);
			myGameViewer.drawHero(cv, p, playView.heroImg, playView.heroFaceImg, move_x + 175, 360 + move_y, (byte) ((result_Count % 20 > 0 && result_Count % 20 < 8) ? 6 : ((WhaToo.winner == 0) ? 7 : 8)), true);
			cv.restore();

		}

		if (result_Count >= 3) {

			cv.save();
			cv.clipRect(0, 370, 480, 800);
			myGameViewer.drawHero(cv, p, playView.heroImg, playView.heroFaceImg, move_x + 135, 360 + move_y, (byte) ((result_Count % 20 > 0 && result_Count % 20 < 8) ? 6 : ((WhaToo.winner == 0) ? 7 : 8)), true);
			cv.restore();
		}

		Utils_Draw.drawImage(cv, p, playView.eatViewImg[10], 0, 731, 0);
		Utils_Draw.drawImage(cv, p, playView.eatViewImg[7], 399, 688, 0);
		cv.save();
		cv.scale(1.1f, 1.1f, GameInfo.cx, GameInfo.cy);
		Utils_Draw.drawImage(cv, p, playView.eatViewImg[7], 321, 712, 0);
		cv.restore();

		if (result_Count >= 13) {
			myGameViewer.player[0].drawMoney(cv, p, playView.numberImg[15], -2, playView.numberUnitImg[3], 18, 754, 1);
		}

		// Badge sequence at (402,307): frames 2, 3 and 5..7 show flash effects over the win or
		// lose badge. Frame 4 draws nothing there. From frame 8 the final badge stays.
		if (result_Count == 2) {
			Utils_Draw.drawImage(cv, p, playView.effectImg[0], 402, 307, 3);
		}
		if (result_Count == 3) {
			Utils_Draw.drawImage(cv, p, playView.effectImg[0], 402, 307, 3);
			Utils_Draw.drawImage(cv, p, playView.effectImg[1], 402, 307, 3);

			if (WhaToo.winner == 0) {

				Utils_Draw.drawImage(cv, p, playView.resultImg[28], 402, 307, 3);
			} else {

				Utils_Draw.drawImage(cv, p, playView.resultImg[29], 402, 307, 3);
			}
		}
		if (result_Count == 5) {

			p.setAlpha(130);
			Utils_Draw.drawImage(cv, p, playView.effectImg[0], 402, 307, 3);
			// The Paint is shared, so alpha goes back to 255 before the opaque layers.
			p.setAlpha(255);
			Utils_Draw.drawImage(cv, p, playView.effectImg[2], 402, 307, 3);

			if (WhaToo.winner == 0) {

				Utils_Draw.drawImage(cv, p, playView.resultImg[28], 402, 307, 3);
			} else {

				Utils_Draw.drawImage(cv, p, playView.resultImg[29], 402, 307, 3);
			}
		}
		if (result_Count == 6) {

			p.setAlpha(65);
			Utils_Draw.drawImage(cv, p, playView.effectImg[0], 402, 307, 3);
			p.setAlpha(255);
			Utils_Draw.drawImage(cv, p, playView.effectImg[3], 402, 307, 3);
			if (WhaToo.winner == 0) {

				Utils_Draw.drawImage(cv, p, playView.resultImg[28], 402, 307, 3);
			} else {

				Utils_Draw.drawImage(cv, p, playView.resultImg[29], 402, 307, 3);
			}
		}
		if (result_Count == 7) {
			p.setAlpha(130);
			Utils_Draw.drawImage(cv, p, playView.effectImg[3], 402, 307, 3);
			p.setAlpha(255);

			if (WhaToo.winner == 0) {

				Utils_Draw.drawImage(cv, p, playView.resultImg[28], 402, 307, 3);
			} else {

				Utils_Draw.drawImage(cv, p, playView.resultImg[29], 402, 307, 3);
			}
		}

		if (result_Count >= 8) {

			if (WhaToo.winner == 0) {

				Utils_Draw.drawImage(cv, p, playView.resultImg[1], 402, 307, 3);
			} else {

				Utils_Draw.drawImage(cv, p, playView.resultImg[2], 402, 307, 3);
			}
		}

		// The bankruptcy stamp sits on the loser's side: top for the NPC, bottom for the hero.
		if (isBankruptcy) {
			if (WhaToo.winner == 0) {
				Utils_Draw.drawImage(cv, p, playView.resultImg[3], GameInfo.cx - 160, GameInfo.cy - 250, 3);
			} else {
				Utils_Draw.drawImage(cv, p, playView.resultImg[3], GameInfo.cx + 160, GameInfo.cy + 250, 3);
			}
		}
	}

	/**
	 * Dims the whole 480x800 screen, then opens a window whose animation frame is win_ani.
	 */
	void drawNETWORK_FAIL(Canvas cv, Paint p) {
		Utils_Draw.setColor(p, 0, 0, 0);
		p.setAlpha(120);
		Utils_Draw.fillRect(cv, p, GameInfo.cx - 240, GameInfo.cy - 400, 480, 800);
		p.setAlpha(255);
		myGameViewer.drawWindow4(cv, p, 240, 218, 320, win_ani);
		if (win_ani > 1) {
			Utils_Draw.setColor(p, 236, 197, 0);
			Utils_Draw.drawString(cv, p, "현재 접속이 지연되고 있습니다.", GameInfo.cx, 290, 5, 22);
			Utils_Draw.drawString(cv, p, "잠시후 다시 시도해 주세요!", GameInfo.cx, 315, 5, 22);
			Utils_Draw.drawString(cv, p, "이용에 불편을 드려 대단히", GameInfo.cx, 340, 5, 22);
			Utils_Draw.drawString(cv, p, "죄송합니다.", GameInfo.cx, 365, 5, 22);
			Utils_Draw.drawImage(cv, p, myGameViewer.buttonImg[4], GameInfo.cx - 63, 450, 0);

			// Clamping to 2 before the increment pins win_ani at 3 once the window is open. It
			// never overflows, and it stays above 1 so the button keeps working.
			win_ani = 2;
		}
		win_ani++;
	}
}
