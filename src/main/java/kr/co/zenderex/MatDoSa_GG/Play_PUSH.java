/*
 * Runs the opening of one hand and hands control back to playView when it ends. init resets the
 * deck, the missions and the multipliers, and it must run before run() and draw(). After that, a
 * state machine driven by state and a per-state tick counter ani_Count deals the cards and clears
 * joker cards off the bottom, refilling them from giri_pae. It then looks for a president_check
 * hand on either side, offers the player's choices and shows the missions. From there it switches
 * playView to its WAIT, SHOP or RESULT state. Touches are only recorded by pointPressed and are
 * handled on the next run(). The draw methods also advance win_ani, so dialog timing depends on
 * frames being drawn.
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
 * One PlayState held by playView. Almost all of its game data lives in the static fields of WhaToo
 * and GameInfo, which it shares with matGoPlay, matGoEffect and the other states.
 */
public class Play_PUSH implements PlayState {

    private final int S_PUSH_PAE = 0;
    private final int S_JOKER_CHECK = 1;
    private final int S_PRESIDENT_CHECK = 2;
    private final int S_PRESIDENT_SEL = 3;
    private final int S_MISSION_VIEW = 4;
    private final int S_RESULT = 5;
    private final int S_EVENT_EFFECT = 6;
    private final int S_PRESIDENT_GOSTOP = 7;
    private final int S_NPC_PRESIDENT = 10;
    private final int S_HORIGAGE_USE = 12;
    private final int S_HORIGAGE_INFO = 13;
    private final int S_ITEM_ALL_USE = 14;
    /**
     * state selects the branch taken in run() and draw(). ani_Count counts ticks inside the
     * current state and is reset to 0 on most transitions, because each state schedules its steps
     * at fixed ani_Count values.
     */
    private int state, ani_Count;
    /**
     * Pop-in counter for dialog windows. The draw methods increment it, so a window appears a
     * frame or two after its state starts, and taps are ignored until it passes 1.
     */
    private int win_ani;
    /**
     * State that returnState() restores. The only value this class assigns is S_RESULT, just
     * before starting an event effect.
     */
    private int before_State;
    /**
     * Index of the bottom slot holding the joker being removed, with 99 meaning none found;
     * bottom_Joker_PAE keeps that card after its slot is emptied.
     */
    private byte bottom_Joker_PAE, bottom_Joker_Index;
    /**
     * A tap is stored here by pointPressed and consumed once in run(); a second tap before the
     * next run() overwrites the coordinates.
     */
    private boolean isPointPressed;
    private float pointPressedX, pointPressedY;
    /**
     * While true, the president and go/stop dialogs are hidden so the board beneath can be
     * inspected, and the next tap in S_PRESIDENT_GOSTOP restores them.
     */
    private boolean bottomPaeView;
    private MyGameViewer myGameViewer;
    private PlayView playView;
    /**
     * Fourteen overlay images loaded in imgLoad; drawHORIGAGE_USE picks from them by horiDouble.
     */
    private Bitmap[] increaseImg;
    /**
     * Multiplier rolled in S_HORIGAGE_USE, 3 through 8, with 3 as the value set in init.
     */
    private int horiDouble;

    public Play_PUSH(MyGameViewer myGameViewer, PlayView playView) {
        this.myGameViewer = myGameViewer;
        this.playView = playView;
    }

    /**
     * Resets everything a new hand needs, then saves. The order matters: the deck is initialised
     * and shuffled before setMission and dealing, and the nagari and push multipliers are folded
     * into double_check before play starts.
     */
    public void init() {

        // horiDouble must stay between 3 and 8, because drawHORIGAGE_USE indexes increaseImg with
        // horiDouble - 3 and horiDouble + 4.
        this.horiDouble = 3;

        // Once play_Cnt reaches 5, message 15 is posted to threadEvent and the count restarts at
        // 1.
        if (GameInfo.play_Cnt >= 5) {
            GameInfo.threadEvent.setMessage(15, 100);
            GameInfo.play_Cnt = 1;
        }

        playView.matGoPlay.initDataWhaToo();
        playView.matGoPlay.shuffleWhaToo();
        myGameViewer.setDelay();
        setMission();

        // The table stake comes from pandon_table, indexed by the current npc_count value.
        GameInfo.panMoney.setValue(GameInfo.pandon_table[GameInfo.npc_count.getValue()]);

        // The previous hand's winner moves first. runJOKER_CHECK gives jokers to now_player, and
        // drawPUSH_PAE uses it to pick which side receives a dealt row.
        WhaToo.now_player = WhaToo.winner;

        // Column 6 of each side's double_check is multiplied by nagari and then by push. For
        // example, nagari 2 and push 2 turn a value of 1 into 4.
        WhaToo.double_check[0][6] *= WhaToo.nagari;
        WhaToo.double_check[1][6] *= WhaToo.nagari;

        WhaToo.double_check[0][6] *= WhaToo.push;
        WhaToo.double_check[1][6] *= WhaToo.push;
        // 99 is the "no joker" sentinel that bottomPaeJoker_Check also returns.
        bottom_Joker_Index = 99;
        bottom_Joker_PAE = 0;

        isPointPressed = false;
        bottomPaeView = false;
        win_ani = 0;
        ani_Count = 0;
        // Dealing always starts from tick 0, so runPUSH_PAE's first increment yields 1 and
        // triggers the first distributeWhaToo call.
        state = S_PUSH_PAE;

        this.imgLoad();

        // The game counter is incremented before saveGameData, so the saved data already counts
        // this hand.
        GameInfo.gameCount++;

        GameInfo.saveData.saveGameData();
    }

    /**
     * Loads image/game/i_increase_0 through _13 in index order. drawHORIGAGE_USE relies on that
     * order: 0 to 5 and 7 to 12 are chosen by horiDouble, and 6 and 13 are drawn beside them.
     */
    void imgLoad() {
        this.increaseImg = new Bitmap[14];
        for (int i = 0; i < increaseImg.length; i++) {
            this.increaseImg[i] = Utils.image_Load("image/game/i_increase_" + i);
        }
    }

    /**
     * Releases increaseImg and nulls it; init must run again before drawHORIGAGE_USE can draw.
     */
    public void destroy() {
        Utils.array_Init(this.increaseImg);
        this.increaseImg = null;
    }

