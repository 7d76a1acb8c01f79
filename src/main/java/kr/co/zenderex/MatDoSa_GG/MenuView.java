/*
 * Runs the menu screen: it owns seven MenuState screens, holds the bitmaps they draw from, and
 * passes each frame's run and draw, each touch and the back key to whichever state is current.
 * init builds every state, seeds seven drifting clouds and selects the main menu. setMenuState
 * always destroys the outgoing state before the incoming one's init runs. drawCloud paints the
 * clouds back-to-front by size and then advances them. imageLoad fills the bitmap arrays and
 * destroy releases them.
 */
package kr.co.zenderex.MatDoSa_GG;

import MyFramework.Utils;
import MyFramework.Utils_Draw;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

public class MenuView implements Viewable {
	private MyGameViewer myGameViewer;
	Bitmap cloudImg;
	Bitmap gCrossBannerImg;
	private MenuState menuState;
	MenuState menu_GALLERY;
	MenuState menu_OPTION;
	MenuState menu_HELP;
	MenuState menu_MAIN;
	MenuState menu_RANKING;
	MenuState menu_MANHWA;
	MenuState menu_SHOP;
	int manhwa_State;
	int shop_state;
	Bitmap adultImg;
	final int cloudNum = 7;
	Bitmap [] infoImg = new Bitmap[3];
	Bitmap [] galleryImg = new Bitmap[18];
	Bitmap[][] charImg = new Bitmap[10][6];
	Bitmap[][] charFaceImg = new Bitmap[10][3];
	Bitmap[] charShaImg = new Bitmap[10];
	Bitmap[] charSelImg = new Bitmap[10];
	Bitmap[] bookImg = new Bitmap[13];
	Bitmap[] shopImg = new Bitmap[39];
	Bitmap[] itemImg = new Bitmap[2];
	Bitmap numberImg;
	Bitmap[] expbuttonImg = new Bitmap[3];
	Bitmap[] rankingImg = new Bitmap[25];
	Bitmap[] menuImg = new Bitmap[23];
	Bitmap[] subTitleImg = new Bitmap[10];
	Bitmap[] modeImg = new Bitmap[6];
	Bitmap[] optionImg = new Bitmap[21];
	Bitmap skipButton;
	Bitmap[] secretImg = new Bitmap[9];
	Bitmap[] introImg = new Bitmap[4];
	Bitmap resizeImg;
	Bitmap[] noticeBackImg = new Bitmap[4];
	Bitmap[] reviewImg = new Bitmap[5];
	Bitmap[] horiGageImg = new Bitmap[9];
	Bitmap[] freeChargeImg = new Bitmap[22];
	// per cloud: [0] x, [1] y, [2] size level (1-4), [3] direction flag
	private float [][] cloudXY = new float[7][5];
	/**
	 * Column 0 is each cloud's horizontal step per frame: its size level, negated when the
	 * direction flag is 0. Level 3 with flag 0 moves -3 px per frame, and level 4 with flag 1
	 * moves +4.
	 */
	private float[][] cloudSpeed = new float[7][2];
	Bitmap[] gCrossUIImg = new Bitmap[4];
	Bitmap[] gCrossIconImg = new Bitmap[10];
	boolean mode_Select;
	public MenuView(MyGameViewer myGameViewer) {
		this.myGameViewer = myGameViewer;
		init();
	}

	/**
	 * init() has already selected the main menu, so the setMenuState call below destroys that
	 * state before initializing the chosen one. Mode 0 opens the manhwa state with manhwa_State at
	 * 1. Mode 1 reselects main with mode_Select set, calling afterPrologue only when
	 * GameInfo.isFirstPlay is 0. Any other mode keeps the main state set by init.
	 */
	public MenuView(MyGameViewer myGameViewer, int mode) {
		this.myGameViewer = myGameViewer;
		init();
		if (mode == 0) {
			manhwa_State = 1;
			setMenuState(this.menu_MANHWA);
		} else if (mode == 1) {
			if (GameInfo.isFirstPlay == 0) {
				this.myGameViewer.afterPrologue();
			}
			this.mode_Select = true;
			setMenuState(this.menu_MAIN);
		}
	}

