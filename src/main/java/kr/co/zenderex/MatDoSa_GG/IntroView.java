/*
 * Runs the game's opening sequence as a per-tick state machine: an age warning, two network
 * requests, optional update dialogs and ad screens, then an animated intro that hands control to
 * MenuView. The host viewer calls run() and draw() each frame; run() first handles the one touch
 * buffered by pointPressed() and then advances the current state, while draw() renders it, both
 * keyed on the shared state and ani_count fields. The game-list request finishes before the
 * version check is sent, because the version listener reads the list count that the game-list
 * listener fills. HTTP listeners and AsyncTask downloads write state, ani_count and bitmaps from
 * their callbacks.
 */
package kr.co.zenderex.MatDoSa_GG;

import MyFramework.Utils;
import MyFramework.Utils_Draw;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.io.IOException;

import kr.co.zenderex.MatDoSa_GG.Network.HttpNetwork;
import kr.co.zenderex.MatDoSa_GG.Network.OnHttpConnectionFinishedListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps all intro data in fields shared by the draw, run, touch and network-callback methods, with
 * exactly one screen active at a time, chosen by the single state value.
 */
public class IntroView implements Viewable {

    /**
     * Screen states stored in state. Values 1 to 5 form the normal path WARNING, FIRST_CONNECT,
     * SECOND_CONNECT, LOGO, INTRO; values 31 to 34 are screens the version-check response can
     * insert before LOGO.
     */
    private final int S_WARNING = 1;
    private final int S_LOGO = 2;
    private final int S_INTRO = 3;
    private final int S_FIRST_CONNECT = 4;
    private final int S_SECOND_CONNECT = 5;
    private final int S_VERSION_UPDATE_NOW = 31;
    private final int S_VERSION_UPDATE_LATE = 32;
    private final int S_HOUSE_AD = 33;        //하우스 광고
    private final int S_GCROSS_AD = 34;        //지크로스 광고


    /**
     * Per-state tick counter. It times the warning (70 ticks), marks whether a connect request has
     * been sent (0 means not yet) and picks the intro animation frame; transitions that need a
     * fresh start reset it to 0.
     */
    private int ani_count;
    /**
     * win_ani steps the update dialog's opening animation and is held at 2 once its text and
     * buttons are shown.
     */
    private int win_ani, fly_ani;

    /**
     * A press is stored here by pointPressed and consumed once by the next run(), so touch
     * handling happens on the game tick rather than in the input callback.
     */
    private boolean isPointPressed;
    private float pointPressedX, pointPressedY;        //터치 한곳의 좌표//
    /**
     * Set when the warning screen is left and cleared at the end of every draw(), so touches
     * arriving before the next frame is drawn are dropped.
     */
    private boolean touchOn;    // 터치 입력 차단 상태

    /**
     * Host viewer: it receives the tick delay, supplies the update dialog's background, window and
     * button images, and takes the switch to MenuView.
     */
    private MyGameViewer myGameViewer;
    private int state, sub_state;

    /**
     * Slots 0 to 21 hold the numbered intro images and slot 22 the close button; the warning and
     * intro drawing code index into it directly.
     */
    private Bitmap[] introImg = new Bitmap[23];

    private Bitmap[] subTitleImg = new Bitmap[2];
    Bitmap[] secretImg = new Bitmap[9];
    Bitmap[] gCrossUIImg = new Bitmap[3];
    /**
     * Slot 0 is never filled: loadGCrossImg stores entry i's icon at slot i starting from 1, and
     * the grid draws slots 1 to 9.
     */
    Bitmap[] gCrossIconImg = new Bitmap[10];

    Bitmap adultImg;
    Bitmap gCrossBannerImg;

    /**
     * Close button drawn on the house ad; destroy recycles it directly.
     */
    private Bitmap xButton;

    // 광고
    private Bitmap bannerBitmap;
    /**
     * Set from the version check: 1 shows the house ad, 2 shows the cross-promotion grid, and any
     * other value skips ads. The optional-update dialog reads it again when its second button is
     * pressed.
     */
    private int ad_viewable;
    /**
     * Server checksum narrowed to a byte. It is compared with the value saved under adChecksum to
     * decide whether the cached banner file is current, and saved again after a new banner
     * download succeeds.
     */
    private byte checksum;
    private String ad_title;
    /**
     * Target package and download link for the house ad, combined into the log-page link in
     * pressedHOUSE_AD.
     */
    private String adPackageName;
    private String download_uri;

    /**
     * keyPressed acts only when this is 1 and then sets it to 2.
     */
    private int playBanner = 0;

    public final String API_MAIN_URL = "http://game.studio.example/api/";
    String GAME_LIST_REQUEST_URL = API_MAIN_URL + "game_list.php";
    String VERSION_CHECK_REQUEST_URL = API_MAIN_URL + "version_check.php";
    /**
     * Sent in the game-list request body together with the package name and store.
     */
    String ADULT_CHECK = "0";
    String GLOBAL_CHECK = "0";
    String VERSION_CHECK_STORE = "google";
    /**
     * Installed version, compared with main_version and sub_version from the server to choose the
     * forced or optional update dialog.
     */
    int MAIN_VERSION = 3;
    int SUB_VERSION = 3;

    /**
     * File name under which SaveImageFromUrl saves the house-ad banner and from which
     * Utils.byte_image_Load reads it back.
     */
    private final String BANNER_FILE_NAME = "ad_banner";

