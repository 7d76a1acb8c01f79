/*
 * Shows the versus screen before a round. init loads the overlay bitmaps, run counts ticks in
 * WAIT_TOUCH, and draw keys an entrance of both characters and a layered emblem off that count.
 * pointPressed and backKeyPressed only set flags that run consumes at the start of the next tick.
 * The back key returns to the menu with the intro music. A tap after the animation moves to
 * ON_TOUCH, whose run hands over to the push state. destroy drops the loaded bitmaps.
 */
package kr.co.zenderex.MatDoSa_GG;

import MyFramework.Utils;
import MyFramework.Utils_Draw;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class Play_VS implements PlayState {
    private MyGameViewer myGameViewer;
    private PlayView playView;

    public Play_VS(MyGameViewer myGameViewer, PlayView playView) {
        this.myGameViewer = myGameViewer;
        this.playView = playView;
    }

    private final int WAIT_TOUCH = 0, ON_TOUCH = 1;

    private int ani_Count;
    Bitmap[] backImg;

    Bitmap resize_Img;

    private int state;

    public void init() {
        // The animation runs at delay 20; leaving by back key or into the push state changes the
        // delay again.
        myGameViewer.setDelayValue(20);

        isBackKeyPressed = false;
        isPointPressed = false;
        pointPressedX = 0;
        pointPressedY = 0;
        // Only slots 4..9 are loaded, from "image/vs/i_vs_" plus the index. Slots 0..3 stay null,
        // and draw only reads 4..9.
        backImg = new Bitmap[10];

        for (int i = 4; i < backImg.length; i++) {
            backImg[i] = Utils.image_Load("image/vs/i_vs_" + i);
        }

        ani_Count = 0;
        state = WAIT_TOUCH;
    }

    private boolean isBackKeyPressed;
    private boolean isPointPressed;
    private float pointPressedX, pointPressedY;

    public void run() {
        // The back key is checked first, so it wins over a tap in the same tick and returns before
        // the state switch.
        if (isBackKeyPressed) {
            myGameViewer.setBasicDelay();
			GameInfo.soundManager.loadBGM("sound/intro.ogg");
			GameInfo.soundManager.playBGM(true);
            myGameViewer.setViewerState(new MenuView(myGameViewer));
            isBackKeyPressed = false;
            return;
        }
        // Taps outside WAIT_TOUCH are dropped when the flag is cleared.
        if (isPointPressed) {
            if (state == WAIT_TOUCH)
                pressedWAIT(pointPressedX, pointPressedY);
            isPointPressed = false;
        }
        // pressedWAIT can set ON_TOUCH just before this switch, so runON runs in the same tick as
        // the accepted tap.
        switch (state) {
            case WAIT_TOUCH:
                runWAIT();
                break;
            case ON_TOUCH:
                runON();
                break;
        }
    }

    public void pointDragged(float x, float y) {

    }

    public void backKeyPressed() {
        isBackKeyPressed = true;
    }

    public void pointPressed(float x, float y) {
        pointPressedX = x;
        pointPressedY = y;
        isPointPressed = true;
    }

    public void pointReleased(float x, float y) {

    }

    public void destroy() {
        resize_Img = null;
        Utils.array_Init(backImg);
    }

    public void draw(Canvas canvas, Paint paint) {
        Utils_Draw.setColor(paint, 0, 0, 0);
        // Clears the whole screen to black each frame; in ON_TOUCH only this fill is drawn.
        Utils_Draw.fillRect(canvas, paint, 0, 0, GameInfo.width, GameInfo.height);
        switch (state) {
            case WAIT_TOUCH:
                drawWAIT(canvas, paint);
                break;
            case ON_TOUCH:
                break;
        }
    }

    /**
     * The count starts at 0 in init and drives every frame of drawWAIT. It keeps rising past 10,
     * where the final frame holds.
     */
    void runWAIT() {
        //터치 대기중
        ani_Count++;
    }

    /**
     * Taps are ignored until the count exceeds 10, one tick after the animation first reaches its
     * final frame, so the entrance cannot be skipped.
     */
    void pressedWAIT(float x, float y) {
        //터치 눌렀을 때
        if (ani_Count > 10) {
            state = ON_TOUCH;
        }
    }

    /**
     * Clears the ad visibility flag and switches timing before leaving for the push state.
     */
    void runON() {
        GameInfo.ads_ViewStatus = false;
        myGameViewer.setDelay();
        playView.setPlayState(playView.S_PUSH);
    }

    /**
     * Layers are drawn in this order: menu background, a half-transparent white wash (alpha 127
     * over 480x800), characters, emblem, HUD panels, and last the count-4 flash on top.
     */
    void drawWAIT(Canvas canvas, Paint paint) {
        Utils_Draw.drawImage(canvas, paint, myGameViewer.mainBackImg[0], GameInfo.cx, GameInfo.cy, 6);
        Utils_Draw.drawImage(canvas, paint, myGameViewer.mainBackImg[1], GameInfo.cx, GameInfo.cy, 4);
        Utils_Draw.drawImage(canvas, paint, myGameViewer.mainBackImg[2], GameInfo.cx, GameInfo.cy, 0);
        Utils_Draw.drawImage(canvas, paint, myGameViewer.mainBackImg[3], GameInfo.cx, GameInfo.cy, 2);
        Utils_Draw.setColor(paint, 255, 255, 255);
        paint.setAlpha(127);
        Utils_Draw.fillRect(canvas, paint, 0, 0, 480, 800);
        paint.setAlpha(255);

        Utils_Draw.drawImage(canvas, paint, playView.eatViewImg[9], 480, 0, 2);

        // Characters slide in by count. At 0 neither is drawn. At 1 the NPC is 150 left of its
        // charPos_Vs spot and the hero is at x 250. At 2 the NPC is 30 right of it and the hero is
        // at 70. From 3 both rest, the NPC at its spot and the hero at 100. The NPC is clipped to
        // y below 731, the top of the bottom panel drawn later.
        if (ani_Count == 1) {
            canvas.save();
            canvas.clipRect(0, 0, 480, 731);
            myGameViewer.drawNPC(canvas, paint, playView.npcImg,
                    playView.npcFaceImg, myGameViewer.charPos_Vs[GameInfo.now_npc.getDisplayValue()][0] - 150,
                    myGameViewer.charPos_Vs[GameInfo.now_npc.getDisplayValue()][1],
                    GameInfo.now_npc.getDisplayValue(), 6, false);
            canvas.restore();
            myGameViewer.drawHero(canvas, paint, playView.heroImg, playView.heroFaceImg,
                    250, 217,
                    (byte) 6, false);
        }
        if (ani_Count == 2) {
            canvas.save();
            canvas.clipRect(0, 0, 480, 731);
            myGameViewer.drawNPC(canvas, paint, playView.npcImg,
                    playView.npcFaceImg, myGameViewer.charPos_Vs[GameInfo.now_npc.getDisplayValue()][0] + 30,
                    myGameViewer.charPos_Vs[GameInfo.now_npc.getDisplayValue()][1],
                    GameInfo.now_npc.getDisplayValue(), 6, false);
            canvas.restore();
            myGameViewer.drawHero(canvas, paint, playView.heroImg, playView.heroFaceImg,
                    70, 217,
                    (byte) 6, false);
        }
        if (ani_Count >= 3) {
            canvas.save();
            canvas.clipRect(0, 0, 480, 731);
            myGameViewer.drawNPC(canvas, paint, playView.npcImg,
                    playView.npcFaceImg, myGameViewer.charPos_Vs[GameInfo.now_npc.getDisplayValue()][0],
                    myGameViewer.charPos_Vs[GameInfo.now_npc.getDisplayValue()][1],
                    GameInfo.now_npc.getDisplayValue(), 6, false);
            canvas.restore();
            myGameViewer.drawHero(canvas, paint, playView.heroImg, playView.heroFaceImg,
                    100, 217,
                    (byte) 6, false);
        }
        // The VS effect is started from draw, not run, so it sounds on each draw made while the
        // count is 2.
        if (ani_Count == 2) {
            GameInfo.soundManager.playEffect(GameInfo.SoundName.VS, false);
            Utils_Draw.drawImage(canvas, paint, backImg[6], 240, 400, 3);
        }
        // Emblem build-up: count 2 shows layer 6 alone; 3 stacks 6, 7 and 4, with 5 at alpha 130;
        // 4 shows none because the white flash covers the screen; 5 dims 6 and swaps 7 for 8; 6
        // swaps to 9 with 6 at alpha 65.
        if (ani_Count == 3) {
            Utils_Draw.drawImage(canvas, paint, backImg[6], 240, 400, 3);
            Utils_Draw.drawImage(canvas, paint, backImg[7], 240, 400, 3);
            Utils_Draw.drawImage(canvas, paint, backImg[4], 240, 400, 3);
            Utils_Draw.setColor(paint, 255, 255, 255);
            paint.setAlpha(130);
            Utils_Draw.drawImage(canvas, paint, backImg[5], 240, 400, 3);
            paint.setAlpha(255);
        }
        if (ani_Count == 5) {
            paint.setAlpha(130);
            Utils_Draw.drawImage(canvas, paint, backImg[6], 240, 400, 3);
            paint.setAlpha(255);
            Utils_Draw.drawImage(canvas, paint, backImg[8], 240, 400, 3);
            Utils_Draw.drawImage(canvas, paint, backImg[4], 240, 400, 3);
            Utils_Draw.setColor(paint, 255, 255, 255);
            paint.setAlpha(130);
            Utils_Draw.drawImage(canvas, paint, backImg[5], 240, 400, 3);
            paint.setAlpha(255);
        }
        if (ani_Count == 6) {
            paint.setAlpha(65);
            Utils_Draw.drawImage(canvas, paint, backImg[6], 240, 400, 3);
            paint.setAlpha(255);
            Utils_Draw.drawImage(canvas, paint, backImg[9], 240, 400, 3);
            Utils_Draw.drawImage(canvas, paint, backImg[4], 240, 400, 3);
            Utils_Draw.setColor(paint, 255, 255, 255);
            paint.setAlpha(130);
            Utils_Draw.drawImage(canvas, paint, backImg[5], 240, 400, 3);
            paint.setAlpha(255);
        }
        // From 7 to 9, layer 9 is drawn 1.2 times larger while fading (alpha 130, 65, 30). Layer 6
        // appears at 7 only, and from 10 on only layer 4 remains.
        if (ani_Count == 7) {
            paint.setAlpha(65);
            Utils_Draw.drawImage(canvas, paint, backImg[6], 240, 400, 3);
            paint.setAlpha(130);
            canvas.save();
            canvas.scale(1.2f, 1.2f);
            // The scale has no pivot and so acts about the origin, which multiplies the target
            // point by 1.2 as well. For a 200-pixel-wide bitmap, x becomes 240 - 20 = 220, which
            // lands at 264 on screen.
            Utils_Draw.drawImage(canvas, paint, backImg[9], 240 - (backImg[9].getWidth() * 0.1f), 400 - (backImg[9].getHeight() * 0.2f), 3);
            canvas.restore();
            paint.setAlpha(255);
            Utils_Draw.drawImage(canvas, paint, backImg[4], 240, 400, 3);
            Utils_Draw.setColor(paint, 255, 255, 255);
            paint.setAlpha(130);
            Utils_Draw.drawImage(canvas, paint, backImg[5], 240, 400, 3);
            paint.setAlpha(255);
        }
        if (ani_Count == 8) {
            paint.setAlpha(65);
            canvas.save();
            canvas.scale(1.2f, 1.2f);
            Utils_Draw.drawImage(canvas, paint, backImg[9], 240 - (backImg[9].getWidth() * 0.1f), 400 - (backImg[9].getHeight() * 0.2f), 3);
            canvas.restore();
            paint.setAlpha(255);
            Utils_Draw.drawImage(canvas, paint, backImg[4], 240, 400, 3);
            Utils_Draw.setColor(paint, 255, 255, 255);
            paint.setAlpha(130);
            Utils_Draw.drawImage(canvas, paint, backImg[5], 240, 400, 3);
            paint.setAlpha(255);
        }
        if (ani_Count == 9) {
            paint.setAlpha(30);
            canvas.save();
            canvas.scale(1.2f, 1.2f);
            Utils_Draw.drawImage(canvas, paint, backImg[9], 240 - (backImg[9].getWidth() * 0.1f), 400 - (backImg[9].getHeight() * 0.2f), 3);
            canvas.restore();
            paint.setAlpha(255);
            Utils_Draw.drawImage(canvas, paint, backImg[4], 240, 400, 3);
            Utils_Draw.setColor(paint, 255, 255, 255);
            paint.setAlpha(255);
        }
        if (ani_Count >= 10) {
            Utils_Draw.drawImage(canvas, paint, backImg[4], 240, 400, 3);
        }
        // Resets alpha so the HUD below is opaque whichever emblem frame was drawn.
        paint.setAlpha(255);

        Utils_Draw.drawImage(canvas, paint, playView.eatViewImg[10], 0, 731, 0);
        // Player 0's money sits at the bottom left (18, 754) and player 1's at the top right (444,
        // 19), matching the name plates at (116, 683) and (360, 131).
        myGameViewer.player[0].drawMoney(canvas, paint, playView.numberImg[15], -2, playView.numberUnitImg[3], 18, 800 - 46, 1);
        myGameViewer.player[1].drawMoney(canvas, paint, playView.numberImg[15], -2, playView.numberUnitImg[3], 480 - 36, 19, 0);

        Utils_Draw.drawImage(canvas, paint, playView.eatViewImg[7], 399, 800 - 112, 0);
        // Each side draws the same panel image twice: once plainly and once scaled 1.1 about the
        // screen centre, with coordinates chosen for that scaling.
        canvas.save();
        canvas.scale(1.1f, 1.1f, GameInfo.cx, GameInfo.cy);
        Utils_Draw.drawImage(canvas, paint, playView.eatViewImg[7], 321, 800 - 88, 0);
        canvas.restore();

        Utils_Draw.drawImage(canvas, paint, playView.eatViewImg[7], -35, 15, 0);
        canvas.save();
        canvas.scale(1.1f, 1.1f, GameInfo.cx, GameInfo.cy);
        Utils_Draw.drawImage(canvas, paint, playView.eatViewImg[7], 45, -10, 0);
        canvas.restore();

        Utils_Draw.drawImage(canvas, paint, playView.eatViewImg[6], 116, 683, 3);
        Utils_Draw.drawImage(canvas, paint, playView.nameImg[0], 116, 683, 3);
        Utils_Draw.drawImage(canvas, paint, playView.eatViewImg[6], 360, 131, 3);
        Utils_Draw.drawImage(canvas, paint, playView.nameImg[1], 360, 131, 3);

        // Drawn last, so the one-tick white flash at count 4 covers characters, emblem and HUD
        // alike.
        if (ani_Count == 4) {
            Utils_Draw.setColor(paint, 255, 255, 255);
            Utils_Draw.fillRect(canvas, paint, 0, 0, 480, 800);
        }


    }

    public void returnState() {

    }

    public void eatPae_Save(byte type, byte value) {
    }

    public void calculateMmoney(byte save, long value) {

    }

    public void score_Check(byte save) {
    }

	public boolean isChargePossible(){
		return false;
	}
}