	@Override
	public void init() {
		myGameViewer.setDelayValue(50);

		// Every state must exist before the setMenuState call at the end of init, and before any
		// other state can switch to one through this view.
		menu_GALLERY = new Menu_GALLERY(this, myGameViewer);
		menu_OPTION = new Menu_OPTION(this, myGameViewer);
		menu_HELP = new Menu_HELP(this, myGameViewer);
		menu_RANKING = new Menu_RANKING(this, myGameViewer);
		menu_MANHWA = new Menu_MANHWA(this, myGameViewer);
		menu_MAIN = new Menu_MAIN(this, myGameViewer);
		menu_SHOP = new Menu_SHOP(this, myGameViewer);


		// A speed takes its sign from the direction flag and its size from the level, so bigger
		// clouds cross faster. This matches the respawn rule in cloudMove, where a new cloud is
		// placed off one edge so that it drifts inward.
		for (int i = 0; i < cloudNum; i++) {
			cloudXY[i][0] = Utils.getRandomInt(480);
			cloudXY[i][1] = Utils.getRandomInt(500) + 150;
			cloudXY[i][3] = Utils.getRandomInt(2);
			cloudXY[i][2] = Utils.getRandomInt(4) + 1;
			cloudSpeed[i][0] = cloudXY[i][2] * 1f * ((cloudXY[i][3] == 0)? -1 : 1);
		}
		// On the first call menuState is still null, so nothing is destroyed before main's init
		// runs.
		this.setMenuState(menu_MAIN);
	}

	@Override
	public void run() {
		// processSP runs before the current state's logic on every frame.
		timeRunning();
		menuState.run();
	}

	@Override
	public void draw(Canvas canvas, Paint paint) {
		menuState.draw(canvas, paint);

	}

	/**
	 * Zoom gestures are ignored on every menu screen.
	 */
	@Override
	public void zoomIn(float zoom) {

	}

	@Override
	public void zoomOut(float zoom) {

	}

	@Override
	public void pointPressed(float x, float y) {
		menuState.pointPressed(x, y);
	}

	@Override
	public void pointReleased(float x, float y) {
		menuState.pointReleased(x, y);
	}

	@Override
	public void pointDragged(float x, float y) {
		menuState.pointDragged(x, y);
	}

	@Override
	public void keyPressed() {
		// The back key goes to the current state, which chooses where to go next.
		menuState.backKeyPressed();
	}