    /**
     * One game tick. A pending tap is dispatched first, by the state it arrived in, and then the
     * current state's step runs.
     */
    public void run() {
        //========[ Point Pressed Event ]================================
        if (isPointPressed) {
            // The state at tap time is remembered so the code below can tell when the tap itself
            // moved the machine into S_MISSION_VIEW.
            int pressedState = state;
            switch (state) {
                case S_PRESIDENT_SEL:
                    pressedPRESIDENT_SEL(pointPressedX, pointPressedY);
                    break;
                case S_PRESIDENT_GOSTOP:
                    pressedPRESIDENT_GOSTOP(pointPressedX, pointPressedY);
                    break;
                case S_NPC_PRESIDENT:
                    pressedNPC_PRESIDENT(pointPressedX, pointPressedY);
                    break;
                case S_HORIGAGE_INFO:
                    pressedHORIGAGE_INFO(pointPressedX, pointPressedY);
                    break;
                case S_ITEM_ALL_USE:
                    pressedITEM_ALL_USE(pointPressedX, pointPressedY);
                    break;
            }
            // The flag is cleared in every case, so taps in states without a handler are simply
            // discarded.
            isPointPressed = false;
            // A tap that opens the mission view leaves its first frame at ani_Count 0.
            if (state == S_MISSION_VIEW && pressedState != S_MISSION_VIEW)
                return;
        }
        switch (state) {
            case S_PUSH_PAE:
                runPUSH_PAE();
                break;
            case S_JOKER_CHECK:
                runJOKER_CHECK();
                break;
            case S_PRESIDENT_CHECK:
                runPRESIDENT_CHECK();
                break;
            case S_PRESIDENT_SEL:
                runPRESIDENT_SEL();
                break;
            case S_MISSION_VIEW:
                // The mission banner stays up for 27 ticks. On the 28th, the game goes to the item
                // prompt if any itemAllUse entry equals 1, and otherwise to playView's WAIT state.
                if (++ani_Count > 27) {
                    boolean is = false;
                    // The loop does not stop at the first hit; any single entry of 1 is enough to
                    // set is.
                    for (int i = 0; i < GameInfo.itemAllUse.length; i++)
                        if (GameInfo.itemAllUse[i] == 1)
                            is = true;
                    if (is) {
                        win_ani = 0;
                        state = S_ITEM_ALL_USE;
                    } else
                        playView.setPlayState(playView.S_WAIT);
                }
                break;
            case S_HORIGAGE_USE:
                if (++ani_Count == 9) {
                    // The multiplier is rolled once, at tick 9, so drawHORIGAGE_USE shows the new
                    // value from that frame on. Thresholds are tested from the top: a roll of 50
                    // fails > 65 and passes > 40, giving 4; a roll of 2 fails every test and gives
                    // 8.
                    int rand = Utils.getRandomInt(100);
                    if (rand > 65)
                        horiDouble = 3;
                    else if (rand > 40)
                        horiDouble = 4;
                    else if (rand > 20)
                        horiDouble = 5;
                    else if (rand > 10)
                        horiDouble = 6;
                    else if (rand > 3)
                        horiDouble = 7;
                    else
                        horiDouble = 8;
                }

                if (ani_Count > 27) {
                    // sp_Remain_Time is set to 3600 only when the point count is at 5 just before
                    // this use is deducted.
                    if (GameInfo.socialPoint.getValue() == 5)
                        GameInfo.sp_Remain_Time = 3600;

                    GameInfo.socialPoint.addValue(-1);

                    GameInfo.saveData.saveSocialData();

                    // The player side gets the full multiplier and the other side gets half,
                    // rounded down by integer division: horiDouble 7 gives 7 and 3.
                    WhaToo.hori_double[0] = (byte) horiDouble;
                    WhaToo.hori_double[1] = (byte) (horiDouble / 2);

                    boolean is = false;
                    for (int i = 0; i < GameInfo.itemAllUse.length; i++)
                        if (GameInfo.itemAllUse[i] == 1)
                            is = true;
                    if (is) {
                        win_ani = 0;
                        state = S_ITEM_ALL_USE;
                    } else {
                        // The explanation window is shown only the first time. The flag is saved
                        // before switching, so it is not shown again even after a restart.
                        if (GameInfo.isFirstHoriGage == 0) {
                            GameInfo.isFirstHoriGage = 1;
                            GameInfo.saveData.saveUserData();
                            state = S_HORIGAGE_INFO;
                        } else
                            playView.setPlayState(playView.S_WAIT);
                    }
                }
                break;
            case S_RESULT:
                // Reached through returnState after an effect that set before_State to S_RESULT.
                // Because the state switches to playView's result state in the same tick, this
                // branch runs once per hand.
                playView.resultProcessing(WhaToo.winner);

                if (WhaToo.winner == 0)
                    // 승리 사운드
                    GameInfo.soundManager.playEffect(GameInfo.SoundName.WIN, false);
                else
                    // 패배 사운드
                    GameInfo.soundManager.playEffect(GameInfo.SoundName.LOST, false);

                playView.setPlayState(playView.S_RESULT);
                break;
            case S_EVENT_EFFECT:
                // While an effect plays, each tick is delegated to matGoEffect; setEffect was
                // given this object, and returnState restores before_State when it is called.
                playView.matGoEffect.run();
                break;
        }
    }

