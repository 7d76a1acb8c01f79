/*
 * Runs the main menu screen as a state machine keyed on menu_State. Touch callbacks mostly just
 * record coordinates and raise flags, and run() consumes them once per tick before advancing the
 * current state; draw() then renders whichever screen that state selects. A menu pick is deferred
 * through isMenuChoice, so the actual screen switch happens on the following run() tick. Purchases
 * open GameInfo.mainActivity.popPurchaseDig; the result comes back later as
 * GameInfo.ItemBuyResult, which run() routes by buy_state into a one-tick process state and then a
 * result popup. Shared progress lives in GameInfo statics and on menuView and myGameViewer, and
 * win_ani counts popup frames so window contents and some buttons only become active after the
 * first frames.
 */
package kr.co.zenderex.MatDoSa_GG;

import MyFramework.Utils;
import MyFramework.Utils_Draw;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;

import kr.co.zenderex.MatDoSa_GG.matgo.WhaToo;

/**
 * MenuState implementation holding only this screen's transient state; everything persistent is
 * read from or written to GameInfo, menuView or myGameViewer.
 */
public class Menu_MAIN implements MenuState{
	
	private MenuView menuView;
	/**
	 * menu_State picks the screen that run() ticks and draw() renders; sub_menu_State is 99 when
	 * no sub popup is open, and only then are presses routed by menu_State.
	 */
	int menu_State, sub_menu_State;
	/**
	 * ani_Count is a per-state frame counter that most state changes reset to 0; sub_Count counts
	 * run() ticks since a menu pick and is reset once the pick is acted on.
	 */
	private int ani_Count,sub_Count;
	/**
	 * before_hori_gage holds the last social point value seen so runMENU can detect a change;
	 * hori_ani is 99 when idle, otherwise a frame number from 1 to 6 of the gauge animation.
	 */
	int before_hori_gage, hori_ani;
	/**
	 * Index 0 to 7 of the menu entry chosen in pressedMENU, read by run() on the tick after the
	 * tap.
	 */
	private int select;
	private boolean isMenuChoice;
	/**
	 * Input flags raised by the touch callbacks and cleared by run() after handling, so each press
	 * or release is acted on at most once; isModePressed marks a press that landed on one of the
	 * two mode cards.
	 */
	private boolean isTouchable, isPointPressed, isPointReleased, isPointDragged, isModePressed;
	private float pointPressedX, pointPressedY, pointReleasedX, pointReleasedY;
	/**
	 * Popup frame counter: 0 on the first frame, 1 while the window contents are drawn shifted up
	 * 30 px, and held at 2 or 3 once fully shown, which several press handlers test before
	 * accepting taps.
	 */
	private int win_ani;
	/**
	 * Item index drawn by Utils.rand_Int(0, 10) when an ad reward arrives; it picks which item
	 * gets 3 more units and which icon cell drawITEM_POP_UP clips.
	 */
	private int idx;
	/**
	 * 99 means no mode chosen; releasedMODE_SELECT sets 0 or 1 and run() acts on it after a short
	 * delay, then puts it back to 99.
	 */
	private int modeSelect;
	/**
	 * Alpha from 0 to 255 for the overlay drawn on the second mode card, moved 25 per tick in
	 * run() so it fades rather than snaps.
	 */
	private int modeOpaCnt1;
	/**
	 * Set before opening the purchase dialog so purchaseProcess knows which process state the
	 * returned result should lead to.
	 */
	int buy_state;
	/**
	 * Index into GameInfo.promote_shop_price, promoteItemTitle and promoteBonusTitle; 12 is the
	 * package that runPROMOTE_ITEM_PROCESS expands into item counts.
	 */
	private int promote_item_select;
	
	
	/**
	 * Values of menu_State; run(), draw(), pointPressed and backKeyPressed each switch on them,
	 * and a value missing from one of those switches simply does nothing there.
	 */
	final int S_MENU_BEFORE = 0;
	final int S_FIRST_CONNECT = 1;
	final int S_NOTICE = 2;
	final int S_MENU = 3;
	final int S_GCROSS_AD = 4;
	final int S_GAME_START_POP_UP = 7;
	final int S_FREE_ITEM_POP_UP = 11;		
	final int S_MODE_SELECT = 20;		
	final int S_MODE_PURCHASE = 21;		
	final int S_MODE_BUY_PROCESS = 22;
	final int S_MODE_PURCHASE_RESULT = 23;
	final int S_VERSION_FAIL = 24;
	final int S_BLACK_LIST = 25;
	final int S_NETWORK_FAIL = 42;
	final int S_PROMOTE_ITEM_CHECK = 51;
	final int S_PROMOTE_ITEM_PROCESS = 52;
	final int S_PROMOTE_ITEM_RESULT = 53;
	final int S_MODE_ALREADY_BUY = 55;
	final int S_EXIT = 99;
	
	
	/**
	 * Kinds stored in buy_state; purchaseProcess only reacts to BUY_MODE and BUY_PMT_MODE.
	 */
	final int BUY_ITEM = 0;		
	final int BUY_MODE = 1;	
	final int BUY_PMT_ITEM = 2;		 	
	final int BUY_PMT_MODE = 3;		 	
	
	
	/**
	 * Top-left corners of the seven main menu images, indexed like select; pressedMENU adds a
	 * per-entry width and height to each corner for its hit box, while entry 4 is neither drawn
	 * nor tested from this table.
	 */
	private int[][] menuListXY = { {251,152},{224,238},{198,326},{192,409},{286,714},{199,494},{169,566 } };


	/**
	 * Values compared with sub_menu_State in backKeyPressed to decide which popup the back key
	 * closes.
	 */
	final int FREE_CHARGE = 0;
	final int POST_SCRIPT = 1;		
	final int KAKAO_TALK = 2;		
	final int KAKAO_TALK_FAIL = 21;		
	final int CAFE = 3;		
		
	private MyGameViewer myGameViewer;

	
	/**
	 * Only stores the two collaborators; init() must run before run() or draw() because it sets
	 * the starting state and counters.
	 */
	public Menu_MAIN(MenuView menuView, MyGameViewer myGameViewer){
		this.menuView=menuView;
		this.myGameViewer=myGameViewer;
	}
	
	
	@Override
	public void init() {
		// Resets every counter and input flag so re-entering the menu never resumes a
		// half-finished popup or press.
		myGameViewer.setDelayValue(30);
		win_ani = sub_Count = ani_Count  = 0;
		// Snapshot of the current social point, so the gauge animation in runMENU only starts on a
		// later change, not on entry.
		before_hori_gage = GameInfo.socialPoint.getValue();
		hori_ani = 99;
		sub_menu_State = 99;
		isTouchable = false;
		isPointPressed = isPointReleased = isPointDragged = isModePressed = false;
		modeSelect = 99;
		// menuView.mode_Select is a one-shot request to open straight onto the mode select screen;
		// it is cleared right after so the next init() shows the normal menu.
		if(menuView.mode_Select)menu_State = S_MODE_SELECT;
		else menu_State = S_MENU_BEFORE;
		menuView.mode_Select =  false;
		
		
		if(GameInfo.testIng){
			System.out.println("u_id = " + GameInfo.u_Id);
		}
	}
	