	@Override
	public void timeRunning() {
		myGameViewer.processSP();
	}
	@Override
	public void imageLoad() {
		for (int i = 0; i < freeChargeImg.length; i++) {
			freeChargeImg[i] = Utils.image_Load("image/menu/i_freeCharge_" + i);
		}
		for (int i = 0; i < horiGageImg.length; i++) {
			horiGageImg[i] = Utils.image_Load("image/menu/i_horiGage_" + i);
		}
		for (int i = 0; i < reviewImg.length; i++) {
			reviewImg[i] = Utils.image_Load("image/menu/i_review_" + i);
		}
		for (int i = 0; i < noticeBackImg.length; i++) {
			noticeBackImg[i] = Utils.image_Load("image/menu/i_noticeBack_" + i);
		}
		for (int i = 0; i < introImg.length; i++) {
			// Slots are offset by three, so introImg[0] holds i_intro_3 and introImg[3] holds
			// i_intro_6.
			introImg[i] = Utils.image_Load("image/intro/i_intro_" + (i + 3));
		}
		for (int i = 0; i < secretImg.length; i++) {
			secretImg[i] = Utils.image_Load("image/menu/i_secret_" + i);
		}
		adultImg = Utils.image_Load("image/game/i_adultMode_0");
		infoImg[0] = Utils.image_Load("image/social/i_info_0");
		infoImg[1] = Utils.image_Load("image/social/i_info_1");
		infoImg[2] = Utils.image_Load("image/social/i_info_2");
		cloudImg = Utils.image_Load("image/menu/i_main_7");
		for (int i = 0; i < modeImg.length; i++) {
			modeImg[i] = Utils.image_Load("image/menu/i_mode_"+i);
		}

		for (int i = 0; i < shopImg.length; i++) {
			shopImg[i] = Utils.image_Load("image/shop/i_shop_"+i);
		}
		itemImg[0] = Utils.image_Load("image/item/i_item_0");
		itemImg[1] = Utils.image_Load("image/item/i_item_4");
		for (int i = 0; i < bookImg.length; i++) {
			bookImg[i] = Utils.image_Load("image/book/i_book_"+i);
		}
		numberImg = Utils.image_Load("image/number/i_number_15");
		for (int i = 0; i < expbuttonImg.length; i++) {
			expbuttonImg[i] = Utils.image_Load("image/menu/i_expbutton_"+i);
		}
		for (int i = 0; i < rankingImg.length; i++) {
			rankingImg[i] = Utils.image_Load("image/menu/i_ranking_"+i);
		}
		for(int i = 0; i < subTitleImg.length; i++) {
			subTitleImg[i] = Utils.image_Load("image/menu/i_sub_"+i);
		}
		// Only i_main_0 to 13 and 17 to 22 are loaded, so menuImg[14] to [16] stay null.
		for (int i = 0; i < 14; i++) {
			menuImg[i] = Utils.image_Load("image/menu/i_main_"+i);
		}
		for (int i = 17; i < menuImg.length; i++) {
			menuImg[i] = Utils.image_Load("image/menu/i_main_"+i);
		}
		for (int i = 0; i < optionImg.length; i++) {
			optionImg[i] = Utils.image_Load("image/menu/i_option_"+i);
		}

		skipButton = Utils.image_Load("image/basic/i_button_0");
		for (int i = 0; i < galleryImg.length; i++) {
			galleryImg[i] = Utils.image_Load("image/gallery/i_gallery_"+i);
		}
		// Only character rows 0, 9 and 1 are filled. Rows 0 and 9 get five body frames, leaving
		// index 5 null, while row 1 gets all six. The other rows of charImg, charFaceImg and
		// charShaImg stay null.
		for(int i = 0; i < 5; i++) {
			charImg[0][i] = Utils.image_Load("image/character/i_char0_"+i);
		}
		for(int i = 0; i < 5; i++) {
			charImg[9][i] = Utils.image_Load("image/character/i_char9_"+i);
		}
		for(int i = 0; i < 6; i++) {
			charImg[1][i] = Utils.image_Load("image/character/i_char1_"+i);
		}
		for(int i = 0; i < 3; i++) {
			charFaceImg[0][i] = Utils.image_Load("image/character/i_charFace0_"+i);
		}
		for(int i = 0; i < 3; i++) {
			charFaceImg[9][i] = Utils.image_Load("image/character/i_charFace9_"+i);
		}
		for(int i = 0; i < 3; i++) {
			charFaceImg[1][i] = Utils.image_Load("image/character/i_charFace1_"+i);
		}
		for(int i = 0; i < 10; i++) {
			charSelImg[i] = Utils.image_Load("image/character/i_charSel_"+i);
		}
		charShaImg[0] = Utils.image_Load("image/character/i_charSha_0");
		charShaImg[9] = Utils.image_Load("image/character/i_charSha_9");
		charShaImg[1] = Utils.image_Load("image/character/i_charSha_1");
		// These four use image_Load_origin with full file names, unlike the other loads.
		// gCrossIconImg and gCrossBannerImg are not loaded here.
		gCrossUIImg[0] = Utils.image_Load_origin("image/gcross/Button_Start.png");
		gCrossUIImg[1] = Utils.image_Load_origin("image/gcross/exitImg.png");
		gCrossUIImg[2] = Utils.image_Load_origin("image/gcross/Frame_Icon.png");
		gCrossUIImg[3] = Utils.image_Load_origin("image/gcross/text_gcross.png");
	}

