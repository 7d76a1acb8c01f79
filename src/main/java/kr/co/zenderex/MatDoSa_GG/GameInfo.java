package kr.co.zenderex.MatDoSa_GG;

import MyFramework.ShiledData;
import MyFramework.SoundManager;
import MyFramework.VibratorManager;

import android.content.Context;
import android.view.SurfaceHolder;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

import kr.co.zenderex.MatDoSa_GG.Network.HttpNetwork;

/**
 * Global game state, tables and server calls. Only static members; no instance is made.
 */
public class GameInfo {

	public enum SoundName {
		LOGO, SEL, MOVE, BACK, VS, DEAL, CARDPUSH, CARDMOVE_EAT, CARDEAT_1, CARDEAT_2, CARDEAT_3, CARDEAT_NICE, WIN, LOST,
		GAME_OVER, TWINKLE, USE_ITEM, HORI_USE, BOOK, DELAY_1, DELAY_2, MISSION_ON_1, MISSION_ON_2, MISSION_OK_1, MISSION_OK_2,
		GO, POKTAN, DDADAK, KISS, FUCK, BISANG, GODORI, DAN, SSUL, HUNDUL, GWANG,
		VOICE_GO_1_0, VOICE_GO_1_1, VOICE_GO_2_0, VOICE_GO_2_1, VOICE_GO_3_0, VOICE_GO_3_1, VOICE_GO_4_0, VOICE_GO_5_0,
		VOICE_GO_5_1, VOICE_GO_6_0, VOICE_GO_6_1, VOICE_GO_7_0, VOICE_GO_7_1, VOICE_GO_8_0, VOICE_GO_8_1, VOICE_GO_9_0,
		VOICE_GO_9_1, VOICE_POKTAN_1, VOICE_POKTAN_2, VOICE_DDADAK_0, VOICE_DDADAK_1, VOICE_JJOK_1, VOICE_JJOK_2,
		VOICE_BBUCK_2, VOICE_BBUCK_3, VOICE_BBUCK_EAT_1, VOICE_BBUCK_EAT_2, VOICE_GODORI_1, VOICE_GODORI_2,
		VOICE_DAN_0_0, VOICE_DAN_0_1, VOICE_DAN_1_0, VOICE_DAN_1_1, VOICE_DAN_2_0, VOICE_DAN_2_1, VOICE_SSUL_1, VOICE_SSUL_2,
		VOICE_HUNDUL_1, VOICE_HUNDUL_2, VOICE_KWANG_3_0, VOICE_KWANG_3_1, VOICE_KWANG_4_0, VOICE_KWANG_4_1,
		VOICE_KWANG_5_0, VOICE_KWANG_5_1
	}

	// 시스템 (MainActivity, MyGameView)
	public static MainActivity mainActivity;
	public static Context context;
	public static SurfaceHolder surfaceHolder;
	public static ThreadHandler threadEvent;
	public static MyGameViewer myGameViewer;
	public static SoundManager soundManager;
	public static VibratorManager vibratorManager;
	public static SaveData saveData;
	public static int lcdWidth, lcdHeight;
	public static int width, height;
	public static int cx, cy;
	public static float scaleSizeX, scaleSizeY;
	public static String phoneModel, currOS;
	public static final String BASIC_FONT = "sans-serif";
	public static boolean isPause;
	public static boolean permission_chk;
	public static boolean isNetConnect;
	public static long currTime, beforeTime, pastTime;

	// 저장 데이터 (game_data)
	public static byte isFirstPlay;
	public static ShiledData panMoney = new ShiledData(100);
	public static ShiledData npc_count = new ShiledData(0);
	public static byte gameING;
	public static ShiledData game_mode = new ShiledData(0);
	public static ShiledData now_npc = new ShiledData(0);
	public static ShiledData scenario_Num = new ShiledData(0);
	public static byte[][] npc_sub_count = new byte[10][4];
	public static byte[] isReadBook = new byte[22];
	public static byte[] already_NPC_Check = new byte[10];
	public static ShiledData mode_19 = new ShiledData(0);
	public static ShiledData purchase_mode = new ShiledData(0);
	public static byte[] isReadScene = new byte[21];
	public static byte isReadEpilogue;
	public static int gameCount;
	public static long point_Gift_Time;
	public static long point_Start_Time;

	// 옵션, 푸시, 유저, 소셜, 리뷰 데이터
	public static byte volume = 3;
	public static byte speed = 4;
	public static byte isVibe = 1;
	public static byte effect;
	public static byte panColor = 2;
	public static byte push_Chk;
	// loadUserData replaces it with the saved id; a first run keeps this random one.
	public static int u_Id = new Random().nextInt(Integer.MAX_VALUE - 1) + 1;
	public static byte personalInfo_Agree;
	public static byte isWritePostScript;
	public static byte isFirstShinBonus;
	public static byte isFirstHoriGage;
	public static ShiledData socialPoint = new ShiledData(5);
	public static int sp_Remain_Time = 3600;
	public static byte[] isReadReview = new byte[12];
	public static final String USER_KEY = "LocalSaveDataKey";