	@Override
	public void run() {
	
		
		// Purchase results are handled before anything else in the tick; the flag is cleared first
		// so one result triggers purchaseProcess once. Because of the else, an ad reward raised in
		// the same tick waits for the next tick.
		if(GameInfo.ItemBuyResult){
			GameInfo.ItemBuyResult = false;
			purchaseProcess();
		}
		else if(GameInfo.ad_Coin){
			GameInfo.ad_Coin = false;
			// The reward popup is entered here; the item itself is only granted when the popup is
			// tapped.
			idx = Utils.rand_Int(0, 10);
			menu_State = S_FREE_ITEM_POP_UP;
		}

		// pressedMENU only records the pick; it is carried out here on the next tick when
		// sub_Count reaches 1. While isMenuChoice is true pointPressed queues no new presses, so
		// select cannot change in between.
		if(isMenuChoice)
		{
			sub_Count++;
			System.out.println("sub_Count = " + sub_Count);
			if(sub_Count == 1){
				
				switch (select) {
				case 0://일러스트
					GameInfo.soundManager.stopBGM();
					menuView.setMenuState(menuView.menu_GALLERY);
					ani_Count = 0;
					GameInfo.threadEvent.setMessage(4,101);
					break;
				case 1://스토리
					// With isFirstPlay at 0 the story entry opens ManhwaView(0, 0) instead of the
					// mode select screen.
					if(GameInfo.isFirstPlay==0){
						myGameViewer.setViewerState(new ManhwaView(myGameViewer, 0,0));
					}
					else{
						GameInfo.threadEvent.setMessage(4,101);
						ani_Count = 0;
						menu_State = S_MODE_SELECT;
						GameInfo.soundManager.stopBGM();
					}
					break;
				case 2://상점
					GameInfo.threadEvent.setMessage(4,101);
					myGameViewer.setBasicDelay();
					ani_Count = 0;
					menuView.shop_state = 0;
					menuView.setMenuState(menuView.menu_SHOP);
					break;
				case 3://도움말
					GameInfo.threadEvent.setMessage(4,101);
					ani_Count = 0;
					menuView.setMenuState(menuView.menu_HELP);
					break;
				case 4: //옵션
					GameInfo.threadEvent.setMessage(4,101);
					ani_Count = 0;
					menuView.setMenuState(menuView.menu_OPTION);
					break;
				case 5://랭킹
					GameInfo.threadEvent.setMessage(4,101);
					ani_Count = 0;
					menuView.setMenuState(menuView.menu_RANKING);
					break;
				case 6://이벤트
					GameInfo.threadEvent.setMessage(4,101);
					ani_Count = 0;
					menuView.manhwa_State = 0;
					menuView.setMenuState(menuView.menu_MANHWA);
					break;
				case 7://g-cross AD
					ani_Count = 0;
					menu_State = S_GCROSS_AD;
					break;
				}
				
				// Cleared after acting so a later pick starts counting from 0 again.
				sub_Count = 0;
				isMenuChoice = false;
			}
		}
		
		
		// Queued presses go to the handler of the current menu_State only while no sub popup is
		// open; with a sub popup, only S_MODE_PURCHASE reacts, closing into S_EXIT once its window
		// is past frame 2.
		if(isPointPressed){
			if(sub_menu_State == 99){
				switch (menu_State) {
				case S_NOTICE: pressedNOTICE(pointPressedX, pointPressedY); break;
				case S_MENU: pressedMENU(pointPressedX, pointPressedY); break;
				
				case S_GCROSS_AD: pressedGCROSS_AD(pointPressedX, pointPressedY); break;
				
				// Any tap on the resume popup starts PlayView; there is no button test here.
				case S_GAME_START_POP_UP:
					GameInfo.threadEvent.setMessage(4,101);
					myGameViewer.setDelay();
					myGameViewer.setViewerState(new PlayView(myGameViewer));
					GameInfo.ads_ViewStatus = false;
					break;
					
				// Any tap collects the reward: 3 units of item idx, saved through writePlayerData
				// and saveGameData. The gift cooldown is set to 90000 ms, which drawMENU shows as
				// 01:30 (90000 / 1000 = 90 s, 90 / 60 = 1 min, 90 % 60 = 30 s).
				case S_FREE_ITEM_POP_UP: 
					//아이템 지급
					GameInfo.point_Gift_Time = 90000L;
					myGameViewer.player[0].item_Count[idx].addValue(3);
					myGameViewer.player[0].writePlayerData(0);
					GameInfo.saveData.saveGameData();
					menu_State = S_MENU;
					break;
					
				case S_NETWORK_FAIL:  menuView.pressedNETWORK_FAIL(pointPressedX, pointPressedY,win_ani);break;	
				case S_EXIT: pressedEXIT(pointPressedX, pointPressedY); break;			
				case S_MODE_SELECT: pressedMODE_SELECT(pointPressedX, pointPressedY); break;			
				case S_MODE_PURCHASE_RESULT:pressedMODE_PURCHASE_RESULT(pointPressedX, pointPressedY);break;			
				case S_PROMOTE_ITEM_RESULT: pressedPROMOTE_ITEM_RESULT(pointPressedX, pointPressedY);break;			
				case S_MODE_ALREADY_BUY: pressedMODE_ALREADY_BUY(pointPressedX, pointPressedY);break;			

				}
			}
			else{
				switch (sub_menu_State) {
				
				case S_MODE_PURCHASE:{
					if(win_ani > 2){
						win_ani = 0;
						sub_menu_State = S_EXIT;
					}
				}break;
				
				
				}
			}
			
			
			// Cleared only after dispatch, so a press arriving between ticks overwrites the stored
			// coordinates and just the latest one is handled.
			isPointPressed = false;
		}	
		
		if(isPointDragged){
			isPointDragged = false;
		}	
		
		// Releases only matter on the mode select screen, where they turn a marked press into a
		// choice.
		if(isPointReleased){
			switch (menu_State) {
			case S_MODE_SELECT: releasedMODE_SELECT(pointReleasedX, pointReleasedY); break;			
			}	
			
			
			isPointReleased = false;
		}	
		
		switch (menu_State) {
		case S_MENU_BEFORE: runMENU_BEFORE(); break;
		
		case S_MENU: runMENU();	break;
		case S_MODE_BUY_PROCESS: runMODE_BUY_PROCESS(); break;
		case S_PROMOTE_ITEM_PROCESS: runPROMOTE_ITEM_PROCESS(); break;
		// Mode select tick: once a card is chosen, ani_Count is advanced only while the choice is
		// pending and the choice is carried out when it reaches 10, so the pressed card stays
		// visible for a few frames; most entries to this state reset ani_Count to 0.
		case S_MODE_SELECT:{
		
			if(modeSelect == 0 || modeSelect == 1){
				if(++ani_Count >= 10){
					if(modeSelect == 0){
						GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
						GameInfo.soundManager.stopBGM();
						// When GameInfo.gameING is 1 the resume popup is shown instead, and its
						// next tap starts PlayView.
						if(GameInfo.gameING!=1){
							GameInfo.threadEvent.setMessage(4,101);
							myGameViewer.setDelay();
							myGameViewer.setViewerState(new PlayView(myGameViewer));
						}
						else
						{
							menu_State = S_GAME_START_POP_UP;		
						}
					}
					else if(modeSelect == 1){
						GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
						GameInfo.soundManager.stopBGM();
						// With purchase_mode at 1 the second mode starts directly; otherwise
						// buy_state is set and the purchase dialog opens with the price code from
						// GameInfo.modePrice.
						if(GameInfo.purchase_mode.getValue() == 1){
							GameInfo.threadEvent.setMessage(4,101);
							if(GameInfo.gameING!=1){
								// The story index is now_npc plus 1 when game_mode is 0, otherwise
								// plus 12; for example npc 3 in mode 0 reads isReadBook[4]. If
								// that entry is 0 the ManhwaView for it plays before the game,
								// otherwise PlayView starts.
								if(GameInfo.isReadBook[GameInfo.now_npc.getValue() + (GameInfo.game_mode.getValue() == 0 ? 1 : 12)]==0)myGameViewer.setViewerState(new ManhwaView(myGameViewer,GameInfo.now_npc.getValue()+(GameInfo.game_mode.getValue() == 0 ? 1 : 12),0));
								else myGameViewer.setViewerState(new PlayView(myGameViewer));
							}
							else
							{
								menu_State = S_GAME_START_POP_UP;		
							}
						}
						else{
							 buy_state = BUY_MODE;
								chargeProcessSet();
								GameInfo.mainActivity.popPurchaseDig(GameInfo.getChargeCode(GameInfo.modePrice), "만화 모드");
						}
					}
					
					// Reset so a further release can make a new choice.
					modeSelect = 99;
				}
			}
			
			
			// The overlay fades out while both mode_19 and purchase_mode display 1, otherwise it
			// fades in; from 0, eleven ticks reach the 255 clamp (10 × 25 = 250, then 275
			// clamped).
			if(GameInfo.mode_19.getDisplayValue() == 1 && GameInfo.purchase_mode.getDisplayValue() == 1){
				modeOpaCnt1-=25;
				if(modeOpaCnt1<0)modeOpaCnt1=0;
			}
			else{
				modeOpaCnt1+=25;
				if(modeOpaCnt1>255)modeOpaCnt1=255;
			}
			
		}break; 
		
		case S_MODE_PURCHASE_RESULT:
		case S_MODE_PURCHASE:{
		
			// Keeps the counter running for the blinking images (shown while ani_Count % 10 < 6,
			// six ticks of every ten); wrapping to 100 keeps it far from overflow and, since 100 %
			// 10 is 0, keeps the blink phase.
			if(++ani_Count > 10000)ani_Count = 100;
		}break; 
		}
	}
	
	@Override
	public void draw(Canvas canvas, Paint paint) {


		// Each state draws a full screen and returns; a state with no case draws nothing. Several
		// of these draw methods also advance win_ani, so popup animation advances per drawn frame
		// rather than per run() tick.
		switch (menu_State) {
		
		case S_GCROSS_AD: drawGCROSS_AD(canvas, paint, GameInfo.cx, GameInfo.cy); return;
		
		case S_MENU_BEFORE:
		case S_FIRST_CONNECT:
		case S_MENU: drawMENU(canvas, paint); return;
	
		case S_NOTICE: drawNOTICE(canvas, paint); return;
		case S_GAME_START_POP_UP: drawSTART_POP_UP(canvas, paint); return;
		case S_FREE_ITEM_POP_UP: drawITEM_POP_UP(canvas, paint); return;
		
		case S_MODE_SELECT:
		case S_MODE_PURCHASE: drawMODE_SELECT(canvas, paint, 0);  return;
		case S_MODE_PURCHASE_RESULT: drawMODE_PURCHASE_RESULT(canvas, paint);  return;
		case S_PROMOTE_ITEM_CHECK: drawPROMOTE_ITEM_CHECK(canvas, paint);  return;
		case S_PROMOTE_ITEM_RESULT: drawPROMOTE_ITEM_RESULT(canvas, paint);  return;
		// Clamped at 2 so pressedNETWORK_FAIL gets a stable frame value once the window is open.
		case S_NETWORK_FAIL: 
			if(++win_ani > 2)win_ani = 2;
			menuView.drawNETWORK_FAIL(canvas, paint,win_ani);  
			return;
		
		
		case S_EXIT: drawEXIT(canvas, paint);  return;		
		case S_MODE_ALREADY_BUY: drawMODE_ALREADY_BUY(canvas, paint);  return;		
		
		// Both process states last a single run() tick, so this black screen with the connecting
		// animation covers at most the frame before the result popup.
		case S_MODE_BUY_PROCESS:	
			case S_PROMOTE_ITEM_PROCESS:
				Utils_Draw.setColor(paint, 0, 0, 0);
				Utils_Draw.fillRect(canvas, paint, 0, 0, GameInfo.width, GameInfo.height);
				myGameViewer.drawConnecting(canvas, paint, ani_Count);
				return;
			
		}
	}
	
	
	@Override
	public void pointPressed(float x, float y) {
		// The purchase and promote confirm popups are handled right in the callback, bypassing the
		// run() queue; every other press is queued unless a menu pick is still waiting.
		if(menu_State == S_MODE_PURCHASE){
			pressedMODE_PURCHASE(x, y);  
			
		}
		
		else if(menu_State == S_PROMOTE_ITEM_CHECK){
			pressedPROMOTE_ITEM_CHECK(x,y);
		}
		
		else if(!isMenuChoice){	
			pointPressedX = x; pointPressedY = y;
			isPointPressed = true;
		}
	}

	@Override
	public void pointReleased(float x, float y) {
		// Releases are always recorded, even while a menu pick is pending; run() only uses them on
		// the mode select screen.
		pointReleasedX = x; pointReleasedY = y;
		isPointReleased = true;
	}

	@Override
	public void pointDragged(float x, float y) {
		// The drag position is ignored; run() just clears this flag.
		isPointDragged = true;
	}
	
