/*
 * Shows a stage's comic pages with touch-driven page turns, timed voice lines and a loading screen
 * before and after. The input callbacks only store flags and x coordinates. run(), called every
 * frame, consumes them and moves a state machine from loading to a resting page, into a next or
 * previous turn, and finally to end loading, which replaces this viewer. draw() renders from the
 * same state and the manhwa_Move offset. With five or more pages, the current page and its wrapped
 * neighbours are kept loaded and farther pages are dropped as pages turn.
 */
package kr.co.zenderex.MatDoSa_GG;

import MyFramework.Utils;
import MyFramework.Utils_Draw;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

public class ManhwaView implements Viewable{
	
	private final int S_LOADING = 0;
	private final int S_MANHWA_STOP = 1;
	private final int S_MANHWA_NEXT = 2;
	private final int S_MANHWA_PREV = 3;
	private final int S_END_LOADING = 6;
	

	private int state;
	private int ani_Count;	
	/**
	 * Indexed by page number; slots away from select are set to null as pages turn.
	 */
	private Bitmap[] manhwa = new Bitmap[15];
	private Bitmap flipImg;
	
	private int stage_Num;
	MyGameViewer myGameViewer;
	
	int mode;
	
	//버튼 관련
	private boolean isTouchPressed;
	private boolean isTouchDragged;
	private boolean isTouchReleased;

	//만화 넘기기 관련
	private float pointPressedX;
	private float pointDraggedX;

	/**
	 * Index of the page shown, from 0 to manhwaPageTotal[stage_Num]-1.
	 */
	private int select;
	/**
	 * Horizontal offset in pixels of the turning page: zero at rest, negative while turning
	 * forward, positive while turning back.
	 */
	private int manhwa_Move;
	int man;
	int man1;
	private boolean isFliping;
	/**
	 * Pixels still to travel to finish a turn; halved every frame while onFocus is set.
	 */
	private int remain_Move;
	
	/**
	 * onFocus eases a turn to completion, and onBackFocus eases a short drag back to rest; touch
	 * input is ignored while either is set.
	 */
	private boolean onFocus;
	private boolean onBackFocus;
	
	// 첫 페이지 안내 문구 투명도
	private int opa_Count;
	private int opa_Count1;
	
	//표시 시간 관련
	int speechTime;
	long prevTime;

	// 스테이지별 음성 {페이지, 음성 번호, 재생 시점}
	private byte[][][] soundTable = {
			{{1,0,0},{2,1,0}},
			{{4,1,5}},
			{{7,0,0},{8,1,0}},
			{{2,0,0},{6,1,0}},
			{{1,0,0},{9,1,15}},
			{{5,0,15},{7,1,15}},
			{{8,0,15},{9,1,23}},
			{{5,0,0},{6,1,5}},
			{{5,0,10},{9,1,0}},
			{{1,0,15},{8,1,0}},
			{{3,0,15},{6,1,15}},
			{{3,0,0},{4,1,5}}
	};
	
	// 스테이지별 주인공 음성 {페이지, 음성 번호, 재생 시점}
	private int[][] heroSoundTable = {
			{1,2,43},
			{9,1,0},
			{4,3,0},
			{1,4,0},
			{9,4,0},
			{9,4,0},
			{9,4,0},
			{7,3,23},
			{9,0,23},
			{9,5,0},
			{3,4,23}
	};

