/*
 * Plays a story scene before a match. init picks a script and image set from the game mode, the
 * current NPC and whether the epilogue has been read. run then steps a frame-counted state machine
 * from a loading screen through a black wipe into paged dialogue and back out. pointPressed only
 * records a tap; run consumes it at the start of the next tick, and draw renders whatever state
 * run left. Leaving marks the scene read in GameInfo.isReadScene, saves, stops the music and hands
 * over to the VS state, or re-enters this state after the epilogue.
 */
package kr.co.zenderex.MatDoSa_GG;

import MyFramework.Utils;
import MyFramework.Utils_Draw;

import android.graphics.Canvas;
import android.graphics.Paint;

public class Play_SCENARIO implements PlayState {
    private MyGameViewer myGameViewer;
    private PlayView playView;


    public Play_SCENARIO(MyGameViewer myGameViewer, PlayView playView) {
        this.myGameViewer = myGameViewer;
        this.playView = playView;
    }


    /**
     * States in order of play. ani_Count counts run calls within the current state and is reset to
     * 0 on every transition; before_state holds the state that loading leads to.
     */
    private final int S_LOADING = 0, S_MAIN_SCENE = 1, S_TALK_SCENE_BEFORE_ANI = 2, S_TALK_SCENE = 3, S_TALK_SCENE_AFTER_ANI = 4;
    private int ani_Count, before_state, state;

    public void init() {
        myGameViewer.setBasicDelay();
        isPointPressed = false;
        playView.drawScenario.destroyData();
        // In mode 1 the epilogue takes priority the first time. Its read flag and scenario number
        // are set and saved before the scene is loaded, so a later entry does not offer it again.
        // Otherwise the script name uses the 1-based NPC number: now_npc value 2 gives "ep_3" in
        // mode 0 or "m_ep_3" in mode 1. Mode 1 images sit 11 slots after the mode 0 ones.
        if (GameInfo.game_mode.getValue() == 1 && GameInfo.isReadEpilogue == 0) {
            GameInfo.isReadEpilogue = 1;
            playView.isepilogueScene = true;
            GameInfo.scenario_Num.setValue(11);
            GameInfo.saveData.saveGameData();
            playView.drawScenario.init("ep_11", 320, 25);
            playView.drawScenario.loadImg(10);
        } else if (GameInfo.game_mode.getValue() == 0) {
            playView.drawScenario.init("ep_" + (GameInfo.now_npc.getValue() + 1), 320, 25);
            playView.drawScenario.loadImg(GameInfo.now_npc.getDisplayValue());
        } else if (GameInfo.game_mode.getValue() == 1) {
            playView.drawScenario.init("m_ep_" + (GameInfo.now_npc.getValue() + 1), 320, 25);
            playView.drawScenario.loadImg(GameInfo.now_npc.getDisplayValue() + 11);
        }
        ani_Count = 0;
        // mainSceneCheck returns 99, so loading leads straight to the talk wipe rather than to the
        // chapter title.
        if (mainSceneCheck() == 99) {
            before_state = S_TALK_SCENE_BEFORE_ANI;
        } else {
            before_state = S_MAIN_SCENE;
        }
        state = S_LOADING;
    }

    int mainSceneCheck() {
        return 99;
    }

    public void run() {
        // A tap only counts during the dialogue; in any other state it is dropped when the flag is
        // cleared below.
        if (isPointPressed) {
            if (state == S_TALK_SCENE) {
                // The box strictly between x 0 and 81 and between y 736 and 800 matches the button
                // image drawn at the bottom-left in draw. Tapping it plays the select effect and
                // skips the rest of the dialogue. Any other tap turns the page, or starts the exit
                // once isTalkEnd reports the end.
                if (pointPressedX > 0 && pointPressedX < 81 && pointPressedY > 736 && pointPressedY < 800) {
                    GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
                    ani_Count = 0;
                    state = S_TALK_SCENE_AFTER_ANI;
                } else {
                    if (playView.drawScenario.isTalkEnd()) {
                        ani_Count = 0;
                        state = S_TALK_SCENE_AFTER_ANI;
                    } else {
                        playView.drawScenario.nextPage();
                    }
                }
            }
            isPointPressed = false;
        }
        switch (state) {
            case S_LOADING:
                // Loading lasts 8 ticks: the count rises 1..8, and the 8th tick switches to
                // before_state.
                ani_Count++;
                if (ani_Count > 7) {
                    ani_Count = 0;
                    state = before_state;
                }
                break;
            case S_MAIN_SCENE:
                ani_Count++;
                // The title lasts 30 ticks, matching the fade timing in draw.
                if (ani_Count > 29) {
                    ani_Count = 0;
                    state = S_TALK_SCENE_BEFORE_ANI;
                }
                break;
            case S_TALK_SCENE_BEFORE_ANI:
                ani_Count++;
                // The wipe lasts three ticks (counts 1..3) before the dialogue starts. The
                // scenario music is only reloaded when volume is above zero.
                if (ani_Count > 2) {
                    ani_Count = 0;
                    state = S_TALK_SCENE;
                    if (GameInfo.volume > 0) {
                        GameInfo.npc_count.getDisplayValue();
                        GameInfo.soundManager.stopBGM();
                        GameInfo.soundManager.loadBGM("sound/scenario1.ogg");
                        GameInfo.soundManager.playBGM(true);
                    }
                }
                break;
            case S_TALK_SCENE:
                playView.drawScenario.run();
                break;
            case S_TALK_SCENE_AFTER_ANI:
                ani_Count++;
                if (ani_Count > 2) {
                    ani_Count = 0;
                    // Read index: mode 0 uses the NPC value, the epilogue always uses slot 10, and
                    // other mode 1 scenes use the NPC value plus 11, matching the image offsets
                    // chosen in init.
                    if (GameInfo.game_mode.getValue() == 0)
                        GameInfo.isReadScene[GameInfo.now_npc.getValue()] = 1;
                    else {
                        if (playView.isepilogueScene) {
                            GameInfo.isReadScene[10] = 1;
                        } else if (GameInfo.game_mode.getValue() == 1) {
                            GameInfo.isReadScene[GameInfo.now_npc.getValue() + 11] = 1;
                        }
                    }
                    GameInfo.saveData.saveAllData();
                    if (GameInfo.volume > 0) {
                        GameInfo.soundManager.stopBGM();
                    }
                    // isReadEpilogue is already 1 at this point, so if init runs again it takes
                    // the normal mode 1 branch instead of replaying the epilogue.
                    if (playView.isepilogueScene) {
                        //엔딩씬일 때
                        playView.isepilogueScene = false;
                        playView.setPlayState(playView.S_SCENARIO);
                    } else
                        playView.setPlayState(playView.S_VS);
                }
                break;

        }
    }