    // 게임리스트 이미지로드 리스너
    OnHttpConnectionFinishedListener gameListListener = new OnHttpConnectionFinishedListener() {
        // Parses the game list into the shared GCross list and starts background downloads for
        // stale images. Whatever the outcome, including a JSON error, it moves to SECOND_CONNECT
        // with ani_count 0 so the next tick sends the version check.
        @Override
        public void onSuccess(String res) {
            try {
                JSONObject object = new JSONObject(res);

                String result_code = object.getString("result_code");
                String result_msg = object.getString("result_msg");
                // Read before result_code is checked, so a response lacking log_page_url throws
                // JSONException and skips the whole list, yet still falls through to the version
                // check.
                GCross.getInstance().log_page = object.getString("log_page_url");

                if (result_code.equals("200")) {
                    if (!object.isNull("result_data")) {
                        JSONArray jsonArray = new JSONArray(object.getString("result_data"));
                        // Clamped to the number of existing list entries so the loop never indexes
                        // past them; for example 12 games from the server with 10 entries gives
                        // list_count 10.
                        GCross.getInstance().dataList.list_count = Math.min(jsonArray.length(), GCross.getInstance().dataList.list.size());

                        for (int i = 0; i < GCross.getInstance().dataList.list_count; i++) {
                            JSONObject obj = jsonArray.getJSONObject(i);
                            String package_name = obj.getString("package_name");
                            // Rejects a package name whose icon or banner file would land outside
                            // the files directory; the entry at that index keeps its earlier
                            // values and is still counted in list_count.
                            if (!isInFilesDir("icon_" + package_name) || !isInFilesDir("banner_" + package_name)) {
                                Log.i("debug", "게임리스트 패키지명 오류 : " + package_name);
                                continue;
                            }
                            GCross.getInstance().dataList.list.get(i).package_name = package_name;
                            GCross.getInstance().dataList.list.get(i).game_title = obj.getString("game_title");
                            int cache_clear = obj.getInt("cache_clear");
                            String iconUri = obj.getString("game_icon_uri");
                            GCross.getInstance().dataList.list.get(i).game_icon_name = "icon_" + package_name;

                            String bannerUri = obj.getString("game_banner_uri");
                            GCross.getInstance().dataList.list.get(i).game_banner_name = "banner_" + package_name;
                            GCross.getInstance().dataList.list.get(i).game_download_url = obj.getString("game_download_uri");

                            File fileIcon = new File(GameInfo.mainActivity.getFilesDir() + "/" + GCross.getInstance().dataList.list.get(i).game_icon_name);
                            File fileBanner = new File(GameInfo.mainActivity.getFilesDir() + "/" + GCross.getInstance().dataList.list.get(i).game_banner_name);

                            // 캐시파일이 없거나 앱에서 가지고 있는 cache_clear와 서버의 cache_clear값이 다를때 이미지를 다시 로딩한다.
                            if (!fileIcon.exists() || !fileBanner.exists() || GCross.getInstance().dataList.list.get(i).image_cache != cache_clear) {
                                // Stores the server value first, so a later response with the same
                                // cache_clear skips the download unless one of the files is still
                                // missing.
                                GCross.getInstance().dataList.list.get(i).image_cache = cache_clear;
                                GCross.getInstance().requireLoading = true;     //1군데라도 이미지 로딩이 필요하면 true//
                                // Icon and banner download in separate tasks, each saving under
                                // its own file name; their completion order is not fixed, and
                                // SaveGCrossImageFromUrl reloads bitmaps only while the grid
                                // screen is showing.
                                new SaveGCrossImageFromUrl().execute(GCross.getInstance().dataList.list.get(i).game_icon_name, iconUri);
                                new SaveGCrossImageFromUrl().execute(GCross.getInstance().dataList.list.get(i).game_banner_name, bannerUri);
                            }
                        }
                    }
                } else {
                    Log.i("debug", "게임리스트 실패 : " + result_msg);
                }

                // Saved even when result_code is not 200, persisting whatever the list holds,
                // including any updated image_cache values.
                GCross.getInstance().saveList();
            } catch (JSONException e) {
                Log.i("debug", "json 오류 : " + e);
            }

            ani_count = 0;
            state = S_SECOND_CONNECT;
        }

        // A network failure is not fatal: the list keeps its earlier contents and the version
        // check is still sent.
        @Override
        public void onFail(String errMsg) {
            Log.i("debug", "onFail 게임리스트 실패 : " + errMsg);
            ani_count = 0;
            state = S_SECOND_CONNECT;
        }
    };

    // 버전체크 리스너
    OnHttpConnectionFinishedListener versionCheckListener = new OnHttpConnectionFinishedListener() {
        // Reads version and ad settings, may start a banner download, then picks the next screen.
        // Any JSON error, non-200 code, missing result_data or network failure leads to LOGO with
        // ani_count 0, so the intro still plays.
        @Override
        public void onSuccess(String res) {
            try {
                JSONObject object = new JSONObject(res);

                String result_code = object.getString("result_code");
                String result_msg = object.getString("result_msg");

                if (result_code.equals("200")) {
                    if (!object.isNull("result_data")) {
                        JSONObject obj = new JSONObject(object.getString("result_data"));
                        int main_version = obj.getInt("main_version");
                        int sub_version = obj.getInt("sub_version");
                        ad_viewable = obj.getInt("ad_viewable");
                        int gcross_viewable = obj.getInt("gcross_viewable");
                        String banner_uri = obj.getString("banner_uri");
                        adPackageName = obj.getString("ad_package_name");
                        ad_title = obj.getString("ad_title");
                        download_uri = obj.getString("download_uri");
                        // Narrowing keeps the low 8 bits, so a server value of 300 becomes 44; the
                        // saved adChecksum string is parsed back with Byte.parseByte for the
                        // comparison below.
                        checksum = (byte) obj.getInt("checksum");

                        // Depends on list_count from the game-list response, which is why that
                        // request runs first.
                        if (gcross_viewable == 1 && GCross.getInstance().dataList.list_count > 0) {
                            GCross.getInstance().visible = true;
                        }

                        // ad_viewable: 0이면 아무것도 안함
                        if (ad_viewable == 1) {
                            String adChecksum = Utils.dataLoad("adChecksum");

                            // The cached banner is reused only when the stored checksum matches; a
                            // missing key or a different checksum forces a new download, whose
                            // success then stores the new checksum.
                            if (adChecksum != null && checksum == Byte.parseByte(adChecksum)) {
                                bannerBitmap = Utils.byte_image_Load(BANNER_FILE_NAME);

                                // 저장한 이미지가 없으면 저장
                                if (bannerBitmap == null) {
                                    // The checksum matched but the file could not be loaded, so it
                                    // is fetched again.
                                    new SaveImageFromUrl().execute(BANNER_FILE_NAME, banner_uri);
                                }
                            } else {
                                new SaveImageFromUrl().execute(BANNER_FILE_NAME, banner_uri);
                            }
                        }

                        // Checks run in order: a newer main version forces the update dialog, a
                        // newer sub version within the same main version offers it, and only an
                        // up-to-date build reaches the ad checks. With MAIN_VERSION 3 and
                        // SUB_VERSION 3, server 4.0 gives UPDATE_NOW, 3.5 gives UPDATE_LATE, and
                        // 3.3 or 2.9 continue to the ads.
                        if (MAIN_VERSION < main_version) {
                            ani_count = 0;
                            state = S_VERSION_UPDATE_NOW;
                        } else if (MAIN_VERSION == main_version && SUB_VERSION < sub_version) {
                            ani_count = 0;
                            state = S_VERSION_UPDATE_LATE;
                        } else if (ad_viewable == 1) {
                            // ani_count is not reset here, and run() has no case for HOUSE_AD, so
                            // the intro frame drawn behind the ad stays at whatever count the
                            // connect state left.
                            state = S_HOUSE_AD;
                        } else if (ad_viewable == 2) {
                            // The grid needs at least one game entry; its images are loaded now so
                            // the first frame of the screen can draw them.
                            if (GCross.getInstance().dataList.list_count > 0) {

                                // 지크로스 이미지로드
                                loadGCrossImg();
                                state = S_GCROSS_AD;
                            } else {
                                ani_count = 0;
                                state = S_LOGO;
                            }
                        } else {
                            ani_count = 0;
                            state = S_LOGO;
                        }
                    } else {
                        Log.i("debug", "버전체크 값 오류" + result_msg);
                        ani_count = 0;
                        state = S_LOGO;
                    }
                } else {
                    Log.i("debug", "버전체크 실패 : " + result_msg);
                    ani_count = 0;
                    state = S_LOGO;
                }
            } catch (JSONException e) {
                Log.i("debug", "json 오류 : " + e);
                ani_count = 0;
                state = S_LOGO;
            }
        }

        @Override
        public void onFail(String errMsg) {
            Log.i("debug", "onFail 버전체크 실패 : " + errMsg);
            ani_count = 0;
            state = S_LOGO;
        }
    };