	// 상태 값
	public static boolean ItemBuyResult;
	public static boolean ad_Coin;
	public static int reward_State;
	public static boolean isPromotePurchase = true;
	public static final boolean testIng = false;
	public static boolean isDataDownLoading;
	public static boolean isHack;
	public static boolean ads_ViewStatus;
	public static int isShinBonusInfoView;
	public static int isRankingInfoView;
	public static int play_Cnt;
	public static int streakGameCount;
	public static int useActItemCount;
	public static int usePasItemCount;
	public static byte[] itemAllUse = new byte[4];
	public static int book_Sel;
	public static int info_Cnt;
	public static byte[] info_Chk = new byte[10];

	// 선물함
	public static int gift_total_count;
	public static int gift_curr_count;
	public static List<Integer> gift_num = new ArrayList<Integer>();
	public static List<Integer> gift_count = new ArrayList<Integer>();

	// 상점: 0..2 묶음, 3..12 아이템 0..9, 13..15 부적패
	public static final String[] itemName = {
		"모든 아이템 대박 세트", "모든 아이템 중박 세트", "모든 아이템 실속 세트",
		"피 뺏기", "띠 뺏기", "열끗 뺏기", "광 뺏기", "싹쓸이", "우황청심환", "쌍피의 신", "5점 고", "연승도사", "피 보호",
		"부적패 5개", "부적패 15개", "부적패 30개" };
	public static final int[] item_count = { 100, 25, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 5, 15, 30 };
	public static final int[] shop_price = { 99000, 33000, 15000, 3000, 3000, 3000, 3000, 3000, 3000, 3000, 3000, 3000, 3000, 1000, 3000, 5500 };
	public static final int[] item_num = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15 };
	public static final String[] itemExplain = {
		"상대의 피를 *1*장 가져옵니다.", "상대의 띠를 *1*장 가져옵니다.", "상대의 열끗을 *1*장 가져옵니다.",
		"상대의 광을 *1*장 가져옵니다.", "상대의 광, 열끗, 띠, 피를 한 장씩 가져옵니다.", "아이템 사용 대기를 풀어 줍니다.",
		"쌍피로 이기면 *2*배로 받습니다.", "*5*점부터 고를 할 수 있습니다.", "연승 중 이기면 *2*배로 받습니다.",
		"상대에게 피를 빼앗기지 않습니다." };
	public static final String[] giftName = {
		"모든 아이템", "피 뺏기", "띠 뺏기", "열끗 뺏기", "광 뺏기", "싹쓸이", "우황청심환", "쌍피의 신", "5점 고", "연승도사", "피 보호",
		"부적패", "밀기", "약주" };

	// 프로모션: 0..2 묶음 뒤, 3 단품 뒤, 4..6 부적패 뒤, 7..9 밀기 뒤, 10..11 부활 뒤, 12 만화 모드 패키지, 13 약주 뒤
	public static final int[] promote_shop_price = { 33000, 11000, 5500, 3300, 3300, 33000, 55000, 3300, 33000, 55000, 9900, 5500, 9900, 3300 };
	public static final int[] promote_item_count = { 30, 30, 5, 5, 10, 100, 100, 10, 100, 100, 30, 10, 10, 5 };
	public static final int[] promote_bonus_count = { 15, 10, 5, 2, 3, 5, 10, 3, 5, 10, 5, 5, 5, 2 };
	public static final String[] promoteItemTitle = {
		"부적패 30개", "부적패 30개", "부적패 5개", "부적패 5개", "모든 아이템 10개", "모든 아이템 100개", "모든 아이템 100개",
		"모든 아이템 10개", "모든 아이템 100개", "모든 아이템 100개", "부적패 30개", "모든 아이템 10개", "만화 모드 패키지", "부적패 5개" };
	public static final String[] promoteBonusTitle = {
		"+ 모든 아이템 15개", "+ 모든 아이템 10개", "+ 모든 아이템 5개", "+ 구매 아이템 2개", "+ 부적패 3개", "+ 부적패 5개",
		"+ 부적패 10개", "+ 약주 3개", "+ 약주 5개", "+ 약주 10개", "+ 모든 아이템 5개", "+ 모든 아이템 5개",
		"모든 아이템 10개 + 보너스 5개", "+ 약주 2개" };

	// 밀기, 부활, 만화 모드, 약주
	public static final int pushItem_total = 3;
	public static final int[] pushItemPrice = { 1000, 2000, 3300 };
	public static final String[] pushItemTitle = { "밀기 1회", "밀기 2회", "밀기 4회 + 아이템 10개" };
	public static final int[] revivalItemPrice = { 9900, 1500 };
	public static final int modePrice = 3300;
	public static final int[] horigageItemPrice = { 1000, 2000 };
	public static final int[] horigageItemCount = { 3, 5 };
	public static final String[] horigageItem_Title = { "약주 3개", "약주 5개" };

	// 판돈 (npc_count 0..39)
	public static final int[] pandon_table = {
		100, 100, 200, 200, 300, 300, 500, 500, 700, 700,
		1000, 1000, 1500, 1500, 2000, 2000, 3000, 3000, 5000, 5000,
		7000, 7000, 10000, 10000, 15000, 15000, 20000, 20000, 30000, 30000,
		50000, 50000, 70000, 70000, 100000, 100000, 150000, 150000, 200000, 300000 };
	public static final String[] moneyUnit = { "극", "재", "정", "간", "구", "양", "자", "해", "경", "조", "억", "만" };

	public static final String[] explainTitle = {
		"게임 방법", "패의 종류", "점수 계산", "고와 스톱", "흔들기와 폭탄", "특수 규칙", "박", "아이템",
		"부적패", "호리병", "고객 센터", "만화 모드", "게임 정보" };
	public static final int[] manhwaPageTotal = { 3, 10, 9, 8, 10, 10, 10, 8, 10, 10, 7, 5, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2 };

	public static final String[] OTHERGAME_NAME = { "추천 게임" };
	public static final String[] OTHERGAME_NICKNAME = { "스튜디오 신작" };
	public static final String[] OTHERMARKETLINK = { "market://details?id=com.studio.example.other" };

	private static final String API_URL = "http://game.studio.example/api/";

	public static String getChargeCode(int price) {
		return "item_" + price;
	}

	public static void user_Billing_Log(String url) {
		send(url);
	}

	public static void user_Activity_Log(String url) {
		send(url);
	}

	// Fills one page (up to 5 gifts, page 0 first) of the user's gift box.
	public static void gift_List(int page) {
		gift_total_count = 0;
		gift_curr_count = 0;
		gift_num.clear();
		gift_count.clear();
		try {
			JSONObject o = new JSONObject(new String(http(API_URL + "gift_list.php?uid=" + u_Id + "&page=" + page, null), "UTF-8"));
			JSONArray list = o.getJSONArray("list");
			for (int i = 0; i < list.length(); i++) {
				gift_num.add(list.getJSONObject(i).getInt("gift_num"));
				gift_count.add(list.getJSONObject(i).getInt("count"));
			}
			gift_total_count = o.getInt("total");
			gift_curr_count = gift_num.size();
		} catch (Exception e) {
		}
	}

	// Claims the gift at index in the whole box; its gift_num 0 = every item, 1..10 = item 0..9, 11..13 = slots 10..12.
	public static void gift_RECIVE(int index) {
		try {
			JSONObject o = new JSONObject(new String(http(API_URL + "gift_recive.php?uid=" + u_Id + "&idx=" + index, null), "UTF-8"));
			int num = o.getInt("gift_num");
			int count = o.getInt("count");
			PlayerData player = myGameViewer.player[0];
			if (num == 0) {
				for (int i = 0; i < 10; i++)
					player.item_Count[i].addValue(count);
			} else {
				player.item_Count[num - 1].addValue(count);
			}
			player.writePlayerData(0);
		} catch (Exception e) {
		}
	}

	// mode 1 uploads data, mode 2 downloads and writes the save files.
	public static boolean data_Save_Load(int mode, byte[] data) {
		if (mode == 1)
			return http(API_URL + "data_save.php?uid=" + u_Id, data) != null;
		byte[] down = http(API_URL + "data_load.php?uid=" + u_Id, null);
		if (down == null)
			return false;
		saveData.setDownloadData(down);
		return true;
	}

	// Runs before the caller flips push_Chk, so it sends the value about to be set and arms (0) or cancels (1) the daily alarm.
	public static void set_Push_Check() {
		send(API_URL + "push_check.php?uid=" + u_Id + "&push=" + (push_Chk == 0 ? 1 : 0));
		mainActivity.ReleaseHandler.sendEmptyMessage(push_Chk == 0 ? 1 : 0);
	}

	// GET whose answer is ignored, off the calling thread.
	private static void send(final String url) {
		new Thread(new Runnable() {
			public void run() {
				http(url, null);
			}
		}).start();
	}

	// GET, or POST of post; the body, or null on any failure.
	private static byte[] http(String url, byte[] post) {
		try {
			HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
			con.setConnectTimeout(5000);
			con.setReadTimeout(5000);
			if (post != null) {
				con.setDoOutput(true);
				con.getOutputStream().write(post);
			}
			return HttpNetwork.body(con);
		} catch (Exception e) {
			return null;
		}
	}
}
