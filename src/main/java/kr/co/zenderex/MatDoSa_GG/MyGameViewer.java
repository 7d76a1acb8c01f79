/*
 * Drives a game screen through a swappable Viewable state: run, draw, touch and zoom go to the
 * current state, and while none is set run advances a counter that animates a loading screen. The
 * constructor fills layout tables and loads the two loading images, then starts a thread that
 * reads saved data and player records, loads shared bitmaps and sounds, and finally installs an
 * IntroView through setViewerState. The class also offers drawing helpers the states can share:
 * window frames, a connecting overlay, money and score readouts built from arrays of number
 * groups, and layered character sprites whose layer opacities live in charOpa. processSP runs a
 * timer that refills social points, and dataInit and afterPrologue reset and save progress.
 */
package kr.co.zenderex.MatDoSa_GG;

import MyFramework.Utils;
import MyFramework.Utils_Draw;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.KeyEvent;

import kr.co.zenderex.MatDoSa_GG.matgo.WhaToo;

public class MyGameViewer{

    /**
     * Opacity, 0 to 255, for four clothing layers. drawNPC, drawNPCBUTGIGI, drawNPC_GALLERY and
     * setCharOpa write it and drawCharacter reads it, so it has to be set before each
     * drawCharacter call; drawNPC_GALLERY also relies on it keeping its values between calls.
     */
    private int[] charOpa = new int[4];
    /**
     * Always this object; the inner InitializationRunnable and afterPrologue reach the viewer
     * through it.
     */
    private MyGameViewer myGameViewer;
    /**
     * Current screen state. setViewerState writes it on the initialization thread while run and
     * draw read it on another, so volatile makes the new state visible there; null means the
     * loading screen is shown.
     */
    private volatile Viewable viewerState;

    /**
     * Loaded in the constructor, before the loading thread starts, so drawLoading has its two
     * frames from the first draw.
     */
    Bitmap[] loadImg = new Bitmap[2];

    Bitmap b19Img, s19Img;
    Bitmap[] mainBackImg = new Bitmap[4];
    Bitmap win1Img;
    Bitmap[] win3Img = new Bitmap[2];
    Bitmap[] win4Img = new Bitmap[3];
    Bitmap[] buttonImg = new Bitmap[8];
    Bitmap[] connectingImg = new Bitmap[5];
    Bitmap free_Item_Img;
    Bitmap free_Item_Img2;
    Bitmap more_Game_Img;
    Bitmap coupon_Img;

    Bitmap ads_Img;

    Bitmap[] free_Img = new Bitmap[4];

    Bitmap[] review_Img = new Bitmap[5];

    Bitmap[] cross_Img = new Bitmap[11];     // 크로스 리소스
    Bitmap[] cross_Banner_Img = new Bitmap[37];

    /**
     * Per character group (ten rows), nine x/y offsets from the sprite origin; drawCharacter reads
     * entries 3 to 8 to place clothing pieces 0 to 5, and reads entry 8 only for group 1.
     */
    public int[][][] cloPos;
    /**
     * Face overlay offset per group, added to the sprite position in drawCharacter.
     */
    public int[][] facePos;
    public int[][] charPos_Game;
    public int[][] charPos_Vs;
    public int[][] charPos_Gallery;
    public int[][] charPos_DetailPae;

    public int[] heroPos;
    public int[] heroPos_Scene;
    public int[] heroFacePos;

    /**
     * Sprite width per group, used by drawCharacter to keep a mirrored sprite on the same span.
     */
    public int[] charWidth;
    /**
     * Hero sprite width, used the same way by drawHero when mirroring.
     */
    public int heroWidth;
    /**
     * Two records, filled from storage by the loading thread and reset by dataInit and
     * afterPrologue.
     */
    public PlayerData[] player;       // 플레이어 돈 데이터

    /**
     * Starts at 1 and grows by one per run call while no state is set.
     */
    private int ani_Count;        //로딩 애니메이션 카운트

    /**
     * Latch so a held back key reaches the state only once; keyPressed sets it and any keyReleased
     * clears it.
     */
    private boolean isBackKeyPressed = false;

    /**
     * Each tick goes to the state if one is installed; otherwise only the loading counter moves,
     * which is what animates drawLoading.
     */
    public void run()
    {
        if (this.viewerState != null) {
            this.viewerState.run();
        } else {
            this.ani_Count += 1;
        }
    }

