/*
 * Runs the in-game Go-Stop screen. It owns the match logic, AI, effect and scenario helpers. It
 * switches among seven PlayState objects and passes each tick, input event and draw call to
 * whichever one is current. Shared bitmaps are read by imageLoad and released by destroy. The
 * states call back into the draw helpers here to paint the table, hand, floor piles, captured
 * rows, detail view and gauge from the static WhaToo data. At round end, resultProcessing updates
 * win and loss records, and calculateMmoney turns points and multipliers into base-10000 slot
 * arrays that are compared, capped and moved between the two players.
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
 * 플레이 화면
 */
public class PlayView implements Viewable
{
	/**
	 * Seven state objects, built again by every init call; setPlayState makes one of them current
	 * at a time.
	 */
	PlayState S_VS, S_PUSH, S_WAIT, S_ACTION, S_RESULT, S_SHOP, S_SCENARIO;
	/**
	 * Current state. It is null until init's first setPlayState, which is why run, draw and the
	 * pointer methods check it before use.
	 */
	private PlayState playState;
	
	/**
	 * Table pieces grouped by panColor: 0–4, 9, 11 and 13 for color 0; 5–8, 10, 12, 14 and 15 for
	 * color 1; 16–24 for color 2; 25 for all. loadBottomImg replaces this array as a whole.
	 */
	Bitmap[] bottomImg = new Bitmap[26];
	Bitmap touchScreenImg;
	/**
	 * Card faces indexed by card id 0–51, in three sizes: b_ for the hand, m_ for floor piles and
	 * the detail view, s_ for captured rows and cards being taken. Of the giri arrays only index 0
	 * of m_giriCardImg is drawn here, as the stacked pile.
	 */
	Bitmap[] b_cardImg = new Bitmap[52], m_cardImg = new Bitmap[52], s_cardImg = new Bitmap[52],
			b_giriCardImg = new Bitmap[2], m_giriCardImg = new Bitmap[2];
	/**
	 * imageLoad fills several of these arrays only in part. The drawing code in this class reads
	 * only the slots that were loaded.
	 */
	Bitmap[] gameImg = new Bitmap[16], gamePanImg = new Bitmap[14], resultImg = new Bitmap[33],
			shopImg = new Bitmap[39],
			eatViewImg = new Bitmap[20],
			numberImg = new Bitmap[20], numberUnitImg = new Bitmap[4],
			selectCardImg = new Bitmap[13];
	Bitmap[] itemImg = new Bitmap[11];
	Bitmap[] explaneImg = new Bitmap[5];
	Bitmap[] subTitleImg = new Bitmap[12];
	Bitmap[] optionImg = new Bitmap[21];
	Bitmap xButton;
	
	Bitmap[] nameImg = new Bitmap[2];
	Bitmap[] npcImg = new Bitmap[6];
	/**
	 * Five rows of six and five rows of three bitmaps. In this class they are only released, row
	 * by row, in destroy.
	 */
	Bitmap[][] temp_npcImg = new Bitmap[5][6], temp_npcFaceImg = new Bitmap[5][3];
	
	Bitmap[] npcFaceImg = new Bitmap[3], heroFaceImg = new Bitmap[2];
	Bitmap heroImg;
	Bitmap flipImg;
	
	Bitmap[] expbuttonImg = new Bitmap[3];
	/**
	 * Pending pointer coordinates. run hands each flagged event to the current state once, then
	 * clears its flag.
	 */
	private float pointPressedX, pointPressedY, pointReleasedX, pointReleasedY, pointDraggedX,
			pointDraggedY;
	private boolean isPointPressed, isPointReleased, isPointDragged;
	
	private MyGameViewer myGameViewer;
	
	MatGoPlay matGoPlay;
	MatGoAI matGoAI;
	MatGoEffect matGoEffect;
	DrawScenario drawScenario;
	
	/**
	 * The helpers are built before init runs, because init calls matGoPlay.init and may load saved
	 * play data or start a state that uses them.
	 */
	public PlayView(MyGameViewer myGameViewer)
	{
		this.myGameViewer = myGameViewer;
		
		// 본게임
		matGoPlay = new MatGoPlay(myGameViewer, this);
		matGoAI = new MatGoAI();
		matGoEffect = new MatGoEffect(myGameViewer, this);
		drawScenario = new DrawScenario(myGameViewer, this);
		
		init();
	}
	
	@Override
	public void init()
	{
		// Match data and AI are reset before the state objects are created. That way a state's
		// init, which setPlayState runs below, starts from a fresh round.
		matGoPlay.init();
		matGoAI.setAI();
		
		// Each init makes new state objects, so no state keeps values from an earlier round.
		S_VS = new Play_VS(myGameViewer, this);
		S_PUSH = new Play_PUSH(myGameViewer, this);
		S_WAIT = new Play_WAIT(myGameViewer, this);
		S_ACTION = new Play_ACTION(myGameViewer, this);
		S_RESULT = new Play_RESULT(myGameViewer, this);
		S_SHOP = new Play_SHOP(myGameViewer, this);
		S_SCENARIO = new Play_SCENARIO(myGameViewer, this);
		
		// Snapshot of the social point value. run compares the live value against it to start the
		// hori animation when the value rises.
		before_hori_gage = GameInfo.socialPoint.getValue();
		// 99 marks the hori animation as idle. shop_check and shop_state below also start at 99
		// before any state runs.
		hori_ani = 99;
		isProtected_P = false;
		
		WhaToo.nagari = 1;
		WhaToo.push = 1;
		shop_check = 99;
		shop_state = 99;
		
		ani_Count = 0;
		
		// 이어하기 로딩
		if (GameInfo.gameING == 1)
		{
			// The loading flag is raised only around loadPlayData. A resumed game then goes
			// straight to the wait state, skipping both the versus intro and the scenario.
			GameInfo.isDataDownLoading = true;
			GameInfo.saveData.loadPlayData();
			GameInfo.isDataDownLoading = false;
			
			setPlayState(S_WAIT);
		}
		else
		{
			// With mode_19 at 0, the scenario plays only when both the scene flag and the book
			// flag for the current NPC read 0. Game mode 0 uses offsets 0 and 1; any other mode
			// uses 11 and 12.
			if (GameInfo.mode_19.getValue() == 0)
			{
				// 시나리오를 안 읽었다면 (게임 모드 + 스토리 진행 정도)
				if (GameInfo.isReadScene[GameInfo.now_npc.getDisplayValue()
						+ (GameInfo.game_mode.getValue() == 0 ? 0 : 11)] == 0
						&& GameInfo.isReadBook[GameInfo.now_npc.getValue()
								+ (GameInfo.game_mode.getValue() == 0 ? 1 : 12)] == 0)
				{
					setPlayState(S_SCENARIO);
				}
				else
				{
					setPlayState(S_VS);
				}
			}
			else
			{
				setPlayState(S_VS);
			}
		}
	}
	
	@Override
	public void destroy()
	{
		// Each array is emptied with Utils.array_Init and then nulled. init does not recreate
		// these arrays, so imageLoad must not run again on this instance after destroy.
		Utils.array_Init(throwEffectImg);
		throwEffectImg = null;
		Utils.array_Init(effectImg);
		effectImg = null;
		Utils.array_Init(butgigiBackImg);
		butgigiBackImg = null;
		Utils.array_Init(shopImg);
		shopImg = null;
		Utils.array_Init(adultImg);
		adultImg = null;
		Utils.array_Init(npcFaceImg);
		npcFaceImg = null;
		Utils.array_Init(heroFaceImg);
		heroFaceImg = null;
		Utils.array_Init(shinGageImg);
		shinGageImg = null;
		
		Utils.array_Init(itemImg);
		itemImg = null;
		Utils.array_Init(subTitleImg);
		subTitleImg = null;
		Utils.array_Init(explaneImg);
		explaneImg = null;
		Utils.array_Init(bottomImg);
		bottomImg = null;
		touchScreenImg = null;
		
		Utils.array_Init(selectCardImg);
		selectCardImg = null;
		
		Utils.array_Init(numberUnitImg);
		numberUnitImg = null;
		Utils.array_Init(numberImg);
		numberImg = null;
		Utils.array_Init(eatViewImg);
		eatViewImg = null;
		Utils.array_Init(resultImg);
		resultImg = null;
		Utils.array_Init(gamePanImg);
		gamePanImg = null;
		Utils.array_Init(gameImg);
		gameImg = null;
		Utils.array_Init(m_giriCardImg);
		m_giriCardImg = null;
		Utils.array_Init(b_giriCardImg);
		b_giriCardImg = null;
		Utils.array_Init(s_cardImg);
		s_cardImg = null;
		Utils.array_Init(m_cardImg);
		m_cardImg = null;
		Utils.array_Init(b_cardImg);
		b_cardImg = null;
		Utils.array_Init(optionImg);
		optionImg = null;
		xButton = null;
		flipImg = null;
		Utils.array_Init(expbuttonImg);
		expbuttonImg = null;
		heroImg = null;
		Utils.array_Init(nameImg);
		nameImg = null;
		Utils.array_Init(npcImg);
		npcImg = null;
		// The nested arrays are released one row at a time. The outer arrays stay allocated,
		// holding null rows.
		for (int i = 0; i < temp_npcImg.length; i++)
		{
			Utils.array_Init(temp_npcImg[i]);
			temp_npcImg[i] = null;
		}
		for (int i = 0; i < temp_npcFaceImg.length; i++)
		{
			Utils.array_Init(temp_npcFaceImg[i]);
			temp_npcFaceImg[i] = null;
		}
	}
	
	@Override
	public void keyPressed()
	{
		// There is no null check here. After the constructor's init, every branch of init has
		// already called setPlayState.
		playState.backKeyPressed();
	}
	
	@Override
	public void timeRunning()
	{
		myGameViewer.processSP();
	}
	