	ManhwaView(MyGameViewer myGameViewer, int stage_Num, int mode){
		
		this.stage_Num = stage_Num;
		this.myGameViewer = myGameViewer;
		this.mode = mode;
		init();
	}
	public void init(){

		if(GameInfo.volume>0){
			GameInfo.npc_count.getDisplayValue();
			GameInfo.soundManager.stopBGM();
			GameInfo.soundManager.loadBGM("sound/scenario1.ogg");
			GameInfo.soundManager.playBGM(true);
		}
		
		isTouchPressed = false;
		isTouchDragged = false;
		isTouchReleased = false;
		pointPressedX = 0;
		pointDraggedX = 0;
		select = 0;
		man=0;
		man1=0;
		remain_Move = 0;
		isFliping = false;
		onFocus = false;
		onBackFocus = false;

		// Starting in S_LOADING makes run() show the loading animation for 20 frames before any
		// page is drawn.
		state = S_LOADING;
		ani_Count = 0;
		
		opa_Count = 0;
		opa_Count1 = 0;
		
		GameInfo.threadEvent.setMessage(4,101);
		
		speechTime = 0;
		prevTime = System.currentTimeMillis();
		
	}	
	/**
	 * Loads the last page and pages 0 and 1, which are the wrapped previous and next pages that
	 * draw() needs around the first page.
	 */
	public void imageLoad(){
		//이미지 불러오기
		manhwa[GameInfo.manhwaPageTotal[stage_Num]-1] = Utils.image_Load_JPG("manhwa/i_manhwa_"+stage_Num+"_"+(GameInfo.manhwaPageTotal[stage_Num]-1));
		
		manhwa[0] = Utils.image_Load_JPG("manhwa/i_manhwa_"+stage_Num+"_0");
		
		manhwa[1] = Utils.image_Load_JPG("manhwa/i_manhwa_"+stage_Num+"_1"); 
		
	}
	public void destroy() {
		Utils.array_Init(manhwa);
		flipImg = null;
		
	}
	