    /**
     * Draws the table, the players' cards and the bottom cards first, then the current state's
     * overlay on top.
     */
    public void draw(Canvas g, Paint p) {

        playView.drawBOTTOM_PAN(g, p);
        playView.drawPLAYER_PAE(g, p, GameInfo.cx, GameInfo.cy, false);
        playView.drawBOTTOM_PAE(g, p, GameInfo.cx, GameInfo.cy, false, 0);

        switch (state) {
            case S_PUSH_PAE:
                drawPUSH_PAE(g, p);
                break;
            case S_JOKER_CHECK:
                drawJOKER_CHECK(g, p);
                break;
            case S_PRESIDENT_SEL:
                drawPRESIDENT_SEL(g, p);
                break;
            case S_MISSION_VIEW:
                // Mission banner animation. Tick 0 shows the closed banner, ticks 1 and 2 slide
                // the main banner open, tick 3 adds the sub-mission banner, and tick 4 onward
                // holds the final layout until run() leaves the state.
                if (ani_Count == 0) {
                    // Adds 0 or 1 to the MISSION_ON_1 ordinal, so one of two consecutive sound
                    // entries is played. This only works while those two stay adjacent in
                    // SoundName.
                    GameInfo.soundManager.playEffect(GameInfo.SoundName
                            .MISSION_ON_1.ordinal() + Utils.getRandomInt(2), false);

                    Utils_Draw.drawImage(g, p, playView.gameImg[11], 240, 140, 2);
                    Utils_Draw.drawImage(g, p, playView.gameImg[12], 240, 140, 0);
                } else if (ani_Count == 1) {
                    Utils_Draw.drawImage(g, p, playView.gameImg[11], 164, 143, 2);
                    Utils_Draw.drawImage(g, p, playView.gameImg[12], 240 + 74, 143, 0);
                    Utils_Draw.drawImage(g, p, playView.gameImg[14], 164, 155, 0);

                    Utils_Draw.drawImage(g, p, playView.gameImg[11], 240, 140 + 303, 2);
                    Utils_Draw.drawImage(g, p, playView.gameImg[12], 240, 140 + 303, 0);
                } else if (ani_Count == 2) {
                    Utils_Draw.drawImage(g, p, playView.gameImg[11], 164 - 101, 143, 2);
                    Utils_Draw.drawImage(g, p, playView.gameImg[12], 240 + 74 + 109, 143, 0);
                    Utils_Draw.drawImage(g, p, playView.gameImg[13], 164 - 101, 155, 0);
                    Utils_Draw.drawImage(g, p, playView.gameImg[14], 164, 155, 0);
                    Utils_Draw.drawImage(g, p, playView.gameImg[15], 314, 155, 0);
                    Utils_Draw.drawImage(g, p, playView.gameImg[6], 119, 173, 0);
                    Utils_Draw.drawImage(g, p, playView.gameImg[8], 297, 177, 0);
                    // gameImg[9] is a strip of four equal frames, and frame m_mission_double - 2
                    // is shown. For a multiplier of 5, the source x is 3 * width / 4, the fourth
                    // frame.
                    Utils_Draw.drawClipImage(g, p, playView.gameImg[9], 339, 173,
                            playView.gameImg[9].getWidth() / 4, playView.gameImg[9].getHeight(),
                            (WhaToo.m_mission_double[0] - 2) * playView.gameImg[9].getWidth() / 4, 0);

                    // The four main-mission cards sit 81 px apart, starting 159 px left of cx.
                    for (int i = 0; i < 4; i++) {
                        Utils_Draw.drawImage(g, p, playView.b_cardImg[(WhaToo.mission_main[i][0])], GameInfo.cx - 150 - 9 + i * 81, 231, 0);
                    }

                    Utils_Draw.drawImage(g, p, playView.gameImg[11], 164, 140 + 303, 2);
                    Utils_Draw.drawImage(g, p, playView.gameImg[12], 314, 140 + 303, 0);
                    Utils_Draw.drawImage(g, p, playView.gameImg[14], 164, 155 + 300, 0);
                }

                // From tick 3 the sub-mission banner is 300 px below the main one. Its three cards
                // are shifted 40 px right of the main row, and its multiplier frame is
                // s_mission_double - 2.
                if (ani_Count == 3) {
                    Utils_Draw.drawImage(g, p, playView.gameImg[11], 68, 143, 2);
                    Utils_Draw.drawImage(g, p, playView.gameImg[12], 240 + 178, 143, 0);
                    Utils_Draw.drawImage(g, p, playView.gameImg[13], 164 - 101, 155, 0);
                    Utils_Draw.drawImage(g, p, playView.gameImg[14], 164, 155, 0);
                    Utils_Draw.drawImage(g, p, playView.gameImg[15], 314, 155, 0);
                    Utils_Draw.drawImage(g, p, playView.gameImg[6], 119, 173, 0);
                    Utils_Draw.drawImage(g, p, playView.gameImg[8], 297, 177, 0);
                    Utils_Draw.drawClipImage(g, p, playView.gameImg[9], 339, 173,
                            playView.gameImg[9].getWidth() / 4, playView.gameImg[9].getHeight(),
                            (WhaToo.m_mission_double[0] - 2) * playView.gameImg[9].getWidth() / 4, 0);

                    for (int i = 0; i < 4; i++) {
                        Utils_Draw.drawImage(g, p, playView.b_cardImg[(WhaToo.mission_main[i][0])], GameInfo.cx - 150 - 9 + i * 81, 231, 0);
                    }

                    Utils_Draw.drawImage(g, p, playView.gameImg[11], 63, 140 + 303, 2);
                    Utils_Draw.drawImage(g, p, playView.gameImg[12], 423, 140 + 303, 0);
                    Utils_Draw.drawImage(g, p, playView.gameImg[13], 164 - 101, 155 + 300, 0);
                    Utils_Draw.drawImage(g, p, playView.gameImg[14], 164, 155 + 300, 0);
                    Utils_Draw.drawImage(g, p, playView.gameImg[15], 314, 155 + 300, 0);
                    Utils_Draw.drawImage(g, p, playView.gameImg[7], 119, 173 + 300, 0);
                    Utils_Draw.drawImage(g, p, playView.gameImg[8], 297, 177 + 300, 0);
                    Utils_Draw.drawClipImage(g, p, playView.gameImg[9], 339, 173 + 300,
                            playView.gameImg[9].getWidth() / 4, playView.gameImg[9].getHeight(),
                            (WhaToo.s_mission_double[0] - 2) * playView.gameImg[9].getWidth() / 4, 0);

                    // Only three sub-mission cards are drawn, matching the three mission_sub
                    // entries that setMission fills.
                    for (int i = 0; i < 3; i++) {
                        Utils_Draw.drawImage(g, p, playView.b_cardImg[(WhaToo.mission_sub[i][0])], GameInfo.cx - 150 - 9 + i * 81 + 40, 531, 0);
                    }
                } else if (ani_Count >= 4) {
                    Utils_Draw.drawImage(g, p, playView.gameImg[11], 68, 143, 2);
                    Utils_Draw.drawImage(g, p, playView.gameImg[12], 240 + 178, 143, 0);
                    Utils_Draw.drawImage(g, p, playView.gameImg[13], 164 - 101, 155, 0);
                    Utils_Draw.drawImage(g, p, playView.gameImg[14], 164, 155, 0);
                    Utils_Draw.drawImage(g, p, playView.gameImg[15], 314, 155, 0);
                    Utils_Draw.drawImage(g, p, playView.gameImg[6], 119, 173, 0);
                    Utils_Draw.drawImage(g, p, playView.gameImg[8], 297, 177, 0);
                    Utils_Draw.drawClipImage(g, p, playView.gameImg[9], 339, 173,
                            playView.gameImg[9].getWidth() / 4, playView.gameImg[9].getHeight(),
                            (WhaToo.m_mission_double[0] - 2) * playView.gameImg[9].getWidth() / 4, 0);

                    for (int i = 0; i < 4; i++) {
                        Utils_Draw.drawImage(g, p, playView.b_cardImg[(WhaToo.mission_main[i][0])], GameInfo.cx - 150 - 9 + i * 81, 231, 0);
                    }

                    Utils_Draw.drawImage(g, p, playView.gameImg[11], 63 + 5, 140 + 303, 2);
                    Utils_Draw.drawImage(g, p, playView.gameImg[12], 418, 140 + 303, 0);
                    Utils_Draw.drawImage(g, p, playView.gameImg[13], 164 - 101, 155 + 300, 0);
                    Utils_Draw.drawImage(g, p, playView.gameImg[14], 164, 155 + 300, 0);
                    Utils_Draw.drawImage(g, p, playView.gameImg[15], 314, 155 + 300, 0);
                    Utils_Draw.drawImage(g, p, playView.gameImg[7], 119, 173 + 300, 0);
                    Utils_Draw.drawImage(g, p, playView.gameImg[8], 297, 177 + 300, 0);
                    Utils_Draw.drawClipImage(g, p, playView.gameImg[9], 339, 173 + 300,
                            playView.gameImg[9].getWidth() / 4, playView.gameImg[9].getHeight(),
                            (WhaToo.s_mission_double[0] - 2) * playView.gameImg[9].getWidth() / 4, 0);

                    for (int i = 0; i < 3; i++) {
                        Utils_Draw.drawImage(g, p, playView.b_cardImg[(WhaToo.mission_sub[i][0])], GameInfo.cx - 150 - 9 + i * 81 + 40, 531, 0);
                    }
                }
                break;
            case S_NPC_PRESIDENT:
                drawNPC_PRESIDENT(g, p);
                break;
            case S_PRESIDENT_GOSTOP:
                drawPRESIDENT_GOSTOP(g, p);
                break;
            case S_HORIGAGE_USE:
                drawHORIGAGE_USE(g, p);
                break;
            case S_ITEM_ALL_USE:
                drawITEM_ALL_USE(g, p);
                break;
            case S_HORIGAGE_INFO:
                drawHORIGAGE_INFO(g, p);
                break;
        }
    }

    /**
     * Only records the tap. Hit-testing happens in run(), so it runs against the state as of the
     * next tick.
     */
    public void pointPressed(float x, float y) {
        pointPressedX = x;
        pointPressedY = y;
        isPointPressed = true;
    }

    public void pointDragged(float x, float y) {
    }

    public void pointReleased(float x, float y) {
    }

    /**
     * Every card taken in this state goes through matGoPlay.savePaeWhaToo.
     */
    public void eatPae_Save(byte player, byte pae) {
        playView.matGoPlay.savePaeWhaToo(player, pae);
    }

    /**
     * Called to resume after an effect. In this class it leads to S_RESULT, because that is the
     * only value stored in before_State.
     */
    @Override
    public void returnState() {
        this.state = before_State;
    }

    @Override
    public void score_Check(byte player) {
    }

    @Override
    public void backKeyPressed() {
    }

    @Override
    public boolean isChargePossible() {
        return false;
    }

    @Override
    public void calculateMmoney(byte playState, long money) {
    }

    /**
     * Dealing schedule. Step 0 runs on tick 1 without a sound, steps 1 to 6 run every four ticks
     * from 7 to 27, each with the DEAL sound, and tick 32 moves on to the joker check.
     */
    void runPUSH_PAE() {
        switch (++ani_Count) {
            case 1:
                playView.matGoPlay.distributeWhaToo(0);
                break;
            case 7:
                // 카드 돌리는 사운드
                GameInfo.soundManager.playEffect(GameInfo.SoundName.DEAL, false);
                playView.matGoPlay.distributeWhaToo(1);
                break;
            case 11:
                // 카드 돌리는 사운드
                GameInfo.soundManager.playEffect(GameInfo.SoundName.DEAL, false);
                playView.matGoPlay.distributeWhaToo(2);
                break;
            case 15:
                // 카드 돌리는 사운드
                GameInfo.soundManager.playEffect(GameInfo.SoundName.DEAL, false);
                playView.matGoPlay.distributeWhaToo(3);
                break;
            case 19:
                // 카드 돌리는 사운드
                GameInfo.soundManager.playEffect(GameInfo.SoundName.DEAL, false);
                playView.matGoPlay.distributeWhaToo(4);
                break;
            case 23:
                // 카드 돌리는 사운드
                GameInfo.soundManager.playEffect(GameInfo.SoundName.DEAL, false);
                playView.matGoPlay.distributeWhaToo(5);
                break;
            case 27:
                // 카드 돌리는 사운드
                GameInfo.soundManager.playEffect(GameInfo.SoundName.DEAL, false);
                playView.matGoPlay.distributeWhaToo(6);
                break;
            // Resetting ani_Count before the switch lets runJOKER_CHECK's first increment land on
            // its case 1.
            case 32:
                test_Pae(); // test

                ani_Count = 0;
                state = S_JOKER_CHECK;
                break;
        }
    }

