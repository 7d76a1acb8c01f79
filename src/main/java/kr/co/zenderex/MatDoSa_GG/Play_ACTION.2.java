package kr.co.zenderex.MatDoSa_GG;
import MyFramework.Utils_Draw;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import kr.co.zenderex.MatDoSa_GG.matgo.WhaToo;

public class Play_ACTION implements PlayState {
    private PlayView playView;
    private MyGameViewer myGameViewer;

    private int state;					//현재 상태 값
    /**
     * Only entries 0 and 1 are read: entry 0 on a card's first frame, entry 1 on the later frames.
     */
    private Bitmap[] resizePaeImg;
    private Bitmap resizeImg;
    /**
     * Added to the opponent card's x; opponent cards are drawn from 140 px left of centre.
     */
    private int npcPaeActionPos;
    private int win_ani; // Win 윈도우 나타날때 애니

    /**
     * In cases 13 and 14, frame 3 resets this to 0. In the window states, values above 10 make the
     * touch prompt blink.
     */
    private int ani_Count = 0;
    private int action_Count = 0;

    /**
     * While true, the window states draw only the blinking touch prompt.
     */
    private boolean bottomPaeView = false;

    /**
     * Draws the board and then one overlay chosen by state. Several branches also change state,
     * ani_Count, action_Count, win_ani or shared WhaToo arrays, so each extra call to draw()
     * advances those counters.
     */
    @Override
    public void draw(Canvas canvas, Paint paint) {
        // In state 4 every effect branch draws the board and the pile itself. Effects 10 and 11
        // draw them with a shifted y for a shake, so drawing them here too would paint them twice,
        // with an unshaken copy underneath.
        if (state != 4) {
            playView.drawBOTTOM_PAN(canvas, paint);
            playView.drawALL_PAE(canvas, paint, GameInfo.cx, GameInfo.cy);
        }
        switch (state) {
            case 0://진행하기
                // 게임 진행 시 그려야 할 것들을 관리해야 함.
                drawGAME_PLAY(canvas, paint);
                break;

            case 1:
                drawTHROW_JOKER(canvas, paint);
                break;

            case 2:
                drawGIRI_JOKER(canvas, paint);
                break;

            case 3:		// Win
                // While bottomPaeView is true the window is skipped, and only the blinking touch
                // prompt is drawn over the board.
                if (bottomPaeView) { // 손패보여주기
                    if (ani_Count > 10) {
                        // The prompt appears once ani_Count passes 10. Its alpha cycles through
                        // (ani_Count % 6) * 51 = 0, 51, 102, 153, 204, 255, so it fades in over
                        // six frames and then drops back to invisible. Alpha returns to 255 so
                        // later draws stay opaque.
                        paint.setAlpha((ani_Count % 6) * 51);
                        Utils_Draw.drawImage(canvas, paint, playView.touchScreenImg, GameInfo.cx, GameInfo.cy, 3);
                        paint.setAlpha(255);
                    }
                } else {
                    // Starting at 1 leaves the payout product unchanged when no bonus applies.
                    int joker_temp = 1;    // 조커의 숫자

                    if (WhaToo.now_player == 0) {
                        // These joker bonuses apply only when player 0 is the current player, and
                        // the doubling needs a positive item_Count[6].
                        if (myGameViewer.player[WhaToo.now_player].item_Count[6].getValue() > 0) {
                            // Only the first eat_count[3] + eat_count[4] + eat_count[5] entries of
                            // eat_p are scanned for the current player. When all three counts are
                            // zero the loop body never runs and joker_temp stays 1.
                            for (int i = 0; i < WhaToo.eat_count[WhaToo.now_player][3] + WhaToo.eat_count[WhaToo.now_player][4] + WhaToo.eat_count[WhaToo.now_player][5]; i++) {
                                // && binds tighter than ||, so the check_9P == 100 test applies
                                // only to card 32; cards 47 and 41 double joker_temp whatever
                                // check_9P holds. Every match doubles again, so two matches give 4
                                // and three give 8.
                                if (WhaToo.eat_p[WhaToo.now_player][i] == 47 || WhaToo.eat_p[WhaToo.now_player][i] == 41 || WhaToo.eat_p[WhaToo.now_player][i] == 32 && WhaToo.check_9P == 100) {
                                    joker_temp *= 2;
                                }
                            }
                        }
                        // streak_Win + 1 > 1 holds for a streak of 1 or more. The multiplier is
                        // then streak + 1, so a streak of 2 triples joker_temp. This bonus also
                        // needs a positive item_Count[8].
                        if (myGameViewer.player[WhaToo.now_player].item_Count[8].getValue() > 0 && myGameViewer.player[WhaToo.now_player].streak_Win.getValue() + 1 > 1) {
                            joker_temp *= (myGameViewer.player[WhaToo.now_player].streak_Win.getValue() + 1);
                        }
                    }
                    // The payout multiplies joker_temp by several factors. From the winner it
                    // takes double_check entries 0, 5, 6, 7 and 8, and its hori_double. From the
                    // loser (always the other of players 0 and 1) it takes entries 1, 2 and 4. It
                    // also multiplies by etc_double. The loser's entry 3 is replaced by 1 only
                    // when three things hold: check_9P equals the loser index, that entry is 2,
                    // and eat_count[loser][3] + (eat_count[loser][4] + 1) * 2 +
                    // eat_count[loser][5] * 3 is above 7. Example: counts 3, 1 and 1 give 3 + 4 +
                    // 3 = 10, so the factor becomes 1. Counts 1, 0 and 1 give 1 + 2 + 3 = 6, so
                    // the factor 2 stays.
                    long money = (long) (joker_temp * WhaToo.double_check[WhaToo.now_player][0] * WhaToo.double_check[WhaToo.now_player][5] * WhaToo.double_check[WhaToo.now_player][6] * WhaToo.double_check[WhaToo.now_player][7] * WhaToo.double_check[WhaToo.now_player == 0 ? 1 : 0][1] * WhaToo.double_check[WhaToo.now_player][8] * WhaToo.double_check[WhaToo.now_player == 0 ? 1 : 0][2] * ((WhaToo.check_9P == ((WhaToo.now_player == 0) ? 1 : 0) && WhaToo.double_check[WhaToo.now_player == 0 ? 1 : 0][3] == 2 && WhaToo.eat_count[WhaToo.now_player == 0 ? 1 : 0][3] + (WhaToo.eat_count[WhaToo.now_player == 0 ? 1 : 0][4] + 1) * 2 + WhaToo.eat_count[WhaToo.now_player == 0 ? 1 : 0][5] * 3 > 7) ? 1 : WhaToo.double_check[WhaToo.now_player == 0 ? 1 : 0][3]) * WhaToo.double_check[WhaToo.now_player == 0 ? 1 : 0][4] * WhaToo.etc_double * WhaToo.hori_double[WhaToo.now_player]);
                    // A product below zero or above 90,000,000,000,000,000 is replaced by that
                    // cap, so cal_Money never receives a negative or larger amount.
                    if (money < 0 || money > 90000000000000000L) {
                        money = 90000000000000000L;
                    }
                    // The score passed is the winner's saved score plus its go count. The returned
                    // array is read from its last element downward, and the first non-zero element
                    // found is the leading unit.
                    int moneyTemp[] = playView.cal_Money(WhaToo.now_player, (WhaToo.score_save[WhaToo.now_player][0] + WhaToo.go_Count[WhaToo.now_player]), GameInfo.panMoney.getDisplayValue(), money); // 스톱시 이긴 금액 증가.
                    // 금액을 가장 높은 두 단위로 표시한다.
                    int i = moneyTemp.length - 1;
                    // A count of 12 means no unit was found. Every unit lookup below is guarded by
                    // a comparison with 12, so only indices 0 to 11 of moneyUnit are ever read.
                    int count = 12;
                    int result1 = 0;
                    int result2 = 0;
                    // Scans down from the last element for the first non-zero one. result2 takes
                    // that element and result1 the element just below it. count = (length - 1) - i
                    // picks result2's unit. Example: {0, 5, 3, 0} stops at i = 2, giving result2 =
                    // 3, result1 = 5, count = 1 and the text "3" + moneyUnit[1] + "5" +
                    // moneyUnit[2]. When every element is zero the loop ends with both results 0
                    // and count 12, and the text is "0" with no unit.
                    while (i >= 0) {
                        if (moneyTemp[i] > 0) {
                            result2 = moneyTemp[i];
                            if (i > 0) {
                                result1 = moneyTemp[i - 1];
                                count = (moneyTemp.length - 1) - i;
                                break;
                            } else {
                                count = (moneyTemp.length - 1) - i;
                                result1 = result2;
                                result2 = 0;
                                break;
                            }
                        }
                        i--;
                    }
                    String PayMoney = "";
                    // result2 is 0 here only on the element-0 path or when every element was zero.
                    // When result1 is 0 instead, the empty lower unit is dropped: the text is "3"
                    // + unit, not "3" + unit + "0" + next unit.
                    if (result2 == 0) {
                        PayMoney += result1;
                        if (count < 12) {
                            PayMoney += GameInfo.moneyUnit[count];
                        }
                    } else if (result1 == 0) {
                        PayMoney += result2;
                        if (count < 12) {
                            PayMoney += GameInfo.moneyUnit[count];
                        }
                    } else {
                        PayMoney += result2;
                        if (count < 12) {
                            PayMoney += GameInfo.moneyUnit[count];
                        }
                        PayMoney += result1;
                        // The lower unit is one step further along moneyUnit. Its guard tests
                        // count + 1, so a count of 11 still prints the upper unit without reading
                        // index 12.
                        if ((count + 1) < 12) {
                            PayMoney += GameInfo.moneyUnit[count + 1];
                        }
                    }
                    myGameViewer.drawWindow1(canvas, paint, GameInfo.cx, 177, 300);

                    // win_ani 1 is the entry frame, drawn 30 px higher. On every later frame the
                    // same contents are drawn in place and win_ani is pinned to 3, so after the
                    // increment it rests at 4 and never grows. In this window only,
                    // selectCardImg[3] moves from y 285 on the entry frame to y 274 afterwards.
                    if (win_ani == 1) {
                        // The translate sits between save and restore. Without the restore, the
                        // -30 shift would carry into every later draw on this canvas.
                        canvas.save();
                        canvas.translate(0, -30);
                        Utils_Draw.drawImage(canvas, paint, playView.selectCardImg[8], GameInfo.cx, 229, 3); // 창
                        Utils_Draw.setColor(paint, 255, 252, 0);
                        Utils_Draw.drawString(canvas, paint, "스톱시 " + PayMoney + "냥", GameInfo.cx, 228, 3, 22); // 창
                        Utils_Draw.drawImage(canvas, paint, playView.selectCardImg[2], 114, 285, 0); // 창
                        Utils_Draw.drawImage(canvas, paint, playView.selectCardImg[3], 260, 285, 0); // 창
                        Utils_Draw.drawImage(canvas, paint, playView.selectCardImg[6], 171, 397, 0); // 창
                        canvas.restore();
                    } else if (win_ani > 1) {
                        Utils_Draw.drawImage(canvas, paint, playView.selectCardImg[8], GameInfo.cx, 229, 3); // 창
                        Utils_Draw.setColor(paint, 255, 252, 0);
                        Utils_Draw.drawString(canvas, paint, "스톱시 " + PayMoney + "냥", GameInfo.cx, 228, 3, 22); // 창
                        Utils_Draw.drawImage(canvas, paint, playView.selectCardImg[2], 114, 285, 0); // 창
                        Utils_Draw.drawImage(canvas, paint, playView.selectCardImg[3], 260, 274, 0); // 창
                        Utils_Draw.drawImage(canvas, paint, playView.selectCardImg[6], 171, 397, 0); // 창
                        win_ani = 3;
                    }

                    win_ani++;
                }
                break;

            case 4: // 이펙트 애니

                // Effects 37 and 38 draw the board, dim a 480×800 area at alpha 170, and show
                // window 4 with a two-line message. An item animation then follows, keyed to the
                // effect's animation count.
                if (playView.matGoEffect.isState((short) 37)) {
                    // 나오기 전에 손패 먼저 그려준다.
                    playView.drawBOTTOM_PAN(canvas, paint);
                    playView.drawALL_PAE(canvas, paint, GameInfo.cx, GameInfo.cy);

                    Utils_Draw.setColor(paint, 0, 0, 0);
                    paint.setAlpha(170);
                    Utils_Draw.fillRect(canvas, paint, 0, 0, 480, 800);
                    paint.setAlpha(255);

                    myGameViewer.drawWindow4(canvas, paint, GameInfo.cx, 304, 150, win_ani);
                    // The message appears only once both win_ani and the effect count are past 2.
                    // win_ani is then pinned at 3 and incremented to 4, as in the windows below.
                    if(win_ani > 2){
                        if(playView.matGoEffect.returnAniCount() > 2){
                            Utils_Draw.setColor(paint, 255, 255, 255);
                            Utils_Draw.drawString(canvas, paint, "피 보호 아이템으로 ", 240, GameInfo.cy-60, 3, 22);// 창
                            Utils_Draw.drawString(canvas, paint, "피를 보호 하였습니다. ", 240, GameInfo.cy-10, 3, 22);// 창
                        }
                        win_ani = 3;
                    }
                    win_ani++;

                    if (playView.matGoEffect.returnAniCount() == 4) {
                        // The last four arguments are one fifth of itemImg[0]'s width, half its
                        // height, four fifths of its width and half its height. A 500×200 image
                        // gives 100, 100, 400 and 100. Over counts 4 to 6 the same piece rises
                        // through y 235, 170 and 128, and the last step is drawn at alpha 160.
                        Utils_Draw.drawClipImage(canvas, paint, playView.itemImg[0], GameInfo.cx-(playView.itemImg[0].getWidth()/5)/2, 235, playView.itemImg[0].getWidth()/5, playView.itemImg[0].getHeight()/2,  playView.itemImg[0].getWidth()*4/5, playView.itemImg[0].getHeight()/2);
                    } else if (playView.matGoEffect.returnAniCount() == 5) {
                        Utils_Draw.drawClipImage(canvas, paint, playView.itemImg[0], GameInfo.cx-(playView.itemImg[0].getWidth()/5)/2, 170, playView.itemImg[0].getWidth()/5, playView.itemImg[0].getHeight()/2,  playView.itemImg[0].getWidth()*4/5, playView.itemImg[0].getHeight()/2);
                    } else if (playView.matGoEffect.returnAniCount() == 6) {
                        paint.setAlpha(160);
                        Utils_Draw.drawClipImage(canvas, paint, playView.itemImg[0], GameInfo.cx-(playView.itemImg[0].getWidth()/5)/2, 128, playView.itemImg[0].getWidth()/5, playView.itemImg[0].getHeight()/2,  playView.itemImg[0].getWidth()*4/5, playView.itemImg[0].getHeight()/2);
                        paint.setAlpha(255);
                    } else if (playView.matGoEffect.returnAniCount() == 7) {
                        // This sound is tied to the draw in which the count equals 7.
                        GameInfo.soundManager.playEffect(GameInfo.SoundName.USE_ITEM, false);
                        // Every piece is placed relative to cx minus half of one fifth of
                        // itemImg[0]'s width, so pieces 8 to 10 line up with the column of the
                        // clipped image, even though they are different bitmaps.
                        Utils_Draw.drawImage(canvas, paint, playView.itemImg[8], GameInfo.cx-(playView.itemImg[0].getWidth()/5)/2-52, 107, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.itemImg[8], GameInfo.cx-(playView.itemImg[0].getWidth()/5)/2-8, 87, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.itemImg[8], GameInfo.cx-(playView.itemImg[0].getWidth()/5)/2+18, 62, 0);
                    } else if (playView.matGoEffect.returnAniCount() == 8) {
                        Utils_Draw.drawImage(canvas, paint, playView.itemImg[9], GameInfo.cx-(playView.itemImg[0].getWidth()/5)/2-84, 118, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.itemImg[10], GameInfo.cx-(playView.itemImg[0].getWidth()/5)/2+28, 133, 0);
                    } else if (playView.matGoEffect.returnAniCount() == 9) {
                        Utils_Draw.drawImage(canvas, paint, playView.itemImg[10], GameInfo.cx-(playView.itemImg[0].getWidth()/5)/2-81, 127, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.itemImg[9], GameInfo.cx-(playView.itemImg[0].getWidth()/5)/2+41, 154, 0);
                    } else if (playView.matGoEffect.returnAniCount() == 10) {
                        // Counts 10 and 11 move both pieces 20 px further down, drawn at alpha 80
                        // and then 160.
                        paint.setAlpha(80);
                        Utils_Draw.drawImage(canvas, paint, playView.itemImg[10], GameInfo.cx-(playView.itemImg[0].getWidth()/5)/2-81, 147, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.itemImg[9], GameInfo.cx-(playView.itemImg[0].getWidth()/5)/2+41, 174, 0);
                        paint.setAlpha(255);
                    } else if (playView.matGoEffect.returnAniCount() == 11) {
                        paint.setAlpha(160);
                        Utils_Draw.drawImage(canvas, paint, playView.itemImg[10], GameInfo.cx-(playView.itemImg[0].getWidth()/5)/2-81, 167, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.itemImg[9], GameInfo.cx-(playView.itemImg[0].getWidth()/5)/2+41, 194, 0);
                        paint.setAlpha(255);
                    }

                } else if (playView.matGoEffect.isState((short) 38)) {
                    // 나오기 전에 손패 먼저 그려준다.
                    playView.drawBOTTOM_PAN(canvas, paint);
                    playView.drawALL_PAE(canvas, paint, GameInfo.cx, GameInfo.cy);

                    Utils_Draw.setColor(paint, 0, 0, 0);
                    paint.setAlpha(170);
                    Utils_Draw.fillRect(canvas, paint, 0, 0, 480, 800);
                    paint.setAlpha(255);

                    myGameViewer.drawWindow4(canvas, paint, GameInfo.cx, 304, 150, win_ani);
                    if(win_ani > 2){
                        if(playView.matGoEffect.returnAniCount() > 2){
                            Utils_Draw.setColor(paint, 255, 255, 255);
                            Utils_Draw.drawString(canvas, paint, "5점 고 아이템을 ", 240, GameInfo.cy-60, 3, 22);// 창
                            Utils_Draw.drawString(canvas, paint, "사용하였습니다. ", 240, GameInfo.cy-10, 3, 22);// 창
                        }
                        win_ani = 3;
                    }
                    win_ani++;

                    if (playView.matGoEffect.returnAniCount() == 4) {
                        // The same animation as effect 37, except that the fifth argument is two
                        // fifths of the width: 200 for a 500 px wide image.
                        Utils_Draw.drawClipImage(canvas, paint, playView.itemImg[0], GameInfo.cx-(playView.itemImg[0].getWidth()/5)/2, 235, playView.itemImg[0].getWidth()/5, playView.itemImg[0].getHeight()/2,  playView.itemImg[0].getWidth()*2/5, playView.itemImg[0].getHeight()/2);
                    } else if (playView.matGoEffect.returnAniCount() == 5) {
                        Utils_Draw.drawClipImage(canvas, paint, playView.itemImg[0], GameInfo.cx-(playView.itemImg[0].getWidth()/5)/2, 170, playView.itemImg[0].getWidth()/5, playView.itemImg[0].getHeight()/2,  playView.itemImg[0].getWidth()*2/5, playView.itemImg[0].getHeight()/2);
                    } else if (playView.matGoEffect.returnAniCount() == 6) {
                        paint.setAlpha(160);
                        Utils_Draw.drawClipImage(canvas, paint, playView.itemImg[0], GameInfo.cx-(playView.itemImg[0].getWidth()/5)/2, 128, playView.itemImg[0].getWidth()/5, playView.itemImg[0].getHeight()/2,  playView.itemImg[0].getWidth()*2/5, playView.itemImg[0].getHeight()/2);
                        paint.setAlpha(255);
                    } else if (playView.matGoEffect.returnAniCount() == 7) {
                        GameInfo.soundManager.playEffect(GameInfo.SoundName.USE_ITEM, false);
                        Utils_Draw.drawImage(canvas, paint, playView.itemImg[8], GameInfo.cx-(playView.itemImg[0].getWidth()/5)/2-52, 107, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.itemImg[8], GameInfo.cx-(playView.itemImg[0].getWidth()/5)/2-8, 87, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.itemImg[8], GameInfo.cx-(playView.itemImg[0].getWidth()/5)/2+18, 62, 0);
                    } else if (playView.matGoEffect.returnAniCount() == 8) {
                        Utils_Draw.drawImage(canvas, paint, playView.itemImg[9], GameInfo.cx-(playView.itemImg[0].getWidth()/5)/2-84, 118, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.itemImg[10], GameInfo.cx-(playView.itemImg[0].getWidth()/5)/2+28, 133, 0);
                    } else if (playView.matGoEffect.returnAniCount() == 9) {
                        Utils_Draw.drawImage(canvas, paint, playView.itemImg[10], GameInfo.cx-(playView.itemImg[0].getWidth()/5)/2-81, 127, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.itemImg[9], GameInfo.cx-(playView.itemImg[0].getWidth()/5)/2+41, 154, 0);
                    } else if (playView.matGoEffect.returnAniCount() == 10) {
                        paint.setAlpha(80);
                        Utils_Draw.drawImage(canvas, paint, playView.itemImg[10], GameInfo.cx-(playView.itemImg[0].getWidth()/5)/2-81, 147, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.itemImg[9], GameInfo.cx-(playView.itemImg[0].getWidth()/5)/2+41, 174, 0);
                        paint.setAlpha(255);
                    } else if (playView.matGoEffect.returnAniCount() == 11) {
                        paint.setAlpha(160);
                        Utils_Draw.drawImage(canvas, paint, playView.itemImg[10], GameInfo.cx-(playView.itemImg[0].getWidth()/5)/2-81, 167, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.itemImg[9], GameInfo.cx-(playView.itemImg[0].getWidth()/5)/2+41, 194, 0);
                        paint.setAlpha(255);
                    }
                } else if (playView.matGoEffect.isState((short) 13)) {
                    playView.drawBOTTOM_PAN(canvas, paint);
                    playView.drawALL_PAE(canvas, paint, GameInfo.cx, GameInfo.cy);

                    if (playView.matGoEffect.returnAniCount() == 1) {
                        // A sound plays here only for go counts below 5. A go count of 5 or more
                        // plays nothing on this branch, unlike effects 10 and 11, which fall back
                        // to CARDEAT_NICE.
                        if (WhaToo.go_Count[WhaToo.now_player] < 3) {
                            GameInfo.soundManager.playEffect(GameInfo.SoundName.CARDEAT_2, false);
                        } else if (WhaToo.go_Count[WhaToo.now_player] < 5) {
                            GameInfo.soundManager.playEffect(GameInfo.SoundName.CARDEAT_3, false);
                        }
                        // On count 1 this branch draws throwEffectImg[1], and on count 0 it draws
                        // throwEffectImg[0] 4 px higher; count 2 draws nothing extra.
                        Utils_Draw.drawImage(canvas, paint, playView.throwEffectImg[1], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][0] + 29, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][1] + 4 + 45, 3);
                    } else if (playView.matGoEffect.returnAniCount() == 2) {

                    } else if (playView.matGoEffect.returnAniCount() == 0) {
                        Utils_Draw.drawImage(canvas, paint, playView.throwEffectImg[0], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][0] + 29, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][1] + 45, 3);
                    }
                } else if (playView.matGoEffect.isState((short) 14)
                        || playView.matGoEffect.isState((short) 16)) {
                    playView.drawBOTTOM_PAN(canvas, paint);
                    playView.drawALL_PAE(canvas, paint, GameInfo.cx, GameInfo.cy);
                    if (playView.matGoEffect.returnAniCount() == 1) {
                        if (WhaToo.now_player == 0) {
                            // Hand slots form two rows of five, 76 px apart. The column is
                            // throwPaePosi % 5; the row offset is -5 for slots 0 to 4 and 106 for
                            // slots 5 to 9. Example: slot 7 is column 2 (+152) in the second row
                            // (+106). The image is raised by half of 0.6 times the height of
                            // b_cardImg[throwPae[0]].
                            Utils_Draw.drawImage(canvas, paint, resizePaeImg[0], GameInfo.cx + WhaToo.playPAE_XY[0] + (WhaToo.throwPaePosi % 5) * 76, GameInfo.cy + WhaToo.playPAE_XY[1] + (((WhaToo.throwPaePosi < 5) ? -5 : 106) - playView.b_cardImg[WhaToo.throwPae[0]].getHeight() * 0.6f / 2), 0);
                        } else {
                            // Opponent cards are drawn from the top edge (cy - 400), 140 px left
                            // of centre, plus npcPaeActionPos.
                            Utils_Draw.drawImage(canvas, paint, resizePaeImg[0], GameInfo.cx - 140 + npcPaeActionPos, GameInfo.cy - 400 - playView.b_cardImg[WhaToo.throwPae[0]].getHeight() * 0.6f / 2, 0);
                        }
                    } else if (playView.matGoEffect.returnAniCount() >= 2 && playView.matGoEffect.returnAniCount() < 5) {
                        if (WhaToo.now_player == 0) {
                            Utils_Draw.drawImage(canvas, paint, resizePaeImg[1], GameInfo.cx + WhaToo.playPAE_XY[0] + (WhaToo.throwPaePosi % 5) * 76, GameInfo.cy + WhaToo.playPAE_XY[1] + (((WhaToo.throwPaePosi < 5) ? -5 : 106) - playView.b_cardImg[WhaToo.throwPae[0]].getHeight() * 1.3f / 2), 0);
                        } else {
                            Utils_Draw.drawImage(canvas, paint, resizePaeImg[1], GameInfo.cx - 140 + npcPaeActionPos, GameInfo.cy - 400 - playView.b_cardImg[WhaToo.throwPae[0]].getHeight() * 1.3f / 2, 0);
                        }
                        // This draw also changes game state. At count 4 the thrown card is written
                        // into the first of slots 3 to 6 of pile throwPae[1] that holds 99. Slots
                        // 0 to 2 are never filled by this loop, and when slots 3 to 6 are all
                        // taken the card is not added.
                        if (playView.matGoEffect.returnAniCount() == 4) {
                            // 바닥 패의 빈 자리에 던진 패를 놓는다.
                            for (int i = 3; i < 7; i++) {
                                if (WhaToo.bottom_pae[WhaToo.throwPae[1]][i] == 99) {
                                    WhaToo.bottom_pae[WhaToo.throwPae[1]][i] = WhaToo.throwPae[0];
                                    break;
                                }
                            }
                        }
                    }
                    // Counts 6 and 7 play the two effect frames 10 px right of and below the usual
                    // spot. The sound and the 100 ms vibration come on count 6 only.
                    if (playView.matGoEffect.returnAniCount() == 6) {
                        Utils_Draw.drawImage(canvas, paint, playView.throwEffectImg[0], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 29 + 10, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 45 + 10, 3);
                        GameInfo.soundManager.playEffect(GameInfo.SoundName.CARDEAT_NICE, false);
                        GameInfo.vibratorManager.playVibrator(GameInfo.isVibe, 100L);
                    } else if (playView.matGoEffect.returnAniCount() == 7) {
                        Utils_Draw.drawImage(canvas, paint, playView.throwEffectImg[1], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 29 + 10, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 45 + 10, 3);
                    }
                } else if (playView.matGoEffect.isState((short) 15)
                        || playView.matGoEffect.isState((short) 17)) {
                    playView.drawBOTTOM_PAN(canvas, paint);
                    playView.drawALL_PAE(canvas, paint, GameInfo.cx, GameInfo.cy);
                    if (playView.matGoEffect.returnAniCount() == 1) {
                        Utils_Draw.drawImage(canvas, paint, playView.throwEffectImg[0], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][0] + 29, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][1] + 45, 3);
                        GameInfo.soundManager.playEffect(GameInfo.SoundName.CARDEAT_NICE, false);
                        GameInfo.vibratorManager.playVibrator(GameInfo.isVibe, 100L);
                    } else if (playView.matGoEffect.returnAniCount() == 2) {
                        Utils_Draw.drawImage(canvas, paint, playView.throwEffectImg[1], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][0] + 29, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][1] + 45, 3);
                    }
                } else if (playView.matGoEffect.isState((short) 5)) {
                    playView.drawBOTTOM_PAN(canvas, paint);
                    playView.drawALL_PAE(canvas, paint, GameInfo.cx, GameInfo.cy);
                    if (playView.matGoEffect.returnAniCount() == 2) {
                        // Count 2 draws the second effect frame 13 px higher than the first one;
                        // only count 1 plays the sound.
                        Utils_Draw.drawImage(canvas, paint, playView.throwEffectImg[1], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][0] + 29, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][1] - 13 + 45, 3);
                    } else if (playView.matGoEffect.returnAniCount() != 3 && playView.matGoEffect.returnAniCount() == 1) {
                        GameInfo.soundManager.playEffect(GameInfo.SoundName.CARDEAT_2, false);
                        Utils_Draw.drawImage(canvas, paint, playView.throwEffectImg[0], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][0] + 29, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][1] + 45, 3);
                    }
                } else if (playView.matGoEffect.isState((short) 6)
                        || playView.matGoEffect.isState((short) 7)
                        || playView.matGoEffect.isState((short) 8)) {
                    playView.drawBOTTOM_PAN(canvas, paint);
                    playView.drawALL_PAE(canvas, paint, GameInfo.cx, GameInfo.cy);
                    if (playView.matGoEffect.returnAniCount() == 2) {
                        Utils_Draw.drawImage(canvas, paint, playView.throwEffectImg[1], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][0] + 29, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][1] - 13 + 45, 3);
                    } else if (playView.matGoEffect.returnAniCount() != 3 && playView.matGoEffect.returnAniCount() == 1) {
                        Utils_Draw.drawImage(canvas, paint, playView.throwEffectImg[0], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][0] + 29, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][1] + 45, 3);
                    }
                } else if (playView.matGoEffect.isState((short) 2)) {
                    playView.drawBOTTOM_PAN(canvas, paint);
                    playView.drawALL_PAE(canvas, paint, GameInfo.cx, GameInfo.cy);
                } else if (playView.matGoEffect.isState((short) 10)) {

                    // Counts 14 and 15 shake the board. The whole pile is drawn 8 px up and then 7
                    // px down, and the stacked cards drawn below get the same -8 and +7 so they
                    // stay on their pile.
                    int bottom_X = GameInfo.cx;
                    int bottom_Y = GameInfo.cy;
                    if (playView.matGoEffect.returnAniCount() == 14) {
                        bottom_Y -= 8;
                    } else if (playView.matGoEffect.returnAniCount() == 15) {
                        bottom_Y += 7;
                    }
                    playView.drawBOTTOM_PAN(canvas, paint);
                    playView.drawALL_PAE(canvas, paint, bottom_X, bottom_Y);
                    if (playView.matGoEffect.returnAniCount() == 1) {// 던짐 패를 바닥으로 던진다.
                        if (WhaToo.now_player == 0) {
                            Matrix resize = new Matrix();
                            resize.postScale(1.5f, 1.5f);
                            // A new scaled bitmap replaces resizeImg on each draw at counts 1 and
                            // 2: 1.5× first, then 2×. The y offset subtracts half of the extra
                            // height of b_cardImg[throwPae[0]]. For a 117 px card, 1.5× adds 58.5
                            // px, so the card is raised 29.25 px; 2× adds 117 px, so it is raised
                            // 58.5 px.
                            resizeImg = Bitmap.createBitmap(playView.b_cardImg[WhaToo.poktan_check[2][1]], 0, 0, playView.b_cardImg[WhaToo.poktan_check[2][1]].getWidth(), playView.b_cardImg[WhaToo.poktan_check[2][1]].getHeight(), resize, true);
                            Utils_Draw.drawImage(canvas, paint, resizeImg, GameInfo.cx + WhaToo.playPAE_XY[0] + (WhaToo.throwPaePosi % 5) * 76, GameInfo.cy + WhaToo.playPAE_XY[1] + (((WhaToo.throwPaePosi < 5) ? -5 : 106) - playView.b_cardImg[WhaToo.throwPae[0]].getHeight() * 0.5f / 2), 0);
                        } else {
                            Matrix resize = new Matrix();
                            resize.postScale(1.5f, 1.5f);
                            resizeImg = Bitmap.createBitmap(playView.b_cardImg[WhaToo.poktan_check[2][1]], 0, 0, playView.b_cardImg[WhaToo.poktan_check[2][1]].getWidth(), playView.b_cardImg[WhaToo.poktan_check[2][1]].getHeight(), resize, true);
                            Utils_Draw.drawImage(canvas, paint, resizeImg, GameInfo.cx - 140 + npcPaeActionPos, GameInfo.cy - 400 - playView.b_cardImg[WhaToo.throwPae[0]].getHeight() * 0.5f / 2, 0);
                        }
                    }
                    if (playView.matGoEffect.returnAniCount() == 2) {// 던짐 패를 바닥으로 던진다.
                        if (WhaToo.now_player == 0) {
                            Matrix resize = new Matrix();
                            resize.postScale(2f, 2f);
                            resizeImg = Bitmap.createBitmap(playView.b_cardImg[WhaToo.poktan_check[2][1]], 0, 0, playView.b_cardImg[WhaToo.poktan_check[2][1]].getWidth(), playView.b_cardImg[WhaToo.poktan_check[2][1]].getHeight(), resize, true);
                            Utils_Draw.drawImage(canvas, paint, resizeImg, GameInfo.cx + WhaToo.playPAE_XY[0] + (WhaToo.throwPaePosi % 5) * 76, GameInfo.cy + WhaToo.playPAE_XY[1] + (((WhaToo.throwPaePosi < 5) ? -5 : 106) - playView.b_cardImg[WhaToo.throwPae[0]].getHeight() * 1.0f / 2), 0);
                        } else {
                            Matrix resize = new Matrix();
                            resize.postScale(2f, 2f);
                            resizeImg = Bitmap.createBitmap(playView.b_cardImg[WhaToo.poktan_check[2][1]], 0, 0, playView.b_cardImg[WhaToo.poktan_check[2][1]].getWidth(), playView.b_cardImg[WhaToo.poktan_check[2][1]].getHeight(), resize, true);
                            Utils_Draw.drawImage(canvas, paint, resizeImg, GameInfo.cx - 140 + npcPaeActionPos, GameInfo.cy - 400 - playView.b_cardImg[WhaToo.throwPae[0]].getHeight() * 1.0f / 2, 0);
                        }
                    } else if (playView.matGoEffect.returnAniCount() == 3) {// 밑에 패를 먹는다.
                        // The three played cards stack on the pile in the order poktan_check[2],
                        // [1], [0], offset 6, 12 and 18 px right and down. Count 3 draws the first
                        // at 7 px, and count 7 draws the second at 13 px, with their effect
                        // frames.
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.poktan_check[2][1]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 7, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 7, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.throwEffectImg[0], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 29 + 10, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 45 + 10, 3);
                        // The eat sound follows the go count: under 3 plays CARDEAT_2, under 5
                        // plays CARDEAT_3, and anything higher plays CARDEAT_NICE.
                        if (WhaToo.go_Count[WhaToo.now_player] < 3) {
                            GameInfo.soundManager.playEffect(GameInfo.SoundName.CARDEAT_2, false);
                        } else if (WhaToo.go_Count[WhaToo.now_player] < 5) {
                            GameInfo.soundManager.playEffect(GameInfo.SoundName.CARDEAT_3, false);
                        } else {
                            GameInfo.soundManager.playEffect(GameInfo.SoundName.CARDEAT_NICE, false);
                        }
                    } else if (playView.matGoEffect.returnAniCount() == 4) {
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.poktan_check[2][1]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 6, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 6, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.throwEffectImg[1], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 29 + 10, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 45 + 10, 3);
                        // At count 4 the hand slot poktan_check[1][0] is set to 99, and at count 8
                        // the slot poktan_check[0][0]. The hand is emptied while the animation
                        // plays, not after it.
                        WhaToo.player_pae[WhaToo.now_player][WhaToo.poktan_check[1][0]] = 99;
                    } else if (playView.matGoEffect.returnAniCount() == 5) {
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.poktan_check[2][1]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 6, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 6, 0);
                        if (WhaToo.now_player == 0) {
                            Matrix resize = new Matrix();
                            resize.postScale(1.5f, 1.5f);
                            // The source rectangle is fixed at 75×117. Every b_cardImg entry used
                            // here must be at least that size, because Bitmap.createBitmap throws
                            // IllegalArgumentException when the rectangle falls outside the
                            // source.
                            resizeImg = Bitmap.createBitmap(playView.b_cardImg[WhaToo.poktan_check[1][1]], 0, 0, 75, 117, resize, true);
                            Utils_Draw.drawImage(canvas, paint, resizeImg, GameInfo.cx + WhaToo.playPAE_XY[0] + (WhaToo.throwPaePosi % 5) * 76, GameInfo.cy + WhaToo.playPAE_XY[1] + (((WhaToo.throwPaePosi < 5) ? -5 : 106) - playView.b_cardImg[WhaToo.throwPae[0]].getHeight() * 0.5f / 2), 0);
                        } else {
                            Matrix resize = new Matrix();
                            resize.postScale(1.5f, 1.5f);
                            resizeImg = Bitmap.createBitmap(playView.b_cardImg[WhaToo.poktan_check[1][1]], 0, 0, 75, 117, resize, true);
                            Utils_Draw.drawImage(canvas, paint, resizeImg, GameInfo.cx - 140 + npcPaeActionPos, GameInfo.cy - 400 - playView.b_cardImg[WhaToo.throwPae[0]].getHeight() * 0.5f / 2, 0);
                        }
                    } else if (playView.matGoEffect.returnAniCount() == 6) {// 밑에 패를 먹는다.
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.poktan_check[2][1]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 6, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 6, 0);
                        if (WhaToo.now_player == 0) {
                            Matrix resize = new Matrix();
                            resize.postScale(2f, 2f);
                            resizeImg = Bitmap.createBitmap(playView.b_cardImg[WhaToo.poktan_check[1][1]], 0, 0, 75, 117, resize, true);
                            Utils_Draw.drawImage(canvas, paint, resizeImg, GameInfo.cx + WhaToo.playPAE_XY[0] + (WhaToo.throwPaePosi % 5) * 76, GameInfo.cy + WhaToo.playPAE_XY[1] + (((WhaToo.throwPaePosi < 5) ? -5 : 106) - playView.b_cardImg[WhaToo.throwPae[0]].getHeight() * 1.0f / 2), 0);
                        } else {
                            Matrix resize = new Matrix();
                            resize.postScale(2f, 2f);
                            resizeImg = Bitmap.createBitmap(playView.b_cardImg[WhaToo.poktan_check[1][1]], 0, 0, 75, 117, resize, true);
                            Utils_Draw.drawImage(canvas, paint, resizeImg, GameInfo.cx - 140 + npcPaeActionPos, GameInfo.cy - 400 - playView.b_cardImg[WhaToo.throwPae[0]].getHeight() * 1.0f / 2, 0);
                        }
                    } else if (playView.matGoEffect.returnAniCount() == 7) {// 밑에 패를 먹는다.
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.poktan_check[2][1]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 6, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 6, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.poktan_check[1][1]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 13, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 13, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.throwEffectImg[0], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 29 + 7, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 45 + 7, 3);
                        if (WhaToo.go_Count[WhaToo.now_player] < 3) {
                            GameInfo.soundManager.playEffect(GameInfo.SoundName.CARDEAT_2, false);
                        } else if (WhaToo.go_Count[WhaToo.now_player] < 5) {
                            GameInfo.soundManager.playEffect(GameInfo.SoundName.CARDEAT_3, false);
                        } else {
                            GameInfo.soundManager.playEffect(GameInfo.SoundName.CARDEAT_NICE, false);
                        }
                    } else if (playView.matGoEffect.returnAniCount() == 8) {
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.poktan_check[2][1]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 6, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 6, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.poktan_check[1][1]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 12, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 12, 0);
                        WhaToo.player_pae[WhaToo.now_player][WhaToo.poktan_check[0][0]] = 99;
                    } else if (playView.matGoEffect.returnAniCount() == 9) {// 밑에 패를 먹는다.
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.poktan_check[2][1]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 6, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 6, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.poktan_check[1][1]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 12, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 12, 0);
                        if (WhaToo.now_player == 0) {
                            Matrix resize = new Matrix();
                            resize.postScale(1.5f, 1.5f);
                            resizeImg = Bitmap.createBitmap(playView.b_cardImg[WhaToo.poktan_check[0][1]], 0, 0, 75, 117, resize, true);
                            Utils_Draw.drawImage(canvas, paint, resizeImg, GameInfo.cx + WhaToo.playPAE_XY[0] + (WhaToo.throwPaePosi % 5) * 76, GameInfo.cy + WhaToo.playPAE_XY[1] + (((WhaToo.throwPaePosi < 5) ? -5 : 106) - playView.b_cardImg[WhaToo.throwPae[0]].getHeight() * 0.5f / 2), 0);
                        } else {
                            Matrix resize = new Matrix();
                            resize.postScale(1.5f, 1.5f);
                            resizeImg = Bitmap.createBitmap(playView.b_cardImg[WhaToo.poktan_check[0][1]], 0, 0, 75, 117, resize, true);
                            Utils_Draw.drawImage(canvas, paint, resizeImg, GameInfo.cx - 140 + npcPaeActionPos, GameInfo.cy - 400 - playView.b_cardImg[WhaToo.throwPae[0]].getHeight() * 0.5f / 2, 0);
                        }
                    } else if (playView.matGoEffect.returnAniCount() == 10) { // 밑에 패를 먹는다.
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.poktan_check[2][1]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 6, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 6, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.poktan_check[1][1]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 12, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 12, 0);
                        if (WhaToo.now_player == 0) {
                            Matrix resize = new Matrix();
                            resize.postScale(2f, 2f);
                            resizeImg = Bitmap.createBitmap(playView.b_cardImg[WhaToo.poktan_check[0][1]], 0, 0, 75, 117, resize, true);
                            Utils_Draw.drawImage(canvas, paint, resizeImg, GameInfo.cx + WhaToo.playPAE_XY[0] + (WhaToo.throwPaePosi % 5) * 76, GameInfo.cy + WhaToo.playPAE_XY[1] + (((WhaToo.throwPaePosi < 5) ? -5 : 106) - playView.b_cardImg[WhaToo.throwPae[0]].getHeight() * 1.0f / 2), 0);
                        } else {
                            Matrix resize = new Matrix();
                            resize.postScale(2f, 2f);
                            resizeImg = Bitmap.createBitmap(playView.b_cardImg[WhaToo.poktan_check[0][1]], 0, 0, 75, 117, resize, true);
                            Utils_Draw.drawImage(canvas, paint, resizeImg, GameInfo.cx - 140 + npcPaeActionPos, GameInfo.cy - 400 - playView.b_cardImg[WhaToo.throwPae[0]].getHeight() * 1.0f / 2, 0);
                        }
                    } else if (playView.matGoEffect.returnAniCount() == 11) {// 밑에 패를 먹는다.
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.poktan_check[2][1]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 6, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 6, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.poktan_check[1][1]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 12, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 12, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.poktan_check[0][1]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 19, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 19, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.throwEffectImg[0], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 29 + 15, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 45 + 15, 3);
                        if (WhaToo.go_Count[WhaToo.now_player] < 3) {
                            GameInfo.soundManager.playEffect(GameInfo.SoundName.CARDEAT_2, false);
                        } else if (WhaToo.go_Count[WhaToo.now_player] < 5) {
                            GameInfo.soundManager.playEffect(GameInfo.SoundName.CARDEAT_3, false);
                        } else {
                            GameInfo.soundManager.playEffect(GameInfo.SoundName.CARDEAT_NICE, false);
                        }
                    } else if (playView.matGoEffect.returnAniCount() == 12) {// 밑에 패를 먹는다.
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.poktan_check[2][1]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 6, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 6, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.poktan_check[1][1]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 12, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 12, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.poktan_check[0][1]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 18, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 18, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.throwEffectImg[1], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 29 + 15, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 45 + 15, 3);
                    } else if (playView.matGoEffect.returnAniCount() == 13) {// 밑에 패를 먹는다.
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.poktan_check[2][1]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 6, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 6, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.poktan_check[1][1]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 12, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 12, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.poktan_check[0][1]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 18, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 18, 0);
                    } else if (playView.matGoEffect.returnAniCount() == 14) {// 밑에 패를 먹는다.
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.poktan_check[2][1]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 6, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 6 - 8, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.poktan_check[1][1]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 12, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 12 - 8, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.poktan_check[0][1]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 18, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 18 - 8, 0);
                    } else if (playView.matGoEffect.returnAniCount() == 15) {// 밑에 패를 먹는다.
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.poktan_check[2][1]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 6, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 6 + 7, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.poktan_check[1][1]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 12, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 12 + 7, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.poktan_check[0][1]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 18, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 18 + 7, 0);
                    } else if (playView.matGoEffect.returnAniCount() >= 16) {
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.poktan_check[2][1]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 6, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 6, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.poktan_check[1][1]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 12, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 12, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.poktan_check[0][1]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 18, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 18, 0);
                    }
                } else if (playView.matGoEffect.isState((short) 11)) {

                    int bottom_X = GameInfo.cx;
                    int bottom_Y = GameInfo.cy;
                    // Effect 11 stacks two cards, throwPae[0] and then poktan_check[0], and shakes
                    // at counts 10 and 11 instead of 14 and 15. The stacked cards again take the
                    // same -8 and +7 as the pile.
                    if (playView.matGoEffect.returnAniCount() == 10) {
                        bottom_Y -= 8;
                    } else if (playView.matGoEffect.returnAniCount() == 11) {
                        bottom_Y += 7;
                    }
                    playView.drawBOTTOM_PAN(canvas, paint);
                    playView.drawALL_PAE(canvas, paint, bottom_X, bottom_Y);
                    if (playView.matGoEffect.returnAniCount() == 1) {// 던짐 패를 바닥으로 던진다.
                        if (WhaToo.now_player == 0) {
                            Matrix resize = new Matrix();
                            resize.postScale(1.5f, 1.5f);
                            resizeImg = Bitmap.createBitmap(playView.b_cardImg[WhaToo.throwPae[0]], 0, 0, playView.b_cardImg[WhaToo.throwPae[0]].getWidth(), playView.b_cardImg[WhaToo.throwPae[0]].getHeight(), resize, true);
                            Utils_Draw.drawImage(canvas, paint, resizeImg, GameInfo.cx + WhaToo.playPAE_XY[0] + (WhaToo.throwPaePosi % 5) * 76, GameInfo.cy + WhaToo.playPAE_XY[1] + (((WhaToo.throwPaePosi < 5) ? -5 : 106) - playView.b_cardImg[WhaToo.throwPae[0]].getHeight() * 0.5f / 2), 0);
                        } else {
                            Matrix resize = new Matrix();
                            resize.postScale(1.5f, 1.5f);
                            resizeImg = Bitmap.createBitmap(playView.b_cardImg[WhaToo.throwPae[0]], 0, 0, playView.b_cardImg[WhaToo.throwPae[0]].getWidth(), playView.b_cardImg[WhaToo.throwPae[0]].getHeight(), resize, true);
                            Utils_Draw.drawImage(canvas, paint, resizeImg, GameInfo.cx - 140 + npcPaeActionPos, GameInfo.cy - 400 - playView.b_cardImg[WhaToo.throwPae[0]].getHeight() * 0.5f / 2, 0);
                        }
                    }
                    if (playView.matGoEffect.returnAniCount() == 2) {// 던짐 패를 바닥으로 던진다.
                        if (WhaToo.now_player == 0) {
                            Matrix resize = new Matrix();
                            resize.postScale(2f, 2f);
                            resizeImg = Bitmap.createBitmap(playView.b_cardImg[WhaToo.throwPae[0]], 0, 0, playView.b_cardImg[WhaToo.throwPae[0]].getWidth(), playView.b_cardImg[WhaToo.throwPae[0]].getHeight(), resize, true);
                            Utils_Draw.drawImage(canvas, paint, resizeImg, GameInfo.cx + WhaToo.playPAE_XY[0] + (WhaToo.throwPaePosi % 5) * 76, GameInfo.cy + WhaToo.playPAE_XY[1] + (((WhaToo.throwPaePosi < 5) ? -5 : 106) - playView.b_cardImg[WhaToo.throwPae[0]].getHeight() * 1.0f / 2), 0);
                        } else {
                            Matrix resize = new Matrix();
                            resize.postScale(2f, 2f);
                            resizeImg = Bitmap.createBitmap(playView.b_cardImg[WhaToo.throwPae[0]], 0, 0, playView.b_cardImg[WhaToo.throwPae[0]].getWidth(), playView.b_cardImg[WhaToo.throwPae[0]].getHeight(), resize, true);
                            Utils_Draw.drawImage(canvas, paint, resizeImg, GameInfo.cx - 140 + npcPaeActionPos, GameInfo.cy - 400 - playView.b_cardImg[WhaToo.throwPae[0]].getHeight() * 1.0f / 2, 0);
                        }
                    } else if (playView.matGoEffect.returnAniCount() == 3) {
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.throwPae[0]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 13, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 12, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.throwEffectImg[0], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 29 + 13, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 45 + 13, 3);

                        if (WhaToo.go_Count[WhaToo.now_player] < 3) {
                            GameInfo.soundManager.playEffect(GameInfo.SoundName.CARDEAT_2, false);
                        } else if (WhaToo.go_Count[WhaToo.now_player] < 5) {
                            GameInfo.soundManager.playEffect(GameInfo.SoundName.CARDEAT_3, false);
                        } else {
                            GameInfo.soundManager.playEffect(GameInfo.SoundName.CARDEAT_NICE, false);
                        }
                    } else if (playView.matGoEffect.returnAniCount() == 4) {
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.throwPae[0]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 12, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 12, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.throwEffectImg[1], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 29 + 13, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 45 + 13, 3);
                        // The hand slot poktan_check[0][0] is set to 99 at count 4, before its
                        // card is drawn rising at counts 5 and 6.
                        WhaToo.player_pae[WhaToo.now_player][WhaToo.poktan_check[0][0]] = 99;

                    } else if (playView.matGoEffect.returnAniCount() == 5) {// 패를 낸다.
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.throwPae[0]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 12, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 12, 0);
                        if (WhaToo.now_player == 0) {
                            Matrix resize = new Matrix();
                            resize.postScale(1.5f, 1.5f);
                            resizeImg = Bitmap.createBitmap(playView.b_cardImg[WhaToo.poktan_check[0][1]], 0, 0, 75, 117, resize, true);
                            Utils_Draw.drawImage(canvas, paint, resizeImg, GameInfo.cx + WhaToo.playPAE_XY[0] + (WhaToo.throwPaePosi % 5) * 76, GameInfo.cy + WhaToo.playPAE_XY[1] + (((WhaToo.throwPaePosi < 5) ? -5 : 106) - playView.b_cardImg[WhaToo.throwPae[0]].getHeight() * 0.5f / 2), 0);
                        } else {
                            Matrix resize = new Matrix();
                            resize.postScale(1.5f, 1.5f);
                            resizeImg = Bitmap.createBitmap(playView.b_cardImg[WhaToo.poktan_check[0][1]], 0, 0, 75, 117, resize, true);
                            Utils_Draw.drawImage(canvas, paint, resizeImg, GameInfo.cx - 140 + npcPaeActionPos, GameInfo.cy - 400 - playView.b_cardImg[WhaToo.throwPae[0]].getHeight() * 0.5f / 2, 0);
                        }
                    } else if (playView.matGoEffect.returnAniCount() == 6) {// 패를 낸다.
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.throwPae[0]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 12, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 12, 0);
                        if (WhaToo.now_player == 0) {
                            Matrix resize = new Matrix();
                            resize.postScale(2f, 2f);
                            resizeImg = Bitmap.createBitmap(playView.b_cardImg[WhaToo.poktan_check[0][1]], 0, 0, 75, 117, resize, true);
                            Utils_Draw.drawImage(canvas, paint, resizeImg, GameInfo.cx + WhaToo.playPAE_XY[0] + (WhaToo.throwPaePosi % 5) * 76, GameInfo.cy + WhaToo.playPAE_XY[1] + (((WhaToo.throwPaePosi < 5) ? -5 : 106) - playView.b_cardImg[WhaToo.throwPae[0]].getHeight() * 1.0f / 2), 0);
                        } else {
                            Matrix resize = new Matrix();
                            resize.postScale(2f, 2f);
                            resizeImg = Bitmap.createBitmap(playView.b_cardImg[WhaToo.poktan_check[0][1]], 0, 0, 75, 117, resize, true);
                            Utils_Draw.drawImage(canvas, paint, resizeImg, GameInfo.cx - 140 + npcPaeActionPos, GameInfo.cy - 400 - playView.b_cardImg[WhaToo.throwPae[0]].getHeight() * 1.0f / 2, 0);
                        }
                    } else if (playView.matGoEffect.returnAniCount() == 7) {// 패를 낸다.
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.throwPae[0]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 12, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 12, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.poktan_check[0][1]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 18, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 18, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.throwEffectImg[0], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 29 + 19, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 45 + 19, 3);

                        if (WhaToo.go_Count[WhaToo.now_player] < 3) {
                            GameInfo.soundManager.playEffect(GameInfo.SoundName.CARDEAT_2, false);
                        } else if (WhaToo.go_Count[WhaToo.now_player] < 5) {
                            GameInfo.soundManager.playEffect(GameInfo.SoundName.CARDEAT_3, false);
                        } else {
                            GameInfo.soundManager.playEffect(GameInfo.SoundName.CARDEAT_NICE, false);
                        }
                    } else if (playView.matGoEffect.returnAniCount() == 8) { // 패를 낸다.
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.throwPae[0]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 12, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 12, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.poktan_check[0][1]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 18, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 18, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.throwEffectImg[1], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 29 + 19, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 45 + 19, 3);
                    } else if (playView.matGoEffect.returnAniCount() == 9) { // 패를 낸다.
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.throwPae[0]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 12, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 12, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.poktan_check[0][1]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 18, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 18, 0);
                    } else if (playView.matGoEffect.returnAniCount() == 10) { // 패를 낸다.
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.throwPae[0]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 12, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 12 - 8, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.poktan_check[0][1]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 18, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 18 - 8, 0);

                    } else if (playView.matGoEffect.returnAniCount() == 11) { // 패를 낸다.
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.throwPae[0]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 12, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 12 + 7, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.poktan_check[0][1]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 18, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 18 + 7, 0);
                    } else if (playView.matGoEffect.returnAniCount() >= 12) { // 패를 낸다.
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.throwPae[0]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 12, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 12, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.m_cardImg[WhaToo.poktan_check[0][1]], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 18, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 18, 0);
                    }
                } else if (playView.matGoEffect.isState((short) 30)) {
                    playView.drawBOTTOM_PAN(canvas, paint);
                    playView.drawALL_PAE(canvas, paint, GameInfo.cx, GameInfo.cy);
                    if (playView.matGoEffect.returnAniCount() == 1) {
                        // Entries holding 99 are skipped but keep their index, so the other cards
                        // keep slot i and 25 px spacing. Player 0's cards step upward (-i * 25)
                        // and the other player's step downward. The base offset closes in by about
                        // 73 to 75 px per count: -368, -293, -220, -147 for player 0 and 342, 267,
                        // 194, 121 for the other.
                        for (int i = 0; i < WhaToo.plus_p_check.length; i++) {
                            if (WhaToo.plus_p_check[i] != 99) {
                                Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.plus_p_check[i]], GameInfo.cx + WhaToo.eatPAE_XY[0][3], GameInfo.cy + WhaToo.eatPAE_XY[1][WhaToo.now_player] + ((WhaToo.now_player == 0) ? (-368) - i * 25 : (i * 25) + 342), 0);
                            }
                        }
                    } else if (playView.matGoEffect.returnAniCount() == 2) {
                        for (int i = 0; i < WhaToo.plus_p_check.length; i++) {
                            if (WhaToo.plus_p_check[i] != 99) {
                                Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.plus_p_check[i]], GameInfo.cx + WhaToo.eatPAE_XY[0][3], GameInfo.cy + WhaToo.eatPAE_XY[1][WhaToo.now_player] + ((WhaToo.now_player == 0) ? (-368) - i * 25 : (i * 25) + 342), 0);
                            }
                        }
                    } else if (playView.matGoEffect.returnAniCount() == 3) {
                        for (int i = 0; i < WhaToo.plus_p_check.length; i++) {
                            if (WhaToo.plus_p_check[i] != 99) {
                                Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.plus_p_check[i]], GameInfo.cx + WhaToo.eatPAE_XY[0][3], GameInfo.cy + WhaToo.eatPAE_XY[1][WhaToo.now_player] + ((WhaToo.now_player == 0) ? (-293) - i * 25 : (i * 25) + 267), 0);
                            }
                        }
                    } else if (playView.matGoEffect.returnAniCount() == 4) {
                        for (int i = 0; i < WhaToo.plus_p_check.length; i++) {
                            if (WhaToo.plus_p_check[i] != 99) {
                                Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.plus_p_check[i]], GameInfo.cx + WhaToo.eatPAE_XY[0][3], GameInfo.cy + WhaToo.eatPAE_XY[1][WhaToo.now_player] + ((WhaToo.now_player == 0) ? (-220) - i * 25 : (i * 25) + 194), 0);
                            }
                        }
                    } else if (playView.matGoEffect.returnAniCount() >= 5) {
                        for (int i = 0; i < WhaToo.plus_p_check.length; i++) {
                            if (WhaToo.plus_p_check[i] != 99) {
                                Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.plus_p_check[i]], GameInfo.cx + WhaToo.eatPAE_XY[0][3], GameInfo.cy + WhaToo.eatPAE_XY[1][WhaToo.now_player] + ((WhaToo.now_player == 0) ? (-147) - i * 25 : (i * 25) + 121), 0);
                            }
                        }
                    }
                } else if (playView.matGoEffect.isState((short) 12)) {
                    playView.drawBOTTOM_PAN(canvas, paint);
                    playView.drawALL_PAE(canvas, paint, GameInfo.cx, GameInfo.cy);
                    if (playView.matGoEffect.returnAniCount() == 1) {
                        if (WhaToo.go_Count[WhaToo.now_player] < 3) {
                            GameInfo.soundManager.playEffect(GameInfo.SoundName.CARDEAT_2, false);
                        } else if (WhaToo.go_Count[WhaToo.now_player] < 5) {
                            GameInfo.soundManager.playEffect(GameInfo.SoundName.CARDEAT_3, false);
                        }
                        Utils_Draw.drawImage(canvas, paint, playView.throwEffectImg[0], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][0] + 29, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][1] + 45, 3);
                    } else if (playView.matGoEffect.returnAniCount() == 2) {
                        Utils_Draw.drawImage(canvas, paint, playView.throwEffectImg[1], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][0] + 29, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][1] + 45, 3);
                    } else if (playView.matGoEffect.returnAniCount() == 3) {

                    }
                } else if (playView.matGoEffect.isState((short) 35)) {
                    playView.drawBOTTOM_PAN(canvas, paint);
                    playView.drawALL_PAE(canvas, paint, GameInfo.cx, GameInfo.cy);

                    Utils_Draw.setColor(paint, 0, 0, 0);
                    paint.setAlpha(120);
                    // The dim rectangle starts 240 px left of and 400 px above the centre, and its
                    // size is the screen size.
                    Utils_Draw.fillRect(canvas, paint, GameInfo.cx - 240, GameInfo.cy - 400, GameInfo.lcdWidth, GameInfo.lcdHeight);
                    paint.setAlpha(255);
                    if (playView.matGoEffect.returnAniCount() == 1) {
                        Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.mission_main[3][0]], GameInfo.cx - 75 - 150, GameInfo.cy - 220, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.mission_main[2][0]], GameInfo.cx - 75 - 110, GameInfo.cy - 220, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.mission_main[1][0]], GameInfo.cx - 75 - 80, GameInfo.cy - 220, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.mission_main[0][0]], GameInfo.cx - 75 - 50, GameInfo.cy - 220, 0);
                    } else if (playView.matGoEffect.returnAniCount() == 2) {
                        Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.mission_main[3][0]], GameInfo.cx - 75 - 80, GameInfo.cy - 220, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.mission_main[2][0]], GameInfo.cx - 75 - 55, GameInfo.cy - 220, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.mission_main[1][0]], GameInfo.cx - 75 - 35, GameInfo.cy - 220, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.mission_main[0][0]], GameInfo.cx - 75 - 15, GameInfo.cy - 220, 0);
                    } else if (playView.matGoEffect.returnAniCount() == 3) {
                        Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.mission_main[3][0]], GameInfo.cx - 75 - 30, GameInfo.cy - 220, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.mission_main[2][0]], GameInfo.cx - 75 - 20, GameInfo.cy - 220, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.mission_main[1][0]], GameInfo.cx - 75 - 15, GameInfo.cy - 220, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.mission_main[0][0]], GameInfo.cx - 75 - 10, GameInfo.cy - 220, 0);
                    } else if (playView.matGoEffect.returnAniCount() == 4) {
                        Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.mission_main[3][0]], GameInfo.cx - 75, GameInfo.cy - 220, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.mission_main[2][0]], GameInfo.cx - 75 - 10, GameInfo.cy - 220, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.mission_main[1][0]], GameInfo.cx - 75 - 15, GameInfo.cy - 220, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.mission_main[0][0]], GameInfo.cx - 75 - 20, GameInfo.cy - 220, 0);
                    } else if (playView.matGoEffect.returnAniCount() == 5) {
                        // The four mission cards spread from a stack into a row. At count 5 they
                        // are 87 px apart, and from count 6 they settle 81 px apart.
                        for (int i = 0; i < 4; i++) {
                            Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.mission_main[i][0]], GameInfo.cx - 150 - 18 + (i * 87), GameInfo.cy - 220, 0);
                        }

                    } else if (playView.matGoEffect.returnAniCount() >= 6) {
                        for (int i = 0; i < 4; i++) {
                            Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.mission_main[i][0]], GameInfo.cx - 150 - 9 + (i * 81), GameInfo.cy - 220, 0);
                        }
                    }
                } else if (playView.matGoEffect.isState((short) 36)) {
                    playView.drawBOTTOM_PAN(canvas, paint);
                    playView.drawALL_PAE(canvas, paint, GameInfo.cx, GameInfo.cy);

                    Utils_Draw.setColor(paint, 0, 0, 0);
                    paint.setAlpha(120);
                    Utils_Draw.fillRect(canvas, paint, GameInfo.cx - 240, GameInfo.cy - 400, GameInfo.lcdWidth, GameInfo.lcdHeight);
                    paint.setAlpha(255);
                    if (playView.matGoEffect.returnAniCount() == 1) {
                        Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.mission_sub[2][0]], GameInfo.cx - 75 - 150, GameInfo.cy - 220, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.mission_sub[1][0]], GameInfo.cx - 75 - 110, GameInfo.cy - 220, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.mission_sub[0][0]], GameInfo.cx - 75 - 80, GameInfo.cy - 220, 0);
                    } else if (playView.matGoEffect.returnAniCount() == 2) {
                        Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.mission_sub[2][0]], GameInfo.cx - 75 - 100, GameInfo.cy - 220, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.mission_sub[1][0]], GameInfo.cx - 75 - 70, GameInfo.cy - 220, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.mission_sub[0][0]], GameInfo.cx - 75 - 45, GameInfo.cy - 220, 0);
                    } else if (playView.matGoEffect.returnAniCount() == 3) {
                        Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.mission_sub[2][0]], GameInfo.cx - 75 - 55, GameInfo.cy - 220, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.mission_sub[1][0]], GameInfo.cx - 75 - 35, GameInfo.cy - 220, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.mission_sub[0][0]], GameInfo.cx - 75 - 20, GameInfo.cy - 220, 0);
                    } else if (playView.matGoEffect.returnAniCount() == 4) {
                        Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.mission_sub[2][0]], GameInfo.cx - 75 + 5, GameInfo.cy - 220, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.mission_sub[1][0]], GameInfo.cx - 75 - 10, GameInfo.cy - 220, 0);
                        Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.mission_sub[0][0]], GameInfo.cx - 75 - 25, GameInfo.cy - 220, 0);
                    } else if (playView.matGoEffect.returnAniCount() == 5) {
                        // The three sub-mission cards spread the same way, from 87 px to 81 px
                        // apart, but are drawn with anchor 1 instead of 0.
                        for (int i = 0; i < 3; i++) {
                            Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.mission_sub[i][0]], GameInfo.cx - 75 - 12 + (i * 87), GameInfo.cy - 220, 1);
                        }

                    } else if (playView.matGoEffect.returnAniCount() >= 6) {
                        for (int i = 0; i < 3; i++) {
                            Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.mission_sub[i][0]], GameInfo.cx - 75 - 6 + (i * 81), GameInfo.cy - 220, 1);
                        }
                    }
                } else if (playView.matGoEffect.isState((short) 3)) {
                    playView.drawBOTTOM_PAN(canvas, paint);
                    playView.drawALL_PAE(canvas, paint, GameInfo.cx, GameInfo.cy);
                    // Effect 3 shows the "흔들었습니다." window. Counts 1 and 2 draw only the bare
                    // window, and the text and cards appear from count 3 on.
                    myGameViewer.drawWindow1(canvas, paint, GameInfo.cx, 177, 300);
                    if (playView.matGoEffect.returnAniCount() == 1) {

                    } else if (playView.matGoEffect.returnAniCount() == 2) {

                    } else if (playView.matGoEffect.returnAniCount() >= 3) {
                        if (win_ani > 1) {
                            Utils_Draw.drawImage(canvas, paint, playView.selectCardImg[8], GameInfo.cx, 229, 3); // 창
                            Utils_Draw.setColor(paint, 255, 252, 0);
                            Utils_Draw.drawString(canvas, paint, "흔들었습니다.", GameInfo.cx, 229, 3, 22); // 창
                            // 패를 보여준다.

                            if (playView.matGoEffect.returnAniCount() == 3) {
                                // The three cards swing around their resting x by -120, +60, -20
                                // and +10 px on counts 3 to 6, and then stay at 0 from count 7, 81
                                // px apart.
                                for (int i = 0; i < 3; i++) {
                                    Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.poktan_check[i][1]], GameInfo.cx - 120 - 75 - 6 + (i * 81), GameInfo.cy - 110 - 70 - 71 + 124, 1);
                                }
                            } else if (playView.matGoEffect.returnAniCount() == 4) {
                                for (int i = 0; i < 3; i++) {
                                    Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.poktan_check[i][1]], GameInfo.cx + 60 - 75 - 6 + (i * 81), GameInfo.cy - 110 - 70 - 71 + 124, 1);
                                }
                            } else if (playView.matGoEffect.returnAniCount() == 5) {
                                for (int i = 0; i < 3; i++) {
                                    Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.poktan_check[i][1]], GameInfo.cx - 20 - 75 - 6 + (i * 81), GameInfo.cy - 110 - 70 - 71 + 124, 1);
                                }
                            } else if (playView.matGoEffect.returnAniCount() == 6) {
                                for (int i = 0; i < 3; i++) {
                                    Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.poktan_check[i][1]], GameInfo.cx + 10 - 75 - 6 + (i * 81), GameInfo.cy - 110 - 70 - 71 + 124, 1);
                                }
                            } else if (playView.matGoEffect.returnAniCount() >= 7) {
                                for (int i = 0; i < 3; i++) {
                                    Utils_Draw.setColor(paint, 255, 255, 255);
                                    // Each white rectangle is 79×121: 2 px larger on every side
                                    // than a 75×117 card, starting 39 px (37 + 2) left of the
                                    // card's x.
                                    Utils_Draw.fillRect(canvas, paint, GameInfo.cx - 75 - 6 + (i * 81) - 2 - 37, GameInfo.cy - 110 - 70 - 71 + 124 - 2, 79, 121);
                                    Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.poktan_check[i][1]], GameInfo.cx - 75 - 6 + (i * 81), GameInfo.cy - 110 - 70 - 71 + 124, 1);
                                }
                            }

                            win_ani = 3;
                        }
                    }
                    win_ani++;
                } else if (playView.matGoEffect.isState((short) 19)
                            || playView.matGoEffect.isState((short) 20)
                            || playView.matGoEffect.isState((short) 21)
                            || playView.matGoEffect.isState((short) 22)) {
                    playView.drawBOTTOM_PAN(canvas, paint);
                    playView.drawALL_PAE(canvas, paint,  GameInfo.cx, GameInfo.cy);
                    if(playView.matGoEffect.returnAniCount() > 0){
                        // Effect 19 uses eatPAE_XY[0][1] and eat_ten, while 20 to 22 use
                        // eatPAE_XY[0][2] and eat_five. The box sits 82 px above the eaten area
                        // for player 0 and 72 px below it for the other player.
                        int check_value = (playView.matGoEffect.isState((short) 19) ? WhaToo.eatPAE_XY[0][1] : WhaToo.eatPAE_XY[0][2]);
                        int bottom_Y = WhaToo.eatPAE_XY[1][WhaToo.now_player] + ((WhaToo.now_player == 0) ? (-82) : (72));

                        Utils_Draw.setColor(paint, 0, 0, 0);
                        paint.setAlpha(120);
                        Utils_Draw.fillRect(canvas, paint, GameInfo.cx + check_value, GameInfo.cy + bottom_Y, 102, 80);
                        paint.setAlpha(255);
                        // 짝수 프레임에는 강조 표시를 한다.
                        if((playView.matGoEffect.returnAniCount() == 2) || (playView.matGoEffect.returnAniCount() == 4) || (playView.matGoEffect.returnAniCount() == 6) || (playView.matGoEffect.returnAniCount() == 8)){
                            Utils_Draw.setColor(paint, 255, 255, 0);
                            Utils_Draw.fillRect(canvas, paint, GameInfo.cx + check_value + 2, GameInfo.cy + bottom_Y + 2, 98, 76);
                        }
                        if(playView.matGoEffect.isState((short) 19)){
                            int check_index = 0;
                            for (int i = 0; i < WhaToo.eat_count[WhaToo.now_player][1]; i++) {
                                // Only the three listed card ids are drawn. check_index packs them
                                // from the left, 47 px apart, whatever their position in eat_ten.
                                if(WhaToo.eat_ten[WhaToo.now_player][i] == 4
                                        || WhaToo.eat_ten[WhaToo.now_player][i] == 12
                                        || WhaToo.eat_ten[WhaToo.now_player][i] == 29){

                                    Utils_Draw.drawImage(canvas, paint, playView.s_cardImg[WhaToo.eat_ten[WhaToo.now_player][i]], GameInfo.cx + check_value + 5 + (check_index*47), GameInfo.cy + bottom_Y + 5, 0);
                                    check_index++;
                                }
                            }
                        }else{
                            int check_index = 0;
                            // Each of effects 20, 21 and 22 draws its own three eat_five ids,
                            // packed the same way as effect 19.
                            for (int i = 0; i < WhaToo.eat_count[WhaToo.now_player][2]; i++) {
                                if(playView.matGoEffect.isState((short) 20)){
                                    if(WhaToo.eat_five[WhaToo.now_player][i] == 21
                                            || WhaToo.eat_five[WhaToo.now_player][i] == 33
                                            || WhaToo.eat_five[WhaToo.now_player][i] == 37){
                                        Utils_Draw.drawImage(canvas, paint, playView.s_cardImg[WhaToo.eat_five[WhaToo.now_player][i]], GameInfo.cx + check_value + 5 + (check_index*47), GameInfo.cy + bottom_Y + 5, 0);
                                        check_index++;
                                    }
                                }else if(playView.matGoEffect.isState((short) 21)){
                                    if(WhaToo.eat_five[WhaToo.now_player][i] == 1
                                            || WhaToo.eat_five[WhaToo.now_player][i] == 5
                                            || WhaToo.eat_five[WhaToo.now_player][i] == 9){
                                        Utils_Draw.drawImage(canvas, paint, playView.s_cardImg[WhaToo.eat_five[WhaToo.now_player][i]], GameInfo.cx + check_value + 5 + (check_index*47), GameInfo.cy + bottom_Y + 5, 0);
                                        check_index++;
                                    }
                                }else if(playView.matGoEffect.isState((short) 22)){
                                    if(WhaToo.eat_five[WhaToo.now_player][i] == 13
                                            || WhaToo.eat_five[WhaToo.now_player][i] == 17
                                            || WhaToo.eat_five[WhaToo.now_player][i] == 25){
                                        Utils_Draw.drawImage(canvas, paint, playView.s_cardImg[WhaToo.eat_five[WhaToo.now_player][i]], GameInfo.cx + check_value + 5 + (check_index*47), GameInfo.cy + bottom_Y + 5, 0);
                                        check_index++;
                                    }
                                }
                            }
                        }
                    }
                } else {
                    playView.drawBOTTOM_PAN(canvas, paint);
                    playView.drawALL_PAE(canvas, paint, GameInfo.cx, GameInfo.cy);
                }
                playView.matGoEffect.draw(canvas, paint);
                break;

            case 5: // 국진 선택 윈도우
            case 6:
                if (!bottomPaeView) {
                    myGameViewer.drawWindow1(canvas, paint, GameInfo.cx, 177, 300);
                    if (win_ani == 1) {
                        canvas.save();
                        canvas.translate(0, -30);
                        Utils_Draw.drawImage(canvas, paint, playView.selectCardImg[8], GameInfo.cx, 229, 3); // 창
                        Utils_Draw.setColor(paint, 255, 255, 255);
                        Utils_Draw.drawString(canvas, paint, "국진을 무엇으로 쓸까요?", GameInfo.cx, 229, 3, 22); // 창
                        Utils_Draw.drawImage(canvas, paint, playView.selectCardImg[4], 60, 285, 0); // 창
                        Utils_Draw.drawImage(canvas, paint, playView.selectCardImg[5], 280, 285, 0); // 창
                        Utils_Draw.drawImage(canvas, paint, playView.selectCardImg[6], 171, 397, 0); // 창
                        canvas.restore();
                    }
                    if (win_ani > 1) {
                        Utils_Draw.drawImage(canvas, paint, playView.selectCardImg[8], GameInfo.cx, 229, 3); // 창
                        Utils_Draw.setColor(paint, 255, 255, 255);
                        Utils_Draw.drawString(canvas, paint, "국진을 무엇으로 쓸까요?", GameInfo.cx, 229, 3, 22); // 창
                        Utils_Draw.drawImage(canvas, paint, playView.selectCardImg[4], 60, 285, 0); // 창
                        Utils_Draw.drawImage(canvas, paint, playView.selectCardImg[5], 280, 285, 0); // 창
                        Utils_Draw.drawImage(canvas, paint, playView.selectCardImg[6], 171, 397, 0); // 창
                        win_ani = 3;
                    }

                    win_ani++;
                } else {
                    if (ani_Count > 10) {
                        paint.setAlpha((ani_Count % 6) * 51);
                        Utils_Draw.drawImage(canvas, paint, playView.touchScreenImg, GameInfo.cx, GameInfo.cy, 3);
                        paint.setAlpha(255);
                    }
                }
                break;

            case 7: // 먹을 패 선택 윈도우
            case 8:
                if (!bottomPaeView) {
                    myGameViewer.drawWindow1(canvas, paint, GameInfo.cx, 177, 300);
                    if (win_ani == 1) {
                        canvas.save();
                        canvas.translate(0, -30);
                        Utils_Draw.drawImage(canvas, paint, playView.selectCardImg[8], GameInfo.cx, 229, 3); // 창
                        Utils_Draw.setColor(paint, 255, 252, 0);
                        Utils_Draw.drawString(canvas, paint, "먹을패를 선택하세요", GameInfo.cx, 229, 3, 22); // 창
                        Utils_Draw.setColor(paint, 255, 255, 255);
                        // Both white rectangles are 79×121, starting 39 px left of the card x they
                        // back, 80 px either side of the centre.
                        Utils_Draw.fillRect(canvas, paint, GameInfo.cx - 37 - 80 - 2, 258, 79, 121);
                        Utils_Draw.fillRect(canvas, paint, GameInfo.cx - 37 + 80 - 2, 258, 79, 121);
                        // State 7 offers the first two cards of pile throwPae[1], and state 8
                        // those of pile giriPae[1].
                        if (state == 7) {
                            Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.bottom_pae[WhaToo.throwPae[1]][0]], GameInfo.cx - 80, 260, 1);
                            Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.bottom_pae[WhaToo.throwPae[1]][1]], GameInfo.cx + 80, 260, 1);
                        } else if (state == 8) {
                            Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.bottom_pae[WhaToo.giriPae[1]][0]], GameInfo.cx - 80, 260, 1);
                            Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.bottom_pae[WhaToo.giriPae[1]][1]], GameInfo.cx + 80, 260, 1);
                        }
                        Utils_Draw.drawImage(canvas, paint, playView.selectCardImg[6], 171, 397, 0); // 창
                        canvas.restore();
                    }
                    if (win_ani > 1) {
                        Utils_Draw.drawImage(canvas, paint, playView.selectCardImg[8], GameInfo.cx, 229, 3); // 창
                        Utils_Draw.setColor(paint, 255, 252, 0);
                        Utils_Draw.drawString(canvas, paint, "먹을패를 선택하세요", GameInfo.cx, 229, 3, 22); // 창
                        Utils_Draw.setColor(paint, 255, 255, 255);
                        Utils_Draw.fillRect(canvas, paint, GameInfo.cx - 37 - 80 - 2, 258, 79, 121);
                        Utils_Draw.fillRect(canvas, paint, GameInfo.cx - 37 + 80 - 2, 258, 79, 121);
                        if (state == 7) {
                            Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.bottom_pae[WhaToo.throwPae[1]][0]], GameInfo.cx - 80, 260, 1);
                            Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.bottom_pae[WhaToo.throwPae[1]][1]], GameInfo.cx + 80, 260, 1);
                        } else if (state == 8) {
                            Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.bottom_pae[WhaToo.giriPae[1]][0]], GameInfo.cx - 80, 260, 1);
                            Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.bottom_pae[WhaToo.giriPae[1]][1]], GameInfo.cx + 80, 260, 1);
                        }
                        Utils_Draw.drawImage(canvas, paint, playView.selectCardImg[6], 171, 397, 0); // 창
                        win_ani = 3;
                    }

                    win_ani++;
                } else {
                    if (ani_Count > 10) {
                        paint.setAlpha((ani_Count % 6) * 51);
                        Utils_Draw.drawImage(canvas, paint, playView.touchScreenImg, GameInfo.cx, GameInfo.cy, 3);
                        paint.setAlpha(255);
                    }
                }
                break;

            case 9: // 총통 패 표시 윈도우
                if (!bottomPaeView) {
                    // This window is drawn at y 165 rather than 177.
                    myGameViewer.drawWindow1(canvas, paint, GameInfo.cx, 165, 300);
                    if (win_ani == 1) {
                        canvas.save();
                        canvas.translate(0, -30);
                        for (int i = 0; i < 4; i++) {
                            Utils_Draw.setColor(paint, 255, 255, 255);
                            Utils_Draw.fillRect(canvas, paint, GameInfo.cx - 150 - 9 + (i * 81) - 2, 256, 79, 121);
                            // b_cardImg holds four consecutive images for each president_check
                            // value v, starting at (v - 1) * 4. For example, v = 3 draws images 8
                            // to 11. v must be at least 1, or the index goes negative.
                            Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[((WhaToo.president_check[WhaToo.now_player][0] - 1) * 4) + i], GameInfo.cx - 150 - 9 + (i * 81), 258, 0);
                        }
                        Utils_Draw.drawImage(canvas, paint, playView.selectCardImg[7], 155, 180, 0); // 창
                        Utils_Draw.drawImage(canvas, paint, myGameViewer.buttonImg[1], 173, 387, 0); // 창
                        canvas.restore();
                    }
                    if (win_ani > 1) {
                        for (int i = 0; i < 4; i++) {
                            Utils_Draw.setColor(paint, 255, 255, 255);
                            Utils_Draw.fillRect(canvas, paint, GameInfo.cx - 150 - 9 + (i * 81) - 2, 256, 79, 121);
                            Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[((WhaToo.president_check[WhaToo.now_player][0] - 1) * 4) + i], GameInfo.cx - 150 - 9 + (i * 81), 258, 0);
                        }
                        Utils_Draw.drawImage(canvas, paint, playView.selectCardImg[7], 155, 180, 0); // 창
                        Utils_Draw.drawImage(canvas, paint, myGameViewer.buttonImg[1], 173, 387, 0); // 창
                        win_ani = 3;
                    }

                    win_ani++;
                } else {
                    if (ani_Count > 10) {
                        paint.setAlpha((ani_Count % 6) * 51);
                        Utils_Draw.drawImage(canvas, paint, playView.touchScreenImg, GameInfo.cx, GameInfo.cy, 3);
                        paint.setAlpha(255);
                    }
                }
                break;

            case 13: // 던짐 패 등장 애니
                // draw() only reads ani_Count in this case, and frames 1 to 3 hold
                // resizePaeImg[1]. At frame 3, ani_Count goes back to 0, action_Count becomes 2
                // and state becomes 0, so the next draw runs the play state.
                if (ani_Count == 0) {
                    Utils_Draw.drawImage(canvas, paint, resizePaeImg[0], GameInfo.cx + WhaToo.playPAE_XY[0] + (WhaToo.throwPaePosi % 5) * 76, GameInfo.cy + WhaToo.playPAE_XY[1] + (((WhaToo.throwPaePosi < 5) ? -5 : 106) - playView.b_cardImg[WhaToo.throwPae[0]].getHeight() * 0.6f / 2), 0);
                } else if (ani_Count == 1) {
                    Utils_Draw.drawImage(canvas, paint, resizePaeImg[1], GameInfo.cx + WhaToo.playPAE_XY[0] + (WhaToo.throwPaePosi % 5) * 76, GameInfo.cy + WhaToo.playPAE_XY[1] + (((WhaToo.throwPaePosi < 5) ? -5 : 106) - playView.b_cardImg[WhaToo.throwPae[0]].getHeight() * 1.3f / 2), 0);
                } else if (ani_Count == 2) {
                    Utils_Draw.drawImage(canvas, paint, resizePaeImg[1], GameInfo.cx + WhaToo.playPAE_XY[0] + (WhaToo.throwPaePosi % 5) * 76, GameInfo.cy + WhaToo.playPAE_XY[1] + (((WhaToo.throwPaePosi < 5) ? -5 : 106) - playView.b_cardImg[WhaToo.throwPae[0]].getHeight() * 1.3f / 2), 0);
                } else if (ani_Count == 3) {
                    Utils_Draw.drawImage(canvas, paint, resizePaeImg[1], GameInfo.cx + WhaToo.playPAE_XY[0] + (WhaToo.throwPaePosi % 5) * 76, GameInfo.cy + WhaToo.playPAE_XY[1] + (((WhaToo.throwPaePosi < 5) ? -5 : 106) - playView.b_cardImg[WhaToo.throwPae[0]].getHeight() * 1.3f / 2), 0);
                    ani_Count = 0;
                    action_Count = 2;
                    state = 0;
                }
                break;

            case 14:            // NPC 던짐 패 등장 애니
                // The same four-frame sequence as state 13, drawn at the opponent's top-edge
                // position; it ends the same way in state 0.
                if (ani_Count == 0) {
                    Utils_Draw.drawImage(canvas, paint, resizePaeImg[0], GameInfo.cx - 140 + npcPaeActionPos, GameInfo.cy - 400 - playView.b_cardImg[WhaToo.throwPae[0]].getHeight() * 0.6f / 2, 0);
                } else if (ani_Count == 1) {
                    Utils_Draw.drawImage(canvas, paint, resizePaeImg[1], GameInfo.cx - 140 + npcPaeActionPos, GameInfo.cy - 400 - playView.b_cardImg[WhaToo.throwPae[0]].getHeight() * 1.3f / 2, 0);
                } else if (ani_Count == 2) {
                    Utils_Draw.drawImage(canvas, paint, resizePaeImg[1], GameInfo.cx - 140 + npcPaeActionPos, GameInfo.cy - 400 - playView.b_cardImg[WhaToo.throwPae[0]].getHeight() * 1.3f / 2, 0);
                } else if (ani_Count == 3) {
                    Utils_Draw.drawImage(canvas, paint, resizePaeImg[1], GameInfo.cx - 140 + npcPaeActionPos, GameInfo.cy - 400 - playView.b_cardImg[WhaToo.throwPae[0]].getHeight() * 1.3f / 2, 0);
                    ani_Count = 0;
                    action_Count = 2;
                    state = 0;
                }
                break;

            case 15: // 선택 창
                if (!bottomPaeView) {
                    myGameViewer.drawWindow1(canvas, paint, GameInfo.cx, 177, 300);
                    if (win_ani == 1) {
                        canvas.save();
                        canvas.translate(0, -30);
                        Utils_Draw.drawImage(canvas, paint, playView.selectCardImg[2], 114, 285, 0); // 창
                        Utils_Draw.drawImage(canvas, paint, playView.selectCardImg[3], 260, 285, 0); // 창
                        Utils_Draw.drawImage(canvas, paint, playView.selectCardImg[6], 171, 397, 0); // 창
                        canvas.restore();
                    }
                    if (win_ani > 1) {
                        Utils_Draw.drawImage(canvas, paint, playView.selectCardImg[2], 114, 285, 0); // 창
                        Utils_Draw.drawImage(canvas, paint, playView.selectCardImg[3], 260, 285, 0); // 창
                        Utils_Draw.drawImage(canvas, paint, playView.selectCardImg[6], 171, 397, 0); // 창
                        win_ani = 3;
                    }

                    win_ani++;
                } else {
                    if (ani_Count > 10) {
                        paint.setAlpha((ani_Count % 6) * 51);
                        Utils_Draw.drawImage(canvas, paint, playView.touchScreenImg, GameInfo.cx, GameInfo.cy, 3);
                        paint.setAlpha(255);
                    }
                }
                break;

            case 16: // 다음판 2배 창
                // This window uses a height argument of 290, while the other windows use 300.
                myGameViewer.drawWindow1(canvas, paint, GameInfo.cx, 177, 290);
                if (win_ani == 1) {
                    canvas.save();
                    canvas.translate(0, -30);
                    Utils_Draw.drawImage(canvas, paint, playView.selectCardImg[8], GameInfo.cx, 229, 3); // 창
                    Utils_Draw.setColor(paint, 255, 252, 0);
                    Utils_Draw.drawString(canvas, paint, "다음판 2배", GameInfo.cx, 229, 3, 22); // 창
                    Utils_Draw.drawImage(canvas, paint, playView.selectCardImg[9], 240, 315, 3); // 창
                    Utils_Draw.drawImage(canvas, paint, myGameViewer.buttonImg[1], 173, 387, 0); // 창
                    canvas.restore();
                }
                if (win_ani > 1) {
                    Utils_Draw.drawImage(canvas, paint, playView.selectCardImg[8], GameInfo.cx, 229, 3); // 창
                    Utils_Draw.setColor(paint, 255, 252, 0);
                    Utils_Draw.drawString(canvas, paint, "다음판 2배", GameInfo.cx, 229, 3, 22); // 창
                    Utils_Draw.drawImage(canvas, paint, playView.selectCardImg[9], 240, 315, 3); // 창
                    Utils_Draw.drawImage(canvas, paint, myGameViewer.buttonImg[1], 173, 387, 0); // 창
                    win_ani = 3;
                }

                win_ani++;
                break;

            case 17: // 보너스 7배
            case 18: // 보너스 14배
            case 19: // 보너스 21배
                myGameViewer.drawWindow1(canvas, paint, GameInfo.cx, 177, 300);

                // The score passed is 7, 14 or 21 for states 17, 18 and 19. The amount argument is
                // a fixed 1, not a computed payout.
                int moneyTemp[] = playView.cal_Money(WhaToo.now_player, (7 * (state - 17 + 1)), GameInfo.panMoney.getDisplayValue(), 1);
                // 금액을 가장 높은 두 단위로 표시한다.
                int i = moneyTemp.length - 1;
                // Formats the amount as the two highest units, by the same rules as the Win window
                // above.
                int count = 12;
                int result1 = 0;
                int result2 = 0;
                while (i >= 0) {
                    if (moneyTemp[i] > 0) {
                        result2 = moneyTemp[i];
                        if (i > 0) {
                            result1 = moneyTemp[i - 1];
                            count = (moneyTemp.length - 1) - i;
                            break;
                        } else {
                            count = (moneyTemp.length - 1) - i;
                            result1 = result2;
                            result2 = 0;
                            break;
                        }
                    }
                    i--;
                }
                String PayMoney = "";
                if (result2 == 0) {
                    PayMoney += result1;
                    if (count < 12) {
                        PayMoney += GameInfo.moneyUnit[count];
                    }
                } else if (result1 == 0) {
                    PayMoney += result2;
                    if (count < 12) {
                        PayMoney += GameInfo.moneyUnit[count];
                    }
                } else {
                    PayMoney += result2;
                    if (count < 12) {
                        PayMoney += GameInfo.moneyUnit[count];
                    }
                    PayMoney += result1;
                    if ((count + 1) < 12) {
                        PayMoney += GameInfo.moneyUnit[count + 1];
                    }
                }

                if (win_ani == 1) {
                    canvas.save();
                    canvas.translate(0, -30);
                    Utils_Draw.drawImage(canvas, paint, playView.selectCardImg[8], GameInfo.cx, 229, 3); // 창
                    Utils_Draw.setColor(paint, 255, 252, 0);
                    Utils_Draw.drawString(canvas, paint, "(" + PayMoney + "원)", GameInfo.cx, 229, 3, 22); // 창
                    // States 17, 18 and 19 pick selectCardImg 10, 11 and 12.
                    Utils_Draw.drawImage(canvas, paint, playView.selectCardImg[state - 17 + 10], 240, 335, 3); // 창
                    canvas.restore();
                }
                if (win_ani > 1) {
                    Utils_Draw.drawImage(canvas, paint, playView.selectCardImg[8], GameInfo.cx, 229, 3); // 창
                    Utils_Draw.setColor(paint, 255, 252, 0);
                    Utils_Draw.drawString(canvas, paint, "(" + PayMoney + "원)", GameInfo.cx, 229, 3, 22); // 창
                    Utils_Draw.drawImage(canvas, paint, playView.selectCardImg[state - 17 + 10], 240, 335, 3); // 창
                    win_ani = 3;
                }

                win_ani++;
                break;

            case 21:
                drawSHINGAGE_FULL(canvas, paint);
                break;
        }
    }
}
