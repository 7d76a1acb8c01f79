package kr.co.zenderex.MatDoSa_GG;

import MyFramework.Utils;
import MyFramework.Utils_Draw;
import android.graphics.Canvas;
import android.graphics.Paint;

/*
 * Handles, among other screens, the horigage purchase and purchase result
 * screens, their touch input, the purchase processing, and granting the
 * bought items to the player.
 */
public class Play_WAIT implements PlayState {

    private PlayView playView;

    // Wait state and animation counters
    private int state, ani_Count;

    // Selected bonus item
    private int selectBuyBonus;

    private int item_select;

    private MyGameViewer myGameViewer;

    /**
     * Purchase flow selector read by purchaseProcess and item_Set. Values 0–5 are handled.
     */
    int buy_state;

    /**
     * Index into horigageItemPrice, horigageItemCount and horigageItem_Title. It is only ever set
     * to 1 here.
     */
    private byte horigageItem_select;

    private int win_ani;

    // Promotion item selected on the purchase result screen
    private byte promote_item_select;

    /**
     * Draws the purchase window over the dimmed board. From win_ani 0 the window body is skipped
     * on the first frame, drawn 30 px higher on the second, and drawn in place after that. win_ani
     * stays at 3 from then on because it is set to 2 and then incremented.
     */
    void drawHORIGAGE_PURCHASE(Canvas canvas, Paint paint){
        playView.drawBOTTOM_PAN(canvas,paint);
        playView.drawALL_PAE(canvas,paint,GameInfo.cx,GameInfo.cy);

        Utils_Draw.setColor(paint, 0,0,0);
        // The dim layer covers 480x800 centred on (cx, cy). Alpha goes back to 255 afterwards so
        // later draws in the frame are opaque.
        paint.setAlpha(120);
        Utils_Draw.fillRect(canvas, paint, GameInfo.cx - 240, GameInfo.cy - 400, 480, 800);
        paint.setAlpha(255);

        myGameViewer.drawWindow1(canvas, paint, 240, 149, 390);

        if(win_ani >= 1) {
            if(win_ani ==1){
                // save and restore are both tied to win_ani == 1 so they stay paired. The
                // translate only affects drawing; the hit boxes in pressedHORIGAGE_PURCHASE do not
                // move.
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


            String str = "x" + GameInfo.horigageItemCount[1];
            Utils_Draw.drawString(canvas, paint, str, 143 + 21, 347 + 9, 0, 24);
            str = Utils.toMoneyFormat(GameInfo.horigageItemPrice[1]) + "\uc6d0";
            Utils_Draw.drawString(canvas, paint, str, 200 + 20, 347 + 9, 0, 24);

            Utils_Draw.drawImage(canvas, paint, playView.shopImg[21], 330, 346, 0);

            // Shown while ani_Count % 10 is 0–5, so it is visible 6 of every 10 counts. ani_Count
            // only advances outside this class.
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

    /**
     * The hit boxes use strict bounds that match the images: the buy button at (330,346) is 82x36,
     * and the close button at (48,483) is 34x34.
     */
    void pressedHORIGAGE_PURCHASE(float tmpX , float tmpY){
        // Normal horigage item button
        if(tmpX > 330 && tmpX < (330 + 82) && tmpY > 346 &&  tmpY < (346+36) ){
            GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL,false);
            buy_state = 4;
            // This is set before popPurchaseDig because the charge code and title are read through
            // it. ItemBuyResult is cleared before the dialog opens.
            horigageItem_select = 1;
            chargeProcessSet();

            GameInfo.mainActivity.popPurchaseDig(GameInfo.getChargeCode(GameInfo.horigageItemPrice[horigageItem_select]),GameInfo.horigageItem_Title[horigageItem_select]);
            return;
        }


        // Close button
        if(tmpX > 48 && tmpX < (48+34) && tmpY > 483 &&  tmpY < (483+34) ){

            GameInfo.soundManager.playEffect(GameInfo.SoundName.BACK,false);
            // Resetting win_ani to 0 makes the entry slide replay the next time a window opens.
            ani_Count = 0;
            win_ani = 0;
            state = 29;
            return;
        }
    }


    /**
     * Unlike the purchase screen, win_ani is incremented before the check in the promotion branch.
     * The offset frame is therefore the first frame after a reset.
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

        if(GameInfo.isPromotePurchase && horigageItem_select == 1) {

            myGameViewer.drawWindow1(canvas, paint, 240, 54, 700);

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
            // In the plain result, the text and OK button appear only once win_ani exceeds 1,
            // which is the third frame after a reset.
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
        if(GameInfo.isPromotePurchase && horigageItem_select == 1) {

            // Promotion item purchase button
            if (tmpX > 158 && tmpX < (322) && tmpY > 675 && tmpY < (728)) {

                GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
                // Promotion 13 with buy_state 5 later grants +5 to item 10 and +2 to item 12 in
                // item_Set.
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
            if (tmpX > (GameInfo.cx-62) && tmpX < (GameInfo.cx-62+137) && tmpY > (GameInfo.cy +45) && tmpY < (GameInfo.cy +45+52)) {
                GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
                ani_Count = 0;
                win_ani = 0;
                state = 29;
            }
        }
    }

    /**
     * Items are granted before logging, so the grant does not depend on the log call. Ends in
     * state 31.
     */
    void runHORIGAGE_PROCESS(){

        // Logging
        int goodID = horigageItem_select+22;
        int itemprice = GameInfo.horigageItemPrice[horigageItem_select];

        item_Set();

        // Count the current NPC's consecutive cleared levels
        int npcLevelVal=0;
        // Counts only the leading run of entries equal to 1, giving a range of 0–4. For example,
        // {1,1,0,1} gives 2.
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

    void chargeProcessSet(){
        GameInfo.ItemBuyResult = false;
    }

    /**
     * Maps buy_state to the next state: 0→21, 1→16, 4→32, and 2/3/5→24. Any other value leaves
     * state and ani_Count unchanged, but the sound still plays.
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
     * Applies the grant for the current buy_state. Each branch except 0 writes player 0's data
     * after adding, so the grant is persisted. buy_state 0 only sets purchase_mode and saves game
     * data.
     */
    public void item_Set(){
        if (buy_state == 0) {
            GameInfo.purchase_mode.setValue(1);
            GameInfo.saveData.saveGameData();
        } else if (buy_state == 1) {
            // The bonus table is offset by 13. For example, selectBuyBonus 0 reads item_count[13].
            myGameViewer.player[0].item_Count[10].addValue(GameInfo.item_count[selectBuyBonus + 13]);
            myGameViewer.player[0].writePlayerData(0);
            if (GameInfo.testIng) {
                System.out.println("" + myGameViewer.player[0].item_Count[10].getDisplayValue());
            }
        } else if (buy_state == 4) {
            myGameViewer.player[0].item_Count[12].addValue(GameInfo.horigageItemCount[horigageItem_select]);
            myGameViewer.player[0].writePlayerData(0);
        } else if (buy_state == 2 || buy_state == 3 || buy_state == 5) {
            // Grant the contents of the selected promotion package
            if (promote_item_select == 12) {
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
                        // Requires item_select >= 3. A smaller value gives a negative index and
                        // throws.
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
                    // An unknown package grants nothing, but player data is still written.
                    default:
                        break;
                }
            }
            myGameViewer.player[0].writePlayerData(0);
        }
    }

    void runOPTION(){

    }

    @Override
    public void calculateMmoney(byte state, long mmoney) {

    }

    @Override
    public boolean isChargePossible() {
        return false;
    }
}
