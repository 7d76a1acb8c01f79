package kr.co.zenderex.MatDoSa_GG;

import MyFramework.Utils;

import kr.co.zenderex.MatDoSa_GG.matgo.WhaToo;

/**
 * Frame-driven state machine for the wait screen inside PlayView. Input coordinates are held in
 * fields between frames, and run() handles them before the per-frame logic for the current state.
 */
public class Play_WAIT implements PlayState {
    private MyGameViewer myGameViewer;
    private PlayView playView;
    private int state, sub_state;
    private boolean isPointPressed, isPointDragged, isPointReleased;
    private float pointPressedX, pointPressedY, pointDraggedX, pointDraggedY;
    private float pointReleasedX, pointReleasedY;
    private int ani_Count, opa_Count, before_State, item_select, win_ani, idx;
    private byte eatViewSelect;
    private byte shinSelectCard;

    @Override
    public void run() {
        // Only one of the purchase result and the ad reward is handled per frame. The other flag
        // stays set and is handled on a later frame.
        if (GameInfo.ItemBuyResult) {
            GameInfo.ItemBuyResult = false;
            purchaseProcess();
        } else if (GameInfo.ad_Coin) {
            GameInfo.ad_Coin = false;
            // Reward 0 picks a random item index for the gift screen (state 36). Reward 1 grants
            // item 10 to the current player and opens the card choice (state 12). Any other value
            // is dropped when reward_State is reset below.
            switch (GameInfo.reward_State) {
                case 0:
                    idx = Utils.rand_Int(0, 10);
                    state = 36;
                    break;
                case 1:
                    myGameViewer.player[WhaToo.now_player].item_Count[10].addValue(1);
                    ani_Count = win_ani = 0;
                    state = 12;
                    break;
            }
            GameInfo.reward_State = 0;
        }
        // The fade counter drops 20 per frame, so 1000 reaches 0 after 50 frames. A value that
        // overshoots below 0 is set to 20 and reaches 0 on the next frame.
        if (opa_Count > 0) opa_Count -= 20;
        if (opa_Count < 0) opa_Count = 20;

        // Press, drag and release are each handled once and then cleared. A press in a state with
        // no case here is still consumed.
        if (isPointPressed) { // 포인트 녹였을때 버튼들은 여기서 판정
            switch (state) {
                case 0:
                    pressedGAME_WAIT(pointPressedX, pointPressedY);
                    break;
                case 1: // 메뉴 버튼
                    // Menu hit boxes are in screen pixels with exclusive edges. Each row is 48
                    // high, and the rows start 68 apart.
                    if (pointPressedX > 169 && pointPressedX < 317
                            && pointPressedY > 221 && pointPressedY < 269) {
                        GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
                        win_ani = 0;
                        myGameViewer.setDelay();
                        state = 0;
                    } else if (pointPressedX > 169 && pointPressedX < 317
                            && pointPressedY > 289 && pointPressedY < 337) {
                        GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
                        playView.shop_check = 1;
                        playView.shop_state = 0;
                        myGameViewer.setBasicDelay();
                        playView.setPlayState(playView.S_SHOP);
                    } else if (pointPressedX > 149 && pointPressedX < 309
                            && pointPressedY > 357 && pointPressedY < 405) {
                        GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
                        win_ani = 0;
                        state = 11;
                    } else if (pointPressedX > 169 && pointPressedX < 317
                            && pointPressedY > 425 && pointPressedY < 473) {
                        GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
                        win_ani = 0;
                        state = 9;
                    } else if (pointPressedX > 169 && pointPressedX < 317
                            && pointPressedY > 493 && pointPressedY < 541) {
                        GameInfo.soundManager.playEffect(GameInfo.SoundName.BACK, false);
                        win_ani = 0;
                        state = 10;
                    }
                    break;
                case 2:
                    // Both 99 here and at state 13 match the value the pick calls return when
                    // nothing is chosen.
                    eatViewSelect = 99;
                    GameInfo.soundManager.playEffect(GameInfo.SoundName.MOVE, false);
                    state = 0;
                    break;
                case 3:
                    state = 0;
                    break;
                case 4:
                    pressedGAME_ITEM(pointPressedX, pointPressedY);
                    break;
                case 5:
                    // Buttons are ignored until win_ani exceeds 1. The states that open these
                    // popups reset win_ani to 0 first.
                    if (win_ani > 1) {
                        if (pointPressedX > GameInfo.cx - 70 && pointPressedX < GameInfo.cx + 70
                                && pointPressedY > GameInfo.cy + 50 && pointPressedY < GameInfo.cy + 50 + 52) {
                            win_ani = 0;
                            state = 4;
                            GameInfo.soundManager.playEffect(GameInfo.SoundName.BACK, false);
                        }
                    }
                    break;
                case 9: // 옵션 화면
                    pressedOPTION(pointPressedX, pointPressedY);
                    break;
                case 10: // 게임 종료 확인
                    if (win_ani > 1) {
                        if (pointPressedX > 91 && pointPressedX < 215
                                && pointPressedY > 456 && pointPressedY < 502) {
                            GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
                            myGameViewer.setBasicDelay();
                            // The intro music is loaded before it is played, then the viewer
                            // switches back to the main menu.
                            GameInfo.soundManager.loadBGM("sound/intro.ogg");
                            GameInfo.soundManager.playBGM(true);
                            myGameViewer.setViewerState(new MenuView(myGameViewer));
                        } else if (pointPressedX > 273 && pointPressedX < 397
                                && pointPressedY > 456 && pointPressedY < 502) {
                            GameInfo.soundManager.playEffect(GameInfo.SoundName.BACK, false);
                            win_ani = 0;
                            state = 1;
                        }
                    }
                    break;
                case 11: // 설명화면.
                    pressedEXPLAIN(pointPressedX, pointPressedY);
                    break;
                case 12:
                    pressedSHIN_CARD_CHOICE(pointPressedX, pointPressedY);
                    break;
                case 25:
                    pressedPROMOTE_ITEM_RESULT(pointPressedX, pointPressedY);
                    break;
                case 27:
                    pressedMODE_ALREADY_BUY(pointPressedX, pointPressedY);
                    break;
                case 28:
                    pressedSHIN_BONUS_INFO(pointPressedX, pointPressedY);
                    break;
                case 29:
                    pressedHORIGAGE_SEL(pointPressedX, pointPressedY);
                    break;
                case 36: //포인트 선물 수락
                    // Accepting the gift adds 3 of the item chosen by idx. The player record is
                    // written before the game data is saved.
                    GameInfo.point_Gift_Time = 90000;
                    myGameViewer.player[0].item_Count[idx].addValue(3);
                    myGameViewer.player[0].writePlayerData(0);
                    GameInfo.saveData.saveGameData();
                    state = 0;
                    break;
            }
            isPointPressed = false;
        }

        if (isPointDragged) {
            switch (state) {
                case 11:
                    draggedEXPLAIN(pointDraggedX, pointDraggedY);
                    break;
            }
            isPointDragged = false;
        }

        if (isPointReleased) {
            switch (state) {
                case 0:
                    releasedGAME_WAIT(pointReleasedX, pointReleasedY);
                    break;
                case 11:
                    releasedEXPLAIN(pointReleasedX, pointReleasedY);
                    break;
            }
            isPointReleased = false;
        }


        switch (state) {
            case 0:
                runGAME_WAIT();
                break;
            case 1:
                ani_Count++;
                break;
            case 3:
                if (++ani_Count > 6) ani_Count = 6;
                break;
            case 6:
                // The item animation runs 9 frames (ani_Count 1 to 9) before the chosen item is
                // applied. Items 1 and 3 act at once; items 0, 2 and 4 continue in state 7 with
                // the matching sub_state.
                if (++ani_Count > 8) {
                    ani_Count = 0;
                    switch (item_select) {
                        case 0:
                            state = 7;
                            sub_state = 0;
                            break;
                        case 1:
                            WhaToo.plus_other_check[2][0] = WhaToo.pich_Five(WhaToo.now_player, 3);
                            // The pick calls return 99 when nothing can be taken, which shows the
                            // failure popup (state 5) with nothing spent.
                            if (WhaToo.plus_other_check[2][0] == 99) {
                                state = 5;
                                break;
                            } else {
                                // Only player 0's stock is reduced, and the item slot matches
                                // item_select (item 1 uses item_Count[1]).
                                if (WhaToo.now_player == 0) {
                                    WhaToo.itemUse_time[0] = 1;
                                    myGameViewer.player[0].item_Count[1].addValue(-1);
                                    GameInfo.useActItemCount++;
                                } else WhaToo.itemUse_time[WhaToo.now_player] = 1;
                                playView.matGoEffect.setEffect(this, 34, 0, 4, (byte) 0);
                                win_ani = 0;
                                // After the effect, item_select becomes 5 when player 0 has an
                                // item in use and 4 otherwise. before_State records where the
                                // effect returns.
                                if (WhaToo.itemUse_time[0] > 0) item_select = 5;
                                else item_select = 4;
                                opa_Count = 1000;
                                before_State = 4;
                                state = 8;
                            }
                            break;
                        case 2:
                            state = 7;
                            sub_state = 2;
                            break;
                        case 3:
                            WhaToo.plus_other_check[0][0] = WhaToo.pick_Kwang(WhaToo.now_player);
                            if (WhaToo.plus_other_check[0][0] == 99) {
                                state = 5;
                                break;
                            } else {
                                if (WhaToo.now_player == 0) {
                                    WhaToo.itemUse_time[0] = 1;
                                    myGameViewer.player[0].item_Count[3].addValue(-1);
                                } else WhaToo.itemUse_time[WhaToo.now_player] = 1;
                                playView.matGoEffect.setEffect(this, 34, 0, 4, (byte) 0);
                                win_ani = 0;
                                if (WhaToo.itemUse_time[0] > 0) item_select = 5;
                                else item_select = 4;
                                opa_Count = 1000;
                                before_State = 4;
                                state = 8;
                            }
                            break;
                        case 4:
                            state = 7;
                            sub_state = 4;
                            break;
                        case 5:
                            WhaToo.itemUse_time[0] = 0;
                            myGameViewer.player[0].item_Count[5].addValue(-1);
                            if (WhaToo.itemUse_time[0] > 0) item_select = 5;
                            else item_select = 4;
                            opa_Count = 1000;
                            state = 4;
                            break;
                    }
                }
                break;
            case 7:
                // Sub-states run over three frames: frame 1 prepares, frame 2 applies the item,
                // frame 3 returns to the item screen. A move to state 8 or 5 on frame 2 leaves
                // this state, so frame 3 runs only when frame 2 changed nothing, for example when
                // plus_p is not positive.
                ani_Count += 1;
                switch (sub_state) {
                    case 0:
                        if (ani_Count == 1) WhaToo.plus_p += 1;
                        else if (ani_Count == 2) {
                            // This local holds the opponent of WhaToo.now_player, not the current
                            // player.
                            int now_player;
                            if (WhaToo.now_player == 0) now_player = 1;
                            else now_player = 0;
                            if (WhaToo.plus_p > 0) {
                                // The nine-point branch applies only when the opponent holds the
                                // card (check_9P equals the local now_player, which is the
                                // opponent) and plus_p beats the opponent's weighted count. For
                                // example, eat_count 2, 1, 0 gives 2 + 1*2 + 0*3 = 4, so plus_p
                                // must be at least 5.
                                if (WhaToo.check_9P == now_player
                                        && WhaToo.plus_p > WhaToo.eat_count[now_player][3]
                                        + WhaToo.eat_count[now_player][4] * 2
                                        + WhaToo.eat_count[now_player][5] * 3) {
                                    // The opponent is player 0, so this is the other side's turn:
                                    // no item is taken from player 0, and a failed check goes back
                                    // to the wait screen (state 0) rather than the failure popup.
                                    if (now_player == 0) {
                                        WhaToo.check_9P = 101;
                                        WhaToo.itemUse_time[WhaToo.now_player] = 1;
                                        if (WhaToo.plus_p_Check(WhaToo.now_player, WhaToo.plus_p, (byte) 1)) {
                                            playView.matGoEffect.setEffect(this, 30, 0, 4, (byte) 0);
                                            state = 8;
                                        } else {
                                            state = 0;
                                        }
                                    } else {
                                        // This is player 0's turn, so item slot 0 is spent only
                                        // after plus_p_Check succeeds. On failure nothing is spent
                                        // and state 5 is shown.
                                        WhaToo.check_9P = 101;
                                        WhaToo.itemUse_time[0] = 1;
                                        if (WhaToo.plus_p_Check(WhaToo.now_player, WhaToo.plus_p, (byte) 1)) {
                                            myGameViewer.player[0].item_Count[0].addValue(-1);
                                            GameInfo.useActItemCount++;
                                            playView.matGoEffect.setEffect(this, 30, 0, 4, (byte) 0);
                                            before_State = 7;
                                            state = 8;
                                        } else {
                                            state = 5;
                                        }
                                    }
                                } else {
                                    if (WhaToo.plus_p_Check(WhaToo.now_player, WhaToo.plus_p, (byte) 1)) {
                                        WhaToo.itemUse_time[0] = 1;
                                        myGameViewer.player[0].item_Count[0].addValue(-1);
                                        playView.matGoEffect.setEffect(this, 30, 0, 4, (byte) 0);
                                        before_State = 7;
                                        state = 8;
                                    } else {
                                        state = 5;
                                    }
                                }
                            }
                        } else if (ani_Count == 3) {
                            ani_Count = 0;
                            if (WhaToo.itemUse_time[0] > 0) item_select = 5;
                            else item_select = 4;
                            opa_Count = 1000;
                            state = 4;
                        }
                        break;
                    case 2:
                        if (ani_Count == 1) {
                            if (WhaToo.now_player == 0) {
                                if (WhaToo.check_9P == 1) {
                                    WhaToo.move_9P((byte) 1);
                                    eatPae_Save((byte) 1, (byte) 32);
                                    WhaToo.check_9P = 100;
                                }
                            } else {
                                if (WhaToo.check_9P == 0) {
                                    WhaToo.move_9P((byte) 0);
                                    eatPae_Save((byte) 0, (byte) 32);
                                    WhaToo.check_9P = 100;
                                }
                            }
                        } else if (ani_Count == 2) {
                            WhaToo.plus_other_check[1][0] = WhaToo.pick_Ten(WhaToo.now_player, 1);
                            if (WhaToo.plus_other_check[1][0] == 99) {
                                state = 5;
                                break;
                            } else {
                                if (WhaToo.now_player == 0) {
                                    GameInfo.useActItemCount++;
                                    WhaToo.itemUse_time[0] = 1;
                                    myGameViewer.player[0].item_Count[2].addValue(-1);
                                } else WhaToo.itemUse_time[WhaToo.now_player] = 1;
                                playView.matGoEffect.setEffect(this, 34, 0, 4, (byte) 0);
                                win_ani = 0;
                                before_State = 7;
                                state = 8;
                            }
                        } else if (ani_Count == 3) {
                            ani_Count = 0;
                            if (WhaToo.itemUse_time[0] > 0) item_select = 5;
                            else item_select = 4;
                            opa_Count = 1000;
                            state = 4;
                        }
                        break;
                    case 4:
                        if (ani_Count == 1) {
                            if (WhaToo.now_player == 0) {
                                // check_9P ends at 100 when the card is moved and 101 when the AI
                                // declines, so this step does not repeat later.
                                if (WhaToo.check_9P == 1) {
                                    if (playView.matGoAI.ai_9p((byte) 1)) {
                                        WhaToo.move_9P((byte) 1);
                                        eatPae_Save((byte) 1, (byte) 32);
                                        WhaToo.check_9P = 100;
                                    } else {
                                        WhaToo.check_9P = 101;
                                    }
                                }
                            } else {
                                if (WhaToo.check_9P == 0) {
                                    if (playView.matGoAI.ai_9p((byte) 0)) {
                                        WhaToo.move_9P((byte) 0);
                                        eatPae_Save((byte) 0, (byte) 32);
                                        WhaToo.check_9P = 100;
                                    } else {
                                        WhaToo.check_9P = 101;
                                    }
                                }
                            }
                        } else if (ani_Count == 2) {
                            // The area item tries all three picks for player 0 and fails only when
                            // plus_p_Check and every pick fail. The pick calls run before the
                            // check, so each one writes plus_other_check even when the check would
                            // succeed.
                            WhaToo.plus_other_check[0][0] = WhaToo.pick_Kwang(0);
                            WhaToo.plus_other_check[1][0] = WhaToo.pick_Ten(0, 1);
                            WhaToo.plus_other_check[2][0] = WhaToo.pich_Five(0, 3);
                            if (!WhaToo.plus_p_Check((byte) 0, (byte) 1, (byte) 1)
                                    && WhaToo.plus_other_check[0][0] == 99
                                    && WhaToo.plus_other_check[1][0] == 99
                                    && WhaToo.plus_other_check[2][0] == 99) {
                                state = 5;
                            } else {
                                GameInfo.useActItemCount++;
                                // This item marks itemUse_time[0] with 3, where single-use items
                                // mark 1.
                                WhaToo.itemUse_time[0] = 3;
                                myGameViewer.player[0].item_Count[4].addValue(-1);
                                playView.matGoEffect.setEffect(this, 34, 0, 4, (byte) 0);
                                win_ani = 0;
                                before_State = 7;
                                state = 8;
                            }
                        } else if (ani_Count == 3) {
                            ani_Count = 0;
                            if (WhaToo.itemUse_time[0] > 0) item_select = 5;
                            else item_select = 4;
                            opa_Count = 1000;
                            state = 4;
                        }
                        break;
                }
                break;
            case 8:
                playView.matGoEffect.run();
                break;
            case 9: // 옵션 화면
                runOPTION();
                break;
            case 11: // 설명화면.
                runEXPLAIN();
                break;
            case 12:
                // The counter keeps running while the screen is open. Above 10000 it drops back to
                // 10, which avoids int overflow and stays past the early frames.
                if (ani_Count > 10000) ani_Count = 10;
                ani_Count += 1;
                break;
            // State 13 lasts one frame: it clears the shin card selection and then enters the
            // bonus-use state.
            case 13:
                shinSelectCard = 99;
                state = 14;
                break;
            case 14:
                runSHIN_BONUS_USE();
                break;
            case 16:
                runSHIN_BONUS_BUY_PROCESS();
                break;
            case 19:
                // The check comes before the increment, so starting from 0 this state holds for 12
                // frames, or 22 when mode_19 is set, then returns to the wait screen.
                if (ani_Count > (GameInfo.mode_19.getValue() != 0 ? 20 : 10)) {
                    win_ani = ani_Count = 0;
                    state = 0;
                }
                ani_Count++;
                break;
            case 21:
                runMODE_BUY_PROCESS();
                break;
            case 24:
                runPROMOTE_ITEM_PROCESS();
                break;
            case 32:
                runHORIGAGE_PROCESS();
                break;
            case 20:
            case 22:
            case 30:
                // Same cap as state 12, resetting to 100.
                if (++ani_Count > 10000) ani_Count = 100;
                break;
        }
    }
}