	/**
	 * Touch flags are handled in the order press, drag, release, then easing, so a release in the
	 * same frame as a press sees the state the press chose.
	 */
	public void run(){
		
		// 상태 조정
		if (stage_Num < 12) {
			runSpeech();
		}

		// 누르면 넘기는 쪽이 결정된다.
		if (isTouchPressed && !isFliping) {
			if (state != S_LOADING && state != S_END_LOADING) {
				isFliping = true;
				isTouchPressed = false;
				// A press on the right half of the 480-pixel page turns forward; otherwise it
				// turns back.
				if (pointPressedX > 240) { // 다음

					state = S_MANHWA_NEXT;
				} else { // 이전

					state = S_MANHWA_PREV;
				}
			}
		}
		
		// 넘기는 과정
		if(isTouchDragged){
			if(state ==S_MANHWA_NEXT || state == S_MANHWA_PREV) {
				if (state == S_MANHWA_NEXT) { // 다음
					// The clamp keeps manhwa_Move at or below zero for a forward turn and at or
					// above zero for a backward one.
					if (pointDraggedX > pointPressedX)
						pointDraggedX = pointPressedX;
				} else { // 이전
					// There is nothing before the first page, so the notice is shown and the drag
					// is pinned; manhwa_Move stays zero and the release snaps back.
					if(select == 0){
						opa_Count = 600;
						opa_Count1 = 300;
						pointDraggedX = pointPressedX;
					}
					if (pointDraggedX < pointPressedX)
						pointDraggedX = pointPressedX;
				}
				manhwa_Move  = (int)(pointDraggedX-pointPressedX);
			}
			isTouchDragged = false;
		} 
		if (isTouchReleased) {
			if (isFliping) { // 터치 끝
				// A drag of less than 60 pixels either way snaps back, and anything more completes
				// the turn. A backward turn released at 100 gets remain_Move 380.
				if (manhwa_Move < 60 && manhwa_Move > -60) {
					GameInfo.soundManager.playEffect(GameInfo.SoundName.BOOK, false);
					onBackFocus = true;
				} else { // 넘긴다.
					if (state == S_MANHWA_PREV) { // 이전
						remain_Move = 480 - manhwa_Move;
					} else if (state == S_MANHWA_NEXT) { // 다음
						remain_Move = (-480) - manhwa_Move;
					}
					onFocus = true;
					GameInfo.soundManager.stopSpeech();
					GameInfo.soundManager.playEffect(GameInfo.SoundName.BOOK, false);
				}
			}
			isTouchReleased = false;
		}

		// 둘 중 하나라면 한번더 확인해서 판단
		if (onFocus) {
			switch (state) {
			// Each frame adds half the remaining distance. From 100 with 380 left this gives 290,
			// 385, 432 and so on, and the turn ends once the integer half is 1 or less.
			case S_MANHWA_PREV: {
				int x = manhwa_Move;
				int y = remain_Move;
				x += y / 2;

				remain_Move = y / 2;
				manhwa_Move = x;
				if (y / 2 <= 1) {
					manhwa_Move = 0;
					remain_Move = 0;
					select--;
					// With five or more pages, this preloads the page before the new one and
					// releases the page two after it, wrapping the indexes. With 10 pages and
					// select now 0, page 9 is loaded and page 2 is released.
					if (GameInfo.manhwaPageTotal[stage_Num] >= 5) {
						man1 = select - 1;
						if (man1 < 0)
							man1 = man1 + GameInfo.manhwaPageTotal[stage_Num];
						manhwa[man1] = Utils.image_Load_JPG("manhwa/i_manhwa_"
								+ stage_Num + "_" + man1);
						man1 = select + 2;
						if (man1 > GameInfo.manhwaPageTotal[stage_Num] - 1)
							man1 = man1 - GameInfo.manhwaPageTotal[stage_Num];
						manhwa[man1] = null;
					}
					onFocus = false;
					isFliping = false;
					state = S_MANHWA_STOP;
					// 페이지가 바뀌면 음성을 리셋
					speechTime = 0;
					prevTime = System.currentTimeMillis();
					GameInfo.soundManager.stopSpeech();
				}
			}
				break;
			case S_MANHWA_NEXT: {
				int x = manhwa_Move;
				int y = remain_Move;
				x += y / 2;

				remain_Move = y / 2;
				manhwa_Move = x;
				// Here y is negative, so y/2 >= -1 marks the end; Java division rounds toward
				// zero.
				if (y / 2 >= -1) {
					manhwa_Move = 0;
					remain_Move = 0;

					// Turning past the last page leaves select unchanged and starts the end
					// loading.
					if (select + 1 > GameInfo.manhwaPageTotal[stage_Num] - 1) {
						ani_Count = 0;
						myGameViewer.setBasicDelay();
						state = S_END_LOADING;
					} else {
						select++;
						// This mirrors the backward case. With 10 pages and select now 9, page 0
						// is preloaded by wrapping and page 7 is released.
						if (GameInfo.manhwaPageTotal[stage_Num] >= 5) {
							man1 = select + 1;
							// 전체 총 장수 넘김

							if (man1 > GameInfo.manhwaPageTotal[stage_Num] - 1)
								man1 = man1 - GameInfo.manhwaPageTotal[stage_Num];
							// 미리 불러오기
							manhwa[man1] = Utils.image_Load_JPG("manhwa/i_manhwa_"
									+ stage_Num + "_" + man1);
							man1 = select - 2;
							// 음수 일 경우
							if (man1 < 0)
								man1 = man1 + GameInfo.manhwaPageTotal[stage_Num];
							// 삭제
							manhwa[man1] = null;
						}
						onFocus = false;
						isFliping = false;
						state = S_MANHWA_STOP;
						// 페이지가 바뀌면 음성을 리셋
						speechTime = 0;
						prevTime = System.currentTimeMillis();
						GameInfo.soundManager.stopSpeech();
					}
				}
			}
				break;
			}
		} else if (onBackFocus) {
			// A snap-back halves the offset every frame, e.g. from -50 through -25, -12, -6, -3
			// and -1, and then rests at zero.
			int x = manhwa_Move;

			x = x / 2;

			manhwa_Move = x;
			if (x >= -1 && x <= 1) {
				manhwa_Move = 0;
				state = S_MANHWA_STOP;

				isFliping = false;
				onBackFocus = false;
			}
		}

		// 안내 문구 투명도 처리
		if (opa_Count > 0) {
			// opa_Count drops 30 per frame and opa_Count1 drops 15, so from 600 and 300 the notice
			// stays fully opaque while opa_Count is above 255; after that the text and its backing
			// fade at their own rates.
			opa_Count = opa_Count - 30;
			if (opa_Count < 0)
				opa_Count = 0;

		}
		if (opa_Count1 > 0) {
			opa_Count1 = opa_Count1 - 15;
			if (opa_Count1 < 0)
				opa_Count1 = 0;
		}

		switch (state) {
		case S_LOADING:
			ani_Count++;
			// After 20 frames, frame delay is switched off for page turning.
			if (ani_Count >= 20) {
				myGameViewer.setNoDelay();
				state = S_MANHWA_STOP;
				ani_Count = 0;
			}
			break;
		case S_END_LOADING:
			ani_Count++;
			// After 20 frames, mode decides the next viewer. The mode 1 and mode 0 branches return
			// right after setViewerState, so nothing more runs on this viewer.
			if (ani_Count >= 20) {
				ani_Count = 0;

				if(GameInfo.volume>0){	
					GameInfo.soundManager.stopBGM();
				}
				
				if (mode == 1) {
					GameInfo.soundManager.loadBGM("sound/"+"intro"+".ogg");
					GameInfo.soundManager.playBGM(true);
					myGameViewer.setViewerState(new MenuView(myGameViewer, 0));
					return;
				}
				// 게임 시작 만화
				if (mode == 0) {
					// 첫게임인지 여부 체크
					if (GameInfo.isFirstPlay == 0) {
						myGameViewer.setViewerState(new MenuView(myGameViewer, 1));
						return;
					} else {
						//=============================북 커버리지 정보=================================
						if(GameInfo.scenario_Num.getValue() <= 10){
							// Scenarios up to 10 flag slot now_npc+1, and later ones flag
							// now_npc+12.
							GameInfo.isReadBook[GameInfo.now_npc.getValue()+1] = 1;
						}else{
							GameInfo.isReadBook[GameInfo.now_npc.getValue() + 12] = 1;
						}
						GameInfo.saveData.saveGameData();
						// Stage 11 chains straight into another comic for stage now_npc+12; any
						// other stage starts play.
						if(stage_Num == 11){	
														
							myGameViewer.setViewerState(new ManhwaView(myGameViewer, GameInfo.now_npc.getValue()+12, 0));
						} else{
							myGameViewer.setViewerState(new PlayView(myGameViewer));	
						}						
						return;
								
					}
				}
			}
			break;
		}

	}
	/**
	 * Clears to black and draws the current page centred, then overlays the turn effect; during
	 * both loading states only the loading animation is drawn.
	 */
	public void draw(Canvas c, Paint paint){
		
		if(state != S_LOADING && state != S_END_LOADING){
			
			
			Utils_Draw.setColor(paint, 0, 0, 0);
			Utils_Draw.fillRect(c, paint, 0, 0, GameInfo.width, GameInfo.height);
			Utils_Draw.setColor(paint, 255, 255, 255);
			
			Utils_Draw.drawImage(c, paint, manhwa[select], GameInfo.cx, GameInfo.cy, Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG);
			// Neighbour indexes wrap, so on page 0 of 10 the previous page is 9.
			int prevPage = select -1;
			if(prevPage<0)prevPage = prevPage+ GameInfo.manhwaPageTotal[stage_Num];
			
			int nextPage =select +1;
			if(nextPage > GameInfo.manhwaPageTotal[stage_Num] - 1)
				nextPage = nextPage - GameInfo.manhwaPageTotal[stage_Num];
				
			
			switch(state){
			case S_MANHWA_NEXT:{
				
				c.save();
				// The clip reveals the next page to the right of the fold at 480+manhwa_Move; on
				// the last page that area is filled white instead.
				c.clipRect(480 + manhwa_Move, 0, 480, 800);
				Utils_Draw.drawImage(c, paint, manhwa[nextPage], GameInfo.cx, GameInfo.cy,
						Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
				c.restore();
				if(select >= GameInfo.manhwaPageTotal[stage_Num]-1)
				{
					Utils_Draw.setColor(paint, 255, 255, 255);
					Utils_Draw.fillRect(c, paint, 480+manhwa_Move, 0, 480, 800);
				}
				Utils_Draw.setColor(paint, 255, 255, 255);
				// The back of the turned page is a white strip, overlaid with a mirrored slice of
				// the current page at alpha 55. With manhwa_Move at -100 the fold sits at 380 and
				// the back spans 280 to 380.
				Utils_Draw.fillRect(c, paint, manhwa_Move+480+manhwa_Move,0, -manhwa_Move, 800);
				// A
				paint.setAlpha(55);
				Matrix mat = new Matrix();
				mat.preScale(-1, 1);
				// Bitmap.createBitmap needs a positive width, so the slice is cut only once the
				// page has moved.
				if (manhwa_Move < 0) {
					flipImg = Bitmap.createBitmap(manhwa[select],480+manhwa_Move,0,-manhwa_Move,manhwa[select].getHeight(),mat,false);
					Utils_Draw.drawImage(c, paint, flipImg,manhwa_Move+480+manhwa_Move, 0, 0);
				}
				paint.setAlpha(255);
				
				Utils_Draw.setColor(paint, 0, 0, 0);
				//B	
				for(int i=0;i<30;i++){
					paint.setAlpha(155-(i*5));
					Utils_Draw.fillRect(c, paint, 480+manhwa_Move-1+i, 0, 1, 800);	
				}
							
				for(int i=0;i<8;i++){
					paint.setAlpha(145-i*20);					
					Utils_Draw.fillRect(c, paint, 480+manhwa_Move-2-i , 0, 1, 800);	
					
				}
				//C
				for(int i=0;i<10;i++){
					paint.setAlpha(155-(i*15));					
					Utils_Draw.fillRect(c, paint, manhwa_Move+480+manhwa_Move - 1-i, 0, 1,	800);	
					
				}

				paint.setAlpha(255);
				
			}
				break;
			case S_MANHWA_PREV:{
				c.save();
				// For a backward turn the previous page shows left of the fold at x=manhwa_Move.
				// Its mirrored slice from manhwa_Move onward forms the back, between
				// 2*manhwa_Move-480 and manhwa_Move.
				c.clipRect(manhwa_Move-480, 0, manhwa_Move, 800);
				Utils_Draw.drawImage(c, paint, manhwa[prevPage], GameInfo.cx, GameInfo.cy,
						Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
				c.restore();
				Utils_Draw.setColor(paint, 255, 255, 255);
				//A
				Utils_Draw.fillRect(c, paint, manhwa_Move-480+manhwa_Move, 0, 480-manhwa_Move, 800);
				paint.setAlpha(55);
				Matrix mat = new Matrix();
				mat.preScale(-1, 1);
				
				flipImg = Bitmap.createBitmap(manhwa[prevPage],manhwa_Move,0,480-manhwa_Move,manhwa[prevPage].getHeight(),mat,false);
				Utils_Draw.drawImage(c, paint, flipImg,manhwa_Move-480+manhwa_Move, 0, 0);
				
				paint.setAlpha(255);
				Utils_Draw.setColor(paint, 0, 0, 0);
				
				//B	
				if(select != 0){
					for(int i=0;i<30;i++){
						paint.setAlpha(155-(i*5));
						Utils_Draw.fillRect(c, paint, manhwa_Move-1+i, 0, 1, 800);
					}							
				}

				for(int i=0;i<8;i++){
					paint.setAlpha(145-i*20);					
					Utils_Draw.fillRect(c, paint, manhwa_Move-2-i, 0, 1, 800);
				}
				
				//C
				for(int i=0;i<10;i++){
					paint.setAlpha(155-(i*15));					
					Utils_Draw.fillRect(c, paint, manhwa_Move-480+manhwa_Move-1-i, 0, 1, 800);
					
				}
				
				


				paint.setAlpha(255);				
				
				
				

			}
				break;
			}
			Utils_Draw.setColor(paint, 255, 255, 255);
		}else{

			myGameViewer.drawLoading(c, paint, ani_Count);
			
		}
		// Above 255 the notice is drawn at full alpha over a backing at 130; after that, opa_Count
		// gives the text alpha and opa_Count1 the backing alpha.
		if(opa_Count > 255){
			Utils_Draw.setColor(paint,0,0,0);
			paint.setAlpha(130);
			Utils_Draw.fillRect(c, paint, GameInfo.cx-120, GameInfo.cy+60, 240, 40);
			paint.setAlpha(255);
			Utils_Draw.setColor(paint, 255, 255, 255);
			Utils_Draw.drawString(c, paint, "첫 페이지 입니다.", GameInfo.cx, GameInfo.cy+61, 1, 30);
		}else if(opa_Count <=255 && opa_Count > 0){
			Utils_Draw.setColor(paint,0,0,0);
			paint.setAlpha(opa_Count1);
			Utils_Draw.fillRect(c, paint, GameInfo.cx-120, GameInfo.cy+60, 240, 40);
			paint.setAlpha(opa_Count);
			Utils_Draw.setColor(paint, 255, 255, 255);
			Utils_Draw.drawString(c, paint, "첫 페이지 입니다.", GameInfo.cx, GameInfo.cy+61, 1, 30);
			
		}
		
		
		
	}
	
	
	
	// 현재 페이지의 대사 음성 재생
	private void runSpeech() {
		Long currentTime = System.currentTimeMillis();
		// 0.1초마다 speechTime 증가
		if (currentTime - prevTime > 100) {
			// The tick is capped at 1000.
			speechTime++;
			prevTime = System.currentTimeMillis();
			if (speechTime > 1000)
				speechTime = 1000;
		}
		// 사운드 불러오기
		for (int i = 0; i < soundTable[stage_Num].length; i++) {			
			// An entry fires on frames where its page is shown and speechTime equals its start
			// tick. A start of 0 plays as the page appears, because speechTime resets on every
			// page change.
			if (soundTable.length > stage_Num && soundTable[stage_Num][i][0] == select
					&& speechTime == soundTable[stage_Num][i][2]) {

				GameInfo.soundManager.loadSpeech("sound/manhwa_voice_" + stage_Num + "_"
						+soundTable[stage_Num][i][1] + ".ogg");
				GameInfo.soundManager.playSpeech(false);
			}
		}
		// 사운드 불러오기_ Hero
		if (heroSoundTable.length > stage_Num && heroSoundTable[stage_Num][0] == select
				&& speechTime == heroSoundTable[stage_Num][2]) {
			GameInfo.soundManager.loadSpeech("sound/manhwa_voice_hero_" + heroSoundTable[stage_Num][1]
					+ ".ogg");
			GameInfo.soundManager.playSpeech(false);
		}
	}//runSpeech
	
	/**
	 * Only mode 1 reacts: it switches to the intro music and menu 0 without waiting for the end
	 * loading.
	 */
	public void keyPressed(){
		if(mode == 1){

			GameInfo.soundManager.loadBGM("sound/"+"intro"+".ogg");
			GameInfo.soundManager.playBGM(true);
			
			myGameViewer.setViewerState(new MenuView(myGameViewer, 0));
		
		}
	}

	public void zoomIn(float arg) {
	}
	public void zoomOut(float arg) {
	}
	public void pointPressed(float x, float y){
		
		// Input is ignored during the end loading and while a turn or snap-back is easing.
		if(!onFocus&&!onBackFocus && state!=S_END_LOADING)
		{
		pointPressedX	 =x;
			isTouchPressed = true;
		} 
	}
	public void pointReleased(float x, float y){
		// Releases are gated the same way as presses.
		if(!onFocus&&!onBackFocus  && state!= S_END_LOADING)			 
		isTouchReleased = true;
	}
	public void pointDragged(float x, float y){
		// A drag counts only after run() has turned a press into a turn, which sets isFliping.
		if(!onFocus&&!onBackFocus&& isFliping && state!=S_END_LOADING )
		{
			pointDraggedX = x;	
		isTouchDragged = true; 
		}
	}
	
	public void timeRunning(){
		
		
	}
}