    void test_Pae() {
    }

    /**
     * Repaints the table and every card over the layers draw() already drew, then adds the
     * flying-card frames that match runPUSH_PAE's ticks.
     */
    void drawPUSH_PAE(Canvas g, Paint p) {
        playView.drawBOTTOM_PAN(g, p);
        playView.drawALL_PAE(g, p, GameInfo.cx, GameInfo.cy);

        // On ticks 6 and 18, four bottom slots each get a card, first slots 0, 2, 4 and 5, then 1,
        // 3, 6 and 7, so all eight are covered.
        if (ani_Count == 6) {
            Utils_Draw.drawImage(g, p, playView.m_giriCardImg[0], GameInfo.cx + WhaToo.bottomPAE_XY[0][0] + 10, GameInfo.cy + WhaToo.bottomPAE_XY[0][1] - 20, 0);
            Utils_Draw.drawImage(g, p, playView.m_giriCardImg[0], GameInfo.cx + WhaToo.bottomPAE_XY[2][0] + 10, GameInfo.cy + WhaToo.bottomPAE_XY[2][1] + 20, 0);
            Utils_Draw.drawImage(g, p, playView.m_giriCardImg[0], GameInfo.cx + WhaToo.bottomPAE_XY[4][0] + 30, GameInfo.cy + WhaToo.bottomPAE_XY[4][1] + 20, 0);
            Utils_Draw.drawImage(g, p, playView.m_giriCardImg[0], GameInfo.cx + WhaToo.bottomPAE_XY[5][0] + 30, GameInfo.cy + WhaToo.bottomPAE_XY[5][1] - 20, 0);
        } else if (ani_Count == 7 || ani_Count == 8) {

        } else if (ani_Count == 9) {
            // Rows of five cards fly toward one side in two frames. The first frame spaces them
            // 76/3 apart (about 25 px), and the second spaces them 76/1.2 apart (about 63 px) and
            // moves them further out. With winner 0 this first row goes up toward cy - 270 and
            // then cy - 350; otherwise it goes down.
            if (WhaToo.winner == 0)
                for (int i = 0; i < 5; i++)
                    Utils_Draw.drawImage(g, p, playView.b_giriCardImg[0], GameInfo.cx - (WhaToo.playPAE_XY[0] + i % 5 * 76) / 3 - 100, GameInfo.cy - 270 - i * 15, 0);
            else
                for (int i = 0; i < 5; i++)
                    Utils_Draw.drawImage(g, p, playView.b_giriCardImg[0], GameInfo.cx + (WhaToo.playPAE_XY[0] + i % 5 * 76) / 3, GameInfo.cy + i * 15, 0);

        } else if (ani_Count == 10) {
            if (WhaToo.winner == 0)
                for (int i = 0; i < 5; i++)
                    Utils_Draw.drawImage(g, p, playView.b_giriCardImg[0], GameInfo.cx - (int) ((WhaToo.playPAE_XY[0] + i % 5 * 76) / 1.2) - 100, GameInfo.cy - 350 - i * 25, 0);
            else
                for (int i = 0; i < 5; i++)
                    Utils_Draw.drawImage(g, p, playView.b_giriCardImg[0], GameInfo.cx + (int) ((WhaToo.playPAE_XY[0] + i % 5 * 76) / 1.2), GameInfo.cy + 80 + i * 25, 0);
        } else if (ani_Count == 11 || ani_Count == 12) {

        } else if (ani_Count == 13) {
            // The second row goes to the side opposite the first. It is chosen by now_player,
            // which init set equal to winner.
            if (WhaToo.now_player == 0)
                for (int i = 0; i < 5; i++)
                    Utils_Draw.drawImage(g, p, playView.b_giriCardImg[0], GameInfo.cx + (WhaToo.playPAE_XY[0] + i % 5 * 76) / 3, GameInfo.cy + i * 15, 0);
            else
                for (int i = 0; i < 5; i++)
                    Utils_Draw.drawImage(g, p, playView.b_giriCardImg[0], GameInfo.cx - (WhaToo.playPAE_XY[0] + i % 5 * 76) / 3 - 100, GameInfo.cy - 270 - i * 15, 0);
        } else if (ani_Count == 14) {
            if (WhaToo.now_player == 0)
                for (int i = 0; i < 5; i++)
                    Utils_Draw.drawImage(g, p, playView.b_giriCardImg[0], GameInfo.cx + (int) ((WhaToo.playPAE_XY[0] + i % 5 * 76) / 1.2), GameInfo.cy + 80 + i * 25, 0);
            else
                for (int i = 0; i < 5; i++)
                    Utils_Draw.drawImage(g, p, playView.b_giriCardImg[0], GameInfo.cx - (int) ((WhaToo.playPAE_XY[0] + i % 5 * 76) / 1.2) - 100, GameInfo.cy - 350 - i * 25, 0);
        } else if (ani_Count == 15 || ani_Count == 16 || ani_Count == 17) {

        } else if (ani_Count == 18) {
            // Frame 18 mirrors frame 6, shifting the cards left instead of right.
            Utils_Draw.drawImage(g, p, playView.m_giriCardImg[0], GameInfo.cx + WhaToo.bottomPAE_XY[1][0] - 10, GameInfo.cy + WhaToo.bottomPAE_XY[1][1] - 20, 0);
            Utils_Draw.drawImage(g, p, playView.m_giriCardImg[0], GameInfo.cx + WhaToo.bottomPAE_XY[3][0] - 10, GameInfo.cy + WhaToo.bottomPAE_XY[3][1] + 20, 0);
            Utils_Draw.drawImage(g, p, playView.m_giriCardImg[0], GameInfo.cx + WhaToo.bottomPAE_XY[6][0] - 30, GameInfo.cy + WhaToo.bottomPAE_XY[6][1] + 20, 0);
            Utils_Draw.drawImage(g, p, playView.m_giriCardImg[0], GameInfo.cx + WhaToo.bottomPAE_XY[7][0] - 30, GameInfo.cy + WhaToo.bottomPAE_XY[7][1] - 20, 0);
        } else if (ani_Count == 19 || ani_Count == 20) {

        } else if (ani_Count == 21) {
            if (WhaToo.winner == 0)
                for (int i = 0; i < 5; i++)
                    Utils_Draw.drawImage(g, p, playView.b_giriCardImg[0], GameInfo.cx - (WhaToo.playPAE_XY[0] + i % 5 * 76) / 3 - 100, GameInfo.cy - 270 - i * 15, 0);
            else
                for (int i = 0; i < 5; i++)
                    Utils_Draw.drawImage(g, p, playView.b_giriCardImg[0], GameInfo.cx + (WhaToo.playPAE_XY[0] + i % 5 * 76) / 3, GameInfo.cy + i * 15, 0);
        } else if (ani_Count == 22) {
            if (WhaToo.winner == 0)
                for (int i = 0; i < 5; i++)
                    Utils_Draw.drawImage(g, p, playView.b_giriCardImg[0], GameInfo.cx - (int) ((WhaToo.playPAE_XY[0] + i % 5 * 76) / 1.2) - 100, GameInfo.cy - 350 - i * 25, 0);
            else
                for (int i = 0; i < 5; i++)
                    Utils_Draw.drawImage(g, p, playView.b_giriCardImg[0], GameInfo.cx + (int) ((WhaToo.playPAE_XY[0] + i % 5 * 76) / 1.2), GameInfo.cy + 80 + i * 25, 0);
        } else if (ani_Count == 23 || ani_Count == 24) {

        } else if (ani_Count == 25) {
            if (WhaToo.winner == 0)
                for (int i = 0; i < 5; i++)
                    Utils_Draw.drawImage(g, p, playView.b_giriCardImg[0], GameInfo.cx + (WhaToo.playPAE_XY[0] + i % 5 * 76) / 3, GameInfo.cy + i * 15, 0);
            else
                for (int i = 0; i < 5; i++)
                    Utils_Draw.drawImage(g, p, playView.b_giriCardImg[0], GameInfo.cx - (WhaToo.playPAE_XY[0] + i % 5 * 76) / 3 - 100, GameInfo.cy - 270 - i * 15, 0);
        } else if (ani_Count == 26) {
            if (WhaToo.winner == 0)
                for (int i = 0; i < 5; i++)
                    Utils_Draw.drawImage(g, p, playView.b_giriCardImg[0], GameInfo.cx + (int) ((WhaToo.playPAE_XY[0] + i % 5 * 76) / 1.2), GameInfo.cy + 80 + i * 25, 0);
            else
                for (int i = 0; i < 5; i++)
                    Utils_Draw.drawImage(g, p, playView.b_giriCardImg[0], GameInfo.cx - (int) ((WhaToo.playPAE_XY[0] + i % 5 * 76) / 1.2) - 100, GameInfo.cy - 350 - i * 25, 0);
        }
    }

