/*
 * Runs the human player's waiting turn of a two-player card round, together with the popups
 * reachable from it: menu, options, help pages, item bar and item use, the charm-card bonus, and
 * several purchase and promotion dialogs. A single int state selects the active screen. Most touch
 * callbacks only store coordinates and raise flags; run() consumes them once per tick, advances
 * timers and applies game rules, while draw() paints the current state and paces most popup
 * openings through win_ani. Shared game data lives in static fields of WhaToo and GameInfo, which
 * are read and changed directly. A purchase starts a dialog on the main activity; when
 * GameInfo.ItemBuyResult turns true, run() calls purchaseProcess, which moves to a one-tick
 * processing state that grants goods through item_Set, logs the sale and opens a result screen.
 * init() must run before the first run() or draw(), because it decides whether the human waits
 * here or the AI throws at once.
 */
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

import MyFramework.Utils;
import MyFramework.Utils_Draw;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.Log;
import java.io.UnsupportedEncodingException;
import kr.co.zenderex.MatDoSa_GG.GameInfo.SoundName;
import kr.co.zenderex.MatDoSa_GG.matgo.WhaToo;

/** 게임 플레이 화면의 대기 상태 */
public class Play_WAIT implements PlayState {
	/** 객체 선언 */
	private MyGameViewer myGameViewer;
	/**
	 * playView supplies the board drawing, images, AI, effect player and play-state switch;
	 * myGameViewer supplies window frames, button images and each player's item counts.
	 */
	private PlayView playView;

	/** 기본 상태 */
	private int state;
	/**
	 * Chooses which item routine state 7 runs: 0 for item 0, 2 for item 2, 4 for item 4. It is set
	 * when the state 6 animation finishes.
	 */
	private int sub_state;
	/**
	 * State to go back to after an effect; returnState copies it into state, and it is set to 4 or
	 * 7 just before state 8 is entered.
	 */
	private int before_State;

	/** 뒤집기 이미지 */
	private Bitmap flipBitmap;

	/** 윈도우 버튼들 선택 */
	private byte select;

	/** 뒷판 누적 투명도 */
	private int opa_Count;

	/** 팝업 연출용 */
	private int fly_ani;
	/**
	 * Popup opening counter shared by the windows. At 0 nothing but the frame is drawn; at 1 the
	 * content is drawn 30px higher; the draw methods then set it to 2 and increment it, so it
	 * rests at 3 between frames. Most tap handlers ignore taps until it is above 1.
	 */
	private int win_ani;
	/**
	 * General frame counter reused by every state: run() and the draw methods read it as the
	 * animation step, and most state changes reset it to 0.
	 */
	private int ani_Count;

	/** 반복 딜레이 */
	private long prevTime;
	/**
	 * Counts idle seconds in the waiting state. Past 10 it plays a sound and drops back to 5, so
	 * the sound repeats roughly every six seconds; any press on the board sets it to 0.
	 */
	private int waitTime;

	/** 슬라이드 관련 */
	private boolean scrollable;
	/**
	 * 1 after a drag step of more than 3px toward larger y, 2 after more than 3px toward smaller
	 * y, 0 otherwise; runEXPLAIN uses it to choose the sign of the fling.
	 */
	private byte scrollDirection;
	/**
	 * Holds a timestamp in ms while the finger is down; releasedEXPLAIN turns it into the elapsed
	 * time since the last drag step, which the fling divides by.
	 */
	private long scrollTime;
	/**
	 * True while the fling after a release is still moving scroll; a page change or a limit stops
	 * it.
	 */
	private boolean runScroll;
	private boolean onFocus;
	private boolean backFocus;
	private boolean isPanSelect;
	/**
	 * Units of item 12 chosen on the horigage screen; kept at 0 or more, at most the holdings, and
	 * below 10 together with socialPoint.
	 */
	private byte use_hori_count;
	/**
	 * Drag offset not yet folded into scroll; draggedEXPLAIN folds it right away, so it is
	 * normally 0 between drag steps.
	 */
	private float scrolling;
	/**
	 * Vertical offset of the help text in pixels, kept between -((text_row + 1) * 25 - 260) and 0;
	 * for 20 text rows the lower limit is -265.
	 */
	private float scroll;
	/**
	 * Two uses: while dragging it holds the y of the last press or drag step; after release it
	 * holds the distance the fling still covers, and that distance shrinks by 8 per tick.
	 */
	private float scrollLength;
	/**
	 * Help page index 0..12, wrapping at both ends; pages 0..11 load a text file and page 12 is an
	 * info table drawn in code.
	 */
	private int explain_Select;
	/**
	 * Row 0..2 picked on the charm purchase screen; the shop tables are read at index 13 + this,
	 * and the promotion tables at index 4 + this.
	 */
	private int selectBuyBonus;

	/**
	 * Item index from Utils.rand_Int(0, 10) for the free gift popup; drawITEM_POP_UP takes 0..4
	 * from the first sprite row and 5 and up from the second.
	 */
	private int idx;

	/** 현재 보너스 타입, 구매할 보너스 타입 */
	private byte currBonus, nextBonus;

	/** 상점 관련 */
	private byte shinSelectCard;
	/**
	 * Highlighted item slot. Items 0..5 sit in the top row, with items 0..3 drawn in reverse
	 * order, and items 6..9 in the second row. Entering the item bar sets it to 4, or to 5 when
	 * itemUse_time[0] is positive.
	 */
	private int item_select; // 아이템 선택
	/**
	 * Index into the promote_* tables: 12 after a mode purchase, 13 after a horigage purchase,
	 * selectBuyBonus + 4 after a charm purchase.
	 */
	private byte promote_item_select;

	/**
	 * Index into the horigage price, count and title tables; pressedHORIGAGE_PURCHASE sets it to
	 * 1.
	 */
	private byte horigageItem_select; // 호리가게 선택


	/**
	 * Which side's captured cards the detail view shows: 1 for the top area, 0 for the bottom
	 * area, 99 for none.
	 */
	private byte eatViewSelect;

	// 해당 Flag 는 TouchEvent 에서 해당 구간의 값들을 받아서 처리하기 위한 Flag
	private boolean isPointPressed;
	/**
	 * These flags carry touch events from the callbacks to run(), which handles each one once and
	 * then clears it.
	 */
	private boolean isPointDragged;
	private boolean isPointReleased;
	/**
	 * Set when a press lands in the hand area, so the following release in state 0 is resolved to
	 * a card in releasedGAME_WAIT.
	 */
	private boolean isPaePressed;

	// 해당 실수들은 터치 이벤트에 대한 좌표값을 받아오기 위한 실수 값들
	private float pointPressedX;
	/**
	 * pointPressedY also serves as the drag anchor: draggedEXPLAIN moves it to the latest y after
	 * each drag step that stays within the scroll range.
	 */
	private float pointPressedY;
	private float pointDraggedX;
	private float pointDraggedY;
	private float pointReleasedX;
	private float pointReleasedY;

	/** 상태 상수 */
	private final int S_GAME_WAIT = 0;
	/**
	 * run(), draw() and the handlers switch on the bare numbers, not on these names; for example 4
	 * is the item bar, 6 the item use animation, 7 the item rule work and 5 the "cannot use"
	 * notice.
	 */
	private final int S_MENU = 1;
	private final int S_EAT_PAE_VIEW = 2;
	private final int S_MISSION_VIEW = 3;
	private final int S_GAME_ITEM = 4;
	private final int S_ITEM_USE_NOT = 5; // 아이템 사용 불가
	private final int S_ITEM_USE_BEFORE= 6;
	private final int S_ITEM_USE = 7;
	private final int CHEAT_P = 0;
	private final int CHEAT_5 = 1;
	private final int CHEAT_10 = 2;
	private final int CHEAT_KWANG = 3;
	private final int CHEAT_ALL = 4;
	/**
	 * State 8 plays an effect through matGoEffect; the effect's setup stores before_State so
	 * returnState can come back.
	 */
	private final int S_EVENT_EFFECT = 8;
	private final int S_OPTION = 9;
	private final int S_EXIT = 10;
	private final int S_EXPLAIN = 11;
	private final int S_SHIN_CARD_CHOICE = 12;
	private final int S_SHIN_BONUS_SEL = 13;
	private final int S_SHIN_BONUS_USE = 14;
	private final int S_SHIN_BONUS_PURCHASE = 15;  // 신보너스 구매(로딩)
	private final int S_SHIN_BONUS_PURCHASE_PROCESS = 16; // 신보너스 구매(처리)
	private final int S_SHIN_BONUS_PURCHASE_RESULT = 17; // 신보너스 구매(결과)
	/**
	 * No state uses 18. run() leaves the mode change (19) once ani_Count passes 10, or 20 when
	 * comic mode is on, so its sparkle frames and window have time to show.
	 */
	private final int S_MODE_CHANGE = 19;
	private final int S_MODE_PURCHASE = 20; // 일반모드 구매(패턴 선택)
	private final int S_MODE_PURCHASE_PROCESS = 21; // 일반모드 구매(처리)
	private final int S_MODE_PURCHASE_RESULT = 22; // 일반모드 구매(결과)

	/**
	 * Promotion flow: 23 asks for confirmation, 24 grants the goods and logs the sale in one tick,
	 * and 25 shows the result; buy_state decides which screen follows.
	 */
	final int S_PROMOTE_ITEM_CHECK = 23;
	final int S_PROMOTE_ITEM_PROCESS = 24;
	final int S_PROMOTE_ITEM_RESULT = 25;

	final int S_MODE_ALREADY_BUY = 27; // 이미 구매한 모드

	/**
	 * init shows this once, when the gauge is at least 200 and GameInfo.isShinBonusInfoView is
	 * still 0.
	 */
	final int S_SHIN_BONUS_INFO=28;

	// 호리 가게 상태
	final int S_HORIGAGE_SEL = 29;
	final int S_HORIGAGE_PURCHASE = 30;  // 호리 가게 구매(로딩)
	final int S_HORIGAGE_PURCHASE_RESULT = 31; // 호리 가게 구매(결과)
	final int S_HORIGAGE_PURCHASE_PROCESS = 32;

	/**
	 * Reached from run() when an ad reward arrives with reward_State 0; the next tap grants three
	 * of item idx.
	 */
	final int S_FREE_ITEM_POP_UP = 36; // 무료 아이템 팝업

	/**
	 * buy_state holds one of these values so that purchaseProcess, item_Set and the promotion
	 * handlers all branch on the pending purchase; the code compares it with the bare numbers.
	 */
	final int BUY_MODE = 0;
	final int BUY_SHINBONUS = 1;
	final int BUY_PMT_MODE = 2;
	final int BUY_PMT_SHINBONUS = 3;
	final int BUY_HORIGAGE = 4;
	final int BUY_PMT_HORIGAGE = 5;
	int buy_state;

	/**
	 * Only stores the collaborators; all per-turn fields are set in init.
	 */
	public Play_WAIT(MyGameViewer myGameViewer, PlayView playView) {
		this.myGameViewer = myGameViewer;
		this.playView = playView;
	}

	/**
	 * Resets the turn's fields, sets GameInfo.gameING and saves option, play and game data, then
	 * branches on WhaToo.now_player. For player 0 it picks the opening screen; for player 1 the AI
	 * chooses a hand slot, the card moves into throwPae[0], its slot becomes 99, and playView
	 * switches to S_ACTION at once.
	 */
	@Override
	public void init() {
		myGameViewer.setDelay();
		/** 던질패 초기화 */
		// 던질패 위치를 패 없는 의미의 99 로 저장
		WhaToo.throwPaePosi = 99;

		/** get_p_check 초기화 */
		// get_p_check 배열을 99로 초기화
		Utils.array_Init(WhaToo.get_p_check, 99);

		/** get_other_check 초기화 */
		Utils.array_Init(WhaToo.get_other_check, 99);

		/** get_count 초기화 */
		Utils.array_Init(WhaToo.get_count,0);

		/** 투명도 초기화 */
		opa_Count = 0;

		/** 스크롤 초기화 */
		scrolling = 0;
		scroll = 0;
		runScroll = false;
		scrollable =false;
		scrollDirection = 0 ;
		scrollTime = 0 ;
		scrollLength = 0;
		explain_Select = 0;

		// selectBuyBonus starts at row 0, so a purchase result drawn before any row is picked
		// reads table index 13.
		selectBuyBonus = 0;
		// currBonus is the charm effect being applied (0 take everything, 1 one of each kind, 2
		// multiplier x5, 3..6 all of one group) and nextBonus an optional second effect; 99 means
		// none, and runSHIN_BONUS_USE compares nextBonus with 99.
		currBonus = 99;
		nextBonus = 99;
		// 99 means no charm card is picked; pressedSHIN_CARD_CHOICE returns early while it is
		// still 99, and state 13 sets it back to 99.
		shinSelectCard = 99;

		/** 현재 하위 상태를 초기화 */
		sub_state = 0;
		/** 선택 아이템 초기화 */
		item_select = 4;
		// Starts at 0 each turn, so the horigage counter does not carry over from the previous
		// turn.
		use_hori_count = 0 ;
		isPanSelect = false;

		/** 포커스 관련부분*/
		onFocus = false;
		backFocus = false;
		/** 선택된 버튼 초기화*/
		select = 0;

		/** 선택된 버튼 초기화*/
		eatViewSelect = 99 ;

		/** 현재 게임이 진행 중인 상태로 바꾸고 저장*/
		GameInfo.gameING = 1;

		// 설정, 플레이, 게임 데이터를 저장한다.
		GameInfo.saveData.saveOptionData();
		// Saving here stores the in-progress flag set just above together with the current play
		// and game data.
		GameInfo.saveData.savePlayData();
		GameInfo.saveData.saveGameData();

		// Drops any touch recorded before this turn, so run() does not act on an old press or
		// release.
		isPointPressed = false;
		isPointReleased = false;
		isPointDragged = false;

		isPaePressed = false;

		/** 연출을 위한 변수 초기화 */
		fly_ani = 0;
		win_ani = 0;
		ani_Count = 0;

		// 일정한 반복 간격을 위한 시간 초기화
		waitTime = 0;
		// The first idle second is counted from the moment the turn starts.
		prevTime = System.currentTimeMillis();

		// Runs for whichever player is current, before the human/AI split below.
		playView.matGoAI.possible_eat_pae(WhaToo.now_player);
		/** 사람인 경우 */
		if (WhaToo.now_player == 0) {
			// Plain waiting screen by default; the checks below may override it, and the charm
			// info check comes last, so it takes priority over a return from the shop.
			state = S_GAME_WAIT;
			// shop_check records where the shop was opened: 1 from the menu, 0 from the item bar.
			// It is set to 99 once it has been used, so the next turn starts normally.
			if (playView.shop_check == 1) {
				playView.shop_check = 99;
				win_ani = 2;
				// win_ani 2 skips the opening step, so the menu comes back fully drawn.
				state = S_MENU;

			} else if (playView.shop_check == 0) {
				playView.shop_check = 99;
				// Back from a shop opened on the item bar, the bar is shown again.
				state = S_GAME_ITEM;
			}
			// The flag is set before the switch, so the info popup does not come back while it
			// stays 1; for example a gauge of 200 with the flag at 0 leads to state 28.
			if (WhaToo.shin_gage >= 200 && GameInfo.isShinBonusInfoView==0){
				GameInfo.isShinBonusInfoView=1;
				state=S_SHIN_BONUS_INFO;
			}
		}
		/** 컴퓨터인 경우 */
		else if (WhaToo.now_player == 1) {
			// AI 가 고른 번호를 던져야할 패 변수에 넣어준다.
			WhaToo.throwPaePosi = playView.matGoAI.ai_ThrowPae(WhaToo.now_player);
			// Debug logging, only when GameInfo.testIng is set.
			if(GameInfo.testIng)
				Log.d("PAE_TEST", "throwPaePosi = " + WhaToo.throwPaePosi);
			// 던져야할 패 변수에 AI 패 위치에 있는 패를 넣어줌
			WhaToo.throwPae[0] = WhaToo.player_pae[WhaToo.now_player][WhaToo.throwPaePosi];
			if(GameInfo.testIng)
				Log.d("PAE_TEST", "throwPae[0] = " + WhaToo.throwPae[0]);
			// 던져야할 패를 옮기는 작업이 끝났으므로 99 로 바꿔준다.
			WhaToo.player_pae[WhaToo.now_player][WhaToo.throwPaePosi] = 99;
			// 이후엔 playView 의 playState 를 변경한다.
			playView.setPlayState(playView.S_ACTION);
		}
	}
	/**
	 * Drops the reference to the last flipped or rotated bitmap built during drawing.
	 */
	@Override
	public void destroy() {
		flipBitmap = null;
	}