	@Override
	public void run()
	{
		// SP processing runs every tick, even before a state exists, and before input and the
		// state step.
		timeRunning();
		
		if (playState != null)
		{
			// Queued events go to the state in a fixed order: press, then release, then drag. All
			// of them are delivered before the state's own run step in the same tick.
			if (isPointPressed)
			{
				playState.pointPressed(pointPressedX, pointPressedY);
				
				isPointPressed = false;
			}
			
			if (isPointReleased)
			{
				playState.pointReleased(pointReleasedX, pointReleasedY);
				
				isPointReleased = false;
			}
			
			if (isPointDragged)
			{
				playState.pointDragged(pointDraggedX, pointDraggedY);
				
				isPointDragged = false;
			}
			
			playState.run();
		}
		
		// ani_Count cycles 0–999 and drives the sweep overlay in drawBOTTOM_PAN. bujuk_ani cycles
		// 0–9999 and drives the gauge phases, which runSHINGAGE_CHECK reads right after this
		// increment.
		if (++ani_Count >= 1000) ani_Count = 0;
		
		if (++bujuk_ani >= 10000) bujuk_ani = 0;
		runSHINGAGE_CHECK();
		
		// Only a rise above the snapshot restarts the animation. A drop leaves the snapshot
		// higher, so the value must pass its old peak before the animation plays again.
		if (before_hori_gage < GameInfo.socialPoint.getValue())
		{
			before_hori_gage = GameInfo.socialPoint.getValue();
			hori_ani = 0;
		}
		// Trace on the tick of a rise: hori_ani is set to 0, then incremented to 1. It reads 2, 3
		// and 4 on the next ticks, and on the fifth tick it reaches 5 and parks at 99.
		if (hori_ani != 99) hori_ani++;
		if (hori_ani > 4) hori_ani = 99;
	}
	
	@Override
	public void imageLoad()
	{
		// 쓰로우애니
		for (int i = 0; i < throwEffectImg.length; i++)
		{
			throwEffectImg[i] = Utils.image_Load("image/effect/i_throwEffect_" + i);
		}
		
		// vs 이펙트
		for (int i = 0; i < 4; i++)
		{
			// The VS effect slots 0–3 take the files numbered 6 to 9.
			effectImg[i] = Utils.image_Load("image/vs/i_vs_" + (6 + i));
		}
		
		butgigiBackImg[0] = Utils.image_Load("image/gallery/i_gallery_0");
		butgigiBackImg[1] = Utils.image_Load("image/gallery/i_gallery_14");
		
		// 상점
		for (int i = 0; i < shopImg.length; i++)
		{
			shopImg[i] = Utils.image_Load("image/shop/i_shop_" + i);
		}
		// 19 모드
		for (int i = 0; i < adultImg.length; i++)
		{
			adultImg[i] = Utils.image_Load("image/game/i_adultMode_" + i);
		}
		
		// 신바닥
		for (int i = 0; i < shinGageImg.length; i++)
		{
			shinGageImg[i] = Utils.image_Load("image/game/i_shinGage_" + i);
		}
		
		// 히로
		heroImg = Utils.image_Load("image/character/i_hero_0");
		for (int i = 0; i < 2; i++)
		{
			heroFaceImg[i] = Utils.image_Load("image/character/i_heroFace_" + i);
		}
		nameImg[0] = Utils.image_Load("image/character/i_heroName");
		
		// NPC
		npcFaceImgLoad((byte)GameInfo.now_npc.getValue(), npcFaceImg);
		npcImgLoad((byte)GameInfo.now_npc.getValue(), npcImg);
		npcNameImgLoad((byte)GameInfo.now_npc.getValue());
		
		for (int i = 0; i < expbuttonImg.length; i++)
		{
			expbuttonImg[i] = Utils.image_Load("image/menu/i_expbutton_" + i);
		}
		
		// 아이템
		for (int i = 0; i < itemImg.length; i++)
		{
			itemImg[i] = Utils.image_Load("image/item/i_item_" + i);
		}
		
		explaneImg[0] = Utils.image_Load("image/menu/i_sub_1");
		explaneImg[1] = Utils.image_Load("image/menu/i_main_4");
		explaneImg[2] = Utils.image_Load("image/menu/i_main_8");
		explaneImg[3] = Utils.image_Load("image/menu/i_main_12");
		explaneImg[4] = Utils.image_Load("image/menu/i_main_7");
		
		for (int i = 0; i < subTitleImg.length; i++)
		{
			subTitleImg[i] = Utils.image_Load("image/menu/i_sub_" + i);
		}
		
		for (int i = 0; i < optionImg.length; i++)
		{
			optionImg[i] = Utils.image_Load("image/menu/i_option_" + i);
		}
		xButton = Utils.image_Load("image/menu/i_main_13");
		
		// Bottom pieces come through loadBottomImg, which builds a new array; the same call can
		// serve a later table color change.
		loadBottomImg(GameInfo.panColor);
		for (int i = 0; i < 52; i++)
		{
			b_cardImg[i] = Utils.image_Load("image/pae/b/" + i);
			m_cardImg[i] = Utils.image_Load("image/pae/m/" + i);
			s_cardImg[i] = Utils.image_Load("image/pae/s/" + i);
		}
		
		b_giriCardImg[0] = Utils.image_Load("image/pae/b/giri_0");
		b_giriCardImg[1] = Utils.image_Load("image/pae/b/giri_1");
		m_giriCardImg[0] = Utils.image_Load("image/pae/m/giri_0");
		m_giriCardImg[1] = Utils.image_Load("image/pae/m/giri_1");
		
		// 2 ~ 5 번은 로딩하지 않는다.
		for (int i = 0; i < 2; i++)
		{
			gameImg[i] = Utils.image_Load("image/game/i_game_" + i);
		}
		for (int i = 6; i < gameImg.length; i++)
		{
			gameImg[i] = Utils.image_Load("image/game/i_game_" + i);
		}
		
		for (int i = 0; i < gamePanImg.length; i++)
		{
			// gamePanImg[8] stays null; none of the drawing here uses it.
			if (i == 8) continue;
			
			gamePanImg[i] = Utils.image_Load("image/game/i_gamePan_" + i);
		}
		
		for (int i = 0; i < eatViewImg.length; i++)
		{
			eatViewImg[i] = Utils.image_Load("image/game/i_eatView_" + i);
		}
		// Only slots 3, 4 and 14 to 19 of numberImg are filled.
		numberImg[3] = Utils.image_Load("image/number/i_number_3");
		numberImg[4] = Utils.image_Load("image/number/i_number_4");
		
		for (int i = 14; i < numberImg.length; i++)
		{
			numberImg[i] = Utils.image_Load("image/number/i_number_" + i);
		}
		
		for (int i = 0; i < numberUnitImg.length; i++)
		{
			numberUnitImg[i] = Utils.image_Load("image/game/i_numberUnit_" + i);
		}
		
		for (int i = 0; i < selectCardImg.length; i++)
		{
			selectCardImg[i] = Utils.image_Load("image/game/i_selectCard_" + i);
		}
		touchScreenImg = Utils.image_Load("image/intro/i_intro_13");
	}
	
	/* 고 스톱 화면을 그리는 함수. */
	@Override
	public void draw(Canvas canvas, Paint paint)
	{
		if (playState != null)
		{
			playState.draw(canvas, paint);
		}
		
	}
	
	@Override
	public void pointPressed(float x, float y)
	{
		if (playState != null)
		{
			playState.pointPressed(x, y);
		}
	}
	
	@Override
	public void pointReleased(float x, float y)
	{
		if (playState != null)
		{
			playState.pointReleased(x, y);
		}
	}
	
	@Override
	public void pointDragged(float x, float y)
	{
		if (playState != null)
		{
			playState.pointDragged(x, y);
		}
	}
	