    /**
     * Removes jokers from the bottom cards one at a time. Tick 1 finds one, tick 2 empties its
     * slot, tick 3 gives it to now_player, and tick 6 refills the slot from giri_pae and restarts
     * at tick 0. The loop therefore repeats until no joker remains, including when a refill card
     * is itself a joker.
     */
    void runJOKER_CHECK() {
        switch (++ani_Count) {
            case 1:
                // The first slot whose card has group value 13 is taken; 99 means none.
                bottom_Joker_Index = bottomPaeJoker_Check();
                System.out.println(bottom_Joker_Index);
                // With no joker left, both hands are sorted and the bottom cards are grouped
                // before the president check.
                if (bottom_Joker_Index == 99) {
                    WhaToo.pae_sort(WhaToo.player_pae[0]);
                    WhaToo.pae_sort(WhaToo.player_pae[1]);

                    bottomPae_Check();
                    ani_Count = 0;
                    state = S_PRESIDENT_CHECK;
                } else
                    bottom_Joker_PAE = WhaToo.bottom_pae[bottom_Joker_Index][0];
                break;
            case 2:
                // 99 marks an empty slot, the same sentinel bottomPae_Check skips.
                WhaToo.bottom_pae[bottom_Joker_Index][0] = 99;
                break;
            case 3:
                eatPae_Save(WhaToo.now_player, bottom_Joker_PAE);
                break;
            case 6:
                // giri_pae is read at giri_pae_count and the count is moved past it, so each
                // refill uses the next card.
                WhaToo.bottom_pae[bottom_Joker_Index][0] = WhaToo.giri_pae[WhaToo.giri_pae_count];
                WhaToo.giri_pae_count++;
                ani_Count = 0;
                break;
        }
    }

    /**
     * Scans the eight bottom slots in order and returns the index of the first joker, or 99 when
     * there is none.
     */
    byte bottomPaeJoker_Check() {
        for (int i = 0; i < 8; i++)
            if (WhaToo.whaToo[WhaToo.bottom_pae[i][0]][0] == 13)
                return (byte) i;
        return 99;
    }

    /**
     * Tick 2 shows the joker above or below now_player's taken-card area, offset by 80 px. Tick 4
     * shows a card face down on the giri pile, and tick 5 shows it face up. That card is
     * giri_pae[giri_pae_count], because the count is only advanced at tick 6.
     */
    void drawJOKER_CHECK(Canvas g, Paint p) {
        playView.drawBOTTOM_PAN(g, p);
        playView.drawALL_PAE(g, p, GameInfo.cx, GameInfo.cy);

        if (ani_Count == 2)
            Utils_Draw.drawImage(g, p, playView.s_cardImg[bottom_Joker_PAE], GameInfo.cx + WhaToo.eatPAE_XY[0][3], GameInfo.cy + WhaToo.eatPAE_XY[1][WhaToo.now_player] + (WhaToo.now_player == 0 ? -80 : 80), 0);
        else if (ani_Count == 4)
            Utils_Draw.drawImage(g, p, playView.m_giriCardImg[1], GameInfo.cx + WhaToo.giriPAE_XY[0], GameInfo.cy + WhaToo.giriPAE_XY[1] - 14, 0);
        else if (ani_Count == 5)
            Utils_Draw.drawImage(g, p, playView.m_cardImg[WhaToo.giri_pae[WhaToo.giri_pae_count]], GameInfo.cx + WhaToo.giriPAE_XY[0], GameInfo.cy + WhaToo.giriPAE_XY[1] - 14, 0);
    }

    /**
     * A special hand on exactly one side opens that side's dialog. If both sides or neither side
     * has one, play continues straight to the mission view.
     */
    void runPRESIDENT_CHECK() {
        boolean ispresident0 = playView.matGoPlay.presidentWhaToo(0);
        boolean ispresident1 = playView.matGoPlay.presidentWhaToo(1);

        if (ispresident0 && !ispresident1)
            state = S_PRESIDENT_SEL;
        else if (ispresident1 && !ispresident0)
            state = S_NPC_PRESIDENT;
        else {
            ani_Count = 0;
            state = S_MISSION_VIEW;
        }
    }

    /**
     * Caps win_ani at 4 during the player's president dialog, where drawPRESIDENT_SEL also
     * advances it.
     */
    void runPRESIDENT_SEL() {
        win_ani++;
        if (win_ani >= 4)
            win_ani = 4;
    }

    /**
     * The board is shown without the dialog while bottomPaeView is set.
     */
    void drawPRESIDENT_SEL(Canvas g, Paint p) {
        playView.drawBOTTOM_PAN(g, p);
        playView.drawALL_PAE(g, p, GameInfo.cx, GameInfo.cy);

        if (!bottomPaeView) {
            myGameViewer.drawWindow1(g, p, GameInfo.cx, 165, 300);

            // win_ani reaches 2 on the second drawn frame, which shows the dialog raised by 30 px.
            // After that it is drawn in place and pinned at 3.
            win_ani++;
            Utils_Draw.setColor(p, 255, 255, 255);
            // The four cards of the group are at b_cardImg indices (president_check[0][0] - 1) * 4
            // to that + 3. A value of 3 gives cards 8 to 11, each on a white 79 by 121 backing.
            if (win_ani == 2) {
                g.save();
                g.translate(0, -30);

                for (int i = 0; i < 4; i++) {
                    Utils_Draw.fillRect(g, p, GameInfo.cx - 150 - 9 + i * 81 - 2, 256, 79, 121);
                    Utils_Draw.drawImage(g, p, playView.b_cardImg[(WhaToo.president_check[0][0] - 1) * 4 + i], GameInfo.cx - 150 - 9 + i * 81, 258, 0);
                }

                Utils_Draw.drawImage(g, p, playView.selectCardImg[7], 155, 180, 0);
                Utils_Draw.drawImage(g, p, myGameViewer.buttonImg[0], 173, 387, 0);

                g.restore();
            }

            if (win_ani > 2) {
                for (int i = 0; i < 4; i++) {
                    Utils_Draw.fillRect(g, p, GameInfo.cx - 150 - 9 + i * 81 - 2, 256, 79, 121);
                    Utils_Draw.drawImage(g, p, playView.b_cardImg[(WhaToo.president_check[0][0] - 1) * 4 + i], GameInfo.cx - 150 - 9 + i * 81, 258, 0);
                }

                Utils_Draw.drawImage(g, p, playView.selectCardImg[7], 155, 180, 0);
                Utils_Draw.drawImage(g, p, myGameViewer.buttonImg[1], 173, 387, 0);
                win_ani = 3;
            }
        }
    }

