package kr.co.zenderex.MatDoSa_GG;

import MyFramework.Utils;
import MyFramework.Utils_Draw;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.io.UnsupportedEncodingException;

import kr.co.zenderex.MatDoSa_GG.matgo.WhaToo;

/**
 * Handles the option, item, explanation and purchase screens, with the screen chosen by state.
 */
public class Play_WAIT implements PlayState {


    // from index 0 to 12
    private int explain_Select;
    private int state;  // 자신의 상태
    /**
     * Reaches 3 once drawEXPLAIN has drawn the content once (set to 2, then incremented). Touch
     * handlers ignore input while it is 1 or less.
     */
    private int win_ani;
    private int ani_Count;
    private int fly_ani, opa_Count;

    /**
     * explain scrolling : scrollLength 드래그 시작 위치 / 거리, scrollTime 드래그 시간,
     * scrollDirection 드래그 방향, scroll 최종 위치
     */
    private float scroll, scrolling;
    private long scrollTime;
    private byte scrollDirection;
    private float scrollLength;
    private boolean runScroll, scrollable;
    private boolean backFocus, onFocus;
    private boolean isPanSelect;
    private int selectBuyBonus;
    private int item_select;
    private PlayView playView;
    private MyGameViewer myGameViewer;

    /**
     * 옵션 화면 터치 처리 (볼륨, 속도, 진동, 판 색상, 푸시 설정).
     */
    void pressedOPTION(float x, float y) {
        // Taps are ignored until the window has been drawn and while the pan selection is open.
        if (win_ani <= 1 || isPanSelect) {
        } else {
            if (x > 187 && x < 287 && y > 500 && y < (500 + 44)) {
                GameInfo.saveData.push_Write_XFile();
                GameInfo.saveData.saveOptionData();
                state = 1;
                GameInfo.soundManager.playEffect(GameInfo.SoundName.BACK, false);
                return;
            }
            if (x > 220 && x < 220 + 44 && y > 176 && y < (176 + 48)) {
                // Volume is kept in 1..5 and applied to the sound manager at once. Speed below is
                // kept in 1..5 but only stored.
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

            // While either focus flag is set, the vibration, pan color and push rows are ignored,
            // but volume and speed still respond.
            if (onFocus) {
                return;

            } else if (backFocus) {

            } else if (x > 220 && x < 220 + 44 && y > 298 && y < (298 + 46)) {
                GameInfo.soundManager.playEffect(GameInfo.SoundName.MOVE, false);
                // VIBE
                if (GameInfo.isVibe == 0) {
                    GameInfo.isVibe = 1;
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
                // Pan color cycles through 0..2 in both directions, so left from 0 gives 2 and
                // right from 2 gives 0. The bottom image is reloaded right away.
                if (GameInfo.panColor > 0) {
                    GameInfo.panColor--;

                } else
                    GameInfo.panColor = 2;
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
                // set_Push_Check runs before the toggle. The new 0/1 value is then sent as the
                // handler message code.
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
        if (x > 46 && x < 432 && y > 255 && y < 318) {

            for (int i = 0; i < 6; i++) {

                // Slots are 60 px wide on a 66 px pitch starting at x=46. The first four slots map
                // to items in reverse order: a tap at x=120 hits slot 1, which is item 2. Slots 4
                // and 5 map to items 4 and 5.
                if (x > 46 + (i % 6) * 66 && x < 46 + 60 + (i % 6) * 66 && y > 255 && y < 318) {

                    // 앞의 네 칸은 아이템 번호가 역순
                    if (item_select == (i < 4 ? 3 - i : i)) {
                        // Item 5 can be used only while the current player's itemUse_time is
                        // nonzero. Every other item needs it to be zero. Otherwise the tap does
                        // nothing.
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

                        item_select = (i < 4 ? 3 - i : i);
                        opa_Count = 1000;
                        GameInfo.soundManager.playEffect(GameInfo.SoundName.MOVE, false);
                        return;
                    }
                }
            }
        } else if (x > 111 && x < 497 && y > 361 && y < 424) {

            for (int i = 6; i < 10; i++) {

                // Second row holds items 6..9, using the same 60/66 px layout starting at x=111.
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

    void runEXPLAIN() {

        ani_Count++;
        // ani_Count stops at 4, and only then does fly_ani advance. fly_ani wraps to 0 after 1000.
        if (ani_Count >= 4) {
            ani_Count = 4;
            fly_ani++;
            if (fly_ani > 1000)
                fly_ani = 0;
        }

        // 드래그 후 관성 스크롤, 범위 끝에 닿거나 남은 거리가 없으면 멈춤
        if (runScroll) {
            // Inertia step is distance*50/duration per frame. A 200 px drag over 400 ms moves 25
            // px per frame. The zero check avoids dividing by a zero duration.
            if (scrollDirection == 1 && scrollTime != 0) {
                scroll = scroll + (scrollLength * 50) / (float) scrollTime;
            } else if (scrollDirection == 2 && scrollTime != 0) {
                scroll = scroll - (scrollLength * 50) / (float) scrollTime;
            }
            // scroll stays within [-((text_row+1)*25 - 260), 0]. With text_row=19 the lower bound
            // is -240.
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

    void drawEXPLAIN(Canvas canvas, Paint pt) {

        Utils_Draw.setColor(pt, 0, 0, 0);
        Utils_Draw.fillRect(canvas, pt, GameInfo.cx, GameInfo.cy - 400, GameInfo.lcdWidth, GameInfo.lcdHeight);

        Utils_Draw.drawImage(canvas, pt, myGameViewer.mainBackImg[0], 0, 0, 0);
        Utils_Draw.drawImage(canvas, pt, myGameViewer.mainBackImg[1], 480, 0, 2);
        Utils_Draw.drawImage(canvas, pt, myGameViewer.mainBackImg[2], 480, 800, 6);
        Utils_Draw.drawImage(canvas, pt, myGameViewer.mainBackImg[3], 1, 800, 4);

        myGameViewer.drawWindow1(canvas, pt, 240, 134, 560);

        // Frame 0 draws only the background. Frame 1 draws the window 30 px higher. Later frames
        // draw it in place.
        if (win_ani >= 1) {
            if (win_ani == 1) {
                canvas.save();
                canvas.translate(0, -30);
            }

            // Both explaneImg[4] draws are part of the same frame. The second is scaled 1.1x
            // around the screen center.
            Utils_Draw.drawImage(canvas, pt, playView.explaneImg[3], 0, 751, 0);
            Utils_Draw.drawImage(canvas, pt, playView.xButton, 0, 800, 4);

            Utils_Draw.drawImage(canvas, pt, playView.explaneImg[4], 399, 688, 0);

            canvas.save();
            canvas.scale(1.1f, 1.1f, GameInfo.cx, GameInfo.cy);
            Utils_Draw.drawImage(canvas, pt, playView.explaneImg[4], 321, 712, 0);
            canvas.restore();

            Utils_Draw.drawImage(canvas, pt, playView.explaneImg[1], 0, 0, 0);
            Utils_Draw.drawImage(canvas, pt, playView.explaneImg[2], 1, 6, 0);

            Utils_Draw.drawImage(canvas, pt, playView.explaneImg[0], 77, 15, 0);

            Utils_Draw.setColor(pt, 0, 0, 0);
            Utils_Draw.drawString(canvas, pt, GameInfo.explainTitle[explain_Select], 240, GameInfo.cy - 210,
                    5, 30);

            // Pages 0..11 come from text/exp_N.txt, decoded as EUC-KR and clipped to the window.
            // The typeface is restored to bold afterwards because the Paint is shared.
            if (explain_Select < 12) {
                pt.setTypeface(Typeface.DEFAULT);
                canvas.save();
                canvas.clipRect(GameInfo.cx - 216, GameInfo.cy - 200, GameInfo.cx + 216, GameInfo.cy + 180);
                try {
                    Utils_Draw.drawString_row2(canvas, pt,
                            new String(Utils.text_Load("text/exp_" + explain_Select + ".txt"), "EUC-KR")
                                    .trim(), GameInfo.cx - 180, GameInfo.cy - 200 + 30, 360, 25, 0, 0, 0, 0,
                            255, 24);
                } catch (UnsupportedEncodingException e) {
                }
                canvas.restore();
                pt.setTypeface(Typeface.DEFAULT_BOLD);

            } else if (explain_Select == 12) {

                // Page 12 is a fixed table of six labelled rows, spaced 55 px apart.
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

            Utils_Draw.drawImage(canvas, pt, playView.expbuttonImg[0], 200, 626, 0);
            Utils_Draw.drawImage(canvas, pt, playView.expbuttonImg[1], 156, 634, 0);
            Utils_Draw.drawImage(canvas, pt, playView.expbuttonImg[2], 292, 634, 0);

            Utils_Draw.setColor(pt, 253, 216, 24);
            // 현재 설명 페이지 번호
            Utils_Draw.drawString(canvas, pt, (explain_Select + 1) + "/13", 240, 640, 3, 22);

            // This restore pairs with the save made for the frame-1 offset. It must run before
            // win_ani is overwritten below.
            if (win_ani == 1)
                canvas.restore();
            win_ani = 2;
        }
        win_ani++;
    }

    void pressedEXPLAIN(float x, float y) {

        if (win_ani <= 1) {
        } else {

            if (x > GameInfo.cx - 216 && x < (GameInfo.cx - 216) + 432 && y > GameInfo.cy - 200 && y < (GameInfo.cy - 200) + 360) {
                // Scrolling is armed only when the text is taller than the 260 px view, which
                // means at least 11 rows of 25 px.
                if ((Utils_Draw.text_row + 1) * 25 > 260) {
                    scrollDirection = 0;
                    // These two fields hold the drag's start time and start y. releasedEXPLAIN
                    // turns them into a duration and a distance.
                    scrollTime = System.currentTimeMillis();
                    scrollLength = y;
                    scrollable = true;
                }
            }

            if (x > 0 && x < 0 + 80 && y > 734 && y < (734 + 66)) {
                win_ani = 0;
                ani_Count = 0;

                state = 0;
                GameInfo.soundManager.playEffect(GameInfo.SoundName.BACK, false);
            } else if (x > 136 && x < 136 + 70 && y > 614 && y < (614 + 65)) {
                // Changing page clears all scroll state so the new page starts at the top. Pages
                // wrap within 0..12, matching the "/13" label.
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

            // Runs after page navigation, so it uses the page shown after this tap.
            if (explain_Select == 10) {

                if (x > GameInfo.cx - 100 && x < (GameInfo.cx - 100) + 200 && y > GameInfo.cy + 20
                        && y < (GameInfo.cy + 20) + 50) {
                    GameInfo.mainActivity.sendEMAIL();
                }
            }

        }
    }

    void releasedEXPLAIN(float x, float y) {
        if (win_ani <= 1) {
        } else {
            // Converts the values stored on press into a drag duration (ms) and distance (px),
            // then starts inertia in runEXPLAIN.
            if (scrollable) {
                scroll = scroll + scrolling;
                scrolling = 0;
                scrollable = false;
                scrollTime = System.currentTimeMillis() - scrollTime;
                scrollLength = Math.abs(y - scrollLength);
                runScroll = true;
            }
        }
    }

    void runSHIN_BONUS_BUY_PROCESS() {

        // Bonus items start at shop index 13, so selectBuyBonus 2 is item 15 at shop_price[15].
        int item_no = 13 + selectBuyBonus;
        int price = GameInfo.shop_price[item_no];
        item_Set();
        int ail = 0;
        // ail counts the leading 1s in the current NPC's row and stops at the first other value.
        // For example, {1,1,0,1} gives 2, and the result is always in 0..4.
        for (int j = 0; j < 4; j++) {
            if (GameInfo.npc_sub_count[(GameInfo.now_npc.getValue())][j] == 1) {
                ail++;

            } else {
                break;

            }
        }
        GameInfo.user_Billing_Log(
                "http://billing.example/cms/user_price_log.asp?gid=11&uid=" + GameInfo.u_Id + "&store=4&item_no=" + item_no + "&price=" + price + "&aiid=" + GameInfo.now_npc.getDisplayValue() + "&ailv=" + ail);
        // Moves to state 17 after logging the purchase.
        state = 17;

    }

    void runMODE_BUY_PROCESS() {
        // Mode purchase logs fixed item 21 at modePrice, with the same ail count as the bonus
        // purchase.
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
        // Moves to state 22 after logging the purchase.
        state = 22;
    }

}