	/* 바텀 판을 그린다. */
	public void drawBOTTOM_PAN(Canvas canvas, Paint paint)
	{
		// 배판
		if (GameInfo.panColor == 0)
		{
			// panColor 0 and 1 each draw their own four background pieces. Any other value falls
			// through to pieces 16–19.
			Utils_Draw.drawImage(canvas, paint, bottomImg[0], GameInfo.cx, GameInfo.cy, 6);
			Utils_Draw.drawImage(canvas, paint, bottomImg[1], GameInfo.cx, GameInfo.cy, 4);
			Utils_Draw.drawImage(canvas, paint, bottomImg[2], GameInfo.cx, GameInfo.cy, 2);
			Utils_Draw.drawImage(canvas, paint, bottomImg[3], GameInfo.cx, GameInfo.cy, 0); // 구석
		}
		else if (GameInfo.panColor == 1)
		{
			Utils_Draw.drawImage(canvas, paint, bottomImg[5], GameInfo.cx, GameInfo.cy, 6);
			Utils_Draw.drawImage(canvas, paint, bottomImg[6], GameInfo.cx, GameInfo.cy, 4);
			Utils_Draw.drawImage(canvas, paint, bottomImg[7], GameInfo.cx, GameInfo.cy, 2);
			Utils_Draw.drawImage(canvas, paint, bottomImg[8], GameInfo.cx, GameInfo.cy, 0); // 구석
		}
		else
		{
			Utils_Draw.drawImage(canvas, paint, bottomImg[16], GameInfo.cx, GameInfo.cy, 6);
			Utils_Draw.drawImage(canvas, paint, bottomImg[17], GameInfo.cx, GameInfo.cy, 4);
			Utils_Draw.drawImage(canvas, paint, bottomImg[18], GameInfo.cx, GameInfo.cy, 2);
			Utils_Draw.drawImage(canvas, paint, bottomImg[19], GameInfo.cx, GameInfo.cy, 0); // 구석
		}
		
		// 상대 고 횟수
		Utils_Draw.drawNUMBER(canvas, paint, numberImg[3], WhaToo.go_Count[1],
				GameInfo.cx - 210, GameInfo.cy - 317 + 6, 0, -1);
		// 마지막 점수 (오른 쪽)
		
		Utils_Draw.drawNUMBER(canvas, paint, numberImg[3],
				WhaToo.score_save[1][0] + WhaToo.go_Count[1],
				GameInfo.cx - 210 + 72, GameInfo.cy - 317 + 6, 0, -1);
		// When score plus go count is negative, gamePanImg[6] is drawn just to the left of the
		// number.
		if (WhaToo.score_save[1][0] + WhaToo.go_Count[1] < 0)
		{
			Utils_Draw.drawImage(canvas, paint, gamePanImg[6], GameInfo.cx - 210 + 72 - 16 - 18
					- 1, GameInfo.cy - 317 + 6 + 8, 0);
		}
		
		// 상대 배수
		long money = WhaToo.item_double[1] * WhaToo.double_check[1][0] * WhaToo.double_check[1][5]
			* WhaToo.double_check[1][6] * WhaToo.double_check[1][7] * WhaToo.double_check[0][1] 
			* WhaToo.double_check[1][8] * WhaToo.double_check[0][2] * WhaToo.double_check[0][3]
					* WhaToo.double_check[0][4] * WhaToo.etc_double * WhaToo.hori_double[1];
		
		// The multiplier is the opponent's item, shake and slot 5–8 factors, times the player's
		// slot 1–4 factors, the shared etc factor and the opponent's hori factor. A negative
		// product, from wraparound or a negative factor, or one above 9×10^16, is forced to
		// 9×10^16, so the string has at most 17 digits.
		if (money < 0 || money > 90000000000000000L) money = 90000000000000000L;
		
		// The multiplier box is a left cap at 145, one 14-pixel middle piece per digit starting at
		// 148, and a mirrored cap after the last piece. For 128: middle pieces at 148, 162 and
		// 176, cap at 190.
		Utils_Draw.drawImage(canvas, paint, gamePanImg[GameInfo.panColor == 1 ? 4 : 2], 145, 90, 0);
		String str = String.valueOf(money);
		
		int i;
		for (i = 0; i < str.length(); i++)
		{
			Utils_Draw.drawImage(canvas, paint, gamePanImg[GameInfo.panColor == 1 ? 5 : 3], 148 + 14
					* i, 90, 0);
		}
		
		// The mirrored cap is made anew on each call by flipping the left-cap bitmap with
		// preScale(-1, 1), and it replaces flipImg.
		Matrix matrix = new Matrix();
		matrix.preScale(-1, 1);
		flipImg = Bitmap.createBitmap(gamePanImg[GameInfo.panColor == 1 ? 4 : 2], 0, 0,
				gamePanImg[GameInfo.panColor == 1 ? 4 : 2].getWidth(),
				gamePanImg[GameInfo.panColor == 1 ? 4 : 2].getHeight(), matrix, false);
		
		Utils_Draw.drawImage(canvas, paint, flipImg, 148 + 14 * i, 90, 0);
		
		Utils_Draw.drawImage(canvas, paint, gamePanImg[GameInfo.panColor == 0 ? 0
				: GameInfo.panColor == 1 ? 1 : 7], 130, 94, 0);
		
		Utils_Draw.drawNUMBER(canvas, paint, numberImg[19], money, 146.5f, 91f, 1, -2);
		
		// 내 고 횟수
		Utils_Draw.drawNUMBER(canvas, paint, numberImg[3], WhaToo.go_Count[0], GameInfo.cx - 210,
				GameInfo.cy + 58 + 6, 0, -1);
		
		Utils_Draw.drawNUMBER(canvas, paint, numberImg[3],
				WhaToo.score_save[0][0] + WhaToo.go_Count[0],
				GameInfo.cx - 210 + 72, GameInfo.cy + 58 + 6, 0, -1);
		if (WhaToo.score_save[0][0] + WhaToo.go_Count[0] < 0)
		{
			Utils_Draw.drawImage(canvas, paint, gamePanImg[6], GameInfo.cx - 210 + 72 - 16 + 1,
					GameInfo.cy + 58 + 6 + 8, 0);
		}
		
		// 내 배수
		money = WhaToo.item_double[0] * WhaToo.double_check[0][0] * WhaToo.double_check[0][5]
			* WhaToo.double_check[0][6] * WhaToo.double_check[0][7] * WhaToo.double_check[1][1]
			* WhaToo.double_check[0][8] * WhaToo.double_check[1][2] * WhaToo.double_check[1][3]
					* WhaToo.double_check[1][4] * WhaToo.etc_double * WhaToo.hori_double[0];
		// The player's own multiplier uses the same formula with owners swapped, matching the
		// winner formula in calculateMmoney, and the same clamp.
		if (money < 0 || money > 90000000000000000L) money = 90000000000000000L;
		
		Utils_Draw.drawImage(canvas, paint, gamePanImg[GameInfo.panColor == 1 ? 4 : 2], 145, 461, 0);
		str = String.valueOf(money);
		
		for (i = 0; i < str.length(); i++)
		{
			Utils_Draw.drawImage(canvas, paint, gamePanImg[GameInfo.panColor == 1 ? 5 : 3], 148 + 14
					* i, 461, 0);
		}
		
		matrix = new Matrix();
		matrix.preScale(-1, 1);
		flipImg = Bitmap.createBitmap(gamePanImg[GameInfo.panColor == 1 ? 4 : 2], 0, 0,
				gamePanImg[GameInfo.panColor == 1 ? 4 : 2].getWidth(),
				gamePanImg[GameInfo.panColor == 1 ? 4 : 2].getHeight(), matrix, false);
		
		Utils_Draw.drawImage(canvas, paint, flipImg, 148 + 14 * i, 461, 0);
		Utils_Draw.drawImage(canvas, paint, gamePanImg[GameInfo.panColor == 0 ? 0
				: GameInfo.panColor == 1 ? 1 : 7], 130, 464, 0);
		
		Utils_Draw.drawNUMBER(canvas, paint, numberImg[19], money, 146.5f, 462f, 1, -2);
		
		// The centre box is drawn first. Then drawing is clipped to its inside, inset by 2 pixels,
		// so the sweeping overlay never spills past the box edges.
		Utils_Draw.drawImage(canvas, paint, gamePanImg[12], GameInfo.cx, GameInfo.cy - 60, 1);
		canvas.save();
		canvas.clipRect(GameInfo.cx - 38 + 2, GameInfo.cy - 60 + 2, GameInfo.cx - 38
				+ 76 - 2, GameInfo.cy - 60 + 58 - 2);
		
		paint.setAlpha(165);
		// Within each 60-tick cycle, only ticks 0–15 show the overlay. It moves every 4 ticks to x
		// offsets of −90, −40, 10 and 60 from centre.
		int ani = ani_Count % 60;
		if (ani < 16)
		{
			Utils_Draw.drawImage(canvas, paint, gamePanImg[13], GameInfo.cx - 90 + (ani / 4)
					* 50, GameInfo.cy - 60, 0);
		}
		paint.setAlpha(255);
		
		canvas.restore();
		
		// 프리 아이템
		if (GameInfo.point_Gift_Time > 0)
		{
			Utils_Draw.draw_ColorMatrix(canvas, myGameViewer.free_Img[3], 384, 652, 0);
			String free_str = "";
			// point_Gift_Time is in milliseconds. 125000 gives 125 s, shown as "02:05". Minutes
			// are not capped, so 100 minutes or more print three digits.
			long total_sec = GameInfo.point_Gift_Time / 1000;
			long m = total_sec / 60;
			if (m > 9) free_str = free_str + m;
			else free_str = free_str + "0" + m;
			
			free_str = free_str + ":";
			long s = total_sec % 60;
			if (s > 9) free_str = free_str + s;
			else free_str = free_str + "0" + s;
			
			Utils_Draw.setColor(paint, 255, 255, 255);
			Utils_Draw.drawString(canvas, paint, "(" + free_str + ")", 435, 705, 1, 14);
		}
		else
		{
			Utils_Draw.drawImage(canvas, paint, myGameViewer.free_Img[2], 384, 652, 0);
		}
		
		// 메인으로 버튼 draw
		if (GameInfo.panColor == 0) Utils_Draw.drawImage(canvas, paint,
				bottomImg[GameInfo.mode_19.getDisplayValue() == 0 ? 11 : 13], 384, 727,
				0);
		else if (GameInfo.panColor == 1) Utils_Draw.drawImage(canvas, paint,
				bottomImg[GameInfo.mode_19.getDisplayValue() == 0 ? 12 : 14], 384, 727,
				0);
		else if (GameInfo.panColor == 2) Utils_Draw.drawImage(canvas, paint,
				bottomImg[GameInfo.mode_19.getDisplayValue() == 0 ? 22 : 23], 384, 727,
				0);
	}
	
	/* 모든 패를 그린다. */
	public void drawALL_PAE(Canvas g, Paint p, int x, int y)
	{
		// Draw order sets the overlap: floor piles, then the opponent's captured rows, then the
		// player's, then the hand, with the gauge on top.
		drawBOTTOM_PAE(g, p, x, y, false, 0);
		drawEAT_PAE(g, p, x, y, (byte)1);
		drawEAT_PAE(g, p, x, y, (byte)0);
		drawPLAYER_PAE(g, p, x, y, false);
		drawSHINGAGE(g, p);
	}
	
	/* 모든 패를 그린다. */
	public void drawALL_PAE_WAIT(Canvas g, Paint p, int x, int y, int extra)
	{
		// In this variant, extra serves as the blink counter for the floor highlight. The true
		// flag switches the hand to its stricter dimming rule.
		drawBOTTOM_PAE(g, p, x, y, true, extra);
		drawEAT_PAE(g, p, x, y, (byte)1);
		drawEAT_PAE(g, p, x, y, (byte)0);
		drawPLAYER_PAE(g, p, x, y, true);
		drawSHINGAGE(g, p);
	}
	