    /**
     * init() runs here, so a new instance starts in the warning state; bitmaps stay null until
     * imageLoad() is called.
     */
    public IntroView(MyGameViewer myGameViewer) {
        this.myGameViewer = myGameViewer;
        init();
    }

    /**
     * Resolves the name against the app's files directory and accepts it only when the canonical
     * result sits directly inside that directory. For example icon_abc passes, while icon_a/b
     * resolves to a file whose parent is icon_a and fails. An IOException during canonicalization
     * counts as a rejection.
     */
    private boolean isInFilesDir(String name) {
        try {
            File base = GameInfo.mainActivity.getFilesDir().getCanonicalFile();
            File target = new File(base, name).getCanonicalFile();
            return base.equals(target.getParentFile());
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public void init() {
        // ani_count is not reset here; on a new instance it starts from its field default of 0,
        // which runWARNING counts up from.
        fly_ani = win_ani = 0;

        // Tick delay value handed to the viewer for this screen.
        myGameViewer.setDelayValue(30);
        isPointPressed = false;
        touchOn = false;

        GameInfo.saveData.loadOptionData();
        state = S_WARNING;
    }

    /**
     * Releases the bitmaps and nulls the arrays, so later draw or imageLoad calls on this instance
     * would find null arrays.
     */
    @Override
    public void destroy() {
        Utils.array_Init(secretImg);
        secretImg = null;

        adultImg = null;

        if (xButton != null) {
            xButton.recycle();
            xButton = null;
        }

        Utils.array_Init(introImg);
        introImg = null;

        Utils.array_Init(subTitleImg);
        subTitleImg = null;

        Utils.array_Init(gCrossUIImg);
        gCrossUIImg = null;

        gCrossBannerImg = null;

        Utils.array_Init(gCrossIconImg);
        gCrossIconImg = null;
    }

    /**
     * Loads the packaged bitmaps; the house-ad banner and cross-promotion images come from
     * downloaded files instead.
     */
    @Override
    public void imageLoad() {
        for (int i = 0; i < secretImg.length; i++) {
            secretImg[i] = Utils.image_Load("image/menu/i_secret_" + i);
        }

        adultImg = Utils.image_Load("image/game/i_adultMode_0");

        subTitleImg[0] = Utils.image_Load("image/menu/i_main_16");
        subTitleImg[1] = Utils.image_Load("image/menu/i_main_17");

        // Slots 0 to 21 come from the numbered intro images; the last slot takes the close button.
        for (int i = 0; i < introImg.length - 1; i++) {
            introImg[i] = Utils.image_Load("image/intro/i_intro_" + i);
        }
        introImg[introImg.length - 1] = Utils.image_Load("image/intro/close_BT");

        xButton = Utils.image_Load("image/menu/i_main_13");

        // image_Load_origin is given the full file name with extension, unlike the image_Load
        // calls above.
        gCrossUIImg[0] = Utils.image_Load_origin("image/gcross/Button_Start.png");
        gCrossUIImg[1] = Utils.image_Load_origin("image/gcross/exitImg.png");
        gCrossUIImg[2] = Utils.image_Load_origin("image/gcross/Frame_Icon.png");
    }

    /**
     * One tick: the buffered touch first, then the current state's update step. The update-dialog
     * and ad screens have no update step and change only on touches or network callbacks.
     */
    @Override
    public void run() {
        // The flag is cleared after first_Check, so the check runs once each time the flag is set.
        if (GameInfo.permission_chk) {
            MyGameView.first_Check();

            GameInfo.permission_chk = false;
        }

        // The buffered press goes to the current state's handler and is then cleared, so each
        // press is handled at most once; LOGO and the connect states ignore it.
        if (isPointPressed) {
            switch (state) {
                case S_WARNING:
                    pressedWARNING(pointPressedX, pointPressedY);
                    break;

                case S_LOGO:
                case S_FIRST_CONNECT:
                case S_SECOND_CONNECT:
                    break;

                case S_INTRO:
                    pressedINTRO(pointPressedX, pointPressedY);
                    break;

                case S_VERSION_UPDATE_NOW:
                case S_VERSION_UPDATE_LATE:
                    pressedVERSION_UPDATE(pointPressedX, pointPressedY);
                    break;

                case S_HOUSE_AD:
                    pressedHOUSE_AD(pointPressedX, pointPressedY);
                    break;

                case S_GCROSS_AD:
                    pressedGCROSS_AD(pointPressedX, pointPressedY);
                    break;
            }

            isPointPressed = false;
        }

        switch (state) {
            case S_WARNING:
                runWARNING();
                break;

            case S_LOGO:
                runLOGO();
                break;

            case S_INTRO:
                runINTRO();
                break;

            case S_FIRST_CONNECT:
                runFIRST_CONNECT();
                break;

            case S_SECOND_CONNECT:
                runSECOND_CONNECT();
                break;
        }
    }

    /**
     * LOGO draws nothing, which lasts one tick since runLOGO moves on immediately. The connect
     * states reuse drawINTRO, so what they show depends on the ani_count reached while the request
     * is pending.
     */
    @Override
    public void draw(Canvas canvas, Paint paint) {
        switch (state) {
            case S_WARNING:
                drawWARNING(canvas, paint, GameInfo.cx, GameInfo.cy);
                break;

            case S_LOGO:
                break;

            case S_INTRO:
            case S_FIRST_CONNECT:
            case S_SECOND_CONNECT:
                drawINTRO(canvas, paint, GameInfo.cx, GameInfo.cy);
                break;

            case S_VERSION_UPDATE_NOW:
            case S_VERSION_UPDATE_LATE:
                drawVERSION_UPDATE(canvas, paint, GameInfo.cx, GameInfo.cy);
                break;

            case S_HOUSE_AD:
                drawHOUSE_AD(canvas, paint, GameInfo.cx, GameInfo.cy);
                break;

            case S_GCROSS_AD:
                drawGCROSS_AD(canvas, paint, GameInfo.cx, GameInfo.cy);
                break;
        }

        // Reopens touch input once a frame has been drawn after the warning screen closed.
        touchOn = false;
    }

    @Override
    public void timeRunning() {

    }

    @Override
    public void pointDragged(float x, float y) {

    }

    /**
     * Only records the latest press; the state handler runs later in run().
     */
    @Override
    public void pointPressed(float x, float y) {
        if (touchOn)
            return;

        pointPressedX = x;
        pointPressedY = y;
        isPointPressed = true;
    }

    @Override
    public void pointReleased(float x, float y) {

    }

    /**
     * Key path from the intro to the menu, allowed after the same ani_count above 15 threshold as
     * a tap, and also posting message 8, 101 to the thread event handler.
     */
    @Override
    public void keyPressed() {
        if (state == S_INTRO && ani_count > 15 && playBanner == 1) {
            playBanner = 2;
            GameInfo.threadEvent.setMessage(8, 101);
            GameInfo.soundManager.playEffect(GameInfo.SoundName.MOVE, false);
            GameInfo.soundManager.loadEffect2();
            GameInfo.saveData.push_Read_XFile();
            myGameViewer.setViewerState(new MenuView(myGameViewer));
        }
    }

    @Override
    public void zoomIn(float x) {

    }

    @Override
    public void zoomOut(float x) {

    }

    //경고 문구
    void runWARNING() {
        // Auto-advances on the 71st tick: counts 0 through 69 increment, and at 70 it switches to
        // FIRST_CONNECT with ani_count 0 so the game-list request is sent on the next tick.
        if (ani_count >= 70) {
            touchOn = true;

            ani_count = 0;
            state = S_FIRST_CONNECT;

            GameInfo.soundManager.playEffect(GameInfo.SoundName.LOGO, false);
        } else
            ani_count++;
    }

    void drawWARNING(Canvas canvas, Paint paint, int x, int y) {
        Utils_Draw.setColor(paint, 255, 255, 255);
        Utils_Draw.fillRect(canvas, paint, GameInfo.cx - 240, GameInfo.cy - 400, GameInfo.lcdWidth, GameInfo.lcdHeight);
        Utils_Draw.drawImage(canvas, paint, introImg[2], x - 240 + 5, y - 400 + 5, 0);
        Utils_Draw.drawImage(canvas, paint, introImg[14], x - 240 + 5 + 132 + 5, y - 400 + 5, 0);
        Utils_Draw.drawImage(canvas, paint, introImg[1], x + 240 - 5, y - 400 + 5, 2);

        Utils_Draw.setColor(paint, 0, 0, 0);
        Utils_Draw.drawString(canvas, paint, "이 정보 내용은 청소년 유해", x, y - 70, 5, 24);
        Utils_Draw.drawString(canvas, paint, "매체물로써 정보통신망 이용", x, y - 40, 5, 24);
        Utils_Draw.drawString(canvas, paint, "촉진 및 정보보호 등에 관한", x, y - 10, 5, 24);
        Utils_Draw.drawString(canvas, paint, "법률 및 청소년 보호법 규정에", x, y + 20, 5, 24);
        Utils_Draw.drawString(canvas, paint, "의하여 만 19세 미만의 청소년", x, y + 50, 5, 24);
        Utils_Draw.drawString(canvas, paint, "은 이용할 수 없습니다.", x, y + 80, 5, 24);
    }

    void pressedWARNING(float x, float y) {
        // A tap inside the box 139 wide and 52 tall starting at (cx - 69, cy + 120) skips the wait
        // and takes the same path as runWARNING's timeout.
        if (x > GameInfo.cx - 69 && x < GameInfo.cx - 69 + 139 && y > GameInfo.cy + 120 && y < GameInfo.cy + 120 + 52) {

            touchOn = true;
            ani_count = 0;
            state = S_FIRST_CONNECT;

            GameInfo.soundManager.playEffect(GameInfo.SoundName.LOGO, false);
        }
    }

    //로고 문구
    void runLOGO() {
        // LOGO lasts one tick and goes straight to INTRO; each path into LOGO sets ani_count to 0,
        // so the intro animation starts from its first frame.
        state = S_INTRO;
    }

    void runINTRO() {
        // Counts drawINTRO's frames. Past 10000 it wraps to 24, which stays above the thresholds
        // 14 and 15 so the last frame keeps drawing and taps still work, while avoiding counts 1
        // and 10, which start sounds.
        ani_count++;
        if (ani_count > 10000)
            ani_count = 24;
    }

    void drawINTRO(Canvas canvas, Paint paint, int x, int y) {
        // Frame chosen by ani_count: 1 starts the voice clip, 2 to 5 draw images 7 and 8 scaled by
        // 3, 2, 1.5 and 1.25 around (x, y), 6 flashes white, 7 and 8 show images 3 to 6 under
        // white overlays at alpha 160 and 70, and 10 starts the looping music. Sounds fire from
        // draw calls, so they start on whichever frame draws that count.
        Utils_Draw.setColor(paint, 0, 0, 0);
        Utils_Draw.fillRect(canvas, paint, GameInfo.cx - 240, GameInfo.cy - 400, GameInfo.lcdWidth, GameInfo.lcdHeight);

        if (ani_count == 1) {
            GameInfo.soundManager.loadSpeech("sound/manhwa_voice_hero_0.ogg");
            GameInfo.soundManager.playSpeech(false);
        }

        if (ani_count == 2) {
            canvas.save();
            canvas.scale(3, 3, x, y);
            Utils_Draw.drawImage(canvas, paint, introImg[7], 230, 435, 5);
            Utils_Draw.drawImage(canvas, paint, introImg[8], 230, 433, 1);
            canvas.restore();
        } else if (ani_count == 3) {
            canvas.save();
            canvas.scale(2, 2, x, y);
            Utils_Draw.drawImage(canvas, paint, introImg[7], 230, 435, 5);
            Utils_Draw.drawImage(canvas, paint, introImg[8], 230, 433, 1);
            canvas.restore();
        } else if (ani_count == 4) {
            canvas.save();
            canvas.scale(1.5f, 1.5f, x, y);
            Utils_Draw.drawImage(canvas, paint, introImg[7], 230, 435, 5);
            Utils_Draw.drawImage(canvas, paint, introImg[8], 230, 433, 1);
            canvas.restore();
        } else if (ani_count == 5) {
            canvas.save();
            canvas.scale(1.25f, 1.25f, x, y);
            Utils_Draw.drawImage(canvas, paint, introImg[7], 230, 435, 5);
            Utils_Draw.drawImage(canvas, paint, introImg[8], 230, 433, 1);
            canvas.restore();
        } else if (ani_count == 6) {
            Utils_Draw.setColor(paint, 255, 255, 255);
            Utils_Draw.fillRect(canvas, paint, GameInfo.cx - 240, GameInfo.cy - 400, GameInfo.lcdWidth, GameInfo.lcdHeight);
        } else if (ani_count == 7) {
            Utils_Draw.drawImage(canvas, paint, introImg[3], x, y, 6);
            Utils_Draw.drawImage(canvas, paint, introImg[4], x, y, 4);
            Utils_Draw.drawImage(canvas, paint, introImg[5], x, y, 0);
            Utils_Draw.drawImage(canvas, paint, introImg[6], x, y, 2);
            paint.setAlpha(160);
            Utils_Draw.setColor(paint, 255, 255, 255);
            Utils_Draw.fillRect(canvas, paint, GameInfo.cx - 240, GameInfo.cy - 400, GameInfo.lcdWidth, GameInfo.lcdHeight);
            paint.setAlpha(255);
        } else if (ani_count == 8) {
            Utils_Draw.drawImage(canvas, paint, introImg[3], x, y, 6);
            Utils_Draw.drawImage(canvas, paint, introImg[4], x, y, 4);
            Utils_Draw.drawImage(canvas, paint, introImg[5], x, y, 0);
            Utils_Draw.drawImage(canvas, paint, introImg[6], x, y, 2);
            Utils_Draw.drawImage(canvas, paint, introImg[10], 440, 530, 4);
            paint.setAlpha(70);
            Utils_Draw.setColor(paint, 255, 255, 255);
            Utils_Draw.fillRect(canvas, paint, GameInfo.cx - 240, GameInfo.cy - 400, GameInfo.lcdWidth, GameInfo.lcdHeight);
            paint.setAlpha(255);
        } else if (ani_count == 9) {
            Utils_Draw.drawImage(canvas, paint, introImg[3], x, y, 6);
            Utils_Draw.drawImage(canvas, paint, introImg[4], x, y, 4);
            Utils_Draw.drawImage(canvas, paint, introImg[5], x, y, 0);
            Utils_Draw.drawImage(canvas, paint, introImg[6], x, y, 2);
            Utils_Draw.drawImage(canvas, paint, introImg[10], 125, 604, 4);
        } else if (ani_count == 10) {
            Utils_Draw.drawImage(canvas, paint, introImg[3], x, y, 6);
            Utils_Draw.drawImage(canvas, paint, introImg[4], x, y, 4);
            Utils_Draw.drawImage(canvas, paint, introImg[5], x, y, 0);
            Utils_Draw.drawImage(canvas, paint, introImg[6], x, y, 2);
            Utils_Draw.drawImage(canvas, paint, introImg[9], 0, 632, 4);

            GameInfo.soundManager.loadBGM("sound/intro.ogg");
            GameInfo.soundManager.playBGM(true);
        } else if (ani_count >= 11) {
            Utils_Draw.drawImage(canvas, paint, introImg[3], x, y, 6);
            Utils_Draw.drawImage(canvas, paint, introImg[4], x, y, 4);
            Utils_Draw.drawImage(canvas, paint, introImg[5], x, y, 0);
            Utils_Draw.drawImage(canvas, paint, introImg[6], x, y, 2);

            // Strip index is 18 + min(ani_count - 11, 3): counts 11, 12 and 13 give 18, 19 and 20,
            // and every later count stays on 21.
            int count = ani_count - 11;
            if (count > 3)
                count = 3;

            Utils_Draw.drawImage(canvas, paint, introImg[count + 18], 0, 800, 4);
            Utils_Draw.drawImage(canvas, paint, introImg[9], 0, 632, 4);
        }

        // Image 15 appears at three positions over counts 11 to 13 only.
        if (ani_count == 11) {
            Utils_Draw.drawImage(canvas, paint, introImg[15], 124, 675, 3);
        } else if (ani_count == 12) {
            Utils_Draw.drawImage(canvas, paint, introImg[15], 222, 667, 3);
        } else if (ani_count == 13) {
            Utils_Draw.drawImage(canvas, paint, introImg[15], 361, 633, 3);
        }
        if (ani_count > 14) {
            // Alpha cycles every 50 ticks: for l below 25 it rises 0, 10 up to 240, then falls
            // 255, 245 down to 15. For example ani_count 30 gives l 30 and alpha 255 - 50 = 205.
            int l = (ani_count % 50);
            if (l < 25)
                paint.setAlpha(l * 10);
            else
                paint.setAlpha(255 - (l - 25) * 10);
            Utils_Draw.drawImage(canvas, paint, introImg[13], x, y, 3);
            paint.setAlpha(255);
        }
    }

    void pressedINTRO(float x, float y) {
        // Taps are ignored until ani_count passes 15; after that the effect sounds and saved data
        // are loaded before the viewer switches to MenuView.
        if (ani_count > 15) {
            GameInfo.soundManager.playEffect(GameInfo.SoundName.MOVE, false);
            GameInfo.soundManager.loadEffect2();
            GameInfo.saveData.push_Read_XFile();

            myGameViewer.setViewerState(new MenuView(myGameViewer));
        }
    }

    //FIRST_CONNECT 문구
    void runFIRST_CONNECT() {
        // Sends the game-list request only at count 0. Later ticks count up and wrap from 301 back
        // to 1, never to 0, so the request is not resent while the reply is awaited; the listener
        // sets ani_count back to 0 when it moves on.
        if (ani_count == 0) {
            HttpNetwork.getInstance().sendData(GAME_LIST_REQUEST_URL, gameList(), gameListListener);
            ani_count++;
            GameInfo.isWritePostScript = 1;
            GameInfo.saveData.saveUserData();
        } else if (++ani_count > 300) {
            ani_count = 1;
        }
    }

    private String gameList() {
        // On a JSONException the error is only printed, and whatever fields were already added are
        // still sent.
        JSONObject parameters = new JSONObject();

        try {
            parameters.put("package_name", GameInfo.mainActivity.getPackageName());
            parameters.put("adult_check", ADULT_CHECK);
            parameters.put("global_check", GLOBAL_CHECK);
            parameters.put("store", VERSION_CHECK_STORE);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return parameters.toString();
    }

    //SECOND_CONNECT 문구
    void runSECOND_CONNECT() {
        // Same send-once pattern as runFIRST_CONNECT: count 0 sends the version check, then the
        // counter cycles between 1 and 300.
        if (ani_count == 0) {
            HttpNetwork.getInstance().sendData(VERSION_CHECK_REQUEST_URL, versionCheck(), versionCheckListener);
            ani_count++;
        } else if (++ani_count > 300) {
            ani_count = 1;
        }
    }

    private String versionCheck() {
        // The body carries only the package name and store, unlike the game-list request.
        JSONObject parameters = new JSONObject();

        try {
            parameters.put("package_name", GameInfo.mainActivity.getPackageName());
            parameters.put("store", VERSION_CHECK_STORE);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return parameters.toString();
    }

    // version_update START//
    void drawVERSION_UPDATE(Canvas canvas, Paint paint, int x, int y) {
        // Draws the viewer's background, dims it, then the dialog window. win_ani is 0 on the
        // first frame, so the text and buttons appear from the second frame on, after which
        // win_ani is pinned at 2 and the window stays in its final step.
        Utils_Draw.drawImage(canvas, paint, myGameViewer.mainBackImg[0], 0, 0, 0);
        Utils_Draw.drawImage(canvas, paint, myGameViewer.mainBackImg[1], 480, 0, 2);
        Utils_Draw.drawImage(canvas, paint, myGameViewer.mainBackImg[2], 480, 800, 6);
        Utils_Draw.drawImage(canvas, paint, myGameViewer.mainBackImg[3], 0, 800, 4);
        Utils_Draw.setColor(paint, 0, 0, 0);
        paint.setAlpha(160);
        Utils_Draw.fillRect(canvas, paint, GameInfo.cx - 240, GameInfo.cy - 400, GameInfo.lcdWidth, GameInfo.lcdHeight);
        paint.setAlpha(255);

        myGameViewer.drawWindow4(canvas, paint, x, y - 150 + 30, 300, win_ani);
        win_ani++;

        if (win_ani > 1) {
            Utils_Draw.setColor(paint, 255, 255, 255);
            Utils_Draw.drawString(canvas, paint, "게임이 새로운 버전으로", x, y - 50, 5, 24);
            Utils_Draw.drawString(canvas, paint, "업데이트 되었습니다.", x, y - 25, 5, 24);
            if (state == S_VERSION_UPDATE_NOW) {
                Utils_Draw.drawString(canvas, paint, "게임을 업데이트 하셔야", x, y - 50 + 50, 5, 24);
                Utils_Draw.drawString(canvas, paint, "플레이할 수 있습니다.", x, y - 50 + 75, 5, 24);
            } else if (state == S_VERSION_UPDATE_LATE) {
                Utils_Draw.drawString(canvas, paint, "게임을 업데이트 하시기를", x, y - 50 + 50, 5, 24);
                Utils_Draw.drawString(canvas, paint, "권장 합니다.", x, y - 50 + 75, 5, 24);
            }
            Utils_Draw.drawString(canvas, paint, "게임을 업데이트 하시겠습니까?", x, y + 60, 5, 24);
            Utils_Draw.drawImage(canvas, paint, myGameViewer.buttonImg[4], 91, y + 50 + 40, 0);
            Utils_Draw.drawImage(canvas, paint, myGameViewer.buttonImg[5], 273, y + 50 + 40, 0);

            win_ani = 2;
        }
    }

    void pressedVERSION_UPDATE(float x, float y) {
        // Taps are ignored until the buttons are drawn; after that the click sound plays for any
        // tap. Both buttons are 124 by 46 starting at y = cy + 90: the left one at x 91 opens this
        // package's store page, the right one at x 273 quits on a forced update or continues on an
        // optional one.
        if (win_ani > 1) {
            GameInfo.soundManager.playEffect(1, false);
            if (x > 91 && x < 91 + 124 && y > GameInfo.cy + 50 + 40 && y < GameInfo.cy + 50 + 40 + 46) {
                GameInfo.mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + GameInfo.mainActivity.getPackageName())));
            } else if (x > 273 && x < 273 + 124 && y > GameInfo.cy + 50 + 40 && y < GameInfo.cy + 50 + 40 + 46) {
                if (state == S_VERSION_UPDATE_NOW) {
                    GameInfo.mainActivity.finish();
                } else if (state == S_VERSION_UPDATE_LATE) {
                    // Skipping an optional update continues to the house ad when ad_viewable is 1;
                    // any other value, including 2, goes to LOGO.
                    if (ad_viewable == 1) {
                        state = S_HOUSE_AD;
                    } else {
                        ani_count = 0;
                        state = S_LOGO;
                    }
                }
            }
        }
    }

    private void drawHOUSE_AD(Canvas canvas, Paint paint, int x, int y) {
        // Draws the intro frame for the current ani_count underneath, dims it, then the white ad
        // panel with title, banner and PLAY button.
        drawINTRO(canvas, paint, x, y);

        Utils_Draw.setColor(paint, 0, 0, 0);
        paint.setAlpha(160);
        Utils_Draw.fillRect(canvas, paint, GameInfo.cx - 240, GameInfo.cy - 400, GameInfo.lcdWidth, GameInfo.lcdHeight);
        paint.setAlpha(255);

        Utils_Draw.setColor(paint, 255, 255, 255);
        Utils_Draw.fillRoundRect(canvas, paint, x - 200, y - 200, 400, 400, 20, 20);

        Utils_Draw.drawImage(canvas, paint, xButton, 0, 693, 0);

        Utils_Draw.setColor(paint, 0, 0, 0);
        Utils_Draw.drawString(canvas, paint, "AD", x + 180, y - 120 - 70, 2, 20);
        Utils_Draw.drawString(canvas, paint, ad_title, x - 180, y - 120 - 40, 0, 20);

        Utils_Draw.setColor(paint, 167, 167, 167);
        Utils_Draw.fillRect(canvas, paint, x - 180, y - 120, 360, 176);

        if (bannerBitmap != null) {
            // The banner is resized on every frame to 340 by 166 so it fits inside the 360 by 176
            // grey box with a margin.
            Bitmap newImage = Utils_Draw.getImageResize(bannerBitmap, 360 - 20, 176 - 10);
            Utils_Draw.drawImage(canvas, paint, newImage, x, y - 120 + 5, 1);
        }

        Utils_Draw.setColor(paint, 255, 200, 0);
        Utils_Draw.fillRoundRect(canvas, paint, x - 120, y + 90, 240, 80, 30, 30);
        Utils_Draw.setColor(paint, 169, 50, 42);
        Utils_Draw.drawString(canvas, paint, "PLAY", x, y + 90 + 40 - 5, 3, 50);
    }

    private void pressedHOUSE_AD(float x, float y) {
        // The close area x 0 to 80, y 693 to 800 matches where xButton is drawn; the second area
        // covers the banner down to the bottom of the PLAY button, cy - 120 to cy + 170.
        if (x > 0 && x < 80 && y > 693 && y < 800) {
            backKeyHOUSE_AD();
        } else if (x > GameInfo.cx - 180 && x < GameInfo.cx + 180 && y > GameInfo.cy - 120 && y < GameInfo.cy + 90 + 80) {
            GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);

            String url;
            // Without a log page the download link opens directly; otherwise the link goes through
            // the log page with both package names, kind=0 and the encoded download URL, the
            // encoding keeping its own ? and & from splitting the outer query.
            if (GCross.getInstance().log_page.isEmpty())
                url = download_uri;
            else
                url = GCross.getInstance().log_page + "?from_game=" + GameInfo.mainActivity.getPackageName() + "&to_game=" + adPackageName + "&kind=0&download_url=" + Uri.encode(download_uri);

            GameInfo.mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            backKeyHOUSE_AD();
        }
    }