	@Override
	public void backKeyPressed() {
		// The back sound plays for every state, including states that have no case below and
		// therefore do nothing else.
		GameInfo.soundManager.playEffect(GameInfo.SoundName.BACK, false);

		switch (menu_State) {
		case S_MENU: 
			// Sub popups 0 and 3 close into the exit sub state and restart the intro music; they
			// differ only in the first argument sent to threadEvent.
			if(sub_menu_State == 0){
				sub_menu_State = S_EXIT;
				GameInfo.soundManager.loadBGM("sound/intro.ogg");
				GameInfo.soundManager.playBGM(true);
				GameInfo.threadEvent.setMessage(0, 101);
				GameInfo.ads_ViewStatus = true;
			}
			else if(sub_menu_State == 3){
				sub_menu_State = S_EXIT;
				GameInfo.soundManager.loadBGM("sound/intro.ogg");
				GameInfo.soundManager.playBGM(true);
				GameInfo.threadEvent.setMessage(3,101);
				GameInfo.ads_ViewStatus = true;
			}
			else if(sub_menu_State == KAKAO_TALK || sub_menu_State == KAKAO_TALK_FAIL){
				backKeyKAKAO_TALK();
				GameInfo.ads_ViewStatus = true;
			}
			else{
				// With no sub popup open, the back key opens the exit confirmation; win_ani is
				// reset so its window animates in and pressedEXIT waits for it.
				win_ani = 0;
				GameInfo.threadEvent.setMessage(4,101);			
				menu_State = S_EXIT; 
				GameInfo.ads_ViewStatus = true;
			}
			break;
		
		
		// Leaving mode select restores the menu delay value and intro music, mirroring the back
		// button handled in pressedMODE_SELECT.
		case S_MODE_SELECT: 
				isModePressed = false;
				myGameViewer.setDelayValue(30);
				GameInfo.threadEvent.setMessage(4,100);
				GameInfo.ads_ViewStatus = true;
				ani_Count = 0;
		        menu_State = S_MENU;
		         GameInfo.soundManager.loadBGM("sound/intro.ogg");
		         GameInfo.soundManager.playBGM(true);
			break;
			
		// Back on the exit confirmation closes it and returns to the main menu.
		case S_EXIT: 
			menu_State = S_MENU;
			GameInfo.threadEvent.setMessage(4,100);	
			GameInfo.ads_ViewStatus = true;
			GameInfo.soundManager.playEffect(GameInfo.SoundName.BACK, false);
			break;
			
		}
	}
	
	/**
	 * init() leaves ani_Count at 0, so the first tick increments it to 1, passes the test and
	 * moves straight on to S_MENU.
	 */
	void runMENU_BEFORE(){
		if(++ani_Count >= 0){
			ani_Count = 0;
			menu_State = S_MENU;
		}
	}
	
	
	/**
	 * Tracing from ani_Count 0: the first tick only increments, the second (ani_Count 1) sends the
	 * threadEvent message, and from the third tick on taps are accepted. isTouchable is set back
	 * to false only in init().
	 */
	void runMENU(){	
		
		if(ani_Count == 1){
			GameInfo.threadEvent.setMessage(4, 100);
		}
		else if(ani_Count > 0)isTouchable = true;
		
		if(++ani_Count > 100000)ani_Count=100;
		
		// A change of the social point restarts the gauge animation; hori_ani is incremented in
		// this same tick, so drawn values run 1 to 6 and the value 7 returns it to idle 99.
		if(before_hori_gage != GameInfo.socialPoint.getValue()){
			before_hori_gage = GameInfo.socialPoint.getValue();
			hori_ani = 0;
		}
	
		if(hori_ani != 99){
			hori_ani++;
		}
		
		if(hori_ani > 6){
			hori_ani = 99;
		}
	}
	
	

	
	/**
	 * Runs once per purchase: marks the mode as owned and saves before logging, then shows the
	 * result popup on the next tick.
	 */
	void runMODE_BUY_PROCESS(){
		GameInfo.purchase_mode.setValue(1);
		GameInfo.saveData.saveGameData();
		
		// ailv ends as the count of leading entries equal to 1 in the current npc's npc_sub_count
		// row, from 0 to 4; for example a row of 1, 1, 0, 1 gives 2.
		int ailv;
		for(ailv = 0; ailv < 4; ailv++){
			if(GameInfo.npc_sub_count[GameInfo.now_npc.getValue()][ailv] != 1)break;
		}
		// Sends the user id, item number 21, GameInfo.modePrice, the npc display value and ailv to
		// GameInfo.user_Billing_Log.
		GameInfo.user_Billing_Log("http://billing-log.example/cms/user_price_log.asp?gid=11&uid=" +
				GameInfo.u_Id + "&store=4&item_no=" +21+
				"&price=" + GameInfo.modePrice +
				"&aiid=" + GameInfo.now_npc.getDisplayValue() +
				"&ailv="+ ailv );
		menu_State = S_MODE_PURCHASE_RESULT;
	}
	
	/**
	 * The logged item number is the selection offset by 24; the package selection 12 is logged as
	 * 36.
	 */
	void runPROMOTE_ITEM_PROCESS(){
		int item_No = promote_item_select + 24;
		
		int price = GameInfo.promote_shop_price[promote_item_select];
		
		// Only the package selection grants items here: 10 units of each of items 0 to 9 and 5 of
		// item 12. Other selections only write player data and log.
		if(promote_item_select == 12){//패키지 상품일경우 
			for(int t = 0; t < 10 ; t++){
				myGameViewer.player[0].item_Count[t].addValue(10);				
			}
			myGameViewer.player[0].item_Count[12].addValue(5);
		}
		myGameViewer.player[0].writePlayerData(0);
		
		
		
		
		int ailv;
		for(ailv = 0; ailv < 4; ailv++){
			if(GameInfo.npc_sub_count[GameInfo.now_npc.getValue()][ailv] != 1)break;
		}
		GameInfo.user_Billing_Log("http://billing-log.example/cms/user_price_log.asp?gid=11&uid=" +
				GameInfo.u_Id + "&store=4&item_no=" + item_No +
				"&price=" + price +
				"&aiid=" + GameInfo.now_npc.getDisplayValue() +
				"&ailv="+ ailv );
		
		menu_State = S_PROMOTE_ITEM_RESULT;
	}
	
	
	
	/**
	 * Hit box 173 to 310 by 648 to 700 matches the button drawn at 173, 648. When
	 * GameInfo.info_Cnt is above 0 a second message is sent and the state stays; otherwise the
	 * exit popup opens.
	 */
	void pressedNOTICE(float x, float y){	
		if(x>173 && x<310 && y>648 && y<700)
		{
			GameInfo.soundManager.playEffect(GameInfo.SoundName.BACK, false);
			GameInfo.threadEvent.setMessage(5, 101);
			if(GameInfo.info_Cnt > 0){
				GameInfo.threadEvent.setMessage(5, 100);
			}
			else
			{
				ani_Count = 0;
				menu_State = S_EXIT;
			}
		}
	}

	/**
	 * Hit boxes are tried in order and the first match wins; every one requires isTouchable, so
	 * taps in the first frames after entering the menu are ignored. Each entry uses its own width
	 * and height added to its menuListXY corner.
	 */
	void pressedMENU(float x, float y){	
		// Half-size of the square hit box around the option button; with cx 240 it accepts x from
		// 100 to 180.
		int touchSize = 40;
		if(isTouchable && x>=menuListXY[0][0] && x<=menuListXY[0][0]+227 && y>=menuListXY[0][1] && y<=menuListXY[0][1]+90 ){
			sub_Count = 0;
			isMenuChoice = true;
			GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
			select = 0;
		}
		else if(isTouchable && x>=menuListXY[1][0] && x<=menuListXY[1][0]+259 && y>=menuListXY[1][1] && y<=menuListXY[1][1]+86 ){
			GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
			sub_Count = 0;
			select = 1;
			isMenuChoice = true;
		}
		else if(isTouchable && x>=menuListXY[2][0] && x<=menuListXY[2][0]+283 && y>=menuListXY[2][1] && y<=menuListXY[2][1]+89 ){
			GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
			sub_Count = 0;
			select = 2;
			isMenuChoice = true;		
		}
		else if(isTouchable && x>=menuListXY[3][0] && x<=menuListXY[3][0]+291 && y>=menuListXY[3][1] && y<=menuListXY[3][1]+94 ){
			sub_Count = 0;
			select = 3;
			isMenuChoice = true;
			GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);	
		}