    /**
     * Order matters here: the players exist and loadImg is filled before initialize starts the
     * loading thread, since that thread reads data into player[0] and player[1] and draw may show
     * the loading screen at once.
     */
    public MyGameViewer()
    {
        cloPos = new int[][][] {
                { { 117, 603 }, { 66, 305 }, { 209, 305 }, { 10, 0 }, { 0, 181 }, { 5, 216 }, { 10, 0 }, { 10, 0 }, { -999, -999 } },

                { { 95, 565 }, { 60, 300 }, { -999, -999 }, { 5, 0 }, { 0, 257 }, { 6, 430 }, { -2, 0 }, { -2, 0 }, { 7, 257 } },

                { { 153, 570 }, { 89, 282 }, { -999, -999 }, { 31, 0 }, { 0, 172 }, { 58, 273 }, { 31, 0 }, { 31, 0 }, { -999, -999 } },

                { { 203, 659 }, { 210, 346 }, { 325, 366 }, { 0, 0 }, { 19, 255 }, { 60, 512 }, { 0, 0 }, { 0, 0 }, { -999, -999 } },

                { { 127, 607 }, { 33, 349 }, { 141, 363 }, { 14, 0 }, { 0, 219 }, { 16, 494 }, { 14, 0 }, { 14, 0 }, { -999, -999 } },

                { { 364, 565 }, { 169, 343 }, { -999, -999 }, { 0, 0 }, { 196, 281 }, { 192, 327 }, { 0, 0 }, { 0, 0 }, { 184, 328 } },

                { { 182, 572 }, { 103, 288 }, { 225, 310 }, { 5, 0 }, { 61, 186 }, { 0, 287 }, { 5, 0 }, { 5, 0 }, { -999, -999 } },

                { { 133, 552 }, { 81, 303 }, { 227, 277 }, { 0, 0 }, { 26, 193 }, { 24, 260 }, { 0, 0 }, { 0, 0 }, { -999, -999 } },

                { { 214, 579 }, { 153, 295 }, { 303, 298 }, { 0, 0 }, { 83, 184 }, { 96, 294 }, { 0, 0 }, { 0, 0 }, { -999, -999 } },

                { { 159, 552 }, { 63, 254 }, { 185, 285 }, { 3, 0 }, { 0, 85 }, { 29, 460 }, { 3, 0 }, { 3, 0 }, { -999, -999 } } };

        facePos = new int[][] {
                { 96, 88 },
                { 96, 78 },
                { 173, 89 },
                { 159, 164 },
                { 78, 153 },
                { 201, 105 },
                { 237, 109 },
                { 121, 95 },
                { 203, 77 },
                { 167, 91 },
        };
        charPos_Game = new int[][] {
                { -24, -62 },
                { -23, -67 },
                { -59, -65 },
                { -92, -172 },
                { -11, -119 },
                { -156, -88 },
                { -156, -54 },
                { -75, -54 },
                { -117, -54 },
                { -76, -54 } };

        charPos_Vs = new int[][] {
                { -30, 9 },
                { -24, 19 },
                { -70, 3 },
                { -89, -71 },
                { -34, -39 },
                { -159, 4 },
                { -113, 34 },
                { -73, 4 },
                { -112, 11 },
                { -87, 51 } };

        charPos_Gallery = new int[][] {
                { 84, 39 },
                { 96, 48 },
                { 49, 62 },
                { 20, -22 },
                { 89, 11 },
                { -43, 21 },
                { 7, 73 },
                { 59, 54 },
                { -9, 59 },
                { 34, 59 } };

        charPos_DetailPae = new int[][] {
                { -39, -32 },
                { -23, -37 },
                { -59, -35 },
                { -137, -132 },
                { -36, -89 },
                { -156, -68 },
                { -96, -14 },
                { -90, -29 },
                { -132, -24 },
                { -106, -34 } };

        heroPos = new int[] { 138, 319 };
        heroPos_Scene = new int[] { 110, 50 };
        heroFacePos = new int[] { 197, 128 };

        charWidth = new int[] { 321, 295, 377, 457, 308, 496, 439, 377, 505, 426, 321 };
        heroWidth = 560;

        player = new PlayerData[2];
        myGameViewer = this;

        this.ani_Count = 1;     //깜빡이 카운트

        // All layers start fully opaque.
        Utils.array_Init(this.charOpa, 255);

        this.player[0] = new PlayerData();
        this.player[1] = new PlayerData();

        for (int i = 0; i < loadImg.length; ++i) {
            this.loadImg[i] = Utils.image_Load("image/basic/i_loading_" + i);
        }

        // Must stay last: the thread it starts touches player and may call setViewerState at any
        // time after.
        initialize();
    }

    /**
     * Returns at once; loading finishes on the new thread and ends by installing the first state,
     * so until then draw shows the loading screen.
     */
    private void initialize()
    {
        Runnable r = new MyGameViewer.InitializationRunnable();
        new Thread(r).start();
    }

    /**
     * Loads the bitmaps the shared helpers draw, such as window, button and connecting frames. It
     * runs on the loading thread before the first state is set, so helpers called by a state find
     * these fields filled.
     */
    public void imageLoad()
    {
        // 19금 이미지 로드
        b19Img = Utils.image_Load("image/character/b_19");
        s19Img = Utils.image_Load("image/character/s_19");

        for (int i = 0; i < this.mainBackImg.length; ++i) {
            this.mainBackImg[i] = Utils.image_Load("image/basic/i_mainBack_" + i);
        }

        this.win1Img = Utils.image_Load("image/basic/i_win1");

        for (int i = 0; i < this.win3Img.length; ++i) {
            this.win3Img[i] = Utils.image_Load("image/basic/i_win3_" + i);
        }

        for (int i = 0; i < this.win4Img.length; ++i) {
            this.win4Img[i] = Utils.image_Load("image/basic/i_win4_" + i);
        }

        for (int i = 0; i < this.buttonImg.length; ++i) {
            this.buttonImg[i] = Utils.image_Load("image/basic/i_button_" + i);
        }

        for (int i = 0; i < this.connectingImg.length; ++i) {
            this.connectingImg[i] = Utils.image_Load("image/basic/i_connecting_" + i);
        }

        this.free_Item_Img = Utils.image_Load("image/shop/i_shop_45");
        this.free_Item_Img2 = Utils.image_Load("image/item/i_item_0");
        this.more_Game_Img = Utils.image_Load("image/shop/i_shop_44");
        this.coupon_Img = Utils.image_Load("image/menu/coupon_icon");
        this.ads_Img = Utils.image_Load2("image/basic/ads");

        this.cross_Img[0] = Utils.image_Load2("image/cross/background");
        this.cross_Img[1] = Utils.image_Load2("image/cross/icon");
        this.cross_Img[2] = Utils.image_Load2("image/cross/but_1");
        this.cross_Img[3] = Utils.image_Load2("image/cross/but_2");
        this.cross_Img[4] = Utils.image_Load2("image/cross/but_3");
        this.cross_Img[5] = Utils.image_Load2("image/cross/icon_lock");
        this.cross_Img[6] = Utils.image_Load2("image/cross/text_gcross");
        this.cross_Img[7] = Utils.image_Load2("image/cross/page_1");
        this.cross_Img[8] = Utils.image_Load2("image/cross/page_2");
        this.cross_Img[9] = Utils.image_Load2("image/cross/page_3");
        this.cross_Img[10] = Utils.image_Load2("image/cross/page_4");

        this.review_Img[0] = Utils.image_Load2("image/review/review_0");
        this.review_Img[1] = Utils.image_Load2("image/review/review_1");
        this.review_Img[2] = Utils.image_Load2("image/review/review_2");
        this.review_Img[3] = Utils.image_Load2("image/review/review_3");
        this.review_Img[4] = Utils.image_Load2("image/review/review_4");

        for (int i = 0; i < 4; i++) {
            this.free_Img[i] = Utils.image_Load2("image/freeitem/free_Item_" + i);
        }
    }