	/* 플레이어 패를 그린다. */
	public void drawPLAYER_PAE(Canvas canvas, Paint paint, int x, int y, boolean extra)
	{
		// The hand has 10 minus throw_count slots, and 99 marks an empty one. Cards sit in two
		// rows of five, 76 pixels apart, with the second row 111 lower. Slot 7, for example, lands
		// at column 2 of row 1, which is +152 and +111.
		for (int i = 0; i < 10 - WhaToo.throw_count; i++)
		{
			if (WhaToo.player_pae[0][i] == 99) continue;
			
			Utils_Draw.drawImage(canvas, paint, b_cardImg[WhaToo.player_pae[0][i]], x
					+ WhaToo.playPAE_XY[0] + (i % 5) * 76, y + WhaToo.playPAE_XY[1]
					+ (i < 5 ? 0 : 111), 0);
			
			// Every card except throwPae[0] is dimmed in normal mode. With extra set, a card is
			// dimmed only when its eatPossible_check is 5, 6 or 7.
			if (WhaToo.throwPae[0] != WhaToo.player_pae[0][i]
					&& (!extra || WhaToo.eatPossible_check[0][i] == 5
							|| WhaToo.eatPossible_check[0][i] == 6 || WhaToo.eatPossible_check[0][i] == 7))
			{
				
				Utils_Draw.setColor(paint, 0, 0, 0);
				paint.setAlpha(140);
				Utils_Draw.fillRect(canvas, paint, (float)GameInfo.cx + WhaToo.playPAE_XY[0] + (i % 5)
						* 76, GameInfo.cy + WhaToo.playPAE_XY[1] + (i < 5 ? 0 : 111), 76 - 1,
						117);
				paint.setAlpha(255);
			}
			
			// eat_check 에 따라 표시 프레임 선택
			if (WhaToo.whaToo[WhaToo.player_pae[0][i]][0] < 13
					&& WhaToo.eat_check[WhaToo.whaToo[WhaToo.player_pae[0][i]][0] - 1] >= 1)
			{
				
				Utils_Draw.drawClipImage(canvas, paint, gameImg[0], GameInfo.cx
						+ WhaToo.playPAE_XY[0] + (i % 5) * 76 + 37 - 14, GameInfo.cy
						+ WhaToo.playPAE_XY[1] + (i < 5 ? 0 : 111), 27, 34, 27, 0);
			}
			else
			{
				Utils_Draw.drawClipImage(canvas, paint, gameImg[0], GameInfo.cx
						+ WhaToo.playPAE_XY[0] + (i % 5) * 76 + 37 - 14, GameInfo.cy
						+ WhaToo.playPAE_XY[1] + (i < 5 ? 0 : 111), 27, 34, 0, 0);
			}
			
			// 서브 미션 표시
			for (int j = 0; j < 3; j++)
			{
				if (WhaToo.player_pae[0][i] == WhaToo.mission_sub[j][0])
				{
					Utils_Draw.drawClipImage(canvas, paint, gameImg[1], GameInfo.cx + WhaToo.playPAE_XY[0]
							+ (i % 5) * 76 + 75 - 24,
							GameInfo.cy + WhaToo.playPAE_XY[1] + 117 - 27 + (i < 5 ? 0 : 111),
							24, 27, 24, 0);
					break;
				}
			}
			
			// 메인 미션 표시
			if (WhaToo.mission_main[0][0] != 99
					&& WhaToo.whaToo[WhaToo.player_pae[0][i]][0] == WhaToo.whaToo[WhaToo.mission_main[0][0]][0])
			{
				Utils_Draw.drawClipImage(
						canvas,
						paint,
						gameImg[1],
						GameInfo.cx + WhaToo.playPAE_XY[0] + (i % 5) * 76 + 75 - 24,
						GameInfo.cy + WhaToo.playPAE_XY[1] + 117 - 27 + (i < 5 ? 0 : 111),
						24, 27, 0, 0);
			}
		}
	}
	
	/* 바닥 패를 그린다. */
	public void drawBOTTOM_PAE(Canvas canvas, Paint paint, int x, int y, boolean extra, int blink)
	{
		// Each bottom_pae row is a pile: a leading 99 means empty, and cards after the first are
		// read until a 99 or the seventh. Each later card shifts 6 pixels right and down.
		for (int i = 0; i < WhaToo.bottom_pae.length; i++)
		{
			if (WhaToo.bottom_pae[i][0] == 99) continue;
			for (int j = 0; j < 7; j++)
			{
				if (WhaToo.bottom_pae[i][j] == 99) break;
				
				if (extra)
				{
					// In extra mode, a pile glows when any hand card shares the group of the
					// pile's first card. Alpha is blink % 10 × 25, so blink 13 gives 75 and the
					// cycle repeats every 10 counts.
					for (int k = 0; k < 10 - WhaToo.throw_count; k++)
					{
						if (WhaToo.whaToo[WhaToo.player_pae[0][k]][0] == WhaToo.whaToo[WhaToo.bottom_pae[i][0]][0])
						{
							if (GameInfo.panColor == 1) Utils_Draw.setColor(paint, 186, 250, 248);
							else Utils_Draw.setColor(paint, 204, 255, 83);
							paint.setAlpha(blink % 10 * 25);
							Utils_Draw.fillRect(canvas, paint, GameInfo.cx + WhaToo.bottomPAE_XY[i][0]
									+ j * 6 - 3, GameInfo.cy + WhaToo.bottomPAE_XY[i][1] + j * 6
									- 3, 65, 97);
							paint.setAlpha(255);
							Utils_Draw.setColor(paint, 255, 255, 255);
						}
					}
				}
				
				Utils_Draw.drawImage(canvas, paint, m_cardImg[WhaToo.bottom_pae[i][j]], x + WhaToo.bottomPAE_XY[i][0]
						+ j * 6, y + WhaToo.bottomPAE_XY[i][1] + j * 6, 0);
				
				for (int k = 0; k < 3; k++)
				{
					if (WhaToo.bottom_pae[i][j] == WhaToo.mission_sub[k][0])
					{
						Utils_Draw.drawClipImage(canvas, paint, gameImg[1], x + WhaToo.bottomPAE_XY[i][0]
								+ j * 6 + 59 - 24, y + WhaToo.bottomPAE_XY[i][1] + j * 6 + 91 - 27,
								24, 27, 24, 0);
						break;
					}
				}
				
				if (WhaToo.mission_main[0][0] != 99
						&& WhaToo.whaToo[WhaToo.bottom_pae[i][j]][0] == WhaToo.whaToo[WhaToo.mission_main[0][0]][0])
				{
					Utils_Draw.drawClipImage(canvas, paint, gameImg[1], x + WhaToo.bottomPAE_XY[i][0]
							+ j * 6 + 59 - 24, y + WhaToo.bottomPAE_XY[i][1] + j * 6 + 91 - 27, 24,
							27, 0, 0);
				}
				
			}
		}
		
		// The draw pile is shown only while giri_pae[0] is set and giri_pae_count is below the
		// pile length.
		if (WhaToo.giri_pae[0] != 99 && WhaToo.giri_pae_count < WhaToo.giri_pae.length)
		{
			
			// i is the number of cards left in the pile.
			int i = WhaToo.giri_pae.length - WhaToo.giri_pae_count;
			canvas.save();
			
			// Above 9 remaining, the full backing image is drawn. At 9 or fewer, the image is
			// clipped from a source offset of 9 − i on both axes, so with i = 4 the offset is 5.
			if (i > 9)
			{
				if (GameInfo.panColor == 0) Utils_Draw.drawImage(canvas, paint, bottomImg[4], x
						+ WhaToo.giriPAE_XY[0] - 6, y + WhaToo.giriPAE_XY[1] - 9, 0);
				
				else if (GameInfo.panColor == 1) Utils_Draw.drawImage(canvas, paint, bottomImg[15],
						x + WhaToo.giriPAE_XY[0] - 6, y + WhaToo.giriPAE_XY[1] - 9, 0);
				
				else if (GameInfo.panColor == 2) Utils_Draw.drawImage(canvas, paint, bottomImg[24],
						x + WhaToo.giriPAE_XY[0] - 6, y + WhaToo.giriPAE_XY[1] - 9, 0);
				
			}
			else if (i <= 9)
			{
				canvas.clipRect(x + WhaToo.giriPAE_XY[0], y + WhaToo.giriPAE_XY[1], 480, 800);
				if (GameInfo.panColor == 0) Utils_Draw.drawClipImage(canvas, paint, bottomImg[4],
						x + WhaToo.giriPAE_XY[0] - 6, y + WhaToo.giriPAE_XY[1] - 9,
						bottomImg[4].getWidth(), bottomImg[4].getHeight(), 9 - i, 9 - i);
				
				else if (GameInfo.panColor == 1) Utils_Draw.drawClipImage(canvas, paint, bottomImg[15],
						x + WhaToo.giriPAE_XY[0] - 6, y + WhaToo.giriPAE_XY[1] - 9,
						bottomImg[4].getWidth(), bottomImg[4].getHeight(), 9 - i, 9 - i);
				
				else if (GameInfo.panColor == 2) Utils_Draw.drawClipImage(canvas, paint, bottomImg[24],
						x + WhaToo.giriPAE_XY[0] - 6, y + WhaToo.giriPAE_XY[1] - 9,
						bottomImg[4].getWidth(), bottomImg[4].getHeight(), 9 - i, 9 - i);
			}
			canvas.restore();
			
			// One card back is stacked per remaining card, each 1 pixel higher, so the pile grows
			// up as i grows.
			for (int j = 0; j < i; j++)
			{
				Utils_Draw.drawImage(canvas, paint, m_giriCardImg[0], x + WhaToo.giriPAE_XY[0], y
						+ WhaToo.giriPAE_XY[1] - j, 0);
			}
		}
	}
	
