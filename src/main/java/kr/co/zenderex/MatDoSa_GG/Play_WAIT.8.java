package kr.co.zenderex.MatDoSa_GG;

import MyFramework.Utils;
import MyFramework.Utils_Draw;

import android.graphics.Canvas;
import android.graphics.Paint;

import kr.co.zenderex.MatDoSa_GG.matgo.WhaToo;

/**
 * This class handles the charm card pick and the charm item purchase screens. Handlers pick the
 * next screen by setting state (13, 0, 12, 23).
 */
public class Play_WAIT implements PlayState {
    int buy_state;
    private PlayView playView;
    private MyGameViewer myGameViewer;
    private int state;
    private int ani_Count;
    private byte shinSelectCard;
    private int selectBuyBonus;
    private byte promote_item_select;
    private byte currBonus, nextBonus;

    private int item_select;


    private int win_ani;
    private float pointPressedX, pointPressedY;

    /**
     * win_ani goes 0→1→2→3→4 and then stays at 4. Only the frame where win_ani is 2 draws the
     * content 30 px higher, so it slides into place.
     */
    void drawSHIN_CARD_CHOICE(Canvas g, Paint p) {
        playView.drawBOTTOM_PAN(g, p);
        playView.drawALL_PAE_WAIT(g, p, GameInfo.cx, GameInfo.cy, ani_Count);

        Utils_Draw.setColor(p, 0, 0, 0);
        p.setAlpha(120);
        Utils_Draw.fillRect(g, p, GameInfo.cx-240, GameInfo.cy-400, 480, 800);
        p.setAlpha(255);

        myGameViewer.drawWindow1(g, p, GameInfo.cx, 149, 520); // 창


        if (ani_Count >= 1) {
            if (win_ani == 2) {
                // save and restore share the same win_ani test and must stay paired.
                g.save();
                g.translate(0, -30);
            }

            Utils_Draw.drawImage(g,p,  playView.selectCardImg[8], GameInfo.cx, 558, 3);
            Utils_Draw.setColor(p, 255, 252, 0);
            Utils_Draw.drawString(g, p, "부적패 찬스 아이템 :"+myGameViewer.player[WhaToo.now_player].item_Count[10].getDisplayValue() , GameInfo.cx, 558, 3, 20);

            Utils_Draw.setColor(p, 0, 0, 0);
            Utils_Draw.drawImage(g, p, playView.shinGageImg[31], 81, 108, 0);
            // 설명

            Utils_Draw.drawString(g, p, "3개의 부적 중 하나를", GameInfo.cx,
                    584, 1, 20);
            Utils_Draw.drawString(g, p, "선택하세요", GameInfo.cx,
                    620, 1, 20);
            // 부적 카드 3장과 깜빡이는 테두리
            for (int i = 0; i < 3; i++) {
                Utils_Draw.drawImage(g, p, playView.shinGageImg[19+i], 77 + i * 117, 327, 0);
                // (ani_Count % 6) * 51 steps through 0, 51, ..., 255, so the frame fades in over
                // six counts and then restarts.
                p.setAlpha((ani_Count % 6) * 51);
                Utils_Draw.drawImage(g, p, playView.shinGageImg[22], 77 + i * 117-2, 327-2, 0);
                p.setAlpha(255);

            }

            if (win_ani == 2) {
                g.restore();
            }
        }
        if (win_ani > 2) {
            win_ani = 3;
        }
        win_ani++;
    }