    /**
     * Refills social points over real time, one point per 3600 seconds up to a cap of 5, and saves
     * when the count changes. When online, wall time since beforeTime is added to currTime; once
     * more than 1000 ms have built up since pastTime, the gap is taken in whole seconds and spent
     * on the timer. When offline it only calls getRealTime on the main activity.
     */
    public void processSP()
    {
        if (GameInfo.isNetConnect) {
            // 타이머에 따른 소셜포인트 로직
            int socialtemp = GameInfo.socialPoint.getValue();

            GameInfo.currTime += (System.currentTimeMillis() - GameInfo.beforeTime);
            GameInfo.beforeTime = System.currentTimeMillis();
            long tempLong = GameInfo.currTime - GameInfo.pastTime;
            // At one second or less nothing is applied and pastTime is left alone, so short gaps
            // keep adding up across calls.
            if (tempLong > 1000) {
                tempLong /= 1000L;

                // More than 18000 seconds (five refill periods) fills the points at once and
                // restarts the timer.
                if (tempLong > 18000) {
                    System.out.println("GameInfo.currTime >> " + GameInfo.currTime);
                    System.out.println("GameInfo.pastTime >> " + GameInfo.pastTime);
                    System.out.println("tempLong >> " + tempLong);
                    GameInfo.sp_Remain_Time = 3600;
                    GameInfo.socialPoint.setValue(5);
                } else {
                    // The countdown only runs while below the cap.
                    if (GameInfo.socialPoint.getValue() < 5) {
                        GameInfo.sp_Remain_Time -= tempLong;
                    }

                    // Worked example: sp_Remain_Time of -4000 gives -(-4000/3600)+1 = 2 points and
                    // a new remainder of 3600 + (-4000 % 3600) = 3200, since Java integer division
                    // truncates toward zero and % keeps the dividend's sign.
                    if (GameInfo.sp_Remain_Time < 0) {
                        System.out.println("GameInfo.socialPoint >> " + GameInfo.socialPoint.getDisplayValue());
                        GameInfo.socialPoint.addValue(-(GameInfo.sp_Remain_Time / 3600) + 1);
                        GameInfo.sp_Remain_Time = 3600 + GameInfo.sp_Remain_Time % 3600;

                        // Capped again, since the added points can pass 5.
                        if (GameInfo.socialPoint.getValue() >= 5) {
                            GameInfo.socialPoint.setValue(5);
                        }
                    }
                }

                // socialtemp was taken before any change, so the save happens only when the count
                // really moved.
                if (socialtemp != GameInfo.socialPoint.getValue()) {
                    GameInfo.saveData.saveSocialData();
                }

                // Marks the seconds just applied as spent.
                GameInfo.pastTime = GameInfo.currTime;
            }
        } else {
            GameInfo.mainActivity.getRealTime();
        }
    }

    /**
     * Hands drawing to the state; with no state it paints the loading screen using ani_Count.
     */
    public void draw(Canvas canvas, Paint paint)
    {
        if (this.viewerState != null) {
            this.viewerState.draw(canvas, paint);
        } else {
            drawLoading(canvas, paint, this.ani_Count);
            canvas.restore();
        }
    }

    /**
     * 로딩 화면을 그립니다.
     */
    public void drawLoading(Canvas canvas, Paint paint, int count)
    {
        // Clears the whole screen to black before the pulsing logo.
        Utils_Draw.setColor(paint, 0, 0, 0);
        Utils_Draw.fillRect(canvas, paint, 0, 0, GameInfo.width, GameInfo.height);

        // Alpha follows a 50-count triangle: counts 0 to 24 rise from 0 to 240 in steps of 10,
        // counts 25 to 49 fall from 255 to 15. For count 30, 30 % 50 = 30 gives 255 - 5 * 10 =
        // 205.
        if (count % 50 < 25)
            paint.setAlpha((count % 50) * 10);
        else
            paint.setAlpha(255 - (((count % 50 - 25)) * 10));

        Utils_Draw.drawImage(canvas, paint, this.loadImg[0], 240, 400, 3);

        // Reset so the bobbing frame is drawn opaque.
        paint.setAlpha(255);

        // The second frame moves between y 689, 674 and 681 in thirds of a 30-count cycle; the
        // last test, count % 30 > 19, covers every value the first two do not.
        if (count % 30 < 10)
            Utils_Draw.drawImage(canvas, paint, this.loadImg[1], 386, 689, 0);
        else if (count % 30 < 20)
            Utils_Draw.drawImage(canvas, paint, this.loadImg[1], 386, 674, 0);
        else if (count % 30 > 19)
            Utils_Draw.drawImage(canvas, paint, this.loadImg[1], 386, 681, 0);
    }

    /**
     * Draws a frame of total height h from two slices of win1Img: the top h - 100 rows from source
     * row 0, then a 100-row foot from source row 600 placed right under them. For h = 300 the body
     * is 200 rows and the foot starts at y + 200. x is the centre, since both slices start 205 to
     * its left and are 411 wide.
     */
    public void drawWindow1(Canvas canvas, Paint paint, float x, float y, int h)
    {
        h -= 100;

        Utils_Draw.drawClipImage(canvas, paint, this.win1Img, x - 205, y, 411, h, 0, 0);
        Utils_Draw.drawClipImage(canvas, paint, this.win1Img, x - 205, y + h, 411, 100, 0, 600);
    }

    /**
     * Joins two halves at x: the left image ends exactly at x and the right one starts there.
     */
    public void drawWindow3(Canvas canvas, Paint paint, float x, float y)
    {
        Utils_Draw.drawImage(canvas, paint, this.win3Img[0], x - this.win3Img[0].getWidth(), y,
                0);
        Utils_Draw.drawImage(canvas, paint, this.win3Img[1], x, y, 0);
    }

    /**
     * Builds a frame from top, middle and bottom pieces, with center picking the layout: 0 draws
     * only the top and bottom pieces around y + h / 2, 1 draws a tiled frame starting 20 above y
     * and reaching past y + h, 2 or more draws it from y to about y + h, and negative values draw
     * nothing.
     */
    public void drawWindow4(Canvas canvas, Paint paint, float x, float y, int h, int center)
    {
        float tempYY;

        if (center == 0) {
            tempYY = y + h / 2;
            Utils_Draw.drawImage(canvas, paint, this.win4Img[0], x, tempYY, 5);
            Utils_Draw.drawImage(canvas, paint, this.win4Img[2], x, tempYY, 1);
        } else if (center == 1) {
            tempYY = y - 20;

            Utils_Draw.drawImage(canvas, paint, this.win4Img[0], x, tempYY, 1);

            // The middle piece is repeated every 10 px to fill the gap between top and bottom.
            // With h = 200 and top and bottom pieces 30 tall, (200 + 40 - 60) / 10 = 18 gives 19
            // copies, i from 0 to 18.
            for (int i = 0; i <= (h + 40 - this.win4Img[0].getHeight() - this.win4Img[2].getHeight()) / 10; i++)
                Utils_Draw.drawImage(canvas, paint, this.win4Img[1], x, tempYY + this.win4Img[0].getHeight()
                        + i * 10, 1);

            Utils_Draw.drawImage(canvas, paint, this.win4Img[2], x, y + h - this.win4Img[2].getHeight() + 20 + 4,
                    1);
        } else if (center >= 2) {
            Utils_Draw.drawImage(canvas, paint, this.win4Img[0], x, y, 1);

            for (int i = 0; i <= (h - this.win4Img[0].getHeight() - this.win4Img[2].getHeight()) / 10; i++)
                Utils_Draw.drawImage(canvas, paint, this.win4Img[1], x, y + this.win4Img[0].getHeight()
                        + i * 10, 1);

            // The bottom piece is pulled 4 px below y + h minus its height.
            Utils_Draw.drawImage(canvas, paint, this.win4Img[2], x, y + h - this.win4Img[2].getHeight() + 4,
                    1);
        }
    }