	/* 딴 패들을 그린다. */
	public void drawEAT_PAE(Canvas canvas, Paint paint, int x, int y, byte player)
	{
		if (WhaToo.eat_count[player][0] > 0)
		{
			// Each column spreads its cards across the gap to the next column start, less 50
			// pixels, capped at 40 per card. For example, a 150-pixel gap with 4 cards gives (150
			// − 50) / 4 = 25.
			int up = (WhaToo.eatPAE_XY[0][1] - WhaToo.eatPAE_XY[0][0] - 45 - 5)
					/ WhaToo.eat_count[player][0];
			if (up > 40) up = 40;
			
			for (int i = 0; i < WhaToo.eat_count[player][0]; i++)
			{
				Utils_Draw.drawImage(canvas, paint, s_cardImg[WhaToo.eat_kwang[player][i]], x
						+ WhaToo.eatPAE_XY[0][0] + i * up, y + WhaToo.eatPAE_XY[1][player], 0);
			}
			Utils_Draw.drawNUMBER(canvas, paint, numberImg[4], WhaToo.eat_count[player][0], x
					+ WhaToo.eatPAE_XY[0][0], y + WhaToo.eatPAE_XY[1][player], 1, -1);
		}
		
		if (WhaToo.eat_count[player][1] > 0)
		{
			int up = (WhaToo.eatPAE_XY[0][2] - WhaToo.eatPAE_XY[0][1] - 45 - 5)
					/ WhaToo.eat_count[player][1];
			if (up > 40) up = 40;
			for (int i = 0; i < WhaToo.eat_count[player][1]; i++)
			{
				Utils_Draw.drawImage(canvas, paint, s_cardImg[WhaToo.eat_ten[player][i]], x
						+ WhaToo.eatPAE_XY[0][1] + i * up, y + WhaToo.eatPAE_XY[1][player], 0);
			}
			Utils_Draw.drawNUMBER(canvas, paint, numberImg[4], WhaToo.eat_count[player][1], x
					+ WhaToo.eatPAE_XY[0][1], y + WhaToo.eatPAE_XY[1][player], 1, -1);
		}
		
		if (WhaToo.eat_count[player][2] > 0)
		{
			int up = (WhaToo.eatPAE_XY[0][3] - WhaToo.eatPAE_XY[0][2] - 45 - 5)
					/ WhaToo.eat_count[player][2];
			if (up > 40) up = 40;
			for (int i = 0; i < WhaToo.eat_count[player][2]; i++)
			{
				Utils_Draw.drawImage(canvas, paint, s_cardImg[WhaToo.eat_five[player][i]], x
						+ WhaToo.eatPAE_XY[0][2] + i * up, y + WhaToo.eatPAE_XY[1][player], 0);
			}
			Utils_Draw.drawNUMBER(canvas, paint, numberImg[4], WhaToo.eat_count[player][2], x
					+ WhaToo.eatPAE_XY[0][2], y + WhaToo.eatPAE_XY[1][player], 1, -1);
		}
		
		// Slots 3, 4 and 5 of eat_count are summed with weights 1, 2 and 3 for the shown number,
		// while the layout counts cards.
		if (WhaToo.eat_count[player][3] + WhaToo.eat_count[player][4] * 2
				+ WhaToo.eat_count[player][5] * 3 > 0)
		{
			int size = 40, up = 0;
			// Below 15 cards, the pile is one row spread over what remains of a 240-wide area.
			// With 15 or more, the first 14 are packed 7 pixels apart and the rest wrap to a
			// second row spaced by up.
			if (WhaToo.eat_count[player][3] + WhaToo.eat_count[player][4] + WhaToo.eat_count[player][5] < 15)
			{
				size = (240 - WhaToo.eatPAE_XY[0][3] - 45)
						/ (WhaToo.eat_count[player][3] + WhaToo.eat_count[player][4] + WhaToo.eat_count[player][5]);
				if (size > 40) size = 40;
				up = 0;
			}
			else
			{
				// 14장을 넘으면 두 줄로 그린다.
				up = (240 - WhaToo.eatPAE_XY[0][3] - 45)
						/ (WhaToo.eat_count[player][3] + WhaToo.eat_count[player][4]
								+ WhaToo.eat_count[player][5] - 14);
				if (up > 40) up = 40;
				size = 7;
			}
			
			for (int i = 0; i < WhaToo.eat_count[player][3] + WhaToo.eat_count[player][4]
					+ WhaToo.eat_count[player][5]; i++)
			{
				// The second row is placed 35 pixels above the first for player 0 and 35 below it
				// for player 1.
				Utils_Draw.drawImage(canvas, paint, s_cardImg[WhaToo.eat_p[player][i]], x
						+ WhaToo.eatPAE_XY[0][3] + (i % 14) * (i < 14 ? size : up), y
						+ WhaToo.eatPAE_XY[1][player]
						+ (player == 0 ? -(i / 14 * 35) : (i / 14 * 35)), 0);
			}
			// The count label moves with the second row only when one exists, which is the case
			// exactly when up is above zero.
			Utils_Draw.drawNUMBER(canvas, paint, numberImg[4], WhaToo.eat_count[player][3]
					+ WhaToo.eat_count[player][4] * 2 + WhaToo.eat_count[player][5] * 3, x
					+ WhaToo.eatPAE_XY[0][3], y + WhaToo.eatPAE_XY[1][player]
					+ (up > 0 ? (player == 0 ? -35 : 35) : 0), 1, -1);
		}
	}
	
	/* 현재 가져가는 패들을 그린다. */
	public void drawGetPae(Canvas canvas, Paint paint)
	{
		// Cards being taken use the same columns and spacing as drawEAT_PAE. They sit 70 pixels
		// above the captured row for player 0 and 70 below it for player 1.
		int cx = GameInfo.cx, cy = GameInfo.cy;
		
		if (WhaToo.get_count[0] > 0)
		{
			int up = (WhaToo.eatPAE_XY[0][1] - WhaToo.eatPAE_XY[0][0] - 45 - 5) / WhaToo.get_count[0];
			if (up > 40) up = 40;
			
			for (int i = 0; i < WhaToo.get_count[0]; i++)
			{
				Utils_Draw.drawImage(canvas, paint, s_cardImg[WhaToo.get_other_check[0][i]], 
						WhaToo.eatPAE_XY[0][0] + cx + i * up, WhaToo.eatPAE_XY[1][WhaToo.now_player]
								+ cy + (WhaToo.now_player == 0 ? -70 : 70), 0);
			}
		}
		if (WhaToo.get_count[1] > 0)
		{
			int up = (WhaToo.eatPAE_XY[0][2] - WhaToo.eatPAE_XY[0][1] - 45 - 5) / WhaToo.get_count[1];
			if (up > 40) up = 40;
			for (int i = 0; i < WhaToo.get_count[1]; i++)
			{
				Utils_Draw.drawImage(canvas, paint, s_cardImg[WhaToo.get_other_check[1][i]], 
						WhaToo.eatPAE_XY[0][1] + cx + i * up, WhaToo.eatPAE_XY[1][WhaToo.now_player]
								+ cy + (WhaToo.now_player == 0 ? -70 : 70), 0);
			}
		}
		if (WhaToo.get_count[2] > 0)
		{
			int up = (WhaToo.eatPAE_XY[0][3] - WhaToo.eatPAE_XY[0][2] - 45 - 5) / WhaToo.get_count[2];
			if (up > 40) up = 40;
			for (int i = 0; i < WhaToo.get_count[2]; i++)
			{
				Utils_Draw.drawImage(canvas, paint, s_cardImg[WhaToo.get_other_check[2][i]], 
						WhaToo.eatPAE_XY[0][2] + cx + i * up, WhaToo.eatPAE_XY[1][WhaToo.now_player]
								+ cy + (WhaToo.now_player == 0 ? -70 : 70), 0);
			}
		}
		
		// This group counts cards without the 1/2/3 weights. Here the first row uses up and the
		// second uses size, the opposite of the naming in drawEAT_PAE.
		if (WhaToo.get_count[3] > 0)
		{
			int up = 0;
			int size = 0;
			
			if (WhaToo.get_count[3] < 15)
			{
				size = (240 - WhaToo.eatPAE_XY[0][3] - 45) / WhaToo.get_count[3];
				if (size > 40) size = 40;
				up = size;
			}
			else
			{
				size = (240 - WhaToo.eatPAE_XY[0][3] - 45) / (WhaToo.get_count[3] - 14);
				if (size > 40) size = 40;
				up = 7;
			}
			
			for (int i = 0; i < WhaToo.get_count[3]; i++)
			{
				Utils_Draw.drawImage(
						canvas,
						paint,
						s_cardImg[WhaToo.get_p_check[i]],
						WhaToo.eatPAE_XY[0][3] + cx + (i % 14) * (i < 14 ? up : size),
						WhaToo.eatPAE_XY[1][WhaToo.now_player]
								+ cy
								+ (WhaToo.now_player == 0 ? -(i / 14 * 35) : i / 14 * 35)
								+ (WhaToo.now_player == 0 ? -70 : 70), 0);
			}
		}
	}
	
	public void setPlayState(PlayState playState)
	{
		// The old state's destroy runs before the new state's init. The argument must not be null,
		// since init is called on it.
		if (this.playState != null)
		{
			this.playState.destroy();
		}
		
		this.playState = playState;
		
		this.playState.init();
	}
	
	/**
	 * Six throw-effect frames, read by imageLoad and released in destroy.
	 */
	Bitmap[] throwEffectImg = new Bitmap[6];
	