    /**
     * Taps count only after the dialog has shown a frame (win_ani > 1), and only inside the button
     * box.
     */
    void pressedPRESIDENT_SEL(float x, float y) {
        if (win_ani > 1) {
            // The box spans x 192 to 292 and y 387 to 431, all bounds exclusive.
            if (x > 192 && x < 292 && y > 387 && y < 431) {
                GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
                win_ani = 0;
                state = S_PRESIDENT_GOSTOP;
            }
        }
    }

    /**
     * Same dialog as drawPRESIDENT_SEL, but for the other side's group in president_check[1]. It
     * always uses buttonImg[1], and only draw() advances win_ani here.
     */
    void drawNPC_PRESIDENT(Canvas g, Paint p) {
        playView.drawBOTTOM_PAN(g, p);
        playView.drawALL_PAE(g, p, GameInfo.cx, GameInfo.cy);

        if (!bottomPaeView) {
            myGameViewer.drawWindow1(g, p, GameInfo.cx, 165, 300);

            win_ani++;
            Utils_Draw.setColor(p, 255, 255, 255);
            if (win_ani == 2) {
                g.save();
                g.translate(0, -30);

                for (int i = 0; i < 4; i++) {
                    Utils_Draw.fillRect(g, p, GameInfo.cx - 150 - 9 + i * 81 - 2, 256, 79, 121);
                    Utils_Draw.drawImage(g, p, playView.b_cardImg[(WhaToo.president_check[1][0] - 1) * 4 + i], GameInfo.cx - 150 - 9 + i * 81, 258, 0);
                }

                Utils_Draw.drawImage(g, p, playView.selectCardImg[7], 155, 180, 0);
                Utils_Draw.drawImage(g, p, myGameViewer.buttonImg[1], 173, 387, 0);

                g.restore();
            }

            if (win_ani > 2) {
                for (int i = 0; i < 4; i++) {
                    Utils_Draw.fillRect(g, p, GameInfo.cx - 150 - 9 + i * 81 - 2, 256, 79, 121);
                    Utils_Draw.drawImage(g, p, playView.b_cardImg[(WhaToo.president_check[1][0] - 1) * 4 + i], GameInfo.cx - 150 - 9 + i * 81, 258, 0);
                }
                Utils_Draw.drawImage(g, p, playView.selectCardImg[7], 155, 180, 0);
                Utils_Draw.drawImage(g, p, myGameViewer.buttonImg[1], 173, 387, 0);
                win_ani = 3;
            }
        }
    }

    /**
     * The confirm tap lets the AI decide. If ai_President returns true, the hand goes on to the
     * missions; otherwise side 1 wins immediately through an effect that leads to S_RESULT.
     */
    void pressedNPC_PRESIDENT(float x, float y) {
        if (win_ani > 1) {
            if (x > 192 && x < 292 && y > 387 && y < 431) {
                GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
                if (playView.matGoAI.ai_President((byte) 1)) {
                    ani_Count = 0;
                    state = S_MISSION_VIEW;
                } else {
                    WhaToo.winner = 1;
                    before_State = S_RESULT;
                    playView.matGoEffect.setEffect(this, 2, 0, 1, (byte) 1);
                    state = S_EVENT_EFFECT;
                }
            }
        }
    }

    /**
     * Groups bottom cards of the same group value into the first slot holding that group, and
     * empties the slots they came from. A group of four goes to the winner at once and its slot is
     * emptied. A group of three marks eat_check for that group with 2.
     */
    void bottomPae_Check() {
        for (int i = 0; i < 8; i++) {
            if (WhaToo.bottom_pae[i][0] != 99) {
                int c = 0;
                // Only later slots are scanned, and matched slots are set to 99. So each group is
                // gathered once, in the slot where it first appears, with the extra cards in
                // columns 1 to c.
                for (int j = i + 1; j < 8; j++)
                    if (WhaToo.bottom_pae[j][0] != 99)
                        if (WhaToo.whaToo[WhaToo.bottom_pae[i][0]][0] == WhaToo.whaToo[WhaToo.bottom_pae[j][0]][0]) {
                            c++;
                            WhaToo.bottom_pae[i][c] = WhaToo.bottom_pae[j][0];
                            WhaToo.bottom_pae[j][0] = 99;
                        }
                // Example: if slots 1, 4 and 6 share group 5, then c is 2, slot 1 holds all three,
                // slots 4 and 6 become 99, and eat_check[4] is set to 2. A pair (c == 1) stays
                // stacked and nothing else happens.
                if (c == 3) {
                    for (int k = 0; k < 4; k++) {
                        eatPae_Save(WhaToo.winner, WhaToo.bottom_pae[i][k]);
                        WhaToo.bottom_pae[i][k] = 99;
                    }
                } else if (c == 2)
                    WhaToo.eat_check[WhaToo.whaToo[WhaToo.bottom_pae[i][0]][0] - 1] = 2;
            }
        }
    }

    /**
     * Three choice images are drawn with the same two-step pop-in as the president dialogs, but
     * over the common layers only, without repainting the board.
     */
    void drawPRESIDENT_GOSTOP(Canvas g, Paint p) {
        if (!bottomPaeView) {
            myGameViewer.drawWindow1(g, p, GameInfo.cx, 177, 300);
            win_ani++;
            if (win_ani == 2) {
                g.save();
                g.translate(0, -30);

                Utils_Draw.drawImage(g, p, playView.selectCardImg[2], 114, 285, 0);
                Utils_Draw.drawImage(g, p, playView.selectCardImg[3], 260, 274, 0);
                Utils_Draw.drawImage(g, p, playView.selectCardImg[6], 171, 397, 0);

                g.restore();
            }
            if (win_ani > 2) {
                Utils_Draw.drawImage(g, p, playView.selectCardImg[2], 114, 285, 0);
                Utils_Draw.drawImage(g, p, playView.selectCardImg[3], 260, 274, 0);
                Utils_Draw.drawImage(g, p, playView.selectCardImg[6], 171, 397, 0);

                win_ani = 3;
            }
        }
    }

    /**
     * While the board view is open, any tap closes it. Otherwise the tap is tested against three
     * boxes: show the board, continue to the missions, or take the win for side 0 at once.
     */
    void pressedPRESIDENT_GOSTOP(float x, float y) {
        if (win_ani > 1) {
            if (bottomPaeView) {
                bottomPaeView = false;
                GameInfo.soundManager.playEffect(GameInfo.SoundName.BACK, false);
            } else {
                // The board-view box covers selectCardImg[6], drawn at 171, 397.
                if (x > 164 && x < 312 && y > 398 && y < 429) {
                    bottomPaeView = true;
                    GameInfo.soundManager.playEffect(GameInfo.SoundName.MOVE, false);
                } else if (x > 114 && x < 170 && y > 285 && y < 338) {
                    GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
                    ani_Count = 0;
                    win_ani = 0;
                    state = S_MISSION_VIEW;
                } else if (x > 260 && x < 260 + 114 && y > 285 && y < 285 + 62) {
                    // Taking the win sets winner to 0 and routes through the event effect, so
                    // S_RESULT follows only after returnState.
                    GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
                    ani_Count = 0;
                    WhaToo.winner = 0;
                    playView.matGoEffect.setEffect(this, 2, 0, 0, (byte) 0);
                    ani_Count = 0;
                    before_State = S_RESULT;
                    state = S_EVENT_EFFECT;
                }
            }
        }
    }