    /**
     * Dims a screen-sized area around the centre with black at alpha 120, then draws connecting
     * frame count % 5, so any growing counter cycles its five frames.
     */
    public void drawConnecting(Canvas canvas, Paint paint, int count)
    {
        Utils_Draw.setColor(paint, 0, 0, 0);
        paint.setAlpha(120);
        Utils_Draw.fillRect(canvas, paint, GameInfo.cx - 240, GameInfo.cy - 400, GameInfo.lcdWidth,
                GameInfo.lcdHeight);
        paint.setAlpha(255);

        Utils_Draw.drawImage(canvas, paint, this.connectingImg[count % 5], GameInfo.cx, GameInfo.cy,
                3);
    }

    //돈
    public void drawMoney(Canvas canvas, Paint paint, int[] money_Num, Bitmap num19, int fontSpace,
                          Bitmap unit19, float fix_X, float fix_Y)
    {
        // money_Num holds the amount as groups, lowest at index 0. unit_Idx stays 12 when every
        // group is zero; unit19 is cut into 13 equal frames and num19 into 10 digit frames.
        int unit_Idx = 12;
        int pinter = 0, printM = 0;

        int unit_Width = unit19.getWidth() / 13;
        int unit_Height = unit19.getHeight();

        int num_Width = num19.getWidth() / 10;
        int num_Height = num19.getHeight();

        // 가장 높은 단위와 그 아래 단위를 찾는다
        for (int i = money_Num.length - 1; i >= 0; --i) {
            // The scan runs from the top group down; the first nonzero group above index 0 sets
            // pinter to itself, printM to the group below and unit_Idx to length - 1 - i, so
            // bigger groups get smaller unit frames. With 13 groups where group 2 is 5 and group 1
            // is 300: unit_Idx 10, pinter 5, printM 300. If only group 0 is nonzero, pinter stays
            // 0 and printM takes its value.
            if (money_Num[i] > 0) {
                unit_Idx = money_Num.length - 1 - i;
                if (i > 0) {
                    pinter = money_Num[i];
                    printM = money_Num[i - 1];
                    break;
                }
                printM = money_Num[i];
            }
        }

        // Three layouts, laid out leftward from fix_X: one number with its unit, a high group with
        // nothing below it, or both groups each followed by its unit frame. Frame 12 is drawn at
        // fix_X whenever the last unit drawn is below 12.
        if (pinter == 0) {
            Utils_Draw.drawNUMBER(canvas, paint, num19, printM, fix_X - 2, fix_Y - num_Height / 2 + unit_Height / 2,
                    0, fontSpace);
            Utils_Draw.drawClipImage(canvas, paint, unit19, fix_X, fix_Y, unit_Width, unit_Height, unit_Idx
                    * unit_Width, 0);

            if (unit_Idx < 12)
                Utils_Draw.drawClipImage(canvas, paint, unit19, fix_X, fix_Y, unit_Width, unit_Height, 12
                        * unit_Width, 0);
        } else if (printM == 0) {
            Utils_Draw.drawNUMBER(canvas, paint, num19, pinter, fix_X - 2 - unit_Width, fix_Y - num_Height / 2
                    + unit_Height / 2, 0, fontSpace);
            Utils_Draw.drawClipImage(canvas, paint, unit19, fix_X - unit_Width, fix_Y, unit_Width, unit_Height,
                    unit_Idx * unit_Width, 0);

            if (unit_Idx < 12)
                Utils_Draw.drawClipImage(canvas, paint, unit19, fix_X, fix_Y, unit_Width, unit_Height, 12
                        * unit_Width, 0);
        } else {
            // The high group is shifted left by printM's width, counted as its digit count times
            // (num_Width + fontSpace), plus a 5 px gap and one unit frame, so it sits before the
            // lower group and its unit; in the example above printM 300 counts as 3 digits.
            Utils_Draw.drawNUMBER(canvas, paint, num19, pinter, fix_X - 2 + ((unit_Idx + 1 < 12) ? -unit_Width : 0)
                    - ("" + printM).length() * (num_Width + fontSpace) - 5 - unit_Width - 2, fix_Y - num_Height / 2
                    + unit_Height / 2, 0, fontSpace);

            Utils_Draw
                    .drawClipImage(canvas, paint, unit19, fix_X - 2 + ((unit_Idx + 1 < 12) ? -unit_Width : 0)
                            - ("" + printM).length() * (num_Width + fontSpace) - 5 - unit_Width, fix_Y,
                            unit_Width, unit_Height, unit_Idx * unit_Width, 0);

            Utils_Draw.drawNUMBER(canvas, paint, num19, printM, fix_X - 2 + ((unit_Idx + 1 < 12) ? -unit_Width : 0),
                    fix_Y - num_Height / 2 + unit_Height / 2, 0, fontSpace);
            Utils_Draw.drawClipImage(canvas, paint, unit19, fix_X + ((unit_Idx + 1 < 12) ? -unit_Width : 0),
                    fix_Y, unit_Width, unit_Height, (unit_Idx + 1) * unit_Width, 0);

            if (unit_Idx + 1 < 12)
                Utils_Draw.drawClipImage(canvas, paint, unit19, fix_X, fix_Y, unit_Width, unit_Height, 12
                        * unit_Width, 0);
        }
    }

