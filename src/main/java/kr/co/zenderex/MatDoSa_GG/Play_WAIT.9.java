package kr.co.zenderex.MatDoSa_GG;

import MyFramework.Utils_Draw;
import android.graphics.Canvas;
import android.graphics.Paint;

import kr.co.zenderex.MatDoSa_GG.matgo.WhaToo;

/**
 * State screens for the waiting phase. Each drawX method paints one popup and its pressedX partner
 * handles taps on it; taps change `state`, and callers reset `win_ani` to 0 to replay a popup's
 * opening.
 */
public class Play_WAIT implements PlayState {
    // info ani..
    private int ani_Count;
    /**
     * Popup frame counter. At 0 only the window frame is drawn. At 1 the contents are drawn once,
     * shifted up 30 px. From then on each draw leaves it at 3, so the contents stay still.
     */
    private int win_ani;

    // 현재 상태.
    private int state;
    // 아이템 사용 갯수.
    private byte use_hori_count;
    // 구매 상태.
    int buy_state;
    // 뽀너스 고유번호.
    private byte promote_item_select;

    private MyGameViewer myGameViewer;
    private PlayView playView;

    // 부적패 찬스 안내창 드로잉.
    void drawSHIN_BONUS_INFO(Canvas c, Paint m) {
        playView.drawBOTTOM_PAN(c, m);
        playView.drawALL_PAE_WAIT(c, m, GameInfo.cx, GameInfo.cy, ani_Count);
        Utils_Draw.setColor(m, 0, 0, 0);
        m.setAlpha(90);
        Utils_Draw.fillRect(c, m, GameInfo.cx - 240, GameInfo.cy - 400, GameInfo.lcdWidth, GameInfo.lcdHeight);
        m.setAlpha(255);

        myGameViewer.drawWindow1(c, m, 240f, 160f, 350);

        // On the first content frame the canvas is lifted 30 px. The matching restore below must
        // run under the same `win_ani == 1` test, or the save/restore pair is unbalanced.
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
            // Setting 2 and then incrementing leaves 3 after every later frame, so the `== 1`
            // shift never happens again until `win_ani` is reset.
            win_ani = 2;
        }
        win_ani++;
    }

    // 부적패 안내창 터치.
    void pressedSHIN_BONUS_INFO(float x, float y) {
        // OK  BUTTON.
        if (x > GameInfo.cx - 125 / 2 && x < GameInfo.cx - 125 / 2 + 125 && y > 446 && y < 446 + 55) {
            // The button is 125 wide and 55 tall. 125 / 2 is integer division, so with cx = 240
            // the hit box starts at x = 178.
            GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
            state = 0;
        }
    }

    // 아이템 종류 0~5 이고 보유량이 있으면 사용 가능.
    boolean itemUseableCheck(byte user, int it_ty) {
        // it_ty indexes item_Count before the 0..5 test, so it must already be a valid index. The
        // method is true only for types 0 to 5 that have a count above zero.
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
            // promote_item_select indexes the title, bonus title and price tables in parallel, so
            // all three must have an entry for it. Item 12 draws its bonus line in red instead of
            // cyan.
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
            Utils_Draw.drawString(c, m, "\ubcf8\uc544\uc774\ud15c\uc740 " + item_amount + "\uc6d0\uc758 ", 241, 310, 3, 22);
            Utils_Draw.drawString(c, m, "\uc815\ubcf4 \uc774\uc6a9\ub8cc(\ud1b5\ud654\ub8cc\ubcc4\ub3c4)\uac00 ", 241, 344, 3, 22);
            Utils_Draw.drawString(c, m, "\ubd80\uacfc\ub429\ub2c8\ub2e4.", 241, 379, 3, 22);
            Utils_Draw.drawString(c, m, "\uad6c\ub9e4 \ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c? ", 241, 415, 3, 22);

            // OK & NO...
            Utils_Draw.drawImage(c, m, myGameViewer.buttonImg[4], GameInfo.cx - (125 + 25), GameInfo.cy + 85, 0);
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
            GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL,false);

            ani_Count = 0;
            // Runs before the purchase dialog is opened. The charge code is looked up from the
            // item's price.
            chargeProcessSet();
            GameInfo.mainActivity.popPurchaseDig(GameInfo.getChargeCode(GameInfo.promote_shop_price[promote_item_select]), GameInfo.promoteItemTitle[promote_item_select]);
        }
        // NO...
        else if (x > GameInfo.cx + 25 && x < GameInfo.cx + 25 + 125
                && y > GameInfo.cy + 85 && y < GameInfo.cy + 85 + 55) {
            GameInfo.soundManager.playEffect(GameInfo.SoundName.BACK,false);
            ani_Count = 0;
            // NO returns to the screen that opened this check. buy_state 2 goes to 22, 3 to 17 and
            // 5 to 29 with the window animation restarted. Any other buy_state leaves `state`
            // unchanged.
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
        // Logged item numbers start at 24, so promote_item_select 3 is logged as item 27.
        int idx = 24 + promote_item_select;
        int price = GameInfo.promote_shop_price[promote_item_select];
        item_Set();

        // 앞에서부터 연속으로 1인 항목 수.
        int tmp = 0;
        // Counts the leading 1s in the first four entries of the current NPC's row and stops at
        // the first non-1. For example, {1,1,0,1} gives 2.
        for (int i = 0; i < 4 && GameInfo.npc_sub_count[GameInfo.now_npc.getValue()][i] == 1; i++) {
            tmp++;
        }

        GameInfo.user_Billing_Log("http://game-billing.example/cms/user_price_log.asp?gid=11&uid=" + GameInfo.u_Id + "&store=4&item_no=" + idx +
                "&price=" + price + "&aiid=" + GameInfo.now_npc.getDisplayValue() + "&ailv=" + tmp);

        // Reached only after item_Set() and the log call have run.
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

        // The window takes win_ani itself, so the frame can animate while the text waits.
        myGameViewer.drawWindow4(c, m, 240f, 220f, 300, win_ani);

        // Unlike the other popups, contents start at frame 2 and are never shifted. Setting 2 then
        // incrementing holds the counter at 3.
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
            ani_Count = 0;
            // OK routes on the same buy_state values as the check screen, but on success: 2 goes
            // to 0, 3 to 12 and 5 to 29.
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

    /**
     * Accepting sets both mode flags and saves them before moving to state 19, so they persist
     * even if the game stops right after.
     */
    void pressedMODE_ALREADY_BUY(float x, float y) {
        // OK...
        if (x > GameInfo.cx - 65 && x < GameInfo.cx - 63 + 125
                && y > GameInfo.cy + 20 && y < GameInfo.cy + 20+ 55) {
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
            Utils_Draw.drawString(c, m, "" + use_hori_count, 240, 410, 1, 24);

            // 소유한 아이템 갯수 표기..
            Utils_Draw.setColor(m, 0, 0, 0);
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

    /**
     * Hit boxes are fixed screen coordinates matching the fixed layout in drawHORIGAGE_SEL. They
     * are tested top to bottom and only the first match acts.
     */
    void pressedHORIGAGE_SEL(float x, float y) {
        // - 버튼...
        if (x > 105 && x < 169 && y >  390 && y < 456) {
            GameInfo.soundManager.playEffect(GameInfo.SoundName.MOVE, false);
            // The count never goes below zero.
            if (use_hori_count > 0)
                use_hori_count--;
        }
        // + 버튼....
        else if (x > 310 && x < 371 && y > 390 && y < 456) {
            // Plus is capped twice. It cannot exceed the owned count of item 12, and
            // use_hori_count plus socialPoint may reach at most 10 after the step. For example,
            // with socialPoint 7 the count stops at 3.
            GameInfo.soundManager.playEffect(GameInfo.SoundName.MOVE, false);
            // 보유량 이하이고 소셜 포인트와 합이 10 미만일 때만 증가.
            if ((use_hori_count + 1) <= myGameViewer.player[0].item_Count[12].getValue() && (use_hori_count + GameInfo.socialPoint.getValue() < 10))
                use_hori_count++;
        }
        // shopImg[2] 영역...
        else if (x > 79 && x < 397 && y > 499 && y < 552) {
            GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
            ani_Count = 0;
            win_ani = 0;
            // Leaves through state 30 with a fresh animation, the same target as YES with zero
            // selected.
            state = 30;
        }
        // YES...
        else if (x > 92 && x < 229 && y > 578 && y < 631) {
            GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
            // 0개를 선택하고 yes 를 누른 경우.
            if (use_hori_count == 0) {
                // With nothing selected, no items are spent and the count stays 0.
                state = 30;
            }
            // 구매한다.
            else {
                // 약주 카운트 감소...
                myGameViewer.player[0].item_Count[12].addValue(-use_hori_count);
                // The item deduction is written to player data before the social point change is
                // saved below.
                myGameViewer.player[0].writePlayerData(0);
                // 소셜 포인트
                GameInfo.socialPoint.addValue(use_hori_count);
                // Reset so the popup reopens at zero after a use. NO does not reset it, so a count
                // left there returns on the next opening.
                use_hori_count = 0;
                // 충전 카운트 조절.
                if(GameInfo.socialPoint.getValue() >= 5) {
                    // socialPoint is clamped to 5. Reaching it also restarts sp_Remain_Time at 60
                    // * 60 = 3600.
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
            // Closes without spending anything or saving.
            state = 0;
        }
    }
}