		else if(isTouchable && x>=GameInfo.cx-100-touchSize && x<=GameInfo.cx-100+touchSize && y>=GameInfo.cy+352-touchSize && y<=GameInfo.cy+352+touchSize){

			sub_Count = 0;
			select = 4;
			isMenuChoice = true;
			GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);					

		}
		else if(isTouchable && x>=menuListXY[5][0] && x<=menuListXY[5][0]+283 && y>=menuListXY[5][1] && y<=menuListXY[5][1]+85 ){

			sub_Count = 0;
			select = 5;
			isMenuChoice = true;
			GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
		}
		else if(isTouchable && x>=menuListXY[6][0] && x<=menuListXY[6][0]+312 && y>=menuListXY[6][1] && y<=menuListXY[6][1]+92 ){
			sub_Count = 0;
			select = 6;
			isMenuChoice = true;
			GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
		}
		

		else if(isTouchable && x>=86+109 && x<=86+183 && y>=627+87 && GameInfo.point_Gift_Time <= 0){
			GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
			GameInfo.threadEvent.setMessage(11,0);
		}
		
		else if(isTouchable && GCross.getInstance().visible && x>=GameInfo.cx+140-85 && x<=GameInfo.cx+140+85 && y>=GameInfo.cy+355-30 && y<=GameInfo.cy+355+30){
			loadGCrossImg();
			
			sub_Count = 0;
			select = 7;
			isMenuChoice = true;
			GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
		}	
	}

	
	/**
	 * The OK box spans cx-65 to cx+62 and cy+20 to cy+75, around the button drawn at cx-63, cy+15.
	 * Both mode flags are set and saved, then the game starts the same way as an owned mode in
	 * run().
	 */
	void pressedMODE_ALREADY_BUY(float x, float y){	
		if(x>GameInfo.cx-65 && x<GameInfo.cx-63+125 && y>GameInfo.cy+20 && y<GameInfo.cy+20+55)	
		{
			GameInfo.purchase_mode.setValue(1);
			GameInfo.mode_19.setValue(1);
			GameInfo.saveData.saveGameData();
			
			if(GameInfo.gameING!=1){
				GameInfo.threadEvent.setMessage(4,101);
				if(GameInfo.isReadBook[GameInfo.now_npc.getValue() + (GameInfo.game_mode.getValue() == 0 ? 1 : 12)]==0)
					myGameViewer.setViewerState(new ManhwaView(myGameViewer,GameInfo.now_npc.getValue()+(GameInfo.game_mode.getValue() == 0 ? 1 : 12),0));
				else 
					myGameViewer.setViewerState(new PlayView(myGameViewer));
		

			}
			else
			{
				menu_State = S_GAME_START_POP_UP;		
			}
			
		}
	}

	
	/**
	 * Called directly from pointPressed and ignored until the popup's window has passed frame 1.
	 * The buy box matches shopImg[28] drawn at 120, 484; the close box uses 137 / 2, which is 68
	 * in integer math, matching the drawn button.
	 */
	void pressedMODE_PURCHASE(float x, float y){ 
		if(win_ani > 1){
			if(x>120 && x<358 && y>484 && y<541 )
			{
				GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
				 buy_state = BUY_MODE;
					chargeProcessSet();
					GameInfo.mainActivity.popPurchaseDig(GameInfo.getChargeCode(GameInfo.modePrice), "만화 모드");
			}
			else if(x>GameInfo.cx-137/2 && x<GameInfo.cx-137/2+137 && y>600 && y<652 )
			{
				ani_Count = 0;
				menu_State = S_MODE_SELECT;
				GameInfo.soundManager.playEffect(GameInfo.SoundName.BACK, false);
			}
		}
	}
	
	/**
	 * The bottom-left box 0 to 80 by 734 to 800 returns to the main menu. A press on either card
	 * only marks isModePressed; nothing is chosen until the release, and presses are ignored while
	 * a choice is pending.
	 */
	void pressedMODE_SELECT(float x, float y){	
		if(x>0 && x<80 && y>734 && y<800 ){
			myGameViewer.setDelayValue(30);
			isModePressed = false;
			win_ani = 0;
			ani_Count = 0;
			menu_State = S_MENU;
			GameInfo.soundManager.playEffect(GameInfo.SoundName.BACK, false);
			 GameInfo.soundManager.loadBGM("sound/intro.ogg");
	         GameInfo.soundManager.playBGM(true);
		}
		else if(modeSelect == 99){
			if(pointPressedX > 20 && pointPressedX < 430 && pointPressedY > 140 && pointPressedY < 403){
				isModePressed = true;
			}
			else if(pointPressedX > 57 && pointPressedX < 467 && pointPressedY > 410 && pointPressedY < 673){
				isModePressed = true;
			}
		}
	}
	
	/**
	 * The release point alone decides the card, so a press on one card released on the other picks
	 * the other, and a release outside both cancels. mode_19 is set to match, which drives the
	 * overlay fade in run().
	 */
	void releasedMODE_SELECT(float x, float y){	
		if(isModePressed){
			if(x>20 && x<430 && y>140 && y<403 ){
				modeSelect = 0;
				GameInfo.mode_19.setValue(0);
			}
			else if(x>57 && x<467 && y>410 && y<673 ){
				modeSelect = 1;
				GameInfo.mode_19.setValue(1);
			}
		}
		isModePressed = false;
	}
	
	/**
	 * When GameInfo.isPromotePurchase is set, the result popup offers the package: accepting
	 * selects item 12 with BUY_PMT_MODE and opens the confirm popup, and the small box at 48, 703
	 * closes it. Otherwise a single OK button returns to mode select.
	 */
	void pressedMODE_PURCHASE_RESULT(float x, float y){	
		if(win_ani > 1 ){
			if(GameInfo.isPromotePurchase){
				if(x>156 && x<320 && y>683 && y<736 ){
					GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
						promote_item_select = 12;//1개 상품패키지(쌍절곤+본드+우황청심환 x5+플러스 아이템 10개)
						buy_state = BUY_PMT_MODE;
						menu_State = S_PROMOTE_ITEM_CHECK;	
				}
				else if(x>48 && x<82 && y>703 && y<737 ){
					ani_Count = 0;
					menu_State = S_MODE_SELECT;
					GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
				}
			}
			else{			
				if(x>GameInfo.cx-125/2 && x<GameInfo.cx-125/2+125 && y>GameInfo.cy+50 && y<GameInfo.cy+50+55)	
				{
					ani_Count = 0;
					menu_State = S_MODE_SELECT;
					GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
				}	
			}
		}
	}
	

	//승급 아이템 구매 확인 "예"/"아니오" 버튼
	void pressedPROMOTE_ITEM_CHECK(float x, float y){
		// The left box cx-150 to cx-25 confirms and the right box cx+25 to cx+150 declines, both
		// spanning cy+85 to cy+140, matching the buttons drawn in drawPROMOTE_ITEM_CHECK.
		// Declining only leaves the popup when buy_state is BUY_PMT_MODE.
		if(x>GameInfo.cx-125-25 && x<GameInfo.cx-125-25+125 && y>GameInfo.cy+85 && y<GameInfo.cy+85+55)
		{
			GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
			 	chargeProcessSet();
			 	GameInfo.mainActivity.popPurchaseDig(GameInfo.getChargeCode(GameInfo.promote_shop_price[promote_item_select]), GameInfo.promoteItemTitle[promote_item_select]);
		}
		else if(x>GameInfo.cx+25 && x<GameInfo.cx+25+125 && y>GameInfo.cy+85 && y<GameInfo.cy+85+55)
		{
			GameInfo.soundManager.playEffect(GameInfo.SoundName.BACK, false);
			if(buy_state == BUY_PMT_MODE) {
				ani_Count = 0;
				menu_State = S_MODE_SELECT;
			}
		}
	}
	
	/**
	 * The OK box matches the button drawn at cx - 62, cy + 50; the state only changes back to mode
	 * select when buy_state is BUY_PMT_MODE.
	 */
	void pressedPROMOTE_ITEM_RESULT(float x, float y){	
		if(x>GameInfo.cx-125/2 && x<GameInfo.cx-125/2+125 && y>GameInfo.cy+50 && y<GameInfo.cy+50+55)	
		{
			ani_Count = 0;
			if(buy_state == BUY_PMT_MODE) {
				ani_Count = 0;
				menu_State = S_MODE_SELECT;
			}
		}
	}
	
	/**
	 * Ignored until the exit window has passed frame 1; the left box closes the activity and the
	 * right box returns to the menu.
	 */
	void pressedEXIT(float x, float y){
		if(win_ani > 1 ){
			if(x>91 && x<215 && y>456 && y<502 )
			{
			  GameInfo.mainActivity.finish();	
			}
			else if(x>273 && x<397 && y>456 && y<502 )
			{
				GameInfo.soundManager.playEffect(GameInfo.SoundName.BACK, false);
				menu_State = S_MENU;
			}
		}
	}

	
	

	
	/**
	 * The four background quarters are placed at the corners of the 480 by 800 layout, with anchor
	 * codes selecting which image corner sits on each point.
	 */
	void drawNOTICE(Canvas canvas, Paint paint){
		Utils_Draw.drawImage(canvas, paint, menuView.noticeBackImg[0], 0, 0, 0);
		Utils_Draw.drawImage(canvas, paint, menuView.noticeBackImg[1], 480, 0, 2);
		Utils_Draw.drawImage(canvas, paint, menuView.noticeBackImg[2], 480, 800, 6);
		Utils_Draw.drawImage(canvas, paint, menuView.noticeBackImg[3], 0, 800, 4);
		Utils_Draw.drawImage(canvas,paint,menuView.menuImg[17],240,25,1);
		
		if(++win_ani >= 2){
			win_ani = 2;
		}
		
		Utils_Draw.drawImage(canvas, paint, myGameViewer.buttonImg[1], 173,648, 0);
	}
	
	/**
	 * The main menu layers background, clouds, menu entries, gift timer and the optional
	 * recommended game button; the before and first-connect states reuse it with a dim overlay and
	 * connecting animation on top.
	 */
	void drawMENU(Canvas canvas, Paint paint){
		
		if(ani_Count >= 0){
			Utils_Draw.drawImage(canvas, paint, myGameViewer.mainBackImg[0], 0, 0, 0);
			Utils_Draw.drawImage(canvas, paint, myGameViewer.mainBackImg[1], 480, 0, 2);
			Utils_Draw.drawImage(canvas, paint, myGameViewer.mainBackImg[2], 480, 800, 6);
			Utils_Draw.drawImage(canvas, paint, myGameViewer.mainBackImg[3], 0, 800, 4);
		}

		menuView.drawCloud(canvas, paint);
		
	
		if(ani_Count >= 0){
			// Entry 4 is skipped because the option button is drawn from menuImg[11] at a position
			// relative to cx, cy instead.
			for(int t = 0; t< 7; t++){
				if(t==4)continue;
				Utils_Draw.drawImage(canvas, paint, menuView.menuImg[t], menuListXY[t][0], menuListXY[t][1],0);
			}
			Utils_Draw.drawImage(canvas, paint, menuView.menuImg[11], GameInfo.cx-100, GameInfo.cy+352, 3);
			
			

			// The remaining cooldown is shown as mm:ss with zero padding; for example 65000 ms
			// gives 65 s, 1 min and 5 s, drawn as (01:05).
			if(GameInfo.point_Gift_Time>0){
				Utils_Draw.draw_ColorMatrix(canvas, myGameViewer.free_Img[1],202,717,0);
				long min, sec;
				long gftTime = GameInfo.point_Gift_Time / 1000;
				min = gftTime / 60;
				sec = gftTime % 60;
				String timeStr = "";
			
				if(min > 9)timeStr = min + ":";
				else timeStr = "0" + min + ":";
				if(sec > 9)timeStr += sec;
				else timeStr += "0" + sec;
				Utils_Draw.setColor(paint, 255,255,255);
				Utils_Draw.drawString(canvas, paint, "("+timeStr+")", 237, 765, 1,14);
			}
			else{
				Utils_Draw.drawImage(canvas, paint, myGameViewer.free_Img[0],202,717,0);
			
			}
		
			if(GCross.getInstance().visible){
				Utils_Draw.drawImage(canvas, paint, 
								Utils_Draw.getImageResize(menuView.gCrossUIImg[0], 170, 60)
								, GameInfo.cx+140, GameInfo.cy+355, 3);
				Utils_Draw.setColor(paint, 255, 255, 255);
				Utils_Draw.drawString(canvas, paint, "추천게임", GameInfo.cx+140, GameInfo.cy+355-8, 3, 30);
			}
		}
		if(menu_State == S_MENU_BEFORE || menu_State == S_FIRST_CONNECT){
			Utils_Draw.setColor(paint, 0,0,0);
			paint.setAlpha(160);
			Utils_Draw.fillRect(canvas, paint, GameInfo.cx-240, GameInfo.cy-400, GameInfo.lcdWidth, GameInfo.lcdHeight);
			paint.setAlpha(255);
			myGameViewer.drawConnecting(canvas, paint, ani_Count);
		}
	}
	
	/**
	 * The reward popup is drawn over the menu: frame 1 shows only the text shifted up 30 px, later
	 * frames add the icon, count and button. Icons sit in a 58 px grid five cells wide, so idx 7
	 * clips column 2 of the second row (x 116, y 58).
	 */
	void drawITEM_POP_UP(Canvas canvas, Paint paint){
		drawMENU(canvas, paint);
		Utils_Draw.setColor(paint, 0,0,0);
		paint.setAlpha(90);
		Utils_Draw.fillRect(canvas, paint, GameInfo.cx-240, GameInfo.cy-400, GameInfo.lcdWidth, GameInfo.lcdHeight);
		paint.setAlpha(255);
		myGameViewer.drawWindow4(canvas, paint, GameInfo.cx, GameInfo.cy-160, 320, win_ani);

		if(win_ani == 1){
			Utils_Draw.setColor(paint, 255,255,255);
			canvas.save();
			canvas.translate(0, -30);
			Utils_Draw.drawString(canvas, paint, "무료 아이템 3개 지급!", GameInfo.cx, GameInfo.cy+10, 5, 22);
			canvas.restore();
		}
		if(win_ani > 1){
			if(idx < 5)Utils_Draw.drawClipImage(canvas, paint, myGameViewer.free_Item_Img2, GameInfo.cx-50, GameInfo.cy-115, 58,58, idx*58,0);
			else Utils_Draw.drawClipImage(canvas,  paint, myGameViewer.free_Item_Img2, GameInfo.cx-50, GameInfo.cy-115, 58,58, (idx-5)*58,58);
			
			Utils_Draw.setColor(paint, 255,255,255);
			Utils_Draw.drawString(canvas, paint, "X 3개", GameInfo.cx+40, GameInfo.cy-80, 5, 22);
			
			Utils_Draw.drawString(canvas, paint, "무료 아이템 3개 지급!", GameInfo.cx, GameInfo.cy+10, 5, 22);
			
			Utils_Draw.drawImage(canvas, paint, myGameViewer.buttonImg[4], 240, GameInfo.cy+70, 1);
			// Set to 2 and then incremented, so once fully shown win_ani rests at 3 after each
			// frame.
			win_ani = 2;
		}
		win_ani++;
	}
	
	
	
	/**
	 * The resume prompt has no button of its own; run() treats any tap in this state as
	 * confirmation.
	 */
	void drawSTART_POP_UP(Canvas canvas, Paint paint){
		drawMENU(canvas, paint);
		Utils_Draw.setColor(paint, 0,0,0);
		paint.setAlpha(90);
		Utils_Draw.fillRect(canvas, paint, GameInfo.cx-240, GameInfo.cy-400, GameInfo.lcdWidth, GameInfo.lcdHeight);
		paint.setAlpha(255);
		myGameViewer.drawWindow3(canvas, paint, GameInfo.cx, GameInfo.cy-160);
		
		Utils_Draw.setColor(paint, 0,0,0);
		Utils_Draw.drawString(canvas, paint, "진행중인 게임이 있습니다", GameInfo.cx,GameInfo.cy-55 , 5, 22);
		Utils_Draw.drawString(canvas, paint, "화면을 한번 더 누르면", GameInfo.cx,GameInfo.cy-15 , 5, 22);
		Utils_Draw.drawString(canvas, paint, "게임을 불러옵니다.", GameInfo.cx,GameInfo.cy+25 , 5, 22);
	
	}
	
	
	/**
	 * The popup shows the same message and OK button whichever branch WhaToo.push selects; on
	 * frame 1 the contents are shifted up 30 px and the translate is undone by the matching
	 * restore.
	 */
	void drawMODE_ALREADY_BUY(Canvas canvas, Paint paint){
		Utils_Draw.drawImage(canvas, paint, myGameViewer.mainBackImg[0], 0, 0, 0);
		Utils_Draw.drawImage(canvas, paint, myGameViewer.mainBackImg[1], 480, 0, 2);
		Utils_Draw.drawImage(canvas, paint, myGameViewer.mainBackImg[2], 480, 800, 6);
		Utils_Draw.drawImage(canvas, paint, myGameViewer.mainBackImg[3], 1, 800, 4);
	

		Utils_Draw.setColor(paint, 0,0,0);
		paint.setAlpha(90);
		Utils_Draw.fillRect(canvas,paint,GameInfo.cx-240, GameInfo.cy-400, GameInfo.lcdWidth, GameInfo.lcdHeight);
		paint.setAlpha(255);
		
		myGameViewer.drawWindow4(canvas,paint,GameInfo.cx, GameInfo.cy-140,250,win_ani);
		
		if(win_ani >= 1)
		{
			if(win_ani == 1){
				canvas.save();
				canvas.translate(0, -30);
			}
			Utils_Draw.setColor(paint, 255, 255, 255);
			if(WhaToo.push < 16)
			{
				Utils_Draw.drawString(canvas,paint,"고객님은 만화모드",GameInfo.cx, GameInfo.cy-70,5,24);
				Utils_Draw.drawString(canvas,paint,"구매이력이 있어",GameInfo.cx, GameInfo.cy-40,5,24);
				Utils_Draw.drawString(canvas,paint,"요금이 부과되지 않았습니다.",GameInfo.cx, GameInfo.cy-10,5,24);
				
				Utils_Draw.drawImage(canvas,paint,myGameViewer.buttonImg[4], GameInfo.cx - 63, GameInfo.cy + 15,0);
			}
			else if(WhaToo.push >= 16)
			{
				Utils_Draw.drawString(canvas,paint,"고객님은 만화모드",GameInfo.cx, GameInfo.cy-70,5,24);
				Utils_Draw.drawString(canvas,paint,"구매이력이 있어",GameInfo.cx, GameInfo.cy-40,5,24);
				Utils_Draw.drawString(canvas,paint,"요금이 부과되지 않았습니다.",GameInfo.cx, GameInfo.cy-10,5,24);

				
				Utils_Draw.drawImage(canvas,paint,myGameViewer.buttonImg[4], GameInfo.cx - 63, GameInfo.cy + 15,0);
			}
			
			if(win_ani == 1)canvas.restore();
			win_ani = 2;
		}
		win_ani++;
	
	}
	
	
	

	/**
	 * Draws both mode cards with a translucent shadow offset 48 px down; the card under an active
	 * press is drawn 5 px right and down, using the stored press coordinates and the same
	 * rectangles as pressedMODE_SELECT.
	 */
	void drawMODE_SELECT(Canvas canvas, Paint paint, int sel){
		Utils_Draw.setColor(paint, 0,0,0);
		Utils_Draw.fillRect(canvas, paint, GameInfo.cx-240, GameInfo.cy-400, GameInfo.lcdWidth, GameInfo.lcdHeight);
		Utils_Draw.drawImage(canvas, paint, myGameViewer.mainBackImg[0], 0, 0, 0);
		Utils_Draw.drawImage(canvas, paint, myGameViewer.mainBackImg[1], 480, 0, 2);
		Utils_Draw.drawImage(canvas, paint, myGameViewer.mainBackImg[2], 480, 800, 6);
		Utils_Draw.drawImage(canvas, paint, myGameViewer.mainBackImg[3], 0, 800, 4);
		
		menuView.drawCloud(canvas, paint);
	
		Utils_Draw.drawImage(canvas, paint, menuView.menuImg[4], 0, 0,0);
		Utils_Draw.drawImage(canvas, paint, menuView.menuImg[8], 1, 6,0);
		Utils_Draw.drawImage(canvas, paint, menuView.subTitleImg[0], 77, 15,0);
		
		Utils_Draw.drawImage(canvas, paint, menuView.menuImg[13], 0, 800,4);
		Utils_Draw.drawImage(canvas, paint, menuView.menuImg[7], 399, 688,0);
		canvas.save();
		// The second copy of menuImg[7] is drawn scaled by 1.1 around the screen centre; save and
		// restore keep the scale from affecting later drawing.
		canvas.scale(1.1f, 1.1f, GameInfo.cx, GameInfo.cy);
		Utils_Draw.drawImage(canvas, paint, menuView.menuImg[7], 321, 712,0);
		canvas.restore();
		
		// 눌린 모드 버튼만 5픽셀 밀려 그려진다
		int off_x, off_y;
		int off_x2, off_y2;
		
		if(isModePressed && pointPressedX > 20 && pointPressedX < 430 && pointPressedY > 140 && pointPressedY < 403){
			off_x = off_y = 5;
			off_x2 = off_y2 = 0;
		}
		else if(isModePressed && pointPressedX > 57 && pointPressedX < 467 && pointPressedY > 410 && pointPressedY < 673){
			off_x = off_y = 0;
			off_x2 = off_y2 = 5;
		}
		else off_x = off_y = off_x2 = off_y2 = 0;
		
		paint.setAlpha(70);
		Utils_Draw.drawImage(canvas, paint, menuView.modeImg[2], off_x+20, off_y+140+48,0);
		Utils_Draw.drawImage(canvas, paint, menuView.modeImg[2], off_x2+57, off_y2+410+48,0);
		paint.setAlpha(255);
		
		Utils_Draw.drawImage(canvas, paint, menuView.modeImg[0], off_x+20, off_y+140,0);
		Utils_Draw.drawImage(canvas, paint, menuView.modeImg[1], off_x2+57, off_y2+410,0);
		
		// modeOpaCnt1 from run() sets the alpha of the overlay on the second card, and alpha is
		// put back to 255 right after.
		paint.setAlpha(modeOpaCnt1);
		Utils_Draw.drawImage(canvas, paint, menuView.modeImg[5], off_x2+57+43, off_y2+410+77,0);		
		paint.setAlpha(255);
		Utils_Draw.drawImage(canvas, paint, menuView.modeImg[4], off_x2+57+220, off_y2+410+130,0);
		
		
		// In S_MODE_PURCHASE the offer popup is drawn over the mode select screen; win_ani rests
		// at 3 once shown, which is what lets the sub state check in run() and
		// pressedMODE_PURCHASE react.
		if(menu_State == S_MODE_PURCHASE){
		
			Utils_Draw.setColor(paint, 0,0,0);
			paint.setAlpha(160);
			Utils_Draw.fillRect(canvas, paint, 0, 0, GameInfo.lcdWidth, GameInfo.lcdHeight);
			paint.setAlpha(255);
			myGameViewer.drawWindow1(canvas, paint, GameInfo.cx, 129, 550);
			
			if(win_ani >= 1)
			{
				if(win_ani == 1){
					canvas.save();
					canvas.translate(0, -30);
				}
				Utils_Draw.setColor(paint, 255, 0, 0);
				Utils_Draw.drawString(canvas, paint, "만화 모드", 240, 129+33, 1, 22);
				
				Utils_Draw.setColor(paint, 0,0,0);
				Utils_Draw.drawString(canvas, paint, "모든 스토리를 만화로 본다!", 240, 129+105, 1, 22);				
				Utils_Draw.drawString(canvas, paint, "덤으로 그녀와의 데이트까지!", 240, 317-45, 1, 22);				
				
				Utils_Draw.drawString(canvas, paint, "소장가치 100% 만화와", 240, 403-60, 1, 22);				
				Utils_Draw.drawString(canvas, paint, "아찔한 그녀와의 데이트!", 240, 441-61, 1, 22);				
				
				Utils_Draw.setColor(paint, 255, 0, 0);
				Utils_Draw.drawString(canvas, paint, "만화 모드 무료!", 240, 555, 1, 22);
				
				
				Utils_Draw.drawImage(canvas,paint,menuView.shopImg[28], 120,484,0);	
				Utils_Draw.drawImage(canvas,paint, myGameViewer.buttonImg[2], GameInfo.cx - 137/2, 600,0);
					
												
				// Blinks using the run() counter: shown while ani_Count % 10 < 6.
				if(ani_Count % 10 < 6)Utils_Draw.drawImage(canvas,paint,menuView.shopImg[11], 325,429,0);
				
				
				if(win_ani == 1)canvas.restore();
				win_ani = 2;
			}
			win_ani++;
		}
	}
	
	
	void drawMODE_PURCHASE_RESULT(Canvas canvas, Paint paint){
		Utils_Draw.drawImage(canvas, paint, myGameViewer.mainBackImg[0], 0, 0, 0);
		Utils_Draw.drawImage(canvas, paint, myGameViewer.mainBackImg[1], 480, 0, 2);
		Utils_Draw.drawImage(canvas, paint, myGameViewer.mainBackImg[2], 480, 800, 6);
		Utils_Draw.drawImage(canvas, paint, myGameViewer.mainBackImg[3], 1, 800, 4);

	
		// In the promote branch win_ani is incremented before the test, so contents appear from
		// the second frame and win_ani then rests at 2, enough for pressedMODE_PURCHASE_RESULT.
		if(GameInfo.isPromotePurchase)//승급아이템 구매시
		{
			myGameViewer.drawWindow1(canvas, paint, 240, 61, 700);
			++win_ani;
			if(win_ani > 1)
			{
				Utils_Draw.setColor(paint,255,1,255);
				Utils_Draw.drawString(canvas,paint,"만화 모드 구매 완료!",GameInfo.cx,42+71,1,26);
				
				Utils_Draw.setColor(paint, 0, 0, 0);
				Utils_Draw.drawString(canvas, paint, "만화로 스토리도 즐기고, 10명의", GameInfo.cx, 102+61, 1, 24);
				Utils_Draw.drawString(canvas, paint, "섹시한 그녀들의 착한 몸매도", GameInfo.cx, 102+97, 1, 24);
				Utils_Draw.drawString(canvas, paint, "맘껏 감상하세요.", GameInfo.cx, 102+133, 1, 24);
	
				
				Utils_Draw.setColor(paint, 17, 183, 73);
				Utils_Draw.drawString(canvas, paint, "(만화모드 무료 이용)", GameInfo.cx, 159+113, 1, 22);

				
				Utils_Draw.setColor(paint, 216, 8, 83);
				Utils_Draw.drawString(canvas, paint, "만화모드 구매 고객님을 위한", GameInfo.cx, 116+213, 1, 24);
				Utils_Draw.fillRoundRect(canvas, paint, 53, 380, 373, 115, 10,10);
	
				
				Utils_Draw.setColor(paint,255, 255, 255);
				Utils_Draw.drawImage(canvas, paint, menuView.shopImg[30], 126, 363, 0);
				if(ani_Count % 10 < 6)Utils_Draw.drawImage(canvas, paint, menuView.shopImg[10], 42, 374, 0);
				Utils_Draw.drawImage(canvas, paint, menuView.shopImg[22], 127, 413, 0);
				Utils_Draw.drawImage(canvas, paint, menuView.shopImg[38], 293, 413, 0);
				
				Utils_Draw.setColor(paint, 255, 255, 255);
				Utils_Draw.drawString(canvas, paint, "x 10", 159+38, 328+102, 0, 24);
				Utils_Draw.drawString(canvas, paint, "x 5", 329+34, 328+102, 0, 24);
				
				Utils_Draw.setColor(paint, 0, 0, 0);
				Utils_Draw.drawString(canvas, paint, "38,500원 상당의 아이템을", 109-6, 323+180, 0, 24);
				
				Utils_Draw.setColor(paint, 255, 0, 0);
				
				canvas.drawLine(104, 330+187, 203, 330+187, paint);
				
				Utils_Draw.drawImage(canvas, paint, menuView.shopImg[31], 144+11, 262+281, 0);
			    Utils_Draw.drawString(canvas, paint, "할인된 가격", 145+78, 328+215, 0, 24);

				Utils_Draw.setColor(paint, 0, 0, 0);
				Utils_Draw.drawString_row2(canvas, paint, "/9/,/9/0/0/원에 구매할 수 있는", 109, 594, 100, 0, 1, 0, 0, 0, 255, 24);
				Utils_Draw.drawString(canvas, paint, "단 한번의 기회", 240, 482+153, 1, 24);
				 
				
				Utils_Draw.drawImage(canvas, paint, menuView.shopImg[27], 156, 683,0);
				Utils_Draw.drawImage(canvas, paint, menuView.shopImg[14], 48, 703,0);
				win_ani = 2;

			}
		}
		else{
			
			// The plain result window uses drawWindow4 with win_ani, resting at 3 once shown, and
			// its OK button is drawn where pressedMODE_PURCHASE_RESULT tests.
			myGameViewer.drawWindow4(canvas, paint, 240, 220, 300, win_ani);
			
			if(win_ani > 1)
			{
				Utils_Draw.setColor(paint, 255, 252, 0);
				Utils_Draw.drawString(canvas, paint, "만화 모드", GameInfo.cx, GameInfo.cy - 110, 5, 24);
					
				Utils_Draw.setColor(paint, 255,255,255);
				Utils_Draw.drawString(canvas,paint,"를 구매하였습니다.",241, 300+44, 3,22);
				Utils_Draw.drawString(canvas,paint,"이용해주셔서 감사합니다.",241, 335+44,3,22);
				Utils_Draw.drawImage(canvas,paint,myGameViewer.buttonImg[1], GameInfo.cx - 125/2, GameInfo.cy + 50,0);
				
				win_ani = 2;
			}
			win_ani++;
		}
	}
	
	
	/**
	 * Title, bonus line and price come from the arrays indexed by promote_item_select; the package
	 * (12) shows its bonus line in red, others in cyan. The yes and no buttons sit where
	 * pressedPROMOTE_ITEM_CHECK tests.
	 */
	void drawPROMOTE_ITEM_CHECK(Canvas canvas, Paint paint){
		Utils_Draw.drawImage(canvas, paint, myGameViewer.mainBackImg[0], 0, 0, 0);
		Utils_Draw.drawImage(canvas, paint, myGameViewer.mainBackImg[1], 480, 0, 2);
		Utils_Draw.drawImage(canvas, paint, myGameViewer.mainBackImg[2], 480, 800, 6);
		Utils_Draw.drawImage(canvas, paint, myGameViewer.mainBackImg[3], 0, 800, 4);

		Utils_Draw.setColor(paint, 0,0,0);
		paint.setAlpha(120);
		Utils_Draw.fillRect(canvas, paint, GameInfo.cx-240, GameInfo.cy-400, GameInfo.lcdWidth, GameInfo.lcdHeight);
		paint.setAlpha(255);
		
		myGameViewer.drawWindow1(canvas, paint, 240, 190, 360);
		
		if(win_ani >= 1)
		{
			if(win_ani == 1){
				canvas.save();
				canvas.translate(0, -30);
			}
			
			String itemTitle = GameInfo.promoteItemTitle[promote_item_select];
			String itemBonus = GameInfo.promoteBonusTitle[promote_item_select];
			
			Utils_Draw.setColor(paint, 255,0,0);
			Utils_Draw.drawString(canvas,paint,itemTitle,GameInfo.cx,GameInfo.cy-150,5,24);
			
			if(promote_item_select == 12)Utils_Draw.setColor(paint, 255,0,0);
			else Utils_Draw.setColor(paint, 91,248,255);
			Utils_Draw.drawString(canvas, paint, itemBonus, GameInfo.cx, GameInfo.cy-120, 5, 24);
			int price = GameInfo.promote_shop_price[promote_item_select];
			Utils_Draw.setColor(paint, 0,0,0);
			Utils_Draw.drawString(canvas, paint, "본아이템은 " + price +"원의 ", 241, 341-31, 3, 22); 
			Utils_Draw.drawString(canvas, paint, "정보 이용료(통화료별도)가 ", 241, 341+3, 3, 22); 
			
			
			Utils_Draw.drawString(canvas, paint, "부과됩니다.", 241, 413-34, 3, 22); 
			Utils_Draw.drawString(canvas, paint, "구매 하시겠습니까? ", 241, 445-30, 3, 22); 
			
			Utils_Draw.drawImage(canvas,paint,myGameViewer.buttonImg[4], GameInfo.cx - 125 - 25, GameInfo.cy + 85,0);	
			Utils_Draw.drawImage(canvas,paint,myGameViewer.buttonImg[5], GameInfo.cx + 25, GameInfo.cy + 85,0);	
			if(win_ani == 1)canvas.restore();
			win_ani = 2;
		}
		win_ani++;
	}
	
	/**
	 * Same layout as the confirm popup with a thank-you message and a single OK button at the
	 * position pressedPROMOTE_ITEM_RESULT checks.
	 */
	void drawPROMOTE_ITEM_RESULT(Canvas canvas, Paint paint){
		Utils_Draw.drawImage(canvas, paint, myGameViewer.mainBackImg[0], 0, 0, 0);
		Utils_Draw.drawImage(canvas, paint, myGameViewer.mainBackImg[1], 480, 0, 2);
		Utils_Draw.drawImage(canvas, paint, myGameViewer.mainBackImg[2], 480, 800, 6);
		Utils_Draw.drawImage(canvas, paint, myGameViewer.mainBackImg[3], 1, 800, 4);

		Utils_Draw.setColor(paint, 0,0,0);
		paint.setAlpha(120);
		Utils_Draw.fillRect(canvas, paint, GameInfo.cx-240, GameInfo.cy-400, GameInfo.lcdWidth, GameInfo.lcdHeight);
		paint.setAlpha(255);
		
		myGameViewer.drawWindow1(canvas, paint, 240, 210, 320);
		
		if(win_ani >= 1)
		{
			if(win_ani == 1){
				canvas.save();
				canvas.translate(0, -30);
			}
			
			String itemTitle = GameInfo.promoteItemTitle[promote_item_select];
			String itemBonus = GameInfo.promoteBonusTitle[promote_item_select];
			
			Utils_Draw.setColor(paint, 255,0,0);
			Utils_Draw.drawString(canvas,paint,itemTitle,GameInfo.cx,GameInfo.cy-120,5,24);
			
			if(promote_item_select == 12)Utils_Draw.setColor(paint, 255,0,0);
			else Utils_Draw.setColor(paint, 91,248,255);
			Utils_Draw.drawString(canvas, paint, itemBonus, GameInfo.cx, GameInfo.cy-90, 5, 24);
			
		
			Utils_Draw.setColor(paint, 0,0,0);
			Utils_Draw.drawString(canvas,paint,"아이템을 구매하였습니다.",241, 300+44, 3,22);
			Utils_Draw.drawString(canvas,paint,"이용해주셔서 감사합니다.",241, 335+44,3,22);
			Utils_Draw.drawImage(canvas,paint,myGameViewer.buttonImg[4], GameInfo.cx - 125/2, GameInfo.cy + 50,0);
			
			
			if(win_ani == 1)canvas.restore();
			win_ani = 2;
		}
		win_ani++;
	}
	
	
	
	/**
	 * Picks one of three gauge layouts from hori_ani: 1 plays the twinkle sound and draws the
	 * burst images, 2 and above (including idle 99) draws the raised layout, and anything lower
	 * draws the layout 10 px further down. Single-digit values are shifted 15 px right.
	 */
	void drawSocialGage(Canvas canvas, Paint paint){
		if(hori_ani == 1){
			GameInfo.soundManager.playEffect(GameInfo.SoundName.TWINKLE, false);
			Utils_Draw.drawImage(canvas, paint, menuView.horiGageImg[4], 20, 681+91, 0);
			Utils_Draw.drawImage(canvas, paint, menuView.horiGageImg[5], 25-40, 681+91-120, 0);
			
			Utils_Draw.drawImage(canvas, paint, menuView.horiGageImg[1], 11, 563, 0);
			Utils_Draw.drawImage(canvas, paint, menuView.horiGageImg[2], 27, 604, 0);
			Utils_Draw.drawNUMBER(canvas, paint, menuView.horiGageImg[3], GameInfo.socialPoint.getValue(), 47 + (GameInfo.socialPoint.getValue()>=10?0:15), 585, 1,-3 );
		
			
		
			Utils_Draw.setColor(paint, 255,0,0);
			if(GameInfo.socialPoint.getValue() < 5){
						// Shown only while the social point is below 5; sp_Remain_Time is
						// formatted as mm:ss with zero padding, so 125 becomes (02:05).
						Utils_Draw.drawString(canvas, paint, " ("+(GameInfo.sp_Remain_Time/60<10?"0":"")+GameInfo.sp_Remain_Time/60+":"+(GameInfo.sp_Remain_Time%60<10?"0":"")+GameInfo.sp_Remain_Time%60+")",78+8, 631, 2,15);
					
					}
			Utils_Draw.setColor(paint, 0,0,0);
		}
		else if(hori_ani >= 2){
			Utils_Draw.drawImage(canvas, paint, menuView.horiGageImg[4], 20, 681+91, 0);
			Utils_Draw.drawImage(canvas, paint, menuView.horiGageImg[0], 7, 681-10, 0);
		
			Utils_Draw.drawImage(canvas, paint, menuView.horiGageImg[1], 11, 563, 0);
			Utils_Draw.drawImage(canvas, paint, menuView.horiGageImg[2], 27, 604, 0);
			Utils_Draw.drawNUMBER(canvas, paint, menuView.horiGageImg[3], GameInfo.socialPoint.getValue(), 47 + (GameInfo.socialPoint.getValue()>=10?0:15), 585, 1,-3 );
		
			
		
			Utils_Draw.setColor(paint, 255,0,0);
			if(GameInfo.socialPoint.getValue() < 5){
						Utils_Draw.drawString(canvas, paint, " ("+(GameInfo.sp_Remain_Time/60<10?"0":"")+GameInfo.sp_Remain_Time/60+":"+(GameInfo.sp_Remain_Time%60<10?"0":"")+GameInfo.sp_Remain_Time%60+")",78+8, 631, 2,15);
					
					}
			Utils_Draw.setColor(paint, 0,0,0);
		}
		else{
			Utils_Draw.drawImage(canvas, paint, menuView.horiGageImg[4], 20, 681+91, 0);
			Utils_Draw.drawImage(canvas, paint, menuView.horiGageImg[0], 7, 681, 0);
		
			Utils_Draw.drawImage(canvas, paint, menuView.horiGageImg[1], 11, 573, 0);
			Utils_Draw.drawImage(canvas, paint, menuView.horiGageImg[2], 27, 614, 0);
			Utils_Draw.drawNUMBER(canvas, paint, menuView.horiGageImg[3], GameInfo.socialPoint.getValue(), 47 + (GameInfo.socialPoint.getValue()>=10?0:15), 595, 1,-3 );
		
			
		
			Utils_Draw.setColor(paint, 255,0,0);
			if(GameInfo.socialPoint.getValue() < 5){
						Utils_Draw.drawString(canvas, paint, " ("+(GameInfo.sp_Remain_Time/60<10?"0":"")+GameInfo.sp_Remain_Time/60+":"+(GameInfo.sp_Remain_Time%60<10?"0":"")+GameInfo.sp_Remain_Time%60+")",78+8, 641, 2,15);
					
					}
			Utils_Draw.setColor(paint, 0,0,0);
		}
		
		// Frames 2 to 4 of the animation each add one extra overlay image.
		if(hori_ani == 2){
			Utils_Draw.drawImage(canvas, paint, menuView.horiGageImg[6], 60, 737, 3);
		}
		else if(hori_ani == 3){
			Utils_Draw.drawImage(canvas, paint, menuView.horiGageImg[7], 60, 698, 3);
		}
		else if(hori_ani == 4){
			Utils_Draw.drawImage(canvas, paint, menuView.horiGageImg[8], 60, 698, 3);
		}
	}
	
	
	
	/**
	 * The menu is drawn, then covered by a full black fill and a second fill at alpha 160, before
	 * the confirmation window and its two buttons. win_ani is clamped at 2, so pressedEXIT starts
	 * accepting taps once two frames have been drawn.
	 */
	void drawEXIT(Canvas canvas, Paint paint){
		drawMENU(canvas, paint);
		Utils_Draw.setColor(paint, 0,0,0);
		Utils_Draw.fillRect(canvas, paint, GameInfo.cx-240, GameInfo.cy-400, GameInfo.lcdWidth, GameInfo.lcdHeight);
		Utils_Draw.setColor(paint, 0,0,0);
		paint.setAlpha(160);
		Utils_Draw.fillRect(canvas, paint, 0, 0, GameInfo.lcdWidth, GameInfo.lcdHeight);
		paint.setAlpha(255);
		myGameViewer.drawWindow1(canvas, paint, 240, 218, 320);
		
		Utils_Draw.setColor(paint, 0,0,0);
		Utils_Draw.drawString(canvas, paint, "게임을 종료 하시겠습니까?",GameInfo.cx, 316+22 , 5, 22);
		
		Utils_Draw.drawImage(canvas, paint, myGameViewer.buttonImg[4], 85, 445, 0);
		Utils_Draw.drawImage(canvas, paint, myGameViewer.buttonImg[5], 270, 445, 0);

		if(++win_ani > 1)win_ani = 2;
	}
	
	
	/**
	 * Closes the sub popup entirely: sub_menu_State back to 99 so presses route by menu_State
	 * again, and win_ani reset for the next popup.
	 */
	void backKeyKAKAO_TALK(){
		ani_Count = 0;
		sub_menu_State = 99;
		menu_State = 	S_MENU;
		GameInfo.soundManager.playEffect(GameInfo.SoundName.BACK, false);
		win_ani = 0;
	}
	
	/**
	 * Clears any earlier result before the dialog opens, so only a result raised after this call
	 * reaches purchaseProcess.
	 */
	void chargeProcessSet(){
		GameInfo.ItemBuyResult = false;
	}
	
	/**
	 * Called from run() when a purchase result arrives; BUY_ITEM and BUY_PMT_ITEM leave the state
	 * unchanged here. ani_Count is reset so the connecting animation starts from frame 0.
	 */
	void purchaseProcess(){
		GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
		if(buy_state == BUY_MODE){
			ani_Count = 0;
			menu_State = S_MODE_BUY_PROCESS;
		}
		else if(buy_state == BUY_PMT_MODE){
			ani_Count = 0;
			menu_State = S_PROMOTE_ITEM_PROCESS;
		}
	}
	
	
	/**
	 * List entry 0 supplies the banner, resized to 340 by 166; entries from 1 upward supply icons
	 * resized to 110 by 110 into gCrossIconImg at the same index. An image that fails to load
	 * leaves that slot unchanged.
	 */
	void loadGCrossImg(){
		if(GCross.getInstance().dataList.list_count > 0){
			  Bitmap tempImg;
			  tempImg = Utils.byte_image_Load(GCross.getInstance().dataList.list.get(0).game_banner_name);
			  if(tempImg != null)menuView.gCrossBannerImg = Utils_Draw.getImageResize(tempImg, 340, 166);
				
			 for(int i = 1;  i < GCross.getInstance().dataList.list_count;i++){
				 tempImg = Utils.byte_image_Load(GCross.getInstance().dataList.list.get(i).game_icon_name);
				 if(tempImg != null)
					 menuView.gCrossIconImg[i] = Utils_Draw.getImageResize(tempImg, 110, 110);
			    
			 }
		 }
	 }
	
	
	/**
	 * Lays out a 480 by 800 page around x, y: close and play buttons at the bottom, the banner
	 * above them, and a 3 by 3 grid of slots at columns x-130, x, x+130 and rows y+50, y-105,
	 * y-260, with each icon drawn 15 px above its slot.
	 */
	void drawGCROSS_AD(Canvas canvas, Paint paint, int x, int y){
		 Utils_Draw.setColor(paint, 41,41,41);
		 Utils_Draw.fillRect(canvas, paint, x-240, y-400, 480, 800);
		 
		 Utils_Draw.drawImage(canvas, paint, menuView.gCrossUIImg[1], x+190, y+350, 3);
		 Utils_Draw.drawImage(canvas, paint, menuView.gCrossUIImg[0], x, y+350, 3);
		 Utils_Draw.setColor(paint, 255,255,255);
		 Utils_Draw.drawString(canvas, paint, "PLAY", x, y+350-10, 3, 35);
		 Utils_Draw.drawString(canvas, paint, "AD", x-200, y+370, 3, 30);
		 
		 
		 Utils_Draw.setColor(paint, 167, 167,167);
		 Utils_Draw.fillRect(canvas, paint, x-180, y+130, 360, 176);
		 if(menuView.gCrossBannerImg != null)
			 Utils_Draw.drawImage(canvas, paint, menuView.gCrossBannerImg, x, y+130+5,1);
		 
		 Utils_Draw.setColor(paint, 0,0,0);
		 Utils_Draw.drawImage(canvas, paint, menuView.gCrossUIImg[2], x-130, y+50, 3);
		 Utils_Draw.drawString(canvas, paint, "DOWN", x-130, y+50+53, 3, 20);
		 Utils_Draw.drawImage(canvas, paint, menuView.gCrossUIImg[2], x, y+50, 3);
		 Utils_Draw.drawString(canvas, paint, "DOWN", x, y+50+53, 3, 20);
		 Utils_Draw.drawImage(canvas, paint, menuView.gCrossUIImg[2], x+130, y+50, 3);
		 Utils_Draw.drawString(canvas, paint, "DOWN", x+130, y+50+53, 3, 20);
		 
		 Utils_Draw.drawImage(canvas, paint, menuView.gCrossUIImg[2], x-130, y-105, 3);
		 Utils_Draw.drawString(canvas, paint, "DOWN", x-130, y-105+53, 3, 20);
		 Utils_Draw.drawImage(canvas, paint, menuView.gCrossUIImg[2], x, y-105, 3);
		 Utils_Draw.drawString(canvas, paint, "DOWN", x, y-105+53, 3, 20);
		 Utils_Draw.drawImage(canvas, paint, menuView.gCrossUIImg[2], x+130, y-105, 3);
		 Utils_Draw.drawString(canvas, paint, "DOWN", x+130, y-105+53, 3, 20);
		 
		 Utils_Draw.drawImage(canvas, paint, menuView.gCrossUIImg[2], x-130, y-260, 3);
		 Utils_Draw.drawString(canvas, paint, "DOWN", x-130, y-260+53, 3, 20);
		 Utils_Draw.drawImage(canvas, paint, menuView.gCrossUIImg[2], x, y-260, 3);
		 Utils_Draw.drawString(canvas, paint, "DOWN", x, y-260+53, 3, 20);
		 Utils_Draw.drawImage(canvas, paint, menuView.gCrossUIImg[2], x+130, y-260, 3);
		 Utils_Draw.drawString(canvas, paint, "DOWN", x+130, y-260+53, 3, 20);
		 
		
		 if(menuView.gCrossIconImg[1] != null)Utils_Draw.drawImage(canvas, paint, menuView.gCrossIconImg[1], x-130, y+50-15, 3);
		 if(menuView.gCrossIconImg[2] != null)Utils_Draw.drawImage(canvas, paint, menuView.gCrossIconImg[2], x, y+50-15, 3);
		 if(menuView.gCrossIconImg[3] != null)Utils_Draw.drawImage(canvas, paint, menuView.gCrossIconImg[3], x+130, y+50-15, 3);
		
		 if(menuView.gCrossIconImg[4] != null)Utils_Draw.drawImage(canvas, paint, menuView.gCrossIconImg[4], x-130, y-105-15, 3);
			 if(menuView.gCrossIconImg[5] != null)Utils_Draw.drawImage(canvas, paint, menuView.gCrossIconImg[5], x, y-105-15, 3);
			 if(menuView.gCrossIconImg[6] != null)Utils_Draw.drawImage(canvas, paint, menuView.gCrossIconImg[6], x+130, y-105-15, 3);
			
			 if(menuView.gCrossIconImg[7] != null)Utils_Draw.drawImage(canvas, paint, menuView.gCrossIconImg[7], x-130, y-260-15, 3);
			 if(menuView.gCrossIconImg[8] != null)Utils_Draw.drawImage(canvas, paint, menuView.gCrossIconImg[8], x, y-260-15, 3);
			 if(menuView.gCrossIconImg[9] != null)Utils_Draw.drawImage(canvas, paint, menuView.gCrossIconImg[9], x+130, y-260-15, 3);
	}
	
	
	/**
	 * The close box at cx+190, cy+350 is tested first. The play button and the banner both open
	 * list entry 0 through GCross log_page, with the download address passed through Uri.encode.
	 */
	void pressedGCROSS_AD(float x, float y){
	
		if(x>GameInfo.cx+190-30 && x<GameInfo.cx+190+30 && y>GameInfo.cy+350-30 && y<GameInfo.cy+350+30)	
		{
			
			GameInfo.soundManager.playEffect(GameInfo.SoundName.BACK, false);
			ani_Count = 0;
			menu_State = S_MENU;
		}
		else if(x>GameInfo.cx-150 && x<GameInfo.cx+150 && y>GameInfo.cy+350-40 && y<GameInfo.cy+350+40){
			GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
			String url = GCross.getInstance().log_page + "?from_game=" + GameInfo.mainActivity.getPackageName()
			+ "&to_game=" + GCross.getInstance().dataList.list.get(0).package_name +"&kind=1" +"&download_url="+ Uri.encode(GCross.getInstance().dataList.list.get(0).game_download_url);
			GameInfo.mainActivity.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(url)));
		}
		else if(x>GameInfo.cx-180 && x<GameInfo.cx+180 && y>GameInfo.cy+130 && y<GameInfo.cy+130+176){
			GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
			String url = GCross.getInstance().log_page  + "?from_game=" + GameInfo.mainActivity.getPackageName()
					  + "&to_game=" + GCross.getInstance().dataList.list.get(0).package_name + "&kind=1" + "&download_url="+Uri.encode(GCross.getInstance().dataList.list.get(0).game_download_url);
					GameInfo.mainActivity.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(url)));
					
		}
		else{
			
			// Grid cells are 120 by 150 around the same centres drawDROSS uses, and index = 1 + x2
			// + y2 × 3 matches the drawing order; for example a tap near cx, cy-105 gives x2 1, y2
			// 1 and index 5. Cells past list_count are ignored.
			for(int y2 = 0; y2 < 3; y2++){
				for(int x2 = 0; x2 < 3; x2++){
					if(x>GameInfo.cx-130+x2*130-60 && x<GameInfo.cx-130+x2*130+60 && y>GameInfo.cy+50-y2*155-75 && y<GameInfo.cy+50-y2*155+75){
						int index = 1+x2+y2*3;
						if(index >= GCross.getInstance().dataList.list_count) return;
						GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
						String url = GCross.getInstance().log_page  + "?from_game=" + GameInfo.mainActivity.getPackageName()
								  + "&to_game=" + GCross.getInstance().dataList.list.get(index).package_name +"&kind=1"+ "&download_url="+Uri.encode(GCross.getInstance().dataList.list.get(index).game_download_url);
								GameInfo.mainActivity.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(url)));
								
								return;
					}
				}
			}
		}
	}
	
	
	
	
	@Override
	public void destroy() {
		
	}
	
	@Override
	public void returnState() {

	}
}