    public void draw(Canvas canvas, Paint paint) {
        switch (state) {
            case S_LOADING:
                myGameViewer.drawLoading(canvas, paint, ani_Count);
                break;
            case S_MAIN_SCENE:
                Utils_Draw.setColor(paint, 255, 255, 255);
                // Fade-in over counts 0..6 (alpha 0..240), hold for 7..19, fade-out over 20..26
                // (255 down to 15), then invisible.
                if (ani_Count < 7) {
                    paint.setAlpha(ani_Count * 40);
                } else if (ani_Count >= 7 && ani_Count < 20) {
                    paint.setAlpha(255);
                } else if (ani_Count >= 20 && ani_Count < 27) {
                    paint.setAlpha(255 - (ani_Count - 20) * 40);
                } else {
                    paint.setAlpha(0);
                }
                Utils_Draw.drawString(canvas, paint, (GameInfo.npc_count.getDisplayValue() + 1) + "장.", GameInfo.cx, GameInfo.cy - 50, 5, 24);
                break;
            case S_TALK_SCENE_BEFORE_ANI:
            case S_TALK_SCENE:
            case S_TALK_SCENE_AFTER_ANI:
                playView.drawScenario.drawScen(canvas, paint, GameInfo.cx, GameInfo.cy, 255, 255, 255, 24);
                Utils_Draw.drawImage(canvas, paint, myGameViewer.buttonImg[0], 0, 800, 4);
                // The wipe starts with counts 0..1 covering the area in black. Count 2 leaves
                // 16-pixel black bars every 32 pixels, so half the rows of dialogue show through.
                // The exit in S_TALK_SCENE_AFTER_ANI plays the same frames in reverse. The
                // rectangles start 240 left of and 400 above the centre.
                if (state == S_TALK_SCENE_BEFORE_ANI) {
                    if (ani_Count <= 1) {
                        Utils_Draw.setColor(paint, 0, 0, 0);
                        Utils_Draw.fillRect(canvas, paint, GameInfo.cx - 240, GameInfo.cy - 400, GameInfo.lcdWidth, GameInfo.lcdHeight);
                    } else if (ani_Count == 2) {
                        for (int i = 0; i <= GameInfo.lcdHeight / 16; i++) {
                            Utils_Draw.setColor(paint, 0, 0, 0);
                            Utils_Draw.fillRect(canvas, paint, GameInfo.cx - 240, GameInfo.cy - 400 + 32 * i, GameInfo.lcdWidth, 32 / 2);
                        }
                    }
                } else if (state == S_TALK_SCENE_AFTER_ANI) {
                    if (ani_Count == 1) {
                        for (int i = 0; i <= GameInfo.lcdHeight / 16; i++) {
                            Utils_Draw.setColor(paint, 0, 0, 0);
                            Utils_Draw.fillRect(canvas, paint, GameInfo.cx - 240, GameInfo.cy - 400 + 32 * i, GameInfo.lcdWidth, 32 / 2);
                        }
                    } else if (ani_Count >= 2) {
                        Utils_Draw.setColor(paint, 0, 0, 0);
                        Utils_Draw.fillRect(canvas, paint, GameInfo.cx - 240, GameInfo.cy - 400, GameInfo.lcdWidth, GameInfo.lcdHeight);
                    }
                }
                break;
        }
    }

    private boolean isPointPressed;
    private float pointPressedX, pointPressedY;

    /**
     * Only the latest position is kept; a second tap before the next run overwrites the first.
     */
    public void pointPressed(float x, float y) {
        isPointPressed = true;
        pointPressedX = x;
        pointPressedY = y;
    }

    public void pointDragged(float x, float y) {

    }

    public void pointReleased(float x, float y) {

    }

    public void backKeyPressed() {

    }

    /**
     * Frees the scenario images and script data, plus the temporary NPC image arrays held by
     * playView.
     */
    public void destroy() {
        playView.drawScenario.destroyImg();
        playView.drawScenario.destroyData();

        for (int i = 0; i < playView.temp_npcImg.length; i++) {
            Utils.array_Init(playView.temp_npcImg[i]);
        }
        for (int i = 0; i < playView.temp_npcFaceImg.length; i++) {
            Utils.array_Init(playView.temp_npcFaceImg[i]);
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
