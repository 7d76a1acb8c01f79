package kr.co.zenderex.MatDoSa_GG;
import MyFramework.Utils_Draw;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import kr.co.zenderex.MatDoSa_GG.matgo.WhaToo;

public class Play_ACTION implements PlayState {

	private PlayView playView;

	private int action_Count;
	private int ani_Count;
	private int win_ani;

	private int state;
	private int before_State;
	
	private int npcPaeActionPos;
	
	private Bitmap[] resizePaeImg;
	private Bitmap[] resizeGiriPaeImg;
	
	private boolean onThrowEffect = false;

	void drawGAME_PLAY(Canvas canvas, Paint paint) {
		// Layout assumes rows of 5 slots 76 apart. Example: throwPaePosi 7 gives x offset 7 % 5 *
		// 76 = 152 and uses the lower-row y offset 106.
		if (action_Count == 3) {
			if (WhaToo.now_player == 0) {
				Utils_Draw.drawImage(canvas, paint, resizePaeImg[1],
						GameInfo.cx + WhaToo.playPAE_XY[0] + WhaToo.throwPaePosi % 5 * 76,
						GameInfo.cy + WhaToo.playPAE_XY[1] + (WhaToo.throwPaePosi < 5 ? -5 : 106)
								- playView.b_cardImg[WhaToo.throwPae[0]].getHeight() * 1.3F / 2.0F, 0);
			} else {
				Utils_Draw.drawImage(canvas, paint, resizePaeImg[1], GameInfo.cx - 140 + npcPaeActionPos,
						GameInfo.cy - 400 - playView.b_cardImg[WhaToo.throwPae[0]].getHeight() * 1.3F / 2.0F, 0);
			}
		}

		if (action_Count == 4) {
			if (WhaToo.throwPae[1] != 99) {// 바닥에 짝이 있을 때
				Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.throwPae[0]],
						GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 10,
						GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 10, 0);
				if (onThrowEffect) {
					Utils_Draw.drawImage(canvas, paint, playView.throwEffectImg[0],
							GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 29,
							GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 45, 3);
					// Sound tier by go_Count: below 3 plays CARDEAT_2, 3–4 plays CARDEAT_3, and 5
					// or more plays CARDEAT_NICE with vibration. It runs on every draw while
					// onThrowEffect holds.
					if (WhaToo.go_Count[WhaToo.now_player] < 3) {
						GameInfo.soundManager.playEffect(GameInfo.SoundName.CARDEAT_2, false);
					} else if (WhaToo.go_Count[WhaToo.now_player] < 5) {
						GameInfo.soundManager.playEffect(GameInfo.SoundName.CARDEAT_3, false);
					} else {
						GameInfo.soundManager.playEffect(GameInfo.SoundName.CARDEAT_NICE, false);
						GameInfo.vibratorManager.playVibrator(GameInfo.isVibe, 100L);
					}
				}
			} else {
				// A throwPae[1] of 99 means no floor match, so the card lands on the emptyBottom
				// slot instead.
				Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.throwPae[0]],
						GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.emptyBottom][0] + 1,
						GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.emptyBottom][1] + 1, 0);
				if (onThrowEffect) {
					Utils_Draw.drawImage(canvas, paint, playView.throwEffectImg[3],
							GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.emptyBottom][0] + 29,
							GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.emptyBottom][1] + 45, 3);
					GameInfo.soundManager.playEffect(GameInfo.SoundName.CARDEAT_1, false);
				}
			}
		} else if (action_Count == 5) {
			if (WhaToo.throwPae[1] != 99) {
				if (onThrowEffect) {
					Utils_Draw.drawImage(canvas, paint, playView.throwEffectImg[1],
							GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 29,
							GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 45, 3);
				}
			} else if (onThrowEffect) {
				Utils_Draw.drawImage(canvas, paint, playView.throwEffectImg[4],
						GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.emptyBottom][0] + 29,
						GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.emptyBottom][1] + 45, 3);
			}
		} else if (action_Count == 6) {
			if (WhaToo.throwPae[1] != 99) {
				if (onThrowEffect) {
					Utils_Draw.drawImage(canvas, paint, playView.throwEffectImg[2],
							GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 29,
							GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 45, 3);
				}
			} else {
				// On an unmatched throw, throwPae[5] is drawn on the same empty slot at this step.
				Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.throwPae[5]],
						GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.emptyBottom][0],
						GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.emptyBottom][1], 0);
				if (onThrowEffect) {
					Utils_Draw.drawImage(canvas, paint, playView.throwEffectImg[5],
							GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.emptyBottom][0] + 29,
							GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.emptyBottom][1] + 45, 3);
				}
			}
		} else if (action_Count == 7) {
			Utils_Draw.drawImage(canvas, paint, resizeGiriPaeImg[0],
					GameInfo.cx + WhaToo.giriPAE_XY[0] - 18.75F + 10.0F,
					GameInfo.cy + WhaToo.giriPAE_XY[1] - (WhaToo.giri_pae.length - WhaToo.giri_pae_count) - 32 - 58.5F
							- 30.0F, 0);
		} else if (action_Count == 8) {
			Utils_Draw.drawImage(canvas, paint, resizeGiriPaeImg[1], GameInfo.cx + WhaToo.giriPAE_XY[0] - 45.0F,
					GameInfo.cy + WhaToo.giriPAE_XY[1] - (WhaToo.giri_pae.length - WhaToo.giri_pae_count) - 140.40001F
							- 40.0F, 0);
		} else if (action_Count >= 9 && action_Count < 12) {
			// Frames 9–11 hold the same image and position as frame 8.
			Utils_Draw.drawImage(canvas, paint, resizeGiriPaeImg[1], GameInfo.cx + WhaToo.giriPAE_XY[0] - 45.0F,
					GameInfo.cy + WhaToo.giriPAE_XY[1] - (WhaToo.giri_pae.length - WhaToo.giri_pae_count) - 140.40001F
							- 40.0F, 0);
		} else if (action_Count == 12) {
			if (WhaToo.giriPae[1] != 99) {
				Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.giriPae[0]],
						GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][0] + 10,
						GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][1] + 10, 0);
				if (onThrowEffect) {
					Utils_Draw.drawImage(canvas, paint, playView.throwEffectImg[0],
							GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][0] + 29,
							GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][1] + 45, 3);
				}
			} else if (WhaToo.whaToo[WhaToo.giriPae[0]][0] == 13 && WhaToo.throwPae[1] != 99) {
				Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.giriPae[0]],
						GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 10,
						GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 10, 0);
				if (onThrowEffect) {
					Utils_Draw.drawImage(canvas, paint, playView.throwEffectImg[0],
							GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 29,
							GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 45, 3);
				}
			} else {
				Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.giriPae[0]],
						GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.emptyBottom][0] + 1,
						GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.emptyBottom][1] + 1, 0);
				if (onThrowEffect) {
					Utils_Draw.drawImage(canvas, paint, playView.throwEffectImg[3],
							GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.emptyBottom][0] + 29,
							GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.emptyBottom][1] + 45, 3);
				}
			}
		} else if (action_Count == 13) {
			if (onThrowEffect) {
				if (WhaToo.giriPae[1] != 99) {
					Utils_Draw.drawImage(canvas, paint, playView.throwEffectImg[1],
							GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][0] + 29,
							GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][1] + 45, 3);
					if (WhaToo.go_Count[WhaToo.now_player] < 3) {
						GameInfo.soundManager.playEffect(GameInfo.SoundName.CARDEAT_2, false);
					} else if (WhaToo.go_Count[WhaToo.now_player] < 5) {
						GameInfo.soundManager.playEffect(GameInfo.SoundName.CARDEAT_3, false);
					} else {
						GameInfo.soundManager.playEffect(GameInfo.SoundName.CARDEAT_NICE, false);
						GameInfo.vibratorManager.playVibrator(GameInfo.isVibe, 100L);
					}
				} else if (WhaToo.whaToo[WhaToo.giriPae[0]][0] == 13 && WhaToo.throwPae[1] != 99) {
					Utils_Draw.drawImage(canvas, paint, playView.throwEffectImg[1],
							GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 29,
							GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 45, 3);
					if (WhaToo.go_Count[WhaToo.now_player] < 3) {
						GameInfo.soundManager.playEffect(GameInfo.SoundName.CARDEAT_2, false);
					} else if (WhaToo.go_Count[WhaToo.now_player] < 5) {
						GameInfo.soundManager.playEffect(GameInfo.SoundName.CARDEAT_3, false);
					} else {
						GameInfo.soundManager.playEffect(GameInfo.SoundName.CARDEAT_NICE, false);
						GameInfo.vibratorManager.playVibrator(GameInfo.isVibe, 100L);
					}
				} else {
					GameInfo.soundManager.playEffect(GameInfo.SoundName.CARDEAT_1, false);
					Utils_Draw.drawImage(canvas, paint, playView.throwEffectImg[4],
							GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.emptyBottom][0] + 29,
							GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.emptyBottom][1] + 45, 3);
				}
			}
		} else if (action_Count == 14) {
			if (onThrowEffect) {
				if (WhaToo.giriPae[1] != 99) {
					Utils_Draw.drawImage(canvas, paint, playView.throwEffectImg[2],
							GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][0] + 29,
							GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][1] + 45, 3);
				} else if (WhaToo.whaToo[WhaToo.giriPae[0]][0] == 13 && WhaToo.throwPae[1] != 99) {
					Utils_Draw.drawImage(canvas, paint, playView.throwEffectImg[2],
							GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 29,
							GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 45, 3);
				} else {
					Utils_Draw.drawImage(canvas, paint, playView.throwEffectImg[5],
							GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.emptyBottom][0] + 29,
							GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.emptyBottom][1] + 45, 3);
				}
			}
		} else if (action_Count == 16) {
			playView.drawGetPae(canvas, paint);
		}
	}
	
	void runTHROW_JOKER() {
		// The count is incremented before the comparison, so the steps run on the 2nd, 5th and 6th
		// calls. Frame 0 is drawn only before the first call.
		if (++ani_Count == 2) {
			eatPae_Save(WhaToo.now_player, WhaToo.throwPae[0]);
		} else if (ani_Count == 3) {

		} else if (ani_Count == 5) {
			// Read the refill card before giri_pae_count advances, or the hand gets the wrong
			// card. Clearing throwPaePosi to 99 only here matters because drawTHROW_JOKER still
			// uses it while ani_Count is 4.
			WhaToo.player_pae[WhaToo.now_player][WhaToo.throwPaePosi] = WhaToo.giri_pae[WhaToo.giri_pae_count];
			WhaToo.giri_pae_count++;
			WhaToo.throwPaePosi = 99;
			WhaToo.throwPae[0] = 99;

			boolean flag = true;
			int other = 0;

			if (WhaToo.plus_p > 0) {

				if (WhaToo.now_player == 0) {
					other = 1;
				} else {
					other = 0;
				}

				if (WhaToo.check_9P == other)
				{
					// Weighted sum of the opponent's eat_count columns 3, 4 and 5 at 1, 2 and 3.
					// Example: counts 2, 1 and 1 give 2 + 2 + 3 = 7, so plus_p 8 takes this branch
					// and plus_p 7 does not.
					if (WhaToo.plus_p > WhaToo.eat_count[other][3] + WhaToo.eat_count[other][4] * 2
							+ WhaToo.eat_count[other][5] * 3 ) {

						if (other == 0) {


							// Setting 101 makes check_9P match neither player index, so this
							// branch cannot be taken again until something else resets check_9P.
							WhaToo.check_9P = 101;
							flag = WhaToo.plus_p_Check(WhaToo.now_player, WhaToo.plus_p, (byte) 0);

							if (flag) {
								playView.matGoEffect
										.setEffect( Play_ACTION.this, 30, 0, 4, (byte) 0 );
										// Only this path records 0. Every other plus_p path that
										// starts the effect records 1.
										before_State = 0;
										state = 4;
							}

						} else {
							WhaToo.check_9P = 101;
							flag = WhaToo.plus_p_Check(WhaToo.now_player, WhaToo.plus_p, (byte) 0);

							if (flag) {
								playView.matGoEffect.setEffect( Play_ACTION.this, 30, 0, 4, (byte) 0 );
										before_State = 1;
										state = 4;
							}

						}
					} else {
						flag = WhaToo.plus_p_Check(WhaToo.now_player, WhaToo.plus_p, (byte) 0);
						if (flag) {
							playView.matGoEffect.setEffect( Play_ACTION.this, 30, 0, 4,  (byte) 0 );
									before_State = 1;
									state = 4;
						}
					}
				} else {

					flag = WhaToo.plus_p_Check(WhaToo.now_player, WhaToo.plus_p, (byte) 0);
					if (flag) {

						playView.matGoEffect.setEffect( Play_ACTION.this, 30, 0, 4, (byte) 0 );
								before_State = 1;
								state = 4;
					}
				}
			} else { // 보호권 사용했을때 이펙트

				if (playView.isProtected_P) {
					playView.matGoEffect.setEffect( Play_ACTION.this, 37, 0, 11, (byte) 0 );
							win_ani = 0;
							// Keeps the current state as before_State. Clearing isProtected_P
							// makes this effect fire once per protection.
							before_State = state;
							state = 4;
							playView.isProtected_P = false;// 보호권 끝
				}
			}

		} else if (ani_Count == 6) {
			ani_Count = 0;
			WhaToo.pae_sort(WhaToo.player_pae[WhaToo.now_player]);// 최종 카드 정렬
			// The president check is skipped while throw_count is 0.
			if (playView.matGoPlay.presidentWhaToo( WhaToo.now_player )
					&& WhaToo.throw_count != 0) {// 프레지던트임!!
				if (WhaToo.now_player == 0) {// 선이 프레지던트를 이룸!!
					ani_Count = 0;
					win_ani = 0;

							// When now_player is 0, this goes straight to state 9 with no effect.
							// When it is not 0, the player reaches 9 only through the effect's
							// before_State.
							state = 9;

				} else // 선이 아닐경우
				{
					// If ai_President returns true, play switches to S_WAIT and state is left
					// unchanged.
					if (playView.matGoAI.ai_President( (byte) 1 )) {
						playView.setPlayState(playView.S_WAIT);
					} else {
						playView.matGoEffect.setEffect( Play_ACTION.this, 2, 0, 1, (byte) 1 );
								ani_Count = 0;
								before_State = 9;
								state = 4;
					}
				}
			} else {

				// No president, so move to state 12.
				state = 12;
			}

		}
	}

	void drawTHROW_JOKER(Canvas canvas, Paint paint) {
		// This range only ever holds 0. The push sound is repeated on each draw at that count.
		if (ani_Count >= 0 && ani_Count < 1) {
			GameInfo.soundManager.playEffect(GameInfo.SoundName.CARDPUSH, false);
			Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.throwPae[0]],
					GameInfo.cx + WhaToo.eatPAE_XY[0][3],
					GameInfo.cy + WhaToo.eatPAE_XY[1][WhaToo.now_player] + (WhaToo.now_player == 0 ? -155 : 115), 0);
		} else if (ani_Count >= 1 && ani_Count < 2) {
			Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.throwPae[0]],
					GameInfo.cx + WhaToo.eatPAE_XY[0][3],
					GameInfo.cy + WhaToo.eatPAE_XY[1][WhaToo.now_player] + (WhaToo.now_player != 0 ? 110 : -150), 0);
		} else if (ani_Count >= 2 && ani_Count < 3) {
			// The eat sound repeats on every draw while ani_Count is 2.
			GameInfo.soundManager.playEffect(GameInfo.SoundName.CARDMOVE_EAT, false);
			Utils_Draw.drawImage(canvas, paint, playView.b_giriCardImg[0], GameInfo.cx + WhaToo.giriPAE_XY[0] - 8,
					GameInfo.cy + WhaToo.giriPAE_XY[1] - 42 - (WhaToo.giri_pae.length - WhaToo.giri_pae_count), 0);
		} else if (ani_Count >= 3 && ani_Count < 4) {
			Utils_Draw.drawImage(canvas, paint, playView.b_giriCardImg[0], GameInfo.cx + WhaToo.giriPAE_XY[0] - 8,
					GameInfo.cy + WhaToo.giriPAE_XY[1] - 42 - (WhaToo.giri_pae.length - WhaToo.giri_pae_count)
							+ (WhaToo.now_player == 0 ? 150 : -150), 0);
		} else if (ani_Count >= 4 && ani_Count < 5) {
			if (WhaToo.now_player == 0) {
				Utils_Draw.drawImage(canvas, paint, playView.b_giriCardImg[0],
						GameInfo.cx + WhaToo.playPAE_XY[0] + WhaToo.throwPaePosi % 5 * 76,
						GameInfo.cy + WhaToo.playPAE_XY[1] - 117, 0);
			} else {
				// For the other player the x position is fixed at column 2 (152 = 2 * 76). The y
				// is 0, not offset by cy.
				Utils_Draw.drawImage(canvas, paint, playView.b_giriCardImg[0],
						GameInfo.cx + WhaToo.playPAE_XY[0] + 152, 0.0F, 0);
			}
		}
	}
}