	/* 먹은 패와 점수 상세를 그린다. */
	public void drawDETAIL_EAT_PAE(Canvas canvas, Paint paint, int cx, int cy, byte avatar)
	{
		// 배경
		Utils_Draw.drawImage(canvas, paint, myGameViewer.mainBackImg[0], 0, 0, 0);
		Utils_Draw.drawImage(canvas, paint, myGameViewer.mainBackImg[1], 480, 0, 2);
		Utils_Draw.drawImage(canvas, paint, myGameViewer.mainBackImg[2], 480, 800, 6);
		Utils_Draw.drawImage(canvas, paint, myGameViewer.mainBackImg[3], 1, 800, 4);
		
		// 타이틀
		if (avatar == 0)
		{
			// Avatar 0 draws the player side with the hero's name and money on the left. Any other
			// value draws the NPC side on the right.
			Utils_Draw.drawImage(canvas, paint, eatViewImg[6], 116, 147, 3);
			Utils_Draw.drawImage(canvas, paint, nameImg[0], 116, 147, 3);
			Utils_Draw.drawImage(canvas, paint, eatViewImg[10], 0, 0, 0);
			myGameViewer.player[0].drawMoney(canvas, paint, numberImg[15], -2, numberUnitImg[3], 18,
					14, 1);
		}
		else
		{
			Utils_Draw.drawImage(canvas, paint, eatViewImg[6], 350, 143, 3);
			Utils_Draw.drawImage(canvas, paint, nameImg[1], 350, 143, 3);
			Utils_Draw.drawImage(canvas, paint, eatViewImg[9], 480, 0, 2);
		}
		
		// 캐릭터 그려 짐
		if (avatar == 0)
		{
			canvas.save();
			canvas.clipRect(0, 0, 480, 350);
			myGameViewer.drawHero(canvas, paint, heroImg, heroFaceImg, 130, -15, (byte)6, true);
			canvas.restore();
		}
		else
		{
			canvas.save();
			canvas.clipRect(0, 0, 480, 356);
			
			// NPC display values 1, 2, 3, 4, 6 and 9 are drawn mirrored.
			boolean flip_check = (GameInfo.now_npc.getDisplayValue() == 1 || GameInfo.now_npc.getDisplayValue() == 2
					|| GameInfo.now_npc.getDisplayValue() == 3 || GameInfo.now_npc.getDisplayValue() == 4
					|| GameInfo.now_npc.getDisplayValue() == 6 || GameInfo.now_npc.getDisplayValue() == 9);
			
			myGameViewer.drawNPC(canvas, paint, npcImg, npcFaceImg,
					myGameViewer.charPos_DetailPae[GameInfo.now_npc.getDisplayValue()][0],
					myGameViewer.charPos_DetailPae[GameInfo.now_npc.getDisplayValue()][1],
					GameInfo.now_npc.getDisplayValue(), 6, flip_check);
			canvas.restore();
			
			myGameViewer.player[1].drawMoney(canvas, paint, numberImg[15], -2, numberUnitImg[3],
					444, 14, 0);
		}
		
		// For avatar 0, the panel is mirrored around the screen centre between save and restore,
		// so nothing else is flipped.
		if (avatar == 0)
		{
			canvas.save();
			canvas.scale(-1, 1, GameInfo.cx, GameInfo.cy);
		}
		
		Utils_Draw.drawImage(canvas, paint, eatViewImg[8], 218, 216, 0);
		if (avatar == 0)
		{
			canvas.restore();
		}
		
		// 고 카운트
		Utils_Draw.drawNUMBER(canvas, paint, numberImg[16], WhaToo.go_Count[avatar],
				avatar == 0 ? 31 : 270, 239, 0, -1);
		Utils_Draw.drawImage(canvas, paint, eatViewImg[11], avatar == 0 ? 34 : 273, 240, 0);
		
		// 흔들기
		Utils_Draw.drawNUMBER(canvas, paint, numberImg[16], WhaToo.double_check[avatar][0] / 2,
				avatar == 0 ? 96 : 340, 239, 0, -1);
		Utils_Draw.drawImage(canvas, paint, eatViewImg[12], avatar == 0 ? 97 : 339, 238, 0);
		
		// 뻑
		if (WhaToo.bbuck_check[avatar][0] != 99)
		{
			int k = 0;
			for (k = 2; k >= 0; k--)
			{
				if (WhaToo.bbuck_check[avatar][k] != 99)
				{
					Utils_Draw.drawNUMBER(canvas, paint, numberImg[16], k + 1,
							avatar == 0 ? 193 : 437, 239, 0, -1);
					break;
				}
			}
		}
		else
		{
			Utils_Draw.drawNUMBER(canvas, paint, numberImg[16], 0L, avatar == 0 ? 193 : 437, 239, 0, -1);
		}
		Utils_Draw.drawImage(canvas, paint, eatViewImg[13], avatar == 0 ? 194 : 437, 237, 0);
		
		// 점수
		if (WhaToo.score_save[avatar][0] + WhaToo.go_Count[avatar] < 0)
		{
			Utils_Draw.drawImage(canvas, paint, gamePanImg[6], avatar == 0 ? 20 : 265, 292, 0);
		}
		Utils_Draw.drawNUMBER(canvas, paint, numberImg[16],
				WhaToo.score_save[avatar][0] + WhaToo.go_Count[avatar], avatar == 0 ? 55 : 296, 284, 0,
				-1);
		Utils_Draw.drawImage(canvas, paint, eatViewImg[14], avatar == 0 ? 60 : 296, 283, 0);
		
		// 최종 배수
		long total_score = WhaToo.item_double[avatar] * WhaToo.double_check[avatar][0]
			* WhaToo.double_check[avatar][5] * WhaToo.double_check[avatar][6]
			* WhaToo.double_check[avatar][7] * WhaToo.double_check[avatar == 0 ? 1 : 0][1]
			* WhaToo.double_check[avatar][8] * WhaToo.double_check[avatar == 0 ? 1 : 0][2]
					* WhaToo.double_check[avatar == 0 ? 1 : 0][3]
					* WhaToo.double_check[avatar == 0 ? 1 : 0][4] * WhaToo.etc_double
					* WhaToo.hori_double[avatar];
		
		if (total_score < 0 || total_score > 90000000000000000L)
		 total_score = 90000000000000000L;
		 
		if (total_score < 0 || total_score > 90000000000000000L) total_score = 90000000000000000L;
		
		// 만 단위로 나누어 최상위 값과 단위 이미지를 그린다.
		int k = 4;
		long temp = total_score;
		
		while (true)
		{
			if (temp / 10000L > 0)
			{
				k--;
				temp = temp / 10000L;
			}
			else
			{
				break;
			}
		}
		
		Utils_Draw.drawNUMBER(canvas, paint, numberImg[16], temp, (k < 4 ? 0 : 19) - 20
				+ (avatar == 0 ? 197 : 436), 283, 0, -1);
		if (k < 4) Utils_Draw.drawClipImage(canvas, paint, eatViewImg[19], avatar == 0 ? 197 - 19
				: 436 - 19, 241, 18, 20, k * 18, 0);
		
		Utils_Draw.drawImage(canvas, paint, eatViewImg[15], avatar == 0 ? 197 : 436, 282, 0);
		
		// 먹은 패
		Utils_Draw.drawImage(canvas, paint, eatViewImg[0], 0, cy - 53, 0);
		
		Utils_Draw.drawImage(canvas, paint, eatViewImg[2], cx + 80, cy - 53 + 5 + 5, 0);
		
		Utils_Draw.drawImage(canvas, paint, eatViewImg[4], cx + 90 + 83, cy - 53 + 5 + 5 + 4, 0);
		
		// The mission-bonus image is split into quarters, and m_mission_double[0] − 2 picks which
		// quarter shows, so a value of 2 shows the first.
		Utils_Draw.drawClipImage(canvas, paint, eatViewImg[5], cx + 90 + 83 + 21, cy - 53 + 5 + 5
				+ 1, eatViewImg[5].getWidth() / 4, 23, eatViewImg[5].getWidth() / 4
				* (WhaToo.m_mission_double[0] - 2), 0);
		
		int s_width = 35;
		for (k = 0; k < 4; k++)
		{
			Utils_Draw.drawImage(canvas, paint, s_cardImg[WhaToo.mission_main[k][0]],
					cx + 90 - 10 + k * s_width, cy - 53 + 5 + 30 + 5, 0);
			
			// A result of 99 means the mission card is unresolved and it gets a dark overlay.
			// Otherwise marker 17 is shown for a result of 0 and marker 18 for any other value.
			if (WhaToo.mission_main[k][1] != 99)
			{
				Utils_Draw.drawImage(canvas, paint,
						eatViewImg[WhaToo.mission_main[k][1] == 0 ? 17 : 18], cx + 90 + 22 - 10 + k
								* s_width, cy - 53 + 5 + 30 + 5 + 35, 3);
			}
			else
			{
				Utils_Draw.setColor(paint, 0, 0, 0);
				paint.setAlpha(60);
				Utils_Draw.fillRect(canvas, paint, (float)cx + 90 - 10 + k * s_width, cy - 53 + 5 + 30
						+ 5, 45, 70);
				paint.setAlpha(255);
			}
		}
		
		Utils_Draw.drawImage(canvas, paint, eatViewImg[3], cx + 80, cy - 53 + 5 + 5 + 115, 0);
		
		Utils_Draw.drawImage(canvas, paint, eatViewImg[4], cx + 90 + 83, cy - 53 + 5 + 5 + 4 + 115, 0);
		
		Utils_Draw.drawClipImage(canvas, paint, eatViewImg[5], cx + 90 + 83 + 21, cy - 53 + 5 + 5 + 1
				+ 115, eatViewImg[5].getWidth() / 4, 23, eatViewImg[5].getWidth() / 4
				* (WhaToo.s_mission_double[0] - 2), 0);
		
		s_width = 42;
		for (k = 0; k < 3; k++)
		{
			Utils_Draw.drawImage(canvas, paint, s_cardImg[WhaToo.mission_sub[k][0]], cx + 90 + k
					* s_width, cy - 53 + 5 + 30 + 5 + 115, 0);
			
			if (WhaToo.mission_sub[k][1] != 99)
			{
				Utils_Draw.drawImage(canvas, paint,
						eatViewImg[WhaToo.mission_sub[k][1] == 0 ? 17 : 18], cx + 90 + 22 + k * s_width,
						cy - 53 + 5 + 30 + 5 + 35 + 115, 3);
			}
			else
			{
				Utils_Draw.setColor(paint, 0, 0, 0);
				paint.setAlpha(60);
				Utils_Draw.fillRect(canvas, paint, (float)cx + 90 + k * s_width, cy - 53 + 5 + 30 + 5
						+ 115, 45, 70);
				paint.setAlpha(255);
			}
		}
		
		// 광, 열끗, 띠, 피
		s_width = 40;
		for (k = 0; k < WhaToo.eat_count[avatar][0]; k++)
		{
			Utils_Draw.drawImage(canvas, paint, m_cardImg[WhaToo.eat_kwang[avatar][k]], cx - 225 + k
					* s_width, cy - 53 + 5 + 9, 0);
		}
		for (k = 0; k < WhaToo.eat_count[avatar][1]; k++)
		{
			Utils_Draw.drawImage(canvas, paint, m_cardImg[WhaToo.eat_ten[avatar][k]], cx - 225 + k
					* s_width, cy - 53 + 5 + 9 + 110, 0);
			
			if (WhaToo.eat_ten[avatar][k] == 32)
			{
				byte check_9P = WhaToo.check_9P;
			}
		}
		s_width = 24;
		// 띠: 청단, 홍단, 초단, 그 외 순서로 그린다.
		int p9_index = 0;
		int c9_index = 0;
		int t9_index = 0;
		for (k = 0; k < WhaToo.eat_count[avatar][2]; k++)
		{
			// Ribbons are sorted by card id into three fixed sets of three, each with its own
			// start x and 24-pixel spacing.
			if (WhaToo.eat_five[avatar][k] == 21 || WhaToo.eat_five[avatar][k] == 33
					|| WhaToo.eat_five[avatar][k] == 37)
			{ // 청단
				Utils_Draw.drawImage(canvas, paint, m_cardImg[WhaToo.eat_five[avatar][k]], cx - 225 + p9_index
						* s_width, cy - 53 + 5 + 9 + 220, 0);
				p9_index++;
			}
			else
			if (WhaToo.eat_five[avatar][k] == 1 || WhaToo.eat_five[avatar][k] == 5
					|| WhaToo.eat_five[avatar][k] == 9)
			{ // 홍단
				Utils_Draw.drawImage(canvas, paint, m_cardImg[WhaToo.eat_five[avatar][k]], cx - 225 + 123
						+ c9_index * s_width, cy - 53 + 5 + 9 + 220, 0);
				c9_index++;
			}
			else
			if (WhaToo.eat_five[avatar][k] == 13 || WhaToo.eat_five[avatar][k] == 17
					|| WhaToo.eat_five[avatar][k] == 25)
			{ // 초단
				Utils_Draw.drawImage(canvas, paint, m_cardImg[WhaToo.eat_five[avatar][k]], cx - 225 + 246
						+ t9_index * s_width, cy - 53 + 5 + 9 + 220, 0);
				t9_index++;
			}
			else
			{
				// Ribbons outside the three sets are all drawn at the same x, so they overlap
				// there.
				Utils_Draw.drawImage(canvas, paint, m_cardImg[WhaToo.eat_five[avatar][k]], cx - 225 + 369,
						cy - 53 + 5 + 9 + 220, 0);
			}
		}
		
		int up = 0, size = 0;
		
		if (WhaToo.eat_count[avatar][3] + WhaToo.eat_count[avatar][4] + WhaToo.eat_count[avatar][5] > 0)
		{
			// Junk cards share 386 pixels, capped at 40 each, so 12 cards are spaced 32 apart.
			up = 386
					/ (WhaToo.eat_count[avatar][3] + WhaToo.eat_count[avatar][4] + WhaToo.eat_count[avatar][5]);
			if (up > 40) up = 40;
			size = up;
			
			for (k = 0; k < WhaToo.eat_count[avatar][3] + WhaToo.eat_count[avatar][4]
					+ WhaToo.eat_count[avatar][5]; k++)
			{
				Utils_Draw.drawImage(canvas, paint, m_cardImg[WhaToo.eat_p[avatar][k]], cx - 225 + k * size,
						cy - 53 + 5 + 9 + 330, 0);
				
				if (WhaToo.eat_p[avatar][k] == 32)
				{
					byte check_9P = WhaToo.check_9P;
				}
			}
		}
	}
	