    /**
     * Runs each tick in a fixed order: a pending purchase or ad reward first, then the highlight
     * fade, then the pressed, dragged and released flags, each handled for the state current at
     * that moment and then cleared, and last the timed work of the current state. A press can
     * change state, so a release and the timed step in the same tick already see the new state.
     */
    @Override
    public void run() {
        // ItemBuyResult is raised when a store purchase completes; clearing it before
        // purchaseProcess handles the result once.
        if (GameInfo.ItemBuyResult) {
            GameInfo.ItemBuyResult = false;
            purchaseProcess();
        } else if (GameInfo.ad_Coin) {
            GameInfo.ad_Coin = false;
            switch (GameInfo.reward_State) {
                case 0:
                    // idx is read later by drawITEM_POP_UP and by the tap handler for state 36.
                    idx = Utils.rand_Int(0, 10);
                    state = 36;
                    break;
                case 1:
                    // The charm reward goes to the current player's inventory, while the gift
                    // accepted in state 36 goes to player 0.
                    myGameViewer.player[WhaToo.now_player].item_Count[10].addValue(1);
                    ani_Count = win_ani = 0;
                    state = 12;
                    break;
            }
            // reward_State goes back to 0, so a later reward that did not set it opens the free
            // gift popup.
            GameInfo.reward_State = 0;
        }
        // The fade starts at 1000 and loses 20 per tick, reaching 0 after 50 ticks; the draw code
        // clamps alpha to 255, so the bubble stays fully opaque for about 37 ticks and fades over
        // the last 13. A value that passes below zero becomes 20 and lands on 0 the next tick.
        if (opa_Count > 0) opa_Count -= 20;
        if (opa_Count < 0) opa_Count = 20;

        // Only presses that pointPressed queued reach this switch; the purchase dialogs are
        // handled there directly.
        if (isPointPressed) { // 포인트 녹였을때 버튼들은 여기서 판정
            switch (state) {
                case 0:
                    pressedGAME_WAIT(pointPressedX, pointPressedY);
                    break;
                // Menu rows from top to bottom: resume, shop, help, options and quit; each box is
                // 148x48 except the help row, which is 160 wide. They match the images drawn in
                // draw() case 1.
                case 1: // 메뉴 버튼
                    if (pointPressedX > 169 && pointPressedX < 317
                            && pointPressedY > 221 && pointPressedY < 269) {
                        GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
                        win_ani = 0;
                        myGameViewer.setDelay();
                        state = 0;
                    } else if (pointPressedX > 169 && pointPressedX < 317
                            && pointPressedY > 289 && pointPressedY < 337) {
                        GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
                        // shop_check 1 tells init to reopen the menu when play returns from the
                        // shop.
                        playView.shop_check = 1;
                        playView.shop_state = 0;
                        myGameViewer.setBasicDelay();
                        playView.setPlayState(playView.S_SHOP);
                    } else if (pointPressedX > 149 && pointPressedX < 309
                            && pointPressedY > 357 && pointPressedY < 405) {
                        GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
                        win_ani = 0;
                        state = 11;
                    } else if (pointPressedX > 169 && pointPressedX < 317
                            && pointPressedY > 425 && pointPressedY < 473) {
                        GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
                        win_ani = 0;
                        state = 9;
                    } else if (pointPressedX > 169 && pointPressedX < 317
                            && pointPressedY > 493 && pointPressedY < 541) {
                        GameInfo.soundManager.playEffect(GameInfo.SoundName.BACK, false);
                        win_ani = 0;
                        state = 10;
                    }
                    break;
                // Any tap closes the captured-card view.
                case 2:
                    eatViewSelect = 99;
                    GameInfo.soundManager.playEffect(GameInfo.SoundName.MOVE, false);
                    state = 0;
                    break;
                // Any tap dismisses the mission intro.
                case 3:
                    state = 0;
                    break;
                case 4:
                    pressedGAME_ITEM(pointPressedX, pointPressedY);
                    break;
                // The notice accepts its OK box only once the window is open (win_ani above 1),
                // and returns to the item bar rather than the board.
                case 5:
                    if (win_ani > 1) {
                        if (pointPressedX > GameInfo.cx - 70 && pointPressedX < GameInfo.cx + 70
                                && pointPressedY > GameInfo.cy + 50 && pointPressedY < GameInfo.cy + 50 + 52) {
                            win_ani = 0;
                            state = 4;
                            GameInfo.soundManager.playEffect(GameInfo.SoundName.BACK, false);
                        }
                    }
                    break;
                case 9: // 옵션 화면
                    pressedOPTION(pointPressedX, pointPressedY);
                    break;
                // Left button leaves for the main menu and restarts the intro music; right button
                // goes back to the in-game menu.
                case 10: // 게임 종료 확인
                    if (win_ani > 1) {
                        if (pointPressedX > 91 && pointPressedX < 215
                                && pointPressedY > 456 && pointPressedY < 502) {
                            GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
                            myGameViewer.setBasicDelay();
                            GameInfo.soundManager.loadBGM("sound/intro.ogg");
                            GameInfo.soundManager.playBGM(true);
                            // Replaces the whole viewer state with MenuView, leaving this play
                            // view.
                            myGameViewer.setViewerState(new MenuView(myGameViewer));
                        } else if (pointPressedX > 273 && pointPressedX < 397
                                && pointPressedY > 456 && pointPressedY < 502) {
                            GameInfo.soundManager.playEffect(GameInfo.SoundName.BACK, false);
                            win_ani = 0;
                            state = 1;
                        }
                    }
                    break;
                case 11: // 설명화면.
                    pressedEXPLAIN(pointPressedX, pointPressedY);
                    break;
                case 12:
                    pressedSHIN_CARD_CHOICE(pointPressedX, pointPressedY);
                    break;
                case 25:
                    pressedPROMOTE_ITEM_RESULT(pointPressedX, pointPressedY);
                    break;
                case 27:
                    pressedMODE_ALREADY_BUY(pointPressedX, pointPressedY);
                    break;
                case 28:
                    pressedSHIN_BONUS_INFO(pointPressedX, pointPressedY);
                    break;
                case 29:
                    pressedHORIGAGE_SEL(pointPressedX, pointPressedY);
                    break;
                // Any tap accepts the gift: three of item idx go to player 0, point_Gift_Time is
                // set to 90000 (pressedGAME_WAIT only offers the gift while it is 0 or less), and
                // player and game data are written.
                case 36: //포인트 선물 수락
                    GameInfo.point_Gift_Time = 90000;
                    myGameViewer.player[0].item_Count[idx].addValue(3);
                    myGameViewer.player[0].writePlayerData(0);
                    GameInfo.saveData.saveGameData();
                    state = 0;
                    break;
            }
            // Cleared after handling, so one press acts only once even when the state changed.
            isPointPressed = false;
        }

        // Drags are used only on the help screen, where they scroll the text.
        if (isPointDragged) {
            switch (state) {
                case 11:
                    draggedEXPLAIN(pointDraggedX, pointDraggedY);
                    break;
            }
            isPointDragged = false;
        }

        // Releases choose a card in the waiting state and start the fling on the help screen.
        if (isPointReleased) {
            switch (state) {
                case 0:
                    releasedGAME_WAIT(pointReleasedX, pointReleasedY);
                    break;
                case 11:
                    releasedEXPLAIN(pointReleasedX, pointReleasedY);
                    break;
            }
            isPointReleased = false;
        }


        // Timed work of the current state, run once per tick after input.
        switch (state) {
            case 0:
                runGAME_WAIT();
                break;
            case 1:
                ani_Count++;
                break;
            // The mission intro stops at step 6, the last frame draw() case 3 uses.
            case 3:
                if (++ani_Count > 6) ani_Count = 6;
                break;
            // Item use animation: draw() case 6 shows frames 0..7, and once the counter passes 8
            // the chosen item takes effect. Items 0, 2 and 4 need several steps and go through
            // state 7 with the matching sub_state; items 1, 3 and 5 are settled right here.
            case 6:
                if (++ani_Count > 8) {
                    ani_Count = 0;
                    switch (item_select) {
                        case 0:
                            state = 7;
                            sub_state = 0;
                            break;
                        case 1:
                            // Item 1 tries to take one card through pich_Five(now_player, 3). A
                            // result of 99 means nothing could be taken, which shows the notice
                            // (state 5) without using up the item.
                            WhaToo.plus_other_check[2][0] = WhaToo.pich_Five(WhaToo.now_player, 3);
                            if (WhaToo.plus_other_check[2][0] == 99) {
                                state = 5;
                                break;
                            } else {
                                // Only player 0 pays one item and adds to useActItemCount; for the
                                // other player only the use flag is set.
                                if (WhaToo.now_player == 0) {
                                    WhaToo.itemUse_time[0] = 1;
                                    myGameViewer.player[0].item_Count[1].addValue(-1);
                                    GameInfo.useActItemCount++;
                                } else WhaToo.itemUse_time[WhaToo.now_player] = 1;
                                // Effect 34 animates the cards in plus_other_check; before_State 4
                                // makes returnState bring back the item bar once the effect ends.
                                playView.matGoEffect.setEffect(this, 34, 0, 4, (byte) 0);
                                win_ani = 0;
                                // Once an item is in effect, itemUse_time[0] is above 0 and the
                                // highlight moves to slot 5, the only item pressedGAME_ITEM lets
                                // the player use in that case.
                                if (WhaToo.itemUse_time[0] > 0) item_select = 5;
                                else item_select = 4;
                                opa_Count = 1000;
                                before_State = 4;
                                state = 8;
                            }
                            break;
                        case 2:
                            state = 7;
                            sub_state = 2;
                            break;
                        case 3:
                            // Item 3 takes one kwang card, with the same 99 check, payment and
                            // effect as item 1.
                            WhaToo.plus_other_check[0][0] = WhaToo.pick_Kwang(WhaToo.now_player);
                            if (WhaToo.plus_other_check[0][0] == 99) {
                                state = 5;
                                break;
                            } else {
                                if (WhaToo.now_player == 0) {
                                    WhaToo.itemUse_time[0] = 1;
                                    myGameViewer.player[0].item_Count[3].addValue(-1);
                                } else WhaToo.itemUse_time[WhaToo.now_player] = 1;
                                playView.matGoEffect.setEffect(this, 34, 0, 4, (byte) 0);
                                win_ani = 0;
                                if (WhaToo.itemUse_time[0] > 0) item_select = 5;
                                else item_select = 4;
                                opa_Count = 1000;
                                before_State = 4;
                                state = 8;
                            }
                            break;
                        case 4:
                            state = 7;
                            sub_state = 4;
                            break;
                        // Item 5 clears the use flag so another item can be used this turn, at the
                        // cost of one item 5; it plays no effect and goes straight back to the bar
                        // with the highlight on slot 4.
                        case 5:
                            WhaToo.itemUse_time[0] = 0;
                            myGameViewer.player[0].item_Count[5].addValue(-1);
                            if (WhaToo.itemUse_time[0] > 0) item_select = 5;
                            else item_select = 4;
                            opa_Count = 1000;
                            state = 4;
                            break;
                    }
                }
                break;
            // Item rule work spread over ani_Count steps: step 1 prepares, step 2 applies and
            // usually leaves for state 8, 5 or 0, and step 3 runs only if step 2 left the state at
            // 7, returning to the item bar.
            case 7:
                ani_Count += 1;
                switch (sub_state) {
                    // sub_state 0 (item 0): step 1 adds one extra pi to WhaToo.plus_p.
                    case 0:
                        if (ani_Count == 1) WhaToo.plus_p += 1;
                        else if (ani_Count == 2) {
                            // The local now_player holds the opponent index: 1 when the current
                            // player is 0, otherwise 0.
                            int now_player;
                            if (WhaToo.now_player == 0) now_player = 1;
                            else now_player = 0;
                            if (WhaToo.plus_p > 0) {
                                // Special case when the opponent holds the 9-point card (check_9P)
                                // and the pi owed is more than the opponent's pi weighted 1, 2 and
                                // 3 for eat_count slots 3, 4 and 5. For example plus_p 2 against a
                                // single slot-3 card (weight 1) takes this branch.
                                if (WhaToo.check_9P == now_player
                                        && WhaToo.plus_p > WhaToo.eat_count[now_player][3]
                                        + WhaToo.eat_count[now_player][4] * 2
                                        + WhaToo.eat_count[now_player][5] * 3) {
                                    if (now_player == 0) {
                                        // The opponent is player 0, so the current player is
                                        // player 1: no item is charged, and a failed plus_p_Check
                                        // returns to the waiting state rather than the notice.
                                        WhaToo.check_9P = 101;
                                        WhaToo.itemUse_time[WhaToo.now_player] = 1;
                                        if (WhaToo.plus_p_Check(WhaToo.now_player, WhaToo.plus_p, (byte) 1)) {
                                            playView.matGoEffect.setEffect(this, 30, 0, 4, (byte) 0);
                                            state = 8;
                                        } else {
                                            state = 0;
                                        }
                                    } else {
                                        // The opponent is player 1, so the human is using the
                                        // item: one item 0 is charged only when plus_p_Check
                                        // succeeds, and a failure shows the notice.
                                        WhaToo.check_9P = 101;
                                        WhaToo.itemUse_time[0] = 1;
                                        if (WhaToo.plus_p_Check(WhaToo.now_player, WhaToo.plus_p, (byte) 1)) {
                                            myGameViewer.player[0].item_Count[0].addValue(-1);
                                            GameInfo.useActItemCount++;
                                            playView.matGoEffect.setEffect(this, 30, 0, 4, (byte) 0);
                                            before_State = 7;
                                            state = 8;
                                        } else {
                                            state = 5;
                                        }
                                    }
                                } else {
                                    // Normal case: success charges player 0 one item 0 and plays
                                    // effect 30, which animates the cards in plus_p_check; failure
                                    // shows the notice.
                                    if (WhaToo.plus_p_Check(WhaToo.now_player, WhaToo.plus_p, (byte) 1)) {
                                        WhaToo.itemUse_time[0] = 1;
                                        myGameViewer.player[0].item_Count[0].addValue(-1);
                                        playView.matGoEffect.setEffect(this, 30, 0, 4, (byte) 0);
                                        before_State = 7;
                                        state = 8;
                                    } else {
                                        state = 5;
                                    }
                                }
                            }
                        } else if (ani_Count == 3) {
                            // Reached only when step 2 left the state at 7, which happens when
                            // plus_p was not positive; the bar comes back with its highlight
                            // reset.
                            ani_Count = 0;
                            if (WhaToo.itemUse_time[0] > 0) item_select = 5;
                            else item_select = 4;
                            opa_Count = 1000;
                            state = 4;
                        }
                        break;
                    // sub_state 2 (item 2): at step 1, if check_9P equals the opponent index,
                    // move_9P and eatPae_Save(opponent, 32) run for that opponent and check_9P
                    // becomes 100, all before pick_Ten runs at step 2.
                    case 2:
                        if (ani_Count == 1) {
                            if (WhaToo.now_player == 0) {
                                if (WhaToo.check_9P == 1) {
                                    WhaToo.move_9P((byte) 1);
                                    eatPae_Save((byte) 1, (byte) 32);
                                    WhaToo.check_9P = 100;
                                }
                            } else {
                                if (WhaToo.check_9P == 0) {
                                    WhaToo.move_9P((byte) 0);
                                    eatPae_Save((byte) 0, (byte) 32);
                                    WhaToo.check_9P = 100;
                                }
                            }
                        } else if (ani_Count == 2) {
                            // Step 2 takes one ten-point card; 99 shows the notice without
                            // charging.
                            WhaToo.plus_other_check[1][0] = WhaToo.pick_Ten(WhaToo.now_player, 1);
                            if (WhaToo.plus_other_check[1][0] == 99) {
                                state = 5;
                                break;
                            } else {
                                if (WhaToo.now_player == 0) {
                                    GameInfo.useActItemCount++;
                                    WhaToo.itemUse_time[0] = 1;
                                    myGameViewer.player[0].item_Count[2].addValue(-1);
                                } else WhaToo.itemUse_time[WhaToo.now_player] = 1;
                                playView.matGoEffect.setEffect(this, 34, 0, 4, (byte) 0);
                                win_ani = 0;
                                before_State = 7;
                                state = 8;
                            }
                        } else if (ani_Count == 3) {
                            ani_Count = 0;
                            if (WhaToo.itemUse_time[0] > 0) item_select = 5;
                            else item_select = 4;
                            opa_Count = 1000;
                            state = 4;
                        }
                        break;
                    // sub_state 4 (item 4): like item 2, except matGoAI.ai_9p decides whether the
                    // move happens (check_9P 100) or not (check_9P 101).
                    case 4:
                        if (ani_Count == 1) {
                            if (WhaToo.now_player == 0) {
                                if (WhaToo.check_9P == 1) {
                                    if (playView.matGoAI.ai_9p((byte) 1)) {
                                        WhaToo.move_9P((byte) 1);
                                        eatPae_Save((byte) 1, (byte) 32);
                                        WhaToo.check_9P = 100;
                                    } else {
                                        WhaToo.check_9P = 101;
                                    }
                                }
                            } else {
                                if (WhaToo.check_9P == 0) {
                                    if (playView.matGoAI.ai_9p((byte) 0)) {
                                        WhaToo.move_9P((byte) 0);
                                        eatPae_Save((byte) 0, (byte) 32);
                                        WhaToo.check_9P = 100;
                                    } else {
                                        WhaToo.check_9P = 101;
                                    }
                                }
                            }
                        } else if (ani_Count == 2) {
                            // Item 4 tries a kwang, a ten, a ribbon card and a pi, all for index
                            // 0, and fails only when all four find nothing. On success
                            // itemUse_time[0] is set to 3 instead of 1.
                            WhaToo.plus_other_check[0][0] = WhaToo.pick_Kwang(0);
                            WhaToo.plus_other_check[1][0] = WhaToo.pick_Ten(0, 1);
                            WhaToo.plus_other_check[2][0] = WhaToo.pich_Five(0, 3);
                            if (!WhaToo.plus_p_Check((byte) 0, (byte) 1, (byte) 1)
                                    && WhaToo.plus_other_check[0][0] == 99
                                    && WhaToo.plus_other_check[1][0] == 99
                                    && WhaToo.plus_other_check[2][0] == 99) {
                                state = 5;
                            } else {
                                GameInfo.useActItemCount++;
                                WhaToo.itemUse_time[0] = 3;
                                myGameViewer.player[0].item_Count[4].addValue(-1);
                                playView.matGoEffect.setEffect(this, 34, 0, 4, (byte) 0);
                                win_ani = 0;
                                before_State = 7;
                                state = 8;
                            }
                        } else if (ani_Count == 3) {
                            ani_Count = 0;
                            if (WhaToo.itemUse_time[0] > 0) item_select = 5;
                            else item_select = 4;
                            opa_Count = 1000;
                            state = 4;
                        }
                        break;
                }
                break;
            // matGoEffect.run advances the effect; this object was passed to setEffect, and
            // returnState brings back before_State.
            case 8:
                playView.matGoEffect.run();
                break;
            case 9: // 옵션 화면
                runOPTION();
                break;
            case 11: // 설명화면.
                runEXPLAIN();
                break;
            // Wraps from above 10000 back to 10, so the (ani_Count % 6) border blink keeps going
            // and ani_Count stays at least 1, which drawSHIN_CARD_CHOICE needs to show its
            // content.
            case 12:
                if (ani_Count > 10000) ani_Count = 10;
                ani_Count += 1;
                break;
            // State 13 lasts one tick: it clears the picked card and starts the bonus run in 14,
            // with ani_Count still 0 from the pick.
            case 13:
                shinSelectCard = 99;
                state = 14;
                break;
            case 14:
                runSHIN_BONUS_USE();
                break;
            case 16:
                runSHIN_BONUS_BUY_PROCESS();
                break;
            // Leaves once ani_Count is past 10, or past 20 in comic mode, which gives
            // drawMODE_CHANGE time for its sparkle frames and the window from ani_Count 10.
            case 19:
                if (ani_Count > (GameInfo.mode_19.getValue() != 0 ? 20 : 10)) {
                    win_ani = ani_Count = 0;
                    state = 0;
                }
                ani_Count++;
                break;
            case 21:
                runMODE_BUY_PROCESS();
                break;
            case 24:
                runPROMOTE_ITEM_PROCESS();
                break;
            case 32:
                runHORIGAGE_PROCESS();
                break;
            // These screens count frames only for blinking; wrapping to 100 keeps ani_Count % 10
            // working.
            case 20:
            case 22:
            case 30:
                if (++ani_Count > 10000) ani_Count = 100;
                break;
        }
    }

  
  
  
 