    private void backKeyHOUSE_AD() {
        // Leaves the ad for LOGO with ani_count 0, so the intro starts from its first frame; also
        // used after the ad link opens.
        GameInfo.soundManager.playEffect(GameInfo.SoundName.BACK, false);
        ani_count = 0;
        state = S_LOGO;
    }

    void loadGCrossImg() {
        // Entry 0 supplies the large banner, resized to 340 by 166; entries 1 onward supply icons
        // resized to 110 by 110 into the matching gCrossIconImg slot. A file that does not load
        // leaves that bitmap unchanged, and a finished download calls this again while the grid is
        // showing.
        if (GCross.getInstance().dataList.list_count > 0) {
            Bitmap bitmap = Utils.byte_image_Load(GCross.getInstance().dataList.list.get(0).game_banner_name);

            if (bitmap != null) {
                gCrossBannerImg = Utils_Draw.getImageResize(bitmap, 340, 166);
            }

            for (int i = 1; i < GCross.getInstance().dataList.list_count; i++) {
                Bitmap imgIcon = Utils.byte_image_Load(GCross.getInstance().dataList.list.get(i).game_icon_name);

                if (imgIcon != null) {
                    gCrossIconImg[i] = Utils_Draw.getImageResize(imgIcon, 110, 110);
                }
            }
        }
    }