	public void resultProcessing(byte win)
	{
		// Only win values 0 and 1 are handled; any nonzero value makes player 0 the loser.
		int lose = 0;// win: 이긴사람 lose : 진사람
		// 승리 처리
		if (win == 0) lose = 1;
		else lose = 0;
		
		// 플레이어
		myGameViewer.player[win].win.addValue(1);
		// The win and loss counters are held at 2,000,000,000 at most. The loser's streak is reset
		// to 0.
		if (myGameViewer.player[win].win.getValue() > 2000000000)
		 myGameViewer.player[win].win.setValue(2000000000);
		
		myGameViewer.player[win].streak_Win.addValue(1);
		
		myGameViewer.player[lose].lose.addValue(1);
		if (myGameViewer.player[lose].lose.getValue() > 2000000000)
		 myGameViewer.player[lose].lose
				.setValue(2000000000);
		
		myGameViewer.player[lose].streak_Win.setValue(0);
		
		// This runs only when check_9P names the loser and the loser's slot-3 factor is 2. Card 32
		// is moved and saved for the loser, and check_9P becomes 100, so the step cannot repeat.
		if (WhaToo.check_9P == lose && WhaToo.double_check[lose][3] == 2)
		{
			WhaToo.move_9P((byte)lose);
			matGoPlay.savePaeWhaToo((byte)lose, (byte)32);
			WhaToo.check_9P = 100;
			// After the move, if the loser's weighted count is 0 or above 7, the slot-3 factor
			// returns to 1.
			if (WhaToo.eat_count[lose][3] + WhaToo.eat_count[lose][4] * 2
					+ WhaToo.eat_count[lose][5] * 3 == 0
					|| WhaToo.eat_count[lose][3] + WhaToo.eat_count[lose][4] * 2
							+ WhaToo.eat_count[lose][5] * 3 > 7)
			{
				
				WhaToo.double_check[lose][3] = 1;
			}
			// 한번 더 계산해줘. 개피로 날라간 상황이면 카운트가 변하니깐.
			matGoPlay.calculateSaveWhatoo((byte)lose);
		}
	}
	
	public void calculateMmoney(byte win)
	{
		int lose;// win: 이긴사람 lose : 진사람
		// 승리 처리
		if (win == 0) lose = 1;
		else lose = 0;
		
		// 승리한 사람의 점수 (점수 + 고 횟수)
		int player_point = WhaToo.score_save[win][0] + WhaToo.go_Count[win];
		// 배수
		long skill_money = WhaToo.item_double[win] * WhaToo.double_check[win][0]
				* WhaToo.double_check[win][5] * WhaToo.double_check[win][6]
			* WhaToo.double_check[win][7] * WhaToo.double_check[win][8] * WhaToo.double_check[lose][1]
			* WhaToo.double_check[lose][2] * WhaToo.double_check[lose][3] * WhaToo.double_check[lose][4]
					* WhaToo.etc_double * WhaToo.hori_double[win];
		// 최대값 넘어가지 않도록...
		if (skill_money < 0 || skill_money > 90000000000000000L) skill_money = 90000000000000000L;
		
		// The multiplier reads double_check[lose][3], which resultProcessing may reset. So whether
		// it runs first changes the payout and the best score.
		temp_best = total_score(player_point, skill_money);
		// 최고점 비교해보자!
		for (int i = myGameViewer.player[win].bestScore.length - 1; i >= 0; i--)
		{
			// The slots are compared from the most significant down, and the first unequal slot
			// decides. A higher candidate replaces every slot; an equal one changes nothing.
			if (temp_best[i] > myGameViewer.player[win].bestScore[i].getValue())
			{
				for (int t = 0; t < myGameViewer.player[win].bestScore.length; t++)
				{
					myGameViewer.player[win].bestScore[t].setValue(temp_best[t]);
				}
				break;
			}
			else
			if (temp_best[i] < myGameViewer.player[win].bestScore[i].getValue()) break;
		}
		// 판금액
		WhaToo.push_money = cal_Money(win, player_point, GameInfo.panMoney.getValue(),
				skill_money);
		// push_money is limited to what the loser holds, compared slot by slot from the top. The
		// loser's money array must have at least as many slots as push_money.
		for (int i = WhaToo.push_money.length - 1; i >= 0; i--)
		{
			if (WhaToo.push_money[i] > myGameViewer.player[lose].money[i].getValue())
			{
				for (int j = 0; j < WhaToo.push_money.length; j++)
					WhaToo.push_money[j] = myGameViewer.player[lose].money[j].getValue();
				break;
			}
			else
			if (WhaToo.push_money[i] < myGameViewer.player[lose].money[i].getValue()) break;
		}
		
		// 이긴 사람은 더하고 진 사람은 뺀다.
		myGameViewer.player[win].calculatePlus(WhaToo.push_money);
		myGameViewer.player[lose].calculateMinus(WhaToo.push_money);
		
		// 진 사람 돈에 음수 슬롯이 있으면 그 아래를 0으로.
		int index;
		// The loop finds the highest slot still negative after the subtraction, then zeroes it and
		// every slot below it. For example, [5, −3, 2] becomes [0, 0, 2].
		for (index = myGameViewer.player[lose].money.length; index > 0; index--)
		{
			if (myGameViewer.player[lose].money[(index - 1)].getValue() >= 0) continue;
			
			break;
		}
		
		if (index > 0) for (int i = index - 1; i >= 0; i--)
		{
			myGameViewer.player[lose].money[i].setValue(0);
		}
	}
	