    void pressedSHIN_CARD_CHOICE(float x, float y) {
        // The cards are 92 px wide, 117 px apart, between y 327 and 518. Card 0 spans x 77-169,
        // card 1 194-286 and card 2 311-403. Taps in the gaps leave shinSelectCard as it was.
        if (y > 327 && y < 518) {
            for (int i = 0; i < 3; i++) {
                if (x > 77 + i * 117 && x < 169 + i * 117) {
                    shinSelectCard = (byte) i;
                }
            }
            // 99 means no card was hit. Returning here leaves the state and the bonuses unchanged,
            // so the tap does nothing.
            if (shinSelectCard == 99)
                return;

            // The bands are below 2, 2-4, 5-9, 10-19, 20-34, 35-54 and 55-99. For values 0..99, a
            // band's width is its chance in percent. Branches that set only currBonus leave
            // nextBonus at its previous value.
            int random = Utils.getRandomInt(100);

            if (random < 2) {
                currBonus = 0;
                nextBonus = 2;
            } else if (random < 5) {
                currBonus = 1;
                nextBonus = 2;
            } else if (random < 10) {
                currBonus = 0;
            } else if (random < 20) {
                int random_other = Utils.getRandomInt(7);

                if (random_other < 5) {
                    currBonus = 3;
                    nextBonus = 6;
                } else if (random_other < 15) {
                    currBonus = 3;
                    nextBonus = 4;
                } else if (random_other < 25) {
                    currBonus = 3;
                    nextBonus = 5;
                } else if (random_other < 45) {
                    currBonus = 4;
                    nextBonus = 5;
                } else if (random_other < 50) {
                    currBonus = 4;
                    nextBonus = 6;

                } else if (random_other < 55) {
                    currBonus = 5;
                    nextBonus = 6;

                }
                else if (random_other < 100)
                {
                    // other is the opponent: 0 when now_player is 1, otherwise 1.
                    int other = 0;

                    if(WhaToo.now_player == 1)
                        other = 0;
                    else
                        other =1;

                    int[][] n_count_order;
                    n_count_order = new int[4][2];

                    n_count_order[0][0] = 0;

                    n_count_order[0][1] = WhaToo.eat_count[other][0];

                    n_count_order[0][0] = 1;

                    n_count_order[1][1] = WhaToo.eat_count[other][1];

                    n_count_order[2][0] = 2;

                    n_count_order[2][1] = WhaToo.eat_count[other][2];

                    n_count_order[3][0] = 3;

                    // Slot 3 sums eat_count[other][3], [4] and [5] into one category.
                    n_count_order[3][1] = WhaToo.eat_count[other][3] + WhaToo.eat_count[other][4] + WhaToo.eat_count[other][5];

                    // This is a single bubble pass over the four slots. Each swap sets currBonus
                    // to the category index moved into slot i+1, plus 3, so the last swap of the
                    // pass decides, giving 3..6. If no swap happens, currBonus keeps its earlier
                    // value.
                    for (int i = 0; i < 3; i++) {
                        if (n_count_order[i][1] < n_count_order[(i + 1)][1] || n_count_order[(i + 1)][1] == 0) {
                            int temp = n_count_order[(i + 1)][1];
                            n_count_order[(i + 1)][1] = n_count_order[i][1];
                            n_count_order[i][1] = temp;

                            temp = n_count_order[(i + 1)][0];
                            n_count_order[(i + 1)][0] = n_count_order[i][0];
                            n_count_order[i][0] = temp;
                            currBonus = (byte) (n_count_order[(i + 1)][0] + 3);
                        }
                    }
                    // A second pass over the first three slots picks nextBonus the same way, 3..6,
                    // and keeps the earlier value when nothing swaps.
                    for (int i = 0; i < 2; i++) {
                        if (n_count_order[i][1] < n_count_order[(i + 1)][1] || n_count_order[(i + 1)][1] == 0) {
                            int temp = n_count_order[(i + 1)][1];
                            n_count_order[(i + 1)][1] = n_count_order[i][1];
                            n_count_order[i][1] = temp;

                            temp = n_count_order[(i + 1)][0];

                            n_count_order[(i + 1)][0] = n_count_order[i][0];
                            n_count_order[i][0] = temp;
                            nextBonus = (byte) (n_count_order[(i + 1)][0] + 3);
                        }
                    }
                }
            } else if (random < 35) {
                currBonus = 2;
            } else if (random < 55) {
                currBonus = 1;
            } else if (random < 100) {
                int random_other2 = Utils.getRandomInt(10);
                if (random_other2 < 2) {
                    currBonus = 3;
                } else if (random_other2 < 4) {
                    currBonus = 4;
                } else if (random_other2 < 7) {
                    currBonus = 5;
                } else if (random_other2 < 10) {
                    currBonus = 6;
                }
            }

            // The very first pick in saved user data always yields currBonus 0 and nextBonus 2.
            // The flag is saved right away so this happens only once.
            if (GameInfo.isFirstShinBonus == 0) {

                currBonus = 0;
                nextBonus = 2;
                GameInfo.isFirstShinBonus = 1;
                GameInfo.saveData.saveUserData();
            }

            // The animation counters are reset so the next screen starts its entry animation from
            // frame 0.
            win_ani = 0;
            ani_Count = 0;
            state = 13;
        }
    }