	@Override
	public void destroy() {
		// Of the seven states, only the gallery is destroyed here. Each array is passed to
		// Utils.array_Init before its reference is dropped. Once the fields are null, imageLoad
		// and the drawing code cannot run on this instance again.
		menu_GALLERY.destroy();
		cloudImg = null;
		Utils.array_Init(freeChargeImg);
		freeChargeImg = null;
		Utils.array_Init(horiGageImg);
		horiGageImg = null;
		Utils.array_Init(reviewImg);
		reviewImg = null;
		Utils.array_Init(noticeBackImg);
		noticeBackImg = null;
		Utils.array_Init(introImg);
		introImg = null;
		Utils.array_Init(secretImg);
		secretImg = null;
		adultImg = null;
		resizeImg = null;
		Utils.array_Init(shopImg);
		shopImg = null;
		Utils.array_Init(itemImg);
		itemImg = null;
		numberImg = null;
		Utils.array_Init(expbuttonImg);
		expbuttonImg = null;
		Utils.array_Init(rankingImg);
		rankingImg = null;
		Utils.array_Init(bookImg);
		bookImg = null;
		Utils.array_Init(subTitleImg);
		subTitleImg = null;
		Utils.array_Init(optionImg);
		optionImg = null;
		Utils.array_Init(menuImg);
		menuImg = null;
		skipButton = null;
		Utils.array_Init(galleryImg);
		galleryImg = null;
		// Every row of the two character arrays goes through array_Init before any row is nulled.
		// The outer arrays themselves stay allocated.
		for (int i = 0; i < 10; i++) {
			Utils.array_Init(charImg[i]);
			Utils.array_Init(charFaceImg[i]);
		}
		for (int i = 0; i < 10; i++) {
			charImg[i] = null;
			charFaceImg[i] = null;
		}
		Utils.array_Init(charShaImg);
		charShaImg = null;
		Utils.array_Init(charSelImg);
		charSelImg = null;
		Utils.array_Init(gCrossUIImg);
		gCrossUIImg = null;
		gCrossBannerImg = null;
		Utils.array_Init(gCrossIconImg);
		gCrossIconImg = null;
	}

	/**
	 * The four corner pieces of the shared background are drawn first, then a window sized by
	 * rNum. The delay message and the OK button appear only when rNum is above 1. The button's
	 * left edge is cx - 63, because 127 / 2 is integer division.
	 */
	void drawNETWORK_FAIL(Canvas g, Paint paint, int rNum) {
		Utils_Draw.drawImage(g, paint, myGameViewer.mainBackImg[0], 0, 0, 0);
		Utils_Draw.drawImage(g, paint, myGameViewer.mainBackImg[1], 480, 0, 2);
		Utils_Draw.drawImage(g, paint, myGameViewer.mainBackImg[2], 480, 800, 6);
		Utils_Draw.drawImage(g, paint, myGameViewer.mainBackImg[3], 1, 800, 4);
		myGameViewer.drawWindow4(g, paint, 240, 218,
				320,
				rNum);
		if (rNum > 1) {
			Utils_Draw.setColor(paint, 255, 251, 0);
			Utils_Draw.drawString(g, paint, "현재 접속이 지연되고 있습니다.", GameInfo.cx, 290, 5,
					22);
			Utils_Draw.drawString(g, paint, "잠시후 다시 시도해 주세요!", GameInfo.cx, 290 + 25, 5,
					22);
			Utils_Draw.drawString(g, paint, "이용에 불편을 드려 대단히", GameInfo.cx, 290 + 25 * 2, 5,
					22);
			Utils_Draw.drawString(g, paint, "죄송합니다.", GameInfo.cx, 290 + 25 * 3, 5,
					22);
			Utils_Draw.drawImage(g, paint, myGameViewer.buttonImg[4], GameInfo.cx - 127 / 2, 290 + 160, 0);
		}
	}

	/**
	 * A release counts only when rNum is above 1 and it lands strictly inside x from cx - 63 to cx
	 * + 64 and y from 456 to 502. With cx at 240 that means 177 < x < 304. A hit returns to the
	 * main menu and plays the back sound.
	 */
	void pressedNETWORK_FAIL(float x, float y, int rNum) {
		if (rNum > 1) {
			if (x > (GameInfo.cx - 127 / 2) && x < (GameInfo.cx - 127 / 2 + 127)
					&& y > 456 && y < 502)//확인버튼
			{
				this.setMenuState(menu_MAIN);
				GameInfo.soundManager.playEffect(GameInfo.SoundName.BACK, false);
			}
		}
	}

