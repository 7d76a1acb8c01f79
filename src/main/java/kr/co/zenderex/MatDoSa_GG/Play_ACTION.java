/*
 * Runs one hand of a two-player card game as a state machine that is advanced by run(), drawn by
 * draw() and steered by the human's touches in pointPressed(). In state 0, runGAME_PLAY walks
 * action_Count through a fixed turn. A hand card is thrown and moved onto the board, the next
 * giri_pae card is flipped and resolved, the cards are collected and scored, and playEnd_Check
 * then offers go/stop or passes the turn. All card data lives in the static WhaToo arrays, which
 * are shared with playView.matGoPlay (rules) and playView.matGoAI (NPC decisions), so this class
 * mostly orders calls into them. Special events start an effect on playView.matGoEffect, save the
 * state to resume in before_State and switch to state 4, where only the effect advances until
 * returnState() restores that state. The counters ani_Count and win_ani pace the animations frame
 * by frame, and windows ignore touches until their content has settled.
 */
package kr.co.zenderex.MatDoSa_GG;

import MyFramework.Utils;
import MyFramework.Utils_Draw;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import kr.co.zenderex.MatDoSa_GG.matgo.WhaToo;

/**
 * Acts as the in-hand PlayState of playView. It keeps only sequencing data (counters, flags and
 * scaled bitmaps), while the cards stay in WhaToo and the images stay in playView. The states for
 * push, wait and result hand control back to playView through setPlayState; that is how this
 * object ends its part of a turn or a hand.
 */
public class Play_ACTION implements PlayState {
	/**
	 * Source of the player objects (item counts, win streak, money groups) and of the shared
	 * window and button drawing; it is set once in the constructor.
	 */
	private MyGameViewer myGameViewer;
	/**
	 * Owns the card bitmaps, the rules object matGoPlay, the AI matGoAI and the effect player
	 * matGoEffect. Every change that leaves this class, and every effect, goes through it.
	 */
	private PlayView playView;
	
	/**
	 * State codes for the state field. draw() and pointPressed() switch on the bare numbers 0-21
	 * rather than these names, and many assignments write bare numbers into state and
	 * before_State. Renumbering a constant therefore means updating every literal that carries the
	 * same number, or the wrong window is drawn and touches go to the wrong handler.
	 */
	private final int S_GAME_PLAY			= 0;	// 게임진행
	private final int S_THROW_JOKER			= 1;	// 던짐 조커 만듦 선택
	private final int S_GIRI_JOKER			= 2;	// 먹은 피 조커 만듦 선택
	private final int S_SEL_GOSTOP			= 3;	// GO/STOP 선택
	private final int S_EVENT_EFFECT		= 4;	// 이벤트 출력
	private final int S_SEL_9P_1			= 5;	// 플레이어가 4장 한번에 뒤집을때
	private final int S_SEL_9P_2			= 6;	// NPC가 4장 내려놓을때
	private final int S_SAME_PAE_1			= 7;	// 같은 패를 2장 이상 먹고 고를때(1번)
	private final int S_SAME_PAE_2			= 8;	// 같은 패를 2장 이상 먹고 고를때(2번)
	private final int S_SEL_PRESIDENT		= 9;	// 대통령 띄을때
	private final int S_RESULT				= 10;	// 결과
	private final int S_PAE_PUSH			= 11;	// 죽어주기 실행
	private final int S_GAME_WAIT			= 12;	// 게임대기
	private final int S_PLAYER_PAE_ACTION	= 13;	// 플레이어가 카드를 내려놓을때(따닥, 쪽)
	private final int S_NPC_PAE_ACTION		= 14;	// NPC가 카드를 내려놓을때(따닥, 쪽)
	private final int S_PRESIDENT_GOSTOP	= 15;	// 대통령 GO/STOP
	private final int S_NAGARI				= 16;	// 나가리
	private final int S_1BBUCK				= 17;	// 청단 홍단 초단 PI
	private final int S_2BBUCK				= 18;	// 까막, 4동, 비광, 똥쌍피
	private final int S_3BBUCK				= 19;	// 흑싸리, 모란
	private final int S_SHINGAGE_CHECK		= 20;	// 국진, 쌍권 판단
	private final int S_SHINGAGE_FULL		= 21;	// 쓰리고
	
	/**
	 * Current state code. run(), draw() and pointPressed() all branch on it, and draw() itself
	 * moves it from 13 or 14 back to 0 when the thrown-card pop-up finishes.
	 */
	private int state;

	/**
	 * Step index of runGAME_PLAY. run() increments it before each call in state 0, so code that
	 * leaves state 0 sets it one below the step that should run on return. For example, 2 resumes
	 * at the drawing step 3, 6 resumes at 7 and skips the move to the board, and 18 runs the
	 * mission checks of step 19 again.
	 */
	private int action_Count;
	/**
	 * Frame counter of whatever sub-animation owns the current state. Each state that uses it is
	 * entered with it set to 0, and the windows that can switch to board view use it to blink the
	 * touch prompt.
	 */
	private int ani_Count;
	/**
	 * Only run() touches it here, wrapping it to 0 once it reaches 130.
	 */
	private int sub_Count;
	/**
	 * State that returnState() restores once an effect finishes. It is written next to each switch
	 * to state 4, so an effect always resumes the flow its starter chose.
	 */
	private int before_State;
	/**
	 * Event code returned by matGoPlay's effect checks and by the throw helpers; 0 means nothing
	 * to show. handPaeEvent and girlPaeEvent clear it after dispatching, so a code is acted on
	 * once.
	 */
	private int effect_State;
	/**
	 * Horizontal offset of the NPC's enlarged thrown card. It is picked once per init(), so every
	 * NPC pop-up in the same hand appears at the same x.
	 */
	private int npcPaeActionPos;
	/**
	 * Slide-in phase of popup windows: 0 draws only the frame, 1 draws the content 30 px higher,
	 * and from then on the content is drawn in place and the value is parked at 3 before the
	 * increment, so it reads 4 between frames. The touch handlers compare against it so that input
	 * is ignored until the content has settled.
	 */
	private int win_ani;
	
	/**
	 * True while the player has switched a choice window away to look at the board. The window is
	 * then replaced by a blinking touch prompt, and the next touch in that state switches back.
	 */
	private boolean bottomPaeView;
	/**
	 * Gates the landing flashes and sounds drawn in drawGAME_PLAY. It is set when the thrown card
	 * and the flipped card are processed, and it is cleared only in init().
	 */
	private boolean onThrowEffect;
	
	/**
	 * Index 0 holds the current thrown card at 1.6x and index 1 holds it at 2.3x; both are rebuilt
	 * by resizePaeLoad for each new throwPae[0].
	 */
	private Bitmap[] resizePaeImg = new Bitmap[2];
	/**
	 * Index 0 is b_giriCardImg[1] at 1.5x, built together with the thrown-card images. Index 1 is
	 * the face of the flipped giri_pae card at 2.2x, built at step 8.
	 */
	private Bitmap[] resizeGiriPaeImg = new Bitmap[2];
	/**
	 * Scratch bitmap that effects 10 and 11 rebuild on each draw that shows an enlarged card; only
	 * the most recent one is kept.
	 */
	private Bitmap resizeImg;
	
	/**
	 * Only stores the two collaborators; no bitmap is built until resizePaeLoad runs during play.
	 */
	public Play_ACTION(MyGameViewer myGameViewer, PlayView playView) {
		this.myGameViewer = myGameViewer;
		this.playView = playView;
	}
	
	/**
	 * Resets the counters and flags for a new hand and enters state 0 with action_Count 0, so the
	 * first run() call reaches step 1 of runGAME_PLAY. before_State is not reset, because each
	 * switch to state 4 writes it first.
	 */
	@Override
	public void init() {
		effect_State = 0;
		bottomPaeView = false;
		onThrowEffect = false;
		win_ani = 0;
		ani_Count = action_Count = 0;
		sub_Count = 0;
		state = S_GAME_PLAY;
		// Random horizontal offset for NPC pop-ups; its range is whatever Utils.getRandomInt gives
		// for 150.
		npcPaeActionPos = Utils.getRandomInt(150);
	}
	
	/**
	 * Builds the images used while the thrown card pops up over the hand (1.6x, then 2.3x) and the
	 * enlarged giri image drawn at step 7. It reads throwPae[0], so it must run after the thrown
	 * card is known and before state 13/14 or step 3 draws it. New arrays are allocated on each
	 * call, which drops the flipped-card image of the previous turn until resizeGiriPaeLoad
	 * refills index 1.
	 */
	void resizePaeLoad(){
		resizePaeImg = new Bitmap[2];
		resizeGiriPaeImg = new Bitmap[2];
		
		Matrix matrix = new Matrix();
		
		matrix.postScale(1.6f, 1.6f);
		resizePaeImg[0] = Bitmap.createBitmap(playView.b_cardImg[WhaToo.throwPae[0]], 0,0, playView.b_cardImg[WhaToo.throwPae[0]].getWidth(), playView.b_cardImg[WhaToo.throwPae[0]].getHeight(), matrix, true);
		
		// A fresh Matrix is needed here because postScale multiplies into the existing matrix:
		// reusing the first one would scale by 1.6 × 2.3 = 3.68 instead of 2.3.
		matrix = new Matrix();
		
		matrix.postScale(2.3f, 2.3f);
		resizePaeImg[1] = Bitmap.createBitmap(playView.b_cardImg[WhaToo.throwPae[0]], 0,0, playView.b_cardImg[WhaToo.throwPae[0]].getWidth(), playView.b_cardImg[WhaToo.throwPae[0]].getHeight(), matrix, true);

		
		// Scaled through Utils_Draw instead of a Matrix; this 1.5x copy is drawn only at step 7 of
		// the turn, before the flipped card's face is shown.
		resizeGiriPaeImg[0] = Utils_Draw.getImageResize(playView.b_giriCardImg[1], playView.b_giriCardImg[1].getWidth()*1.5F, playView.b_giriCardImg[1].getHeight()*1.5F );
	}
	
	/**
	 * Enlarges the card just taken from giri_pae to 2.2x for steps 8-11. It reads giriPae[0], so
	 * it is called at step 8 only after that field has been assigned.
	 */
	void resizeGiriPaeLoad(){
		resizeGiriPaeImg[1] = Utils_Draw.getImageResize(playView.b_cardImg[WhaToo.giriPae[0]], playView.b_cardImg[WhaToo.giriPae[0]].getWidth()*2.2F, playView.b_cardImg[WhaToo.giriPae[0]].getHeight()*2.2F);
	}
	
	/**
	 * Releases the cached enlarged images through Utils.array_Init and drops the scratch image.
	 * The arrays are allocated again by resizePaeLoad, so a later turn rebuilds what it draws.
	 */
	@Override
	public void destroy() {
		Utils.array_Init(resizePaeImg);
		Utils.array_Init(resizeGiriPaeImg);
		resizeImg = null;
	}
	
	/**
	 * One logic tick. Most selection states only advance ani_Count (wrapped above 1000 so that the
	 * blink arithmetic stays small) while pointPressed waits for input. State 0 drives the turn,
	 * state 4 passes the tick to the effect player, and the push, wait and result states leave
	 * this class through playView.setPlayState.
	 */
	@Override
	public void run() {
		// sub_Count wraps here whatever the state.
		if(sub_Count >= 130)sub_Count=0;
		switch (state) {
		case S_GAME_PLAY:	// 게임진행
			// Incremented before the call, so runGAME_PLAY sees 1 on the first tick after init(),
			// and each step number is seen once unless some code sets the counter back.
			action_Count++;
			runGAME_PLAY();
			break;

		case S_THROW_JOKER:	// 던짐 조커 만듦 선택
			this.runTHROW_JOKER();
			break;

		case S_GIRI_JOKER:	// 먹은 피 조커 만듦 선택
			this.runGIRI_JOKER();
			break;

		case S_SEL_GOSTOP:	// GO/STOP 선택
			// Only advances the blink counter; the go or stop answer arrives through pointPressed
			// case 3.
			ani_Count++;
			if(ani_Count > 1000) ani_Count = 0;
			break;

		case S_EVENT_EFFECT:	// 이벤트 출력
			// Nothing else advances while an effect plays. Nothing in this class leaves state 4
			// except returnState(), which copies before_State back into state.
			playView.matGoEffect.run();
			break;

		case S_SEL_9P_1:	// 플레이어가 4장 한번에 뒤집을때
			// States 5-9 are choice or display windows: the tick only animates, draw() shows the
			// window and pointPressed() moves on.
			ani_Count++;
			if(ani_Count > 1000) ani_Count = 0;
			break;

		case S_SEL_9P_2:	// NPC가 4장 내려놓을때
			ani_Count++;
			if(ani_Count > 1000) ani_Count = 0;
			break;
			
		case S_SAME_PAE_1:	// 같은 패를 2장 이상 먹고 고를때(1번)
			ani_Count++;
			if(ani_Count > 1000) ani_Count = 0;
			break;
			
		case S_SAME_PAE_2:	// 같은 패를 2장 이상 먹고 고를때(2번)
			ani_Count++;
			if(ani_Count > 1000) ani_Count = 0;
			break;
			
		case S_SEL_PRESIDENT:		// 대통령 표시
			ani_Count++;
			if(ani_Count > 1000) ani_Count = 0;
			break;

		case S_RESULT:		// 게임결과
			// Whoever enters state 10 zeroes ani_Count first, directly or before an effect that
			// resumes here. On the first tick the winner is processed and the win or loss sound
			// plays, the second tick does nothing, and from the third tick on control moves to
			// playView's result screen.
			ani_Count++;
			if (ani_Count==1) {
				playView.resultProcessing(WhaToo.winner);
				if (WhaToo.winner == 0) {
					GameInfo.soundManager.playEffect(GameInfo.SoundName.WIN, false);
				} else {
					GameInfo.soundManager.playEffect(GameInfo.SoundName.LOST, false);
				}
			}else if(ani_Count > 2){
				playView.setPlayState(playView.S_RESULT);
			}
			break;

		case S_PAE_PUSH:	// 죽어주기 실행
			// Reached only from the touch on the window of state 16 in pointPressed; this class
			// takes no further part.
			playView.setPlayState(playView.S_PUSH);
			break;

		case S_GAME_WAIT:	// 게임대기
			// State 12 ends this class's part of the turn. runSHINGAGE_CHECK, runSHINGAGE_FULL,
			// the end of a joker throw and the first button of the president go/stop window all
			// lead here.
			playView.setPlayState(playView.S_WAIT);
			break;

		case S_PLAYER_PAE_ACTION:	// 플레이어가 카드를 내려놓을때(따닥, 쪽)
			// States 13 and 14 only count frames here; draw() shows the enlarged card and, at
			// frame 3, returns to state 0 with action_Count 2.
			ani_Count++;
			break;
		
		case S_NPC_PAE_ACTION:	// NPC가 카드를 내려놓을때(따닥, 쪽)
			ani_Count++;
			break;

		case S_1BBUCK:	// 청단 홍단 초단 PI
			// Bonus windows are entered with ani_Count and win_ani zeroed by girlPaeEvent.
			// ani_Count climbs from 0 to 13 over 13 ticks, and the following tick resets both
			// counters and returns to state 0 without any input. action_Count is still 15 from
			// girlPaeEvent, so play continues at step 16.
			if(ani_Count > 12){
				ani_Count = 0;
				win_ani = 0;
				state = S_GAME_PLAY;
			}else{
				ani_Count++;
			}
			break;

		case S_2BBUCK:	// 까막, 4동, 비광, 똥쌍피
		case S_3BBUCK:	// 흑싸리, 모란
			if(ani_Count > 12){
				ani_Count = 0;
				win_ani = 0;
				state = S_GAME_PLAY;
			}else{
				ani_Count++;
			}
			break;

		// Nothing advances here; draw case 16 shows the window and only the button tested in
		// pointPressed case 16 leaves it.
		case S_NAGARI:	// 나가리

			break;

		case S_SHINGAGE_CHECK:	// 국진, 쌍권 판단
			// Decides between the full-gauge flash (21) and ending the turn (12) in a single tick.
			runSHINGAGE_CHECK();
			break;
			
		case S_SHINGAGE_FULL:	// 쓰리고
			runSHINGAGE_FULL();
			break;
		}

	}