    /**
     * 99 marks an empty slot. Extra cards from the opponent are eaten first, then extra pi.
     */
    void afterSHIN_BONUS_USE() {
        // 추가로 가져올 패를 먼저 먹인다.
        for (int a = 0; a < WhaToo.plus_other_check.length; a++) {
            for (int b = 0; b < WhaToo.plus_other_check[a].length; b++) {
                if (WhaToo.plus_other_check[a][b] != 99) {
                    eatPae_Save(WhaToo.now_player, WhaToo.plus_other_check[a][b]);
                }
            }
        }
        // 추가 피를 먹인다.
        for (int a = 0; a < WhaToo.plus_p_check.length; a++) {
            if (WhaToo.plus_p_check[a] != 99) {
                eatPae_Save(WhaToo.now_player, WhaToo.plus_p_check[a]);
            }
        }
        // The sentinel arrays are cleared so the same cards are not eaten again on the next use.
        // Both scores are then rechecked, since both players' piles changed.
        WhaToo.plus_p = 0;
        Utils.array_Init(WhaToo.plus_p_check, 99);
        Utils.array_Init(WhaToo.plus_other_check, 99);
        score_Check((byte) 0);
        score_Check((byte) 1);
    }


    void drawSHIN_BONUS_PURCHASE(Canvas g, Paint p) {
        playView.drawBOTTOM_PAN(g, p);
        playView.drawALL_PAE_WAIT(g, p, GameInfo.cx, GameInfo.cy, ani_Count);

        myGameViewer.drawWindow1(g, p, 240, 90, 590); // 창
        // win_ani 0 draws nothing. Frame 1 draws shifted up 30 px, and after that it cycles 2→3
        // and draws unshifted.
        if (win_ani >= 1) {
            if (win_ani == 1) {
                g.save();
                g.translate(0, -30);
            }
            // 아이템 이미지
            Utils_Draw.drawImage(g, p, playView.shinGageImg[31], 240, 36, 1);

            Utils_Draw.setColor(p, 0, 0, 0);
            Utils_Draw.drawString(g, p, "부적패 아이템이 없습니다.",
                    GameInfo.cx, 231, 1, 22);
            Utils_Draw.drawString(g, p, "구매하시겠습니까?",
                    GameInfo.cx, 270, 1, 22);

            // 구매 버튼
            for (int i = 0; i < 3; i++) {
                Utils_Draw.setColor(p, 0, 0, 0);
                // Row i starts at y 302 + i*59. The press handler tests a 55 px tall band from the
                // same top.
                Utils_Draw.fillRoundRect(g, p, 67, (302+(i*59)), 349, 50, 10, 10);
                Utils_Draw.setColor(p, 255, 255, 255);
                // 수량과 가격
                Utils_Draw.drawString(g, p, GameInfo.item_count[i+13]+"개"+"   "+GameInfo.shop_price[i+13]+"원",
                        GameInfo.cx, 310+(i*59), 1, 22);
            }

            // 영상 광고 버튼
            Utils_Draw.setColor(p, 0, 0, 0);
            Utils_Draw.fillRoundRect(g, p, 67, 479, 349, 50, 10, 10);
            Utils_Draw.drawImage(g, p, myGameViewer.ads_Img, GameInfo.cx - 55, 486, 2);
            Utils_Draw.setColor(p, 255, 255, 255);
            Utils_Draw.drawString(g, p, "부적패 1회 무료", GameInfo.cx-50, 487, 0, 22);


            Utils_Draw.setColor(p, 255, 255, 255);
            Utils_Draw.drawImage(g, p, myGameViewer.buttonImg[2], GameInfo.cx - 64, GameInfo.cy + 202, 0);

            if (win_ani == 1) {
                g.restore();
            }
            win_ani = 2;
        }
        win_ani++;
    }