	/**
	 * The outer loop walks size levels 1 to 4, so small clouds are painted first and large ones
	 * over them. A level outside 1 to 4 is never drawn. For each drawn cloud, cloudImg is rescaled
	 * by 0.8, 1.1, 1.4 or 1.7 and mirrored with preScale(-1, 1) when the flag is 1. The result is
	 * a new bitmap every frame, kept in resizeImg. Movement happens after drawing, so each frame
	 * shows the positions from before that frame's step.
	 */
	void drawCloud(Canvas g, Paint paint) {
		for (int i = 1; i <= 4; i++) {
			for (int count = 0; count < cloudNum; count++) {
				if (i == cloudXY[count][2]
						) {
					g.save();
					if (cloudXY[count][2] == 4) {
						resizeImg = Utils_Draw.getImageResize(cloudImg,
								cloudImg.getWidth() * 1.7f, cloudImg.getHeight() * 1.7f);
						if (cloudXY[count][3] == 1) {
							Matrix matrix = new Matrix();
							matrix.preScale(-1, 1);
							resizeImg = Bitmap.createBitmap(resizeImg, 0, 0,
									resizeImg.getWidth(), resizeImg.getHeight(), matrix, false);
						}
					}else if (cloudXY[count][2] == 3) {
						resizeImg = Utils_Draw.getImageResize(cloudImg,
								cloudImg.getWidth() * 1.4f, cloudImg.getHeight() * 1.4f);
						if (cloudXY[count][3] == 1) {
							Matrix matrix = new Matrix();
							matrix.preScale(-1, 1);
							resizeImg = Bitmap.createBitmap(resizeImg, 0, 0,
									resizeImg.getWidth(), resizeImg.getHeight(), matrix, false);
						}
					}else if (cloudXY[count][2] == 2) {
						resizeImg = Utils_Draw.getImageResize(cloudImg,
								cloudImg.getWidth() * 1.1f, cloudImg.getHeight() * 1.1f);
						if (cloudXY[count][3] == 1) {
							Matrix matrix = new Matrix();
							matrix.preScale(-1, 1);
							resizeImg = Bitmap.createBitmap(resizeImg, 0, 0,
									resizeImg.getWidth(), resizeImg.getHeight(), matrix, false);
						}
					}else if (cloudXY[count][2] == 1) {
						resizeImg = Utils_Draw.getImageResize(cloudImg,
								cloudImg.getWidth() * 0.8f, cloudImg.getHeight() * 0.8f);
						if (cloudXY[count][3] == 1) {
							Matrix matrix = new Matrix();
							matrix.preScale(-1, 1);
							resizeImg = Bitmap.createBitmap(resizeImg, 0, 0,
									resizeImg.getWidth(), resizeImg.getHeight(), matrix, false);
						}
					}
					Utils_Draw.drawImage(g, paint , resizeImg, cloudXY[count][0],
							cloudXY[count][1]
							, 3);
					// Alpha is reset after every cloud, so a draw call that changes it cannot
					// carry over to the next cloud or to later drawing.
					paint.setAlpha(255);
					g.restore();
				}
			}
		}
		cloudMove();
	}

	/**
	 * A cloud past x = 550 or below x = -150 respawns with a new y, direction, size and speed.
	 * Flag 0 puts it at 550 with a negative speed, and flag 1 at -150 with a positive one, so the
	 * first step moves it back inside the bounds. A level-2 cloud starting at 550 takes 351 steps
	 * to fall below -150 and respawn.
	 */
	void cloudMove() {
		for (int i = 0 ; i < cloudNum; i++) {
			cloudXY[i][0] += cloudSpeed[i][0];
			if (cloudXY[i][0] > 550 || cloudXY[i][0] < -150) {
				cloudXY[i][1] = Utils.getRandomInt(500) + 150;
				cloudXY[i][3] = Utils.getRandomInt(2);
				if (cloudXY[i][3] == 0) cloudXY[i][0] = 550;
				else cloudXY[i][0] = -150;
				cloudXY[i][2] = Utils.getRandomInt(4) + 1;
				cloudSpeed[i][0] = cloudXY[i][2] * 1f * ((cloudXY[i][3] == 0)? -1 : 1);
			}
		}
	}

	/**
	 * Passing the state that is already current destroys it and then initializes it again, which
	 * resets it.
	 */
	public void setMenuState(MenuState menuState) {
		if (this.menuState != null) {
			this.menuState.destroy();
		}
		this.menuState = menuState;
		this.menuState.init();
	}

}