    //점수
    public void drawScore(Canvas canvas, Paint paint, int[] money_Num, Bitmap num19, int fontSpace,
                          Bitmap unit19, float fix_X, float fix_Y)
    {
        // Unlike drawMoney, this rebuilds the whole value, each group worth 10000 times the one
        // below: {6789, 2345, 1} gives 1 * 10^8 + 2345 * 10^4 + 6789 = 123456789. unit19 has four
        // frames, and unit_Idx 4 means no unit.
        int unit_Idx = 0;
        int pinter = 0, printM = 0;

        int unit_Width = unit19.getWidth() / 4;
        int unit_Height = unit19.getHeight();

        int num_Width = num19.getWidth() / 10;
        int num_Height = num19.getHeight();

        long money = 0;

        long plus = 1;
        for (int i = 0; i < money_Num.length; i++) {
            // The product is computed as a long because plus is a long.
            money += money_Num[i] * plus;
            plus *= 10000;
        }

        // A negative sum, as a long overflow would give, or anything above 9 * 10^18 is clamped to
        // 9 * 10^18.
        if (money < 0 || money > 9000000000000000000l) {
            money = 9000000000000000000l;
        }

        // The largest band the value reaches picks unit frame 0 to 3 by powers of 10^4, taking the
        // whole count of that unit as pinter and the next four digits as printM. 123456789 lands
        // in the 10^8 band: pinter 1, printM 23456789 / 10000 = 2345, unit_Idx 2.
        if (money >= 10000000000000000l) {
            unit_Idx = 0;

            pinter = (int) (money / 10000000000000000l);
            printM = (int) ((money % 10000000000000000l) / 1000000000000l);

        } else if (money >= 1000000000000l) {
            unit_Idx = 1;

            pinter = (int) (money / 1000000000000l);
            printM = (int) ((money % 1000000000000l) / 100000000l);

        } else if (money >= 100000000) {
            unit_Idx = 2;

            pinter = (int) (money / 100000000);
            printM = (int) ((money % 100000000) / 10000);

        } else if (money >= 10000) {
            unit_Idx = 3;

            pinter = (int) (money / 10000);
            printM = (int) (money % 10000);

        } else {
            unit_Idx = 4;

            pinter = 0;
            printM = (int) (money);
        }

        // pinter is 0 only below 10000, where unit_Idx is 4 and no unit frame is drawn. 20000
        // reaches the middle branch as pinter 2 with unit frame 3. The last branch draws the next
        // unit, unit_Idx + 1, shifted one frame left only when that index is below 4.
        if (pinter == 0) {
            Utils_Draw.drawNUMBER(canvas, paint, num19, printM, fix_X - 2, fix_Y - num_Height / 2 + unit_Height / 2,
                    0, fontSpace);
            if (unit_Idx < 4)
                Utils_Draw.drawClipImage(canvas, paint, unit19, fix_X, fix_Y, unit_Width, unit_Height, unit_Idx
                        * unit_Width, 0);
        } else if (printM == 0) {
            Utils_Draw.drawNUMBER(canvas, paint, num19, pinter, fix_X - 2 - unit_Width, fix_Y - num_Height / 2
                    + unit_Height / 2, 0, fontSpace);
            Utils_Draw.drawClipImage(canvas, paint, unit19, fix_X - unit_Width, fix_Y, unit_Width, unit_Height,
                    unit_Idx * unit_Width, 0);
        } else {
            Utils_Draw.drawNUMBER(canvas, paint, num19, pinter, fix_X - 2 + ((unit_Idx + 1 < 4) ? -unit_Width : 0)
                    - ("" + printM).length() * (num_Width + fontSpace) - 5 - unit_Width - 2, fix_Y - num_Height / 2
                    + unit_Height / 2, 0, fontSpace);

            Utils_Draw.drawClipImage(canvas, paint, unit19, fix_X - 2 + ((unit_Idx + 1 < 4) ? -unit_Width : 0)
                    - ("" + printM).length() * (num_Width + fontSpace) - 5 - unit_Width, fix_Y, unit_Width,
                    unit_Height, unit_Idx * unit_Width, 0);

            Utils_Draw.drawNUMBER(canvas, paint, num19, printM, fix_X - 2 + ((unit_Idx + 1 < 4) ? -unit_Width : 0),
                    fix_Y - num_Height / 2 + unit_Height / 2, 0, fontSpace);
            Utils_Draw.drawClipImage(canvas, paint, unit19, fix_X + ((unit_Idx + 1 < 4) ? -unit_Width : 0), fix_Y,
                    unit_Width, unit_Height, (unit_Idx + 1) * unit_Width, 0);

        }
    }

    //돈
    public void drawMoney_String(Canvas canvas, Paint paint, int[] money_Num, int fontSpace, String[] unit,
                                 float fix_X, float fix_Y, int data)
    {
        // Same group scan as drawMoney, but units are strings from unit, and data serves as text
        // size and as width guide: each printM digit is counted as data / 2 + fontSpace wide.
        // Numbers are drawn black, units red, and the paint is left white at the end.
        int unit_Idx = 12;
        int pinter = 0, printM = 0;

        for (int i = money_Num.length - 1; i >= 0; --i) {
            if (money_Num[i] > 0) {
                unit_Idx = money_Num.length - 1 - i;
                if (i > 0) {
                    pinter = money_Num[i];
                    printM = money_Num[i - 1];
                    break;
                }
                printM = money_Num[i];
            }
        }

        // With only one group to show, the number is drawn alone with no unit text, unlike
        // drawMoney.
        if (pinter == 0) {
            Utils_Draw.setColor(paint, 0, 0, 0);
            Utils_Draw.drawString(canvas, paint, printM + "", fix_X, fix_Y, 2, data);
        } else if (printM == 0) {
            Utils_Draw.setColor(paint, 0, 0, 0);
            Utils_Draw.drawString(canvas, paint, pinter + "", fix_X - data - 2, fix_Y, 2, data);
            Utils_Draw.setColor(paint, 255, 0, 0);
            Utils_Draw.drawString(canvas, paint, unit[unit_Idx] + "", fix_X - data - 2, fix_Y, 0, data);
        } else {
            Utils_Draw.setColor(paint, 0, 0, 0);
            Utils_Draw.drawString(canvas, paint, pinter + "", fix_X + ((unit_Idx + 1 < 12) ? -data : 0) - data - 2
                    - ("" + printM).length() * (data / 2 + fontSpace), fix_Y, 2, data);
            Utils_Draw.setColor(paint, 255, 0, 0);
            Utils_Draw.drawString(canvas, paint, unit[unit_Idx] + "", fix_X + ((unit_Idx + 1 < 12) ? -data : 0) - data
                    - 2 - ("" + printM).length() * (data / 2 + fontSpace), fix_Y, 0, data);

            Utils_Draw.setColor(paint, 0, 0, 0);
            Utils_Draw.drawString(canvas, paint, printM + "", fix_X + ((unit_Idx + 1 < 12) ? -data : 0) - 2,
                    fix_Y, 2, data);
            Utils_Draw.setColor(paint, 255, 0, 0);

            // unit[unit_Idx + 1] is read only while that index is below 12.
            if (unit_Idx + 1 < 12)
                Utils_Draw.drawString(canvas, paint, unit[unit_Idx + 1] + "", fix_X
                        + ((unit_Idx + 1 < 12) ? -data : 0) - 2, fix_Y, 0, data);
        }
        Utils_Draw.setColor(paint, 255, 255, 255);
    }