    /**
     * Picks this hand's missions. The main mission is four consecutive card indices starting at a
     * multiple of 4, and the sub-mission is one of five fixed trios; each gets its own random
     * multiplier. Example: mainMission 2 gives cards 8, 9, 10 and 11.
     */
    void setMission() {
        int mainMission = Utils.getRandomInt(12);

        WhaToo.mission_main[0][0] = (byte) (mainMission * 4);
        WhaToo.mission_main[1][0] = (byte) (mainMission * 4 + 1);
        WhaToo.mission_main[2][0] = (byte) (mainMission * 4 + 2);
        WhaToo.mission_main[3][0] = (byte) (mainMission * 4 + 3);

        // The stored value is getRandomInt(3) + 3. The mission view draws frame value - 2 from a
        // four-frame strip.
        WhaToo.m_mission_double[0] = (byte) (Utils.getRandomInt(3) + 3);

        // Each case is a fixed trio of card indices; case 1, for instance, gives 21, 33 and 37.
        int subMission = Utils.getRandomInt(5);
        if (subMission == 0) {
            WhaToo.mission_sub[0][0] = 4;
            WhaToo.mission_sub[1][0] = 3 * 4;
            WhaToo.mission_sub[2][0] = 7 * 4 + 1;
        } else if (subMission == 1) {
            WhaToo.mission_sub[0][0] = 5 * 4 + 1;
            WhaToo.mission_sub[1][0] = 8 * 4 + 1;
            WhaToo.mission_sub[2][0] = 9 * 4 + 1;
        } else if (subMission == 2) {
            WhaToo.mission_sub[0][0] = 0 * 4 + 1;
            WhaToo.mission_sub[1][0] = 1 * 4 + 1;
            WhaToo.mission_sub[2][0] = 2 * 4 + 1;
        } else if (subMission == 3) {
            WhaToo.mission_sub[0][0] = 3 * 4 + 1;
            WhaToo.mission_sub[1][0] = 4 * 4 + 1;
            WhaToo.mission_sub[2][0] = 6 * 4 + 1;
        } else if (subMission == 4) {
            WhaToo.mission_sub[0][0] = 8 * 4;
            WhaToo.mission_sub[1][0] = 10 * 4 + 1;
            WhaToo.mission_sub[2][0] = 11 * 4 + 3;
        }

        // The sub multiplier is getRandomInt(2) + 2, also shown through the value - 2 frame.
        WhaToo.s_mission_double[0] = (byte) (Utils.getRandomInt(2) + 2);
    }

    /**
     * Dims the screen, opens a window whose pop-in uses win_ani, and plays the bottle animation by
     * ani_Count. The sound plays at tick 4, rotated images move on ticks 5 to 11, and from tick 12
     * the rolled multiplier is held.
     */
    void drawHORIGAGE_USE(Canvas g, Paint p) {

        if (ani_Count > 0) {
            Utils_Draw.setColor(p, 0, 0, 0);
            p.setAlpha(170);
            Utils_Draw.fillRect(g, p, 0, 0, 480, 800);
            p.setAlpha(255);
            myGameViewer.drawWindow4(g, p, GameInfo.cx, 364, 150, win_ani);
            Utils_Draw.setColor(p, 255, 255, 255);
            // The two lines of text appear only once the window has popped in (win_ani > 2) and
            // ani_Count is past 2.
            if (win_ani > 2) {

                if (ani_Count > 2) {
                    Utils_Draw.setColor(p, 255, 255, 255);
                    Utils_Draw.drawString(g, p, "호리병 게이지를 ", 240, GameInfo.cy - 60 + 60, 3, 22);
                    Utils_Draw.drawString(g, p, "사용하였습니다. ", 240, GameInfo.cy - 10 + 60, 3, 22);
                }

                win_ani = 3;
            }
            win_ani++;
            if (ani_Count == 4) {
                // 호리병 사용 사운드
                GameInfo.soundManager.playEffect(GameInfo.SoundName.HORI_USE, false);
                Utils_Draw.drawImage(g, p, playView.shinGageImg[30], 114, 282, 0);
            } else if (ani_Count == 5) {
                p.setAlpha(160);
                Utils_Draw.drawImage(g, p, playView.shinGageImg[30], 114, 204, 0);
                p.setAlpha(255);
                Utils_Draw.drawImage(g, p, playView.shinGageImg[29], 114 + 22, 182, 0);
            } else if (ani_Count == 6) {
                p.setAlpha(160);
                Utils_Draw.drawImage(g, p, playView.shinGageImg[30], 114, 204 - 35, 0);
                p.setAlpha(255);
            } else if (ani_Count == 7) {
                // Every frame from 7 to 11 builds a new bitmap rotated 90 degrees and stores it in
                // playView.flipImg, replacing the previous one.
                Matrix matrix = new Matrix();
                matrix.postRotate(90);

                playView.flipImg = Bitmap.createBitmap(playView.shinGageImg[30], 0, 0, playView.shinGageImg[30].getWidth(),
                        playView.shinGageImg[30].getHeight(), matrix, false);

                Utils_Draw.drawImage(g, p, playView.flipImg, 87, 138, 0);

                p.setAlpha(160);
                Utils_Draw.drawImage(g, p, playView.shinGageImg[30], 114, 135, 0);
                p.setAlpha(255);
            } else if (ani_Count == 8) {
                Matrix matrix = new Matrix();
                matrix.postRotate(90);

                playView.flipImg = Bitmap.createBitmap(playView.shinGageImg[30], 0, 0, playView.shinGageImg[30].getWidth(),
                        playView.shinGageImg[30].getHeight(), matrix, false);

                Utils_Draw.drawImage(g, p, playView.flipImg, 70, 120, 0);

                p.setAlpha(160);
                playView.flipImg = Bitmap.createBitmap(playView.shinGageImg[29], 0, 0, playView.shinGageImg[29].getWidth(),
                        playView.shinGageImg[29].getHeight(), matrix, false);
                Utils_Draw.drawImage(g, p, playView.flipImg, 87, 138, 0);
                p.setAlpha(255);
            } else if (ani_Count == 9) {

                // Frame 9 shows image horiDouble + 4 next to image 13. Frames 10 and later show
                // horiDouble - 3 next to 6. With horiDouble 5 that is image 9, then image 2.
                Utils_Draw.drawImage(g, p, increaseImg[horiDouble - 3 + 7], 140, 195, 0);

                Utils_Draw.drawImage(g, p, increaseImg[13], 200, 210, 0);

                Matrix matrix = new Matrix();
                matrix.postRotate(90);
                playView.flipImg = Bitmap.createBitmap(playView.shinGageImg[30], 0, 0, playView.shinGageImg[30].getWidth(),
                        playView.shinGageImg[30].getHeight(), matrix, false);

                Utils_Draw.drawImage(g, p, playView.flipImg, 87 - 22, 138 - 138 + 120 - 15, 0);

                playView.flipImg = Bitmap.createBitmap(playView.shinGageImg[29], 0, 0, playView.shinGageImg[29].getWidth(),
                        playView.shinGageImg[29].getHeight(), matrix, false);

                Utils_Draw.drawImage(g, p, playView.flipImg, 100, 150, 0);
            } else if (ani_Count == 10) {

                Utils_Draw.drawImage(g, p, increaseImg[horiDouble - 3], 140, 195, 0);

                Utils_Draw.drawImage(g, p, increaseImg[6], 200, 210, 0);

                p.setAlpha(160);
                Matrix matrix = new Matrix();
                matrix.postRotate(90);
                playView.flipImg = Bitmap.createBitmap(playView.shinGageImg[29], 0, 0, playView.shinGageImg[29].getWidth(),
                        playView.shinGageImg[29].getHeight(), matrix, false);

                Utils_Draw.drawImage(g, p, playView.flipImg, 87 - 22 + 22 - 57, 138 - 138 + 120 - 15, 0);

                playView.flipImg = Bitmap.createBitmap(playView.shinGageImg[30], 0, 0, playView.shinGageImg[30].getWidth(),
                        playView.shinGageImg[30].getHeight(), matrix, false);
                Utils_Draw.drawImage(g, p, playView.flipImg, 87 - 22 + 20 + 90, 150, 0);
                p.setAlpha(255);
            } else if (ani_Count == 11) {

                Utils_Draw.drawImage(g, p, increaseImg[horiDouble - 3], 140, 195, 0);

                Utils_Draw.drawImage(g, p, increaseImg[6], 200, 210, 0);

                p.setAlpha(80);
                Matrix matrix = new Matrix();
                matrix.postRotate(90);
                playView.flipImg = Bitmap.createBitmap(playView.shinGageImg[29], 0, 0, playView.shinGageImg[29].getWidth(),
                        playView.shinGageImg[29].getHeight(), matrix, false);

                Utils_Draw.drawImage(g, p, playView.flipImg, 10, 138 - 138 + 120 - 15, 0);

                playView.flipImg = Bitmap.createBitmap(playView.shinGageImg[30], 0, 0, playView.shinGageImg[30].getWidth(),
                        playView.shinGageImg[30].getHeight(), matrix, false);

                Utils_Draw.drawImage(g, p, playView.flipImg, 195, 150, 0);
                p.setAlpha(255);
            } else if (ani_Count >= 12) {

                Utils_Draw.drawImage(g, p, increaseImg[horiDouble - 3], 140, 195, 0);

                Utils_Draw.drawImage(g, p, increaseImg[6], 200, 210, 0);
            }
        }
    }