	/* 점수 * 배수를 만 단위 슬롯으로 계산한다. */
	public int[] total_score(int point, long etc)
	{
		// Returns point × etc as six little-endian base-10000 slots.
		int[] data = new int[6];
		long n = etc;
		int i;
		
		// Trace for point 5 and etc 123456789: the slots first get 33945, 11725 and 5. Carrying
		// then gives 3945, 1728 and 6, that is 617283945.
		for (i = 0; n / 10000L > 0; i++)
		{
			data[i] = (int)(point * (n % 10000L));
			n = n / 10000L;
		}
		data[i] = (int)(point * n);
		
		// Each carry moves whole ten-thousands up one slot, from slot 0 through slot 4.
		for (i = 0; i < 5; i++)
		{
			if (data[i] / 10000 > 0)
			{
				data[i + 1] += data[i] / 10000;
				data[i] = data[i] % 10000;
			}
		}
		return data;
	}
	
	/**
	 * Best-score candidate from the latest calculateMmoney, in the slot layout of total_score.
	 */
	int[] temp_best;
	
	byte shop_check;
	int shop_state, npcItemUseCheck;
	
	byte[] onDress = new byte[4];
	
	public boolean isProtected_P;
	private int ani_Count, bujuk_ani;
	int hori_ani, before_hori_gage;
	private boolean BujukCharge_Ing;
	
	// 버튼기기
	Bitmap[] butgigiBackImg = new Bitmap[2];
	
	
	// 이펙트 이미지
	Bitmap[] effectImg = new Bitmap[4];
	
	/* 신 게이지를 조금씩 채운다. */
	void runSHINGAGE_CHECK()
	{
		// 신바닥
		if (bujuk_ani % 60 / 4 >= 5 && bujuk_ani % 60 / 4 <= 9 && bujuk_ani % 4 == 0)
		{
			// bujuk_ani % 60 / 4 gives a 15-step phase. During steps 5–9, every fourth tick moves
			// one unit from fill_shin_gage into shin_gage, which is five units per 60-tick cycle.
			if (WhaToo.fill_shin_gage > 0 && WhaToo.shin_gage < 200
				&& WhaToo.fill_shin_gage >= 1)
			{
			 BujukCharge_Ing = true;
			 WhaToo.shin_gage++;
			 WhaToo.fill_shin_gage--;
			}
			// Reaching 200 clamps the gauge, restarts the phase counter and ends the charging
			// flag.
			if (WhaToo.shin_gage >= 200)
			{
				WhaToo.shin_gage = 200;
				bujuk_ani = 0;
				BujukCharge_Ing = false;
			}
		}
		// Phase 14 clears the charging flag, so drawSHINGAGE stops unless more fill remains.
		if (bujuk_ani % 60 / 4 == 14 && bujuk_ani % 4 == 0) BujukCharge_Ing = false;
	}
	
	/**
	 * Of the 43 gauge frames, only 0 to 6 are drawn in this class.
	 */
	Bitmap[] shinGageImg = new Bitmap[43];
	
	/* 신바닥을 그린다. */
	void drawSHINGAGE(Canvas canvas, Paint paint)
	{
		// The gauge is drawn while fill is pending and the sum stays under 200, or while a charge
		// step is active.
		if ((WhaToo.fill_shin_gage > 0 && WhaToo.shin_gage + WhaToo.fill_shin_gage < 200)
				|| BujukCharge_Ing)
		{
			// Each gauge unit is 1.31 pixels, so a full 200 reaches 262.
			float fill_pos = (float)WhaToo.shin_gage * 1.31f;
			
			Utils_Draw.drawClipImage(canvas, paint, shinGageImg[0], 437, 129, 38,
					47 + (int)fill_pos, 0, 0);
			Utils_Draw.drawImage(canvas, paint, shinGageImg[2], 441, 174 + fill_pos, 0);
			
			canvas.save();
			canvas.clipRect(0, 129, 480, 174 + fill_pos);
			
			Utils_Draw.drawImage(canvas, paint, shinGageImg[1], 441, 174 + fill_pos, 4);
			
			canvas.restore();
			// 게이지
			canvas.save();
			canvas.clipRect(438, 0, 476, 800);
			
			// Phases 5–8 show animation frames 3–6 within the gauge's clip.
			if (bujuk_ani % 60 / 4 >= 5 && bujuk_ani % 60 / 4 < 9)
			{
				Utils_Draw.drawImage(canvas, paint, shinGageImg[bujuk_ani % 60 / 4 - 5 + 3],
						441, 174 + fill_pos, 0);
				
			}
			canvas.restore();
		}
	}
	
	/* 판 금액 * 점수 * 배수를 만 단위 슬롯으로 계산한다. */
	public int[] cal_Money(byte player, int score, int money, long skill_money)
	{
		// Returns pan money × score × skill_money as 13 little-endian base-10000 slots.
		int[] total_money = new int[13];
		int slot_count = 0;
		int i;
		long item_money = 1;
		
		// 판 금액을 맨 앞자리 숫자와 10의 거듭제곱으로 나눈다.
		while (money / 10 > 0)
		{
			// Only the leading digit of the pan money is kept, and the rest becomes a power of
			// ten. For example, 3500 is used as 3 × 1000.
			item_money *= 10L;
			money = money / 10;
		}
		
		// unit is the leading digit times the score, so 3000 with score 7 gives 21.
		int unit = money * score;
		
		// skill_money is split into base-10000 groups, each multiplied by unit. For a skill_money
		// of 2, slot 0 is 42.
		for (slot_count = 0; skill_money / 10000L > 0; slot_count++)
		{
			total_money[slot_count] = (int)((skill_money % 10000L) * unit);
			skill_money = skill_money / 10000L;
		}
		total_money[slot_count] = (int)(skill_money * unit);
		
		for (i = 0; i < 12; i++)
		{
			if (total_money[i] / 10000 > 0)
			{
				total_money[i + 1] += total_money[i] / 10000;
				total_money[i] = total_money[i] % 10000;
			}
		}
		
		int plus_slot = 0;
		// Powers of ten of 10000 or more are taken off four zeros at a time into plus_slot. 50000
		// becomes 5 with plus_slot 1 and item_money 1.
		while (item_money / 10000L > 0)
		{
			long sub = item_money % 10000L;
			if (sub > 0)
			for (i = 0; i < 13; i++)
				total_money[plus_slot] = (int)(total_money[plus_slot] * sub);
			
			plus_slot++;
			item_money = item_money / 10000L;
		}
		
		// The remaining power of ten, below 10000, multiplies every slot. The carry that follows
		// turns 42 × 1000 into slots 2000 and 4, that is 42000.
		for (i = 0; i < 13; i++)
		{
			total_money[i] *= item_money;
		}
		
		for (i = 0; i < 12; i++)
		{
			if (total_money[i] / 10000 > 0)
			{
				total_money[i + 1] += total_money[i] / 10000;
				total_money[i] = total_money[i] % 10000;
			}
		}
		
		// 0통일
		while (plus_slot > 0)
		{
			// Each plus_slot step moves the whole number up one slot by multiplying by 10000 and
			// carrying. So 70 in slot 0 ends as 70 in slot 1, which is 700000 for pan money 50000,
			// score 7 and skill 2.
			for (i = 0; i < 13; i++)
			{
				total_money[i] *= 10000;
			}
			
			for (i = 0; i < 12; i++)
			{
				if (total_money[i] / 10000 > 0)
				{
					total_money[i + 1] += total_money[i] / 10000;
					total_money[i] = total_money[i] % 10000;
				}
			}
			plus_slot--;
		}
		
		return total_money;
	}
	
	boolean isepilogueScene;
	
	byte best_check;
	
	Bitmap[] adultImg = new Bitmap[2];
	
	void npcFaceImgLoad(byte avatar, Bitmap[] img)
	{
		
			for (int i = 0; i < 3; i++)
			{
				// Three face frames for the given avatar number, written into the caller's array.
				img[i] = Utils.image_Load("image/character/i_charFace" + avatar + "_" + i);
			}
	}
	
	void npcImgLoad(byte avatar, Bitmap[] img)
	{
			// Avatars 1 and 5 have six body frames and the others five; the array passed in must
			// hold at least that many.
			for (int i = 0; i < (avatar==1 || avatar==5?6:5); i++)
				img[i] = Utils.image_Load("image/character/i_char" + avatar + "_" + i);
	}
	
	void npcNameImgLoad(byte avatar)
	{
		nameImg[1] = Utils.image_Load("image/character/i_charName_" + avatar);
	}
	
	// 판 색에 맞는 바닥 이미지 로딩
	void loadBottomImg(byte color)
	{
		// The old bitmaps are emptied, then a new 26-slot array is filled with every piece 0–25,
		// so any table color can be drawn from it.
		Utils.array_Init(bottomImg);
		bottomImg = new Bitmap[26];
		for (int i = 0; i < bottomImg.length; i++)
		{
			bottomImg[i] = Utils.image_Load("image/game/i_bottom_" + i);
		}
		
		if (color == 0)
		{
			for (int i = 0; i < 5; i++)
				bottomImg[i] = Utils.image_Load("image/game/i_bottom_" + i);
			bottomImg[9] = Utils.image_Load("image/game/i_bottom_" + 9);
			bottomImg[11] = Utils.image_Load("image/game/i_bottom_" + 11);
			bottomImg[13] = Utils.image_Load("image/game/i_bottom_" + 13);
		}
		else if (color == 1)
		{
			for (int i = 5; i < 9; i++)
				bottomImg[i] = Utils.image_Load("image/game/i_bottom_" + i);
			bottomImg[10] = Utils.image_Load("image/game/i_bottom_" + 10);
			bottomImg[12] = Utils.image_Load("image/game/i_bottom_" + 12);
			bottomImg[14] = Utils.image_Load("image/game/i_bottom_" + 14);
			bottomImg[15] = Utils.image_Load("image/game/i_bottom_" + 15);
		}
		else if (color == 2)
		{
			for (int i = 16; i < 25; i++)
				bottomImg[i] = Utils.image_Load("image/game/i_bottom_" + i);
		}
		
		bottomImg[25] = Utils.image_Load("image/game/i_bottom_" + 25);
	}

	/**
	 * Zoom gestures do nothing on this screen.
	 */
	@Override
	public void zoomIn(float length){}
	
	@Override
	public void zoomOut(float length){}
}
