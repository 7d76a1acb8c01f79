/*
 * Runs the ranking menu screen as a small state machine driven by the host's per-tick run() and
 * draw() calls. Touch callbacks only store flags and coordinates, and run() handles them on the
 * next tick according to the current state. The stats screen shows the player's own record. The
 * list-connect state fetches a ranking JSON array over HTTP, parses it into shared arrays, then
 * switches to the ranking view, or to the network-failure screen if the request throws. Each
 * screen draws its content block one frame late, nudged up 30 px on its first visible frame, using
 * the shared win_ani counter.
 */
package kr.co.zenderex.MatDoSa_GG;

import MyFramework.Utils_Draw;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Menu_RANKING implements MenuState {
    /**
     * State codes kept in state; run(), draw(), backKeyPressed() and the press handlers each
     * switch on them, and a state a switch does not list is ignored there.
     */
    final int S_RANKING_STAT = 12;
    final int S_RANKING_ADD_CHK = 13;
    final int S_RANKING_VIEW = 14;
    final int S_RANKING_NOTICE = 15;

    final int S_RANKING_LIST_CONNECT = 43;

    final int S_NETWORK_FAIL = 42;

    private int state;

    private boolean isPointPressed, isPointReleased, isPointDragged;
    private float pointPressedX, pointPressedY;

    private MenuView menuView;

    private MyGameViewer myGameViewer;


    /**
     * win_ani drives the appear step of each window (0 hides content, 1 draws it shifted, 2 or
     * more draws it in place); ani_Count is a looping frame counter used for animations.
     */
    private int win_ani, ani_Count;

    /**
     * Data for up to five ranking rows plus the player's own rank and score, filled by ScoreRank
     * and read by drawRANKING_VIEW; a score is six 4-digit groups.
     */
    private int[] rank_num_S = new int[5];
    private int[][] list_score = new int[5][6];
    private String[] list_phoneNum_S = new String[5];
    private ArrayList<Integer> my_score = new ArrayList<>();
    /**
     * Unit labels for the six score groups, most significant first, passed to drawScore_String.
     */
    private final String[] scoreUnit = {"해", "경", "조", "억", "만", ""};
    private int myRank_S;

    public Menu_RANKING(MenuView menuView, MyGameViewer myGameViewer) {
        this.menuView = menuView;
        this.myGameViewer = myGameViewer;
    }

    @Override
    public void init() {
        // Counters and input flags are reset so that a re-entered menu starts its window animation
        // from the hidden frame.
        win_ani = ani_Count = 0;
        isPointPressed = isPointReleased = isPointDragged = false;
        pointPressedY = pointPressedX = 0;

        state = S_RANKING_STAT;
    }

    @Override
    public void run() {
        // Only a press is acted on; drag and release flags are just cleared, so each stored press
        // fires exactly one handler call on the next tick.
        if (isPointPressed) {
            switch (state) {
                case S_RANKING_STAT:
                    pressedRANKING_STAT(pointPressedX, pointPressedY);
                    break;
                case S_RANKING_VIEW:
                    pressedRANKING_VIEW(pointPressedX, pointPressedY);
                    break;
                case S_RANKING_NOTICE:
                    pressedRANKING_NOTICE(pointPressedX, pointPressedY);
                    break;
                case S_NETWORK_FAIL:
                    menuView.pressedNETWORK_FAIL(pointPressedX, pointPressedY, win_ani);
                    break;
            }
            isPointPressed = false;
        }
        if (isPointDragged) {
            isPointDragged = false;
        }
        if (isPointReleased) {
            isPointReleased = false;
        }

        switch (state) {
            case S_RANKING_STAT:
                // On the stats screen the counter wraps from 1000 back to 1 rather than to 0.
                if (++ani_Count >= 1000) {
                    ani_Count = 1;
                }
                break;
            case S_RANKING_VIEW:
                runRANKING_VIEW();
                break;
            case S_RANKING_LIST_CONNECT:
                // The HTTP request runs inside this tick, and the tick does not return until the
                // response is read or the request fails.
                runRANKING_LIST_CONNECT();
                break;
        }
    }

    @Override
    public void draw(Canvas g, Paint p) {
        switch (state) {
            case S_RANKING_STAT:
                drawRANKING_STAT(g, p, 0);
                break;
            case S_RANKING_VIEW:
                drawRANKING_VIEW(g, p);
                break;
            case S_RANKING_NOTICE:
                drawRANKING_NOTICE(g, p);
                break;
            case S_RANKING_LIST_CONNECT:
                Utils_Draw.setColor(p, 0, 0, 0);
                Utils_Draw.fillRect(g, p, 0, 0, GameInfo.width, GameInfo.height);
                // The connecting animation reads ani_Count as it stands; run() does not advance it
                // in this state.
                myGameViewer.drawConnecting(g, p, ani_Count);
                break;
            case S_NETWORK_FAIL:
                // Capped at 2, so the failure window reaches its settled frame on the second draw
                // and stays there.
                if (++win_ani > 2) {
                    win_ani = 2;
                }
                menuView.drawNETWORK_FAIL(g, p, win_ani);
                break;
        }
    }

    @Override
    public void returnState() {

    }

    @Override
    public void pointPressed(float x, float y) {
        isPointPressed = true;
        pointPressedX = x;
        pointPressedY = y;
    }

    @Override
    public void pointReleased(float x, float y) {
        isPointReleased = true;
    }

    @Override
    public void pointDragged(float x, float y) {
        isPointDragged = true;
    }

    @Override
    public void backKeyPressed() {
        // Back is handled only on the stats, view and notice screens; while connecting or on the
        // failure screen it does nothing.
        switch (state) {
            case S_RANKING_STAT:
                win_ani = ani_Count = 0;
                menuView.setMenuState(menuView.menu_MAIN);
                break;
            case S_RANKING_VIEW:
                win_ani = ani_Count = 0;
                state = S_RANKING_STAT;
                break;
            case S_RANKING_NOTICE:
                state = S_RANKING_VIEW;
                // Closing the notice with back has the same effect as its OK button: the ranking
                // view returns and the global info-view flag is set to 1.
                GameInfo.isRankingInfoView = 1;
                GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
                break;
        }
    }

    void runRANKING_VIEW() {
        ani_Count++;
        // Wraps to 3 rather than 0 so the counter never drops back below 3 once the view is
        // running.
        if (ani_Count > 1000) ani_Count = 3;
    }

    void runRANKING_LIST_CONNECT() {
        final int RANKING_LIST = 2;
        final int RANK_PAGE = 1;
        final int GAMEID = 11;

        HttpURLConnection con = null;
        try {
            String score = "";
            // Builds the 24-character score parameter from the highest group (bestScore[5]) down
            // to bestScore[0], each padded to 4 digits by Score_Set.
            for (int i = 5; i >= 0; i--) {
                score += Score_Set(myGameViewer.player[0].bestScore[i].getValue());
            }

            String serverUrl = "http://ranking.example/rank_list.asp?uid=" + GameInfo.u_Id + "&rankid=" + RANKING_LIST
                    + "&rankpage=" + RANK_PAGE
                    + "&score=" + score
                    + "&gid=" + GAMEID;

            URL url = new URL(serverUrl);

            con = (HttpURLConnection) url.openConnection();
            con.setUseCaches(false);
            con.setDoInput(true);
            con.setRequestMethod("GET");
            con.setChunkedStreamingMode(0);

            // Lines are joined without separators and the result is trimmed, so the parser sees
            // one continuous JSON text.
            BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()));

            StringBuilder builder = new StringBuilder();
            String line;
            try {
                while ((line = in.readLine()) != null) {
                    builder.append(line);
                }
            } finally {
                in.close();
            }

            String T = builder.toString().trim();
            // ScoreRank swallows its own parse errors, so a reply that is not valid JSON still
            // leads to the ranking view with whatever data the arrays already held.
            ScoreRank(T);
        } catch (Exception e) {
            // Any failure while building, sending or reading the request resets the window
            // animation and shows the network-failure screen; the finally block still disconnects.
            win_ani = 0;
            state = S_NETWORK_FAIL;
            return;
        } finally {
            if (con != null) {
                con.disconnect();
            }
        }

        // Reached only when the request succeeded. A failed request shows the network-failure
        // screen instead.
        state = S_RANKING_VIEW;
    }

    /**
     * Expects a JSON array whose entries before the last are ranking rows and whose last entry is
     * the player's own record. Any exception ends parsing early through the empty catch, leaving
     * the fields only partly updated.
     */
    private void ScoreRank(String list) {
        try {
            JSONArray info = new JSONArray(list);

            JSONObject object;
            String tmp;
            int num;
            for (int i = 0; i < 5; i++) {
                // Only indices before the last entry are rows; with 4 entries, rows 0 to 2 are
                // filled and rows 3 and 4 keep their previous contents.
                if (info.length() - 1 > i) {
                    object = info.getJSONObject(i);
                    // Parsing to int and padding again restores a 4-digit form, for example "0042"
                    // becomes 42 and then "0042" again.
                    list_phoneNum_S[i] = Score_Set(Integer.parseInt(object.getString("PNUM4")));
                    tmp = "" + object.getString("SCORE");
                    num = 0;
                    // A SCORE of any other length leaves that row's previous groups unchanged.
                    if (tmp.length() == 24) {
                        int j;
                        // The first 4 characters go to index 5, so index 5 holds the most
                        // significant group. For example, "000000000000000123456789" gives
                        // [5],[4],[3] = 0, [2] = 1, [1] = 2345 and [0] = 6789.
                        for (j = 5; j >= 0; j--) {
                            list_score[i][j] = Integer.parseInt(tmp.substring(num, num + 4));
                            System.out.println("list_score[i][j]  >> " + list_score[i][j]);
                            num = num + 4;
                        }
                    }
                }
            }
            // the last entry holds the player's own rank and score
            object = info.getJSONObject(info.length() - 1);
            myRank_S = Integer.parseInt(object.getString("RANK"));
            tmp = object.getString("SCORE");
            num = 0;
            my_score.clear();
            // Reads groups from the right end, so my_score[0] is the least significant group,
            // matching list_score's order. The string needs at least 24 characters, or substring
            // throws partway through the loop.
            for (int i = 0; i < 6; i++) {
                tmp = "" + tmp;
                my_score.add(Integer.parseInt(tmp.substring(tmp.length() - 4 - num, tmp.length() - num)));
                num = num + 4;
            }

        } catch (Exception e) {
        }

    }

    /**
     * Left-pads with zeros to four digits, for example 7 gives "0007" and 345 gives "0345"; values
     * of 1000 or more are returned unpadded at full length.
     */
    public String Score_Set(int num) {
        String score;
        if (num == 0) score = "0000";
        else if (num < 10) score = "000" + num;
        else if (num < 100) score = "00" + num;
        else if (num < 1000) score = "0" + num;
        else score = num + "";

        return score;
    }


    void pressedRANKING_STAT(float x, float y) {
        //메인화면 아이콘 클릭
        if (x > 0 && x < 0 + 80 && y > 734 && y < 734 + 66) {
            win_ani = ani_Count = 0;
            menuView.setMenuState(menuView.menu_MAIN);
            GameInfo.soundManager.playEffect(GameInfo.SoundName.BACK, false);
        }
    }

    void pressedRANKING_VIEW(float x, float y) {
        //메인화면 아이콘 클릭
        if (x > 0 && x < 0 + 80 && y > 734 && y < 734 + 66) {
            // Same main-menu icon hit box and effect as on the stats screen.
            win_ani = ani_Count = 0;
            menuView.setMenuState(menuView.menu_MAIN);
            GameInfo.soundManager.playEffect(GameInfo.SoundName.BACK, false);
        }
    }

    void drawRANKING_VIEW(Canvas g, Paint p) {
        Utils_Draw.setColor(p, 0, 0, 0);
        // Clears the whole screen in black, starting from the top-left of a 480 by 800 area
        // centred on (cx, cy).
        Utils_Draw.fillRect(g, p, GameInfo.cx - 480 / 2, GameInfo.cy - 800 / 2, GameInfo.lcdWidth, GameInfo.lcdHeight);

        Utils_Draw.drawImage(g, p, myGameViewer.mainBackImg[0], 0, 0, 0);
        Utils_Draw.drawImage(g, p, myGameViewer.mainBackImg[1], 480, 0, 2);
        Utils_Draw.drawImage(g, p, myGameViewer.mainBackImg[2], 480, 800, 6);
        Utils_Draw.drawImage(g, p, myGameViewer.mainBackImg[3], 0, 800, 4);

        menuView.drawCloud(g, p);

        myGameViewer.drawWindow1(g, p, 240, 134, 560);

        // On the first visible frame (win_ani == 1) the block is drawn 30 px higher. Afterwards
        // win_ani is forced to 2 and then incremented, so later frames draw it in place.
        if (win_ani >= 1) {
            if (win_ani == 1) {
                g.save();
                g.translate(0, -30);
            }

            int array_num = rank_num_S.length;

            Utils_Draw.setColor(p, 0, 0, 0);
            Utils_Draw.drawImage(g, p, menuView.rankingImg[17], 240, 168, 1);

            Utils_Draw.setColor(p, 0, 0, 0);
            Utils_Draw.fillRect(g, p, 66, 209, 345, 3);
            // Five rows spaced 74 px apart, each with a divider, a rank badge, and two decorative
            // images.
            for (int m = 0; m < array_num; m++) {
                Utils_Draw.setColor(p, 140, 140, 140);
                Utils_Draw.fillRect(g, p, 66, 273 + 74 * m + 10, 345, 3);

                Utils_Draw.setColor(p, 0, 0, 0);
                // rankingImg[13] is a strip of five equal frames; row m shows frame m by
                // offsetting the clip by m fifths of the strip width.
                Utils_Draw.drawClipImage(g, p, menuView.rankingImg[13], 58, 217 + 74 * m + 10, menuView.rankingImg[13].getWidth() / 5, menuView.rankingImg[13].getHeight(),
                        menuView.rankingImg[13].getWidth() / 5 * m, 0);
                Utils_Draw.drawImage(g, p, menuView.rankingImg[14], 94, 241 + 74 * m + 10, 0);
                Utils_Draw.drawImage(g, p, menuView.rankingImg[23], 311, 211 + 74 * m + 10, 0);
            }

            Matrix matrix = new Matrix();
            matrix.preScale(1, -1);

            Utils_Draw.drawImage(g, p, menuView.rankingImg[4], 55, 588, 0);
            // The panel is a top cap, 16 px middle tiles, and a vertically flipped copy of the cap
            // as the bottom, spanning y 588 to 680 (92 px). With a 14 px cap, (92 − 28) / 16 = 4
            // tiles are drawn.
            for (int k = 0; k < (92 - menuView.rankingImg[4].getHeight() - menuView.rankingImg[4].getHeight()) / 16; k++) {
                Utils_Draw.drawImage(g, p, menuView.rankingImg[5], 55, 588 + menuView.rankingImg[4].getHeight() + 16 * k, 0);
            }

            menuView.resizeImg = Bitmap.createBitmap(menuView.rankingImg[4], 0, 0, menuView.rankingImg[4].getWidth(), menuView.rankingImg[4].getHeight(), matrix, false);

            Utils_Draw.drawImage(g, p, menuView.resizeImg, 55, 680 - menuView.rankingImg[4].getHeight(), 0);

            Utils_Draw.setColor(p, 225, 225, 0);
            for (int i = 0; i < array_num; i++) {
                // Rows not yet filled by ScoreRank hold null and are drawn as an empty string.
                String phoneNum = list_phoneNum_S[i] == null ? "" : list_phoneNum_S[i];

                Utils_Draw.drawString(g, p, phoneNum, 323, 214 + 74 * i + 10, 0, 20);
                Utils_Draw.drawString(g, p, "님", 392, 213 + 74 * i + 10, 0, 22);
            }
            for (int i = 0; i < array_num; i++) {
                myGameViewer.drawScore_String(g, p, list_score[i], 1, scoreUnit, 397, 247 + 74 * i + 10, 20);
                Utils_Draw.setColor(p, 255, 0, 0);
                Utils_Draw.drawString(g, p, "점", 395, 250 + 74 * i + 7, 0, 20);
            }

            Utils_Draw.setColor(p, 225, 225, 0);
            Utils_Draw.drawImage(g, p, menuView.rankingImg[12], 380, 632, 0);
            // drawScore takes an int array, so the list is copied over, least significant group
            // first.
            int[] scoreArray = new int[my_score.size()];
            for (int i = 0; i < my_score.size(); i++) {
                scoreArray[i] = my_score.get(i);
            }
            myGameViewer.drawScore(g, p, scoreArray, menuView.numberImg, 0, menuView.rankingImg[24], 377, 635);

            Utils_Draw.drawImage(g, p, menuView.rankingImg[15], 64, 604, 0);
            Utils_Draw.setColor(p, 225, 225, 0);
            Utils_Draw.drawString(g, p, myRank_S + "", 380, 600, 2, 20);
            Utils_Draw.drawString(g, p, "등", 388, 598, 0, 22);

            if (win_ani == 1) {
                g.restore();
            }
            win_ani = 2;
        }

        // Increments on every frame, including the hidden first frame, where it goes from 0 to 1.
        win_ani++;

        Utils_Draw.drawImage(g, p, menuView.menuImg[12], 0, 800 - 49, 0);
        Utils_Draw.drawImage(g, p, menuView.menuImg[13], 0, 800, 4);

        Utils_Draw.drawImage(g, p, menuView.menuImg[7], 399, 688, 0);
        g.save();
        g.scale(1.1f, 1.1f, GameInfo.cx, GameInfo.cy);
        // The same image is drawn a second time, scaled 1.1 times about the screen centre.
        Utils_Draw.drawImage(g, p, menuView.menuImg[7], 321, 688 + 24, 0);
        g.restore();

        Utils_Draw.drawImage(g, p, menuView.menuImg[4], 0, 0, 0);
        Utils_Draw.drawImage(g, p, menuView.menuImg[8], 1, 6, 0);
        Utils_Draw.drawImage(g, p, menuView.subTitleImg[3], 72, 8, 0);


    }

    /**
     * x shifts most of the content horizontally; draw() passes 0. The frame and win_ani handling
     * is the same as in drawRANKING_VIEW.
     */
    void drawRANKING_STAT(Canvas g, Paint p, int x) {
        Utils_Draw.setColor(p, 0, 0, 0);
        Utils_Draw.fillRect(g, p, GameInfo.cx - 480 / 2, GameInfo.cy - 800 / 2, GameInfo.lcdWidth, GameInfo.lcdHeight);

        Utils_Draw.drawImage(g, p, myGameViewer.mainBackImg[0], 0, 0, 0);
        Utils_Draw.drawImage(g, p, myGameViewer.mainBackImg[1], 480, 0, 2);
        Utils_Draw.drawImage(g, p, myGameViewer.mainBackImg[2], 480, 800, 6);
        Utils_Draw.drawImage(g, p, myGameViewer.mainBackImg[3], 0, 800, 4);

        menuView.drawCloud(g, p);

        myGameViewer.drawWindow1(g, p, 240 + x, 134, 560);

        if (win_ani >= 1) {
            if (win_ani == 1) {
                g.save();
                g.translate(0, -30);
            }

            Utils_Draw.drawImage(g, p, menuView.rankingImg[0], 60 + x, 177, 0);

            // Integer percentage of wins over all games, truncated, with 0 when no games were
            // played; for example, 2 wins and 1 loss gives 200 / 3 = 66.
            int winRate = (myGameViewer.player[0].win.getDisplayValue() + myGameViewer.player[0].lose.getDisplayValue()) != 0 ? (myGameViewer.player[0].win.getDisplayValue() * 100 / (myGameViewer.player[0].win.getDisplayValue() + myGameViewer.player[0].lose.getDisplayValue())) : 0;
            Utils_Draw.setColor(p, 255, 0, 0);
            Utils_Draw.drawString(g, p, "승률 " + winRate + "%", 420, 170, 2, 25);

            Utils_Draw.setColor(p, 0, 0, 0);
            Utils_Draw.drawString(g, p, (myGameViewer.player[0].win.getDisplayValue() + myGameViewer.player[0].lose.getDisplayValue()) + " 전", 420, 224, 6, 25);

            Utils_Draw.setColor(p, 255, 255, 255);
            Utils_Draw.drawImage(g, p, menuView.rankingImg[4], 55 + x, 236, 0);
            // Same capped-panel construction as the ranking view: this one spans y 236 to 344 (108
            // px), and the next three panels each span 44 px.
            for (int k = 0; k < (108 - menuView.rankingImg[4].getHeight() - menuView.rankingImg[4].getHeight()) / 16; k++) {
                Utils_Draw.drawImage(g, p, menuView.rankingImg[5], 55, 236 + menuView.rankingImg[4].getHeight() + 16 * k, 0);
            }
            Matrix matrix = new Matrix();
            matrix.preScale(1, -1);

            menuView.resizeImg = Bitmap.createBitmap(menuView.rankingImg[4], 0, 0, menuView.rankingImg[4].getWidth(), menuView.rankingImg[4].getHeight(), matrix, false);

            Utils_Draw.drawImage(g, p, menuView.resizeImg, 55, 344 - menuView.rankingImg[4].getHeight(), 0);

            Utils_Draw.drawImage(g, p, menuView.rankingImg[4], 55 + x, 385, 0);
            for (int k = 0; k < (44 - menuView.rankingImg[4].getHeight() - menuView.rankingImg[4].getHeight()) / 16; k++) {
                Utils_Draw.drawImage(g, p, menuView.rankingImg[5], 55, 385 + menuView.rankingImg[4].getHeight() + 16 * k, 0);
            }
            menuView.resizeImg = Bitmap.createBitmap(menuView.rankingImg[4], 0, 0, menuView.rankingImg[4].getWidth(), menuView.rankingImg[4].getHeight(), matrix, false);

            Utils_Draw.drawImage(g, p, menuView.resizeImg, 55, 429 - menuView.rankingImg[4].getHeight(), 0);

            Utils_Draw.drawImage(g, p, menuView.rankingImg[4], 55 + x, 474, 0);
            for (int k = 0; k < (44 - menuView.rankingImg[4].getHeight() - menuView.rankingImg[4].getHeight()) / 16; k++) {
                Utils_Draw.drawImage(g, p, menuView.rankingImg[5], 55, 474 + menuView.rankingImg[4].getHeight() + 16 * k, 0);
            }
            menuView.resizeImg = Bitmap.createBitmap(menuView.rankingImg[4], 0, 0, menuView.rankingImg[4].getWidth(), menuView.rankingImg[4].getHeight(), matrix, false);

            Utils_Draw.drawImage(g, p, menuView.resizeImg, 55, 518 - menuView.rankingImg[4].getHeight(), 0);

            Utils_Draw.drawImage(g, p, menuView.rankingImg[4], 55 + x, 565, 0);
            for (int k = 0; k < (44 - menuView.rankingImg[4].getHeight() - menuView.rankingImg[4].getHeight()) / 16; k++) {
                Utils_Draw.drawImage(g, p, menuView.rankingImg[5], 55, 565 + menuView.rankingImg[4].getHeight() + 16 * k, 0);
            }
            menuView.resizeImg = Bitmap.createBitmap(menuView.rankingImg[4], 0, 0, menuView.rankingImg[4].getWidth(), menuView.rankingImg[4].getHeight(), matrix, false);

            Utils_Draw.drawImage(g, p, menuView.resizeImg, 55, 609 - menuView.rankingImg[4].getHeight(), 0);

            Utils_Draw.drawImage(g, p, menuView.rankingImg[6], 61 + x, 249, 0);
            Utils_Draw.drawString(g, p, myGameViewer.player[0].win.getDisplayValue() + "", 152 + x, 244, 0, 30);
            Utils_Draw.drawImage(g, p, menuView.rankingImg[7], 345 + x, 249, 0);
            Utils_Draw.drawString(g, p, myGameViewer.player[0].lose.getDisplayValue() + "", 327 + x, 322, 6, 30);

            Utils_Draw.drawImage(g, p, menuView.rankingImg[1], 54 + x, 348, 0);
            myGameViewer.player[0].drawMoney(g, p, menuView.numberImg, 0, menuView.rankingImg[10], 382, 348 + 40, 0);
            Utils_Draw.drawImage(g, p, menuView.rankingImg[2], 54 + x, 439, 0);

            Utils_Draw.drawImage(g, p, menuView.rankingImg[12], 379, 478, 0);
            myGameViewer.player[0].drawBestScore(g, p, menuView.numberImg, 0, menuView.rankingImg[24], 382, 480);
            Utils_Draw.drawImage(g, p, menuView.rankingImg[3], 54 + x, 527, 0);
            Utils_Draw.drawImage(g, p, menuView.rankingImg[11], 357, 569, 0);
            myGameViewer.player[0].drawBestStreak_Win(g, p, menuView.numberImg, 0, myGameViewer.player[0].bestStreak_Win.getDisplayValue(), 356, 570);

            if (win_ani == 1) {
                g.restore();
            }
            win_ani = 2;
        }

        win_ani++;
        Utils_Draw.drawImage(g, p, menuView.menuImg[12], 0, 800 - 49, 0);
        Utils_Draw.drawImage(g, p, menuView.menuImg[13], 0, 800, 4);

        Utils_Draw.drawImage(g, p, menuView.menuImg[7], 399, 688, 0);
        g.save();
        g.scale(1.1f, 1.1f, GameInfo.cx, GameInfo.cy);
        Utils_Draw.drawImage(g, p, menuView.menuImg[7], 321, 688 + 24, 0);
        g.restore();

        Utils_Draw.drawImage(g, p, menuView.menuImg[4], 0, 0, 0);
        Utils_Draw.drawImage(g, p, menuView.menuImg[8], 1, 6, 0);
        Utils_Draw.drawImage(g, p, menuView.subTitleImg[3], 72, 8, 0);
    }

    private void pressedRANKING_NOTICE(float x, float y) {
        // OK-button hit box from cx − 69 to cx + 68 and y 485 to 537; with cx = 240 that is x 171
        // to 308.
        if (x > GameInfo.cx - 138 / 2 && x < GameInfo.cx - 138 / 2 + 137 && y > 485 && y < 485 + 52) {
            state = S_RANKING_VIEW;
            GameInfo.isRankingInfoView = 1;
            GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
        }
    }

    private void drawRANKING_NOTICE(Canvas g, Paint p) {
        // Draws the full ranking view underneath, which itself advances win_ani from 0 to 1 on the
        // first frame. The notice content is therefore already visible and shifted on that same
        // frame.
        drawRANKING_VIEW(g, p);

        Utils_Draw.setColor(p, 0, 0, 0);
        // A translucent black layer at alpha 160 dims the view; alpha is reset to 255 so that the
        // later drawing is opaque.
        p.setAlpha(160);
        Utils_Draw.fillRect(g, p, GameInfo.cx - 480 / 2, GameInfo.cy - 800 / 2, GameInfo.lcdWidth, GameInfo.lcdHeight);
        p.setAlpha(255);

        myGameViewer.drawWindow4(g, p, 240, 250, 300, win_ani);

        if (win_ani >= 1) {
            if (win_ani == 1) {
                g.save();
                g.translate(0, -30);
            }
            Utils_Draw.setColor(p, 255, 255, 255);
            Utils_Draw.drawString(g, p, "이용 유저분들이 많아", GameInfo.cx, 270, 1, 22);
            Utils_Draw.drawString(g, p, "랭킹 적용에 약간의", GameInfo.cx, 300, 1, 22);
            Utils_Draw.drawString(g, p, "시간이 소모됩니다.", GameInfo.cx, 330, 1, 22);
            Utils_Draw.drawString(g, p, "혹시 랭킹에서 내 순위가", GameInfo.cx, 360, 1, 22);
            Utils_Draw.drawString(g, p, "보이지 않으시는 유저님", GameInfo.cx, 390, 1, 22);
            Utils_Draw.drawString(g, p, "께서는 잠시 후 다시", GameInfo.cx, 420, 1, 22);
            Utils_Draw.drawString(g, p, "확인해 주세요.", GameInfo.cx, 450, 1, 22);

            Utils_Draw.drawImage(g, p, myGameViewer.buttonImg[4], GameInfo.cx - 124 / 2, 485, 0);

            if (win_ani == 1) {
                g.restore();
            }
            win_ani = 2;
        }
        win_ani++;
    }

    @Override
    public void destroy() {
    }
}