    void drawGCROSS_AD(Canvas canvas, Paint paint, int x, int y) {
        // Fills a 480 by 800 dark panel, with exit and PLAY at the bottom, the entry-0 banner
        // above them, and a 3 by 3 grid of icon frames in rows at y + 50, y - 105 and y - 260.
        // Icon slots 1 to 9 fill the grid left to right from the bottom row upward, matching the
        // index formula in pressedGCROSS_AD; empty slots show only the frame.
        Utils_Draw.setColor(paint, 41, 41, 41);
        Utils_Draw.fillRect(canvas, paint, x - 240, y - 400, 480, 800);

        Utils_Draw.drawImage(canvas, paint, gCrossUIImg[1], x + 190, y + 350, 3);
        Utils_Draw.drawImage(canvas, paint, gCrossUIImg[0], x, y + 350, 3);
        Utils_Draw.setColor(paint, 255, 255, 255);
        Utils_Draw.drawString(canvas, paint, "PLAY", x, y + 350 - 10, 3, 35);

        Utils_Draw.drawString(canvas, paint, "AD", x - 200, y + 370, 3, 30);
        Utils_Draw.setColor(paint, 167, 167, 167);
        Utils_Draw.fillRect(canvas, paint, x - 180, y + 130, 360, 176);

        if (gCrossBannerImg != null) {
            Utils_Draw.drawImage(canvas, paint, gCrossBannerImg, x, y + 130 + 5, 1);
        }

        Utils_Draw.setColor(paint, 0, 0, 0);
        Utils_Draw.drawImage(canvas, paint, gCrossUIImg[2], x - 130, y + 50, 3);
        Utils_Draw.drawString(canvas, paint, "DOWN", x - 130, y + 50 + 53, 3, 20);
        Utils_Draw.drawImage(canvas, paint, gCrossUIImg[2], x, y + 50, 3);
        Utils_Draw.drawString(canvas, paint, "DOWN", x, y + 50 + 53, 3, 20);
        Utils_Draw.drawImage(canvas, paint, gCrossUIImg[2], x + 130, y + 50, 3);
        Utils_Draw.drawString(canvas, paint, "DOWN", x + 130, y + 50 + 53, 3, 20);

        Utils_Draw.drawImage(canvas, paint, gCrossUIImg[2], x - 130, y - 105, 3);
        Utils_Draw.drawString(canvas, paint, "DOWN", x - 130, y - 105 + 53, 3, 20);
        Utils_Draw.drawImage(canvas, paint, gCrossUIImg[2], x, y - 105, 3);
        Utils_Draw.drawString(canvas, paint, "DOWN", x, y - 105 + 53, 3, 20);
        Utils_Draw.drawImage(canvas, paint, gCrossUIImg[2], x + 130, y - 105, 3);
        Utils_Draw.drawString(canvas, paint, "DOWN", x + 130, y - 105 + 53, 3, 20);

        Utils_Draw.drawImage(canvas, paint, gCrossUIImg[2], x - 130, y - 260, 3);
        Utils_Draw.drawString(canvas, paint, "DOWN", x - 130, y - 260 + 53, 3, 20);
        Utils_Draw.drawImage(canvas, paint, gCrossUIImg[2], x, y - 260, 3);
        Utils_Draw.drawString(canvas, paint, "DOWN", x, y - 260 + 53, 3, 20);
        Utils_Draw.drawImage(canvas, paint, gCrossUIImg[2], x + 130, y - 260, 3);
        Utils_Draw.drawString(canvas, paint, "DOWN", x + 130, y - 260 + 53, 3, 20);

        if (gCrossIconImg[1] != null) {
            Utils_Draw.drawImage(canvas, paint, gCrossIconImg[1], x - 130, y + 50 - 15, 3);
        }

        if (gCrossIconImg[2] != null) {
            Utils_Draw.drawImage(canvas, paint, gCrossIconImg[2], x, y + 50 - 15, 3);
        }

        if (gCrossIconImg[3] != null) {
            Utils_Draw.drawImage(canvas, paint, gCrossIconImg[3], x + 130, y + 50 - 15, 3);
        }

        if (gCrossIconImg[4] != null) {
            Utils_Draw.drawImage(canvas, paint, gCrossIconImg[4], x - 130, y - 105 - 15, 3);
        }

        if (gCrossIconImg[5] != null) {
            Utils_Draw.drawImage(canvas, paint, gCrossIconImg[5], x, y - 105 - 15, 3);
        }

        if (gCrossIconImg[6] != null) {
            Utils_Draw.drawImage(canvas, paint, gCrossIconImg[6], x + 130, y - 105 - 15, 3);
        }

        if (gCrossIconImg[7] != null) {
            Utils_Draw.drawImage(canvas, paint, gCrossIconImg[7], x - 130, y - 260 - 15, 3);
        }

        if (gCrossIconImg[8] != null) {
            Utils_Draw.drawImage(canvas, paint, gCrossIconImg[8], x, y - 260 - 15, 3);
        }

        if (gCrossIconImg[9] != null) {
            Utils_Draw.drawImage(canvas, paint, gCrossIconImg[9], x + 130, y - 260 - 15, 3);
        }
    }