    /**
     * Renders the current state. Outside state 4 the board and all cards are drawn first and the
     * state's overlay goes on top; in state 4 each effect branch draws the board itself, so it can
     * shift it, and the effect's own layer goes last. Some branches also change game data (hand
     * slots, bottom piles) or the state, so these frames take part in the game flow as well as the
     * display.
     */
    @Override
    public void draw(Canvas canvas, Paint paint) {
        // State 4 is excluded because its effect branches draw the board themselves, some with a
        // vertical offset.
        if (state != 4) {
            playView.drawBOTTOM_PAN(canvas, paint);
            playView.drawALL_PAE(canvas, paint, GameInfo.cx, GameInfo.cy);
        }
        switch (state) {
            case 0://진행하기
                // 게임 진행 시 그려야 할 것들을 관리해야 함.
                drawGAME_PLAY(canvas, paint);
                break;

            case 1:
                drawTHROW_JOKER(canvas, paint);
                break;

            case 2:
                drawGIRI_JOKER(canvas, paint);
                break;

            // Go/stop window. In board-view mode only the blinking prompt is drawn; otherwise the
            // payout a stop would bring is computed from the current multipliers and shown above
            // the two choice images.
            case 3:		// Win
                if (bottomPaeView) { // 손패보여주기
                    if (ani_Count > 10) {
                        // Alpha (ani_Count % 6) × 51 cycles 0, 51, 102, 153, 204, 255, so the
                        // prompt fades in over six frames and then restarts; it waits until
                        // ani_Count passes 10.
                        paint.setAlpha((ani_Count % 6) * 51);
                        Utils_Draw.drawImage(canvas, paint, playView.touchScreenImg, GameInfo.cx, GameInfo.cy, 3);
                        paint.setAlpha(255);
                    }
                } else {
                    // Item multiplier, applied for player 0 only. It starts at 1 and doubles for
                    // every qualifying card among the first eat_count[3]+[4]+[5] entries of eat_p
                    // when item slot 6 is held. It is then multiplied by streak+1 when item slot 8
                    // is held and the streak is at least 1. Two qualifying cards and a streak of 2
                    // give 1·2·2·3 = 12.
                    int joker_temp = 1;    // 조커의 숫자

                    if (WhaToo.now_player == 0) {
                        if (myGameViewer.player[WhaToo.now_player].item_Count[6].getValue() > 0) {
                            for (int i = 0; i < WhaToo.eat_count[WhaToo.now_player][3] + WhaToo.eat_count[WhaToo.now_player][4] + WhaToo.eat_count[WhaToo.now_player][5]; i++) {
                                if (WhaToo.eat_p[WhaToo.now_player][i] == 47 || WhaToo.eat_p[WhaToo.now_player][i] == 41 || WhaToo.eat_p[WhaToo.now_player][i] == 32 && WhaToo.check_9P == 100) {
                                    joker_temp *= 2;
                                }
                            }
                        }
                        if (myGameViewer.player[WhaToo.now_player].item_Count[8].getValue() > 0 && myGameViewer.player[WhaToo.now_player].streak_Win.getValue() + 1 > 1) {
                            joker_temp *= (myGameViewer.player[WhaToo.now_player].streak_Win.getValue() + 1);
                        }
                    }
                    // Stop payout preview: the item multiplier times this player's double_check
                    // factors 0, 5, 6, 7 and 8, the opponent's factors 1-4, etc_double and
                    // hori_double. The opponent's factor 3 is replaced by 1 when check_9P equals
                    // the opponent's index, that factor is 2 and eat_count[3] + (eat_count[4]+1)·2
                    // + eat_count[5]·3 exceeds 7. Opponent counts 3, 2 and 0 give 3+6+0 = 9, so
                    // the factor becomes 1.
                    long money = (long) (joker_temp * WhaToo.double_check[WhaToo.now_player][0] * WhaToo.double_check[WhaToo.now_player][5] * WhaToo.double_check[WhaToo.now_player][6] * WhaToo.double_check[WhaToo.now_player][7] * WhaToo.double_check[WhaToo.now_player == 0 ? 1 : 0][1] * WhaToo.double_check[WhaToo.now_player][8] * WhaToo.double_check[WhaToo.now_player == 0 ? 1 : 0][2] * ((WhaToo.check_9P == ((WhaToo.now_player == 0) ? 1 : 0) && WhaToo.double_check[WhaToo.now_player == 0 ? 1 : 0][3] == 2 && WhaToo.eat_count[WhaToo.now_player == 0 ? 1 : 0][3] + (WhaToo.eat_count[WhaToo.now_player == 0 ? 1 : 0][4] + 1) * 2 + WhaToo.eat_count[WhaToo.now_player == 0 ? 1 : 0][5] * 3 > 7) ? 1 : WhaToo.double_check[WhaToo.now_player == 0 ? 1 : 0][3]) * WhaToo.double_check[WhaToo.now_player == 0 ? 1 : 0][4] * WhaToo.etc_double * WhaToo.hori_double[WhaToo.now_player]);
                    // A negative product, which a wrapped overflow gives, or one above 9×10^16 is
                    // pinned to that cap before it reaches cal_Money.
                    if (money < 0 || money > 90000000000000000L) {
                        money = 90000000000000000L;
                    }
                    // The score passed is the saved score plus the go count, so each go already
                    // taken counts as a point in the preview.
                    int moneyTemp[] = playView.cal_Money(WhaToo.now_player, (WhaToo.score_save[WhaToo.now_player][0] + WhaToo.go_Count[WhaToo.now_player]), GameInfo.panMoney.getDisplayValue(), money); // 스톱시 이긴 금액 증가.
                    // 금액을 가장 높은 두 단위로 표시한다.
                    int i = moneyTemp.length - 1;
                    // The loop scans from the last slot down to the first non-zero one at index i.
                    // That value becomes result2 with unit moneyUnit[length-1-i], and slot i-1
                    // becomes result1 with the next unit. For a four-slot array {0, 5, 2, 0}, i is
                    // 2, so result2 = 2 with moneyUnit[1] and result1 = 5 with moneyUnit[2]. When
                    // i is 0 the single value moves to result1 and result2 is cleared; an all-zero
                    // array leaves count at 12.
                    int count = 12;
                    int result1 = 0;
                    int result2 = 0;
                    while (i >= 0) {
                        if (moneyTemp[i] > 0) {
                            result2 = moneyTemp[i];
                            if (i > 0) {
                                result1 = moneyTemp[i - 1];
                                count = (moneyTemp.length - 1) - i;
                                break;
                            } else {
                                count = (moneyTemp.length - 1) - i;
                                result1 = result2;
                                result2 = 0;
                                break;
                            }
                        }
                        i--;
                    }
                    String PayMoney = "";
                    // Three layouts: a single group (i reached 0, or nothing was found, which
                    // prints "0" with no unit), a top group whose lower neighbour is 0, or both
                    // groups, each followed by its unit. A unit is appended only while its index
                    // is below 12.
                    if (result2 == 0) {
                        PayMoney += result1;
                        if (count < 12) {
                            PayMoney += GameInfo.moneyUnit[count];
                        }
                    } else if (result1 == 0) {
                        PayMoney += result2;
                        if (count < 12) {
                            PayMoney += GameInfo.moneyUnit[count];
                        }
                    } else {
                        PayMoney += result2;
                        if (count < 12) {
                            PayMoney += GameInfo.moneyUnit[count];
                        }
                        PayMoney += result1;
                        if ((count + 1) < 12) {
                            PayMoney += GameInfo.moneyUnit[count + 1];
                        }
                    }
                    // Window frame first; win_ani then decides whether the content is still
                    // sliding in.
                    myGameViewer.drawWindow1(canvas, paint, GameInfo.cx, 177, 300);

                    // On the first content frame everything is drawn 30 px higher inside
                    // save/restore, which gives a one-frame slide into the resting position.
                    if (win_ani == 1) {
                        canvas.save();
                        canvas.translate(0, -30);
                        Utils_Draw.drawImage(canvas, paint, playView.selectCardImg[8], GameInfo.cx, 229, 3); // 창
                        Utils_Draw.setColor(paint, 255, 252, 0);
                        Utils_Draw.drawString(canvas, paint, "스톱시 " + PayMoney + "냥", GameInfo.cx, 228, 3, 22); // 창
                        Utils_Draw.drawImage(canvas, paint, playView.selectCardImg[2], 114, 285, 0); // 창
                        Utils_Draw.drawImage(canvas, paint, playView.selectCardImg[3], 260, 285, 0); // 창
                        Utils_Draw.drawImage(canvas, paint, playView.selectCardImg[6], 171, 397, 0); // 창
                        canvas.restore();
                    } else if (win_ani > 1) {
                        Utils_Draw.drawImage(canvas, paint, playView.selectCardImg[8], GameInfo.cx, 229, 3); // 창
                        Utils_Draw.setColor(paint, 255, 252, 0);
                        Utils_Draw.drawString(canvas, paint, "스톱시 " + PayMoney + "냥", GameInfo.cx, 228, 3, 22); // 창
                        Utils_Draw.drawImage(canvas, paint, playView.selectCardImg[2], 114, 285, 0); // 창
                        Utils_Draw.drawImage(canvas, paint, playView.selectCardImg[3], 260, 274, 0); // 창
                        Utils_Draw.drawImage(canvas, paint, playView.selectCardImg[6], 171, 397, 0); // 창
                        win_ani = 3;
                    }

                    win_ani++;
                }
                break;

            // Effect state: the branch is chosen by the effect id that matGoEffect is playing, and
            // returnAniCount() is the effect's own frame index used to stage each picture.
            case 4: // 이펙트 애니

                // Effect 37: the board is dimmed with 170-alpha black over 480×800, the window is
                // drawn from win_ani, and once the effect passes frame 2 the protection message
                // shows. Frames 4-6 move a clipped part of itemImg[0] upward (y 235, 170, 128, the
                // last at alpha 160), and frames 7-11 show spark images, fading at 10 and 11, with
                // the item sound at frame 7.
                if (playView.matGoEffect.isState((short) 37)) {
                    // 나오기 전에 손패 먼저 그려준다.
                    playView.drawBOTTOM_PAN(canvas, paint);
                    playView.drawALL_PAE(canvas, paint, GameInfo.cx, GameInfo.cy);

                    Utils_Draw.setColor(paint, 0, 0, 0);
                    paint.setAlpha(170);
                    Utils_Draw.fillRect(canvas, paint, 0, 0, 480, 800);
                    paint.setAlpha(255);

                    myGameViewer.drawWindow4(canvas, paint, GameInfo.cx, 304, 150, win_ani);
                    // Same parking rule as the popup windows: once past 2, win_ani is held at 3
                    // and the increment makes it 4.
                    if(win_ani > 2){
                        if(playView.matGoEffect.returnAniCount() > 2){
                            Utils_Draw.setColor(paint, 255, 255, 255);
                            Utils_Draw.drawString(canvas, paint, "피 보호 아이템으로 ", 240, GameInfo.cy-60, 3, 22);// 창
                            Utils_Draw.drawString(canvas, paint, "피를 보호 하였습니다. ", 240, GameInfo.cy-10, 3, 22);// 창
                        }
                        win_ani = 3;
                    }
                    win_ani++;

                    if (playView.matGoEffect.returnAniCount() == 4) {
                        // The clipped piece is a fifth of itemImg[0]'s width and half its height,
                        // and x = cx minus half that width keeps it centred. The argument of 4/5
                        // of the width is the only difference from effect 38, which passes 2/5.
                        Utils_Draw.drawClipImage(canvas, paint, playView.itemImg[0], GameInfo.cx-(playView.itemImg[0].getWidth()/5)/2, 235, playView.itemImg[0].getWidth()/5, playView.itemImg[0].getHeight()/2,  playView.itemImg[0].getWidth()*4/5, playView.itemImg[0].getHeight()/2);
                    } else if (playView.matGoEffect.returnAniCount() == 5) {
                        Utils_Draw.drawClipImage(canvas, paint, playView.itemImg[0], GameInfo.cx-(playView.itemImg[0].getWidth()/5)/2, 170, playView.itemImg[0].getWidth()/5, playView.itemImg[0].getHeight()/2,  playView.itemImg[0].getWidth()*4/5, playView.itemImg[0].getHeight()/2);
                    } else if (playView.matGoEffect.returnAniCount() == 6) {
                        paint.setAlpha(160);
                        Utils_Draw.drawClipImage(canvas, paint, playView.itemImg[0], GameInfo.cx-(playView.itemImg[0].getWidth()/5)/2, 128, playView.itemImg[0].getWidth()/5, playView.itemImg[0].getHeight()/2,  playView.itemImg[0].getWidth()*4/5, playView.itemImg[0].getHeight()/2);
                        paint.setAlpha(255);
                    } else if (playView.matGoEffect.returnAniCount() == 7) {
                        // The sound is started on each draw while the effect reports frame 7.
                        GameInfo.soundManager.playEffect(GameInfo.SoundName.USE_ITEM, false);
                        Utils_Draw.drawImage(canvas, paint, playView.itemImg[8], GameInfo.cx-(playView.itemImg[0].getWidth()/5)/2-52, 107, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.itemImg[8], GameInfo.cx-(playView.itemImg[0].getWidth()/5)/2-8, 87, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.itemImg[8], GameInfo.cx-(playView.itemImg[0].getWidth()/5)/2+18, 62, 0);
                    } else if (playView.matGoEffect.returnAniCount() == 8) {
                        Utils_Draw.drawImage(canvas, paint, playView.itemImg[9], GameInfo.cx-(playView.itemImg[0].getWidth()/5)/2-84, 118, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.itemImg[10], GameInfo.cx-(playView.itemImg[0].getWidth()/5)/2+28, 133, 0);
                    } else if (playView.matGoEffect.returnAniCount() == 9) {
                        Utils_Draw.drawImage(canvas, paint, playView.itemImg[10], GameInfo.cx-(playView.itemImg[0].getWidth()/5)/2-81, 127, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.itemImg[9], GameInfo.cx-(playView.itemImg[0].getWidth()/5)/2+41, 154, 0);
                    } else if (playView.matGoEffect.returnAniCount() == 10) {
                        paint.setAlpha(80);
                        Utils_Draw.drawImage(canvas, paint, playView.itemImg[10], GameInfo.cx-(playView.itemImg[0].getWidth()/5)/2-81, 147, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.itemImg[9], GameInfo.cx-(playView.itemImg[0].getWidth()/5)/2+41, 174, 0);
                        paint.setAlpha(255);
                    } else if (playView.matGoEffect.returnAniCount() == 11) {
                        paint.setAlpha(160);
                        Utils_Draw.drawImage(canvas, paint, playView.itemImg[10], GameInfo.cx-(playView.itemImg[0].getWidth()/5)/2-81, 167, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.itemImg[9], GameInfo.cx-(playView.itemImg[0].getWidth()/5)/2+41, 194, 0);
                        paint.setAlpha(255);
                    }

                } else if (playView.matGoEffect.isState((short) 38)) {
                    // 나오기 전에 손패 먼저 그려준다.
                    playView.drawBOTTOM_PAN(canvas, paint);
                    // Effect 38 follows effect 37 frame for frame with its own message text and
                    // the 2/5 clip argument.
                    playView.drawALL_PAE(canvas, paint, GameInfo.cx, GameInfo.cy);

                    Utils_Draw.setColor(paint, 0, 0, 0);
                    paint.setAlpha(170);
                    Utils_Draw.fillRect(canvas, paint, 0, 0, 480, 800);
                    paint.setAlpha(255);

                    myGameViewer.drawWindow4(canvas, paint, GameInfo.cx, 304, 150, win_ani);
                    if(win_ani > 2){
                        if(playView.matGoEffect.returnAniCount() > 2){
                            Utils_Draw.setColor(paint, 255, 255, 255);
                            Utils_Draw.drawString(canvas, paint, "5점 고 아이템을 ", 240, GameInfo.cy-60, 3, 22);// 창
                            Utils_Draw.drawString(canvas, paint, "사용하였습니다. ", 240, GameInfo.cy-10, 3, 22);// 창
                        }
                        win_ani = 3;
                    }
                    win_ani++;

                    if (playView.matGoEffect.returnAniCount() == 4) {
                        Utils_Draw.drawClipImage(canvas, paint, playView.itemImg[0], GameInfo.cx-(playView.itemImg[0].getWidth()/5)/2, 235, playView.itemImg[0].getWidth()/5, playView.itemImg[0].getHeight()/2,  playView.itemImg[0].getWidth()*2/5, playView.itemImg[0].getHeight()/2);
                    } else if (playView.matGoEffect.returnAniCount() == 5) {
                        Utils_Draw.drawClipImage(canvas, paint, playView.itemImg[0], GameInfo.cx-(playView.itemImg[0].getWidth()/5)/2, 170, playView.itemImg[0].getWidth()/5, playView.itemImg[0].getHeight()/2,  playView.itemImg[0].getWidth()*2/5, playView.itemImg[0].getHeight()/2);
                    } else if (playView.matGoEffect.returnAniCount() == 6) {
                        paint.setAlpha(160);
                        Utils_Draw.drawClipImage(canvas, paint, playView.itemImg[0], GameInfo.cx-(playView.itemImg[0].getWidth()/5)/2, 128, playView.itemImg[0].getWidth()/5, playView.itemImg[0].getHeight()/2,  playView.itemImg[0].getWidth()*2/5, playView.itemImg[0].getHeight()/2);
                        paint.setAlpha(255);
                    } else if (playView.matGoEffect.returnAniCount() == 7) {
                        GameInfo.soundManager.playEffect(GameInfo.SoundName.USE_ITEM, false);
                        Utils_Draw.drawImage(canvas, paint, playView.itemImg[8], GameInfo.cx-(playView.itemImg[0].getWidth()/5)/2-52, 107, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.itemImg[8], GameInfo.cx-(playView.itemImg[0].getWidth()/5)/2-8, 87, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.itemImg[8], GameInfo.cx-(playView.itemImg[0].getWidth()/5)/2+18, 62, 0);
                    } else if (playView.matGoEffect.returnAniCount() == 8) {
                        Utils_Draw.drawImage(canvas, paint, playView.itemImg[9], GameInfo.cx-(playView.itemImg[0].getWidth()/5)/2-84, 118, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.itemImg[10], GameInfo.cx-(playView.itemImg[0].getWidth()/5)/2+28, 133, 0);
                    } else if (playView.matGoEffect.returnAniCount() == 9) {
                        Utils_Draw.drawImage(canvas, paint, playView.itemImg[10], GameInfo.cx-(playView.itemImg[0].getWidth()/5)/2-81, 127, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.itemImg[9], GameInfo.cx-(playView.itemImg[0].getWidth()/5)/2+41, 154, 0);
                    } else if (playView.matGoEffect.returnAniCount() == 10) {
                        paint.setAlpha(80);
                        Utils_Draw.drawImage(canvas, paint, playView.itemImg[10], GameInfo.cx-(playView.itemImg[0].getWidth()/5)/2-81, 147, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.itemImg[9], GameInfo.cx-(playView.itemImg[0].getWidth()/5)/2+41, 174, 0);
                        paint.setAlpha(255);
                    } else if (playView.matGoEffect.returnAniCount() == 11) {
                        paint.setAlpha(160);
                        Utils_Draw.drawImage(canvas, paint, playView.itemImg[10], GameInfo.cx-(playView.itemImg[0].getWidth()/5)/2-81, 167, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.itemImg[9], GameInfo.cx-(playView.itemImg[0].getWidth()/5)/2+41, 194, 0);
                        paint.setAlpha(255);
                    }
                } else if (playView.matGoEffect.isState((short) 13)) {
                    // Effect 13: a flash on the giri pile at effect frame 0 and another at frame
                    // 1, placed like the other flashes at the pile position plus (29, 45). Frame 1
                    // also plays CARDEAT_2 below three gos or CARDEAT_3 below five; from five gos
                    // up, no sound plays.
                    playView.drawBOTTOM_PAN(canvas, paint);
                    playView.drawALL_PAE(canvas, paint, GameInfo.cx, GameInfo.cy);

                    if (playView.matGoEffect.returnAniCount() == 1) {
                        if (WhaToo.go_Count[WhaToo.now_player] < 3) {
                            GameInfo.soundManager.playEffect(GameInfo.SoundName.CARDEAT_2, false);
                        } else if (WhaToo.go_Count[WhaToo.now_player] < 5) {
                            GameInfo.soundManager.playEffect(GameInfo.SoundName.CARDEAT_3, false);
                        }
                        Utils_Draw.drawImage(canvas, paint, playView.throwEffectImg[1], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][0] + 29, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][1] + 4 + 45, 3);
                    } else if (playView.matGoEffect.returnAniCount() == 2) {

                    } else if (playView.matGoEffect.returnAniCount() == 0) {
                        Utils_Draw.drawImage(canvas, paint, playView.throwEffectImg[0], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][0] + 29, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][1] + 45, 3);
                    }
                } else if (playView.matGoEffect.isState((short) 14)
                        || playView.matGoEffect.isState((short) 16)) {
                    // Effects 14 and 16: frame 1 shows the thrown card at 1.6x and frames 2-4 show
                    // it at 2.3x. It sits over its hand slot for player 0 or at the random NPC
                    // position. The card is lifted by half the height it gained, 0.6h/2 and then
                    // 1.3h/2, which for a 117 px card is 35.1 px and then 76.05 px.
                    playView.drawBOTTOM_PAN(canvas, paint);
                    playView.drawALL_PAE(canvas, paint, GameInfo.cx, GameInfo.cy);
                    if (playView.matGoEffect.returnAniCount() == 1) {
                        if (WhaToo.now_player == 0) {
                            // Hand slot position: x adds (slot % 5) × 76 and y uses -5 for slots
                            // 0-4 and 106 for slots from 5 on. That gives two rows of five, so
                            // slot 7 is in the second row, 152 px right of the first column.
                            Utils_Draw.drawImage(canvas, paint, resizePaeImg[0], GameInfo.cx + WhaToo.playPAE_XY[0] + (WhaToo.throwPaePosi % 5) * 76, GameInfo.cy + WhaToo.playPAE_XY[1] + (((WhaToo.throwPaePosi < 5) ? -5 : 106) - playView.b_cardImg[WhaToo.throwPae[0]].getHeight() * 0.6f / 2), 0);
                        } else {
                            Utils_Draw.drawImage(canvas, paint, resizePaeImg[0], GameInfo.cx - 140 + npcPaeActionPos, GameInfo.cy - 400 - playView.b_cardImg[WhaToo.throwPae[0]].getHeight() * 0.6f / 2, 0);
                        }
                    } else if (playView.matGoEffect.returnAniCount() >= 2 && playView.matGoEffect.returnAniCount() < 5) {
                        if (WhaToo.now_player == 0) {
                            Utils_Draw.drawImage(canvas, paint, resizePaeImg[1], GameInfo.cx + WhaToo.playPAE_XY[0] + (WhaToo.throwPaePosi % 5) * 76, GameInfo.cy + WhaToo.playPAE_XY[1] + (((WhaToo.throwPaePosi < 5) ? -5 : 106) - playView.b_cardImg[WhaToo.throwPae[0]].getHeight() * 1.3f / 2), 0);
                        } else {
                            Utils_Draw.drawImage(canvas, paint, resizePaeImg[1], GameInfo.cx - 140 + npcPaeActionPos, GameInfo.cy - 400 - playView.b_cardImg[WhaToo.throwPae[0]].getHeight() * 1.3f / 2, 0);
                        }
                        // At frame 4 this draw also writes the thrown card into the first empty
                        // (99) slot among 3-6 of pile throwPae[1]. If all four are taken nothing
                        // is written, and slots 0-2 are never scanned here.
                        if (playView.matGoEffect.returnAniCount() == 4) {
                            // 바닥 패의 빈 자리에 던진 패를 놓는다.
                            for (int i = 3; i < 7; i++) {
                                if (WhaToo.bottom_pae[WhaToo.throwPae[1]][i] == 99) {
                                    WhaToo.bottom_pae[WhaToo.throwPae[1]][i] = WhaToo.throwPae[0];
                                    break;
                                }
                            }
                        }
                    }
                    // Frames 6 and 7 flash on that pile; frame 6 adds the CARDEAT_NICE sound and a
                    // vibration call with 100L, subject to GameInfo.isVibe.
                    if (playView.matGoEffect.returnAniCount() == 6) {
                        Utils_Draw.drawImage(canvas, paint, playView.throwEffectImg[0], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 29 + 10, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 45 + 10, 3);
                        GameInfo.soundManager.playEffect(GameInfo.SoundName.CARDEAT_NICE, false);
                        GameInfo.vibratorManager.playVibrator(GameInfo.isVibe, 100L);
                    } else if (playView.matGoEffect.returnAniCount() == 7) {
                        Utils_Draw.drawImage(canvas, paint, playView.throwEffectImg[1], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 29 + 10, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 45 + 10, 3);
                    }
                } else if (playView.matGoEffect.isState((short) 15)
                        || playView.matGoEffect.isState((short) 17)) {
                    // Effects 15 and 17: a two-frame flash on the giri pile, with CARDEAT_NICE and
                    // vibration on frame 1.
                    playView.drawBOTTOM_PAN(canvas, paint);
                    playView.drawALL_PAE(canvas, paint, GameInfo.cx, GameInfo.cy);
                    if (playView.matGoEffect.returnAniCount() == 1) {
                        Utils_Draw.drawImage(canvas, paint, playView.throwEffectImg[0], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][0] + 29, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][1] + 45, 3);
                        GameInfo.soundManager.playEffect(GameInfo.SoundName.CARDEAT_NICE, false);
                        GameInfo.vibratorManager.playVibrator(GameInfo.isVibe, 100L);
                    } else if (playView.matGoEffect.returnAniCount() == 2) {
                        Utils_Draw.drawImage(canvas, paint, playView.throwEffectImg[1], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][0] + 29, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][1] + 45, 3);
                    }
                } else if (playView.matGoEffect.isState((short) 5)) {
                    // Effect 5: a two-frame flash on the giri pile, the second image 13 px higher;
                    // CARDEAT_2 plays on frame 1.
                    playView.drawBOTTOM_PAN(canvas, paint);
                    playView.drawALL_PAE(canvas, paint, GameInfo.cx, GameInfo.cy);
                    if (playView.matGoEffect.returnAniCount() == 2) {
                        Utils_Draw.drawImage(canvas, paint, playView.throwEffectImg[1], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][0] + 29, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][1] - 13 + 45, 3);
                    } else if (playView.matGoEffect.returnAniCount() != 3 && playView.matGoEffect.returnAniCount() == 1) {
                        GameInfo.soundManager.playEffect(GameInfo.SoundName.CARDEAT_2, false);
                        Utils_Draw.drawImage(canvas, paint, playView.throwEffectImg[0], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][0] + 29, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][1] + 45, 3);
                    }
                } else if (playView.matGoEffect.isState((short) 6)
                        || playView.matGoEffect.isState((short) 7)
                        || playView.matGoEffect.isState((short) 8)) {
                    // Effects 6-8 reuse the frames of effect 5 without any sound.
                    playView.drawBOTTOM_PAN(canvas, paint);
                    playView.drawALL_PAE(canvas, paint, GameInfo.cx, GameInfo.cy);
                    if (playView.matGoEffect.returnAniCount() == 2) {
                        Utils_Draw.drawImage(canvas, paint, playView.throwEffectImg[1], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][0] + 29, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][1] - 13 + 45, 3);
                    } else if (playView.matGoEffect.returnAniCount() != 3 && playView.matGoEffect.returnAniCount() == 1) {
                        Utils_Draw.drawImage(canvas, paint, playView.throwEffectImg[0], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][0] + 29, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][1] + 45, 3);
                    }
                } else if (playView.matGoEffect.isState((short) 2)) {
                    // Effect 2 needs only the board here; everything else comes from
                    // matGoEffect.draw below.
                    playView.drawBOTTOM_PAN(canvas, paint);
                    playView.drawALL_PAE(canvas, paint, GameInfo.cx, GameInfo.cy);
                } else if (playView.matGoEffect.isState((short) 10)) {

                    // Effect 10 stacks three poktan_check cards on pile throwPae[1]. Frames 1-2
                    // lift poktan_check[2][1] at 1.5x and 2x and frame 3 lays it down. Frames 5-6
                    // lift poktan_check[1][1] and frame 7 adds it 6 px further, and frames 9-10
                    // lift poktan_check[0][1] and frame 11 adds it. Frames 4 and 8 empty the hand
                    // slots poktan_check[1][0] and poktan_check[0][0].
                    int bottom_X = GameInfo.cx;
                    int bottom_Y = GameInfo.cy;
                    // Frames 14 and 15 move the whole board up 8 px and then down 7 px, and the
                    // stacked cards below get the same offsets, which gives a short shake; from
                    // frame 16 on everything rests.
                    if (playView.matGoEffect.returnAniCount() == 14) {
                        bottom_Y -= 8;
                    } else if (playView.matGoEffect.returnAniCount() == 15) {
                        bottom_Y += 7;
                    }
                    playView.drawBOTTOM_PAN(canvas, paint);
                    playView.drawALL_PAE(canvas, paint, bottom_X, bottom_Y);
                    if (playView.matGoEffect.returnAniCount() == 1) {// 던짐 패를 바닥으로 던진다.
                        if (WhaToo.now_player == 0) {
                            Matrix resize = new Matrix();
                            resize.postScale(1.5f, 1.5f);
                            // A new scaled bitmap is created on each draw of a lift frame and kept
                            // in resizeImg. The lifts subtract 0.5h/2 for 1.5x and 1.0h/2 for 2x,
                            // half the height the enlarged card gained.
                            resizeImg = Bitmap.createBitmap(playView.b_cardImg[WhaToo.poktan_check[2][1]], 0, 0, playView.b_cardImg[WhaToo.poktan_check[2][1]].getWidth(), playView.b_cardImg[WhaToo.poktan_check[2][1]].getHeight(), resize, true);
                            Utils_Draw.drawImage(canvas, paint, resizeImg, GameInfo.cx + WhaToo.playPAE_XY[0] + (WhaToo.throwPaePosi % 5) * 76, GameInfo.cy + WhaToo.playPAE_XY[1] + (((WhaToo.throwPaePosi < 5) ? -5 : 106) - playView.b_cardImg[WhaToo.throwPae[0]].getHeight() * 0.5f / 2), 0);
                        } else {
                            Matrix resize = new Matrix();
                            resize.postScale(1.5f, 1.5f);
                            resizeImg = Bitmap.createBitmap(playView.b_cardImg[WhaToo.poktan_check[2][1]], 0, 0, playView.b_cardImg[WhaToo.poktan_check[2][1]].getWidth(), playView.b_cardImg[WhaToo.poktan_check[2][1]].getHeight(), resize, true);
                            Utils_Draw.drawImage(canvas, paint, resizeImg, GameInfo.cx - 140 + npcPaeActionPos, GameInfo.cy - 400 - playView.b_cardImg[WhaToo.throwPae[0]].getHeight() * 0.5f / 2, 0);
                        }
                    }
                    if (playView.matGoEffect.returnAniCount() == 2) {// 던짐 패를 바닥으로 던진다.
                        if (WhaToo.now_player == 0) {
                            Matrix resize = new Matrix();
                            resize.postScale(2f, 2f);
                            resizeImg = Bitmap.createBitmap(playView.b_cardImg[WhaToo.poktan_check[2][1]], 0, 0, playView.b_cardImg[WhaToo.poktan_check[2][1]].getWidth(), playView.b_cardImg[WhaToo.poktan_check[2][1]].getHeight(), resize, true);
                            Utils_Draw.drawImage(canvas, paint, resizeImg, GameInfo.cx + WhaToo.playPAE_XY[0] + (WhaToo.throwPaePosi % 5) * 76, GameInfo.cy + WhaToo.playPAE_XY[1] + (((WhaToo.throwPaePosi < 5) ? -5 : 106) - playView.b_cardImg[WhaToo.throwPae[0]].getHeight() * 1.0f / 2), 0);
                        } else {
                            Matrix resize = new Matrix();
                            resize.postScale(2f, 2f);
                            resizeImg = Bitmap.createBitmap(playView.b_cardImg[WhaToo.poktan_check[2][1]], 0, 0, playView.b_cardImg[WhaToo.poktan_check[2][1]].getWidth(), playView.b_cardImg[WhaToo.poktan_check[2][1]].getHeight(), resize, true);
                            Utils_Draw.drawImage(canvas, paint, resizeImg, GameInfo.cx - 140 + npcPaeActionPos, GameInfo.cy - 400 - playView.b_cardImg[WhaToo.throwPae[0]].getHeight() * 1.0f / 2, 0);
                        }
                    } else if (playView.matGoEffect.returnAniCount() == 3) {// 밑에 패를 먹는다.
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.poktan_check[2][1]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 7, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 7, 0);
                        // Each laid card gets a flash and an eat sound picked by go_Count: below
                        // 3, below 5, or CARDEAT_NICE from 5 up.
                        Utils_Draw.drawImage(canvas, paint, playView.throwEffectImg[0], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 29 + 10, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 45 + 10, 3);
                        if (WhaToo.go_Count[WhaToo.now_player] < 3) {
                            GameInfo.soundManager.playEffect(GameInfo.SoundName.CARDEAT_2, false);
                        } else if (WhaToo.go_Count[WhaToo.now_player] < 5) {
                            GameInfo.soundManager.playEffect(GameInfo.SoundName.CARDEAT_3, false);
                        } else {
                            GameInfo.soundManager.playEffect(GameInfo.SoundName.CARDEAT_NICE, false);
                        }
                    } else if (playView.matGoEffect.returnAniCount() == 4) {
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.poktan_check[2][1]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 6, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 6, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.throwEffectImg[1], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 29 + 10, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 45 + 10, 3);
                        // Writing 99 marks the hand slot as empty during the animation, so the
                        // hand drawn by drawALL_PAE no longer shows that card.
                        WhaToo.player_pae[WhaToo.now_player][WhaToo.poktan_check[1][0]] = 99;
                    } else if (playView.matGoEffect.returnAniCount() == 5) {
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.poktan_check[2][1]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 6, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 6, 0);
                        if (WhaToo.now_player == 0) {
                            Matrix resize = new Matrix();
                            resize.postScale(1.5f, 1.5f);
                            // These lifts crop a fixed 75×117 source region instead of using the
                            // bitmap's own size.
                            resizeImg = Bitmap.createBitmap(playView.b_cardImg[WhaToo.poktan_check[1][1]], 0, 0, 75, 117, resize, true);
                            Utils_Draw.drawImage(canvas, paint, resizeImg, GameInfo.cx + WhaToo.playPAE_XY[0] + (WhaToo.throwPaePosi % 5) * 76, GameInfo.cy + WhaToo.playPAE_XY[1] + (((WhaToo.throwPaePosi < 5) ? -5 : 106) - playView.b_cardImg[WhaToo.throwPae[0]].getHeight() * 0.5f / 2), 0);
                        } else {
                            Matrix resize = new Matrix();
                            resize.postScale(1.5f, 1.5f);
                            resizeImg = Bitmap.createBitmap(playView.b_cardImg[WhaToo.poktan_check[1][1]], 0, 0, 75, 117, resize, true);
                            Utils_Draw.drawImage(canvas, paint, resizeImg, GameInfo.cx - 140 + npcPaeActionPos, GameInfo.cy - 400 - playView.b_cardImg[WhaToo.throwPae[0]].getHeight() * 0.5f / 2, 0);
                        }
                    } else if (playView.matGoEffect.returnAniCount() == 6) {// 밑에 패를 먹는다.
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.poktan_check[2][1]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 6, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 6, 0);
                        if (WhaToo.now_player == 0) {
                            Matrix resize = new Matrix();
                            resize.postScale(2f, 2f);
                            resizeImg = Bitmap.createBitmap(playView.b_cardImg[WhaToo.poktan_check[1][1]], 0, 0, 75, 117, resize, true);
                            Utils_Draw.drawImage(canvas, paint, resizeImg, GameInfo.cx + WhaToo.playPAE_XY[0] + (WhaToo.throwPaePosi % 5) * 76, GameInfo.cy + WhaToo.playPAE_XY[1] + (((WhaToo.throwPaePosi < 5) ? -5 : 106) - playView.b_cardImg[WhaToo.throwPae[0]].getHeight() * 1.0f / 2), 0);
                        } else {
                            Matrix resize = new Matrix();
                            resize.postScale(2f, 2f);
                            resizeImg = Bitmap.createBitmap(playView.b_cardImg[WhaToo.poktan_check[1][1]], 0, 0, 75, 117, resize, true);
                            Utils_Draw.drawImage(canvas, paint, resizeImg, GameInfo.cx - 140 + npcPaeActionPos, GameInfo.cy - 400 - playView.b_cardImg[WhaToo.throwPae[0]].getHeight() * 1.0f / 2, 0);
                        }
                    } else if (playView.matGoEffect.returnAniCount() == 7) {// 밑에 패를 먹는다.
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.poktan_check[2][1]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 6, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 6, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.poktan_check[1][1]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 13, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 13, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.throwEffectImg[0], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 29 + 7, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 45 + 7, 3);
                        if (WhaToo.go_Count[WhaToo.now_player] < 3) {
                            GameInfo.soundManager.playEffect(GameInfo.SoundName.CARDEAT_2, false);
                        } else if (WhaToo.go_Count[WhaToo.now_player] < 5) {
                            GameInfo.soundManager.playEffect(GameInfo.SoundName.CARDEAT_3, false);
                        } else {
                            GameInfo.soundManager.playEffect(GameInfo.SoundName.CARDEAT_NICE, false);
                        }
                    } else if (playView.matGoEffect.returnAniCount() == 8) {
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.poktan_check[2][1]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 6, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 6, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.poktan_check[1][1]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 12, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 12, 0);
                        WhaToo.player_pae[WhaToo.now_player][WhaToo.poktan_check[0][0]] = 99;
                    } else if (playView.matGoEffect.returnAniCount() == 9) {// 밑에 패를 먹는다.
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.poktan_check[2][1]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 6, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 6, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.poktan_check[1][1]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 12, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 12, 0);
                        if (WhaToo.now_player == 0) {
                            Matrix resize = new Matrix();
                            resize.postScale(1.5f, 1.5f);
                            resizeImg = Bitmap.createBitmap(playView.b_cardImg[WhaToo.poktan_check[0][1]], 0, 0, 75, 117, resize, true);
                            Utils_Draw.drawImage(canvas, paint, resizeImg, GameInfo.cx + WhaToo.playPAE_XY[0] + (WhaToo.throwPaePosi % 5) * 76, GameInfo.cy + WhaToo.playPAE_XY[1] + (((WhaToo.throwPaePosi < 5) ? -5 : 106) - playView.b_cardImg[WhaToo.throwPae[0]].getHeight() * 0.5f / 2), 0);
                        } else {
                            Matrix resize = new Matrix();
                            resize.postScale(1.5f, 1.5f);
                            resizeImg = Bitmap.createBitmap(playView.b_cardImg[WhaToo.poktan_check[0][1]], 0, 0, 75, 117, resize, true);
                            Utils_Draw.drawImage(canvas, paint, resizeImg, GameInfo.cx - 140 + npcPaeActionPos, GameInfo.cy - 400 - playView.b_cardImg[WhaToo.throwPae[0]].getHeight() * 0.5f / 2, 0);
                        }
                    } else if (playView.matGoEffect.returnAniCount() == 10) { // 밑에 패를 먹는다.
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.poktan_check[2][1]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 6, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 6, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.poktan_check[1][1]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 12, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 12, 0);
                        if (WhaToo.now_player == 0) {
                            Matrix resize = new Matrix();
                            resize.postScale(2f, 2f);
                            resizeImg = Bitmap.createBitmap(playView.b_cardImg[WhaToo.poktan_check[0][1]], 0, 0, 75, 117, resize, true);
                            Utils_Draw.drawImage(canvas, paint, resizeImg, GameInfo.cx + WhaToo.playPAE_XY[0] + (WhaToo.throwPaePosi % 5) * 76, GameInfo.cy + WhaToo.playPAE_XY[1] + (((WhaToo.throwPaePosi < 5) ? -5 : 106) - playView.b_cardImg[WhaToo.throwPae[0]].getHeight() * 1.0f / 2), 0);
                        } else {
                            Matrix resize = new Matrix();
                            resize.postScale(2f, 2f);
                            resizeImg = Bitmap.createBitmap(playView.b_cardImg[WhaToo.poktan_check[0][1]], 0, 0, 75, 117, resize, true);
                            Utils_Draw.drawImage(canvas, paint, resizeImg, GameInfo.cx - 140 + npcPaeActionPos, GameInfo.cy - 400 - playView.b_cardImg[WhaToo.throwPae[0]].getHeight() * 1.0f / 2, 0);
                        }
                    } else if (playView.matGoEffect.returnAniCount() == 11) {// 밑에 패를 먹는다.
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.poktan_check[2][1]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 6, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 6, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.poktan_check[1][1]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 12, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 12, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.poktan_check[0][1]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 19, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 19, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.throwEffectImg[0], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 29 + 15, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 45 + 15, 3);
                        if (WhaToo.go_Count[WhaToo.now_player] < 3) {
                            GameInfo.soundManager.playEffect(GameInfo.SoundName.CARDEAT_2, false);
                        } else if (WhaToo.go_Count[WhaToo.now_player] < 5) {
                            GameInfo.soundManager.playEffect(GameInfo.SoundName.CARDEAT_3, false);
                        } else {
                            GameInfo.soundManager.playEffect(GameInfo.SoundName.CARDEAT_NICE, false);
                        }
                    } else if (playView.matGoEffect.returnAniCount() == 12) {// 밑에 패를 먹는다.
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.poktan_check[2][1]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 6, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 6, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.poktan_check[1][1]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 12, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 12, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.poktan_check[0][1]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 18, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 18, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.throwEffectImg[1], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 29 + 15, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 45 + 15, 3);
                    } else if (playView.matGoEffect.returnAniCount() == 13) {// 밑에 패를 먹는다.
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.poktan_check[2][1]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 6, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 6, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.poktan_check[1][1]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 12, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 12, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.poktan_check[0][1]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 18, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 18, 0);
                    } else if (playView.matGoEffect.returnAniCount() == 14) {// 밑에 패를 먹는다.
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.poktan_check[2][1]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 6, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 6 - 8, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.poktan_check[1][1]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 12, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 12 - 8, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.poktan_check[0][1]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 18, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 18 - 8, 0);
                    } else if (playView.matGoEffect.returnAniCount() == 15) {// 밑에 패를 먹는다.
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.poktan_check[2][1]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 6, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 6 + 7, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.poktan_check[1][1]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 12, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 12 + 7, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.poktan_check[0][1]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 18, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 18 + 7, 0);
                    } else if (playView.matGoEffect.returnAniCount() >= 16) {
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.poktan_check[2][1]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 6, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 6, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.poktan_check[1][1]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 12, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 12, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.poktan_check[0][1]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 18, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 18, 0);
                    }
                } else if (playView.matGoEffect.isState((short) 11)) {

                    // Effect 11 is the two-card version. The thrown card is lifted at frames 1-2
                    // and laid at 3, hand slot poktan_check[0][0] is emptied at 4,
                    // poktan_check[0][1] is lifted at 5-6 and laid at 7, frames 10 and 11 shake by
                    // -8 and +7, and from 12 on both cards rest.
                    int bottom_X = GameInfo.cx;
                    int bottom_Y = GameInfo.cy;
                    if (playView.matGoEffect.returnAniCount() == 10) {
                        bottom_Y -= 8;
                    } else if (playView.matGoEffect.returnAniCount() == 11) {
                        bottom_Y += 7;
                    }
                    playView.drawBOTTOM_PAN(canvas, paint);
                    playView.drawALL_PAE(canvas, paint, bottom_X, bottom_Y);
                    if (playView.matGoEffect.returnAniCount() == 1) {// 던짐 패를 바닥으로 던진다.
                        if (WhaToo.now_player == 0) {
                            Matrix resize = new Matrix();
                            resize.postScale(1.5f, 1.5f);
                            resizeImg = Bitmap.createBitmap(playView.b_cardImg[WhaToo.throwPae[0]], 0, 0, playView.b_cardImg[WhaToo.throwPae[0]].getWidth(), playView.b_cardImg[WhaToo.throwPae[0]].getHeight(), resize, true);
                            Utils_Draw.drawImage(canvas, paint, resizeImg, GameInfo.cx + WhaToo.playPAE_XY[0] + (WhaToo.throwPaePosi % 5) * 76, GameInfo.cy + WhaToo.playPAE_XY[1] + (((WhaToo.throwPaePosi < 5) ? -5 : 106) - playView.b_cardImg[WhaToo.throwPae[0]].getHeight() * 0.5f / 2), 0);
                        } else {
                            Matrix resize = new Matrix();
                            resize.postScale(1.5f, 1.5f);
                            resizeImg = Bitmap.createBitmap(playView.b_cardImg[WhaToo.throwPae[0]], 0, 0, playView.b_cardImg[WhaToo.throwPae[0]].getWidth(), playView.b_cardImg[WhaToo.throwPae[0]].getHeight(), resize, true);
                            Utils_Draw.drawImage(canvas, paint, resizeImg, GameInfo.cx - 140 + npcPaeActionPos, GameInfo.cy - 400 - playView.b_cardImg[WhaToo.throwPae[0]].getHeight() * 0.5f / 2, 0);
                        }
                    }
                    if (playView.matGoEffect.returnAniCount() == 2) {// 던짐 패를 바닥으로 던진다.
                        if (WhaToo.now_player == 0) {
                            Matrix resize = new Matrix();
                            resize.postScale(2f, 2f);
                            resizeImg = Bitmap.createBitmap(playView.b_cardImg[WhaToo.throwPae[0]], 0, 0, playView.b_cardImg[WhaToo.throwPae[0]].getWidth(), playView.b_cardImg[WhaToo.throwPae[0]].getHeight(), resize, true);
                            Utils_Draw.drawImage(canvas, paint, resizeImg, GameInfo.cx + WhaToo.playPAE_XY[0] + (WhaToo.throwPaePosi % 5) * 76, GameInfo.cy + WhaToo.playPAE_XY[1] + (((WhaToo.throwPaePosi < 5) ? -5 : 106) - playView.b_cardImg[WhaToo.throwPae[0]].getHeight() * 1.0f / 2), 0);
                        } else {
                            Matrix resize = new Matrix();
                            resize.postScale(2f, 2f);
                            resizeImg = Bitmap.createBitmap(playView.b_cardImg[WhaToo.throwPae[0]], 0, 0, playView.b_cardImg[WhaToo.throwPae[0]].getWidth(), playView.b_cardImg[WhaToo.throwPae[0]].getHeight(), resize, true);
                            Utils_Draw.drawImage(canvas, paint, resizeImg, GameInfo.cx - 140 + npcPaeActionPos, GameInfo.cy - 400 - playView.b_cardImg[WhaToo.throwPae[0]].getHeight() * 1.0f / 2, 0);
                        }
                    } else if (playView.matGoEffect.returnAniCount() == 3) {
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.throwPae[0]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 13, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 12, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.throwEffectImg[0], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 29 + 13, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 45 + 13, 3);

                        if (WhaToo.go_Count[WhaToo.now_player] < 3) {
                            GameInfo.soundManager.playEffect(GameInfo.SoundName.CARDEAT_2, false);
                        } else if (WhaToo.go_Count[WhaToo.now_player] < 5) {
                            GameInfo.soundManager.playEffect(GameInfo.SoundName.CARDEAT_3, false);
                        } else {
                            GameInfo.soundManager.playEffect(GameInfo.SoundName.CARDEAT_NICE, false);
                        }
                    } else if (playView.matGoEffect.returnAniCount() == 4) {
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.throwPae[0]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 12, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 12, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.throwEffectImg[1], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 29 + 13, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 45 + 13, 3);
                        // The hand slot of the second card is emptied while its lift is about to
                        // start at frame 5.
                        WhaToo.player_pae[WhaToo.now_player][WhaToo.poktan_check[0][0]] = 99;

                    } else if (playView.matGoEffect.returnAniCount() == 5) {// 패를 낸다.
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.throwPae[0]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 12, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 12, 0);
                        if (WhaToo.now_player == 0) {
                            Matrix resize = new Matrix();
                            resize.postScale(1.5f, 1.5f);
                            resizeImg = Bitmap.createBitmap(playView.b_cardImg[WhaToo.poktan_check[0][1]], 0, 0, 75, 117, resize, true);
                            Utils_Draw.drawImage(canvas, paint, resizeImg, GameInfo.cx + WhaToo.playPAE_XY[0] + (WhaToo.throwPaePosi % 5) * 76, GameInfo.cy + WhaToo.playPAE_XY[1] + (((WhaToo.throwPaePosi < 5) ? -5 : 106) - playView.b_cardImg[WhaToo.throwPae[0]].getHeight() * 0.5f / 2), 0);
                        } else {
                            Matrix resize = new Matrix();
                            resize.postScale(1.5f, 1.5f);
                            resizeImg = Bitmap.createBitmap(playView.b_cardImg[WhaToo.poktan_check[0][1]], 0, 0, 75, 117, resize, true);
                            Utils_Draw.drawImage(canvas, paint, resizeImg, GameInfo.cx - 140 + npcPaeActionPos, GameInfo.cy - 400 - playView.b_cardImg[WhaToo.throwPae[0]].getHeight() * 0.5f / 2, 0);
                        }
                    } else if (playView.matGoEffect.returnAniCount() == 6) {// 패를 낸다.
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.throwPae[0]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 12, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 12, 0);
                        if (WhaToo.now_player == 0) {
                            Matrix resize = new Matrix();
                            resize.postScale(2f, 2f);
                            resizeImg = Bitmap.createBitmap(playView.b_cardImg[WhaToo.poktan_check[0][1]], 0, 0, 75, 117, resize, true);
                            Utils_Draw.drawImage(canvas, paint, resizeImg, GameInfo.cx + WhaToo.playPAE_XY[0] + (WhaToo.throwPaePosi % 5) * 76, GameInfo.cy + WhaToo.playPAE_XY[1] + (((WhaToo.throwPaePosi < 5) ? -5 : 106) - playView.b_cardImg[WhaToo.throwPae[0]].getHeight() * 1.0f / 2), 0);
                        } else {
                            Matrix resize = new Matrix();
                            resize.postScale(2f, 2f);
                            resizeImg = Bitmap.createBitmap(playView.b_cardImg[WhaToo.poktan_check[0][1]], 0, 0, 75, 117, resize, true);
                            Utils_Draw.drawImage(canvas, paint, resizeImg, GameInfo.cx - 140 + npcPaeActionPos, GameInfo.cy - 400 - playView.b_cardImg[WhaToo.throwPae[0]].getHeight() * 1.0f / 2, 0);
                        }
                    } else if (playView.matGoEffect.returnAniCount() == 7) {// 패를 낸다.
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.throwPae[0]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 12, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 12, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.poktan_check[0][1]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 18, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 18, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.throwEffectImg[0], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 29 + 19, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 45 + 19, 3);

                        if (WhaToo.go_Count[WhaToo.now_player] < 3) {
                            GameInfo.soundManager.playEffect(GameInfo.SoundName.CARDEAT_2, false);
                        } else if (WhaToo.go_Count[WhaToo.now_player] < 5) {
                            GameInfo.soundManager.playEffect(GameInfo.SoundName.CARDEAT_3, false);
                        } else {
                            GameInfo.soundManager.playEffect(GameInfo.SoundName.CARDEAT_NICE, false);
                        }
                    } else if (playView.matGoEffect.returnAniCount() == 8) { // 패를 낸다.
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.throwPae[0]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 12, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 12, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.poktan_check[0][1]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 18, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 18, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.throwEffectImg[1], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 29 + 19, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 45 + 19, 3);
                    } else if (playView.matGoEffect.returnAniCount() == 9) { // 패를 낸다.
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.throwPae[0]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 12, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 12, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.poktan_check[0][1]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 18, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 18, 0);
                    } else if (playView.matGoEffect.returnAniCount() == 10) { // 패를 낸다.
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.throwPae[0]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 12, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 12 - 8, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.poktan_check[0][1]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 18, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 18 - 8, 0);

                    } else if (playView.matGoEffect.returnAniCount() == 11) { // 패를 낸다.
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.throwPae[0]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 12, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 12 + 7, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.poktan_check[0][1]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 18, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 18 + 7, 0);
                    } else if (playView.matGoEffect.returnAniCount() >= 12) { // 패를 낸다.
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.throwPae[0]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 12, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 12, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.poktan_check[0][1]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 18, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 18, 0);
                    }
                } else if (playView.matGoEffect.isState((short) 30)) {
                    // Effect 30: the cards listed in plus_p_check (99 entries skipped) slide
                    // toward the column at eatPAE_XY[0][3], 25 px apart. For player 0 the offsets
                    // over frames 1-5 are -368, -368, -293, -220 and -147; for the NPC they are
                    // +342, +342, +267, +194 and +121, about 73-75 px per frame.
                    playView.drawBOTTOM_PAN(canvas, paint);
                    playView.drawALL_PAE(canvas, paint, GameInfo.cx, GameInfo.cy);
                    if (playView.matGoEffect.returnAniCount() == 1) {
                        for (int i = 0; i < WhaToo.plus_p_check.length; i++) {
                            if (WhaToo.plus_p_check[i] != 99) {
                                Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.plus_p_check[i]], GameInfo.cx + WhaToo.eatPAE_XY[0][3], GameInfo.cy + WhaToo.eatPAE_XY[1][WhaToo.now_player] + ((WhaToo.now_player == 0) ? (-368) - i * 25 : (i * 25) + 342), 0);
                            }
                        }
                    } else if (playView.matGoEffect.returnAniCount() == 2) {
                        for (int i = 0; i < WhaToo.plus_p_check.length; i++) {
                            if (WhaToo.plus_p_check[i] != 99) {
                                Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.plus_p_check[i]], GameInfo.cx + WhaToo.eatPAE_XY[0][3], GameInfo.cy + WhaToo.eatPAE_XY[1][WhaToo.now_player] + ((WhaToo.now_player == 0) ? (-368) - i * 25 : (i * 25) + 342), 0);
                            }
                        }
                    } else if (playView.matGoEffect.returnAniCount() == 3) {
                        for (int i = 0; i < WhaToo.plus_p_check.length; i++) {
                            if (WhaToo.plus_p_check[i] != 99) {
                                Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.plus_p_check[i]], GameInfo.cx + WhaToo.eatPAE_XY[0][3], GameInfo.cy + WhaToo.eatPAE_XY[1][WhaToo.now_player] + ((WhaToo.now_player == 0) ? (-293) - i * 25 : (i * 25) + 267), 0);
                            }
                        }
                    } else if (playView.matGoEffect.returnAniCount() == 4) {
                        for (int i = 0; i < WhaToo.plus_p_check.length; i++) {
                            if (WhaToo.plus_p_check[i] != 99) {
                                Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.plus_p_check[i]], GameInfo.cx + WhaToo.eatPAE_XY[0][3], GameInfo.cy + WhaToo.eatPAE_XY[1][WhaToo.now_player] + ((WhaToo.now_player == 0) ? (-220) - i * 25 : (i * 25) + 194), 0);
                            }
                        }
                    } else if (playView.matGoEffect.returnAniCount() >= 5) {
                        for (int i = 0; i < WhaToo.plus_p_check.length; i++) {
                            if (WhaToo.plus_p_check[i] != 99) {
                                Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.plus_p_check[i]], GameInfo.cx + WhaToo.eatPAE_XY[0][3], GameInfo.cy + WhaToo.eatPAE_XY[1][WhaToo.now_player] + ((WhaToo.now_player == 0) ? (-147) - i * 25 : (i * 25) + 121), 0);
                            }
                        }
                    }
                } else if (playView.matGoEffect.isState((short) 12)) {
                    playView.drawBOTTOM_PAN(canvas, paint);
                    playView.drawALL_PAE(canvas, paint, GameInfo.cx, GameInfo.cy);
                    if (playView.matGoEffect.returnAniCount() == 1) {
                        if (WhaToo.go_Count[WhaToo.now_player] < 3) {
                            GameInfo.soundManager.playEffect(GameInfo.SoundName.CARDEAT_2, false);
                        } else if (WhaToo.go_Count[WhaToo.now_player] < 5) {
                            GameInfo.soundManager.playEffect(GameInfo.SoundName.CARDEAT_3, false);
                        }
                        Utils_Draw.drawImage(canvas, paint, playView.throwEffectImg[0], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][0] + 29, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][1] + 45, 3);
                    } else if (playView.matGoEffect.returnAniCount() == 2) {
                        Utils_Draw.drawImage(canvas, paint, playView.throwEffectImg[1], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][0] + 29, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][1] + 45, 3);
                    } else if (playView.matGoEffect.returnAniCount() == 3) {

                    }
                } else if (playView.matGoEffect.isState((short) 35)) {
                    // Effect 35: the screen darkens with 120-alpha black and the four mission_main
                    // cards gather from the left over frames 1-4, drawn from index 3 down so that
                    // index 0 lies on top. They are laid out 87 px apart at frame 5 and 81 px
                    // apart from frame 6 on.
                    playView.drawBOTTOM_PAN(canvas, paint);
                    playView.drawALL_PAE(canvas, paint, GameInfo.cx, GameInfo.cy);

                    Utils_Draw.setColor(paint, 0, 0, 0);
                    paint.setAlpha(120);
                    Utils_Draw.fillRect(canvas, paint, GameInfo.cx - 240, GameInfo.cy - 400, GameInfo.lcdWidth, GameInfo.lcdHeight);
                    paint.setAlpha(255);
                    if (playView.matGoEffect.returnAniCount() == 1) {
                        Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.mission_main[3][0]], GameInfo.cx - 75 - 150, GameInfo.cy - 220, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.mission_main[2][0]], GameInfo.cx - 75 - 110, GameInfo.cy - 220, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.mission_main[1][0]], GameInfo.cx - 75 - 80, GameInfo.cy - 220, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.mission_main[0][0]], GameInfo.cx - 75 - 50, GameInfo.cy - 220, 0);
                    } else if (playView.matGoEffect.returnAniCount() == 2) {
                        Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.mission_main[3][0]], GameInfo.cx - 75 - 80, GameInfo.cy - 220, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.mission_main[2][0]], GameInfo.cx - 75 - 55, GameInfo.cy - 220, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.mission_main[1][0]], GameInfo.cx - 75 - 35, GameInfo.cy - 220, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.mission_main[0][0]], GameInfo.cx - 75 - 15, GameInfo.cy - 220, 0);
                    } else if (playView.matGoEffect.returnAniCount() == 3) {
                        Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.mission_main[3][0]], GameInfo.cx - 75 - 30, GameInfo.cy - 220, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.mission_main[2][0]], GameInfo.cx - 75 - 20, GameInfo.cy - 220, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.mission_main[1][0]], GameInfo.cx - 75 - 15, GameInfo.cy - 220, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.mission_main[0][0]], GameInfo.cx - 75 - 10, GameInfo.cy - 220, 0);
                    } else if (playView.matGoEffect.returnAniCount() == 4) {
                        Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.mission_main[3][0]], GameInfo.cx - 75, GameInfo.cy - 220, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.mission_main[2][0]], GameInfo.cx - 75 - 10, GameInfo.cy - 220, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.mission_main[1][0]], GameInfo.cx - 75 - 15, GameInfo.cy - 220, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.mission_main[0][0]], GameInfo.cx - 75 - 20, GameInfo.cy - 220, 0);
                    } else if (playView.matGoEffect.returnAniCount() == 5) {
                        for (int i = 0; i < 4; i++) {
                            Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.mission_main[i][0]], GameInfo.cx - 150 - 18 + (i * 87), GameInfo.cy - 220, 0);
                        }

                    } else if (playView.matGoEffect.returnAniCount() >= 6) {
                        for (int i = 0; i < 4; i++) {
                            Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.mission_main[i][0]], GameInfo.cx - 150 - 9 + (i * 81), GameInfo.cy - 220, 0);
                        }
                    }
                } else if (playView.matGoEffect.isState((short) 36)) {
                    // Effect 36 does the same for the three mission_sub cards, drawing the final
                    // layout with anchor mode 1.
                    playView.drawBOTTOM_PAN(canvas, paint);
                    playView.drawALL_PAE(canvas, paint, GameInfo.cx, GameInfo.cy);

                    Utils_Draw.setColor(paint, 0, 0, 0);
                    paint.setAlpha(120);
                    Utils_Draw.fillRect(canvas, paint, GameInfo.cx - 240, GameInfo.cy - 400, GameInfo.lcdWidth, GameInfo.lcdHeight);
                    paint.setAlpha(255);
                    if (playView.matGoEffect.returnAniCount() == 1) {
                        Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.mission_sub[2][0]], GameInfo.cx - 75 - 150, GameInfo.cy - 220, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.mission_sub[1][0]], GameInfo.cx - 75 - 110, GameInfo.cy - 220, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.mission_sub[0][0]], GameInfo.cx - 75 - 80, GameInfo.cy - 220, 0);
                    } else if (playView.matGoEffect.returnAniCount() == 2) {
                        Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.mission_sub[2][0]], GameInfo.cx - 75 - 100, GameInfo.cy - 220, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.mission_sub[1][0]], GameInfo.cx - 75 - 70, GameInfo.cy - 220, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.mission_sub[0][0]], GameInfo.cx - 75 - 45, GameInfo.cy - 220, 0);
                    } else if (playView.matGoEffect.returnAniCount() == 3) {
                        Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.mission_sub[2][0]], GameInfo.cx - 75 - 55, GameInfo.cy - 220, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.mission_sub[1][0]], GameInfo.cx - 75 - 35, GameInfo.cy - 220, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.mission_sub[0][0]], GameInfo.cx - 75 - 20, GameInfo.cy - 220, 0);
                    } else if (playView.matGoEffect.returnAniCount() == 4) {
                        Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.mission_sub[2][0]], GameInfo.cx - 75 + 5, GameInfo.cy - 220, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.mission_sub[1][0]], GameInfo.cx - 75 - 10, GameInfo.cy - 220, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.mission_sub[0][0]], GameInfo.cx - 75 - 25, GameInfo.cy - 220, 0);
                    } else if (playView.matGoEffect.returnAniCount() == 5) {
                        for (int i = 0; i < 3; i++) {
                            Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.mission_sub[i][0]], GameInfo.cx - 75 - 12 + (i * 87), GameInfo.cy - 220, 1);
                        }

                    } else if (playView.matGoEffect.returnAniCount() >= 6) {
                        for (int i = 0; i < 3; i++) {
                            Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.mission_sub[i][0]], GameInfo.cx - 75 - 6 + (i * 81), GameInfo.cy - 220, 1);
                        }
                    }
                } else if (playView.matGoEffect.isState((short) 3)) {
                    // Effect 3: window with a text message. Once the effect reaches frame 3 and
                    // win_ani is past 1, the three poktan_check cards appear and swing -120, +60,
                    // -20 and +10 px around their resting place over frames 3-6. From frame 7 on
                    // each card gets a white 79×121 backing.
                    playView.drawBOTTOM_PAN(canvas, paint);
                    playView.drawALL_PAE(canvas, paint, GameInfo.cx, GameInfo.cy);
                    myGameViewer.drawWindow1(canvas, paint, GameInfo.cx, 177, 300);
                    if (playView.matGoEffect.returnAniCount() == 1) {

                    } else if (playView.matGoEffect.returnAniCount() == 2) {

                    } else if (playView.matGoEffect.returnAniCount() >= 3) {
                        if (win_ani > 1) {
                            Utils_Draw.drawImage(canvas, paint, playView.selectCardImg[8], GameInfo.cx, 229, 3); // 창
                            Utils_Draw.setColor(paint, 255, 252, 0);
                            Utils_Draw.drawString(canvas, paint, "흔들었습니다.", GameInfo.cx, 229, 3, 22); // 창
                            // 패를 보여준다.

                            if (playView.matGoEffect.returnAniCount() == 3) {
                                for (int i = 0; i < 3; i++) {
                                    Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.poktan_check[i][1]], GameInfo.cx - 120 - 75 - 6 + (i * 81), GameInfo.cy - 110 - 70 - 71 + 124, 1);
                                }
                            } else if (playView.matGoEffect.returnAniCount() == 4) {
                                for (int i = 0; i < 3; i++) {
                                    Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.poktan_check[i][1]], GameInfo.cx + 60 - 75 - 6 + (i * 81), GameInfo.cy - 110 - 70 - 71 + 124, 1);
                                }
                            } else if (playView.matGoEffect.returnAniCount() == 5) {
                                for (int i = 0; i < 3; i++) {
                                    Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.poktan_check[i][1]], GameInfo.cx - 20 - 75 - 6 + (i * 81), GameInfo.cy - 110 - 70 - 71 + 124, 1);
                                }
                            } else if (playView.matGoEffect.returnAniCount() == 6) {
                                for (int i = 0; i < 3; i++) {
                                    Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.poktan_check[i][1]], GameInfo.cx + 10 - 75 - 6 + (i * 81), GameInfo.cy - 110 - 70 - 71 + 124, 1);
                                }
                            } else if (playView.matGoEffect.returnAniCount() >= 7) {
                                for (int i = 0; i < 3; i++) {
                                    Utils_Draw.setColor(paint, 255, 255, 255);
                                    Utils_Draw.fillRect(canvas, paint, GameInfo.cx - 75 - 6 + (i * 81) - 2 - 37, GameInfo.cy - 110 - 70 - 71 + 124 - 2, 79, 121);
                                    Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.poktan_check[i][1]], GameInfo.cx - 75 - 6 + (i * 81), GameInfo.cy - 110 - 70 - 71 + 124, 1);
                                }
                            }

                            win_ani = 3;
                        }
                    }
                    // win_ani is incremented on every frame of this effect; the message and cards
                    // appear only once it exceeds 1.
                    win_ani++;
                } else if (playView.matGoEffect.isState((short) 19)
                            || playView.matGoEffect.isState((short) 20)
                            || playView.matGoEffect.isState((short) 21)
                            || playView.matGoEffect.isState((short) 22)) {
                    // Effects 19-22: a translucent box over part of the current player's
                    // eaten-card area turns yellow on effect frames 2, 4, 6 and 8, and the cards
                    // of the group are drawn inside it 47 px apart.
                    playView.drawBOTTOM_PAN(canvas, paint);
                    playView.drawALL_PAE(canvas, paint,  GameInfo.cx, GameInfo.cy);
                    if(playView.matGoEffect.returnAniCount() > 0){
                        // The box's x comes from eatPAE_XY[0][1] for effect 19 and from
                        // eatPAE_XY[0][2] for effects 20-22.
                        int check_value = (playView.matGoEffect.isState((short) 19) ? WhaToo.eatPAE_XY[0][1] : WhaToo.eatPAE_XY[0][2]);
                        // 82 px above the player's eaten row for player 0, 72 px below it for the
                        // NPC.
                        int bottom_Y = WhaToo.eatPAE_XY[1][WhaToo.now_player] + ((WhaToo.now_player == 0) ? (-82) : (72));

                        Utils_Draw.setColor(paint, 0, 0, 0);
                        paint.setAlpha(120);
                        Utils_Draw.fillRect(canvas, paint, GameInfo.cx + check_value, GameInfo.cy + bottom_Y, 102, 80);
                        paint.setAlpha(255);
                        // 짝수 프레임에는 강조 표시를 한다.
                        if((playView.matGoEffect.returnAniCount() == 2) || (playView.matGoEffect.returnAniCount() == 4) || (playView.matGoEffect.returnAniCount() == 6) || (playView.matGoEffect.returnAniCount() == 8)){
                            Utils_Draw.setColor(paint, 255, 255, 0);
                            Utils_Draw.fillRect(canvas, paint, GameInfo.cx + check_value + 2, GameInfo.cy + bottom_Y + 2, 98, 76);
                        }
                        // Effect 19 lists entries of eat_ten and effects 20-22 list entries of
                        // eat_five, each filtered by its own three card codes. check_index counts
                        // only drawn cards, so entries that do not match leave no gaps in the box.
                        if(playView.matGoEffect.isState((short) 19)){
                            int check_index = 0;
                            for (int i = 0; i < WhaToo.eat_count[WhaToo.now_player][1]; i++) {
                                if(WhaToo.eat_ten[WhaToo.now_player][i] == 4
                                        || WhaToo.eat_ten[WhaToo.now_player][i] == 12
                                        || WhaToo.eat_ten[WhaToo.now_player][i] == 29){

                                    Utils_Draw.drawImage(canvas, paint, playView.s_cardImg[WhaToo.eat_ten[WhaToo.now_player][i]], GameInfo.cx + check_value + 5 + (check_index*47), GameInfo.cy + bottom_Y + 5, 0);
                                    check_index++;
                                }
                            }
                        }else{
                            int check_index = 0;
                            for (int i = 0; i < WhaToo.eat_count[WhaToo.now_player][2]; i++) {
                                if(playView.matGoEffect.isState((short) 20)){
                                    if(WhaToo.eat_five[WhaToo.now_player][i] == 21
                                            || WhaToo.eat_five[WhaToo.now_player][i] == 33
                                            || WhaToo.eat_five[WhaToo.now_player][i] == 37){
                                        Utils_Draw.drawImage(canvas, paint, playView.s_cardImg[WhaToo.eat_five[WhaToo.now_player][i]], GameInfo.cx + check_value + 5 + (check_index*47), GameInfo.cy + bottom_Y + 5, 0);
                                        check_index++;
                                    }
                                }else if(playView.matGoEffect.isState((short) 21)){
                                    if(WhaToo.eat_five[WhaToo.now_player][i] == 1
                                            || WhaToo.eat_five[WhaToo.now_player][i] == 5
                                            || WhaToo.eat_five[WhaToo.now_player][i] == 9){
                                        Utils_Draw.drawImage(canvas, paint, playView.s_cardImg[WhaToo.eat_five[WhaToo.now_player][i]], GameInfo.cx + check_value + 5 + (check_index*47), GameInfo.cy + bottom_Y + 5, 0);
                                        check_index++;
                                    }
                                }else if(playView.matGoEffect.isState((short) 22)){
                                    if(WhaToo.eat_five[WhaToo.now_player][i] == 13
                                            || WhaToo.eat_five[WhaToo.now_player][i] == 17
                                            || WhaToo.eat_five[WhaToo.now_player][i] == 25){
                                        Utils_Draw.drawImage(canvas, paint, playView.s_cardImg[WhaToo.eat_five[WhaToo.now_player][i]], GameInfo.cx + check_value + 5 + (check_index*47), GameInfo.cy + bottom_Y + 5, 0);
                                        check_index++;
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Any other effect only needs the board beneath its own layer.
                    playView.drawBOTTOM_PAN(canvas, paint);
                    playView.drawALL_PAE(canvas, paint, GameInfo.cx, GameInfo.cy);
                }
                // The effect's own layer is drawn last, on top of whatever the branch drew.
                playView.matGoEffect.draw(canvas, paint);
                break;

            // States 5 and 6 share one window: a prompt, two choice images at x 60 and 280, and
            // the board-view button at (171, 397). pointPressed case 5/6 tests rectangles around
            // these images.
            case 5: // 국진 선택 윈도우
            case 6:
                // In board-view mode the window is hidden and only the blinking prompt below is
                // drawn.
                if (!bottomPaeView) {
                    myGameViewer.drawWindow1(canvas, paint, GameInfo.cx, 177, 300);
                    // First content frame, drawn 30 px higher; the next frame settles the content
                    // and parks win_ani.
                    if (win_ani == 1) {
                        canvas.save();
                        canvas.translate(0, -30);
                        Utils_Draw.drawImage(canvas, paint, playView.selectCardImg[8], GameInfo.cx, 229, 3); // 창
                        Utils_Draw.setColor(paint, 255, 255, 255);
                        Utils_Draw.drawString(canvas, paint, "국진을 무엇으로 쓸까요?", GameInfo.cx, 229, 3, 22); // 창
                        Utils_Draw.drawImage(canvas, paint, playView.selectCardImg[4], 60, 285, 0); // 창
                        Utils_Draw.drawImage(canvas, paint, playView.selectCardImg[5], 280, 285, 0); // 창
                        Utils_Draw.drawImage(canvas, paint, playView.selectCardImg[6], 171, 397, 0); // 창
                        canvas.restore();
                    }
                    if (win_ani > 1) {
                        Utils_Draw.drawImage(canvas, paint, playView.selectCardImg[8], GameInfo.cx, 229, 3); // 창
                        Utils_Draw.setColor(paint, 255, 255, 255);
                        Utils_Draw.drawString(canvas, paint, "국진을 무엇으로 쓸까요?", GameInfo.cx, 229, 3, 22); // 창
                        Utils_Draw.drawImage(canvas, paint, playView.selectCardImg[4], 60, 285, 0); // 창
                        Utils_Draw.drawImage(canvas, paint, playView.selectCardImg[5], 280, 285, 0); // 창
                        Utils_Draw.drawImage(canvas, paint, playView.selectCardImg[6], 171, 397, 0); // 창
                        win_ani = 3;
                    }

                    win_ani++;
                } else {
                    // Same blink as the go/stop window: after ten frames, alpha (ani_Count % 6) ×
                    // 51.
                    if (ani_Count > 10) {
                        paint.setAlpha((ani_Count % 6) * 51);
                        Utils_Draw.drawImage(canvas, paint, playView.touchScreenImg, GameInfo.cx, GameInfo.cy, 3);
                        paint.setAlpha(255);
                    }
                }
                break;

            // States 7 and 8 show the first two cards of a pile on white 79×121 backings at cx-80
            // and cx+80 so the player can pick one. State 7 reads pile throwPae[1] and state 8
            // reads pile giriPae[1].
            case 7: // 먹을 패 선택 윈도우
            case 8:
                if (!bottomPaeView) {
                    myGameViewer.drawWindow1(canvas, paint, GameInfo.cx, 177, 300);
                    if (win_ani == 1) {
                        canvas.save();
                        canvas.translate(0, -30);
                        Utils_Draw.drawImage(canvas, paint, playView.selectCardImg[8], GameInfo.cx, 229, 3); // 창
                        Utils_Draw.setColor(paint, 255, 252, 0);
                        Utils_Draw.drawString(canvas, paint, "먹을패를 선택하세요", GameInfo.cx, 229, 3, 22); // 창
                        Utils_Draw.setColor(paint, 255, 255, 255);
                        Utils_Draw.fillRect(canvas, paint, GameInfo.cx - 37 - 80 - 2, 258, 79, 121);
                        Utils_Draw.fillRect(canvas, paint, GameInfo.cx - 37 + 80 - 2, 258, 79, 121);
                        if (state == 7) {
                            Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.bottom_pae[WhaToo.throwPae[1]][0]], GameInfo.cx - 80, 260, 1);
                            Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.bottom_pae[WhaToo.throwPae[1]][1]], GameInfo.cx + 80, 260, 1);
                        } else if (state == 8) {
                            Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.bottom_pae[WhaToo.giriPae[1]][0]], GameInfo.cx - 80, 260, 1);
                            Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.bottom_pae[WhaToo.giriPae[1]][1]], GameInfo.cx + 80, 260, 1);
                        }
                        Utils_Draw.drawImage(canvas, paint, playView.selectCardImg[6], 171, 397, 0); // 창
                        canvas.restore();
                    }
                    if (win_ani > 1) {
                        Utils_Draw.drawImage(canvas, paint, playView.selectCardImg[8], GameInfo.cx, 229, 3); // 창
                        Utils_Draw.setColor(paint, 255, 252, 0);
                        Utils_Draw.drawString(canvas, paint, "먹을패를 선택하세요", GameInfo.cx, 229, 3, 22); // 창
                        Utils_Draw.setColor(paint, 255, 255, 255);
                        Utils_Draw.fillRect(canvas, paint, GameInfo.cx - 37 - 80 - 2, 258, 79, 121);
                        Utils_Draw.fillRect(canvas, paint, GameInfo.cx - 37 + 80 - 2, 258, 79, 121);
                        if (state == 7) {
                            Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.bottom_pae[WhaToo.throwPae[1]][0]], GameInfo.cx - 80, 260, 1);
                            Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.bottom_pae[WhaToo.throwPae[1]][1]], GameInfo.cx + 80, 260, 1);
                        } else if (state == 8) {
                            Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.bottom_pae[WhaToo.giriPae[1]][0]], GameInfo.cx - 80, 260, 1);
                            Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.bottom_pae[WhaToo.giriPae[1]][1]], GameInfo.cx + 80, 260, 1);
                        }
                        Utils_Draw.drawImage(canvas, paint, playView.selectCardImg[6], 171, 397, 0); // 창
                        win_ani = 3;
                    }

                    win_ani++;
                } else {
                    if (ani_Count > 10) {
                        paint.setAlpha((ani_Count % 6) * 51);
                        Utils_Draw.drawImage(canvas, paint, playView.touchScreenImg, GameInfo.cx, GameInfo.cy, 3);
                        paint.setAlpha(255);
                    }
                }
                break;

            // Case 9 shows four cards for the value m in president_check[now_player][0]: images
            // (m-1)·4 to (m-1)·4+3, so m = 3 shows cards 8-11, each on a white backing, 81 px
            // apart.
            case 9: // 총통 패 표시 윈도우
                if (!bottomPaeView) {
                    myGameViewer.drawWindow1(canvas, paint, GameInfo.cx, 165, 300);
                    if (win_ani == 1) {
                        canvas.save();
                        canvas.translate(0, -30);
                        for (int i = 0; i < 4; i++) {
                            Utils_Draw.setColor(paint, 255, 255, 255);
                            Utils_Draw.fillRect(canvas, paint, GameInfo.cx - 150 - 9 + (i * 81) - 2, 256, 79, 121);
                            Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[((WhaToo.president_check[WhaToo.now_player][0] - 1) * 4) + i], GameInfo.cx - 150 - 9 + (i * 81), 258, 0);
                        }
                        Utils_Draw.drawImage(canvas, paint, playView.selectCardImg[7], 155, 180, 0); // 창
                        // OK button at (173, 387); pointPressed case 9 tests x 192-292 and y
                        // 387-431.
                        Utils_Draw.drawImage(canvas, paint, myGameViewer.buttonImg[1], 173, 387, 0); // 창
                        canvas.restore();
                    }
                    if (win_ani > 1) {
                        for (int i = 0; i < 4; i++) {
                            Utils_Draw.setColor(paint, 255, 255, 255);
                            Utils_Draw.fillRect(canvas, paint, GameInfo.cx - 150 - 9 + (i * 81) - 2, 256, 79, 121);
                            Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[((WhaToo.president_check[WhaToo.now_player][0] - 1) * 4) + i], GameInfo.cx - 150 - 9 + (i * 81), 258, 0);
                        }
                        Utils_Draw.drawImage(canvas, paint, playView.selectCardImg[7], 155, 180, 0); // 창
                        Utils_Draw.drawImage(canvas, paint, myGameViewer.buttonImg[1], 173, 387, 0); // 창
                        win_ani = 3;
                    }

                    win_ani++;
                } else {
                    if (ani_Count > 10) {
                        paint.setAlpha((ani_Count % 6) * 51);
                        Utils_Draw.drawImage(canvas, paint, playView.touchScreenImg, GameInfo.cx, GameInfo.cy, 3);
                        paint.setAlpha(255);
                    }
                }
                break;

            case 13: // 던짐 패 등장 애니
                // Thrown-card pop-up for player 0: frame 0 at 1.6x, frames 1-3 at 2.3x. At frame 3
                // this method itself returns to state 0 with action_Count 2, so the next run()
                // reaches step 3 of runGAME_PLAY, which keeps drawing the 2.3x image.
                if (ani_Count == 0) {
                    Utils_Draw.drawImage(canvas, paint, resizePaeImg[0], GameInfo.cx + WhaToo.playPAE_XY[0] + (WhaToo.throwPaePosi % 5) * 76, GameInfo.cy + WhaToo.playPAE_XY[1] + (((WhaToo.throwPaePosi < 5) ? -5 : 106) - playView.b_cardImg[WhaToo.throwPae[0]].getHeight() * 0.6f / 2), 0);
                } else if (ani_Count == 1) {
                    Utils_Draw.drawImage(canvas, paint, resizePaeImg[1], GameInfo.cx + WhaToo.playPAE_XY[0] + (WhaToo.throwPaePosi % 5) * 76, GameInfo.cy + WhaToo.playPAE_XY[1] + (((WhaToo.throwPaePosi < 5) ? -5 : 106) - playView.b_cardImg[WhaToo.throwPae[0]].getHeight() * 1.3f / 2), 0);
                } else if (ani_Count == 2) {
                    Utils_Draw.drawImage(canvas, paint, resizePaeImg[1], GameInfo.cx + WhaToo.playPAE_XY[0] + (WhaToo.throwPaePosi % 5) * 76, GameInfo.cy + WhaToo.playPAE_XY[1] + (((WhaToo.throwPaePosi < 5) ? -5 : 106) - playView.b_cardImg[WhaToo.throwPae[0]].getHeight() * 1.3f / 2), 0);
                } else if (ani_Count == 3) {
                    Utils_Draw.drawImage(canvas, paint, resizePaeImg[1], GameInfo.cx + WhaToo.playPAE_XY[0] + (WhaToo.throwPaePosi % 5) * 76, GameInfo.cy + WhaToo.playPAE_XY[1] + (((WhaToo.throwPaePosi < 5) ? -5 : 106) - playView.b_cardImg[WhaToo.throwPae[0]].getHeight() * 1.3f / 2), 0);
                    // These resets depend on this frame being drawn while ani_Count is exactly 3;
                    // run() only increments in this state.
                    ani_Count = 0;
                    action_Count = 2;
                    state = 0;
                }
                break;

            // Same sequence for the NPC, drawn at the random npcPaeActionPos offset near the top
            // edge of the board.
            case 14:            // NPC 던짐 패 등장 애니
                if (ani_Count == 0) {
                    Utils_Draw.drawImage(canvas, paint, resizePaeImg[0], GameInfo.cx - 140 + npcPaeActionPos, GameInfo.cy - 400 - playView.b_cardImg[WhaToo.throwPae[0]].getHeight() * 0.6f / 2, 0);
                } else if (ani_Count == 1) {
                    Utils_Draw.drawImage(canvas, paint, resizePaeImg[1], GameInfo.cx - 140 + npcPaeActionPos, GameInfo.cy - 400 - playView.b_cardImg[WhaToo.throwPae[0]].getHeight() * 1.3f / 2, 0);
                } else if (ani_Count == 2) {
                    Utils_Draw.drawImage(canvas, paint, resizePaeImg[1], GameInfo.cx - 140 + npcPaeActionPos, GameInfo.cy - 400 - playView.b_cardImg[WhaToo.throwPae[0]].getHeight() * 1.3f / 2, 0);
                } else if (ani_Count == 3) {
                    Utils_Draw.drawImage(canvas, paint, resizePaeImg[1], GameInfo.cx - 140 + npcPaeActionPos, GameInfo.cy - 400 - playView.b_cardImg[WhaToo.throwPae[0]].getHeight() * 1.3f / 2, 0);
                    ani_Count = 0;
                    action_Count = 2;
                    state = 0;
                }
                break;

            // President go/stop window. Per pointPressed case 15, the left image at x 114
            // continues into state 12, and the right one at 260 ends the hand with player 0 as
            // winner.
            case 15: // 선택 창
                if (!bottomPaeView) {
                    myGameViewer.drawWindow1(canvas, paint, GameInfo.cx, 177, 300);
                    if (win_ani == 1) {
                        canvas.save();
                        canvas.translate(0, -30);
                        Utils_Draw.drawImage(canvas, paint, playView.selectCardImg[2], 114, 285, 0); // 창
                        Utils_Draw.drawImage(canvas, paint, playView.selectCardImg[3], 260, 285, 0); // 창
                        Utils_Draw.drawImage(canvas, paint, playView.selectCardImg[6], 171, 397, 0); // 창
                        canvas.restore();
                    }
                    if (win_ani > 1) {
                        Utils_Draw.drawImage(canvas, paint, playView.selectCardImg[2], 114, 285, 0); // 창
                        Utils_Draw.drawImage(canvas, paint, playView.selectCardImg[3], 260, 285, 0); // 창
                        Utils_Draw.drawImage(canvas, paint, playView.selectCardImg[6], 171, 397, 0); // 창
                        win_ani = 3;
                    }

                    win_ani++;
                } else {
                    if (ani_Count > 10) {
                        paint.setAlpha((ani_Count % 6) * 51);
                        Utils_Draw.drawImage(canvas, paint, playView.touchScreenImg, GameInfo.cx, GameInfo.cy, 3);
                        paint.setAlpha(255);
                    }
                }
                break;

            // Next-hand-double window; the button at (173, 387) is the only way on, to state 11.
            case 16: // 다음판 2배 창
                myGameViewer.drawWindow1(canvas, paint, GameInfo.cx, 177, 290);
                if (win_ani == 1) {
                    canvas.save();
                    canvas.translate(0, -30);
                    Utils_Draw.drawImage(canvas, paint, playView.selectCardImg[8], GameInfo.cx, 229, 3); // 창
                    Utils_Draw.setColor(paint, 255, 252, 0);
                    Utils_Draw.drawString(canvas, paint, "다음판 2배", GameInfo.cx, 229, 3, 22); // 창
                    Utils_Draw.drawImage(canvas, paint, playView.selectCardImg[9], 240, 315, 3); // 창
                    Utils_Draw.drawImage(canvas, paint, myGameViewer.buttonImg[1], 173, 387, 0); // 창
                    canvas.restore();
                }
                if (win_ani > 1) {
                    Utils_Draw.drawImage(canvas, paint, playView.selectCardImg[8], GameInfo.cx, 229, 3); // 창
                    Utils_Draw.setColor(paint, 255, 252, 0);
                    Utils_Draw.drawString(canvas, paint, "다음판 2배", GameInfo.cx, 229, 3, 22); // 창
                    Utils_Draw.drawImage(canvas, paint, playView.selectCardImg[9], 240, 315, 3); // 창
                    Utils_Draw.drawImage(canvas, paint, myGameViewer.buttonImg[1], 173, 387, 0); // 창
                    win_ani = 3;
                }

                win_ani++;
                break;

            // Bonus windows for states 17-19. The point value 7·(state-16) is 7, 14 or 21 and goes
            // to cal_Money with a multiplier of 1. The image is selectCardImg[state-7], that is
            // 10, 11 or 12, and the amount is formatted with the same two-group routine as the
            // stop preview.
            case 17: // 보너스 7배
            case 18: // 보너스 14배
            case 19: // 보너스 21배
                myGameViewer.drawWindow1(canvas, paint, GameInfo.cx, 177, 300);

                int moneyTemp[] = playView.cal_Money(WhaToo.now_player, (7 * (state - 17 + 1)), GameInfo.panMoney.getDisplayValue(), 1);
                // 금액을 가장 높은 두 단위로 표시한다.
                int i = moneyTemp.length - 1;
                int count = 12;
                int result1 = 0;
                int result2 = 0;
                while (i >= 0) {
                    if (moneyTemp[i] > 0) {
                        result2 = moneyTemp[i];
                        if (i > 0) {
                            result1 = moneyTemp[i - 1];
                            count = (moneyTemp.length - 1) - i;
                            break;
                        } else {
                            count = (moneyTemp.length - 1) - i;
                            result1 = result2;
                            result2 = 0;
                            break;
                        }
                    }
                    i--;
                }
                String PayMoney = "";
                if (result2 == 0) {
                    PayMoney += result1;
                    if (count < 12) {
                        PayMoney += GameInfo.moneyUnit[count];
                    }
                } else if (result1 == 0) {
                    PayMoney += result2;
                    if (count < 12) {
                        PayMoney += GameInfo.moneyUnit[count];
                    }
                } else {
                    PayMoney += result2;
                    if (count < 12) {
                        PayMoney += GameInfo.moneyUnit[count];
                    }
                    PayMoney += result1;
                    if ((count + 1) < 12) {
                        PayMoney += GameInfo.moneyUnit[count + 1];
                    }
                }

                if (win_ani == 1) {
                    canvas.save();
                    canvas.translate(0, -30);
                    Utils_Draw.drawImage(canvas, paint, playView.selectCardImg[8], GameInfo.cx, 229, 3); // 창
                    Utils_Draw.setColor(paint, 255, 252, 0);
                    Utils_Draw.drawString(canvas, paint, "(" + PayMoney + "원)", GameInfo.cx, 229, 3, 22); // 창
                    // state-17+10 maps states 17, 18 and 19 to images 10, 11 and 12.
                    Utils_Draw.drawImage(canvas, paint, playView.selectCardImg[state - 17 + 10], 240, 335, 3); // 창
                    canvas.restore();
                }
                if (win_ani > 1) {
                    Utils_Draw.drawImage(canvas, paint, playView.selectCardImg[8], GameInfo.cx, 229, 3); // 창
                    Utils_Draw.setColor(paint, 255, 252, 0);
                    Utils_Draw.drawString(canvas, paint, "(" + PayMoney + "원)", GameInfo.cx, 229, 3, 22); // 창
                    Utils_Draw.drawImage(canvas, paint, playView.selectCardImg[state - 17 + 10], 240, 335, 3); // 창
                    win_ani = 3;
                }

                win_ani++;
                break;

            // State 21 is a full-screen white fill shown until run() moves on to state 12.
            case 21:
                drawSHINGAGE_FULL(canvas, paint);
                break;
        }
    }


    // 화면 크게 보기 여부


    // 연출용 카운트

    // 이펙트 발동 여부

    // 연출 상태

    // 입력을 받기 전 애니메이션 카운트
    // 이펙트가 일어났을때 state에 따라 다른 처리를 해줘서 저장해두는 변수
    // 이펙트 에서 일어난일이 실행된후 원래 State로 돌아가게 하기위한 변수

    // 현재 상태


    /*애니메이션*/

    // 진행 단계별 처리
    void runGAME_PLAY() {
        // Step map: 1 throws a hand card, 5 moves it to the board, 8 flips the next giri_pae card,
        // 12-14 resolve it, 16-17 collect and save, 18 sorts, scores and applies plus_p, 19 shows
        // mission and combination effects, and 20 ends the turn. Numbers without a case only give
        // draw frames time. A step that starts an effect sets action_Count so that the intended
        // next step runs on return.
        switch (action_Count){
            case 1:
                // The enlarged images must exist before state 13/14 or step 3 draws them.
                resizePaeLoad();

                // 낸 손패 자리 비우기
                WhaToo.player_pae[WhaToo.now_player][WhaToo.throwPaePosi] = 99;

                playView.matGoPlay.eatCheckHandWhatoo(WhaToo.now_player);

                // Lets drawGAME_PLAY show the landing flashes for this throw.
                onThrowEffect=true;

                // 뻑패가 나온경우 연출
                if(WhaToo.whaToo[WhaToo.throwPae[0]][0] == 13){
                    // A thrown card whose whaToo[..][0] is 13 takes the joker path: state 1 with
                    // both counters zeroed. runTHROW_JOKER then plays its own frames and leaves
                    // through state 9, 4 or 12 instead of returning to these steps.
                    ani_Count = 0;
                    action_Count = 0;
                    state = 1;
                }else{
                    // 손패의 패로 효과 발동 여부 체크
                    effect_State = playView.matGoPlay.effectCheckHandWhatoo(WhaToo.now_player);

                    // Debug trace, printed only while GameInfo.testIng is set.
                    if(GameInfo.testIng) System.out.println("effect_State1 :" + effect_State);

                    // 효과가 발동된 경우
                    if (effect_State != 0) {
                        // An event from the hand card is dispatched at once, and handPaeEvent
                        // chooses both the effect and the step to resume at.
                        handPaeEvent(WhaToo.now_player, effect_State);
                    }
                    else{
                        // No event: the pop-up animation starts (14 for the NPC, 13 for player 0),
                        // and draw() returns the state to 0 with action_Count 2.
                        if (WhaToo.now_player != 0) {
                            ani_Count = 0;
                            action_Count = 2;
                            before_State = 0;
                            state = 14;
                        } else {
                            ani_Count = 0;
                            action_Count = 2;
                            before_State = 0;
                            state = 13;
                        }
                    }
                }
                break;
            // Steps 3 and 4 leave the tick to drawGAME_PLAY, which shows the card rising and
            // landing.
            case 3:
            case 4:
                break;
            // Card code 51 skips the move to the board. effect_State is 0 at this point, because
            // it is either the 0 from the check at step 1 or the value handPaeEvent cleared, so
            // step 6 then does nothing.
            case 5:
                // 손의 패를 바닥으로 옮기는 이벤트 발생
                if(WhaToo.throwPae[0] != 51) effect_State = playView.matGoPlay.throwHandWhatoo(WhaToo.now_player);
                break;

            // Second dispatch point, for the event returned by throwHandWhatoo at step 5.
            case 6:
                if(GameInfo.testIng) System.out.println("effect_State2 :" + effect_State);
                // 효과가 발동된 경우
                if (effect_State != 0) {
                    handPaeEvent(WhaToo.now_player, effect_State);
                }
                break;
            case 8:
                // Flips the next giri_pae card into giriPae[0] and advances giri_pae_count; its
                // enlarged face is built right after so that steps 8-11 can draw it.
                WhaToo.giriPae[0] = WhaToo.giri_pae[WhaToo.giri_pae_count];
                WhaToo.giri_pae_count++;

                playView.matGoPlay.eatCheckGiriWhatoo(WhaToo.now_player);

                onThrowEffect=true;

                resizeGiriPaeLoad();

                break;
            case 12:
                // A flipped joker: state 2 with action_Count 7. runGIRI_JOKER sets 7 again when it
                // returns to state 0, so step 8 flips a replacement card.
                if (WhaToo.whaToo[WhaToo.giriPae[0]][0] == 13) {
                    ani_Count = 0;
                    action_Count = 7;
                    state = 2;
                }else{
                    // No joker: a pre-move event of the flipped card goes to girlPaeEvent, which
                    // picks the resume step.
                    effect_State = playView.matGoPlay.effectCheckGiriWhatoo(WhaToo.now_player);

                    if (effect_State != 0) {
                        girlPaeEvent(WhaToo.now_player, effect_State);
                    }
                }
                break;
            case 13:
                // Moves the flipped card onto the board; the event it returns is dispatched at
                // step 14.
                effect_State = playView.matGoPlay.throwGiriWhatoo(WhaToo.now_player);
                break;
            case 14:
                // 효과가 발동된 경우
                if (effect_State != 0) {
                    girlPaeEvent(WhaToo.now_player, effect_State);
                }
                break;
            case 16:
                // Runs the rules' collection step for the current player just before drawGAME_PLAY
                // shows the collected cards.
                playView.matGoPlay.beforeGetWhatoo(WhaToo.now_player);

                break;
            case 17:
                // The push sound plays when either card found a matching pile, 99 meaning no pile.
                if(WhaToo.throwPae[1] != 99 || WhaToo.giriPae[1] != 99){
                    GameInfo.soundManager.playEffect(GameInfo.SoundName.CARDPUSH,false);
                }

                // Commits the collected cards before the count test and the checks of the
                // following steps.
                playView.matGoPlay.saveGetWhaToo();

                // Only while throw_count is below 9: when ssulCheck is true, effect 18 starts and
                // play resumes in state 0. action_Count stays 17, so step 18 runs next.
                if(WhaToo.throw_count<9){
                    if(WhaToo.ssulCheck()){
                        playView.matGoEffect.setEffect(this,18,0, 9,(byte)0);
                        before_State = 0;
                        state=4;
                    }
                }

                break;

            // Housekeeping after collection: sort the hand and the board, re-check the
            // combinations, tick down the opponent's item timer, then apply protection and plus_p.
            case  18:
                // 패정리
                WhaToo.pae_sort(WhaToo.player_pae[WhaToo.now_player]);
                WhaToo.bottomPae_sort();
                // 족보 체크
                WhaToo.jokbo_Check(WhaToo.now_player);

                // 상대의 아이템 사용 시간이 남아있으면 1씩 감소
                if(WhaToo.itemUse_time[WhaToo.now_player == 0 ? 1 : 0]>0) WhaToo.itemUse_time[WhaToo.now_player == 0 ? 1 : 0]--;

                // 보호 모드 발동인 경우
                if(playView.isProtected_P){
                    // Protection effect: before_State takes the current state, which is 0 here,
                    // and the flag is cleared so the effect plays once. The plus_p checks below
                    // run in the same call and may start effect 30 too.
                    playView.matGoEffect.setEffect(this, 37, 0,
                            11, (byte) 0);
                    win_ani = 0;
                    before_State = state;
                    state = 4;
                    playView.isProtected_P = false;
                }

                // +p 조건 체크
                if (WhaToo.plus_p > 0) {
                    // now_player가 0이면 1로 1이면 0으로
                    int checkPlayer = WhaToo.now_player == 0 ? 1 : 0;


                    // 9p를 상대에게 씌우고 있는 경우
                    if (WhaToo.check_9P == checkPlayer && WhaToo.plus_p > WhaToo.eat_count[checkPlayer][3] + WhaToo.eat_count[checkPlayer][4] * 2 + WhaToo.eat_count[checkPlayer][5] * 3) {
                        // Taken when check_9P equals the opponent's index and plus_p exceeds the
                        // opponent's weighted count eat_count[3] + 2·eat_count[4] +
                        // 3·eat_count[5]; plus_p 5 against counts 1, 1, 0 gives 5 > 3. check_9P
                        // becomes 101 before plus_p_Check runs. A true result starts effect 30 and
                        // resumes at step 19.
                        if (checkPlayer == 0) {
                            WhaToo.check_9P = 101;
                            // 조건 조회 후 플러스p 처리
                            if (WhaToo.plus_p_Check(WhaToo.now_player, WhaToo.plus_p, (byte) 0)) {
                                playView.matGoEffect.setEffect(this, 30, 0, 4, (byte) 0);
                                before_State = 0;
                                state = 4;
                            }
                        }
                        else {
                            WhaToo.check_9P = 101;
                            // 조건 조회 후 플러스p 처리
                            if (WhaToo.plus_p_Check(WhaToo.now_player, WhaToo.plus_p, (byte) 0)) {
                                playView.matGoEffect.setEffect(this, 30, 0, 4, (byte) 0);
                                before_State = 0;
                                state = 4;
                            }
                        }
                    }else{
                        // 조건 조회 후 플러스p 처리
                        if(WhaToo.plus_p_Check(WhaToo.now_player, WhaToo.plus_p, (byte) 0)) {
                            // Other plus_p cases go straight to plus_p_Check, with the same effect
                            // and resume step.
                            playView.matGoEffect.setEffect(this, 30, 0, 4, (byte) 0);
                            before_State = 0;
                            state = 4;
                        }
                    }
                }
                break;
            case 19:
                // 메인 미션 체크
                if (WhaToo.mainMission_Check(WhaToo.now_player)) {
                    // A mission effect sets action_Count back to 18, so returning to state 0 runs
                    // step 19 again. Main missions, sub missions and combination effects are shown
                    // one per pass until all three checks return false, and then step 20 follows.
                    action_Count = 18;
                    playView.matGoEffect.setEffect(this, 35, 0, 18, (byte) 0);
                    before_State = 0;
                    state = 4;
                }
                // 서브 미션 체크
                else if (WhaToo.subMission_Check(WhaToo.now_player)) {
                    action_Count = 18;
                    playView.matGoEffect.setEffect(this, 36, 0, 18, (byte) 0);
                    before_State = 0;
                    state = 4;
                }
                // 족보 이펙트 체크
                else {
                    if (jokboEffect_Check(WhaToo.now_player)) {
                        action_Count = 18;
                        before_State = 0;
                        state = 4;
                    }
                }

                break;
            case 20:
                // playEnd_Check moves to another state on every path except the NPC's 9P decision,
                // which sets action_Count to 18 so that steps 19 and 20 run again in state 0.
                playEnd_Check(WhaToo.now_player);
                break;
        }
    }

    /*조작*/

    @Override
    public void pointPressed(float touchX, float touchY) {
        // Touches are compared against fixed rectangles around the images draw() placed for the
        // same state, and states without a case ignore touches. Most windows accept input only
        // once win_ani shows their content has settled.
        switch (state){
            // 9피 이동 여부 선택
            case 5:
            // 9P window: after settling, a touch in board-view mode only turns that mode off.
            // Otherwise the board-view button (154-322, 383-434), the left choice and the right
            // choice are tested in that order.
            case 6:
                if(win_ani>2){
                    // 패 크게 보기 실행중일때
                    if(bottomPaeView) {
                        bottomPaeView = false;
                        GameInfo.soundManager.playEffect(GameInfo.SoundName.BACK,false);
                    }
                    // 패 크게 보기
                    else {
                        if(touchX > 154 && touchX < 322 && touchY > 383 && touchY < 434){
                            bottomPaeView = true;
                            GameInfo.soundManager.playEffect(GameInfo.SoundName.MOVE,false);
                        }
                        else {
                            if(touchX > 70 && touchX < 177 && touchY > 285 && touchY < 345){
                                // The left choice moves the card with move_9P, saves card 32 to
                                // player 0 and sets check_9P to 100. Either choice returns to
                                // state 0, where the action_Count 18 left by playEnd_Check makes
                                // step 19 run next.
                                WhaToo.move_9P((byte) 0);
                                eatPae_Save((byte) 0, (byte) 32);
                                WhaToo.check_9P = 100;
                                state = 0;
                                GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL,false);
                            }else{
                                // The right choice declines: check_9P becomes 101 and the turn
                                // continues the same way.
                                if(touchX > 310 && touchX < 417 && touchY > 285 && touchY < 345){
                                    WhaToo.check_9P = 101;
                                    state = 0;
                                    GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL,false);
                                }
                            }
                        }
                    }
                }
                break;
            // 손패 낼패 선택시 본인이 선호하는 패 선택 화면
            case 7:
                // state 7: the left card (cx-216 to cx, 258-376) sets throwPae[2] to 1 and the
                // right card sets it to 0; 432/2 is integer 216. Either pick returns to state 0 at
                // the step after the one that opened the window.
                if(win_ani>2){
                    // 패 크게보기가 활성화 안되어있는 경우
                    if(!bottomPaeView){
                        // 크게 보기를 클릭한 경우
                        if(touchX > 154 && touchX < 322 && touchY > 383 && touchY < 434){
                            bottomPaeView = true;
                            GameInfo.soundManager.playEffect(GameInfo.SoundName.MOVE,false);
                        }
                        // 1번째 패 선택
                        else {
                            if (touchX > GameInfo.cx - 432 / 2 && touchX < GameInfo.cx && touchY > 258 && touchY < 376) {
                                WhaToo.throwPae[2] = 1;
                                state = 0;
                            } else {
                                // 2번째 패 선택
                                if (touchX > GameInfo.cx && touchX < GameInfo.cx + 432 / 2 && touchY > 258 && touchY < 376) {
                                    // 0 picks the card drawn on the right, pile slot 1.
                                    WhaToo.throwPae[2] = 0;
                                    state = 0;
                                }
                            }
                        }
                    }else{
                        bottomPaeView = false;
                    }
                }
                break;
            // State 8 writes giriPae[2] the same way and plays the select sound. The right card's
            // vertical range is measured from cy (cy-190 to cy+60), while the left card uses
            // 258-376.
            case 8:
                if(win_ani>2) {
                    // 패 크게보기가 활성화 안되어있는 경우
                    if (!bottomPaeView) {
                        // 크게 보기를 클릭한 경우
                        if(touchX > 154 && touchX < 322 && touchY > 383 && touchY < 434){
                            bottomPaeView = true;
                            GameInfo.soundManager.playEffect(GameInfo.SoundName.MOVE,false);
                        }

                        // 1번째 패 선택
                        else if (touchX > GameInfo.cx - 432 / 2 && touchX < GameInfo.cx && touchY > 258 && touchY < 376) {
                            WhaToo.giriPae[2] = 1;
                            state = 0;
                            GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL,false);
                        } else {
                            // 2번째 패 선택
                            if (touchX > GameInfo.cx && touchX < GameInfo.cx + 432 / 2 && touchY > GameInfo.cy - 125 - 65 && touchY < GameInfo.cy - 125 - 65 + 250) {
                                WhaToo.giriPae[2] = 0;
                                state = 0;
                                GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL,false);
                            }
                       }

                     // 패 크게보기가 활성화 되어 있는 경우
                    } else {
                        bottomPaeView = false;
                    }
                }
                break;
            case 9:
                // President window: after win_ani passes 1, the OK button sends player 0 to the
                // go/stop window (state 15). For the NPC it goes straight to the result state 10,
                // with ani_Count reset for its tick count.
                if(win_ani>1) {
                    if (touchX > 192 && touchX < 192+100 && touchY > 387 && touchY < 387+44) {
                        GameInfo.soundManager.playEffect(GameInfo.SoundName.BACK,false);
                        if(WhaToo.now_player == 0){
                            state = 15;
                        }
                        else{
                            ani_Count = 0;
                            state = 10;
                        }
                    }
                }
                break;
            // Only the button leaves the next-hand-double window, to the push state 11.
            case 16:
                if(win_ani>1) {
                    if (touchX > 192 && touchX < 192+100 && touchY > 387 && touchY < 387+44) {
                        state = 11;
                    }
                }
                break;
            case 15:
                // President go/stop: the left choice (114-170, 285-338) continues into state 12.
                // The right choice (260-374, 285-347) records player 0 as winner, plays effect 2
                // and then enters the result state 10.
                if (win_ani > 1) {
                    if (bottomPaeView) {
                        bottomPaeView = false;
                        GameInfo.soundManager.playEffect(GameInfo.SoundName.BACK,false);
                    }
                    // 패 크게 보기
                    else {
                        if (touchX > 154 && touchX < 322 && touchY > 383 && touchY < 434) {
                            if (!bottomPaeView) bottomPaeView = true;
                        }
                        else {
                            if (touchX > 114 && touchX < 170 && touchY > 285 && touchY < 338) {
                                GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL,false);
                                ani_Count = 0;
                                state = 12;
                            } else {
                                // Yes 버튼 클릭
                                if (touchX > 260 && touchX < 374 && touchY > 285 && touchY < 347) {
                                    GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL,false);
                                    ani_Count = 0;
                                    WhaToo.winner = 0;
                                    playView.matGoEffect.setEffect(this,2,0, 1, (byte) 0);
                                    before_State = 10;
                                    state = 4;
                                }
                            }
                        }
                    }
                }
                break;
            case 3:
                // Go (109-175, 285-338) plays effect 9 with 11 for the first two gos (go_Count
                // below 2) and 14 afterwards, then resumes in state 20 for the shin_gage check.
                // Stop (260-374, 285-347) plays effect 0 and resumes in the result state 10.
                if (win_ani > 2) {
                    // 패 크게 보기
                    if (bottomPaeView) {
                        bottomPaeView = false;
                        GameInfo.soundManager.playEffect(GameInfo.SoundName.BACK,false);
                    }
                    else {
                        if (touchX > 154 && touchX < 322 && touchY > 383 && touchY < 434) {
                            bottomPaeView = true;
                            GameInfo.soundManager.playEffect(GameInfo.SoundName.MOVE,false);
                        }
                        else {
                            if (touchX > 109 && touchX < 175 && touchY > 285 && touchY < 338) {
                                GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL,false);
                                playView.matGoEffect.setEffect(this, 9, 0, (WhaToo.go_Count[WhaToo.now_player] < 2) ? 11 : 14, (byte) 0);
                                ani_Count = 0;
                                before_State = 20;
                                state = 4;
                            }
                            else {
                                if (touchX > 260 && touchX < 374 && touchY > 285 && touchY < 347) {
                                    GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL,false);
                                    playView.matGoEffect.setEffect(this, 0, 0, 0, (byte) 0);
                                    ani_Count = 0;
                                    before_State = 10;
                                    state = 4;
                                }
                            }
                        }
                    }
                }
                break;
        }
    }

    // 광팔기, 연패 등의 로직 효과 저장시 플레이어에게 돈의 이동을 처리하는 로직
    @Override
    public void calculateMmoney(byte now_player,long val){
        // 상대방 플레이어 인덱스
        int target_Index = now_player == 0 ? 1 : 0;

        // 현재 플레이어 계산
        myGameViewer.player[now_player].calculatePlus(val);

        // 상대 플레이어 계산
        myGameViewer.player[target_Index].calculateMinus(val);

        // After moving val from the opponent to now_player, the opponent's money groups are
        // clamped. The scan stops at the highest index holding a negative group, and that group
        // and every lower one are set to 0. With groups [5, -2, 0, 3] the scan stops at index 1
        // and gives [0, 0, 0, 3]; with no negative group nothing changes.
        int checkIndex=myGameViewer.player[target_Index].money.length;

        while(checkIndex>0 && myGameViewer.player[target_Index].money[checkIndex-1].getValue() >= 0){
            checkIndex--;
        }

        if(checkIndex>0){
            for(int i=checkIndex-1;i>=0;i--){
                myGameViewer.player[target_Index].money[i].setValue(0);
            }
        }

    }

    // 이펙트 재생 후 원래 상태로 돌아가는 로직
    @Override
    public void returnState(){
        // The only way out of state 4 in this class. The value is whatever the starter of the last
        // effect wrote into before_State.
        state = before_State;
    }



    /*플레이어 데이터 처리*/

    // 화투패를 플레이어 획득 더미에 저장하는 로직
    @Override
    public void eatPae_Save(byte now_player,byte pae){
        // Delegates to matGoPlay. The joker paths and the 9P move use it to put a single card into
        // a player's collected cards.
        playView.matGoPlay.savePaeWhaToo(now_player,pae);
    }

    // 플레이어 점수 갱신
    @Override
    public void score_Check(byte now_player){
        // Delegates to matGoPlay. playEnd_Check calls it for both players, the opponent first,
        // before reading score_save.
        playView.matGoPlay.calculateSaveWhatoo(now_player);
    }





	
	
	

	/**
	 * Frames for the steps of runGAME_PLAY: 3 the enlarged thrown card, 4-6 its landing on the
	 * matching pile throwPae[1] or in the empty slot emptyBottom, 7 the enlarged giri image, 8-11
	 * the enlarged flipped card, 12-14 its landing, and 16 the collected cards through drawGetPae.
	 * Other steps draw nothing extra.
	 */
	void drawGAME_PLAY(Canvas canvas, Paint paint) {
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
			// With a matching pile the card is drawn 10 px onto it, with a flash and an eat sound
			// chosen by go_Count; vibration is added only from five gos up.
			if (WhaToo.throwPae[1] != 99) {// 바닥에 짝이 있을 때
				Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.throwPae[0]],
						GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 10,
						GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 10, 0);
				if (onThrowEffect) {
					Utils_Draw.drawImage(canvas, paint, playView.throwEffectImg[0],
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
				}
			} else {
				// Without a match the card goes to the empty slot emptyBottom, and the put-down
				// images 3-5 of throwEffectImg are used instead of 0-2.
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
				// This frame draws throwPae[5], not throwPae[0], in the empty slot.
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
			// The y term subtracts the number of cards left in giri_pae, so the image sits 1 px
			// higher for every card still there.
			Utils_Draw.drawImage(canvas, paint, resizeGiriPaeImg[0],
					GameInfo.cx + WhaToo.giriPAE_XY[0] - 18.75F + 10.0F,
					GameInfo.cy + WhaToo.giriPAE_XY[1] - (WhaToo.giri_pae.length - WhaToo.giri_pae_count) - 32 - 58.5F
							- 30.0F, 0);
		} else if (action_Count == 8) {
			Utils_Draw.drawImage(canvas, paint, resizeGiriPaeImg[1], GameInfo.cx + WhaToo.giriPAE_XY[0] - 45.0F,
					GameInfo.cy + WhaToo.giriPAE_XY[1] - (WhaToo.giri_pae.length - WhaToo.giri_pae_count) - 140.40001F
							- 40.0F, 0);
		} else if (action_Count >= 9 && action_Count < 12) {
			Utils_Draw.drawImage(canvas, paint, resizeGiriPaeImg[1], GameInfo.cx + WhaToo.giriPAE_XY[0] - 45.0F,
					GameInfo.cy + WhaToo.giriPAE_XY[1] - (WhaToo.giri_pae.length - WhaToo.giri_pae_count) - 140.40001F
							- 40.0F, 0);
		} else if (action_Count == 12) {
			// Landing of the flipped card, tested in order: its own matching pile giriPae[1]; a
			// flipped card with whaToo code 13 when the thrown card matched, which lands on
			// throwPae[1]; otherwise the empty slot. Steps 13 and 14 repeat the same choice for
			// their flashes and sounds.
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
			// Step 16 shows the cards being collected, right after beforeGetWhatoo ran in the same
			// step.
			playView.drawGetPae(canvas, paint);
		}
	}
	
	/**
	 * Joker thrown from the hand, with ani_Count incremented before each test. Frame 2 saves the
	 * joker to the collected cards. Frame 5 refills the hand from giri_pae, clears the throw
	 * fields and applies plus_p or protection. Frame 6 sorts the hand and checks for a president.
	 */
	void runTHROW_JOKER() {
		if (++ani_Count == 2) {
			eatPae_Save(WhaToo.now_player, WhaToo.throwPae[0]);
		} else if (ani_Count == 3) {

		} else if (ani_Count == 5) {
			// The joker's hand slot takes the next giri_pae card, so the hand keeps its size;
			// throwPaePosi and throwPae[0] are then set to 99.
			WhaToo.player_pae[WhaToo.now_player][WhaToo.throwPaePosi] = WhaToo.giri_pae[WhaToo.giri_pae_count];
			WhaToo.giri_pae_count++;
			WhaToo.throwPaePosi = 99;
			WhaToo.throwPae[0] = 99;

			boolean flag = true;
			int other = 0;

			// Same plus_p rules as step 18, except that check_9P is compared against the other
			// player's index here.
			if (WhaToo.plus_p > 0) {

				if (WhaToo.now_player == 0) {
					other = 1;
				} else {
					other = 0;
				}

				// When check_9P points at the other player and plus_p exceeds their weighted
				// count, check_9P becomes 101 first. Every effect start below resumes in state 1,
				// so the next run() takes ani_Count to 6 and finishes this sequence.
				if (WhaToo.check_9P == other)
				{
					if (WhaToo.plus_p > WhaToo.eat_count[other][3] + WhaToo.eat_count[other][4] * 2
							+ WhaToo.eat_count[other][5] * 3 ) {

						if (other == 0) {


							WhaToo.check_9P = 101;
							flag = WhaToo.plus_p_Check(WhaToo.now_player, WhaToo.plus_p, (byte) 0);

							if (flag) {
								playView.matGoEffect
										.setEffect( Play_ACTION.this, 30, 0, 4, (byte) 0 );
										// Every plus_p path that starts the effect records 1.
										before_State = 1;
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

				// Without plus_p, a pending protection effect plays; before_State = state, which
				// is 1 here, resumes this sequence the same way.
				if (playView.isProtected_P) {
					playView.matGoEffect.setEffect( Play_ACTION.this, 37, 0, 11, (byte) 0 );
							win_ani = 0;
							before_State = state;
							state = 4;
							playView.isProtected_P = false;// 보호권 끝
				}
			}

		} else if (ani_Count == 6) {
			// The president test runs only after the first throw (throw_count not 0). Player 0
			// gets the president window (state 9). For the NPC, ai_President true moves playView
			// to its wait state, and false plays effect 2 and then shows window 9. Without a
			// president the turn ends through state 12.
			ani_Count = 0;
			WhaToo.pae_sort(WhaToo.player_pae[WhaToo.now_player]);// 최종 카드 정렬
			if (playView.matGoPlay.presidentWhaToo( WhaToo.now_player )
					&& WhaToo.throw_count != 0) {// 프레지던트임!!
				if (WhaToo.now_player == 0) {// 선이 프레지던트를 이룸!!
					ani_Count = 0;
					win_ani = 0;

							state = 9;

				} else // 선이 아닐경우
				{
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

				state = 12;
			}

		}
	}

	/**
	 * Frames 0-4 of the joker throw: the joker appears in the column at eatPAE_XY[0][3], 155 and
	 * then 150 px from the player's row (115 and 110 for the NPC). The giri image then moves 150
	 * px from the stack toward the player's side and finally sits on the hand slot, or at x +152
	 * and y 0 for the NPC.
	 */
	void drawTHROW_JOKER(Canvas canvas, Paint paint) {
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
			// The move sound is started as the replacement card leaves the stack.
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
				Utils_Draw.drawImage(canvas, paint, playView.b_giriCardImg[0],
						GameInfo.cx + WhaToo.playPAE_XY[0] + 152, 0.0F, 0);
			}
		}
	}




    @Override
    public void pointDragged(float _x, float _y) {
    }

    @Override
    public void pointReleased(float _x, float _y) {
    }

    @Override
    public boolean isChargePossible() {
        return false;
    }

    @Override
    public void backKeyPressed() {

    }

    /**
     * Joker flipped from giri_pae, with ani_Count advanced each tick. Frame 2 places it, frame 3
     * may play the protection effect, and frame 4 returns to state 0.
     */
    void runGIRI_JOKER(){
        ani_Count++;
        if(ani_Count==2) {
            // If the thrown card matched no pile, the joker goes straight to the collected cards;
            // otherwise it goes into the first empty slot among 2-6 of that pile, and nothing is
            // written if all five are taken.
            if (WhaToo.throwPae[1] == 99) {
                eatPae_Save(WhaToo.now_player, WhaToo.giriPae[0]);
            } else {
                for (int i = 2; i < 7; i++) {
                    if (WhaToo.bottom_pae[WhaToo.throwPae[1]][i] == 99) {
                        WhaToo.bottom_pae[WhaToo.throwPae[1]][i] = WhaToo.giriPae[0];
                        break;
                    }
                }
            }
        }
        else if(ani_Count==3){// 보호 || 잡힌 메시지
                // The protection effect resumes in state 2, via before_State = state, so ani_Count
                // can still reach 4.
                if(playView.isProtected_P){
                    playView.matGoEffect.setEffect(this,37,0,11, (byte) 0);
                    win_ani=0;
                    before_State=state;
                    state=4;
                    playView.isProtected_P=false;
                }
        }
        else if(ani_Count==4){
            // giriPae[0] is cleared and action_Count set to 7, so state 0 flips a replacement at
            // step 8.
            WhaToo.giriPae[0]=99;
            ani_Count=0;
            action_Count=7;
            state=0;
        }
    }

    /**
     * Two frames: without a matching pile the joker is shown in the collected-card column like the
     * hand joker; with one it is drawn on pile throwPae[1] with flashes and an eat sound chosen by
     * go_Count.
     */
    void drawGIRI_JOKER(Canvas g,Paint p){
        if(WhaToo.throwPae[1]==99){
            switch(ani_Count){
                case 0:
                    GameInfo.soundManager.playEffect(GameInfo.SoundName.CARDPUSH,false);
                    Utils_Draw.drawImage(g,p,playView.b_cardImg[WhaToo.giriPae[0]],
                            GameInfo.cx+WhaToo.eatPAE_XY[0][3],
                            GameInfo.cy+WhaToo.eatPAE_XY[1][WhaToo.now_player]+(WhaToo.now_player==0?-155:115),0);
                    break;
                case 1:
                    Utils_Draw.drawImage(g,p,playView.b_cardImg[WhaToo.giriPae[0]],
                            GameInfo.cx+WhaToo.eatPAE_XY[0][3],
                            GameInfo.cy+WhaToo.eatPAE_XY[1][WhaToo.now_player]+(WhaToo.now_player==0?-150:110),0);
                    break;
            }
        }
        else{
            switch(ani_Count){
                case 0:
                    Utils_Draw.drawImage(g,p,playView.m_cardImg[WhaToo.giriPae[0]],
                            GameInfo.cx+WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0]+10
                            ,GameInfo.cy+WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1]+10,0);
                    Utils_Draw.drawImage(g,p,playView.throwEffectImg[0],
                            GameInfo.cx+WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0]+29
                            ,GameInfo.cy+WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1]+45,3);
                    if(WhaToo.go_Count[WhaToo.now_player]<3){
                        GameInfo.soundManager.playEffect(GameInfo.SoundName.CARDEAT_2,false);
                    }
                    else if(WhaToo.go_Count[WhaToo.now_player]<5){
                        GameInfo.soundManager.playEffect(GameInfo.SoundName.CARDEAT_3,false);
                    }
                    else{
                        GameInfo.soundManager.playEffect(GameInfo.SoundName.CARDEAT_NICE,false);
                        GameInfo.vibratorManager.playVibrator(GameInfo.isVibe,100L);
                    }
                    break;
                case 1:
                    Utils_Draw.drawImage(g,p,playView.m_cardImg[WhaToo.giriPae[0]],
                            GameInfo.cx+WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0]+10
                            ,GameInfo.cy+WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1]+10,0);
                    Utils_Draw.drawImage(g,p,playView.throwEffectImg[1],
                            GameInfo.cx+WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0]+29
                            ,GameInfo.cy+WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1]+45,3);
                    break;
            }
        }
    }

    /**
     * If shin_gage is not already 200 and adding fill_shin_gage reaches 200, the gauge is set to
     * 200, the fill is cleared and the full-gauge state 21 follows. Otherwise the turn ends in
     * state 12. 150 + 60 = 210 gives 21, 150 + 40 = 190 gives 12, and a gauge already at 200 goes
     * straight to 12.
     */
    void runSHINGAGE_CHECK(){
        if(WhaToo.shin_gage!=200)
            if(WhaToo.fill_shin_gage+WhaToo.shin_gage>=200) {// 신게이지가 만땅이되면
                state=21;
                WhaToo.fill_shin_gage=0;
                WhaToo.shin_gage=200;
            } else {
                state=12;
            }
        else
            state=12;
    }

    /**
     * Leaves state 21 on its first tick, so the white fill lasts only until the next run().
     */
    void runSHINGAGE_FULL(){
        state=12;
    }
    // 신게이지 폭발 이펙트
    void drawSHINGAGE_FULL(Canvas g,Paint p){
            Utils_Draw.setColor(p,255,255,255);
            Utils_Draw.fillRect(g,p,GameInfo.cx-240,GameInfo.cy-400,GameInfo.lcdWidth,GameInfo.lcdHeight);
    }

    /**
     * Dispatch for events of the hand card. Codes 1 and 2 start effects 11 and 10 and resume at
     * step 7, skipping the move to the board. Code 3 starts effect 3 and then shows the pop-up
     * state 13 or 14, so step 3 follows. Code 4 starts effect 14 or 16 and resumes at step 7. Code
     * 5 resolves a choice between two pile cards.
     */
    void handPaeEvent(byte player,int num){
        boolean isJ=false;
        switch(num){
            case 1:
                playView.matGoEffect.setEffect(this,11,0,15, (byte) 0);
                action_Count=6;
                before_State=0;
                state=4;
                break;
            case 2:
                playView.matGoEffect.setEffect(this,10,0,18, (byte) 0);
                action_Count=6;
                before_State=0;
                state=4;
                break;
            case 3:
                playView.matGoEffect.setEffect(this,3,0,17, (byte) 0);
                if(WhaToo.now_player!=0){
                    ani_Count=0;action_Count=2;
                    before_State=14;
                }
                else{
                    ani_Count=0; action_Count=2;
                    before_State=13;
                }
                state=4;
                break;
            case 4:
                for(int i=0;i<3;i++){
                    // isJ is true when the thrown card's whaToo[..][0] already appears among this
                    // player's non-99 bbuck_check entries; it selects effect 16 over 14.
                    if(WhaToo.bbuck_check[player][i]!=99){
                        if(WhaToo.bbuck_check[player][i] == WhaToo.whaToo[WhaToo.throwPae[0]][0]){
                            isJ=true;
                            break;
                        }
                    }
                }
                if(!isJ){
                    playView.matGoEffect.setEffect(this,14,0,10, (byte) 0);
                }
                else {
                    playView.matGoEffect.setEffect(this,16,0,10, (byte) 0);
                }
                action_Count=6;
                before_State=0;
                state=4;
                break;
            case 5:
                // When the two pile cards share whaToo[..][1] the choice is fixed at 1 with no
                // window. Otherwise player 0 gets window 7, and the NPC's choice comes from
                // ai_SamePae. action_Count is unchanged, so play resumes at the next step.
                if(WhaToo.whaToo[WhaToo.bottom_pae[WhaToo.throwPae[1]][0]][1]==WhaToo.whaToo[WhaToo.bottom_pae[WhaToo.throwPae[1]][1]][1]){
                    WhaToo.throwPae[2]=1;
                }
                else {
                    if(player==0) {
                        win_ani=0;
                        state=7;
                    }
                    else{
                        WhaToo.throwPae[2]=playView.matGoAI.ai_SamePae(WhaToo.throwPae[1],player);
                    }
                }
                break;
        }
        // Cleared so that the same code is not dispatched again at a later step.
        effect_State=0;
    }

    /**
     * Dispatch for events of the flipped card, mirroring handPaeEvent. Codes 1 and 2 start effects
     * 12 and 13, codes 3 and 4 start their effects, and codes 1-4 resume at step 16 (action_Count
     * 15). Code 5 resolves the pile choice into giriPae[2].
     */
    void girlPaeEvent(byte player,int num){
        boolean isJ=false;
        int r_cNum=0;

        switch(num){
            case 1:
                playView.matGoEffect.setEffect(this,12,0,14, (byte) 0);
                action_Count=15;
                before_State=0;
                state=4;
                break;
            case 2:
                playView.matGoEffect.setEffect(this,13,0,7, (byte) 0);
                action_Count=15;
                before_State=0;
                state=4;
                break;
            case 3:
                // Code 3 records this card's whaToo[..][0] in the first free bbuck_check slot and
                // sets eat_check at index (value - 1) to 2.
                for (int i=0;i<3;i++) {
                    if (WhaToo.bbuck_check[player][i] == 99) {
                        WhaToo.bbuck_check[player][i]=WhaToo.whaToo[WhaToo.giriPae[0]][0];
                        break;
                    }
                }
                WhaToo.eat_check[WhaToo.whaToo[WhaToo.giriPae[0]][0]-1]=2;
                // r_cNum is 3 when throw_count is 2 and slot 2 is filled, 2 for throw_count 1 with
                // slot 1 filled, 1 for throw_count 0 with slot 0 filled, and 0 otherwise. It picks
                // effect 5+r_cNum and the state after it: 0, 17, 18 or 19. throw_count 1 with two
                // entries gives r_cNum 2, effect 7, then the 14-point bonus window.
                if(WhaToo.throw_count==2&&WhaToo.bbuck_check[player][2]!=99){ // 쌌을경우
                    r_cNum=3;
                }
                else if(WhaToo.throw_count==1&&WhaToo.bbuck_check[player][1]!=99){
                    r_cNum=2;
                }
                else if(WhaToo.throw_count==0&&WhaToo.bbuck_check[player][0]!=99){
                    r_cNum=1;
                }

                if(r_cNum==0) {
                    playView.matGoEffect.setEffect(this,5,0,16, (byte) 0);
                }
                else if(r_cNum==1) {
                    playView.matGoEffect.setEffect(this,6,0,16, (byte) 0);
                }
                else if(r_cNum==2) {
                    playView.matGoEffect.setEffect(this,7,0,16, (byte) 0);
                }
                else if(r_cNum==3) {
                    playView.matGoEffect.setEffect(this,8,0,16, (byte) 0);
                }
                action_Count=15;
                // When r_cNum is 0, play continues in state 0.
                if(r_cNum==0) {
                    before_State=0;
                }
                else if(r_cNum==1) {
                    before_State=17;
                }
                else if(r_cNum==2) {
                    before_State=18;
                }
                else if(r_cNum==3) {
                    before_State=19;
                }
                // Both counters are zeroed so that the bonus window counts its 13 ticks and slides
                // in from the start.
                ani_Count=0;win_ani=0;
                state=4;
                break;
            case 4:
                for(int i=0;i<3;i++){
                    if(WhaToo.bbuck_check[player][i]!=99){
                        if(WhaToo.bbuck_check[player][i]==WhaToo.whaToo[WhaToo.giriPae[0]][0]){
                            isJ=true;
                            break;
                        }
                    }
                }
                // Same isJ test as the hand version, choosing effect 17 over 15 for the flipped
                // card.
                if(!isJ){
                    playView.matGoEffect.setEffect(this,15,0,4, (byte) 0);
                }
                else {
                    playView.matGoEffect.setEffect(this,17,0,4, (byte) 0);
                }
                action_Count=15;
                before_State=0;
                state=4;
                break;
            case 5:
                // Same rule as for the hand card, writing giriPae[2] and opening window 8 for
                // player 0.
                if(WhaToo.whaToo[WhaToo.bottom_pae[WhaToo.giriPae[1]][0]][1]==WhaToo.whaToo[WhaToo.bottom_pae[WhaToo.giriPae[1]][1]][1]){
                    WhaToo.giriPae[2]=1;
                }
                else {
                    if(player==0) {
                        win_ani=0;
                        state=8;
                    }
                    else{
                        WhaToo.giriPae[2]=playView.matGoAI.ai_SamePae(WhaToo.giriPae[1],player);
                    }
                }
                break;
        }
        effect_State=0;
    }

    /**
     * Runs at step 20. It clears the throw and giri fields to 99 and ends the hand at once on a
     * third recorded bbuck_check entry. Otherwise it scores both players and picks one of: passing
     * the turn, a five-point-go effect, the 9P choice, or the go/stop decision.
     */
    void playEnd_Check(byte now_p){
        Utils.array_Init(WhaToo.throwPae,99); // --패 초기화
        Utils.array_Init(WhaToo.giriPae,99); // 기리패 초기화

        // A third recorded entry forces the score to 7, plays effect 0 and then enters the result
        // state 10.
        if(WhaToo.bbuck_check[now_p][2]!=99){
            WhaToo.score_save[now_p][0]=7;
            playView.matGoEffect.setEffect(this,0,0,0, (byte) 0);
            ani_Count=0;
            action_Count=0;
            before_State=10;
            state=4;
            return;
        }
        byte na;
        if(now_p==0) na=1;
        else na=0;

        score_Check(na);
        // The current player is scored last. No go/stop is offered when neither
        // score_save[now_p][0] nor temp_score_save, plus go_Count, reaches 7, or when neither rose
        // above the last offered score score_save[now_p][1], provided point5_Go is not 1. A saved
        // score of 5 with one go gives 6, so no offer.
        score_Check(now_p);
        // 7점 미만이거나 점수가 오르지 않았으면 고/스톱 없이 진행
        if((((WhaToo.score_save[now_p][0]+WhaToo.go_Count[now_p]<7)
                &&(WhaToo.temp_score_save+WhaToo.go_Count[now_p]<7))
                ||(WhaToo.score_save[now_p][0]<=WhaToo.score_save[now_p][1])
                &&(WhaToo.temp_score_save<=WhaToo.score_save[now_p][1]))
                &&(WhaToo.point5_Go[now_p]!=1)){
            // 5점 고를 할 수 없으면 턴을 넘긴다
            if(((WhaToo.score_save[now_p][0]+WhaToo.go_Count[now_p]<5)
                    &&(WhaToo.temp_score_save+WhaToo.go_Count[now_p]<5))
                    ||(WhaToo.isUsePoint5_Go[now_p]!=0)
                    ||(myGameViewer.player[now_p].item_Count[7].getValue()<=0)){
                // The turn passes when the five-point-go item cannot apply: both sums are below 5,
                // it was already used, or item slot 7 is empty. throw_count rises unless winner
                // equals now_p, and the other player gets the turn. The tenth throw ends the hand
                // through effect 1 and state 16; otherwise state 20 checks shin_gage.
                if(WhaToo.winner==now_p){
                }
                else{
                    WhaToo.throw_count++;
                }
                if(now_p==0)WhaToo.now_player=1;
                else WhaToo.now_player=0;
                if(WhaToo.throw_count==10){
                    playView.matGoEffect.setEffect(this,1,0,11, (byte) 0);
                    before_State=16;
                    state=4;
                    return;
                }
                else{
                    ani_Count=0;
                    state=20;
                    return;
                }
            }
            // With a five-point go available, a pending 9P choice of this player is handled first,
            // with action_Count 18 so that steps 19 and 20 run again afterwards. Otherwise effect
            // 38 plays for now_p, and action_Count 19 makes playEnd_Check run again at step 20 on
            // return.
            if (WhaToo.check_9P==now_p){
                action_Count=18;
                if(now_p==0) {
                    win_ani=0;
                    state=6;
                }
                else{
                    if(playView.matGoAI.ai_9p((byte)1)){
                        WhaToo.move_9P((byte)1);
                        eatPae_Save((byte)1,(byte)32);
                        WhaToo.check_9P=100;
                    }
                    else{
                        WhaToo.check_9P=101;
                    }
                }
                return;
            }
            playView.matGoEffect.setEffect(this,38,0,11, now_p);
            win_ani=0; action_Count=19; before_State=0;
            state=4;
        }
        else{// 고/스톱 선택
            // Go/stop branch: a pending 9P choice again comes first, through window 5 for player
            // 0.
            if(WhaToo.check_9P==now_p){
                action_Count=18;
                if(now_p==0) {
                    win_ani=0;
                    state=5;
                }
                else{
                    if(playView.matGoAI.ai_9p((byte)1)){
                        WhaToo.move_9P((byte)1);
                        eatPae_Save((byte)1,(byte)32);
                        WhaToo.check_9P=100;
                    }
                    else{
                        WhaToo.check_9P=101;
                    }
                }
                return;
            }
            WhaToo.point5_Go[now_p]=0;
            // The current score becomes the reference, so the next offer needs a higher score. On
            // the ninth throw the hand ends through effect 0. Otherwise player 0 gets window 3,
            // and for the NPC ai_GoStop picks go (effect 9, then state 12) or stop (effect 0, then
            // the result state 10).
            WhaToo.score_save[now_p][1]=WhaToo.score_save[now_p][0];
            if(WhaToo.throw_count==9){
                playView.matGoEffect.setEffect(this,0,0,0, (byte) 0);
                ani_Count=0; action_Count=0; before_State=10;
                state=4;
            }
            else{
                if (now_p==0) {
                    state=3;
                    win_ani=0;
                }
                else {
                    if(playView.matGoAI.ai_GoStop(now_p)){
                        playView.matGoEffect.setEffect(this,9,0,(WhaToo.go_Count[WhaToo.now_player]<2?11:14), (byte) 0);
                        before_State=12;
                        state=4;
                    }
                    else{
                        playView.matGoEffect.setEffect(this,0,0,0, (byte) 0);
                        ani_Count=0; action_Count=0; before_State=10;
                        state=4;
                    }
                }
            }
        }
    }

    /**
     * Scans jokbo_event_check in index order and starts at most one effect per call. Flag 1
     * becomes 2 and indices 0-3 start effects 19-22; flag 3 becomes 4 and indices 0-6 start
     * effects 23-29. The flag is updated before returning true, so repeated passes of step 19 show
     * each entry once, and false means no flag is pending.
     */
    boolean jokboEffect_Check(byte player){
        MatGoEffect matchEffect=playView.matGoEffect;
        for(int i=0;i<WhaToo.jokbo_event_check.length;i++) {
            if (WhaToo.jokbo_event_check[i] == 1) {
                WhaToo.jokbo_event_check[i]=2;// 실행함
                switch (i){
                    case 0:
                        matchEffect.setEffect(this,19,0,9, (byte) 0);
                        break;
                    case 1:
                        matchEffect.setEffect(this,20,0,9, (byte) 0);
                        break;
                    case 2:
                        matchEffect.setEffect(this,21,0,9, (byte) 0);
                        break;
                    case 3:
                        matchEffect.setEffect(this,22,0,9, (byte) 0);
                        break;
                }
                return true;
            }else if(WhaToo.jokbo_event_check[i]==3){
                WhaToo.jokbo_event_check[i]=4;// 실행함
                switch (i){
                    case 0:
                        matchEffect.setEffect(this,23,0,12, (byte) 0);
                        break;
                    case 1:
                        matchEffect.setEffect(this,24,0,12, (byte) 0);
                        break;
                    case 2:
                        matchEffect.setEffect(this,25,0,12, (byte) 0);
                        break;
                    case 3:
                        matchEffect.setEffect(this,26,0,12, (byte) 0);
                        break;
                    case 4:
                        matchEffect.setEffect(this,27,0,18, (byte) 0);
                        break;
                    case 5:
                        matchEffect.setEffect(this,28,0,18, (byte) 0);
                        break;
                    case 6:
                        matchEffect.setEffect(this,29,0,18, (byte) 0);
                        break;
                }
                return true;
            }
        }
        return false;
    }
}