    /**
     * Hit tests read pointPressedX and pointPressedY, not the x and y arguments.
     */
    void pressedSHIN_BONUS_PURCHASE(float x, float y) {
        for (int i = 0; i < 3; i++) {
            if (pointPressedX > 67 && pointPressedX < 417) {
                if (pointPressedY > (302 + (i * 59)) && pointPressedY < (302 + 55 + (i * 59))) {
                    GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
                    selectBuyBonus = i;
                    buy_state = 1;
                    // chargeProcessSet runs before the purchase dialog opens. Row i (0..2) maps to
                    // shop entry i+13 for price, charge code and name.
                    chargeProcessSet();
                    GameInfo.mainActivity.popPurchaseDig(GameInfo.getChargeCode(GameInfo.shop_price[selectBuyBonus + 13]), GameInfo.itemName[selectBuyBonus + 13]);
                }
            }
        }

        if (pointPressedX > 67 && pointPressedX < 417) {
            if (pointPressedY > 479 && pointPressedY < (479 + 55)) {
                GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);

                // reward_State is set before message 11 is posted.
                GameInfo.reward_State = 1;
                GameInfo.threadEvent.setMessage(11, 0);
            }
        }

        // This matches the back button drawn at (cx-64, cy+202), 127 by 46 px. It returns to state
        // 0.
        if (pointPressedX > GameInfo.cx - 64 && pointPressedX < GameInfo.cx - 64 + 127) {
            if (pointPressedY > GameInfo.cy + 202 && pointPressedY < GameInfo.cy + 202 + 46) {
                GameInfo.soundManager.playEffect(GameInfo.SoundName.BACK, false);
                win_ani = 0;
                ani_Count = 0;
                state = 0;
            }
        }
    }

    void drawSHIN_BONUS_PURCHASE_RESULT(Canvas g, Paint p) {
        playView.drawBOTTOM_PAN(g, p);
        playView.drawALL_PAE_WAIT(g, p, GameInfo.cx, GameInfo.cy, ani_Count);
        Utils_Draw.setColor(p, 0, 0, 0);
        p.setAlpha(120);
        Utils_Draw.fillRect(g, p, GameInfo.cx-240, GameInfo.cy-400, GameInfo.lcdWidth, GameInfo.lcdHeight);
        p.setAlpha(255);

        // 프로모션 보여주기
        if(GameInfo.isPromotePurchase)
        {
            myGameViewer.drawWindow1(g, p, 240, 54, 700); // 창
            // The counter is incremented before the test, so the first frame after a reset is 1,
            // which is the shifted frame.
            win_ani++;
            if (win_ani >= 1) {
                if (win_ani == 1) {
                    g.save();
                    g.translate(0, -30);
                }

                Utils_Draw.setColor(p, 255, 0, 0);
                Utils_Draw.drawString(g, p, "구매 완료 되었습니다.", GameInfo.cx, 114, 1, 25);

                Utils_Draw.setColor(p, 0, 0, 0);
                Utils_Draw.drawString(g, p, "이용해주셔서 감사합니다.", GameInfo.cx, 149, 1, 22);

                Utils_Draw.setColor(p, 255, 0, 0);
                Utils_Draw.drawString(g, p, "아이템을 구매한 고객님에게만", GameInfo.cx, 226, 1, 24);
                Utils_Draw.drawString(g, p, "드리는 특별한 해택", GameInfo.cx, 257, 1, 22);

                Utils_Draw.setColor(p, 196, 197,199);
                Utils_Draw.fillRoundRect(g, p, 57, 310, 368, 104,10, 10);

                Utils_Draw.fillRoundRect(g, p, 57, 442, 368, 104,10, 10);

                Utils_Draw.drawImage(g, p, playView.shopImg[32], 142, 294, 0);
                Utils_Draw.drawImage(g, p, playView.shopImg[12], 43, 296, 0);

                Utils_Draw.drawImage(g, p, playView.shopImg[22], 128, 346, 0);
                Utils_Draw.setColor(p, 0, 0, 0);
                // Promotion arrays use selectBuyBonus + 4, so rows 0..2 map to entries 4..6.
                Utils_Draw.drawString(g, p, "x "+GameInfo.promote_item_count[selectBuyBonus+4], 195, 363, 0, 24);

                Utils_Draw.drawString(g, p, GameInfo.promote_shop_price[selectBuyBonus+4]+"원", 301, 365, 0, 26);



                Utils_Draw.drawImage(g, p, playView.shopImg[33], 148, 426, 0);
                Utils_Draw.drawImage(g, p, playView.shopImg[13], 43, 428, 0);

                Utils_Draw.drawImage(g, p, playView.shopImg[24], 128, 476, 0);
                Utils_Draw.setColor(p, 0, 0, 0);
                Utils_Draw.drawString(g, p, "x "+GameInfo.promote_bonus_count[selectBuyBonus+4], 195, 495, 0, 24);

                Utils_Draw.drawString(g, p, "보너스 지급!", 278, 495, 0, 26);


                Utils_Draw.setColor(p, 0, 0, 0);
                Utils_Draw.drawString_row2(g, p,  "구매 고객님 *한*정 판매 이벤트!", 107, 576, 100, 100, 1, 0, 0, 0, 255, 23);
                Utils_Draw.drawString_row2(g, p,  "*찬*스 아이템을 구매하면", 107, 603, 100, 100, 1, 0, 0, 0, 255, 23);
                Utils_Draw.drawString_row2(g, p,  "#보#너#스 아이템이 덤으로!!", 107, 631, 100, 100, 1, 0, 0, 0, 255, 23);
                Utils_Draw.drawString(g, p,  "놓치지 마세요!!", 240, 637, 1, 24);

                Utils_Draw.drawImage(g, p, playView.shopImg[27], 158, 675, 0);
                Utils_Draw.drawImage(g, p, playView.shopImg[14], 51, 698, 0);


                if (win_ani == 1) {
                    g.restore();
                }

                win_ani = 2;
            }
        }
        else {

            // drawWindow4 animates using win_ani. The text appears once win_ani passes 1, and then
            // it stays at 3.
            myGameViewer.drawWindow4(g, p, 240, 220, 300, win_ani); // 창


            if(win_ani > 1)
            {
                String add_str = GameInfo.itemName[GameInfo.item_num[item_select]];
                Utils_Draw.setColor(p, 255, 252, 0);
                Utils_Draw.drawString(g, p, add_str, GameInfo.cx, GameInfo.cy - 110, 5, 24);

                Utils_Draw.setColor(p, 255, 255, 255);
                Utils_Draw.drawString(g, p, "아이템을 구매하였습니다.", 241, 344, 3, 22);
                Utils_Draw.drawString(g, p, "이용해주셔서 감사합니다.", 241, 379, 3, 22);

                Utils_Draw.drawImage(g, p, myGameViewer.buttonImg[4], GameInfo.cx - 62, GameInfo.cy + 45, 0);
                win_ani = 2;
            }
            win_ani++;
        }
    }

           void pressedSHIN_BONUS_PURCHASE_RESULT(float x, float y) {
        // Taps are ignored until the result content has been drawn.
        if(win_ani > 1)
        {
            if(GameInfo.isPromotePurchase)
            {
                if (x > 158 && x < 322 && y > 675 && y < 675 + 53) {

                    GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
                    // buy_state 3 and promote_item_select tell state 23 which promotion entry to
                    // buy.
                    buy_state = 3;
                    promote_item_select = (byte)(selectBuyBonus+4);
                    state = 23;
                }
                else if (x > 51 && x < 85 && y > 698 && y < 698 + 34)   {
                    ani_Count = 0;
                    state = 12;
                    GameInfo.soundManager.playEffect(GameInfo.SoundName.BACK, false);
                }
            }
            else
            {
                if (x > GameInfo.cx - 62 && x < GameInfo.cx - 62 + 125) {
                    if (y > GameInfo.cy + 50 && y < GameInfo.cy + 50 + 55) {
                        ani_Count = 0;
                        state = 12;
                    }
                }
            }
        }
    }


}