    //점수
    public void drawScore_String(Canvas canvas, Paint paint, int[] money_Num, int fontSpace, String[] unit,
                                 float fix_X, float fix_Y, int data)
    {
        // Mirrors drawMoney_String with 5 as both the all-zero default and the unit bound; it
        // scans groups like the money version rather than summing them as drawScore does.
        int unit_Idx = 5;
        int pinter = 0, printM = 0;

        for (int i = money_Num.length - 1; i >= 0; --i) {
            if (money_Num[i] > 0) {
                unit_Idx = money_Num.length - 1 - i;
                if (i > 0) {
                    pinter = money_Num[i];
                    printM = money_Num[i - 1];
                    break;
                }
                printM = money_Num[i];
            }
        }

        if (pinter == 0) {
            Utils_Draw.setColor(paint, 0, 0, 0);
            Utils_Draw.drawString(canvas, paint, printM + "", fix_X, fix_Y, 2, data);
        } else if (printM == 0) {
            Utils_Draw.setColor(paint, 0, 0, 0);
            Utils_Draw.drawString(canvas, paint, pinter + "", fix_X - data - 2, fix_Y, 2, data);
            Utils_Draw.setColor(paint, 255, 0, 0);
            Utils_Draw.drawString(canvas, paint, unit[unit_Idx] + "", fix_X - data - 2, fix_Y, 0, data);
        } else {
            Utils_Draw.setColor(paint, 0, 0, 0);
            Utils_Draw.drawString(canvas, paint, pinter + "", fix_X + ((unit_Idx + 1 < 5) ? -data : 0) - data - 2
                    - ("" + printM).length() * (data / 2 + fontSpace), fix_Y, 2, data);
            Utils_Draw.setColor(paint, 255, 0, 0);
            Utils_Draw.drawString(canvas, paint, unit[unit_Idx] + "", fix_X + ((unit_Idx + 1 < 5) ? -data : 0) - data
                    - 2 - ("" + printM).length() * (data / 2 + fontSpace), fix_Y, 0, data);

            Utils_Draw.setColor(paint, 0, 0, 0);
            Utils_Draw.drawString(canvas, paint, printM + "", fix_X + ((unit_Idx + 1 < 5) ? -data : 0) - 2,
                    fix_Y, 2, data);
            Utils_Draw.setColor(paint, 255, 0, 0);

            if (unit_Idx + 1 < 5)
                Utils_Draw.drawString(canvas, paint, unit[unit_Idx + 1] + "", fix_X
                        + ((unit_Idx + 1 < 5) ? -data : 0) - 2, fix_Y, 0, data);
        }
        Utils_Draw.setColor(paint, 255, 255, 255);
    }

    /**
     * Gives both players a fresh 50000 balance: money is zeroed, calculatePlus adds 50000, and the
     * 13 groups are copied into temp_money so both arrays agree before each record is written. The
     * loop bound 13 means both arrays need at least 13 entries. Then the first-play flag and book
     * 0 are marked and game data is saved.
     */
    public void afterPrologue()
    {
        Utils.array_Init(this.myGameViewer.player[0].money, 0);
        this.myGameViewer.player[0].calculatePlus(50000L);

        Utils.array_Init(this.myGameViewer.player[1].money, 0);
        this.myGameViewer.player[1].calculatePlus(50000L);

        Utils.array_Init(this.myGameViewer.player[0].temp_money, 0);
        Utils.array_Init(this.myGameViewer.player[1].temp_money, 0);

        for (int i = 0; i < 13; ++i) {
            this.myGameViewer.player[0].temp_money[i].setValue(this.myGameViewer.player[0].money[i].getValue());
            this.myGameViewer.player[1].temp_money[i].setValue(this.myGameViewer.player[1].money[i].getValue());
        }

        this.myGameViewer.player[0].writePlayerData(0);
        this.myGameViewer.player[1].writePlayerData(1);

        GameInfo.isFirstPlay = 1;
        GameInfo.isReadBook[0] = 1;
        GameInfo.saveData.saveGameData();
    }

    /**
     * Resets progress to defaults and saves in steps: game data, play data, both player records,
     * then social points. gameING and the two WhaToo gauges are zeroed before saveGameData and
     * savePlayData run.
     */
    public void dataInit()
    {
        GameInfo.isFirstPlay = 0;      // 게임의 첫 실행에 대한 데이터 정보

        GameInfo.panMoney.setValue(100);
        GameInfo.npc_count.setValue(0);
        Utils.array_Init(GameInfo.npc_sub_count, 0);
        Utils.array_Init(GameInfo.isReadBook, 0);
        Utils.array_Init(GameInfo.isReadScene, 0);
        Utils.array_Init(GameInfo.already_NPC_Check, 0);
        GameInfo.scenario_Num.setValue(0);
        GameInfo.game_mode.setValue(0);

        GameInfo.now_npc.setValue(0);

        GameInfo.mode_19.setValue(0);
        GameInfo.purchase_mode.setValue(0);
        GameInfo.isReadEpilogue = 0;

        // game data 저장
        GameInfo.gameING = 0;
        GameInfo.saveData.saveGameData();

        // temp data 저장
        WhaToo.fill_shin_gage = 0;
        WhaToo.shin_gage = 0;

        GameInfo.saveData.savePlayData();

        for (int i = 0; i < 2; ++i) {
            this.player[i].win.setValue(0);
            this.player[i].lose.setValue(0);
            this.player[i].streak_Win.setValue(0);
            this.player[i].bestStreak_Win.setValue(0);

            Utils.array_Init(this.player[i].money, 0);

            Utils.array_Init(this.player[i].bestScore, 0);

            Utils.array_Init(this.player[i].item_Count, 0);

            Utils.array_Init(this.player[i].temp_money, 0);

            this.player[i].writePlayerData(i);
            this.player[i].writePlayerData(i);
        }

        GameInfo.socialPoint.setValue(0);
        GameInfo.sp_Remain_Time = 3600;
        // Restarting pastTime at currTime makes processSP count the next refill from now, with a
        // full 3600-second timer.
        GameInfo.pastTime = GameInfo.currTime;
        GameInfo.saveData.saveSocialData();
    }