  /**
   * Paints the current state. Most popups first redraw the board under a translucent black veil,
   * then their window. Several cases also advance win_ani, so popups open at the pace of drawn
   * frames rather than of run().
   */
  @Override
  public void draw(Canvas canvas, Paint paint)
  {
    
    switch(state)
    {
      case 0 : // GAME_WAIT
        drawGAME_WAIT(canvas, paint);
        break;
      // Menu; the image positions here must stay in line with the hit boxes in run() state 1.
      case 1 : // RESULT
        playView.drawBOTTOM_PAN(canvas, paint);
        playView.drawALL_PAE(canvas, paint, GameInfo.cx, GameInfo.cy);
        Utils_Draw.setColor(paint, 0, 0, 0);
        paint.setAlpha(120);
        Utils_Draw.fillRect(canvas, paint, GameInfo.cx-240, GameInfo.cy-400, 480, 800);
        paint.setAlpha(255);
        // The frame is drawn on every frame; only its contents wait for win_ani.
        myGameViewer.drawWindow1(canvas, paint, 240, 153, 440);
        if(win_ani >= 1)
        {
          // the window slides in: first visible frame is drawn 30px higher
          if(win_ani == 1)
          { 
            canvas.save();
            canvas.translate(0, -30);
          }
          
          Utils_Draw.drawImage(canvas, paint, playView.subTitleImg[5], 169, 221, 0);	// 승점 이미지
          Utils_Draw.drawImage(canvas, paint, playView.subTitleImg[6], 169, 289, 0);	// 획득 점수 이미지
          Utils_Draw.drawImage(canvas, paint, playView.subTitleImg[10], 149, 357, 0);	// 매판비율 option 이미지
          Utils_Draw.drawImage(canvas, paint, playView.subTitleImg[11], 169, 425, 0);	// 다음 결과창 이미지
          Utils_Draw.drawImage(canvas, paint, playView.subTitleImg[7], 169, 493, 0);	// 종료 이미지
          
          if(win_ani == 1)
            canvas.restore();
          
          win_ani = 2;
        }
        
        // win_ani ends the frame at 3, so later frames draw without the 30px shift.
        win_ani++;
        break;
      case 2 : // EAT
        playView.drawDETAIL_EAT_PAE(canvas, paint, GameInfo.cx, GameInfo.cy, eatViewSelect);
        break;
      // Mission intro: steps 1..3 unfold the main mission panel, steps 4..6 the sub mission panel
      // below it, and the first panel stays drawn once ani_Count is 3 or more.
      case 3 : // START_ANIMATION
        playView.drawBOTTOM_PAN(canvas, paint);
        playView.drawALL_PAE(canvas, paint, GameInfo.cx, GameInfo.cy);
        
        if(ani_Count == 1)
        {
          
          Utils_Draw.drawImage(canvas, paint, playView.gameImg[2], GameInfo.cx-212, GameInfo.cy-177,  4);
          Utils_Draw.drawImage(canvas, paint, playView.gameImg[4], GameInfo.cx-212, GameInfo.cy-177, 0);
          
        }else if(ani_Count == 2)
        {
          Utils_Draw.drawImage(canvas, paint, playView.gameImg[2], GameInfo.cx-212, GameInfo.cy-177-80,  4);
          for(int i=0; i<8; i++)
            Utils_Draw.drawImage(canvas, paint, playView.gameImg[3], GameInfo.cx-212, GameInfo.cy-177-80+i*20, 0);
          
          Utils_Draw.drawImage(canvas, paint, playView.gameImg[4], GameInfo.cx-212, GameInfo.cy-177+80, 0);
          
        }else if(ani_Count >= 3)
        {
          Utils_Draw.drawImage(canvas, paint, playView.gameImg[2], GameInfo.cx-212, GameInfo.cy-177-70,  4);
          for(int i=0; i<7; i++)
            Utils_Draw.drawImage(canvas, paint, playView.gameImg[3], GameInfo.cx-212, GameInfo.cy-177-70+i*20, 0);
          
          Utils_Draw.drawImage(canvas, paint, playView.gameImg[4], GameInfo.cx-212, GameInfo.cy-177+70, 0);
         
          Utils_Draw.drawImage(canvas, paint, playView.gameImg[5], GameInfo.cx, GameInfo.cy-177-70-71,  1);
          Utils_Draw.drawImage(canvas, paint, playView.gameImg[6], GameInfo.cx-148, GameInfo.cy-177-70-71+28,  0);
          Utils_Draw.drawImage(canvas, paint, playView.gameImg[8], GameInfo.cx+60, GameInfo.cy-177-70-71+28+12,  0);
          // m_mission_double[0] picks the multiplier cell in gameImg[9]: a value of 2 gives the
          // first 76px column, 3 the second, and so on.
          Utils_Draw.drawClipImage(canvas, paint,
            playView.gameImg[9],
            GameInfo.cx+60 + 37,
            GameInfo.cy-177-70-71 + 28 + 2,
            76,
            60,
            0 + (WhaToo.m_mission_double[0]-2)*76,
            0);
          
          Utils_Draw.setColor(paint, 162, 162, 162);
          Utils_Draw.fillRect(canvas, paint, GameInfo.cx-150-9-8, GameInfo.cy-177-70-71 + 124-8, 334, 133);
          
          Utils_Draw.setColor(paint, 215, 216, 216);
          Utils_Draw.fillRect(canvas, paint, GameInfo.cx-150-9-5, GameInfo.cy-177-70-71 + 124-5, 328, 127);
          for(int i=0; i<4; i++)
            Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.mission_main[i][0]], GameInfo.cx-150-9+81*i, GameInfo.cy-177-70-71 + 124, 0);
        }
        if(ani_Count == 4)
        {
          Utils_Draw.drawImage(canvas, paint, playView.gameImg[2], GameInfo.cx-212, GameInfo.cy+143,  4);
          Utils_Draw.drawImage(canvas, paint, playView.gameImg[4], GameInfo.cx-212, GameInfo.cy+143, 0);
          
        }else if(ani_Count == 5)
        {
          Utils_Draw.drawImage(canvas, paint, playView.gameImg[2], GameInfo.cx-212, GameInfo.cy+143-80,  4);
          for(int i=0; i<8; i++)
            Utils_Draw.drawImage(canvas, paint, playView.gameImg[3], GameInfo.cx-212, GameInfo.cy+143-80+i*20, 0);
          
          Utils_Draw.drawImage(canvas, paint, playView.gameImg[4], GameInfo.cx-212, GameInfo.cy+143+80, 0);
          
        }else if(ani_Count >= 6)
        {
          Utils_Draw.drawImage(canvas, paint, playView.gameImg[2], GameInfo.cx-212, GameInfo.cy+143-70,  4);
          for(int i=0; i<7; i++)
            Utils_Draw.drawImage(canvas, paint, playView.gameImg[3], GameInfo.cx-212, GameInfo.cy+143-70+i*20, 0);
          
          Utils_Draw.drawImage(canvas, paint, playView.gameImg[4], GameInfo.cx-212, GameInfo.cy+143+70, 0);
          
          Utils_Draw.setColor(paint, 162, 162, 162);
          Utils_Draw.fillRect(canvas, paint, GameInfo.cx-75-6-37-8, GameInfo.cy+143-70-71 + 124-8, 253, 133);
          
          Utils_Draw.setColor(paint, 215, 216, 216);
          Utils_Draw.fillRect(canvas, paint, GameInfo.cx-75-6-37-5, GameInfo.cy+143-70-71 + 124-5, 247, 127);
          Utils_Draw.drawImage(canvas, paint, playView.gameImg[5], GameInfo.cx, GameInfo.cy+143-70-71,  1);
          Utils_Draw.drawImage(canvas, paint, playView.gameImg[7], GameInfo.cx-148, GameInfo.cy+143-70-71 + 28,  0);
          Utils_Draw.drawImage(canvas, paint, playView.gameImg[8], GameInfo.cx+60, GameInfo.cy+143-70-71+28+12,  0);
          // Same cell lookup for the sub mission, using s_mission_double[0].
          Utils_Draw.drawClipImage(canvas, paint, 
            playView.gameImg[9], GameInfo.cx+60+37, GameInfo.cy+143-70-71 + 28+2,
            76,
            60,
            0 + (WhaToo.s_mission_double[0]-2)*76, 
            0);
          for(int i=0; i<3; i++)
            Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.mission_sub[i][0]], GameInfo.cx-75-6+81*i, GameInfo.cy+143-70-71 + 124,  1);
        }
        
        break;
      // States 4 and 6 share the item bar; state 6 adds a darker veil and the item use animation
      // on top.
      case 6 : // USE_ITEM_SEL
      case 4 : // USE_ITEM
        playView.drawBOTTOM_PAN(canvas, paint);
        playView.drawALL_PAE(canvas, paint, GameInfo.cx, GameInfo.cy);
        
        Utils_Draw.setColor(paint, 0, 0, 0);
        paint.setAlpha(120);
        Utils_Draw.fillRect(canvas, paint, GameInfo.cx-240, GameInfo.cy-400, 480, 800);
        paint.setAlpha(255);
        
        Utils_Draw.drawImage(canvas, paint, playView.itemImg[2], 5, 200, 0);
        
        int n;
        for(int itemSelectCount1 = 0; itemSelectCount1 < 6; itemSelectCount1++)
        {
          // the first four slots show items 3..0 in reverse order
          n = ((itemSelectCount1 < 4) ? 3 - itemSelectCount1 : itemSelectCount1);
          // Owned items (display value above 0) come from itemImg[0], the rest from itemImg[1];
          // the sprite column is n % 5 and the row is slot / 5, so slot 5 takes the first cell of
          // the second row.
          if(myGameViewer.player[0].item_Count[n].getDisplayValue() > 0)
          {
            // Cells are one fifth of the sheet wide and half of it tall, placed every 66.2px from
            // x 46.
            Utils_Draw.drawClipImage(canvas, paint, playView.itemImg[0], (46+(itemSelectCount1%6)*66.2f), 254, playView.itemImg[0].getWidth()/5, playView.itemImg[0].getHeight()/2,((n%5)*playView.itemImg[0].getWidth()/5), (itemSelectCount1/5)*playView.itemImg[0].getHeight()/2);
          }else
          {
            Utils_Draw.drawClipImage(canvas, paint, playView.itemImg[1], (46+(itemSelectCount1%6)*66.2f), 254, playView.itemImg[1].getWidth()/5, playView.itemImg[1].getHeight()/2, ((n%5)*playView.itemImg[0].getWidth()/5), (itemSelectCount1/5)*playView.itemImg[0].getHeight()/2);
          }
          // While an item is in effect every slot but 5 is drawn again from itemImg[1], and slot 5
          // is drawn from it when no item is in effect, matching what pressedGAME_ITEM allows.
          if(WhaToo.itemUse_time[0] > 0 && n != 5)
          {
            Utils_Draw.drawClipImage(canvas, paint, playView.itemImg[1], (46+(itemSelectCount1%6)*66.2f), 254, playView.itemImg[1].getWidth()/5, playView.itemImg[1].getHeight()/2, ((n%5)*playView.itemImg[0].getWidth()/5), (itemSelectCount1/5)*playView.itemImg[0].getHeight()/2);
          }
          if(WhaToo.itemUse_time[0] == 0 && n == 5)
          {
            Utils_Draw.drawClipImage(canvas, paint, playView.itemImg[1], (46+(itemSelectCount1%6)*66.2f), 254,	playView.itemImg[1].getWidth()/5,	playView.itemImg[1].getHeight()/2, ((n%5)*playView.itemImg[0].getWidth()/5), (itemSelectCount1/5)*playView.itemImg[0].getHeight()/2);
          }
          // Count digits go under each icon, at slot * 66 + 99 and y 323.
          Utils_Draw.drawNUMBER(canvas, paint, playView.itemImg[7], myGameViewer.player[0].item_Count[n].getDisplayValue(), (itemSelectCount1%6)*66+99, 323, 0, -2);
          Utils_Draw.drawImage(canvas, paint, playView.itemImg[6], ((n%6)*66+60), 326, 2);
        }
        
        // Only the highlighted top-row item gets its explanation bubble, at an alpha that follows
        // opa_Count clamped to 255.
        for(int itemSelectCount2 = 0; itemSelectCount2 < 6; itemSelectCount2++)
        {
          if(itemSelectCount2 != item_select)
            continue;
          
          {
            paint.setAlpha( (opa_Count > 255 ? 255 : opa_Count) );
            // For slots 4 and 5 the bubble image is mirrored horizontally and drawn 130px further
            // left, with the text moved the same amount.
            if(itemSelectCount2 > 3)
            {
              // mirrored explanation bubble for the right-hand slots
              Matrix matrix1 = new Matrix();
              matrix1.preScale(-1f, 1f);
              flipBitmap = Bitmap.createBitmap(playView.itemImg[3], 0, 0, playView.itemImg[3].getWidth(), playView.itemImg[3].getHeight(), matrix1, false);
              Utils_Draw.drawImage(canvas, paint, flipBitmap, (((itemSelectCount2 < 4) ? 3 - itemSelectCount2 : itemSelectCount2)%6)*66 + 40+6 - 40 - 130, 140, 0);
              
              Utils_Draw.drawString_row2(canvas, paint, 
                GameInfo.itemExplain[itemSelectCount2], 
                (float)(((itemSelectCount2 < 4) ? 3 - itemSelectCount2 : itemSelectCount2)%6)*66+46 - 40 + 34 - 130, 174,	10, 20,
                1, 255, 255, 255, (opa_Count > 255 ? 255 : opa_Count), 20);
            }
            else
            {
              Utils_Draw.drawImage(canvas, paint, playView.itemImg[3], ((itemSelectCount2 < 4) ? 3 - itemSelectCount2 : itemSelectCount2)%6 * 66 + 46 - 40, 140, 0);
              
              Utils_Draw.drawString_row2(canvas, paint, 
                GameInfo.itemExplain[itemSelectCount2], 
                (float) (((itemSelectCount2 < 4) ? 3 - itemSelectCount2 : itemSelectCount2) % 6) * 66 + 46 - 40 + 34 , 174, 10, 20,
                1, 255, 255, 255, (opa_Count > 255 ? 255 : opa_Count), 20);
            }
            paint.setAlpha(255);
          }
        }
        
        // Second row: items 6..9 at x 113 + (i - 6) * 66.2; item 9's bubble is mirrored the same
        // way as slots 4 and 5.
        for(int itemSelectCount3 = 6; itemSelectCount3 < 10; itemSelectCount3++)
        {
          // Second-row items use sprite column i % 5 and row i / 5, so items 6..9 take columns
          // 1..4 of the second row.
          if(myGameViewer.player[0].item_Count[itemSelectCount3].getDisplayValue() > 0)
          {
            Utils_Draw.drawClipImage(canvas, paint, playView.itemImg[0], (113+((itemSelectCount3-6)%4)*66.2f), 357, playView.itemImg[0].getWidth()/5, playView.itemImg[0].getHeight()/2, ((itemSelectCount3%5)*playView.itemImg[0].getWidth()/5), (itemSelectCount3/5)*playView.itemImg[0].getHeight()/2);
          }else
          {
            Utils_Draw.drawClipImage(canvas, paint, playView.itemImg[1], (113+((itemSelectCount3-6)%4)*66.2f),	 357, playView.itemImg[1].getWidth()/5, playView.itemImg[1].getHeight()/2, ((itemSelectCount3%5)*playView.itemImg[0].getWidth()/5), (itemSelectCount3/5)*playView.itemImg[0].getHeight()/2);
          }
          if(itemSelectCount3 == item_select)
          {
            paint.setAlpha( opa_Count > 255 ? 255 : opa_Count );
            if(itemSelectCount3 == 9)
            {
              Matrix matrix2 = new Matrix();
              matrix2.preScale(-1f, 1f);
              flipBitmap = Bitmap.createBitmap(playView.itemImg[3], 0, 0, playView.itemImg[3].getWidth(), playView.itemImg[3].getHeight(), matrix2, false);
              Utils_Draw.drawImage(canvas, paint, flipBitmap, ((itemSelectCount3-6)%4)*66 + 40+6+65 - 40 - 130, 246, 0); 
              Utils_Draw.drawString_row2(canvas, paint, 
                GameInfo.itemExplain[itemSelectCount3], 
                (float)((((itemSelectCount3-6)%4)*66+40+6+65) - 40 + 34 - 130),	280,	10, 20,
                1, 255, 255, 255, (opa_Count > 255 ? 255 : opa_Count), 20);
            }
            else
            {
              Utils_Draw.drawImage(canvas, paint, playView.itemImg[3], ((itemSelectCount3-6)%4)*66 + 40+6+65 - 40, 246, 0); 
              Utils_Draw.drawString_row2(canvas, paint, 
                GameInfo.itemExplain[itemSelectCount3], 
                (float) (((itemSelectCount3-6)%4)*66+40+6+65 - 40 + 34),	280,	10, 20,
                1, 255, 255, 255, (opa_Count > 255 ? 255 : opa_Count), 20);
            }
            paint.setAlpha(255);
          }
          Utils_Draw.drawNUMBER(canvas, paint, playView.itemImg[7], myGameViewer.player[0].item_Count[itemSelectCount3].getDisplayValue(), ((itemSelectCount3-6)%4)*66+166, 427, 0, -2);
          Utils_Draw.drawImage(canvas, paint, playView.itemImg[6], ((itemSelectCount3-6)%4)*66+126, 431, 2);
        }
        
        // Overlay for state 6: frames 0..2 lift the item icon, frame 3 plays the use sound and
        // shows sparks, and frames 4..7 fade them; run() ends the state after step 8.
        if(state == 6)
        {
          Utils_Draw.setColor(paint, 0, 0, 0);
          paint.setAlpha( 60 );
          Utils_Draw.fillRect(canvas, paint, GameInfo.cx-240, GameInfo.cy-400, GameInfo.lcdWidth, GameInfo.lcdHeight);
          paint.setAlpha(255);
          
          if(item_select <= 5)
          {
            if(ani_Count == 0){
              Utils_Draw.drawClipImage(canvas, paint, playView.itemImg[0], 46+((item_select<4 ? 3-item_select : item_select)%6)*66, 217, playView.itemImg[0].getWidth()/5, playView.itemImg[0].getHeight()/2, ((item_select%5)*playView.itemImg[0].getWidth()/5), (item_select/5)*playView.itemImg[0].getHeight()/2);
            }else if(ani_Count == 1){
              Utils_Draw.drawClipImage(canvas, paint, playView.itemImg[0], 46+((item_select<4 ? 3-item_select : item_select)%6)*66, 187, playView.itemImg[0].getWidth()/5, playView.itemImg[0].getHeight()/2, ((item_select%5)*playView.itemImg[0].getWidth()/5), (item_select/5)*playView.itemImg[0].getHeight()/2);
            }else if(ani_Count == 2){
              paint.setAlpha( 160 );
              Utils_Draw.drawClipImage(canvas, paint, playView.itemImg[0], 46+((item_select<4 ? 3-item_select : item_select)%6)*66, 127, playView.itemImg[0].getWidth()/5, playView.itemImg[0].getHeight()/2, ((item_select%5)*playView.itemImg[0].getWidth()/5), (item_select/5)*playView.itemImg[0].getHeight()/2);
              paint.setAlpha(255);
            }else if(ani_Count == 3)
            {
              // The sound is triggered from draw, on each frame drawn while ani_Count is 3.
              GameInfo.soundManager.playEffect(GameInfo.SoundName.USE_ITEM, false);
    
              Utils_Draw.drawImage(canvas, paint, playView.itemImg[8], 46+((item_select<4 ? 3-item_select : item_select)%6)*66 - 52, 106, 0);
              Utils_Draw.drawImage(canvas, paint, playView.itemImg[8], 46+((item_select<4 ? 3-item_select : item_select)%6)*66 - 8, 86, 0);
              Utils_Draw.drawImage(canvas, paint, playView.itemImg[8], 46+((item_select<4 ? 3-item_select : item_select)%6)*66 + 18, 121, 0);
            }else if(ani_Count == 4)
            {
              Utils_Draw.drawImage(canvas, paint, playView.itemImg[9], 46+((item_select<4 ? 3-item_select : item_select)%6)*66 - 84, 117, 0);
              Utils_Draw.drawImage(canvas, paint, playView.itemImg[10], 46+((item_select<4 ? 3-item_select : item_select)%6)*66 + 28, 132, 0);
            }else if(ani_Count == 5)
            {
              Utils_Draw.drawImage(canvas, paint, playView.itemImg[10], 46+((item_select<4 ? 3-item_select : item_select)%6)*66 - 81, 126, 0);
              Utils_Draw.drawImage(canvas, paint, playView.itemImg[9], 46+((item_select<4 ? 3-item_select : item_select)%6)*66 + 41, 153, 0);
            }else if(ani_Count == 6)
            {
              paint.setAlpha( 160 );
              Utils_Draw.drawImage(canvas, paint, playView.itemImg[10], 46+((item_select<4 ? 3-item_select : item_select)%6)*66 - 81, 146, 0);
              Utils_Draw.drawImage(canvas, paint, playView.itemImg[9], 46+((item_select<4 ? 3-item_select : item_select)%6)*66 + 41, 173, 0);
              paint.setAlpha(255);
            }else if(ani_Count == 7)
            {
              
              paint.setAlpha( 80 );
              Utils_Draw.drawImage(canvas, paint, playView.itemImg[10], 46+((item_select<4 ? 3-item_select : item_select)%6)*66 - 81, 166, 0);
              Utils_Draw.drawImage(canvas, paint, playView.itemImg[9], 46+((item_select<4 ? 3-item_select : item_select)%6)*66 + 41, 193, 0);
              paint.setAlpha(255);
            }
          }
        }
        break;
      case 20 : // MODE_PURCHASE
        drawMODE_PURCHASE(canvas, paint);
        
        break;
      case 22 : // MODE_PURCHASE_RESULT
        drawMODE_PURCHASE_RESULT(canvas, paint);
        
        break;
      case 19 : // MODE_CHANGE
        drawMODE_CHANGE(canvas, paint);
        
        break;
      case 23 : // PROMOTE_ITEM_CHECK
        drawPROMOTE_ITEM_CHECK(canvas, paint);
        
        break;
      case 25 : // PROMOTE_ITEM_RESULT
        drawPROMOTE_ITEM_RESULT(canvas, paint);
        
        break;
      case 27 : // MODE_ALREADY_BUY
        drawMODE_ALREADY_BUY(canvas, paint);
        
        break;
      case 29 : // HORIGAGE_SEL
        drawHORIGAGE_SEL(canvas, paint);
        
        break;
      case 30 : // HORIGAGE_PURCHASE
        drawHORIGAGE_PURCHASE(canvas, paint);
        
        break;
      case 31 : // HORIGAGE_PURCHASE_RESULT
        drawHORIGAGE_PURCHASE_RESULT(canvas, paint);
        
        break;
      
      
      // "Cannot use" notice: the first frame vibrates, and the two text lines are drawn for items
      // 0..4.
      case 5 : // USE_ITEM_OK
        playView.drawBOTTOM_PAN(canvas, paint);
        playView.drawALL_PAE(canvas, paint, GameInfo.cx, GameInfo.cy);
        
        Utils_Draw.setColor(paint, 0, 0, 0);
        paint.setAlpha( 120 );
        Utils_Draw.fillRect(canvas, paint, GameInfo.cx-240, GameInfo.cy-400, GameInfo.lcdWidth, GameInfo.lcdHeight);
        paint.setAlpha(255);
        
        myGameViewer.drawWindow4(canvas, paint, 240, GameInfo.cy-125, 250, win_ani);
        win_ani++;
        if(win_ani == 1)
        {
          // The vibration follows the user's isVibe option.
          GameInfo.vibratorManager.playVibrator(GameInfo.isVibe, 100L);
        }else if(win_ani > 1)
        {
          Utils_Draw.setColor(paint, 0, 0, 0);
        
          if(item_select==0||item_select==1||item_select==2||item_select==3||item_select==4){
            Utils_Draw.setColor(paint, 255, 255,255);
            Utils_Draw.drawString(canvas, paint, "사용한 아이템으로", GameInfo.cx, GameInfo.cy-30, 5, 24);
            Utils_Draw.drawString(canvas, paint, "뺏을 수 있는 패 가 없습니다.", GameInfo.cx, GameInfo.cy-30+30, 5, 24);
          }
          
          Utils_Draw.drawImage(canvas, paint, myGameViewer.buttonImg[4], GameInfo.cx, GameInfo.cy+50, 1);
          win_ani = 2;
        }
        break;
      case 7 : // SELECTOR
        playView.drawBOTTOM_PAN(canvas, paint);
        playView.drawALL_PAE(canvas, paint, GameInfo.cx, GameInfo.cy);
        
        Utils_Draw.setColor(paint, 0, 0, 0);
        paint.setAlpha( 120 );
        Utils_Draw.fillRect(canvas, paint, GameInfo.cx-240, GameInfo.cy-400, GameInfo.lcdWidth, GameInfo.lcdHeight);
        paint.setAlpha(255);
        break;
      // Effect playback view. For effect 30 the extra pi cards fly to the current player's capture
      // area in four steps; for effect 34 the taken cards of each group fly as well. Cards stack
      // 25px apart, with negative offsets for player 0 and positive ones for the other player.
      case 8 : // EAT_CHECK
        playView.drawBOTTOM_PAN(canvas, paint);
        playView.drawALL_PAE(canvas, paint, GameInfo.cx, GameInfo.cy);
        
        if(playView.matGoEffect.isState((short) 30))
        {
          if(playView.matGoEffect.returnAniCount() == 1)
          {
            for(int i=0; i< WhaToo.plus_p_check.length; i++)
            {
              if(WhaToo.plus_p_check[i] == 99)
                continue;
          
              // Step 1: y offset -430 - i * 25 for player 0, or +390 + i * 25 otherwise, closing
              // in to -150 and +110 by step 4.
              Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.plus_p_check[i]], GameInfo.cx+WhaToo.eatPAE_XY[0][3], GameInfo.cy+WhaToo.eatPAE_XY[1][WhaToo.now_player]+(WhaToo.now_player==0?(-430-i*25):(i*25+390)), 0);
            }
          }else if(playView.matGoEffect.returnAniCount() == 2)
          {
            for(int i=0; i< WhaToo.plus_p_check.length; i++)
            {
              if(WhaToo.plus_p_check[i] == 99)
                continue;
          
              Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.plus_p_check[i]], GameInfo.cx+WhaToo.eatPAE_XY[0][3], GameInfo.cy+WhaToo.eatPAE_XY[1][WhaToo.now_player]+(WhaToo.now_player==0?(-300-i*25):(i*25+260)), 0);
            }
          }else if(playView.matGoEffect.returnAniCount() == 3)
          {
            for(int i=0; i< WhaToo.plus_p_check.length; i++)
            {
              if(WhaToo.plus_p_check[i] == 99)
                continue;
          
              Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.plus_p_check[i]], GameInfo.cx+WhaToo.eatPAE_XY[0][3], GameInfo.cy+WhaToo.eatPAE_XY[1][WhaToo.now_player]+(WhaToo.now_player==0?(-155-i*25):(i*25+115)), 0);
            }
          }else if(playView.matGoEffect.returnAniCount() >= 4)
          {
            for(int i=0; i< WhaToo.plus_p_check.length; i++)
            {
              if(WhaToo.plus_p_check[i] == 99)
                continue;
          
              Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.plus_p_check[i]], GameInfo.cx+WhaToo.eatPAE_XY[0][3], GameInfo.cy+WhaToo.eatPAE_XY[1][WhaToo.now_player]+(WhaToo.now_player==0?(-150-i*25):(i*25+110)), 0);
            }
          }
        }else if(playView.matGoEffect.isState((short) 34))
        {
          // Row i of plus_other_check (0 kwang, 1 ten, 2 ribbon group, as filled by the pick
          // helpers) uses x column eatPAE_XY[0][i]; the extra pi use column 3.
          if(playView.matGoEffect.returnAniCount() == 1)
          {
            for(int i=0; i< WhaToo.plus_other_check.length; i++)
            {
              for(int ii=0; ii<WhaToo.plus_other_check[i].length; ii++)
              {
                if( WhaToo.plus_other_check[i][ii] == 99 )
                    continue;
            
                Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.plus_other_check[i][ii]], GameInfo.cx+WhaToo.eatPAE_XY[0][i], GameInfo.cy+WhaToo.eatPAE_XY[1][WhaToo.now_player]+(WhaToo.now_player==0?(-368-ii*25):(ii*25+342)), 0);
              }
            }
          
            for(int i=0; i< WhaToo.plus_p_check.length; i++)
            {
              if(WhaToo.plus_p_check[i] == 99)
                continue;
          
              Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.plus_p_check[i]], GameInfo.cx+WhaToo.eatPAE_XY[0][3], GameInfo.cy+WhaToo.eatPAE_XY[1][WhaToo.now_player]+(WhaToo.now_player==0?(-368-i*25):(i*25+342)), 0);
            }
          }else if(playView.matGoEffect.returnAniCount() == 2)
          {
            for(int i=0; i< WhaToo.plus_other_check.length; i++)
            {
              for(int ii=0; ii<WhaToo.plus_other_check[i].length; ii++)
              {
                if( WhaToo.plus_other_check[i][ii] == 99 )
                    continue;
            
                Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.plus_other_check[i][ii]], GameInfo.cx+WhaToo.eatPAE_XY[0][i], GameInfo.cy+WhaToo.eatPAE_XY[1][WhaToo.now_player]+(WhaToo.now_player==0?(-293-ii*25):(ii*25+267)), 0);
              }
            }
          
            for(int i=0; i< WhaToo.plus_p_check.length; i++)
            {
              if(WhaToo.plus_p_check[i] == 99)
                continue;
          
              Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.plus_p_check[i]], GameInfo.cx+WhaToo.eatPAE_XY[0][3], GameInfo.cy+WhaToo.eatPAE_XY[1][WhaToo.now_player]+(WhaToo.now_player==0?(-293-i*25):(i*25+267)), 0);
            }
          }else if(playView.matGoEffect.returnAniCount() == 3)
          {
            for(int i=0; i< WhaToo.plus_other_check.length; i++)
            {
              for(int ii=0; ii<WhaToo.plus_other_check[i].length; ii++)
              {
                if( WhaToo.plus_other_check[i][ii] == 99 )
                    continue;
            
                Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.plus_other_check[i][ii]], GameInfo.cx+WhaToo.eatPAE_XY[0][i], GameInfo.cy+WhaToo.eatPAE_XY[1][WhaToo.now_player]+(WhaToo.now_player==0?(-220-ii*25):(ii*25+194)), 0);
              }
            }
          
            for(int i=0; i< WhaToo.plus_p_check.length; i++)
            {
              if(WhaToo.plus_p_check[i] == 99)
                continue;
          
              Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.plus_p_check[i]], GameInfo.cx+WhaToo.eatPAE_XY[0][3], GameInfo.cy+WhaToo.eatPAE_XY[1][WhaToo.now_player]+(WhaToo.now_player==0?(-220-i*25):(i*25+194)), 0);
            }
          }else if(playView.matGoEffect.returnAniCount() >= 4)
          {
            for(int i=0; i< WhaToo.plus_other_check.length; i++)
            {
              for(int ii=0; ii<WhaToo.plus_other_check[i].length; ii++)
              {
                if( WhaToo.plus_other_check[i][ii] == 99 )
                    continue;
            
                Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.plus_other_check[i][ii]], GameInfo.cx+WhaToo.eatPAE_XY[0][i], GameInfo.cy+WhaToo.eatPAE_XY[1][WhaToo.now_player]+(WhaToo.now_player==0?(-147-ii*25):(ii*25+121)), 0);
              }
            }
          
            for(int i=0; i< WhaToo.plus_p_check.length; i++)
            {
              if(WhaToo.plus_p_check[i] == 99)
                continue;
          
              Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.plus_p_check[i]], GameInfo.cx+WhaToo.eatPAE_XY[0][3], GameInfo.cy+WhaToo.eatPAE_XY[1][WhaToo.now_player]+(WhaToo.now_player==0?(-147-i*25):(i*25+121)), 0);
            }
          }
        }
        
        // The effect itself draws on top of the flying cards.
        playView.matGoEffect.draw(canvas, paint);
        break;
      
      // Processing states only show the connecting screen; run() finishes each of them within one
      // tick.
      case 16 : // CONNECTING
      case 21 : // CONNECTING_LOGOUT
      case 24 : // CONNECTING_GAMEEND
      case 32 : // CONNECTING_ABNORMAL
        Utils_Draw.setColor(paint, 0,0,0);
        Utils_Draw.fillRect(canvas, paint, 0, 0, GameInfo.width, GameInfo.height);
        // ani_Count was set to 0 by purchaseProcess, so the indicator starts from its first frame.
        myGameViewer.drawConnecting(canvas, paint, ani_Count);
        break;
      
      case 9 : // OPTION
        playView.drawBOTTOM_PAN(canvas, paint);
        playView.drawALL_PAE(canvas, paint, GameInfo.cx, GameInfo.cy);
        
        Utils_Draw.setColor(paint, 0, 0, 0);
        paint.setAlpha(120);
        Utils_Draw.fillRect(canvas, paint,GameInfo.cx-240,GameInfo.cy-400,480,800);
        paint.setAlpha(255);
        drawOPTION(canvas, paint);
        
        
        break;
      case 10 : // QUIT
        playView.drawBOTTOM_PAN(canvas, paint);
        playView.drawALL_PAE(canvas, paint, GameInfo.cx, GameInfo.cy);
        
        Utils_Draw.setColor(paint, 0, 0, 0);
        paint.setAlpha(160);
        // The quit veil covers the screen from 0,0 rather than the centered 480x800 box used by
        // the other popups.
        Utils_Draw.fillRect(canvas, paint, 0, 0, GameInfo.lcdWidth, GameInfo.lcdHeight);
        paint.setAlpha(255);
        
        myGameViewer.drawWindow1(canvas, paint, 240, 218, 320);
        
        if( win_ani>=1 )
        {
          if(win_ani==1)
          {
            canvas.save();
            canvas.translate(0, -30);
          }
          
          Utils_Draw.setColor(paint, 0, 0, 0);
          Utils_Draw.drawString(canvas, paint, "메뉴로 돌아가시겠습니까?", GameInfo.cx, 338, 5, 24);
          Utils_Draw.drawImage(canvas, paint, myGameViewer.buttonImg[4], 85, 450, 0);
          Utils_Draw.drawImage(canvas, paint, myGameViewer.buttonImg[5], 270, 450, 0);
          
          if(win_ani == 1)
            canvas.restore();
          
          win_ani = 2;
        }
              
        win_ani++;
        break;
      case 11 : // EXPLAIN
        drawEXPLAIN(canvas, paint);
    
        break;
      case 12 : // SHIN_CARD_CHOICE
        drawSHIN_CARD_CHOICE(canvas, paint);
        
        break;
        
      // 13 and 14 share this drawing; 13 lasts a single tick before 14.
      case 13 : // SHIN_BONUS_SUCCESS
      case 14 : // SHIN_BONUS_FAIL
        drawSHIN_BONUS(canvas, paint);
        
        break;
      case 15 : // SHIN_BONUS_PURCHASE
        drawSHIN_BONUS_PURCHASE(canvas, paint);
    
        break;
      case 17 : // SHIN_BONUS_PURCHASE_RESULT
        drawSHIN_BONUS_PURCHASE_RESULT(canvas, paint);
        
        break;
      case 28 : // SHIN_BONUS_INFO
        drawSHIN_BONUS_INFO(canvas, paint);
        break;
      case 36 : // ITEM_POP_UP
        drawITEM_POP_UP(canvas, paint);
        
        break;
    }
    
  }


	/**
	 * Waiting screen of a play round. The state field picks which screen or popup handles touch, back
	 * key and drawing.
	 */
	//화면 상태
	
	
	//화면 애니 카운트. 애니 출력에 사용
	
	//윈도우 팝업 시에 사용되는 카운트
	
	//터치한 위치의 x값
	
	//터치한 위치의 y값
	
	//터치를 업한 위치의 x값
	
	//터치를 업한 위치의 y값
	
	//터치를 드래그한 위치의 x값
	
	//터치를 드래그한 위치의 y값
	
	//패를 클릭한 상태인지?
	
	//화면을 클릭한 상태인지?
	
	//화면의 클릭이 해제되었는지?
	
	//화면을 드래그한 상태인지?
	
	//자신의 패를 선택 중인 인덱스
	
	//나의 패를 분석해서볼 때 사용
	
	
	
	
	
	
	
	
	
	public void pointPressed(float x, float y) 
	{
		// Touch-down entry. The purchase dialogs (20, 23, 15, 22, 17, 30 and 31) are handled here
		// at once; every other state only stores the point and sets isPointPressed for run().
		this.pointPressedX = x;
		this.pointPressedY = y;
		
		switch (state)
		{
		case 20:
			
			// Buy button of the comic mode offer: buy_state 0 marks a mode purchase, and the
			// outcome arrives later through GameInfo.ItemBuyResult.
			if (x > 120 && x < 358 && y > 484 && y < 541)
			{
				buy_state = 0;
				
				//결제 준비
				chargeProcessSet();
				
				//구매 확인 창 표시
				GameInfo.mainActivity.popPurchaseDig(GameInfo.getChargeCode(GameInfo.modePrice), "만화 모드");
				
				//선택 음 재생
				GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
			}
			else if (x > GameInfo.cx - 68 && x < GameInfo.cx - 68 + 137 && y > 600 && y < 652)
			{
				// Cancel returns to the board and sets mode_19 back to 0, undoing the toggle made
				// in pressedGAME_WAIT.
				state = 0;
				GameInfo.mode_19.setValue(0);
				
				//취소 음 재생
				GameInfo.soundManager.playEffect(GameInfo.SoundName.BACK, false);
			}
			
			break;
			
		case 23:
			
			pressedPROMOTE_ITEM_CHECK(x, y);
			break;
			
		case 15:
			
			pressedSHIN_BONUS_PURCHASE(x, y);
			break;
			
		case 22:
			
			pressedMODE_PURCHASE_RESULT(x, y);
			break;
			
		case 17:
			
			pressedSHIN_BONUS_PURCHASE_RESULT(x, y);
			break;
			
		case 30:
			
			pressedHORIGAGE_PURCHASE(x, y);
			break;
			
		case 31:
			
			pressedHORIGAGE_PURCHASE_RESULT(x, y);
			break;
			
		default:
			
			isPointPressed = true;
		}
	}

	/**
	 * Stores the release point; run() acts on it only in states 0 and 11.
	 */
	public void pointReleased(float x, float y) 
	{
		this.pointReleasedX = x;
		this.pointReleasedY = y;
		
		isPointReleased = true;
	}

	/**
	 * Stores the drag point; run() acts on it only in state 11.
	 */
	public void pointDragged(float x, float y) 
	{
		this.pointDraggedX = x;
		this.pointDraggedY = y;
		
		isPointDragged = true;
	}

	/**
	 * Moves one level up: options to menu, menu to board (saving options), board to menu, card
	 * choice and help to board, horigage offer to horigage select, horigage select to board. Other
	 * states only play the sound.
	 */
	public void backKeyPressed() 
	{
		//취소 음 재생
		GameInfo.soundManager.playEffect(GameInfo.SoundName.BACK, false);
		
		switch (state)
		{
		case 9:
			
			// Going back from options returns to the menu without saving; the OK button in
			// pressedOPTION saves push and option data.
			state = 1;
			break;
			
		case 1:
			
			myGameViewer.setDelay();
			GameInfo.saveData.saveOptionData();
			
			win_ani = 0;
			state = 0;
			break;
			
		case 0:
			
			// From the board, back opens the menu with its window starting again from win_ani 0.
			win_ani = 0;
			state = 1;
			break;
			
		case 12:
			
			state = 0;
			
			win_ani = 0;
			break;
			
		case 11:
			
			win_ani = 0;
			ani_Count = 0;
			state = 0;
			
			break;
			
		case 30:
			
			win_ani = 0;
			ani_Count = 0;
			state = 29;
			break;
			
		case 29:
			
			win_ani = 0;
			ani_Count = 0;
			state = 0;
			break;
		}
	}

	/**
	 * Forwards to matGoPlay.savePaeWhaToo, with the player index first and the card second, as
	 * afterSHIN_BONUS_USE and the item routines use it.
	 */
	public void eatPae_Save(byte eat_Pae, byte myEat_Pae) 
	{
		playView.matGoPlay.savePaeWhaToo(eat_Pae, myEat_Pae);
	}

	/**
	 * Forwards to matGoPlay.calculateSaveWhatoo; callers run it for both players after cards move
	 * between them.
	 */
	public void score_Check(byte player_Index) 
	{
		playView.matGoPlay.calculateSaveWhatoo(player_Index);
	}
	
	/**
	 * Brings back the state stored in before_State; it is used to leave the effect state 8.
	 */
	public void returnState()
	{
		state = before_State;
	}
	
	//게임 대기 상태 구현해주는 메소드
	void runGAME_WAIT()
	{
		// Cycle of 10 + speed * 4 ticks (14 at speed 1, 30 at speed 5) while not paused: ani_Count
		// resets to 0, the idle-second check runs and two-card board spots swap. The scores are
		// recomputed only on the tick of a reset, because ani_Count is 0 only then.
		if (++ani_Count > 9 + GameInfo.speed * 4 && !GameInfo.isPause)
		{
			ani_Count = 0;
			
			// Idle time is sampled only at these resets, so waitTime counts seconds with the
			// precision of one cycle.
			if (System.currentTimeMillis() - prevTime > 1000)
			{
				waitTime ++;
				prevTime = System.currentTimeMillis();
				
				if (waitTime > 10)
				{
					waitTime = 5;
					// The sound id is DELAY_1's ordinal plus an offset from Utils.getRandomInt(2).
					GameInfo.soundManager.playEffect(GameInfo.SoundName.DELAY_1.ordinal() + Utils.getRandomInt(2), false);
				}
			}
			
			//바닥에 두 장만 놓인 자리는 두 패의 순서를 바꿔준다
			for (int i = 0; i < 12; i ++)
			{
				// A board spot with exactly two cards (third slot 99) swaps them, so their order
				// alternates from cycle to cycle.
				if (WhaToo.bottom_pae[i][0] != 99 && WhaToo.bottom_pae[i][1] != 99 && WhaToo.bottom_pae[i][2] == 99)
				{
					byte temp =  WhaToo.bottom_pae[i][0];
					
					WhaToo.bottom_pae[i][0] = WhaToo.bottom_pae[i][1];
					WhaToo.bottom_pae[i][1] = temp;
				}
			}
		}
		
		if (ani_Count == 0)
		{
			// The opponent is scored first, then the current player.
			score_Check((byte) ((WhaToo.now_player == 0) ? 1 : 0));
			score_Check(WhaToo.now_player);
		}
	}
	
	/**
	 * Free gift popup for idx: 0..4 come from the first row of free_Item_Img2 and 5 and up from
	 * the second, in 58px cells; for example idx 7 uses x offset 116 in the second row.
	 */
	void drawITEM_POP_UP(Canvas g, Paint p)
	{
		playView.drawBOTTOM_PAN(g, p);
		
		playView.drawALL_PAE_WAIT(g, p, GameInfo.cx, GameInfo.cy, ani_Count);
		
		Utils_Draw.setColor(p, 0, 0, 0);
		p.setAlpha(90);
		Utils_Draw.fillRect(g, p, GameInfo.cx - 240, GameInfo.cy - 400, GameInfo.lcdWidth, GameInfo.lcdHeight);
		p.setAlpha(255);
		
		// Window at cy - 160, 320 tall; the gift line is drawn shifted 30px on the first frame,
		// then the icon, the count text and the OK button appear.
		myGameViewer.drawWindow4(g, p, GameInfo.cx, GameInfo.cy - 160, 320, win_ani);
		
		if (win_ani == 1)
		{
			Utils_Draw.setColor(p, 255, 255, 255);
			g.save();
			g.translate(0, -30);
			
			Utils_Draw.drawString(g, p, "무료 아이템 3개 지급!", GameInfo.cx, GameInfo.cy + 10, 5, 22);
			
			g.restore();
		}
		
		if (win_ani > 1)
		{
			if (idx < 5)
			{
				Utils_Draw.drawClipImage(g, p, myGameViewer.free_Item_Img2, GameInfo.cx - 50, GameInfo.cy - 115, 58, 58, idx * 58, 0);				
			}
			else
			{
				Utils_Draw.drawClipImage(g, p, myGameViewer.free_Item_Img2, GameInfo.cx - 50, GameInfo.cy - 115, 58, 58, (idx - 5) * 58, 58);
			}
			
			Utils_Draw.setColor(p, 255, 255, 255);
			Utils_Draw.drawString(g, p, "X 3개", GameInfo.cx + 40, GameInfo.cy - 80, 5, 22);
			
			Utils_Draw.drawString(g, p, "무료 아이템 3개 지급!", GameInfo.cx, GameInfo.cy + 10, 5, 22);
			// The OK image is only drawn; run() accepts any tap in state 36, not only one on the
			// button.
			Utils_Draw.drawImage(g, p, myGameViewer.buttonImg[4], 240, GameInfo.cy + 70, 1);
			
			win_ani = 2;
		}
		
		win_ani++;
	}
	
	/**
	 * Hit tests checked in order, so the hand area wins over the rest: hand, stop button, top or
	 * bottom capture area, item button, gift button (only while point_Gift_Time is 0 or less),
	 * comic mode toggle, and the charm button when the gauge is at least 200.
	 */
	void pressedGAME_WAIT(float x, float y)
	{
		// Any press on the board restarts the idle sound timer.
		waitTime = 0;
		
		//패를 선택했을 때
		if (x > GameInfo.cx + WhaToo.playPAE_XY[0] && x < GameInfo.cx + WhaToo.playPAE_XY[0] + 380 && y > GameInfo.cy + WhaToo.playPAE_XY[1])
		{
			// Only marks the press; the card is picked on release in releasedGAME_WAIT.
			isPaePressed = true;
		}
		else if (x > GameInfo.cx - 56 && x < GameInfo.cx + 56 && y > GameInfo.cy + 26 && y < GameInfo.cy + 26 + 30)	//스탑..
		{
			// The stop button just below the center opens the menu.
			GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
			
			win_ani = 0;
			state = 1;
		}
		else if (pointPressedY < GameInfo.cy - 285) //위쪽 영역을 눌렀을 때 먹은 패 보기
		{
			// 1 shows the top captures, 0 the bottom ones.
			eatViewSelect = 1;
			state = 2;
			
			GameInfo.soundManager.playEffect(GameInfo.SoundName.MOVE, false);
		}
		else if (pointPressedY > GameInfo.cy + 60 && pointPressedY < GameInfo.cy + 170) //아래쪽 영역을 눌렀을 때 먹은 패 보기
		{
			eatViewSelect = 0;
			state = 2;
			
			GameInfo.soundManager.playEffect(GameInfo.SoundName.MOVE, false);
		}
		else if (x > GameInfo.cx - 39 && x < GameInfo.cx + 39 && y > GameInfo.cy - 60 && y < GameInfo.cy - 60 + 60)
		{
			win_ani = 0;
			// opa_Count 1000 shows the bubble of the preselected item at full alpha for a while
			// before it fades.
			opa_Count = 1000;

			if (WhaToo.itemUse_time[0] > 0)		//0번 아이템 사용 횟수가 남아 있으면
			{
				item_select = 5;
			}
				
			else
			{
				item_select = 4;
			}
			
			state = 4;
			
			GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
		}
		else if (x > 384 && x < 477 && y > 652 && y < 726 && GameInfo.point_Gift_Time <= 0)		//포인트 선물받기
		{
			//선택 음 재생
			GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
			
			// Message 11 to threadEvent; the charm purchase ad button sends the same message after
			// setting reward_State to 1, and run() branches on reward_State when the reward
			// returns.
			GameInfo.threadEvent.setMessage(11, 0);
		}
		else if (x > 384 && x < 477 && y > 727 && y < 801)		//만화모드
		{
			// Toggles mode_19 between 0 and 1 before the screen changes: with purchase_mode at 1
			// the change confirmation (19) follows, otherwise the offer (20), whose cancel sets
			// mode_19 back to 0.
			if (GameInfo.mode_19.getValue() == 0)
			{
				GameInfo.mode_19.setValue(1);
			}
			else if (GameInfo.mode_19.getValue() == 1)
			{
				GameInfo.mode_19.setValue(0);
			}
			
			//선택 음 재생
			GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
			
			ani_Count = 0;
			win_ani = 0;
	
			if (GameInfo.purchase_mode.getValue() == 1)
			{
				state = 19;
			}
			else
			{
				state = 20;
			}
		}
		else if (x > 410 && x < 485 && y > 116 && y < 184 && WhaToo.shin_gage >= 200)		//신선신공 버튼 눌렀을 때
		{
			//선택 음 재생
			GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
			
			// With a charm item in hand go to the card choice (12); without one, to the charm
			// purchase offer (15).
			if (myGameViewer.player[WhaToo.now_player].item_Count[10].getDisplayValue() > 0)		//신선신공을 가지고 있는데
			{
				ani_Count = 0;
				win_ani = 0;
				state = 12;
			}
			else		//신선신공 없으면
			{
				ani_Count = 0;
				win_ani = 0;
				state = 15;
			}
		}
	}
	
	/**
	 * Maps the release point to a hand slot. The loop covers 10 - throw_count cards: 0..4 in the
	 * first row of 76px cells and 5 and up in the row below, using column i - 5. If the loop ends
	 * without a break, no card is thrown. For example a release 160px right of the hand origin in
	 * the first row gives slot 2 (152..227).
	 */
	void releasedGAME_WAIT(float x, float y)
	{
		if (isPaePressed)
		{
			int i;
			
			for (i = 0; i < 10 - WhaToo.throw_count; i ++)
			{
				if (i < 5)
				{
					// First-row cell i spans x from i * 76 to i * 76 + 75 past the hand origin and
					// y from the origin to 117px below it.
					if (x > GameInfo.cx + WhaToo.playPAE_XY[0] + i * 76 && x < GameInfo.cx + WhaToo.playPAE_XY[0] + i * 76 + 75 && y < GameInfo.cy + WhaToo.playPAE_XY[1] + 117 && y > GameInfo.cy + WhaToo.playPAE_XY[1])
					{
						break;
					}
				}
				
				// Slots 0..4 are only tested against the first row.
				if (i < 5)
				{
					continue;
				}
				
				if (x > GameInfo.cx + WhaToo.playPAE_XY[0] + (i - 5) * 76 && x < GameInfo.cx + WhaToo.playPAE_XY[0] + (i - 5) * 76 + 75 && y > GameInfo.cy + WhaToo.playPAE_XY[1] + 117 && y > GameInfo.cy + WhaToo.playPAE_XY[1])
				{
					break;
				}
			}
			
			//누른 패가 없으면 아무것도 하지 않는다
			if (i < 10 - WhaToo.throw_count)
			{
				// The slot goes into both throwPaePosi and select, and the card is copied into
				// throwPae[0] before the action state takes over.
				WhaToo.throwPaePosi = select = (byte) i;
				
				WhaToo.throwPae[0] = WhaToo.player_pae[WhaToo.now_player][WhaToo.throwPaePosi];
				
				ani_Count = 0;
				
				playView.setPlayState(playView.S_ACTION);
			}
		}
	}
	
	/**
	 * Board, plus a five-phase charm button animation when the gauge is at least 200, driven by
	 * ani_Count % 10 with two ticks per phase.
	 */
	void drawGAME_WAIT(Canvas g, Paint p)
	{
		playView.drawBOTTOM_PAN(g, p);
		
		playView.drawALL_PAE_WAIT(g, p, GameInfo.cx, GameInfo.cy, ani_Count);
		
		if (WhaToo.shin_gage >= 200)
		{
			if ((ani_Count % 10) < 2)
			{
				Utils_Draw.drawImage(g, p, playView.shinGageImg[9], 410, 116, 0);
				Utils_Draw.drawImage(g, p, playView.shinGageImg[13], 445, 148, 3);
				Utils_Draw.drawImage(g, p, playView.shinGageImg[17], 445, 148, 3);
				Utils_Draw.drawImage(g, p, playView.shinGageImg[11], 357, 91, 0);
			}
			
			else if ((ani_Count % 10) < 4)
			{
				Utils_Draw.drawImage(g, p, playView.shinGageImg[9], 410, 111, 0);
				Utils_Draw.drawImage(g, p, playView.shinGageImg[14], 445, 148, 3);
				
				p.setAlpha(160);
				Utils_Draw.drawImage(g, p, playView.shinGageImg[18], 445, 148, 3);
				p.setAlpha(255);
				Utils_Draw.drawImage(g, p, playView.shinGageImg[11], 357, 86, 0);
			}
			
			else if ((ani_Count % 10) < 6)
			{
				Utils_Draw.drawImage(g, p, playView.shinGageImg[9], 410, 116, 0);
				Utils_Draw.drawImage(g, p, playView.shinGageImg[15], 445, 148, 3);
				Utils_Draw.drawImage(g, p, playView.shinGageImg[18], 445, 178, 3);
				Utils_Draw.drawImage(g, p, playView.shinGageImg[11], 357, 91, 0);
			}
			
			else if ((ani_Count % 10) < 8)
			{
				Utils_Draw.drawImage(g, p, playView.shinGageImg[9], 410, 116, 0);
				Utils_Draw.drawImage(g, p, playView.shinGageImg[16], 445, 148, 3);
				Utils_Draw.drawImage(g, p, playView.shinGageImg[11], 357, 91, 0);
			}
			
			else if ((ani_Count % 10) < 10)
			{
				Utils_Draw.drawImage(g, p, playView.shinGageImg[9], 410, 116, 0);
				Utils_Draw.drawImage(g, p, playView.shinGageImg[11], 357, 86, 0);
			}
		}
	}
	
	//옵션 창 그리기
	void drawOPTION(Canvas g, Paint p)
	{
		myGameViewer.drawWindow1(g, p, 240, 143, 440);
		
		// Unlike most popups, the counter goes up before the check, so the content shows on the
		// first frame after entry (win_ani 1, shifted 30px up).
		win_ani ++;
		
		if (win_ani >= 1)
		{
			if (win_ani == 1)
			{
				g.save();
				g.translate(0, -30);
			}
			
			// Row labels from y 186 to 426, about 60px apart, with left and right arrows at x 231
			// and 382 on each row; the arrow boxes in pressedOPTION start at x 220 and 370.
			Utils_Draw.drawImage(g, p, playView.optionImg[0], 92, 186, 0);
			Utils_Draw.drawImage(g, p, playView.optionImg[1], 78, 246, 0);
			Utils_Draw.drawImage(g, p, playView.optionImg[2], 110, 308, 0);
			Utils_Draw.drawImage(g, p, playView.optionImg[3], 92, 366, 0);
			Utils_Draw.drawImage(g, p, playView.optionImg[17], 92, 426, 0);
			
			// Five pips each for volume and speed at x 273..353; pips up to the current value use
			// optionImg[9], the rest optionImg[10].
			for (int i = 1; i < 6; i ++)
			{
				if (i <= GameInfo.volume)
				{
					Utils_Draw.drawImage(g, p, playView.optionImg[9], 253 + i * 20, 190, 0);
				}
				
				else
				{
					Utils_Draw.drawImage(g, p, playView.optionImg[10], 253 + i * 20, 190, 0);
				}
			}
			
			for (int i = 1; i < 6; i ++)
			{
				if (i <= GameInfo.speed)
				{
					Utils_Draw.drawImage(g, p, playView.optionImg[9], 253 + i * 20, 250, 0);
				}
				else
				{
					Utils_Draw.drawImage(g, p, playView.optionImg[10], 253 + i * 20, 250, 0);
				}
			}
			
			// One image of each pair is drawn, and only for values in range: vibe and push 0 or 1,
			// board color 0..2.
			if (GameInfo.isVibe == 1)
			{
				Utils_Draw.drawImage(g, p, playView.optionImg[6], 298, 310, 0);
			}
			
			if (GameInfo.isVibe == 0)
			{
				Utils_Draw.drawImage(g, p, playView.optionImg[7], 293, 310, 0);
			}
			
			if (GameInfo.panColor == 0)
			{
				Utils_Draw.drawImage(g, p, playView.optionImg[12], 300, 366, 0);
			}
			
			if (GameInfo.panColor == 1)
			{
				Utils_Draw.drawImage(g, p, playView.optionImg[16], 300, 366, 0);
			}
			
			if (GameInfo.panColor == 2)
			{
				Utils_Draw.drawImage(g, p, playView.optionImg[20], 300, 366, 0);
			}
			
			if (GameInfo.push_Chk == 0)
			{
				Utils_Draw.drawImage(g, p, playView.optionImg[6], 298, 426, 0);
			}
			
			if (GameInfo.push_Chk == 1)
			{
				Utils_Draw.drawImage(g, p, playView.optionImg[7], 293, 426, 0);
			}
			
			Utils_Draw.drawImage(g, p, playView.optionImg[4], 231, 188, 0);
			Utils_Draw.drawImage(g, p, playView.optionImg[5], 382, 188, 0);
			
			Utils_Draw.drawImage(g, p, playView.optionImg[4], 231, 249, 0);
			Utils_Draw.drawImage(g, p, playView.optionImg[5], 382, 249, 0);
			
			Utils_Draw.drawImage(g, p, playView.optionImg[4], 231, 310, 0);
			Utils_Draw.drawImage(g, p, playView.optionImg[5], 382, 310, 0);
			
			Utils_Draw.drawImage(g, p, playView.optionImg[4], 231, 371, 0);
			Utils_Draw.drawImage(g, p, playView.optionImg[5], 382, 371, 0);
			
			Utils_Draw.drawImage(g, p, playView.optionImg[4], 231, 432, 0);
			Utils_Draw.drawImage(g, p, playView.optionImg[5], 382, 432, 0);
			
			// The OK image is at 172,500; its hit box is x 187..287, y 500..544.
			Utils_Draw.drawImage(g, p, myGameViewer.buttonImg[1], 172, 500, 0);
			
			if (win_ani == 1)
			{
				g.restore();
			}
			
			win_ani = 2;
		}
	}




    // from index 0 to 12

    /**
     * explain scrolling : scrollLength 드래그 시작 위치 / 거리, scrollTime 드래그 시간,
     * scrollDirection 드래그 방향, scroll 최종 위치
     */

    /**
     * 옵션 화면 터치 처리 (볼륨, 속도, 진동, 판 색상, 푸시 설정).
     */
    void pressedOPTION(float x, float y) {
        // Ignored until the window is open. OK saves push and option data and returns to the menu.
        // Volume and speed move one step per press within 1..5; vibe and push toggle from either
        // arrow; board color cycles through 0..2 in either direction and reloads the board image.
        if (win_ani <= 1 || isPanSelect) {
        } else {
            if (x > 187 && x < 287 && y > 500 && y < (500 + 44)) {
                GameInfo.saveData.push_Write_XFile();
                GameInfo.saveData.saveOptionData();
                state = 1;
                GameInfo.soundManager.playEffect(GameInfo.SoundName.BACK, false);
                return;
            }
            // Volume down: clamped at 1 and passed to the sound manager at once.
            if (x > 220 && x < 220 + 44 && y > 176 && y < (176 + 48)) {
                GameInfo.volume--;

                if (GameInfo.volume < 1)
                    GameInfo.volume = 1;
                GameInfo.soundManager.setSoundVolume(GameInfo.volume);
                GameInfo.soundManager.playEffect(GameInfo.SoundName.MOVE, false);
                return;
            }
            if (x > 370 && x < 370 + 44 && y > 176 && y < (176 + 48)) {
                GameInfo.volume++;
                if (GameInfo.volume > 5)
                    GameInfo.volume = 5;
                GameInfo.soundManager.setSoundVolume(GameInfo.volume);
                GameInfo.soundManager.playEffect(GameInfo.SoundName.MOVE, false);
                return;
            }
            // Speed only changes the stored value; runGAME_WAIT reads it for its cycle length of
            // 10 + speed * 4 ticks.
            if (x > 220 && x < 220 + 44 && y > 237 && y < (237 + 49)) {
                GameInfo.soundManager.playEffect(GameInfo.SoundName.MOVE, false);
                GameInfo.speed--;
                if (GameInfo.speed < 1)
                    GameInfo.speed = 1;
                return;
            }
            if (x > 370 && x < 370 + 42 && y > 237 && y < (237 + 49)) {
                GameInfo.soundManager.playEffect(GameInfo.SoundName.MOVE, false);
                GameInfo.speed++;
                if (GameInfo.speed > 5)
                    GameInfo.speed = 5;
                return;
            }

            if (onFocus) {
                return;

            } else if (backFocus) {

            } else if (x > 220 && x < 220 + 44 && y > 298 && y < (298 + 46)) {
                GameInfo.soundManager.playEffect(GameInfo.SoundName.MOVE, false);
                // VIBE
                if (GameInfo.isVibe == 0) {
                    GameInfo.isVibe = 1;
                    // Turning vibration on buzzes once for 100 ms.
                    GameInfo.vibratorManager.playVibrator(GameInfo.isVibe, 100);
                } else if (GameInfo.isVibe == 1) {
                    GameInfo.isVibe = 0;
                }
                return;
            } else if (x > 370 && x < 370 + 44 && y > 298 && y < (298 + 46)) {
                GameInfo.soundManager.playEffect(GameInfo.SoundName.MOVE, false);
                if (GameInfo.isVibe == 0) {
                    GameInfo.isVibe = 1;
                    GameInfo.vibratorManager.playVibrator(GameInfo.isVibe, 100);
                } else if (GameInfo.isVibe == 1) {
                    GameInfo.isVibe = 0;

                }
                return;
            } else if (x > 220 && x < 220 + 42 && y > 359 && y < (359 + 46)) {
                GameInfo.soundManager.playEffect(GameInfo.SoundName.MOVE, false);
                // The left arrow wraps from 0 to 2 and the right arrow from 2 to 0.
                if (GameInfo.panColor > 0) {
                    GameInfo.panColor--;

                } else
                    GameInfo.panColor = 2;
                // The board image is reloaded at once, so the new color shows behind the window.
                playView.loadBottomImg(GameInfo.panColor);
                return;
            } else if (x > 370 && x < 370 + 42 && y > 359 && y < (359 + 46)) {
                GameInfo.soundManager.playEffect(GameInfo.SoundName.MOVE, false);
                if (GameInfo.panColor < 2) {
                    GameInfo.panColor++;
                } else
                    GameInfo.panColor = 0;

                playView.loadBottomImg(GameInfo.panColor);
                return;
            } else if (x > 220 && x < 220 + 42 && y > 420 && y < (420 + 46)) {
                GameInfo.soundManager.playEffect(GameInfo.SoundName.MOVE, false);
                // set_Push_Check runs before the flag flips; the new value is then sent to the
                // activity's ReleaseHandler as the message code.
                GameInfo.set_Push_Check();
                if (GameInfo.push_Chk == 1) {
                    GameInfo.push_Chk = 0;
                } else if (GameInfo.push_Chk == 0) {
                    GameInfo.push_Chk = 1;
                }
                GameInfo.mainActivity.ReleaseHandler.sendEmptyMessage(GameInfo.push_Chk);
                return;
            } else if (x > 370 && x < 370 + 42 && y > 420 && y < (420 + 46)) {
                GameInfo.soundManager.playEffect(GameInfo.SoundName.MOVE, false);
                GameInfo.set_Push_Check();
                if (GameInfo.push_Chk == 1) {
                    GameInfo.push_Chk = 0;
                } else if (GameInfo.push_Chk == 0) {
                    GameInfo.push_Chk = 1;
                }
                GameInfo.mainActivity.ReleaseHandler.sendEmptyMessage(GameInfo.push_Chk);
                return;
            }
        }
    }

    /**
     * 아이템 화면 터치 처리. 같은 아이템을 두 번 누르면 사용, 처음 누르면 선택.
     */
    void pressedGAME_ITEM(float x, float y) {

        // Close, two shop entries and the item slots. A first tap on a slot highlights it and
        // restarts the bubble fade; a second tap on the highlighted slot starts the use animation
        // (state 6) if the use rule allows it and itemUseableCheck passes, and opens the shop when
        // the check fails.
        if (x > GameInfo.cx - 112 && x < (GameInfo.cx - 112) + 172 && y > GameInfo.cy + 144
                && y < (GameInfo.cy + 144) + 44) {
            win_ani = 0;
            ani_Count = 0;

            state = 0;
            GameInfo.soundManager.playEffect(GameInfo.SoundName.BACK, false);
            return;
        }
        if (x > GameInfo.cx - 194 && x < (GameInfo.cx - 194) + 172 && y > GameInfo.cy + 74
                && y < (GameInfo.cy + 74) + 44) {
            GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
            // The two shop buttons differ only in shop_state (1 here, 0 on the right); shop_check
            // 0 makes init return to the item bar afterwards.
            playView.shop_check = 0;
            playView.shop_state = 1;
            myGameViewer.setBasicDelay();
            playView.setPlayState(playView.S_SHOP);
            return;
        }

        if (x > GameInfo.cx + 26 && x < (GameInfo.cx + 26) + 172 && y > GameInfo.cy + 74
                && y < (GameInfo.cy + 74) + 44) {
            GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
            playView.shop_check = 0;
            playView.shop_state = 0;
            myGameViewer.setBasicDelay();
            playView.setPlayState(playView.S_SHOP);
            return;
        }
        // Top-row band; x 46..432 covers six slots on a 66px pitch.
        if (x > 46 && x < 432 && y > 255 && y < 318) {

            for (int i = 0; i < 6; i++) {

                // Slot i covers x 46 + i * 66 to 60px further, and slots 0..3 map to items 3..0: a
                // tap at x 120 hits slot 1, which is item 2.
                if (x > 46 + (i % 6) * 66 && x < 46 + 60 + (i % 6) * 66 && y > 255 && y < 318) {

                    // 앞의 네 칸은 아이템 번호가 역순
                    if (item_select == (i < 4 ? 3 - i : i)) {
                        // Items 0..4 can be used only when no item is in effect for the current
                        // player, item 5 only when one is.
                        if ((WhaToo.itemUse_time[WhaToo.now_player] == 0 && item_select != 5)
                                || (item_select == 5 && WhaToo.itemUse_time[WhaToo.now_player] != 0)) {
                            if (itemUseableCheck(WhaToo.now_player, item_select)) {
                                ani_Count = 0;
                                state = 6;
                                return;
                            } else {
                                GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
                                playView.shop_check = 0;
                                playView.shop_state = 0;
                                myGameViewer.setBasicDelay();
                                playView.setPlayState(playView.S_SHOP);
                                return;
                            }
                        } else
                            return;
                    } else {

                        // Selecting a new slot only highlights it; the item is used on a second
                        // tap.
                        item_select = (i < 4 ? 3 - i : i);
                        opa_Count = 1000;
                        GameInfo.soundManager.playEffect(GameInfo.SoundName.MOVE, false);
                        return;
                    }
                }
            }
        } else if (x > 111 && x < 497 && y > 361 && y < 424) {

            // Second-row items 6..9 can be used only when no item is in effect.
            for (int i = 6; i < 10; i++) {

                // Slot i covers x 111 + (i - 6) * 66 to 60px further.
                if (x > 111 + ((i - 6) % 4) * 66 && x < 111 + 60 + ((i - 6) % 4) * 66 && y > 361 && y < 424) {

                    if (item_select == i) {
                        if (WhaToo.itemUse_time[WhaToo.now_player] == 0) {
                            if (itemUseableCheck(WhaToo.now_player, item_select)) {
                                ani_Count = 0;
                                state = 6;
                                return;
                            } else {
                                GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
                                playView.shop_check = 0;
                                playView.shop_state = 0;
                                myGameViewer.setBasicDelay();
                                playView.setPlayState(playView.S_SHOP);
                                return;
                            }

                        } else {
                            return;
                        }

                    } else {
                        item_select = i;
                        opa_Count = 1000;
                        GameInfo.soundManager.playEffect(GameInfo.SoundName.MOVE, false);
                        return;
                    }
                }
            }

        }

    }

    /**
     * The opening counter stops at 4 while fly_ani keeps counting and wraps after 1000; then one
     * fling step is applied.
     */
    void runEXPLAIN() {

        ani_Count++;
        if (ani_Count >= 4) {
            ani_Count = 4;
            fly_ani++;
            if (fly_ani > 1000)
                fly_ani = 0;
        }

        // 드래그 후 관성 스크롤, 범위 끝에 닿거나 남은 거리가 없으면 멈춤
        if (runScroll) {
            // The step is the fling distance * 50 / drag time in ms: 100px over 200 ms moves 25px,
            // then 23 after scrollLength drops to 92, and so on until it reaches 0 or scroll hits
            // a limit.
            if (scrollDirection == 1 && scrollTime != 0) {
                scroll = scroll + (scrollLength * 50) / (float) scrollTime;
            } else if (scrollDirection == 2 && scrollTime != 0) {
                scroll = scroll - (scrollLength * 50) / (float) scrollTime;
            }
            if (scroll > 0) {
                scroll = 0;
                runScroll = false;
            } else if (scroll < -((Utils_Draw.text_row + 1) * 25 - 260)) {
                scroll = -((Utils_Draw.text_row + 1) * 25 - 260);
                runScroll = false;
            } else if ((scrollLength -= 8) <= 0) {
                scrollLength = 0;
                runScroll = false;
            }
        }
    }

    /**
     * Help window. Pages 0..11 load text/exp_N.txt, decode it as EUC-KR on every frame and draw it
     * clipped to the text box, offset by scroll; page 12 is a fixed info table; page 10 adds a
     * contact button whose box matches pressedEXPLAIN.
     */
    void drawEXPLAIN(Canvas canvas, Paint pt) {

        Utils_Draw.setColor(pt, 0, 0, 0);
        Utils_Draw.fillRect(canvas, pt, GameInfo.cx, GameInfo.cy - 400, GameInfo.lcdWidth, GameInfo.lcdHeight);

        Utils_Draw.drawImage(canvas, pt, myGameViewer.mainBackImg[0], 0, 0, 0);
        Utils_Draw.drawImage(canvas, pt, myGameViewer.mainBackImg[1], 480, 0, 2);
        Utils_Draw.drawImage(canvas, pt, myGameViewer.mainBackImg[2], 480, 800, 6);
        Utils_Draw.drawImage(canvas, pt, myGameViewer.mainBackImg[3], 1, 800, 4);

        myGameViewer.drawWindow1(canvas, pt, 240, 134, 560);

        if (win_ani >= 1) {
            if (win_ani == 1) {
                canvas.save();
                canvas.translate(0, -30);
            }

            Utils_Draw.drawImage(canvas, pt, playView.explaneImg[3], 0, 751, 0);
            Utils_Draw.drawImage(canvas, pt, playView.xButton, 0, 800, 4);

            Utils_Draw.drawImage(canvas, pt, playView.explaneImg[4], 399, 688, 0);

            canvas.save();
            // A second copy of explaneImg[4] is drawn scaled 1.1x around the screen center.
            canvas.scale(1.1f, 1.1f, GameInfo.cx, GameInfo.cy);
            Utils_Draw.drawImage(canvas, pt, playView.explaneImg[4], 321, 712, 0);
            canvas.restore();

            Utils_Draw.drawImage(canvas, pt, playView.explaneImg[1], 0, 0, 0);
            Utils_Draw.drawImage(canvas, pt, playView.explaneImg[2], 1, 6, 0);

            Utils_Draw.drawImage(canvas, pt, playView.explaneImg[0], 77, 15, 0);

            Utils_Draw.setColor(pt, 0, 0, 0);
            // The title comes from explainTitle[explain_Select], so that table needs entries for
            // pages 0..12.
            Utils_Draw.drawString(canvas, pt, GameInfo.explainTitle[explain_Select], 240, GameInfo.cy - 210,
                    5, 30);

            if (explain_Select < 12) {
                // The text uses the regular typeface inside the clip, and bold is restored for the
                // rest of the screen.
                pt.setTypeface(Typeface.DEFAULT);
                canvas.save();
                // The clip keeps scrolled text inside the 432x380 box around the center.
                canvas.clipRect(GameInfo.cx - 216, GameInfo.cy - 200, GameInfo.cx + 216, GameInfo.cy + 180);
                try {
                    // If the EUC-KR charset is unavailable, the exception is swallowed and no text
                    // is drawn on that frame.
                    Utils_Draw.drawString_row2(canvas, pt,
                            new String(Utils.text_Load("text/exp_" + explain_Select + ".txt"), "EUC-KR")
                                    .trim(), GameInfo.cx - 180, GameInfo.cy - 200 + 30 + scroll + scrolling, 360, 25, 0, 0, 0, 0,
                            255, 24);
                } catch (UnsupportedEncodingException e) {
                }
                canvas.restore();
                pt.setTypeface(Typeface.DEFAULT_BOLD);

            } else if (explain_Select == 12) {

                // Info page: six labels on black rounded boxes 55px apart, with their values to
                // the right.
                for (int i = 0; i < 6; i++) {
                    Utils_Draw.setColor(pt, 0, 0, 0);
                    Utils_Draw.fillRoundRect(canvas, pt, 50, i * 55 + 242, 130, 35, 10, 10);
                }
                Utils_Draw.setColor(pt, 255, 255, 255);
                Utils_Draw.drawString(canvas, pt, "제    명", 115, 245, 1, 20);
                Utils_Draw.drawString(canvas, pt, "상    호", 115, 245 + 55, 1, 20);
                Utils_Draw.drawString(canvas, pt, "이용등급", 115, 245 + 55 * 2, 1, 20);
                Utils_Draw.drawString(canvas, pt, "등급분류번호", 115, 245 + 55 * 3, 1, 20);
                Utils_Draw.drawString(canvas, pt, "제작년월일", 115, 245 + 55 * 4, 1, 20);
                Utils_Draw.drawString(canvas, pt, "신고번호", 115, 245 + 55 * 5, 1, 20);
                Utils_Draw.setColor(pt, 0, 0, 0);
                Utils_Draw.drawString(canvas, pt, "맞고도사전", 200, 245, 0, 20);
                Utils_Draw.drawString(canvas, pt, "[주] 가나다소프트", 200, 245 + 55, 0, 20);
                Utils_Draw.drawString(canvas, pt, "청소년 이용불가", 200, 245 + 55 * 2, 0, 20);
                Utils_Draw.drawString(canvas, pt, "제CC-OM-120829-006호", 200, 245 + 55 * 3, 0, 20);
                Utils_Draw.drawString(canvas, pt, "2012년 8월 29일", 200, 245 + 55 * 4, 0, 20);
                Utils_Draw.drawString(canvas, pt, "제24108-2010-11호", 200, 245 + 55 * 5, 0, 20);
            }

            if (explain_Select == 10) {
                Utils_Draw.setColor(pt, 0, 0, 0);
                Utils_Draw.fillRoundRect(canvas, pt, GameInfo.cx - 100, GameInfo.cy + 20, 200, 50, 10, 10);
                Utils_Draw.setColor(pt, 255, 255, 255);
                Utils_Draw.drawString(canvas, pt, "게임 문의하기", GameInfo.cx, GameInfo.cy + 40, 3, 24);
            }

            // The previous and next arrows at 156 and 292 lie inside the press boxes x 136..206
            // and 272..342.
            Utils_Draw.drawImage(canvas, pt, playView.expbuttonImg[0], 200, 626, 0);
            Utils_Draw.drawImage(canvas, pt, playView.expbuttonImg[1], 156, 634, 0);
            Utils_Draw.drawImage(canvas, pt, playView.expbuttonImg[2], 292, 634, 0);

            Utils_Draw.setColor(pt, 253, 216, 24);
            // 현재 설명 페이지 번호
            Utils_Draw.drawString(canvas, pt, (explain_Select + 1) + "/13", 240, 640, 3, 22);

            if (win_ani == 1)
                canvas.restore();
            win_ani = 2;
        }
        win_ani++;
    }

    /**
     * A press in the text box starts a drag only when the text is taller than the 260px view,
     * recording the time and y. The page buttons wrap through 0..12 and reset all scrolling, so
     * each page opens at the top.
     */
    void pressedEXPLAIN(float x, float y) {

        if (win_ani <= 1) {
        } else {

            if (x > GameInfo.cx - 216 && x < (GameInfo.cx - 216) + 432 && y > GameInfo.cy - 200 && y < (GameInfo.cy - 200) + 360) {
                // Text height is (text_row + 1) * 25px: 10 rows give 275, which allows dragging; 9
                // rows give 250, which does not.
                if ((Utils_Draw.text_row + 1) * 25 > 260) {
                    scrollDirection = 0;
                    scrollTime = System.currentTimeMillis();
                    scrollLength = y;
                    scrollable = true;
                }
            }

            // The back button in the lower-left corner returns to the board.
            if (x > 0 && x < 0 + 80 && y > 734 && y < (734 + 66)) {
                win_ani = 0;
                ani_Count = 0;

                state = 0;
                GameInfo.soundManager.playEffect(GameInfo.SoundName.BACK, false);
            } else if (x > 136 && x < 136 + 70 && y > 614 && y < (614 + 65)) {
                // A page change stops any fling and returns to the top.
                scrolling = 0;
                scroll = 0;
                runScroll = false;
                scrollable = false;
                explain_Select--;
                if (explain_Select < 0) {
                    explain_Select = 12;
                }
                GameInfo.soundManager.playEffect(GameInfo.SoundName.MOVE, false);

            } else if (x > 272 && x < 272 + 70 && y > 614 && y < (614 + 65)) {
                scrolling = 0;
                scroll = 0;
                runScroll = false;
                scrollable = false;
                explain_Select++;
                if (explain_Select > 12) {
                    explain_Select = 0;
                }
                GameInfo.soundManager.playEffect(GameInfo.SoundName.MOVE, false);
            }

            // The contact box exists only on page 10; sendEMAIL runs on the main activity.
            if (explain_Select == 10) {

                if (x > GameInfo.cx - 100 && x < (GameInfo.cx - 100) + 200 && y > GameInfo.cy + 20
                        && y < (GameInfo.cy + 20) + 50) {
                    GameInfo.mainActivity.sendEMAIL();
                }
            }

        }
    }

    /**
     * Ends a drag: any pending offset is folded into scroll, scrollTime becomes the drag time,
     * scrollLength the distance, and the fling starts in runEXPLAIN.
     */
    void releasedEXPLAIN(float x, float y) {
        if (win_ani <= 1) {
        } else {
            if (scrollable) {
                scroll = scroll + scrolling;
                scrolling = 0;
                scrollable = false;
                // draggedEXPLAIN refreshes scrollTime on each step, so this is the time since the
                // last drag step, not since the press.
                scrollTime = System.currentTimeMillis() - scrollTime;
                // The distance is measured from the last drag point, so releasing after holding
                // still gives a short or zero fling.
                scrollLength = Math.abs(y - scrollLength);
                runScroll = true;
            }
        }
    }

    /**
     * One-tick processing of a charm purchase: the goods are granted through item_Set (buy_state
     * 1), the sale is logged, and the result screen 17 follows.
     */
    void runSHIN_BONUS_BUY_PROCESS() {

        // Charm packages are items 13..15 in the shop tables.
        int item_no = 13 + selectBuyBonus;
        int price = GameInfo.shop_price[item_no];
        item_Set();
        int ail = 0;
        // ail counts the leading 1s in the current NPC's first four sub counts and stops at the
        // first other value; for example 1, 1, 0, 1 gives 2.
        for (int j = 0; j < 4; j++) {
            if (GameInfo.npc_sub_count[(GameInfo.now_npc.getValue())][j] == 1) {
                ail++;

            } else {
                break;

            }
        }
        // Logs the sale with user id, item number, price, current NPC and that count as query
        // values.
        GameInfo.user_Billing_Log(
                "http://billing.example/cms/user_price_log.asp?gid=11&uid=" + GameInfo.u_Id + "&store=4&item_no=" + item_no + "&price=" + price + "&aiid=" + GameInfo.now_npc.getDisplayValue() + "&ailv=" + ail);
        state = 17;

    }

    /**
     * Same processing for the comic mode purchase (buy_state 0), logged as item 21 at modePrice,
     * followed by the result screen 22.
     */
    void runMODE_BUY_PROCESS() {
        item_Set();
        int ail = 0;
        for (int j = 0; j < 4; j++) {
            if (GameInfo.npc_sub_count[(GameInfo.now_npc.getValue())][j] == 1) {
                ail++;
            } else {
                break;
            }
        }
        GameInfo.user_Billing_Log(
                "http://billing.example/cms/user_price_log.asp?gid=11&uid=" + GameInfo.u_Id + "&store=4&item_no=21&price=" + GameInfo.modePrice
                        + "&aiid=" + GameInfo.now_npc.getDisplayValue() + "&ailv=" + ail);
        state = 22;
    }


	/*
	 * Drawing and touch handling for the mode change, mode purchase and purchase
	 * result screens, plus the scrolling of the explanation text.
	 */


	void drawMODE_CHANGE(Canvas c, Paint p) {
		// Mode change confirmation. When comic mode is now off, the window appears at once; when
		// it is on, five sparkle frames play first (ani_Count 1..5, badge alpha rising from 50 to
		// 200), the badge stays from frame 6, and the window joins from frame 10.
		playView.drawBOTTOM_PAN(c, p);
		playView.drawALL_PAE(c, p, cx, cy);
		setColor(p, 0, 0, 0);
		p.setAlpha(160);
		fillRect(c, p, 0, 0, lcdWidth, lcdHeight);
		p.setAlpha(255);

		// mode_19 0 means comic mode is now off.
		if (GameInfo.mode_19.getValue() == 0) {
			myGameViewer.drawWindow4(c, p, 240, 336, 140, win_ani);
			win_ani++;
			if (win_ani > 1) {
				setColor(p, 255, 255, 255);
				drawString(c, p, (GameInfo.mode_19.getDisplayValue() == 0 ? "노멀모드" : "만화모드") + "로 변경되었습니다.", cx, 383, 1, 25);
				win_ani = 2;
			}
		} else {
			// The twinkle sound plays from draw on frame 1 of the sparkle.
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

			// The window shows from frame 10 until run() leaves once the counter passes 20, so it
			// stays up for about ten ticks.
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

	/**
	 * Comic mode offer; its buy and cancel boxes are tested in pointPressed case 20.
	 */
	void drawMODE_PURCHASE(Canvas c, Paint p) {
		playView.drawBOTTOM_PAN(c, p);
		playView.drawALL_PAE(c, p, cx, cy);

		setColor(p, 0, 0, 0);
		p.setAlpha(160);
		fillRect(c, p, 0, 0, lcdWidth, lcdHeight);
		p.setAlpha(255);

		// Window centered at cx, from y 129, 550 tall.
		myGameViewer.drawWindow1(c, p, cx, 129, 550);

		if (win_ani >= 1) {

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
			// The cancel image at cx - 68, 600 matches the 137x52 cancel box in pointPressed.
			drawImage(c, p, myGameViewer.buttonImg[2], cx - 68, 600, 0);

			// The blinking image shows on 6 of every 10 frames of ani_Count, which run() keeps
			// counting in state 20.
			if (ani_Count % 10 < 6) {
				drawImage(c, p, playView.shopImg[11], 325, 429, 0);
			}
			if (win_ani == 1)
				c.restore();

			win_ani = 2;
		}
		win_ani++;
	}

	/**
	 * After a mode purchase the promotion variant offers package 12 (buy_state 2, then
	 * confirmation 23) or closes to the board; the plain variant has only OK.
	 */
	void pressedMODE_PURCHASE_RESULT(float tx, float ty) {
		if (win_ani > 1) {
			// isPromotePurchase picks the variant; the draw method reads the same flag, so the
			// boxes match what is shown.
			if (GameInfo.isPromotePurchase) {
				if (tx > 156 && tx < 320 && ty > 683 && ty < 736) { // ok
					GameInfo.soundManager.playEffect(SoundName.SEL, false);
					// Package 12 is the offer for mode buyers; buy_state 2 routes its confirmation
					// and result back to the board.
					promote_item_select = 12;
					buy_state = 2;
					state = 23;
				} else if (tx > 48 && tx < 82 && ty > 703 && ty < 737) { // ng
					ani_Count = 0;
					state = 0;
					GameInfo.soundManager.playEffect(SoundName.SEL, false);
				}
			} else {
				if (tx > cx - 62 && tx < cx - 62 + 125 && ty > cy + 50 && ty < cy + 50 + 55) { // ok
					ani_Count = 0;
					state = 0;
					GameInfo.soundManager.playEffect(SoundName.SEL, false);
				}
			}
		}
	}

	/**
	 * Promotion variant when isPromotePurchase is set, otherwise a short thank-you window.
	 */
	void drawMODE_PURCHASE_RESULT(Canvas c, Paint p) {
		playView.drawBOTTOM_PAN(c, p);
		playView.drawALL_PAE_WAIT(c, p, cx, cy, ani_Count);

		setColor(p, 0, 0, 0);
		p.setAlpha(120);
		fillRect(c, p, cx - 240, cy - 400, lcdWidth, lcdHeight);
		p.setAlpha(255);

		if (GameInfo.isPromotePurchase) {
			myGameViewer.drawWindow1(c, p, 240, 61, 700);
			// In this variant win_ani goes up before the check, so the content shows one frame
			// earlier than in the plain branch.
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

	/**
	 * Applies each drag step at once: the change from the last anchor sets the direction (beyond
	 * ±3px), and scroll is clamped to its range. The anchor pointPressedY moves only when the step
	 * is accepted, so at a limit further drags measure from the old point.
	 */
	void draggedEXPLAIN(float tx, float ty) {
		if (win_ani > 1 && scrollable) {

			// pointPressedY serves as the previous drag point.
			scrolling = ty - pointPressedY;

			if (scrolling > 3)
				scrollDirection = 1;
			else if (scrolling < -3)
				scrollDirection = 2;
			else
				scrollDirection = 0;

			scrollTime = System.currentTimeMillis();
			scrollLength = ty;

			if (scroll + scrolling < -((text_row + 1) * 25 - 260)) { // 텍스트 줄 수에 따른 최대 스크롤 범위
				scroll = -((text_row + 1) * 25 - 260);
				scrolling = 0;
			} else if (scroll + scrolling > 0) {
				scroll = 0;
				scrolling = 0;
			} else {
				scroll += scrolling;
				scrolling = 0;
				pointPressedY = ty;
			}
		}

	}

	
    

    /**
     * Applies the chosen bonus once, when ani_Count is exactly 12, then lets the animation run to
     * 20. With nextBonus set, the same sequence repeats from step 2 for it; otherwise one charm
     * item of player 0 is spent, the gauge is emptied and play returns to the board.
     */
    void runSHIN_BONUS_USE(){
		int player;
		
        // player is the opponent of now_player; the bonuses take cards from its captures.
        if(WhaToo.now_player==1) player=0;
        else player=1;
		
        if(ani_Count==12){
        	switch(this.currBonus){
        	// Take everything: loops until all six opponent capture counts are 0. Each pass asks
        	// for a kwang, a ten, a ribbon card and a pi, and credits whatever was found through
        	// afterSHIN_BONUS_USE.
        	case 0:
		    	//상대가 먹은 패가 모두 없어질 때까지 가져온다.
        		while(!(WhaToo.eat_count[player][0]==0 && WhaToo.eat_count[player][1]==0 && WhaToo.eat_count[player][2]==0 &&
		    			WhaToo.eat_count[player][3]==0 && WhaToo.eat_count[player][4]==0 && WhaToo.eat_count[player][5]==0)){
		        	WhaToo.plus_other_check[0][0]=WhaToo.pick_Kwang(0);
		        	WhaToo.plus_other_check[1][0]=WhaToo.pick_Ten(0, 1);
			    	WhaToo.plus_other_check[2][0]=WhaToo.pich_Five(0, 3);
			    	if(WhaToo.plus_p_Check((byte)0, (byte)1, (byte)1) ||
			    			(WhaToo.plus_other_check[0][0]!=99 || WhaToo.plus_other_check[1][0]!=99 || WhaToo.plus_other_check[2][0]!=99)){
						afterSHIN_BONUS_USE();
			    	}
        		}
        		break;
        	case 1:
		    	//광, 열끗, 띠, 피를 한 장씩 가져온다.
        		{
		        	WhaToo.plus_other_check[0][0]=WhaToo.pick_Kwang(0);
		        	WhaToo.plus_other_check[1][0]=WhaToo.pick_Ten(0, 1);
			    	WhaToo.plus_other_check[2][0]=WhaToo.pich_Five(0, 3);
			    	if(WhaToo.plus_p_Check((byte)0, (byte)1, (byte)1) ||
			    			(WhaToo.plus_other_check[0][0]!=99 || WhaToo.plus_other_check[1][0]!=99 || WhaToo.plus_other_check[2][0]!=99)){
						afterSHIN_BONUS_USE();
			    	}
        		}
        		break;
	        case 2:
	        	//배수를 5배로 한다.
	        	WhaToo.item_double[WhaToo.now_player]=WhaToo.item_double[WhaToo.now_player]*5;
            	break;
        	// Take all kwang: loops while the opponent still has kwang, and each card is credited
        	// before the count is checked again; cases 4 and 5 do the same for the ten and ribbon
        	// groups.
        	case 3:
        		//광패를 모두 가져온다.
        		while(WhaToo.eat_count[player][0]!=0){
        			WhaToo.plus_other_check[0][0]=WhaToo.pick_Kwang(0);
			    	afterSHIN_BONUS_USE();
        		}
        		break;
        	case 4:
        		//열끗을 모두 가져온다.
        		while(WhaToo.eat_count[player][1]!=0){
			        WhaToo.plus_other_check[1][0]=WhaToo.pick_Ten(0, 1);
			    	afterSHIN_BONUS_USE();
        		}
        		break;
        	case 5:
        		//띠를 모두 가져온다.
        		while(WhaToo.eat_count[player][2]!=0){
		        	WhaToo.plus_other_check[2][0]=WhaToo.pich_Five(0, 3);
			    	afterSHIN_BONUS_USE();
        		}
        		break;
        	case 6:
		    	//피를 모두 가져온다.
        		while(WhaToo.eat_count[player][3]!=0 || WhaToo.eat_count[player][4]!=0 || WhaToo.eat_count[player][5]!=0){
			    	if(WhaToo.plus_p_Check((byte)0, (byte)1, (byte)1) ||
			    			(WhaToo.plus_other_check[0][0]!=99 || WhaToo.plus_other_check[1][0]!=99 || WhaToo.plus_other_check[2][0]!=99)){
						afterSHIN_BONUS_USE();
			    	}
        		}
        		break;
        	}
        }
		
        ani_Count++;
	    
	    // Ticks 12..19 give drawSHIN_BONUS time for its stamp frames 11..15 before the sequence
	    // ends.
	    if(ani_Count>=20){
	    	if(this.nextBonus!=99){
	        	//다음 신보너스로 넘어간다.
	    		this.currBonus=this.nextBonus;
	    		this.nextBonus=99;
	    		// Restarts at step 2, skipping the opening frames 0 and 1, so the second bonus
	    		// gets its own light show and is applied again at 12.
	    		ani_Count=2;
	    	}
	    	else{
		        // One charm item is spent only after the last queued bonus, so a double bonus
		        // costs a single item.
		        myGameViewer.player[0].item_Count[10].addValue(-1);		//아이템카운트 1감소
	    		ani_Count=0;
		        // Gauge and fill value both go back to 0, so drawGAME_WAIT stops showing the charm
		        // button.
		        WhaToo.shin_gage=0;
	    		WhaToo.fill_shin_gage=0;
		    	this.state=0;
	    	}
	    }
    }
	
	/**
	 * Light show for the bonus: frames 0..3 close the three cards to one, frames 4..11 raise
	 * lights and reveal the bonus image picked by currBonus, and from frame 12 the image stays. In
	 * state 14 frames 11..15 add stamps over the groups the bonus affects.
	 */
	void drawSHIN_BONUS(Canvas canvas,Paint paint){
		//바탕 그림 그리기
		this.playView.drawBOTTOM_PAN(canvas, paint);		
        this.playView.drawALL_PAE_WAIT(canvas, paint, GameInfo.cx, GameInfo.cy, ani_Count);
      
	    //배경 음영처리
		Utils_Draw.setColor(paint, 0,0,0);
		paint.setAlpha(120);
		Utils_Draw.fillRect(canvas, paint, GameInfo.cx-240, GameInfo.cy-400, 480.0F, 800.0F);
		paint.setAlpha(255);
		
		// Frame 0 also plays the twinkle sound, from draw.
		switch(ani_Count){
		case 0:		//표시판 열림
	        GameInfo.soundManager.playEffect(GameInfo.SoundName.TWINKLE, false);
			Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[21], 276.0F, 327.0F, 0);
			Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[20], 194.0F, 327.0F, 0);
			Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[19], 112.0F, 327.0F, 0);
			break;
		case 1:
			paint.setAlpha(160);
			Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[21], 234.0F, 327.0F, 0);
			paint.setAlpha(255);
			Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[20], 194.0F, 327.0F, 0);
			paint.setAlpha(160);
			Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[19], 154.0F, 327.0F, 0);
			paint.setAlpha(255);
			break;
		case 2:
		case 3:
			Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[20], 194.0F, 327.0F, 0);
			break;
		case 4:		//빛 표시
			Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[23], 194.0F, 327.0F, 0);
			//왼쪽 빛
			Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[30], 114.0F, 282.0F, 0);
			break;
		case 5:		//빛 표시
			Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[24], 194.0F, 327.0F, 0);
			//왼쪽 빛
			paint.setAlpha(160);
			Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[30], 114.0F, 204.0F, 0);
			paint.setAlpha(255);
			Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[29], 136.0F, 182.0F, 0);
			break;
		case 6:		//빛 표시
			Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[25], 194.0F, 327.0F, 0);
			//왼쪽 빛
			paint.setAlpha(160);
			Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[30], 114.0F, 169.0F, 0);
			paint.setAlpha(255);
			break;
		case 7:		//빛 표시
			// The rotated copies are built again on each frame they are drawn and kept in
			// flipBitmap.
			Matrix matrix = new Matrix();  
			matrix.postRotate(90);  
			flipBitmap = Bitmap.createBitmap(playView.shinGageImg[30], 0, 0, playView.shinGageImg[30].getWidth(), playView.shinGageImg[30].getHeight(), matrix, false);  
			Utils_Draw.drawImage(canvas, paint, flipBitmap, 87.0F, 138.0F, 0);
			//오른쪽 빛
			paint.setAlpha(160);
			Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[30], 114.0F, 135.0F, 0);
			paint.setAlpha(255);
			break;
		case 8:		//빛 표시
			matrix = new Matrix();  
			matrix.postRotate(90);  
			flipBitmap = Bitmap.createBitmap(playView.shinGageImg[30], 0, 0, playView.shinGageImg[30].getWidth(), playView.shinGageImg[30].getHeight(), matrix, false);  
			Utils_Draw.drawImage(canvas, paint, flipBitmap, 70.0F, 120.0F, 0);
			//오른쪽 빛
			paint.setAlpha(160);
			flipBitmap = Bitmap.createBitmap(playView.shinGageImg[29], 0, 0, playView.shinGageImg[29].getWidth(), playView.shinGageImg[29].getHeight(), matrix, false);  
			Utils_Draw.drawImage(canvas, paint, flipBitmap, 87.0F, 138.0F, 0);
			paint.setAlpha(255);
			break;
		case 9:
			//빛 표시
			switch(this.currBonus){
			case 0:
				Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[26], 140.0F, 195.0F, 0);
				break;
			case 1:
				Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[27], 90.0F, 195.0F, 0);
				break;
			case 2:
				Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[28], 140.0F, 195.0F, 0);
				break;
			case 3:
			case 4:
			case 5:
			case 6:
				Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[26], 180.0F, 195.0F, 0);
				Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[this.currBonus-3+39], 105.0F, 179.0F, 0);
				break;
			}
			//왼쪽 빛
			matrix = new Matrix();  
			matrix.postRotate(90);  
			flipBitmap = Bitmap.createBitmap(playView.shinGageImg[30], 0, 0, playView.shinGageImg[30].getWidth(), playView.shinGageImg[30].getHeight(), matrix, false);  
			Utils_Draw.drawImage(canvas, paint, flipBitmap, 65.0F, 105.0F, 0);
			//오른쪽 빛
			flipBitmap = Bitmap.createBitmap(playView.shinGageImg[29], 0, 0, playView.shinGageImg[29].getWidth(), playView.shinGageImg[29].getHeight(), matrix, false);  
			Utils_Draw.drawImage(canvas, paint, flipBitmap, 100.0F, 150.0F, 0);
			break;
		case 10:
			//빛 표시
			switch(this.currBonus){
			case 0:
				Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[36], 140.0F, 195.0F, 0);
				break;
			case 1:
				Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[37], 90.0F, 195.0F, 0);
				break;
			case 2:
				Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[38], 140.0F, 195.0F, 0);
				break;
			case 3:
			case 4:
			case 5:
			case 6:
				Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[36], 180.0F, 195.0F, 0);
				Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[this.currBonus-3+32], 110.0F, 179.0F, 0);
				break;
			}
			//왼쪽 빛
			paint.setAlpha(160);
			matrix = new Matrix();  
			matrix.postRotate(90);  
			flipBitmap = Bitmap.createBitmap(playView.shinGageImg[29], 0, 0, playView.shinGageImg[29].getWidth(), playView.shinGageImg[29].getHeight(), matrix, false);  
			Utils_Draw.drawImage(canvas, paint, flipBitmap, 30.0F, 105.0F, 0);
			//오른쪽 빛
			flipBitmap = Bitmap.createBitmap(playView.shinGageImg[30], 0, 0, playView.shinGageImg[30].getWidth(), playView.shinGageImg[30].getHeight(), matrix, false);  
			Utils_Draw.drawImage(canvas, paint, flipBitmap, 175.0F, 150.0F, 0);
			paint.setAlpha(255);
			break;
		case 11:
			//빛 표시
			switch(this.currBonus){
			case 0:
				Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[36], 140.0F, 195.0F, 0);
				break;
			case 1:
				Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[37], 90.0F, 195.0F, 0);
				break;
			case 2:
				Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[38], 140.0F, 195.0F, 0);
				break;
			case 3:
			case 4:
			case 5:
			case 6:
				Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[36], 180.0F, 195.0F, 0);
				Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[this.currBonus-3+32], 110.0F, 179.0F, 0);
				break;
			}
			//왼쪽 빛
			paint.setAlpha(80);
			matrix = new Matrix();  
			matrix.postRotate(90);  
			flipBitmap = Bitmap.createBitmap(playView.shinGageImg[29], 0, 0, playView.shinGageImg[29].getWidth(), playView.shinGageImg[29].getHeight(), matrix, false);  
			Utils_Draw.drawImage(canvas, paint, flipBitmap, 10.0F, 105.0F, 0);
			//오른쪽 빛
			flipBitmap = Bitmap.createBitmap(playView.shinGageImg[30], 0, 0, playView.shinGageImg[30].getWidth(), playView.shinGageImg[30].getHeight(), matrix, false);  
			Utils_Draw.drawImage(canvas, paint, flipBitmap, 195.0F, 150.0F, 0);
			paint.setAlpha(255);
			break;
		default:
			// Beyond frame 11 only the revealed bonus image stays; bonuses 3..6 use
			// shinGageImg[currBonus + 29], for example 33 for bonus 4.
			if(ani_Count>=12)
			switch(this.currBonus){
			case 0:
				Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[36], 140.0F, 195.0F, 0);
				break;
			case 1:
				Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[37], 90.0F, 195.0F, 0);
				break;
			case 2:
				Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[38], 140.0F, 195.0F, 0);
				break;
			case 3:
			case 4:
			case 5:
			case 6:
				Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[36], 180.0F, 195.0F, 0);
				Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[this.currBonus-3+32], 110.0F, 179.0F, 0);
				break;
			}
			break;
		}
		// Bonuses 0 and 1 stamp all four marks; bonus 3 stamps only x 48, 4 only 154, 5 only 266
		// and 6 only 403, matching the single group each one takes.
		if(state==14){
            if(ani_Count==11){
				if(this.currBonus==0 || this.currBonus==1 || this.currBonus==3 )Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[12], 48.0F,45.0F, 3);
				if(this.currBonus==0 || this.currBonus==1 || this.currBonus==4 )Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[12], 154.0F,45.0F, 3);
				if(this.currBonus==0 || this.currBonus==1 || this.currBonus==5 )Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[12], 266.0F,45.0F, 3);
				if(this.currBonus==0 || this.currBonus==1 || this.currBonus==6 )Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[12], 403.0F,45.0F, 3);
            }
            else if(ani_Count==12){
				if(this.currBonus==0 || this.currBonus==1 || this.currBonus==3 ){
					Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[13], 48.0F,45.0F, 3);
					Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[17], 48.0F,45.0F, 3);
				}
				if(this.currBonus==0 || this.currBonus==1 || this.currBonus==4 ){
					Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[13], 154.0F,45.0F, 3);
					Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[17], 154.0F,45.0F, 3);
				}
				if(this.currBonus==0 || this.currBonus==1 || this.currBonus==5 ){
					Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[13], 266.0F,45.0F, 3);
					Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[17], 266.0F,45.0F, 3);
				}
				if(this.currBonus==0 || this.currBonus==1 || this.currBonus==6 ){
					Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[13], 403.0F,45.0F, 3);
					Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[17], 403.0F,45.0F, 3);
				}
            }
            else if(ani_Count==13){
				// The use sound is triggered from draw at frame 13.
				GameInfo.soundManager.playEffect(GameInfo.SoundName.USE_ITEM, false);
				if(this.currBonus==0 || this.currBonus==1 || this.currBonus==3 ){
					Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[14], 48.0F,45.0F, 3);
					Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[18], 48.0F,45.0F, 3);
				}
				if(this.currBonus==0 || this.currBonus==1 || this.currBonus==4 ){
					Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[14], 154.0F,45.0F, 3);
					Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[18], 154.0F,45.0F, 3);
				}
				if(this.currBonus==0 || this.currBonus==1 || this.currBonus==5 ){
					Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[14], 266.0F,45.0F, 3);
					Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[18], 266.0F,45.0F, 3);
				}
				if(this.currBonus==0 || this.currBonus==1 || this.currBonus==6 ){
					Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[14], 403.0F,45.0F, 3);
					Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[18], 403.0F,45.0F, 3);
				}
            }
            else if(ani_Count==14){
				if(this.currBonus==0 || this.currBonus==1 || this.currBonus==3 ){
					Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[15], 48.0F,45.0F, 3);
					Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[18], 48.0F,90.0F, 3);
				}
				if(this.currBonus==0 || this.currBonus==1 || this.currBonus==4 ){
					Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[15], 154.0F,45.0F, 3);
					Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[18], 154.0F,90.0F, 3);
				}
				if(this.currBonus==0 || this.currBonus==1 || this.currBonus==5 ){
					Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[15], 266.0F,45.0F, 3);
					Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[18], 266.0F,90.0F, 3);
				}
				if(this.currBonus==0 || this.currBonus==1 || this.currBonus==6 ){
					Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[15], 403.0F,45.0F, 3);
					Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[18], 403.0F,90.0F, 3);
				}
            }
            else if(ani_Count==15){
				if(this.currBonus==0 || this.currBonus==1 || this.currBonus==3 ){
					Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[16], 48.0F,45.0F, 3);
				}
				if(this.currBonus==0 || this.currBonus==1 || this.currBonus==4 ){
					Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[16], 154.0F,45.0F, 3);
				}
				if(this.currBonus==0 || this.currBonus==1 || this.currBonus==5 ){
					Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[16], 266.0F,45.0F, 3);
				}
				if(this.currBonus==0 || this.currBonus==1 || this.currBonus==6 ){
					Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[16], 403.0F,45.0F, 3);
				}
            }
		}
	}





    /**
     * Three charm cards 117px apart, each with a blinking border. win_ani counts differently from
     * other popups here: it goes 0, 1, 2 and then rests at 4 between frames, and the content is
     * shifted 30px up on the frame where it is 2.
     */
    void drawSHIN_CARD_CHOICE(Canvas g, Paint p) {
        playView.drawBOTTOM_PAN(g, p);
        playView.drawALL_PAE_WAIT(g, p, GameInfo.cx, GameInfo.cy, ani_Count);

        Utils_Draw.setColor(p, 0, 0, 0);
        p.setAlpha(120);
        Utils_Draw.fillRect(g, p, GameInfo.cx-240, GameInfo.cy-400, 480, 800);
        p.setAlpha(255);

        myGameViewer.drawWindow1(g, p, GameInfo.cx, 149, 520); // 창


        if (ani_Count >= 1) {
            if (win_ani == 2) {
                g.save();
                g.translate(0, -30);
            }

            // Shows the current player's charm item count over the badge image at y 558.
            Utils_Draw.drawImage(g,p,  playView.selectCardImg[8], GameInfo.cx, 558, 3);
            Utils_Draw.setColor(p, 255, 252, 0);
            Utils_Draw.drawString(g, p, "부적패 찬스 아이템 :"+myGameViewer.player[WhaToo.now_player].item_Count[10].getDisplayValue() , GameInfo.cx, 558, 3, 20);

            Utils_Draw.setColor(p, 0, 0, 0);
            Utils_Draw.drawImage(g, p, playView.shinGageImg[31], 81, 108, 0);
            // 설명

            Utils_Draw.drawString(g, p, "3개의 부적 중 하나를", GameInfo.cx,
                    584, 1, 20);
            Utils_Draw.drawString(g, p, "선택하세요", GameInfo.cx,
                    620, 1, 20);
            // 부적 카드 3장과 깜빡이는 테두리
            for (int i = 0; i < 3; i++) {
                Utils_Draw.drawImage(g, p, playView.shinGageImg[19+i], 77 + i * 117, 327, 0);
                // Border alpha steps through 0, 51, 102, 153, 204 and 255 as ani_Count % 6 goes
                // from 0 to 5.
                p.setAlpha((ani_Count % 6) * 51);
                Utils_Draw.drawImage(g, p, playView.shinGageImg[22], 77 + i * 117-2, 327-2, 0);
                p.setAlpha(255);

            }

            if (win_ani == 2) {
                g.restore();
            }
        }
        if (win_ani > 2) {
            win_ani = 3;
        }
        win_ani++;
    }

    /**
     * Every card leads to the same random draw; only a hit on some card matters. Ranges of
     * getRandomInt(100): below 2 take-all then x5, 2..4 one-each then x5, 5..9 take-all, 10..19 a
     * pair of group bonuses, 20..34 x5, 35..54 one-each, 55 and up a single group (3 at 20%, 4 at
     * 20%, 5 at 30%, 6 at 30%).
     */
    void pressedSHIN_CARD_CHOICE(float x, float y) {
        // Cards span y 327..518 and x 77 + i * 117 to 169 + i * 117; a tap between cards leaves
        // shinSelectCard at 99, so nothing happens.
        if (y > 327 && y < 518) {
            for (int i = 0; i < 3; i++) {
                if (x > 77 + i * 117 && x < 169 + i * 117) {
                    shinSelectCard = (byte) i;
                }
            }
            if (shinSelectCard == 99)
                return;

            // Rolled only after a card was hit, so a tap between cards costs nothing.
            int random = Utils.getRandomInt(100);

            if (random < 2) {
                currBonus = 0;
                nextBonus = 2;
            } else if (random < 5) {
                currBonus = 1;
                nextBonus = 2;
            } else if (random < 10) {
                currBonus = 0;
            } else if (random < 20) {
                int random_other = Utils.getRandomInt(100);

                // Within 10..19, group pairs by the second roll: below 5 kwang then pi, 5..14
                // kwang then ten, 15..24 kwang then ribbon, 25..44 ten then ribbon, 45..49 ten
                // then pi, 50..54 ribbon then pi; 55 and up ranks the opponent's captures below.
                if (random_other < 5) {
                    currBonus = 3;
                    nextBonus = 6;
                } else if (random_other < 15) {
                    currBonus = 3;
                    nextBonus = 4;
                } else if (random_other < 25) {
                    currBonus = 3;
                    nextBonus = 5;
                } else if (random_other < 45) {
                    currBonus = 4;
                    nextBonus = 5;
                } else if (random_other < 50) {
                    currBonus = 4;
                    nextBonus = 6;

                } else if (random_other < 55) {
                    currBonus = 5;
                    nextBonus = 6;

                }
                else if (random_other < 100)
                {
                    int other = 0;

                    if(WhaToo.now_player == 1)
                        other = 0;
                    else
                        other =1;

                    // Pairs each group offset with the opponent's count, summing pi slots 3..5.
                    // Two swap passes push larger, non-zero counts forward, and each swap sets
                    // currBonus or nextBonus to the moved group's offset + 3.
                    int[][] n_count_order;
                    n_count_order = new int[4][2];

                    n_count_order[0][0] = 0;

                    n_count_order[0][1] = WhaToo.eat_count[other][0];

                    n_count_order[0][0] = 1;

                    n_count_order[1][1] = WhaToo.eat_count[other][1];

                    n_count_order[2][0] = 2;

                    n_count_order[2][1] = WhaToo.eat_count[other][2];

                    n_count_order[3][0] = 3;

                    n_count_order[3][1] = WhaToo.eat_count[other][3] + WhaToo.eat_count[other][4] + WhaToo.eat_count[other][5];

                    for (int i = 0; i < 3; i++) {
                        if (n_count_order[i][1] < n_count_order[(i + 1)][1] || n_count_order[(i + 1)][1] == 0) {
                            int temp = n_count_order[(i + 1)][1];
                            n_count_order[(i + 1)][1] = n_count_order[i][1];
                            n_count_order[i][1] = temp;

                            temp = n_count_order[(i + 1)][0];
                            n_count_order[(i + 1)][0] = n_count_order[i][0];
                            n_count_order[i][0] = temp;
                            currBonus = (byte) (n_count_order[(i + 1)][0] + 3);
                        }
                    }
                    for (int i = 0; i < 2; i++) {
                        if (n_count_order[i][1] < n_count_order[(i + 1)][1] || n_count_order[(i + 1)][1] == 0) {
                            int temp = n_count_order[(i + 1)][1];
                            n_count_order[(i + 1)][1] = n_count_order[i][1];
                            n_count_order[i][1] = temp;

                            temp = n_count_order[(i + 1)][0];

                            n_count_order[(i + 1)][0] = n_count_order[i][0];
                            n_count_order[i][0] = temp;
                            nextBonus = (byte) (n_count_order[(i + 1)][0] + 3);
                        }
                    }
                }
            } else if (random < 35) {
                currBonus = 2;
            } else if (random < 55) {
                currBonus = 1;
            } else if (random < 100) {
                int random_other2 = Utils.getRandomInt(10);
                if (random_other2 < 2) {
                    currBonus = 3;
                } else if (random_other2 < 4) {
                    currBonus = 4;
                } else if (random_other2 < 7) {
                    currBonus = 5;
                } else if (random_other2 < 10) {
                    currBonus = 6;
                }
            }

            // The flag is saved at once, so the forced take-all-then-x5 result applies to the
            // first charm use only.
            if (GameInfo.isFirstShinBonus == 0) {

                currBonus = 0;
                nextBonus = 2;
                GameInfo.isFirstShinBonus = 1;
                GameInfo.saveData.saveUserData();
            }

            // State 13 clears shinSelectCard on the next tick and starts the bonus run.
            win_ani = 0;
            ani_Count = 0;
            state = 13;
        }
    }


    /**
     * Credits each non-99 card in plus_other_check and plus_p_check to the current player, empties
     * both buffers and plus_p, and rescores both players, so the next pick in a loop starts from
     * empty buffers.
     */
    void afterSHIN_BONUS_USE() {
        // 추가로 가져올 패를 먼저 먹인다.
        for (int a = 0; a < WhaToo.plus_other_check.length; a++) {
            for (int b = 0; b < WhaToo.plus_other_check[a].length; b++) {
                if (WhaToo.plus_other_check[a][b] != 99) {
                    // Cards go to the current player, whatever index the pick helpers were given.
                    eatPae_Save(WhaToo.now_player, WhaToo.plus_other_check[a][b]);
                }
            }
        }
        // 추가 피를 먹인다.
        for (int a = 0; a < WhaToo.plus_p_check.length; a++) {
            if (WhaToo.plus_p_check[a] != 99) {
                eatPae_Save(WhaToo.now_player, WhaToo.plus_p_check[a]);
            }
        }
        WhaToo.plus_p = 0;
        // 99 marks an empty slot in both buffers.
        Utils.array_Init(WhaToo.plus_p_check, 99);
        Utils.array_Init(WhaToo.plus_other_check, 99);
        // Both players are rescored because cards moved from one side to the other.
        score_Check((byte) 0);
        score_Check((byte) 1);
    }


    /**
     * Three price rows, an ad row for one free charm, and a close button;
     * pressedSHIN_BONUS_PURCHASE uses the same geometry.
     */
    void drawSHIN_BONUS_PURCHASE(Canvas g, Paint p) {
        playView.drawBOTTOM_PAN(g, p);
        playView.drawALL_PAE_WAIT(g, p, GameInfo.cx, GameInfo.cy, ani_Count);

        myGameViewer.drawWindow1(g, p, 240, 90, 590); // 창
        if (win_ani >= 1) {
            if (win_ani == 1) {
                g.save();
                g.translate(0, -30);
            }
            // 아이템 이미지
            Utils_Draw.drawImage(g, p, playView.shinGageImg[31], 240, 36, 1);

            Utils_Draw.setColor(p, 0, 0, 0);
            Utils_Draw.drawString(g, p, "부적패 아이템이 없습니다.",
                    GameInfo.cx, 231, 1, 22);
            Utils_Draw.drawString(g, p, "구매하시겠습니까?",
                    GameInfo.cx, 270, 1, 22);

            // 구매 버튼
            for (int i = 0; i < 3; i++) {
                Utils_Draw.setColor(p, 0, 0, 0);
                // Row i is a 349x50 box at y 302 + i * 59, labeled from item_count and shop_price
                // at index 13 + i.
                Utils_Draw.fillRoundRect(g, p, 67, (302+(i*59)), 349, 50, 10, 10);
                Utils_Draw.setColor(p, 255, 255, 255);
                // 수량과 가격
                Utils_Draw.drawString(g, p, GameInfo.item_count[i+13]+"개"+"   "+GameInfo.shop_price[i+13]+"원",
                        GameInfo.cx, 310+(i*59), 1, 22);
            }

            // 영상 광고 버튼
            Utils_Draw.setColor(p, 0, 0, 0);
            Utils_Draw.fillRoundRect(g, p, 67, 479, 349, 50, 10, 10);
            Utils_Draw.drawImage(g, p, myGameViewer.ads_Img, GameInfo.cx - 55, 486, 2);
            Utils_Draw.setColor(p, 255, 255, 255);
            Utils_Draw.drawString(g, p, "부적패 1회 무료", GameInfo.cx-50, 487, 0, 22);


            Utils_Draw.setColor(p, 255, 255, 255);
            // The close image sits at cx - 64, cy + 202, inside its 127x46 tap box.
            Utils_Draw.drawImage(g, p, myGameViewer.buttonImg[2], GameInfo.cx - 64, GameInfo.cy + 202, 0);

            if (win_ani == 1) {
                g.restore();
            }
            win_ani = 2;
        }
        win_ani++;
    }

    /**
     * Reads the stored pointPressedX and pointPressedY instead of its parameters; pointPressed
     * sets both before calling, so they hold the same point.
     */
    void pressedSHIN_BONUS_PURCHASE(float x, float y) {
        for (int i = 0; i < 3; i++) {
            if (pointPressedX > 67 && pointPressedX < 417) {
                // Boxes are 55px tall on a 59px pitch; for example y 370 hits row 1 (361..416).
                if (pointPressedY > (302 + (i * 59)) && pointPressedY < (302 + 55 + (i * 59))) {
                    GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
                    selectBuyBonus = i;
                    buy_state = 1;
                    // The store dialog is named after itemName[13 + row], with a charge code from
                    // the row's price.
                    chargeProcessSet();
                    GameInfo.mainActivity.popPurchaseDig(GameInfo.getChargeCode(GameInfo.shop_price[selectBuyBonus + 13]), GameInfo.itemName[selectBuyBonus + 13]);
                }
            }
        }

        if (pointPressedX > 67 && pointPressedX < 417) {
            if (pointPressedY > 479 && pointPressedY < (479 + 55)) {
                GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);

                // reward_State 1 makes the returning reward add one charm item and reopen the card
                // choice (see run()).
                GameInfo.reward_State = 1;
                GameInfo.threadEvent.setMessage(11, 0);
            }
        }

        if (pointPressedX > GameInfo.cx - 64 && pointPressedX < GameInfo.cx - 64 + 127) {
            if (pointPressedY > GameInfo.cy + 202 && pointPressedY < GameInfo.cy + 202 + 46) {
                GameInfo.soundManager.playEffect(GameInfo.SoundName.BACK, false);
                win_ani = 0;
                ani_Count = 0;
                state = 0;
            }
        }
    }

    /**
     * The promotion variant advertises package selectBuyBonus + 4 from the promote_* tables and
     * raises win_ani before the check, as drawOPTION does; the plain variant names the bought
     * item.
     */
    void drawSHIN_BONUS_PURCHASE_RESULT(Canvas g, Paint p) {
        playView.drawBOTTOM_PAN(g, p);
        playView.drawALL_PAE_WAIT(g, p, GameInfo.cx, GameInfo.cy, ani_Count);
        Utils_Draw.setColor(p, 0, 0, 0);
        p.setAlpha(120);
        Utils_Draw.fillRect(g, p, GameInfo.cx-240, GameInfo.cy-400, GameInfo.lcdWidth, GameInfo.lcdHeight);
        p.setAlpha(255);

        // 프로모션 보여주기
        if(GameInfo.isPromotePurchase)
        {
            myGameViewer.drawWindow1(g, p, 240, 54, 700); // 창
            win_ani++;
            if (win_ani >= 1) {
                if (win_ani == 1) {
                    g.save();
                    g.translate(0, -30);
                }

                Utils_Draw.setColor(p, 255, 0, 0);
                Utils_Draw.drawString(g, p, "구매 완료 되었습니다.", GameInfo.cx, 114, 1, 25);

                Utils_Draw.setColor(p, 0, 0, 0);
                Utils_Draw.drawString(g, p, "이용해주셔서 감사합니다.", GameInfo.cx, 149, 1, 22);

                Utils_Draw.setColor(p, 255, 0, 0);
                Utils_Draw.drawString(g, p, "아이템을 구매한 고객님에게만", GameInfo.cx, 226, 1, 24);
                Utils_Draw.drawString(g, p, "드리는 특별한 해택", GameInfo.cx, 257, 1, 22);

                Utils_Draw.setColor(p, 196, 197,199);
                Utils_Draw.fillRoundRect(g, p, 57, 310, 368, 104,10, 10);

                Utils_Draw.fillRoundRect(g, p, 57, 442, 368, 104,10, 10);

                Utils_Draw.drawImage(g, p, playView.shopImg[32], 142, 294, 0);
                Utils_Draw.drawImage(g, p, playView.shopImg[12], 43, 296, 0);

                Utils_Draw.drawImage(g, p, playView.shopImg[22], 128, 346, 0);
                Utils_Draw.setColor(p, 0, 0, 0);
                // Promotion tables are read at selectBuyBonus + 4, so charm rows 0..2 lead to
                // packages 4..6.
                Utils_Draw.drawString(g, p, "x "+GameInfo.promote_item_count[selectBuyBonus+4], 195, 363, 0, 24);

                Utils_Draw.drawString(g, p, GameInfo.promote_shop_price[selectBuyBonus+4]+"원", 301, 365, 0, 26);



                Utils_Draw.drawImage(g, p, playView.shopImg[33], 148, 426, 0);
                Utils_Draw.drawImage(g, p, playView.shopImg[13], 43, 428, 0);

                Utils_Draw.drawImage(g, p, playView.shopImg[24], 128, 476, 0);
                Utils_Draw.setColor(p, 0, 0, 0);
                Utils_Draw.drawString(g, p, "x "+GameInfo.promote_bonus_count[selectBuyBonus+4], 195, 495, 0, 24);

                Utils_Draw.drawString(g, p, "보너스 지급!", 278, 495, 0, 26);


                Utils_Draw.setColor(p, 0, 0, 0);
                Utils_Draw.drawString_row2(g, p,  "구매 고객님 *한*정 판매 이벤트!", 107, 576, 100, 100, 1, 0, 0, 0, 255, 23);
                Utils_Draw.drawString_row2(g, p,  "*찬*스 아이템을 구매하면", 107, 603, 100, 100, 1, 0, 0, 0, 255, 23);
                Utils_Draw.drawString_row2(g, p,  "#보#너#스 아이템이 덤으로!!", 107, 631, 100, 100, 1, 0, 0, 0, 255, 23);
                Utils_Draw.drawString(g, p,  "놓치지 마세요!!", 240, 637, 1, 24);

                Utils_Draw.drawImage(g, p, playView.shopImg[27], 158, 675, 0);
                Utils_Draw.drawImage(g, p, playView.shopImg[14], 51, 698, 0);


                if (win_ani == 1) {
                    g.restore();
                }

                win_ani = 2;
            }
        }
        else {

            myGameViewer.drawWindow4(g, p, 240, 220, 300, win_ani); // 창


            if(win_ani > 1)
            {
                // Item name again from itemName[13 + row].
                String add_str = GameInfo.itemName[selectBuyBonus + 13];
                Utils_Draw.setColor(p, 255, 252, 0);
                Utils_Draw.drawString(g, p, add_str, GameInfo.cx, GameInfo.cy - 110, 5, 24);

                Utils_Draw.setColor(p, 255, 255, 255);
                Utils_Draw.drawString(g, p, "아이템을 구매하였습니다.", 241, 344, 3, 22);
                Utils_Draw.drawString(g, p, "이용해주셔서 감사합니다.", 241, 379, 3, 22);

                Utils_Draw.drawImage(g, p, myGameViewer.buttonImg[4], GameInfo.cx - 62, GameInfo.cy + 45, 0);
                win_ani = 2;
            }
            win_ani++;
        }
    }

           /**
            * The promotion buy goes to confirmation 23 with buy_state 3 and package selectBuyBonus
            * + 4; closing, or OK on the plain result, returns to the card choice (12), where the
            * new charm items can be used.
            */
           void pressedSHIN_BONUS_PURCHASE_RESULT(float x, float y) {
        if(win_ani > 1)
        {
            if(GameInfo.isPromotePurchase)
            {
                if (x > 158 && x < 322 && y > 675 && y < 675 + 53) {

                    GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
                    buy_state = 3;
                    promote_item_select = (byte)(selectBuyBonus+4);
                    state = 23;
                }
                else if (x > 51 && x < 85 && y > 698 && y < 698 + 34)   {
                    ani_Count = 0;
                    state = 12;
                    GameInfo.soundManager.playEffect(GameInfo.SoundName.BACK, false);
                }
            }
            else
            {
                if (x > GameInfo.cx - 62 && x < GameInfo.cx - 62 + 125) {
                    if (y > GameInfo.cy + 50 && y < GameInfo.cy + 50 + 55) {
                        ani_Count = 0;
                        state = 12;
                    }
                }
            }
        }
    }



	/**
	 * State screens for the waiting phase. Each drawX method paints one popup and its pressedX partner
	 * handles taps on it; taps change `state`, and callers reset `win_ani` to 0 to replay a popup's
	 * opening.
	 */
    // info ani..

    // 현재 상태.
    // 아이템 사용 갯수.
    // 구매 상태.
    // 뽀너스 고유번호.


    // 부적패 찬스 안내창 드로잉.
    void drawSHIN_BONUS_INFO(Canvas c, Paint m) {
        // Info popup shown from init; its OK box (y 446..501) is tested in pressedSHIN_BONUS_INFO.
        playView.drawBOTTOM_PAN(c, m);
        playView.drawALL_PAE_WAIT(c, m, GameInfo.cx, GameInfo.cy, ani_Count);
        Utils_Draw.setColor(m, 0, 0, 0);
        m.setAlpha(90);
        Utils_Draw.fillRect(c, m, GameInfo.cx - 240, GameInfo.cy - 400, GameInfo.lcdWidth, GameInfo.lcdHeight);
        m.setAlpha(255);

        myGameViewer.drawWindow1(c, m, 240f, 160f, 350);

        if (win_ani >= 1) {
            if (win_ani == 1) {
                c.save();
                c.translate(0f, -30f);
            }

            // 안내 문구.
            Utils_Draw.setColor(m, 0, 0, 0);
            Utils_Draw.drawString(c, m, "\ubd80\uc801\ud328 \ucc2c\uc2a4~!!!", GameInfo.cx, 215, 5, 22);
            Utils_Draw.drawString(c, m, "\uc624\ub978\ucabd \ube64\uc9dd\uc774\ub294 \ubd80\uc801\ud328\ub97c \ub204\ub974\uba74", GameInfo.cx, 250, 5, 22);
            Utils_Draw.drawString(c, m, "3\uac1c\uc758 \ubd80\uc801\ud328\uac00 \ub4f1\uc7a5\ud569\ub2c8\ub2e4.", GameInfo.cx, 285, 5, 22);
            Utils_Draw.drawString(c, m, "\ubd80\uc801\ud328\uc5d0\ub294 \ubabd\ub545 \ube8f\uae30," ,GameInfo.cx, 320 ,5, 22);
            Utils_Draw.drawString(c, m, "\ud55c\uc885\ub958 \ubaa8\ub450\ube8f\uae30, \uac01\uac01 \ud55c\uc7a5\uc529 \ube8f\uae30", GameInfo.cx, 355, 5, 22);
            Utils_Draw.drawString(c, m, "5\ubc30 \uc99d\uac00 \ud6a8\uacfc\ub97c \ubc1b\uc744 \uc218 \uc788\uc2b5\ub2c8\ub2e4.", GameInfo.cx, 390, 5, 22);
            Utils_Draw.drawString(c, m, "3\uac1c\uc758 \ubd80\uc801\ud328\uc911 \ud558\ub098\ub97c \uc120\ud0dd\ud574 \uc8fc\uc138\uc694", GameInfo.cx, 420, 5, 22);

            // 버튼 그리기...
            Utils_Draw.drawImage(c, m, myGameViewer.buttonImg[4], GameInfo.cx - 125 / 2, 445, 0);

            if (win_ani == 1)
                c.restore();
            win_ani = 2;
        }
        win_ani++;
    }

    // 부적패 안내창 터치.
    void pressedSHIN_BONUS_INFO(float x, float y) {
        // OK  BUTTON.
        if (x > GameInfo.cx - 125 / 2 && x < GameInfo.cx - 125 / 2 + 125 && y > 446 && y < 446 + 55) {
            // Closing the info popup returns to the board, where the charm button opens the card
            // choice.
            GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
            state = 0;
        }
    }

    // 아이템 종류 0~5 이고 보유량이 있으면 사용 가능.
    boolean itemUseableCheck(byte user, int it_ty) {
        // True only for item types 0..5 the user owns (raw value above 0); any other type, such as
        // 6, gives false even when owned, which sends second-row taps to the shop.
        if (myGameViewer.player[user].item_Count[it_ty].getValue() > 0) {
            if (it_ty == 1 || it_ty == 2 || it_ty == 3 || it_ty == 4 || it_ty == 0 || it_ty == 5)
                return true;
            else
                return false;
        } else
            return false;
    }
    // 프로모션 아이템 구매 확인창 드로잉.
    void drawPROMOTE_ITEM_CHECK(Canvas c, Paint m) {
        // Confirmation for package promote_item_select: title and bonus line come from the promote
        // tables, with the bonus in red for package 12 and in cyan otherwise, and the price comes
        // from promote_shop_price.
        playView.drawBOTTOM_PAN(c, m);
        playView.drawALL_PAE_WAIT(c, m, GameInfo.cx, GameInfo.cy, ani_Count);
        Utils_Draw.setColor(m, 0, 0, 0);
        m.setAlpha(120);
        Utils_Draw.fillRect(c, m, GameInfo.cx - 240, GameInfo.cy - 400, GameInfo.lcdWidth, GameInfo.lcdHeight);
        m.setAlpha(255);

        myGameViewer.drawWindow1(c, m, 240f, 190f, 360);

        if (win_ani >= 1) {
            if (win_ani == 1) {
                c.save();
                c.translate(0f, -30f);
            }
            // promoteItemTitle, promoteBonusTitle
            String tit1 = GameInfo.promoteItemTitle[promote_item_select];
            String tit2 = GameInfo.promoteBonusTitle[promote_item_select];

            // Item Name...
            Utils_Draw.setColor(m, 255, 0, 0);
            Utils_Draw.drawString(c, m, tit1, GameInfo.cx, GameInfo.cy - 150, 5, 24);
            // 보너스 문구....
            if (promote_item_select == 12) {
                Utils_Draw.setColor(m, 255, 0, 0);
            } else {
                Utils_Draw.setColor(m, 91, 248, 255);
            }
            Utils_Draw.drawString(c, m, tit2, GameInfo.cx, GameInfo.cy - 120, 5, 24);

            // 가격.
            int item_amount = GameInfo.promote_shop_price[promote_item_select];

            // Notice..
            Utils_Draw.setColor(m, 0, 0, 0);
            // The package price is built into the notice text.
            Utils_Draw.drawString(c, m, "\ubcf8\uc544\uc774\ud15c\uc740 " + item_amount + "\uc6d0\uc758 ", 241, 310, 3, 22);
            Utils_Draw.drawString(c, m, "\uc815\ubcf4 \uc774\uc6a9\ub8cc(\ud1b5\ud654\ub8cc\ubcc4\ub3c4)\uac00 ", 241, 344, 3, 22);
            Utils_Draw.drawString(c, m, "\ubd80\uacfc\ub429\ub2c8\ub2e4.", 241, 379, 3, 22);
            Utils_Draw.drawString(c, m, "\uad6c\ub9e4 \ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c? ", 241, 415, 3, 22);

            // OK & NO...
            Utils_Draw.drawImage(c, m, myGameViewer.buttonImg[4], GameInfo.cx - (125 + 25), GameInfo.cy + 85, 0);
            // The two buttons sit 25px either side of center; pressedPROMOTE_ITEM_CHECK uses the
            // same boxes.
            Utils_Draw.drawImage(c, m, myGameViewer.buttonImg[5], GameInfo.cx + 25, GameInfo.cy + 85, 0);

            if (win_ani == 1)
                c.restore();
            win_ani = 2;
        }
        win_ani++;
    }
    // 구매 확인창 터치.
    void pressedPROMOTE_ITEM_CHECK(float x, float y) {
        // OK...
        if (x > GameInfo.cx - 125 - 25 && x < GameInfo.cx - 125 - 25 + 125
                && y > GameInfo.cy + 85 && y < GameInfo.cy + 85 + 55) {
            // OK opens the store dialog; the goods are granted later, when ItemBuyResult fires and
            // purchaseProcess sends buy_state 2, 3 or 5 to state 24.
            GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL,false);

            ani_Count = 0;
            chargeProcessSet();
            GameInfo.mainActivity.popPurchaseDig(GameInfo.getChargeCode(GameInfo.promote_shop_price[promote_item_select]), GameInfo.promoteItemTitle[promote_item_select]);
        }
        // NO...
        else if (x > GameInfo.cx + 25 && x < GameInfo.cx + 25 + 125
                && y > GameInfo.cy + 85 && y < GameInfo.cy + 85 + 55) {
            // NO returns to the screen that offered the promotion, chosen by buy_state: 2 the mode
            // result, 3 the charm result, 5 the horigage select.
            GameInfo.soundManager.playEffect(GameInfo.SoundName.BACK,false);
            ani_Count = 0;
            if (buy_state == 2)
                state = 22;

            else if (buy_state == 3)
                state = 17;

            else if (buy_state == 5) {
                ani_Count = 0;
                win_ani = 0;
                state = 29;
            }
        }
    }
    // 프로모션 아이템 구매 처리.
    void runPROMOTE_ITEM_PROCESS() {
        // Grants the package through item_Set, logs it as item 24 + package index (36 for package
        // 12) and shows the result 25; the local idx hides the field of the same name.
        int idx = 24 + promote_item_select;
        int price = GameInfo.promote_shop_price[promote_item_select];
        item_Set();

        // 앞에서부터 연속으로 1인 항목 수.
        int ail = 0;
        // Same count of leading 1s as in the other logs, written as a loop condition.
        for (int i = 0; i < 4 && GameInfo.npc_sub_count[GameInfo.now_npc.getValue()][i] == 1; i++) {
            ail++;
        }

        GameInfo.user_Billing_Log("http://game-billing.example/cms/user_price_log.asp?gid=11&uid=" + GameInfo.u_Id + "&store=4&item_no=" + idx +
                "&price=" + price + "&aiid=" + GameInfo.now_npc.getDisplayValue() + "&ailv=" + ail);

        state = 25;

    }
    // 구매 결과창 드로잉.
    void drawPROMOTE_ITEM_RESULT(Canvas c, Paint m) {
        playView.drawBOTTOM_PAN(c, m);
        playView.drawALL_PAE_WAIT(c, m, GameInfo.cx, GameInfo.cy, ani_Count);
        Utils_Draw.setColor(m, 0, 0, 0);
        m.setAlpha(120);
        Utils_Draw.fillRect(c, m, GameInfo.cx - 240, GameInfo.cy - 400, GameInfo.lcdWidth, GameInfo.lcdHeight);
        m.setAlpha(255);

        myGameViewer.drawWindow4(c, m, 240f, 220f, 300, win_ani);

        if (win_ani > 1) {
            // promoteItemTitle, promoteBonusTitle
            String tit1 = GameInfo.promoteItemTitle[promote_item_select];
            String tit2 = GameInfo.promoteBonusTitle[promote_item_select];

            Utils_Draw.setColor(m, 255, 0, 0);
            Utils_Draw.drawString(c, m, tit1, GameInfo.cx, GameInfo.cy - 120, 5, 24);
            // 보너스 문구....
            if (promote_item_select == 12) {
                Utils_Draw.setColor(m, 255, 0, 0);
            } else {
                Utils_Draw.setColor(m, 91, 248, 255);
            }
            Utils_Draw.drawString(c, m, tit2, GameInfo.cx, GameInfo.cy - 90, 5, 24);

            // Buy Item Complete..
            Utils_Draw.setColor(m, 255, 255, 255);
            Utils_Draw.drawString(c, m, "\uc544\uc774\ud15c\uc744 \uad6c\ub9e4\ud558\uc600\uc2b5\ub2c8\ub2e4.", 241, 344, 3, 22);
            Utils_Draw.drawString(c, m, "\uc774\uc6a9\ud574\uc8fc\uc154\uc11c \uac10\uc0ac\ud569\ub2c8\ub2e4.", 241, 379, 3, 22);

            // OK...
            Utils_Draw.drawImage(c, m, myGameViewer.buttonImg[4], (GameInfo.cx - 125 / 2), GameInfo.cy + 50, 0);

            win_ani = 2;
        }
        win_ani++;
    }
    // 구매창 클로징.
    void pressedPROMOTE_ITEM_RESULT(float x, float y) {
        // OK...
        if (x > GameInfo.cx - 125 / 2 && x < GameInfo.cx - 125 / 2 + 125
                && y > GameInfo.cy + 50 && y < GameInfo.cy + 50 + 55) {
            // buy_state again picks the next screen: the board after a mode purchase, the card
            // choice after a charm purchase, the horigage select after a horigage purchase.
            ani_Count = 0;
            if (buy_state == 2) {
                state = 0;
            }

            else if (buy_state == 3) {
                ani_Count = 0;
                state = 12;
            }

            else if (buy_state == 5) {
                ani_Count = 0;
                win_ani = 0;
                state = 29;
            }
        }
    }

    /**
     * Notice that comic mode was bought before; its OK box is tested in pressedMODE_ALREADY_BUY.
     */
    void drawMODE_ALREADY_BUY(Canvas c, Paint m) {
        playView.drawBOTTOM_PAN(c, m);
        playView.drawALL_PAE_WAIT(c, m, GameInfo.cx, GameInfo.cy, ani_Count);
        Utils_Draw.setColor(m, 0, 0, 0);
        m.setAlpha(90);
        Utils_Draw.fillRect(c, m, GameInfo.cx - 240, GameInfo.cy - 400, GameInfo.lcdWidth, GameInfo.lcdHeight);
        m.setAlpha(255);

        myGameViewer.drawWindow4(c, m, GameInfo.cx, GameInfo.cy - 140, 250, win_ani);

        if (win_ani >= 1) {
            if (win_ani == 1) {
                c.save();
                c.translate(0f, -30f);
            }
            Utils_Draw.setColor(m, 255, 255, 255);
            if(WhaToo.push < 16) {
                // You already have joined...
                Utils_Draw.drawString(c, m, "\uace0\uac1d\ub2d8\uc740 \ub9cc\ud654\ubaa8\ub4dc", GameInfo.cx, GameInfo.cy - 70, 5, 24);
                Utils_Draw.drawString(c, m, "\uad6c\ub9e4\uc774\ub825\uc774 \uc788\uc5b4", GameInfo.cx, GameInfo.cy - 40, 5, 24);
                Utils_Draw.drawString(c, m, "\uc694\uae08\uc774 \ubd80\uacfc\ub418\uc9c0 \uc54a\uc558\uc2b5\ub2c8\ub2e4.", GameInfo.cx, GameInfo.cy - 10, 5, 24);

                // OK...
                Utils_Draw.drawImage(c, m, myGameViewer.buttonImg[4], GameInfo.cx - 63, GameInfo.cy + 20, 0);
            }
            else if(WhaToo.push >= 16) {
                // You already have joined...
                Utils_Draw.drawString(c, m, "\uace0\uac1d\ub2d8\uc740 \ub9cc\ud654\ubaa8\ub4dc", GameInfo.cx, GameInfo.cy - 70, 5, 24);
                Utils_Draw.drawString(c, m, "\uad6c\ub9e4\uc774\ub825\uc774 \uc788\uc5b4", GameInfo.cx, GameInfo.cy - 40, 5, 24);
                Utils_Draw.drawString(c, m, "\uc694\uae08\uc774 \ubd80\uacfc\ub418\uc9c0 \uc54a\uc558\uc2b5\ub2c8\ub2e4.", GameInfo.cx, GameInfo.cy - 10, 5, 24);

                // OK...
                Utils_Draw.drawImage(c, m, myGameViewer.buttonImg[4], GameInfo.cx - 63, GameInfo.cy + 20, 0);
            }
            if (win_ani == 1)
                c.restore();
            win_ani = 2;
        }
        win_ani++;
    }

    void pressedMODE_ALREADY_BUY(float x, float y) {
        // OK...
        if (x > GameInfo.cx - 65 && x < GameInfo.cx - 63 + 125
                && y > GameInfo.cy + 20 && y < GameInfo.cy + 20+ 55) {
            // OK records the purchase, turns comic mode on, saves, and plays the change animation
            // (19) from ani_Count 0.
            GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL,false);
            GameInfo.purchase_mode.setValue(1);
            GameInfo.mode_19.setValue(1);
            GameInfo.saveData.saveGameData();
            ani_Count = 0;
            state = 19;
        }
    }
    // 약주로 호리병 게이지 충전창.
    void drawHORIGAGE_SEL(Canvas c, Paint m) {
        // Select screen for spending item 12: minus and plus around the count, a holdings line, a
        // purchase row that leads to 30, and YES and NO.
        playView.drawBOTTOM_PAN(c, m);
        playView.drawALL_PAE(c, m, GameInfo.cx, GameInfo.cy);
        Utils_Draw.setColor(m, 0, 0, 0);
        m.setAlpha(120);
        Utils_Draw.fillRect(c, m, GameInfo.cx - 240, GameInfo.cy - 400, 480, 800);
        m.setAlpha(255);

        myGameViewer.drawWindow1(c, m, 240f, 149, 520);

        if (win_ani >= 1) {
            if (win_ani == 1) {
                c.save();
                c.translate(0f, -30f);
            }
            // Notice...
            Utils_Draw.setColor(m, 0, 0, 0);
            Utils_Draw.drawString(c, m, "\uc57d\uc8fc \uc544\uc774\ud15c\uc744 \uc0ac\uc6a9\ud574\uc11c \ud638\ub9ac\ubcd1", 240, 224, 1, 24);
            Utils_Draw.drawString(c, m, "\uac8c\uc774\uc9c0\ub97c \ucda9\uc804 \ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?", 240, 261, 1, 24);
            Utils_Draw.drawImage(c, m, playView.shopImg[15], 178, 293, 0);

            // 플러스 마이너스 버튼 바 그리기...
            Utils_Draw.drawImage(c, m, playView.shopImg[8], 119, 406, 0);
            Utils_Draw.drawImage(c, m, playView.shopImg[9], 321, 406, 0);

            // 숫자 판넬....
            Utils_Draw.fillRoundRect(c, m, 163, 405, 152, 39, 10, 10);
            Utils_Draw.setColor(m, 255, 218, 19);
            // The current selection is drawn as plain text in the 152px panel.
            Utils_Draw.drawString(c, m, "" + use_hori_count, 240, 410, 1, 24);

            // 소유한 아이템 갯수 표기..
            Utils_Draw.setColor(m, 0, 0, 0);
            // The holdings line reads the raw value of item 12.
            Utils_Draw.drawString(c, m, "\ud604\uc7ac \uc57d\uc8fc \ubcf4\uc720\ub7c9: " + myGameViewer.player[0].item_Count[12].getValue(), 240, 457, 1, 24);

            Utils_Draw.drawImage(c, m, playView.shopImg[2], 79, 499, 0);

            // YES & NO 버튼 그리기...
            Utils_Draw.drawImage(c, m, myGameViewer.buttonImg[1], 92, 578, 0);
            Utils_Draw.drawImage(c, m, myGameViewer.buttonImg[2], 253, 578, 0);

            if (win_ani == 1)
                c.restore();
            win_ani = 2;
        }
        win_ani++;
    }

    void pressedHORIGAGE_SEL(float x, float y) {
        // - 버튼...
        if (x > 105 && x < 169 && y >  390 && y < 456) {
            // The minus button stops at 0.
            GameInfo.soundManager.playEffect(GameInfo.SoundName.MOVE, false);
            if (use_hori_count > 0)
                use_hori_count--;
        }
        // + 버튼....
        else if (x > 310 && x < 371 && y > 390 && y < 456) {
            // Plus is capped by the holdings and by count + socialPoint staying below 10; with
            // socialPoint 3 and 8 owned, the count stops at 7.
            GameInfo.soundManager.playEffect(GameInfo.SoundName.MOVE, false);
            // 보유량 이하이고 소셜 포인트와 합이 10 미만일 때만 증가.
            if ((use_hori_count + 1) <= myGameViewer.player[0].item_Count[12].getValue() && (use_hori_count + GameInfo.socialPoint.getValue() < 10))
                use_hori_count++;
        }
        // shopImg[2] 영역...
        else if (x > 79 && x < 397 && y > 499 && y < 552) {
            // The purchase row opens the offer with a fresh opening animation.
            GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
            ani_Count = 0;
            win_ani = 0;
            state = 30;
        }
        // YES...
        else if (x > 92 && x < 229 && y > 578 && y < 631) {
            // YES with a count of 0 opens the purchase offer. Otherwise the count is cut so
            // socialPoint does not pass 5, item 12 is reduced and socialPoint raised by the same
            // amount; for example socialPoint 3 with a count of 4 spends only 2.
            GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
            // 0개를 선택하고 yes 를 누른 경우.
            if (use_hori_count == 0) {
                state = 30;
            }
            // 구매한다.
            else {
                // 소셜 포인트 최대치(5)를 넘는 만큼은 차감하지 않는다.
                if (use_hori_count + GameInfo.socialPoint.getValue() > 5)
                    use_hori_count = (byte) Math.max(0, 5 - GameInfo.socialPoint.getValue());
                // 약주 카운트 감소...
                myGameViewer.player[0].item_Count[12].addValue(-use_hori_count);
                // Player data is written right after the deduction.
                myGameViewer.player[0].writePlayerData(0);
                // 소셜 포인트
                GameInfo.socialPoint.addValue(use_hori_count);
                use_hori_count = 0;
                // 충전 카운트 조절.
                if(GameInfo.socialPoint.getValue() >= 5) {
                    // Reaching 5 pins socialPoint at 5 and sets sp_Remain_Time to 3600 (60 * 60);
                    // social data is saved either way.
                    GameInfo.socialPoint.setValue(5);
                    // 시간도 초기화~!!
                    GameInfo.sp_Remain_Time = (60 * 60);
                }
                GameInfo.saveData.saveSocialData();
                ani_Count = 0;
                win_ani = 0;
                state = 0;
            }
        }
        // NO...
        else if (x > 253 && x < 390 && y > 578 && y < 631) {
            GameInfo.soundManager.playEffect(GameInfo.SoundName.BACK, false);
            ani_Count  = 0;
            win_ani = 0;
            state = 0;
        }
    }

	/*
	 * Handles, among other screens, the horigage purchase and purchase result
	 * screens, their touch input, the purchase processing, and granting the
	 * bought items to the player.
	 */


    // Wait state and animation counters

    // Selected bonus item






    // Promotion item selected on the purchase result screen

    void drawHORIGAGE_PURCHASE(Canvas canvas, Paint paint){
        // Offer for horigage item 1: count and formatted price come from horigageItemCount and
        // horigageItemPrice at index 1, with the buy box at x 330..412, y 346..382 and the close
        // box at 48,483.
        playView.drawBOTTOM_PAN(canvas,paint);
        playView.drawALL_PAE(canvas,paint,GameInfo.cx,GameInfo.cy);

        Utils_Draw.setColor(paint, 0,0,0);
        paint.setAlpha(120);
        Utils_Draw.fillRect(canvas, paint, GameInfo.cx - 240, GameInfo.cy - 400, 480, 800);
        paint.setAlpha(255);

        myGameViewer.drawWindow1(canvas, paint, 240, 149, 390);

        if(win_ani >= 1) {
            if(win_ani ==1){
                canvas.save();
                canvas.translate(0, -30);
            }

            Utils_Draw.setColor(paint, 255, 0, 0);
            Utils_Draw.drawString(canvas, paint, "<약주구매>", 240, 178, 1, 25);

            Utils_Draw.setColor(paint, 0, 0, 0);
            Utils_Draw.drawString(canvas, paint, "소모된 호리병 게이지를 충전", 240, 235, 1, 24);
            Utils_Draw.drawString_row2(canvas,paint,"할 수 있는 *약*주 구매" ,143,287, 100,100,1,0,0,0,255,24);

            Utils_Draw.setColor(paint, 196, 197, 199);
            Utils_Draw.fillRoundRect(canvas,paint,59,315, 367,103,10,10);

            Utils_Draw.setColor(paint, 0, 0, 0);
            Utils_Draw.drawImage(canvas, paint, playView.shopImg[7], 80 + 10, 315 + 10, 0);


            // This screen sells only item 1; Utils.toMoneyFormat formats its price.
            String str = "x" + GameInfo.horigageItemCount[1];
            Utils_Draw.drawString(canvas, paint, str, 143 + 21, 347 + 9, 0, 24);
            str = Utils.toMoneyFormat(GameInfo.horigageItemPrice[1]) + "\uc6d0";
            Utils_Draw.drawString(canvas, paint, str, 200 + 20, 347 + 9, 0, 24);

            Utils_Draw.drawImage(canvas, paint, playView.shopImg[21], 330, 346, 0);

            // The badge blinks on 6 of every 10 frames of ani_Count, which run() counts in state
            // 30.
            if(ani_Count % 10 < 6)	Utils_Draw.drawImage(canvas, paint, playView.shopImg[3], 32 + 10, 280 + 10, 0);

            Utils_Draw.setColor(paint, 255, 0, 0);
            Utils_Draw.drawString(canvas, paint, "*본 상품은 정보 이용료가 부과 됩니다.", 240, 436, 1, 23);
            Utils_Draw.setColor(paint, 0, 0, 0);

            Utils_Draw.drawImage(canvas, paint, playView.shopImg[14],48, 483, 0);

            if(win_ani == 1){
                canvas.restore();
            }
            win_ani = 2;
        }
        win_ani++;
    }

    void pressedHORIGAGE_PURCHASE(float tmpX , float tmpY){
        // Normal horigage item button
        if(tmpX > 330 && tmpX < (330 + 82) && tmpY > 346 &&  tmpY < (346+36) ){
            // buy_state 4 and horigageItem_select 1 are set before the dialog opens, so item_Set
            // and the logging know what to grant.
            GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL,false);
            buy_state = 4;
            horigageItem_select = 1;
            chargeProcessSet();

            GameInfo.mainActivity.popPurchaseDig(GameInfo.getChargeCode(GameInfo.horigageItemPrice[horigageItem_select]),GameInfo.horigageItem_Title[horigageItem_select]);
            return;
        }


        // Close button
        if(tmpX > 48 && tmpX < (48+34) && tmpY > 483 &&  tmpY < (483+34) ){

            // Close returns to the select screen with a fresh opening animation.
            GameInfo.soundManager.playEffect(GameInfo.SoundName.BACK,false);
            ani_Count = 0;
            win_ani = 0;
            state = 29;
            return;
        }
    }


    /**
     * Result of a horigage purchase: a promotion variant for package 13, or a plain thank-you
     * window naming horigageItem_Title[horigageItem_select].
     */
    void drawHORIGAGE_PURCHASE_RESULT(Canvas canvas, Paint paint){
        playView.drawBOTTOM_PAN(canvas, paint);
        playView.drawALL_PAE(canvas, paint, GameInfo.cx, GameInfo.cy);

        Utils_Draw.setColor(paint, 0, 0, 0);
        paint.setAlpha(120);
        Utils_Draw.fillRect(canvas, paint, GameInfo.cx - 240, GameInfo.cy - 400, 480, 800);
        paint.setAlpha(255);

        String Title ="";
        String str = "";

        // The promotion variant appears only for item 1 with isPromotePurchase set, and reads
        // package 13 from the promote tables.
        if(GameInfo.isPromotePurchase && horigageItem_select == 1) {

            myGameViewer.drawWindow1(canvas, paint, 240, 54, 700);

            // win_ani goes up before the check here, as in the other promotion windows.
            win_ani++;

            if (win_ani >= 1) {
                if (win_ani == 1) {
                    canvas.save();
                    canvas.translate(0, -30);
                }

                Utils_Draw.setColor(paint, 255, 0, 0);
                Utils_Draw.drawString(canvas, paint, "\uad6c\ub9e4 \uc644\ub8cc \ub418\uc5c8\uc2b5\ub2c8\ub2e4.", GameInfo.cx, 114, 1, 25);

                Utils_Draw.setColor(paint, 0, 0, 0);
                Utils_Draw.drawString(canvas, paint, "\uc774\uc6a9\ud574\uc8fc\uc154\uc11c \uac10\uc0ac\ud569\ub2c8\ub2e4.", GameInfo.cx, 149, 1, 22);

                Utils_Draw.setColor(paint, 255, 0, 0);
                Utils_Draw.drawString(canvas, paint, "\uc544\uc774\ud15c\uc744 \uad6c\ub9e4\ud55c \uace0\uac1d\ub2d8\uc5d0\uac8c\ub9cc", GameInfo.cx, 226, 1, 24);
                Utils_Draw.drawString(canvas, paint, "\ub4dc\ub9ac\ub294 \ud2b9\ubcc4\ud55c \ud574\ud0dd", GameInfo.cx, 257, 1, 22);

                Utils_Draw.setColor(paint, 196, 197, 199);
                Utils_Draw.fillRoundRect(canvas, paint, 57, 310, 368, 104, 10, 10);
                Utils_Draw.fillRoundRect(canvas, paint, 57, 442, 368, 104, 10, 10);

                Utils_Draw.drawImage(canvas, paint, playView.shopImg[32], 138 + 4, 290 + 4, 0);
                if (ani_Count % 10 < 6) {
                    Utils_Draw.drawImage(canvas, paint, playView.shopImg[12], 38 + 5, 292 + 4, 0);
                }
                Utils_Draw.drawImage(canvas, paint, playView.shopImg[24], 128, 346, 0);

                Utils_Draw.setColor(paint, 0, 0, 0);
                str = "x " + GameInfo.promote_item_count[13];
                Utils_Draw.drawString(canvas, paint, str, (128 + 67), (346 + 17), 0, 24);
                str = GameInfo.promote_shop_price[13] + "\uc6d0";
                Utils_Draw.drawString(canvas, paint, str, (335 - 34), (347 + 18), 0, 26);


                Utils_Draw.drawImage(canvas, paint, playView.shopImg[33], 148, 426, 0);
                if (ani_Count % 10 < 6) {
                    Utils_Draw.drawImage(canvas, paint, playView.shopImg[13], 38 + 5, 428 + 0, 0);
                }
                Utils_Draw.drawImage(canvas, paint, playView.shopImg[38], 128, 476, 0);

                Utils_Draw.setColor(paint, 0, 0, 0);
                str = "x " + GameInfo.promote_bonus_count[13];
                Utils_Draw.drawString(canvas, paint, str, (128 + 67), (476 + 19), 0, 24);
                Utils_Draw.drawString(canvas, paint, "보너스 지급!", (128 + 150), (476 + 19), 0, 26);

                Utils_Draw.setColor(paint, 0, 0, 0);
                Title = "\uad6c\ub9e4 \uace0\uac1d\ub2d8 *\ud55c*\uc815 \ud310\ub9e4 \uc774\ubca4\ud2b8!";
                Utils_Draw.drawString_row2(canvas, paint, Title, 50 + 57, 526 + 50, 100, 100, 1, 0, 0, 0, 255, 23);
                Title = "*\ucc2c*\uc2a4 \uc544\uc774\ud15c\uc744 \uad6c\ub9e4\ud558\uba74";
                Utils_Draw.drawString_row2(canvas, paint, Title, 50 + 57, 526 + 77, 100, 100, 1, 0, 0, 0, 255, 23);
                Title = "#\ubcf4#\ub108#\uc2a4 \uc544\uc774\ud15c\uc774 \ub364\uc73c\ub85c!!";
                Utils_Draw.drawString_row2(canvas, paint, Title, 50 + 57, 526 + 105, 100, 100, 1, 0, 0, 0, 255, 23);
                Title = "\ub193\uce58\uc9c0 \ub9c8\uc138\uc694!!";
                Utils_Draw.drawString(canvas, paint, Title, 240, 637, 1, 24);

                Utils_Draw.drawImage(canvas, paint, playView.shopImg[27], 158, 675, 0);

                Utils_Draw.drawImage(canvas, paint, playView.shopImg[14], 51, 698, 0);

                if (win_ani == 1) {
                    canvas.restore();
                }
                win_ani = 2;
            }
        }else{
            myGameViewer.drawWindow4(canvas, paint, 240, 220, 300, win_ani);

            if(win_ani>1)
            {
                Title = GameInfo.horigageItem_Title[horigageItem_select];

                Utils_Draw.setColor(paint, 255, 252, 0);
                Utils_Draw.drawString(canvas, paint, Title, GameInfo.cx, GameInfo.cy -110, 5,24);


                Utils_Draw.setColor(paint, 255, 255, 255);
                Utils_Draw.drawString(canvas, paint, "\uc544\uc774\ud15c\uc744 \uad6c\ub9e4\ud558\uc600\uc2b5\ub2c8\ub2e4.", 241, 344, 3, 22);
                Utils_Draw.drawString(canvas, paint, "\uc774\uc6a9\ud574\uc8fc\uc154\uc11c \uac10\uc0ac\ud569\ub2c8\ub2e4.", 241, 379, 3, 22);
                Utils_Draw.drawImage(canvas, paint, myGameViewer.buttonImg[4], GameInfo.cx-62, GameInfo.cy +45, 0);

                win_ani = 2;
            }
            win_ani++;
        }
    }


    void pressedHORIGAGE_PURCHASE_RESULT(float tmpX , float tmpY)
    {
        // The promotion buy leads to confirmation 23 with package 13 and buy_state 5; close and OK
        // both go back to the select screen, where the new items can be spent.
        if(GameInfo.isPromotePurchase && horigageItem_select == 1) {

            // Promotion item purchase button
            if (tmpX > 158 && tmpX < (322) && tmpY > 675 && tmpY < (728)) {

                GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
                promote_item_select = 13;
                buy_state = 5;
                state = 23;
                return;
            }

            // Close button
            if (tmpX > 51 && tmpX < (85) && tmpY > 698 && tmpY < (732)) {

                GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
                ani_Count = 0;
                win_ani = 0;
                state = 29;
                return;
            }
        }else{
            // The OK box is 137x52 from cx - 62, cy + 45, where the OK image is drawn.
            if (tmpX > (GameInfo.cx-62) && tmpX < (GameInfo.cx-62+137) && tmpY > (GameInfo.cy +45) && tmpY < (GameInfo.cy +45+52)) {
                GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
                ani_Count = 0;
                win_ani = 0;
                state = 29;
            }
        }
    }

    /**
     * Grants horigage goods through item_Set, logs the sale as item horigageItem_select + 22 (23
     * for item 1) with the same count of leading cleared levels as the other logs, then shows the
     * result 31.
     */
    void runHORIGAGE_PROCESS(){

        // Logging
        int goodID = horigageItem_select+22;
        int itemprice = GameInfo.horigageItemPrice[horigageItem_select];

        item_Set();

        // Count the current NPC's consecutive cleared levels
        int npcLevelVal=0;
        for(int i=0; i<4;i++){
            if(GameInfo.npc_sub_count[GameInfo.now_npc.getValue()][i]==1)
            {
                npcLevelVal++;
            }else{
                break;
            }
        }

        GameInfo.user_Billing_Log("http://games.example/cms/user_price_log.asp?gid=11&uid=" + GameInfo.u_Id
                + "&store=4&item_no=" + goodID + "&price=" + itemprice + "&aiid=" + GameInfo.now_npc.getDisplayValue()
                + "&ailv=" + npcLevelVal);
        state = 31;
    }

    /**
     * Clears ItemBuyResult before a dialog opens, so only a result that arrives after this point
     * triggers purchaseProcess.
     */
    void chargeProcessSet(){
        GameInfo.ItemBuyResult = false;
    }

    /**
     * Sends a completed purchase to its processing state by buy_state: 0 to 21 (mode), 1 to 16
     * (charm), 4 to 32 (horigage), 2, 3 or 5 to 24 (promotion); each one is processed within one
     * tick of run().
     */
    void purchaseProcess(){
        GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
        if (buy_state == 0) {
            ani_Count = 0;
            state = 21;
        } else if (buy_state == 1) {
            ani_Count = 0;
            state = 16;
        }else if (buy_state == 4) {
            ani_Count = 0;
            state = 32;
        }else if (buy_state == 2 || buy_state == 3 || buy_state == 5) {
            ani_Count = 0;
            state = 24;
        }
    }

    /**
     * Applies the goods for buy_state and writes them to storage. 0 marks the mode bought; 1 adds
     * item_count[13 + row] charm items; 4 adds horigage items to slot 12; 2, 3 and 5 add a
     * promotion package. Package 12 gives 10 of each item 0..9 and 5 of item 12, package 13 gives
     * 5 charm items and 2 of item 12, and packages 0..6 add amounts to item 10 and to items 0..9
     * (package 3 to a single item).
     */
    public void item_Set(){
        if (buy_state == 0) {
            GameInfo.purchase_mode.setValue(1);
            GameInfo.saveData.saveGameData();
        } else if (buy_state == 1) {
            // Charm rows map to item_count[13..15]; the new count is written out at once.
            myGameViewer.player[0].item_Count[10].addValue(GameInfo.item_count[selectBuyBonus + 13]);
            myGameViewer.player[0].writePlayerData(0);
            if (GameInfo.testIng) {
                System.out.println("" + myGameViewer.player[0].item_Count[10].getDisplayValue());
            }
        } else if (buy_state == 4) {
            // Horigage goods go into slot 12, the one spent on the select screen.
            myGameViewer.player[0].item_Count[12].addValue(GameInfo.horigageItemCount[horigageItem_select]);
            myGameViewer.player[0].writePlayerData(0);
        } else if (buy_state == 2 || buy_state == 3 || buy_state == 5) {
            // Grant the contents of the selected promotion package
            if (promote_item_select == 12) {
                // Package 12 (after a mode purchase): 10 of each item 0..9, plus 5 of item 12.
                for (int i = 0; i < 10; i++) {
                    myGameViewer.player[0].item_Count[i].addValue(10);
                }
                myGameViewer.player[0].item_Count[12].addValue(5);
            } else if (promote_item_select == 13) {
                myGameViewer.player[0].item_Count[10].addValue(5);
                myGameViewer.player[0].item_Count[12].addValue(2);
            } else {
                switch (promote_item_select) {
                    case 0:
                        for (int i = 0; i < 10; i++) {
                            myGameViewer.player[0].item_Count[i].addValue(15);
                        }
                        myGameViewer.player[0].item_Count[10].addValue(30);
                        break;
                    case 1:
                        for (int i = 0; i < 10; i++) {
                            myGameViewer.player[0].item_Count[i].addValue(10);
                        }
                        myGameViewer.player[0].item_Count[10].addValue(30);
                        break;
                    case 2:
                        for (int i = 0; i < 10; i++) {
                            myGameViewer.player[0].item_Count[i].addValue(5);
                        }
                        myGameViewer.player[0].item_Count[10].addValue(5);
                        break;
                    case 3:
                        myGameViewer.player[0].item_Count[item_select - 3].addValue(2);
                        myGameViewer.player[0].item_Count[10].addValue(5);
                        break;
                    case 4:
                        for (int i = 0; i < 10; i++) {
                            myGameViewer.player[0].item_Count[i].addValue(10);
                        }
                        myGameViewer.player[0].item_Count[10].addValue(3);
                        break;
                    case 5:
                        for (int i = 0; i < 10; i++) {
                            myGameViewer.player[0].item_Count[i].addValue(100);
                        }
                        myGameViewer.player[0].item_Count[10].addValue(5);
                        break;
                    case 6:
                        for (int i = 0; i < 10; i++) {
                            myGameViewer.player[0].item_Count[i].addValue(100);
                        }
                        myGameViewer.player[0].item_Count[10].addValue(10);
                        break;
                    default:
                        break;
                }
            }
            // One write covers every promotion package, including an unknown index that adds
            // nothing.
            myGameViewer.player[0].writePlayerData(0);
        }
    }

    /**
     * Options need no per-tick work; run() still calls this in state 9.
     */
    void runOPTION(){

    }

    /**
     * Required by PlayState; this state ignores money updates.
     */
    @Override
    public void calculateMmoney(byte state, long mmoney) {

    }

    /**
     * Reports false to PlayState callers.
     */
    @Override
    public boolean isChargePossible() {
        return false;
    }
}