    /**
     * Shows the one-time bottle gauge explanation with a single close button. win_ani is 1 only on
     * the first frame that draws the content, which is raised by 30 px. After that it alternates
     * between 2 and 3, so the content stays in place.
     */
    void drawHORIGAGE_INFO(Canvas g, Paint p) {
        Utils_Draw.setColor(p, 0, 0, 0);
        p.setAlpha(170);
        Utils_Draw.fillRect(g, p, 0, 0, 480, 800);
        p.setAlpha(255);

        myGameViewer.drawWindow1(g, p, 240, 160, 450);

        if (win_ani >= 1) {
            if (win_ani == 1) {
                g.save();
                g.translate(0, -30);
            }
            Utils_Draw.setColor(p, 0, 0, 0);
            // The text, asterisks included, is passed unchanged to drawString_row2, which lays it
            // out in rows.
            StringBuilder str = new StringBuilder();
            str.append("호리병 게이지는 *게*임*마*다 *자*동*으*로   *사*용 됩니다.게이지가 사용된 게임은 *기*본*배*수*가 *3*~*8*배로 증가!! *매 *1*시*간마다 호리병 게이지는 *1*씩*충*전*되*며,*최*대 *5*개 까지 충전됩니다.단!! 유저님의 증가된 배수의 *절*반*만*큼  NPC의 배수도 증가하니 신중히 플레이해주세요!");
            Utils_Draw.drawString_row2(g, p, str.toString(), 75, 240, 350, 35, 0, 0, 0, 0, 255, 22);
            Utils_Draw.drawImage(g, p, myGameViewer.buttonImg[4], GameInfo.cx - 62, 525, 0);
            if (win_ani == 1) {
                g.restore();
            }
            win_ani = 2;
        }

        win_ani++;
    }

    /**
     * The close box spans x from cx - 62 to cx + 63 and y from 526 to 581, exclusive. It returns
     * to playView's WAIT state.
     */
    void pressedHORIGAGE_INFO(float x, float y) {
        if (x > GameInfo.cx - 62) {
            if (x < GameInfo.cx - 62 + 125) {
                if (y > 526 && y < 581) {
                    GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
                    playView.setPlayState(playView.S_WAIT);
                }
            }
        }
    }

    /**
     * Prompt shown when itemAllUse requested items. It shows the four items 6 to 9 and offers two
     * buttons, the left going to the shop and the right continuing the game.
     */
    void drawITEM_ALL_USE(Canvas g, Paint p) {

        myGameViewer.drawWindow1(g, p, GameInfo.cx, GameInfo.cy - 160, 320);

        if (win_ani >= 1) {
            if (win_ani == 1) {
                g.save();
                g.translate(0, -30);
            }

            Utils_Draw.setColor(p, 0, 0, 0);

            // itemImg is a sheet of five columns and two rows. Item i + 6 is read from column (i +
            // 6) % 5, row (i + 6) / 5, so item 6 is column 1, row 1 and item 9 is column 4, row 1.
            // itemImg[0] is used when the count is 0 and itemImg[1] otherwise.
            for (int i = 0; i < 4; i++) {
                if (myGameViewer.player[0].item_Count[i + 6].getValue() == 0)
                    Utils_Draw.drawClipImage(g, p, playView.itemImg[0],
                            GameInfo.cx - (playView.itemImg[0].getWidth() / 5 + 10) * 2 + (playView.itemImg[0].getWidth() / 5 + 10) * i, GameInfo.cy - 80 - 40,
                            playView.itemImg[0].getWidth() / 5, playView.itemImg[0].getHeight() / 2,
                            (i + 6) % 5 * playView.itemImg[0].getWidth() / 5, (i + 6) / 5 * playView.itemImg[0].getHeight() / 2);
                else
                    Utils_Draw.drawClipImage(g, p, playView.itemImg[1],
                            GameInfo.cx - (playView.itemImg[0].getWidth() / 5 + 10) * 2 + (playView.itemImg[0].getWidth() / 5 + 10) * i, GameInfo.cy - 80 - 40,
                            playView.itemImg[0].getWidth() / 5, playView.itemImg[0].getHeight() / 2,
                            (i + 6) % 5 * playView.itemImg[0].getWidth() / 5, (i + 6) / 5 * playView.itemImg[0].getHeight() / 2);
            }

            Utils_Draw.drawString(g, p, "해당 아이템이 없습니다.", GameInfo.cx, GameInfo.cy - 10, 5, 24);
            Utils_Draw.drawString(g, p, "상점으로 이동하시겠습니까?", GameInfo.cx, GameInfo.cy + 25, 5, 24);

            // The left button image starts at cx - 189 and the right one at cx + 25, both at cy +
            // 80.
            Utils_Draw.drawImage(g, p, playView.shopImg[35], GameInfo.cx - 25 - 164, GameInfo.cy + 80, 0);
            Utils_Draw.drawImage(g, p, playView.shopImg[29], GameInfo.cx + 25, GameInfo.cy + 80, 0);

            if (win_ani == 1)
                g.restore();

            win_ani = 2;
        }
        win_ani++;

    }

    /**
     * The left box spans cx - 150 to cx - 25 and the right box cx + 25 to cx + 150, both from cy +
     * 80 to cy + 135. Taps elsewhere do nothing.
     */
    void pressedITEM_ALL_USE(float x, float y) {
        if (x > GameInfo.cx - 25 - 125 && x < GameInfo.cx - 25 - 125 + 125
                && y > GameInfo.cy + 80 && y < GameInfo.cy + 80 + 55) {
            GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
            playView.shop_check = 3;
            playView.shop_state = 0;
            playView.setPlayState(playView.S_SHOP);
            // itemAllUse is cleared on both paths, so the mission and bottle steps do not route to
            // this prompt again until some entry is set to 1.
            Utils.array_Init(GameInfo.itemAllUse, 0);
        } else if (x > GameInfo.cx + 25 && x < GameInfo.cx + 25 + 125
                && y > GameInfo.cy + 80 && y < GameInfo.cy + 80 + 55) {
            GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
            Utils.array_Init(GameInfo.itemAllUse, 0);
            playView.setPlayState(playView.S_WAIT);
        }
    }
}