    /**
     * Destroys the old state, loads the new state's images, and only then publishes it. Meanwhile
     * viewerState is null, so draw shows the loading screen and guarded input is dropped instead
     * of reaching a half-built state. state must not be null.
     */
    public void setViewerState(Viewable state)
    {
        if (this.viewerState != null) {
            this.viewerState.destroy();
            this.viewerState = null;
        }

        state.imageLoad();
        this.viewerState = state;
    }

    /**
     * Touch input while no state is set is dropped; the release, drag and zoom methods below do
     * the same.
     */
    public void pointPressed(float x, float y)
    {
        if (this.viewerState != null)
            this.viewerState.pointPressed(x, y);
    }

    public void pointReleased(float x, float y)
    {
        if (this.viewerState != null)
            this.viewerState.pointReleased(x, y);
    }

    public void pointDragged(float x, float y)
    {
        if (this.viewerState != null)
            this.viewerState.pointDragged(x, y);
    }

    /**
     * The int cast truncates toward zero, so a zoom of 1.9 is passed as 1.
     */
    public void zoomIn(float zoom)
    {
        if (this.viewerState != null)
            this.viewerState.zoomIn((int) zoom);
    }

    public void zoomOut(float zoom)
    {
        if (this.viewerState != null)
            this.viewerState.zoomOut((int) zoom);
    }

    /**
     * Volume keys are handled here and never reach the state; back is passed on at most once per
     * press thanks to isBackKeyPressed. Other keys are ignored, and nothing happens before a state
     * exists.
     */
    public void keyPressed(int key)
    {
        if (this.viewerState != null) {
            if (key == KeyEvent.KEYCODE_VOLUME_UP) {
                GameInfo.soundManager.setMainSoundVolume(0);
            } else if (key == KeyEvent.KEYCODE_VOLUME_DOWN) {
                GameInfo.soundManager.setMainSoundVolume(1);
            } else if (key == KeyEvent.KEYCODE_BACK) {
                if (!this.isBackKeyPressed) {
                    System.out.println("keyPressed  >> 111");
                    this.viewerState.keyPressed();
                    this.isBackKeyPressed = true;
                }
            }
        }
    }

    /**
     * Any key release clears the back-key latch, even with no state; releasing a volume key sets
     * main sound volume 2.
     */
    public void keyReleased(int key)
    {
        this.isBackKeyPressed = false;
        if (this.viewerState != null)
            if ((key == KeyEvent.KEYCODE_VOLUME_UP) || (key == KeyEvent.KEYCODE_VOLUME_DOWN))
                GameInfo.soundManager.setMainSoundVolume(2);
    }

    /**
     * Forwards back with no null check and no latch, so it needs a state installed and repeats on
     * every call.
     */
    public void backKey_Pressed()
    {
        this.viewerState.keyPressed();
    }

    /**
     * Fades out one layer: scanning npc_sub_count[cloGroup] from index 3 down, the first index
     * holding 1 gets alpha 255 - 10 * alpha_count, clamped at 0, every lower index is set to 0 and
     * higher ones stay 255. With alpha_count 10 that layer is at 155; from 26 on it is 0. The
     * sprite is drawn unmirrored.
     */
    void drawNPCBUTGIGI(Canvas p_g, Paint paint, Bitmap[] p_cloObj, Bitmap[] faceImg, int p_x, int p_y,
                        int cloGroup, int face, int alpha_count)
    {
        Utils.array_Init(this.charOpa, 255);
        for (int i = 3; i >= 0; i--) {
            System.out.println("GameInfo.npc_sub_count[" + cloGroup + "][" + i + "] = " + GameInfo.npc_sub_count[cloGroup][i]);

            if (GameInfo.npc_sub_count[cloGroup][i] == 1) {
                this.charOpa[i] = (255 - (10 * alpha_count));
                if (this.charOpa[i] < 0)
                    this.charOpa[i] = 0;

                System.out.println("charOpa[i] = " + charOpa[i]);

                for (int j = 0; j < i; j++)
                    this.charOpa[j] = 0;
                break;
            }
        }

        this.drawCharacter(p_g, paint, p_cloObj, faceImg, p_x, p_y, cloGroup, face, false);
    }

    /**
     * Each layer whose npc_sub_count is 0 gets 255 and any other gets 0; when mode_19 is 0 all
     * four are reset to 255, overriding the counts.
     */
    void drawNPC(Canvas g, Paint paint, Bitmap[] p_cloObj, Bitmap[] faceImg, int p_x, int p_y,
                 int cloGroup, int face, boolean dicho)
    {
        Utils.array_Init(this.charOpa, 255);
        for (int i = 0; i < 4; i++) {
            if (GameInfo.npc_sub_count[cloGroup][i] == 0)
                this.charOpa[i] = 255;
            else
                this.charOpa[i] = 0;
        }

        if (GameInfo.mode_19.getValue() == 0)
            Utils.array_Init(this.charOpa, 255);

        this.drawCharacter(g, paint, p_cloObj, faceImg, p_x, p_y, cloGroup, face, dicho);

    }

    /**
     * Unlike the other NPC methods this does not reset charOpa, so each call moves every layer 10
     * steps toward its goal: 0 where check_Num is 1, 255 elsewhere. A full fade from 255 takes 26
     * calls, the 26th reaching -5 and being clamped to 0. check_Num must hold at least four
     * entries for the copy.
     */
    void drawNPC_GALLERY(Canvas g, Paint paint, Bitmap[] p_cloObj, Bitmap[] faceImg, int p_x, int p_y,
                         int cloGroup, byte[] check_Num, int face)
    {

        byte[] temp_check_Num = new byte[4];

        System.arraycopy(check_Num, 0, temp_check_Num, 0, 4);

        for (int i = 0; i < 4; i++) {
            if (temp_check_Num[i] == 1) {
                if (this.charOpa[i] > 0) {
                    this.charOpa[i] -= 10;
                    if (this.charOpa[i] < 0)
                        this.charOpa[i] = 0;
                }
            } else {
                if (this.charOpa[i] < 255) {
                    this.charOpa[i] += 10;
                    if (this.charOpa[i] > 255)
                        this.charOpa[i] = 255;
                }
            }
        }
        this.drawCharacter(g, paint, p_cloObj, faceImg, p_x, p_y, cloGroup, face, false);
    }