    void pressedGCROSS_AD(float x, float y) {
        // Checks the exit button first, then PLAY and the banner, which both open entry 0, then
        // the icon grid; each link passes through the log page with kind=1.
        if (x > GameInfo.cx + 190 - 30 && x < GameInfo.cx + 190 + 30 && y > GameInfo.cy + 350 - 30 && y < GameInfo.cy + 350 + 30) {
            GameInfo.soundManager.playEffect(GameInfo.SoundName.BACK, false);
            ani_count = 0;
            state = S_LOGO;
        } else if (x > GameInfo.cx - 150 && x < GameInfo.cx + 150 && y > GameInfo.cy + 350 - 40 && y < GameInfo.cy + 350 + 40) {
            GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);

            String url = GCross.getInstance().log_page + "?from_game=" + GameInfo.mainActivity.getPackageName() + "&to_game=" + GCross.getInstance().dataList.list.get(0).package_name + "&kind=1&download_url=" + Uri.encode(GCross.getInstance().dataList.list.get(0).game_download_url);
            GameInfo.mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } else if (x > GameInfo.cx - 180 && x < GameInfo.cx + 180 && y > GameInfo.cy + 130 && y < GameInfo.cy + 130 + 176) {
            GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);

            String url = GCross.getInstance().log_page + "?from_game=" + GameInfo.mainActivity.getPackageName() + "&to_game=" + GCross.getInstance().dataList.list.get(0).package_name + "&kind=1&download_url=" + Uri.encode(GCross.getInstance().dataList.list.get(0).game_download_url);
            GameInfo.mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } else {
            // Column w and row h give a box 120 wide and 150 tall around each frame, with h 0 as
            // the bottom row. For example a tap at (cx + 130, cy - 105) gives w 2, h 1 and index 1
            // + 2 + 3 = 6, the slot drawn at x + 130, y - 105. An index at or beyond list_count
            // has no game, so the tap ends after the sound.
            int o = 0;
            for (int h = 0; h < 3; h++) {
                for (int w = 0; w < 3; w++) {
                    if (x > GameInfo.cx - 130 + w * 130 - 60 && x < GameInfo.cx - 130 + w * 130 + 60) {
                        if (y > GameInfo.cy + 50 - h * 155 - 75 && y < GameInfo.cy + 50 - h * 155 + 75) {
                            GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);

                            int index = 1 + w + h * 3;
                            if (index >= GCross.getInstance().dataList.list_count)
                                return;
                            String url = GCross.getInstance().log_page + "?from_game=" + GameInfo.mainActivity.getPackageName() + "&to_game=" + GCross.getInstance().dataList.list.get(index).package_name + "&kind=1&download_url=" + Uri.encode(GCross.getInstance().dataList.list.get(index).game_download_url);
                            GameInfo.mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));

                            // o records a hit so the outer loop also stops after the inner break.
                            o = 1;
                            break;
                        }
                    }
                }

                if (o != 0)
                    break;
            }
        }
    }

    /**
     * Downloads the house-ad banner in the background with arguments (file name, URL). On success
     * the banner is reloaded from disk and the current checksum stored, so the next start can
     * reuse the file.
     */
    private class SaveImageFromUrl extends AsyncTask<String, Void, Boolean> {
        private String bannerSaveName = null;
        private String bannerUrl = null;

        @Override
        protected Boolean doInBackground(String... strings) {
            bannerSaveName = strings[0];
            bannerUrl = strings[1];
            return Utils.isSaveBitmapFromURL(bannerSaveName, bannerUrl);
        }

        @Override
        protected void onPostExecute(Boolean isSaved) {
            // On failure the old bitmap and stored checksum stay, so the next start tries the
            // download again.
            if (isSaved) {
                bannerBitmap = Utils.byte_image_Load(BANNER_FILE_NAME);

                Utils.dataSave("adChecksum", String.valueOf(checksum));
            }
        }
    }

    /**
     * Downloads one icon or banner per task. The grid bitmaps are refreshed only if the grid
     * screen is showing when a download finishes; otherwise loadGCrossImg picks the files up when
     * the version check opens the grid.
     */
    private class SaveGCrossImageFromUrl extends AsyncTask<String, Void, Boolean> {
        private String imgSaveName = null;
        private String imgUrl = null;

        @Override
        protected Boolean doInBackground(String... strings) {
            imgSaveName = strings[0];
            imgUrl = strings[1];
            return Utils.isSaveBitmapFromURL(imgSaveName, imgUrl);
        }

        @Override
        protected void onPostExecute(Boolean isSaved) {
            if (isSaved && state == S_GCROSS_AD) {
                loadGCrossImg();
            }
        }
    }
}