    /**
     * Places each clothing piece at p_x, p_y plus its cloPos offset, with alphas from charOpa:
     * piece 1 uses charOpa[3] and is drawn only while charOpa[1] is below 255, piece 2 uses
     * charOpa[2] only while charOpa[0] is below 255, piece 3 uses charOpa[1] and piece 4 uses
     * charOpa[0]. Piece 0 is drawn first with whatever alpha the paint already has.
     */
    void drawCharacter(Canvas g, Paint paint, Bitmap[] p_cloObj, Bitmap[] faceImg, int p_x, int p_y,
                       int cloGroup, int face, boolean dicho)
    {

        // Mirroring flips the canvas about the screen centre and moves p_x so the flipped sprite
        // keeps its span when GameInfo.width is 480: p_x 50 with width 321 becomes 109, and the
        // flip maps 109..430 back to 50..371.
        if (dicho) {
            g.save();
            g.scale(-1, 1, GameInfo.width / 2, GameInfo.height / 2);
            p_x = 480 - p_x - this.charWidth[cloGroup];
        }
        Utils_Draw.drawImage(g, paint, p_cloObj[0], p_x + this.cloPos[cloGroup][3][0], p_y
                + this.cloPos[cloGroup][3][1], 0);

        if (this.charOpa[1] < 255) {
            paint.setAlpha(this.charOpa[3]);
            Utils_Draw.drawImage(g, paint, p_cloObj[1], p_x + this.cloPos[cloGroup][7][0], p_y
                    + this.cloPos[cloGroup][7][1], 0);
        }

        if (this.charOpa[0] < 255) {
            paint.setAlpha(this.charOpa[2]);
            Utils_Draw.drawImage(g, paint, p_cloObj[2], p_x + this.cloPos[cloGroup][6][0], p_y
                    + this.cloPos[cloGroup][6][1], 0);
        }

        // For group 1, when both charOpa[0] and charOpa[1] are 255, piece 5 at cloPos entry 8
        // replaces pieces 3 and 4.
        if (cloGroup == 1) {
            if (this.charOpa[1] >= 255 && this.charOpa[0] >= 255) {
                Utils_Draw.drawImage(g, paint, p_cloObj[5], p_x + this.cloPos[cloGroup][8][0], p_y
                        + this.cloPos[cloGroup][8][1], 0);

            } else {
                paint.setAlpha(this.charOpa[1]);
                Utils_Draw.drawImage(g, paint, p_cloObj[3], p_x + this.cloPos[cloGroup][5][0], p_y
                        + this.cloPos[cloGroup][5][1], 0);
                paint.setAlpha(this.charOpa[0]);
                Utils_Draw.drawImage(g, paint, p_cloObj[4], p_x + this.cloPos[cloGroup][4][0], p_y
                        + this.cloPos[cloGroup][4][1], 0);
            }
        } else {
            paint.setAlpha(this.charOpa[1]);
            Utils_Draw.drawImage(g, paint, p_cloObj[3], p_x + this.cloPos[cloGroup][5][0], p_y
                    + this.cloPos[cloGroup][5][1], 0);
            paint.setAlpha(this.charOpa[0]);
            Utils_Draw.drawImage(g, paint, p_cloObj[4], p_x + this.cloPos[cloGroup][4][0], p_y
                    + this.cloPos[cloGroup][4][1], 0);
        }

        // Alpha reset so the face overlay is drawn opaque.
        paint.setAlpha(255);

        // Only face values 7, 8 and 9 draw a face overlay, from faceImg[0], faceImg[1] and
        // faceImg[2]; any other value leaves the face off.
        if (face == 7)
            Utils_Draw.drawImage(g, paint, faceImg[0], p_x + this.facePos[cloGroup][0], p_y
                    + this.facePos[cloGroup][1], 0);
        if (face == 8)
            Utils_Draw.drawImage(g, paint, faceImg[1], p_x + this.facePos[cloGroup][0], p_y
                    + this.facePos[cloGroup][1], 0);
        if (face == 9)
            Utils_Draw.drawImage(g, paint, faceImg[2], p_x + this.facePos[cloGroup][0], p_y
                    + this.facePos[cloGroup][1], 0);
        // Restores the canvas saved by the mirroring step.
        if (dicho) {
            g.restore();
        }
    }

    /**
     * 게임 주인공을 그립니다.
     */

    void drawHero(Canvas g, Paint paint, Bitmap p_heroObj, Bitmap[] faceImg, float p_x, float p_y,
                  byte animation_Num, boolean dicho)
    {
        // Mirrors like drawCharacter but with heroWidth, so p_x 50 becomes 480 - 50 - 560 = -130
        // before the flip.
        if (dicho) {
            g.save();
            g.scale(-1, 1, GameInfo.width / 2, GameInfo.height / 2);
            p_x = 480 - p_x - this.heroWidth;
        }

        Utils_Draw.drawImage(g, paint, p_heroObj, p_x, p_y, 0);
        // animation_Num 7 and 8 add the face overlays faceImg[0] and faceImg[1] at heroFacePos;
        // other values draw only the body.
        if (animation_Num == 7)
            Utils_Draw.drawImage(g, paint, faceImg[0], p_x + this.heroFacePos[0], p_y + this.heroFacePos[1],
                    0);
        if (animation_Num == 8)
            Utils_Draw.drawImage(g, paint, faceImg[1], p_x + this.heroFacePos[0], p_y + this.heroFacePos[1],
                    0);
        if (dicho) {
            g.restore();
        }
    }

    /**
     * Uses the same mapping as drawNPC for the first four entries of num: 0 gives 255, anything
     * else gives 0.
     */
    public void setCharOpa(int index, byte[] num)
    {
        for (int i = 0; i < 4; ++i) {
            if (num[i] == 0)
                this.charOpa[i] = 255;
            else
                this.charOpa[i] = 0;
        }
    }

    public void setDelay()
    {

    }

    public void setNoDelay()
    {

    }

    public void setBasicDelay()
    {

    }

    public void setSlowDelay()
    {

    }

    public void setDelayValue(int value)
    {

    }

    /**
     * Runs the slow startup on its own thread: saved data, both player records, shared images,
     * sound effects and volume. setViewerState comes last, so the intro appears only after
     * everything before it has finished; until then draw keeps showing the loading screen.
     */
    class InitializationRunnable implements Runnable {
        public void run()
        {
            GameInfo.saveData.loadAllData();
            GameInfo.saveData.loadUserData();

            player[0].readPlayerData(0);
            player[1].readPlayerData(1);

            imageLoad();

            GameInfo.soundManager.loadEffect1();

            GameInfo.soundManager.setSoundVolume(GameInfo.volume);

            myGameViewer.setBasicDelay();

            setViewerState(new IntroView(myGameViewer));
        }
    }
}
