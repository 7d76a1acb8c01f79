/*
 * Serializes the game's static state, held in GameInfo and WhaToo, into fixed-layout byte files
 * and restores it from them. Each save method fills a buffer in a fixed field order using a
 * running offset, and its load method must read the same fields with the same sizes in the same
 * order. The game and play files also get a CRC32 trailer and are AES-encrypted with
 * GameInfo.USER_KEY, while the option, social, user, review and push files are written as plain
 * bytes. When most loads find no file, they install defaults and write them back at once, and a
 * checksum mismatch on load sets GameInfo.isHack unless GameInfo.isDataDownLoading is set.
 * setUploadData and setDownloadData join the stored files into one 1188-byte buffer and split such
 * a buffer back into files.
 */
package kr.co.zenderex.MatDoSa_GG;

import MyFramework.AES;
import MyFramework.Utils;

import java.util.zip.CRC32;

import kr.co.zenderex.MatDoSa_GG.matgo.WhaToo;

/**
 * Singleton that keeps one CRC32 for all checksum work; its length fields are file sizes that the
 * upload and download offsets are computed from.
 */
public class SaveData{

	/**
	 * A CRC32 value fits in 32 bits but is written with Utils.setLong, so each checksummed file
	 * reserves 8 bytes after its payload.
	 */
	private final int CHECKSUM_LENGTH = 8;
	/**
	 * Size of game_data is 126 payload bytes plus the 8-byte checksum. setUploadData and
	 * setDownloadData also use it as the first segment's length and as the offset of the segments
	 * after it.
	 */
	private int save_game_data_lenght = 134;
	/**
	 * Five one-byte settings with no checksum.
	 */
	private int save_option_data_lenght = 5;
	/**
	 * 625 payload bytes plus the 8-byte checksum. Resizing any array copied in savePlayData means
	 * changing this value, loadPlayData and the upload/download offsets together.
	 */
	private int save_play_data_length = 633;
	/**
	 * Length of each of the two player segments in the upload buffer, placed at offsets 134 and
	 * 338.
	 */
	private int save_player_data_length = 204;
	
	/**
	 * Created lazily by getInstance.
	 */
	private static SaveData saveData = null;
	
	/**
	 * Shared by every checksum computation, so each one must call reset() first or it would keep
	 * accumulating the previous file's CRC.
	 */
	private CRC32 crc32;
	
	/**
	 * Returns the shared instance and creates it on the first call.
	 */
	public static SaveData getInstance(){
		if( saveData == null )
			saveData = new SaveData();
		
		return saveData;
	}

	SaveData(){
		// Provides the CRC32 instance that all save and load methods reuse.
		this.crc32 = new CRC32();
	}
	
	/**
	 * Loads the single push-setting byte. If there is no file, the value becomes 0 and is written
	 * at once so the next read finds it. Any exception, such as from an empty file at data[0], is
	 * swallowed and leaves push_Chk as it was.
	 */
	public void push_Read_XFile(){
		try{
			byte[] data = Utils.file_Read("sin_New_push");
			if(data == null){
				GameInfo.push_Chk = 0;
				push_Write_XFile();
			}else
				GameInfo.push_Chk = data[0];

		}catch(Exception e){}
	}
	public void push_Write_XFile(){
		// Writes a one-byte file that push_Read_XFile reads at index 0.
		Utils.file_Write(new byte[]{GameInfo.push_Chk}, "sin_New_push");
	}
	
	/**
	 * Saves the game, option, play and social files in turn. User and review data have separate
	 * save methods that are not part of this sequence.
	 */
	public void saveAllData(){
		saveGameData();
		saveOptionData();
		savePlayData();
		saveSocialData();
	}
	
	/**
	 * Each load that finds no file writes its defaults, so these files exist after the first run.
	 * The review flags are also loaded here.
	 */
	public void loadAllData(){
		loadGameData();
		loadOptionData();
		loadPlayData();
		loadSocialData();
		loadManhwaReviewData();
	}

	/**
	 * Layout: byte 0 isFirstPlay, bytes 1-4 panMoney, bytes 5-9 five one-byte values, bytes 10-49
	 * npc_sub_count, then the book, NPC-check, mode, scene, epilogue, count and time fields.
	 */
	public void saveGameData(){
		// The offsets only end at 126 if isReadBook, already_NPC_Check and isReadScene have 22, 10
		// and 21 elements, because loadGameData reads exactly those counts.
		final byte[] save_data = new byte[this.save_game_data_lenght];
		int pos = 0;
		
		save_data[pos] = GameInfo.isFirstPlay;									pos++;
		Utils.setInt(save_data, pos, GameInfo.panMoney.getValue());				pos += 4;
		// The cast keeps only the low 8 bits, and the signed byte read back restores only values
		// from -128 to 127. For example, 200 is stored and loaded as -56.
		save_data[pos] = (byte) GameInfo.npc_count.getValue();					pos++;
		save_data[pos] = GameInfo.gameING;										pos++;
		save_data[pos] = (byte) GameInfo.game_mode.getValue();					pos++;
		save_data[pos] = (byte) GameInfo.now_npc.getValue();						pos++;
		save_data[pos] = (byte) GameInfo.scenario_Num.getValue();				pos++;
		
		// Copies the first 4 bytes of each of 10 rows, 40 bytes at offsets 10-49, so every row
		// needs at least 4 elements.
		for(int i=0; i<10; i++){
			System.arraycopy(GameInfo.npc_sub_count[i], 0, save_data, pos, 4);	pos += 4;
		}
		System.arraycopy(GameInfo.isReadBook, 0, save_data, pos, GameInfo.isReadBook.length);
		pos += GameInfo.isReadBook.length;
		System.arraycopy(GameInfo.already_NPC_Check, 0, save_data, pos, GameInfo.already_NPC_Check.length);
		pos += GameInfo.already_NPC_Check.length;
		save_data[pos] = (byte) GameInfo.mode_19.getValue();					pos++;
		save_data[pos] = (byte) GameInfo.purchase_mode.getValue();				pos++;
		System.arraycopy(GameInfo.isReadScene, 0, save_data, pos, GameInfo.isReadScene.length);
		pos += GameInfo.isReadScene.length;
		save_data[pos] = GameInfo.isReadEpilogue;								pos++;
		// gameCount fills bytes 106-109, and the two 8-byte times fill 110-117 and 118-125.
		Utils.setInt(save_data, pos, GameInfo.gameCount);						pos += 4;
		
		Utils.setLong(save_data, pos, GameInfo.point_Gift_Time);				pos += 8;
		Utils.setLong(save_data, pos, GameInfo.point_Start_Time);				pos += 8;

		// The CRC covers bytes 0 to 125 of plaintext, taken before encryption. The 32-bit value is
		// stored in 8 bytes at offset 126 with Utils.setLong, and loadGameData reads it back with
		// Utils.getLong to match.
		crc32.reset();
		crc32.update(save_data, 0, pos);
		Utils.setLong(save_data, pos, crc32.getValue());					pos += CHECKSUM_LENGTH;
		
		// Only the encrypted form reaches the file, so loadGameData and setUploadData must decrypt
		// it with the same GameInfo.USER_KEY.
		Utils.file_Write(AES.dataEncryption(save_data, GameInfo.USER_KEY), "game_data");
	}

	/**
	 * Reads the fields in exactly the order and sizes that saveGameData writes them. A null
	 * decryption result is treated as having no saved game.
	 */
	public void loadGameData(){
		final byte[] read_data = AES.dataDecryption(Utils.file_Read("game_data"), GameInfo.USER_KEY);

		if(read_data == null){
			// Sets the defaults: 100 money and 0 for every other listed field. gameCount and the
			// two point times are not reset here, so saveGameData writes whatever values they
			// already hold.
			GameInfo.isFirstPlay = 0;
			GameInfo.panMoney.setValue(100);
			GameInfo.npc_count.setValue(0);
			Utils.array_Init(GameInfo.npc_sub_count, 0);
			Utils.array_Init(GameInfo.isReadBook, 0);
			Utils.array_Init(GameInfo.isReadScene, 0);
			Utils.array_Init(GameInfo.already_NPC_Check, 0);
			GameInfo.scenario_Num.setValue(0);
			GameInfo.game_mode.setValue(0);
			GameInfo.now_npc.setValue(0);
			GameInfo.mode_19.setValue(0);
			GameInfo.purchase_mode.setValue(0);
			GameInfo.isReadEpilogue = 0;
			GameInfo.gameING = 0;
			saveGameData();
		}else{

			int pos = 0;
			// Each field is stored into GameInfo before the checksum is checked, so mismatched
			// data still stays loaded and only isHack records the mismatch.
			GameInfo.isFirstPlay = read_data[pos];									pos++;
			GameInfo.panMoney.setValue(Utils.getInt(read_data, pos));				pos += 4;
			GameInfo.npc_count.setValue(read_data[pos]);							pos++;
			GameInfo.gameING = read_data[pos];										pos++;
			GameInfo.game_mode.setValue(read_data[pos]);							pos++;
			GameInfo.now_npc.setValue(read_data[pos]);								pos++;
			GameInfo.scenario_Num.setValue(read_data[pos]);							pos++;
			
			for(int i=0; i<10; i++){
				System.arraycopy(read_data, pos, GameInfo.npc_sub_count[i], 0, 4);	pos += 4;
			}
			
			// These fixed counts of 22, 10 and 21 must equal the lengths saveGameData copies from
			// the same arrays.
			System.arraycopy(read_data, pos, GameInfo.isReadBook, 0, 22);
			pos += 22;
			System.arraycopy(read_data, pos, GameInfo.already_NPC_Check, 0, 10);
			pos += 10;
			GameInfo.mode_19.setValue(read_data[pos]);								pos++;
			GameInfo.purchase_mode.setValue(read_data[pos]);						pos++;
			System.arraycopy(read_data, pos, GameInfo.isReadScene, 0, 21);
			pos += 21;
			GameInfo.isReadEpilogue = read_data[pos];								pos++;
			GameInfo.gameCount = Utils.getInt(read_data, pos);						pos += 4;
			
			GameInfo.point_Gift_Time = Utils.getLong(read_data, pos);				pos += 8;
			GameInfo.point_Start_Time = Utils.getLong(read_data, pos);				pos += 8;
			
			final long data_checksum;
			
			// Recomputes the CRC over bytes 0-125 and compares it with the long stored at 126-133.
			this.crc32.reset();
			this.crc32.update(read_data, 0, pos);
			data_checksum = Utils.getLong(read_data, pos);						pos += CHECKSUM_LENGTH;
			
			// Only a mismatch while isDataDownLoading is false sets isHack. A matching checksum
			// never clears an isHack that is already set.
			if( data_checksum != this.crc32.getValue() && !GameInfo.isDataDownLoading )
				GameInfo.isHack = true;
		}
	}
	
	/**
	 * Writes five plain bytes at offsets 0-4, with no encryption or checksum.
	 */
	public void saveOptionData(){
		final byte[] save_option_data = new byte[this.save_option_data_lenght];
		int pos = 0;
		
		save_option_data[pos] = GameInfo.volume;		pos++;
		save_option_data[pos] = GameInfo.speed;			pos++;
		save_option_data[pos] = GameInfo.isVibe;		pos++;
		save_option_data[pos] = GameInfo.effect;		pos++;
		save_option_data[pos] = GameInfo.panColor;		pos++;
		
		Utils.file_Write(save_option_data, "option_data");
	}
	
	/**
	 * Defaults are volume 3, speed 4, isVibe 1, effect 0 and panColor 2, and they are written
	 * back. An existing file is read at offsets 0-4, so it needs at least five bytes.
	 */
	public void loadOptionData(){
		final byte[] read_option_data = Utils.file_Read("option_data");
		
		if(read_option_data == null){
			GameInfo.volume = 3;
			GameInfo.speed = 4;
			GameInfo.isVibe = 1;
			GameInfo.effect = 0;
			GameInfo.panColor = 2;
			saveOptionData();
		}else{
			int pos = 0;
			
			GameInfo.volume = read_option_data[pos];	pos++;
			GameInfo.speed = read_option_data[pos];		pos++;
			GameInfo.isVibe = read_option_data[pos];	pos++;
			GameInfo.effect = read_option_data[pos];	pos++;
			GameInfo.panColor = read_option_data[pos];	pos++;
		}
	}

	
	
	/**
	 * Writes 625 bytes of WhaToo state in a fixed order into the 633-byte buffer, with count as
	 * the running offset. loadPlayData must mirror every step.
	 */
	public void savePlayData(){
		final byte [] save_playdata = new byte[this.save_play_data_length];

		int count = 0;

		//	세이브 패 정보.
		System.arraycopy(WhaToo.mix_pae, 0, save_playdata, count, 51);								count += 51;

		//	플레이어 패 0번.
		System.arraycopy(WhaToo.player_pae[0], 0, save_playdata, count, 10);						count += 10;
		//	플레이어 패 1번.
		System.arraycopy(WhaToo.player_pae[1], 0, save_playdata, count, 10);						count += 10;

		//	바닥패(총 12줄).
		for(int i=0; i<12; i++){
			// Each of the 12 rows gives its first 7 elements, 84 bytes at offsets 71-154.
			System.arraycopy(WhaToo.bottom_pae[i], 0, save_playdata, count, 7);
			count += 7;
		}

		//	기리패(버린패).
		System.arraycopy(WhaToo.giri_pae, 0, save_playdata, count, 23);								count += 23;

		//	먹은 패(광).
		System.arraycopy(WhaToo.eat_kwang[0], 0, save_playdata, count, 5);							count += 5;
		System.arraycopy(WhaToo.eat_kwang[1], 0, save_playdata, count, 5);							count += 5;
		//	먹은 패(십).
		System.arraycopy(WhaToo.eat_ten[0], 0, save_playdata, count, 9);							count += 9;
		System.arraycopy(WhaToo.eat_ten[1], 0, save_playdata, count, 9);							count += 9;
		//	먹은 패(오).
		System.arraycopy(WhaToo.eat_five[0], 0, save_playdata, count, 10);							count += 10;
		System.arraycopy(WhaToo.eat_five[1], 0, save_playdata, count, 10);							count += 10;
		//	먹은 패(피).
		System.arraycopy(WhaToo.eat_p[0], 0, save_playdata, count, 33);								count += 33;
		System.arraycopy(WhaToo.eat_p[1], 0, save_playdata, count, 33);								count += 33;
		//	먹은 패(카운트).
		System.arraycopy(WhaToo.eat_count[0], 0, save_playdata, count, 6);							count += 6;
		System.arraycopy(WhaToo.eat_count[1], 0, save_playdata, count, 6);							count += 6;
		//	먹은 패(족보 체크).
		System.arraycopy(WhaToo.eat_jokbo_count[0], 0, save_playdata, count, 4);					count += 4;
		System.arraycopy(WhaToo.eat_jokbo_count[1], 0, save_playdata, count, 4);					count += 4;

		//	고 카운트 배열.
		System.arraycopy(WhaToo.go_Count, 0, save_playdata, count, 2);								count += 2;

		//	총통, 따닥, 폭탄 중복 체크.
		for(int i=0; i<9; i++){
			// The two rows are stored side by side, not interleaved: row 0 ints at count+0 to +35
			// and row 1 at +36 to +71. For example, i=2 writes to +8 and +44, which is why count
			// only moves by 72 after the loop.
			Utils.setInt(save_playdata, count + i * 4, WhaToo.double_check[0][i]);
			Utils.setInt(save_playdata, count + 36 + i * 4, WhaToo.double_check[1][i]);
		}
		count += 72;
		//	스코어(go, bak) 저장.
		for(int i=0; i<2; i++){
			// Row 0 goes to +0 and +4 and row 1 to +8 and +12, which gives the 16-byte advance
			// below.
			Utils.setInt(save_playdata, count + i * 4, WhaToo.score_save[0][i]);
			Utils.setInt(save_playdata, count + 8 + i * 4, WhaToo.score_save[1][i]);
		}
		count += 16;
		//	패 먹었는지 체크.
		System.arraycopy(WhaToo.eat_check, 0, save_playdata, count, 12);							count += 12;
		//	이벤트 체크(패 먹기).
		System.arraycopy(WhaToo.eatPossible_check[0], 0, save_playdata, count, 10);					count += 10;

		System.arraycopy(WhaToo.eatPossible_check[1], 0, save_playdata, count, 10);					count += 10;
		//	족보 이벤트 체크.
		System.arraycopy(WhaToo.jokbo_event_check, 0, save_playdata, count, 7);						count += 7;
		//	피혁명, 멍박.
		System.arraycopy(WhaToo.president_check[0], 0, save_playdata, count, 2);					count += 2;
		System.arraycopy(WhaToo.president_check[1], 0, save_playdata, count, 2);					count += 2;
		//	폭탄 체크(1,2,3월).
		System.arraycopy(WhaToo.poktan_check[0], 0, save_playdata, count, 2);						count += 2;
		System.arraycopy(WhaToo.poktan_check[1], 0, save_playdata, count, 2);						count += 2;
		System.arraycopy(WhaToo.poktan_check[2], 0, save_playdata, count, 2);						count += 2;
		//	뻑 체크.
		System.arraycopy(WhaToo.bbuck_check[0], 0, save_playdata, count, 3);							count += 3;
		System.arraycopy(WhaToo.bbuck_check[1], 0, save_playdata, count, 3);							count += 3;
		//	효과를 적용한 피 (6마리).
		System.arraycopy(WhaToo.plus_p_check, 0, save_playdata, count, 6);							count += 6;
		//	나가리, 흔들기, 뻑 (업="왜", 따닥="따닥").
		System.arraycopy(WhaToo.plus_other_check[0], 0, save_playdata, count, 5);					count += 5;
		System.arraycopy(WhaToo.plus_other_check[1], 0, save_playdata, count, 5);					count += 5;
		System.arraycopy(WhaToo.plus_other_check[2], 0, save_playdata, count, 5);					count += 5;

		//	위너(1=플레이어 / 2=컴퓨터 / 그외=나가리)
		save_playdata[count] = WhaToo.winner;							count++;
		//	현재 턴 (1=플레이어 / 2=컴퓨터)
		save_playdata[count] = WhaToo.now_player;						count++;
		//	8장 쳤는지 카운트
		save_playdata[count] = WhaToo.throw_count;						count++;
		//	버린 패 장수.
		save_playdata[count] = WhaToo.giri_pae_count;					count++;
		//	비에 포함된 피 갯수 (0~6).
		save_playdata[count] = WhaToo.plus_p;							count++;
		//	9P 체크를 위한 변수 ( 6 = 카운트 , 7 = 초기화).
		save_playdata[count] = WhaToo.check_9P;							count++;
		//	플레이어 전체 점수를 담는 변수.
		Utils.setInt(save_playdata, count, WhaToo.temp_score_save);	count += 4;
		//	플레이어가 던지는 패.
		System.arraycopy(WhaToo.throwPae, 0, save_playdata, count, 3);		count += 3;
		//	컴퓨터가 버린 패.
		System.arraycopy(WhaToo.giriPae, 0, save_playdata, count, 3);		count += 3;
		//	던질 카드 위치.
		save_playdata[count] = WhaToo.throwPaePosi;						count++;
		//	버려있는 바닥 카드의 장수.
		save_playdata[count] = WhaToo.emptyBottom;						count++;
		//	나가리(광박&흔들기&멍박 체크).
		save_playdata[count] = WhaToo.nagari;							count++;
		//	0=이력전/1=삼세판/2=사세판/3=오세판/4=오세판/5=필살패/6=멍박
		//	7=보너스 2장/8=보너스 3장/9=다음전 1배/10=다음전 2배/11=멍박 1회 연기/12=멍박 영구 연기
		save_playdata[count] = WhaToo.push;								count++;
		//	시나리오 미션 정산 배열.
		for(int i=0; i<13; i++){
			// 13 four-byte ints fill offsets 498-549.
			Utils.setInt(save_playdata, count, WhaToo.push_money[i]);	count += 4;
		}
		//	메인 미션 플레이 배열 4장.
		System.arraycopy(WhaToo.mission_main[0], 0, save_playdata, count, 2);					count += 2;
		System.arraycopy(WhaToo.mission_main[1], 0, save_playdata, count, 2);					count += 2;
		System.arraycopy(WhaToo.mission_main[2], 0, save_playdata, count, 2);					count += 2;
		System.arraycopy(WhaToo.mission_main[3], 0, save_playdata, count, 2);					count += 2;
		//	서브 미션 플레이 배열 3장.
		System.arraycopy(WhaToo.mission_sub[0], 0, save_playdata, count, 2);					count += 2;
		System.arraycopy(WhaToo.mission_sub[1], 0, save_playdata, count, 2);					count += 2;
		System.arraycopy(WhaToo.mission_sub[2], 0, save_playdata, count, 2);					count += 2;
		//	현재까지 쌓인 메인 미션 더블 체크.
		System.arraycopy(WhaToo.m_mission_double, 0, save_playdata, count, 2);				count += 2;
		//	현재까지 쌓인 서브 미션 더블 체크.
		System.arraycopy(WhaToo.s_mission_double, 0, save_playdata, count, 2);				count += 2;
		//	필살 아이템 체크.
		System.arraycopy(WhaToo.itemUse_time, 0, save_playdata, count, 2);					count += 2;
		//	Double_P God_Mode.
		System.arraycopy(WhaToo.double_P_God, 0, save_playdata, count, 2);					count += 2;
		//	.5 Go God_Mode.
		System.arraycopy(WhaToo.point5_Go, 0, save_playdata, count, 2);						count += 2;
		//	연승 God_Mode.
		System.arraycopy(WhaToo.streak_Win_God, 0, save_playdata, count, 2);					count += 2;
		//	신들의 이력전/삼세판 아이템 사용시 배율 체크.
		for(int i=0; i<2; i++){
			// Two four-byte ints at offsets 576-583.
			Utils.setInt(save_playdata, count, WhaToo.item_double[i]);							count += 4;
		}
		System.arraycopy(WhaToo.isUsePoint5_Go, 0, save_playdata, count, 2);						count += 2;
		// etc_double, shin_gage and fill_shin_gage take offsets 586-597, four bytes each.
		Utils.setInt(save_playdata, count, WhaToo.etc_double);										count += 4;
		Utils.setInt(save_playdata, count, WhaToo.shin_gage);										count += 4;
		Utils.setInt(save_playdata, count, WhaToo.fill_shin_gage);									count += 4;
		//	신들의 이력전 : 획득한 피.
		System.arraycopy(WhaToo.get_p_check, 0, save_playdata, count, 6);							count += 6;
		//	신들의 이력전 : 획득한 and 상대가 획득한 - 열끗, 쌍피, 고도리, 9월국진, 삼광횟수
		System.arraycopy(WhaToo.get_other_check[0], 0, save_playdata, count, 5);					count += 5;
		System.arraycopy(WhaToo.get_other_check[1], 0, save_playdata, count, 5);					count += 5;
		System.arraycopy(WhaToo.get_other_check[2], 0, save_playdata, count, 5);					count += 5;
		//	민지의 흔들기, 총통, 폭탄 카운트.
		System.arraycopy(WhaToo.get_count, 0, save_playdata, count, 4);								count += 4;
		//	신들의 이력전 : 획득 고 배율.
		System.arraycopy(WhaToo.hori_double, 0, save_playdata, count, 2);							count += 2;

		// The CRC covers bytes 0-624, and the 8-byte trailer at 625-632 fills the 633-byte buffer
		// exactly.
		this.crc32.reset();
		this.crc32.update(save_playdata, 0, count);
		Utils.setLong(save_playdata, count, this.crc32.getValue());								count += CHECKSUM_LENGTH;
		
		// Encrypted with the same key as game_data, so loadPlayData and setUploadData can decrypt
		// it.
		Utils.file_Write(AES.dataEncryption(save_playdata, GameInfo.USER_KEY), "save_play_data");
	}

	/**
	 * Reads in exactly savePlayData's order. A null decryption result counts as no saved play.
	 */
	public void loadPlayData(){
		final byte[] read_playdata = AES.dataDecryption(Utils.file_Read("save_play_data"), GameInfo.USER_KEY);

		if(read_playdata == null){
			// No defaults are assigned here, so the file is created from whatever WhaToo holds at
			// this moment.
			savePlayData();
		}else{
			final long data_checksum;

			int count = 0;

			//	세이브 패 정보.
			System.arraycopy(read_playdata, count, WhaToo.mix_pae, 0, 51);								count += 51;

			//	플레이어 패 0번.
			System.arraycopy(read_playdata, count, WhaToo.player_pae[0], 0, 10);							count += 10;
			//	플레이어 패 1번.
			System.arraycopy(read_playdata, count, WhaToo.player_pae[1], 0, 10);							count += 10;

			//	바닥패(총 12줄).
			for(int i=0; i<12; i++){
				// Restores the same 7-element prefix of each of the 12 rows.
				System.arraycopy(read_playdata, count, WhaToo.bottom_pae[i], 0, 7);
				count += 7;
			}
			//	기리패(버린패).
			System.arraycopy(read_playdata, count, WhaToo.giri_pae, 0, 23);								count += 23;

			//	먹은 패(광).
			System.arraycopy(read_playdata, count, WhaToo.eat_kwang[0], 0, 5);							count += 5;
			System.arraycopy(read_playdata, count, WhaToo.eat_kwang[1], 0, 5);							count += 5;
			//	먹은 패(십).
			System.arraycopy(read_playdata, count, WhaToo.eat_ten[0], 0, 9);								count += 9;
			System.arraycopy(read_playdata, count, WhaToo.eat_ten[1], 0, 9);								count += 9;
			//	먹은 패(오).
			System.arraycopy(read_playdata, count, WhaToo.eat_five[0], 0, 10);							count += 10;
			System.arraycopy(read_playdata, count, WhaToo.eat_five[1], 0, 10);							count += 10;
			//	먹은 패(피).
			System.arraycopy(read_playdata, count, WhaToo.eat_p[0], 0, 33);								count += 33;
			System.arraycopy(read_playdata, count, WhaToo.eat_p[1], 0, 33);								count += 33;
			//	먹은 패(카운트).
			System.arraycopy(read_playdata, count, WhaToo.eat_count[0], 0, 6);							count += 6;
			System.arraycopy(read_playdata, count, WhaToo.eat_count[1], 0, 6);							count += 6;
			//	먹은 패(족보 체크).
			System.arraycopy(read_playdata, count, WhaToo.eat_jokbo_count[0], 0, 4);						count += 4;
			System.arraycopy(read_playdata, count, WhaToo.eat_jokbo_count[1], 0, 4);						count += 4;
			//	고 카운트 배열.
			System.arraycopy(read_playdata, count, WhaToo.go_Count, 0, 2);								count += 2;
			
			//	총통, 따닥, 폭탄 중복 체크.
			for(int i=0; i<9; i++){
				// Reads back the side-by-side layout: row 0 at +0 to +35 and row 1 at +36 to +71.
				WhaToo.double_check[0][i] = Utils.getInt(read_playdata, count + i * 4);
				WhaToo.double_check[1][i] = Utils.getInt(read_playdata, count + 36 + i * 4);
			}
			count += 72;
			//	스코어(go, bak) 저장.
			for(int i=0; i<2; i++){
				WhaToo.score_save[0][i] = Utils.getInt(read_playdata, count + i * 4);
				WhaToo.score_save[1][i] = Utils.getInt(read_playdata, count + 8 + i * 4);
			}
			count += 16;
			//	패 먹었는지 체크.
			System.arraycopy(read_playdata, count, WhaToo.eat_check, 0, 12);								count += 12;
			//	이벤트 체크(패 먹기).
			System.arraycopy(read_playdata, count, WhaToo.eatPossible_check[0], 0, 10);					count += 10;
			System.arraycopy(read_playdata, count, WhaToo.eatPossible_check[1], 0, 10);					count += 10;
			//	족보 이벤트 체크.
			System.arraycopy(read_playdata, count, WhaToo.jokbo_event_check, 0, 7);						count += 7;
			//	피혁명, 멍박.
			System.arraycopy(read_playdata, count, WhaToo.president_check[0], 0, 2);						count += 2;
			System.arraycopy(read_playdata, count, WhaToo.president_check[1], 0, 2);						count += 2;
			//	폭탄 체크(1,2,3월).
			System.arraycopy(read_playdata, count, WhaToo.poktan_check[0], 0, 2);						count += 2;
			System.arraycopy(read_playdata, count, WhaToo.poktan_check[1], 0, 2);						count += 2;
			System.arraycopy(read_playdata, count, WhaToo.poktan_check[2], 0, 2);						count += 2;
			//	뻑 체크.
			System.arraycopy(read_playdata, count, WhaToo.bbuck_check[0], 0, 3);							count += 3;
			System.arraycopy(read_playdata, count, WhaToo.bbuck_check[1], 0, 3);							count += 3;
			//	효과를 적용한 피.
			System.arraycopy(read_playdata, count, WhaToo.plus_p_check, 0, 6);							count += 6;
			//	나가리, 흔들기, 뻑 (업="왜", 따닥="따닥").
			System.arraycopy(read_playdata, count, WhaToo.plus_other_check[0], 0, 5);						count += 5;
			System.arraycopy(read_playdata, count, WhaToo.plus_other_check[1], 0, 5);						count += 5;
			System.arraycopy(read_playdata, count, WhaToo.plus_other_check[2], 0, 5);						count += 5;
			//	위너(1=플레이어 / 2=컴퓨터 / 그외=나가리)
			WhaToo.winner = read_playdata[count];							count++;
			//	현재 턴 (1=플레이어 / 2=컴퓨터)
			WhaToo.now_player = read_playdata[count];						count++;
			//	8장 쳤는지 카운트
			WhaToo.throw_count = read_playdata[count];						count++;
			//	버린 패 장수.
			WhaToo.giri_pae_count = read_playdata[count];					count++;
			//	비에 포함된 피 갯수 (0~6).
			WhaToo.plus_p = read_playdata[count];							count++;
			//	9P 체크를 위한 변수 ( 6 = 카운트 , 7 = 초기화).
			WhaToo.check_9P = read_playdata[count];							count++;
			//	플레이어 전체 점수를 담는 변수.
			WhaToo.temp_score_save = Utils.getInt(read_playdata, count);							count += 4;
			//	플레이어가 던지는 패.
			System.arraycopy(read_playdata, count, WhaToo.throwPae, 0, 3);								count += 3;
			//	컴퓨터가 버린 패.
			System.arraycopy(read_playdata, count, WhaToo.giriPae, 0, 3);								count += 3;
			//	던질 카드 위치.
			WhaToo.throwPaePosi = read_playdata[count];						count++;
			//	버려있는 바닥 카드의 장수.
			WhaToo.emptyBottom = read_playdata[count];						count++;
			//	나가리(광박&흔들기&멍박 체크).
			WhaToo.nagari = read_playdata[count];							count++;
			//	0=이력전/1=삼세판/2=사세판/3=오세판/4=오세판/5=필살패/6=멍박
			//	7=보너스 2장/8=보너스 3장/9=다음전 1배/10=다음전 2배/11=멍박 1회 연기/12=멍박 영구 연기
			WhaToo.push = read_playdata[count];								count++;
			//	시나리오 미션 정산 배열.
			for(int i=0; i<13; i++){
				// Reads the 13 ints from offsets 498-549.
				WhaToo.push_money[i] = Utils.getInt(read_playdata, count);						count += 4;
			}
			
			//	메인 미션 플레이 배열 4장.
			System.arraycopy(read_playdata, count, WhaToo.mission_main[0], 0, 2);						count += 2;
			System.arraycopy(read_playdata, count, WhaToo.mission_main[1], 0, 2);						count += 2;
			System.arraycopy(read_playdata, count, WhaToo.mission_main[2], 0, 2);						count += 2;
			System.arraycopy(read_playdata, count, WhaToo.mission_main[3], 0, 2);						count += 2;
			//	서브 미션 플레이 배열 3장.
			System.arraycopy(read_playdata, count, WhaToo.mission_sub[0], 0, 2);							count += 2;
			System.arraycopy(read_playdata, count, WhaToo.mission_sub[1], 0, 2);							count += 2;
			System.arraycopy(read_playdata, count, WhaToo.mission_sub[2], 0, 2);							count += 2;
			//	현재까지 쌓인 메인 미션 더블 체크.
			System.arraycopy(read_playdata, count, WhaToo.m_mission_double, 0, 2);					count += 2;
			//	현재까지 쌓인 서브 미션 더블 체크.
			System.arraycopy(read_playdata, count, WhaToo.s_mission_double, 0, 2);					count += 2;
			//	필살 아이템 사용 시간 체크.
			System.arraycopy(read_playdata, count, WhaToo.itemUse_time, 0, 2);						count += 2;
			//	Double_P God_Mode.
			System.arraycopy(read_playdata, count, WhaToo.double_P_God, 0, 2);						count += 2;
			//	.5 Go God_Mode.
			System.arraycopy(read_playdata, count, WhaToo.point5_Go, 0, 2);							count += 2;
			//	연승 God_Mode.
			System.arraycopy(read_playdata, count, WhaToo.streak_Win_God, 0, 2);						count += 2;
			//	신들의 이력전/삼세판 아이템 사용시 배율 체크.
			for(int i=0; i<2; i++){
				WhaToo.item_double[i] = Utils.getInt(read_playdata, count);							count += 4;
			}
			System.arraycopy(read_playdata, count, WhaToo.isUsePoint5_Go, 0, 2);							count += 2;
			WhaToo.etc_double = Utils.getInt(read_playdata, count);											count += 4;
			WhaToo.shin_gage = Utils.getInt(read_playdata, count);											count += 4;
			WhaToo.fill_shin_gage = Utils.getInt(read_playdata, count);										count += 4;
			
			System.arraycopy(read_playdata, count, WhaToo.get_p_check, 0, 6);							count += 6;
			System.arraycopy(read_playdata, count, WhaToo.get_other_check[0], 0, 5);					count += 5;
			System.arraycopy(read_playdata, count, WhaToo.get_other_check[1], 0, 5);					count += 5;
			System.arraycopy(read_playdata, count, WhaToo.get_other_check[2], 0, 5);					count += 5;
			
			System.arraycopy(read_playdata, count, WhaToo.get_count, 0, 4);									count += 4;
			System.arraycopy(read_playdata, count, WhaToo.hori_double, 0, 2);								count += 2;
			
			// Checks bytes 0-624 against the trailer at 625-632. Every WhaToo field above has
			// already been overwritten by then.
			this.crc32.reset();
			this.crc32.update(read_playdata, 0, count);
			data_checksum = Utils.getLong(read_playdata, count);									count += CHECKSUM_LENGTH;
			
			// Follows the same rule as loadGameData: a mismatch flags isHack unless a download is
			// in progress.
			if(data_checksum != this.crc32.getValue() && !GameInfo.isDataDownLoading )
				GameInfo.isHack = true;
		}
	}


	//	모든 세이브 파일을 하나의 버퍼로 묶는다.
	byte[] setUploadData(){
		// 134 + 204 + 204 + 633 + 13 = 1188 bytes. Segments: game 0-133, player0 134-337, player1
		// 338-541, play 542-1174, social 1175-1187.
		final byte[] save_data = new byte[this.save_game_data_lenght + this.save_player_data_length + this.save_player_data_length
			 + this.save_play_data_length + 13];
		
		// Copies decrypted bytes including the checksum trailer, so the CRC still matches once
		// setDownloadData re-encrypts the segment.
		System.arraycopy(AES.dataDecryption(Utils.file_Read("game_data"), GameInfo.USER_KEY), 0, save_data, 0, this.save_game_data_lenght);
		
		System.arraycopy(AES.dataDecryption(Utils.file_Read("save_player_data0"), GameInfo.USER_KEY), 0, save_data, this.save_game_data_lenght, this.save_player_data_length);

		System.arraycopy(AES.dataDecryption(Utils.file_Read("save_player_data1"), GameInfo.USER_KEY), 0, save_data, this.save_game_data_lenght + this.save_player_data_length, this.save_player_data_length);

		System.arraycopy(AES.dataDecryption(Utils.file_Read("save_play_data"), GameInfo.USER_KEY), 0, save_data, this.save_game_data_lenght + this.save_player_data_length + this.save_player_data_length, this.save_play_data_length);

		// The social file is stored unencrypted, so it is copied as read.
		System.arraycopy(Utils.file_Read("social_data"), 0, save_data, this.save_game_data_lenght + this.save_player_data_length + this.save_player_data_length + this.save_play_data_length, 13);
		
		return save_data;
	}
	
	//	묶인 버퍼를 각 세이브 파일로 나누어 저장한다.
	void setDownloadData(final byte[] dwn_data){
		// Splits the buffer at the same offsets setUploadData uses, so dwn_data needs at least
		// 1188 bytes. Every segment except social is re-encrypted before writing. Only files
		// change here; GameInfo and WhaToo keep their values until the load methods run.
		final byte[] tempByte_1 = new byte[this.save_game_data_lenght];
		final byte[] tempByte_2 = new byte[this.save_player_data_length];
		final byte[] tempByte_3 = new byte[this.save_player_data_length];
		final byte[] tempByte_4 = new byte[this.save_play_data_length];
		final byte[] tempByte_5 = new byte[13];
		
		System.arraycopy(dwn_data, 0, tempByte_1, 0, tempByte_1.length);
		Utils.file_Write(AES.dataEncryption(tempByte_1, GameInfo.USER_KEY), "game_data");
		
		System.arraycopy(dwn_data, this.save_game_data_lenght, tempByte_2, 0, tempByte_2.length);
		Utils.file_Write(AES.dataEncryption(tempByte_2, GameInfo.USER_KEY), "save_player_data0");
		
		System.arraycopy(dwn_data, this.save_game_data_lenght + this.save_player_data_length, tempByte_3, 0, tempByte_3.length);
		Utils.file_Write(AES.dataEncryption(tempByte_3, GameInfo.USER_KEY), "save_player_data1");
		
		System.arraycopy(dwn_data, this.save_game_data_lenght + this.save_player_data_length + this.save_player_data_length, tempByte_4, 0, tempByte_4.length);
		Utils.file_Write(AES.dataEncryption(tempByte_4, GameInfo.USER_KEY), "save_play_data");
		
		System.arraycopy(dwn_data, this.save_game_data_lenght + this.save_player_data_length + this.save_player_data_length + this.save_play_data_length, tempByte_5, 0, tempByte_5.length);
		Utils.file_Write(tempByte_5, "social_data");
	}
	
	void saveUserData(){
		// Plain 8-byte file: u_Id as an int at 0-3, then four one-byte flags at 4-7.
		final byte[] tempByte = new byte[8];

		Utils.setInt(tempByte, 0, GameInfo.u_Id);
		tempByte[4] = GameInfo.personalInfo_Agree;
		tempByte[5] = GameInfo.isWritePostScript;
		tempByte[6] = GameInfo.isFirstShinBonus;
		tempByte[7] = GameInfo.isFirstHoriGage;
		
		Utils.file_Write(tempByte, "user_data");
	}
	
	void loadUserData(){
		// With no file, all five values stay as they are and nothing is written.
		final byte[] tempByte = Utils.file_Read("user_data");
		
		if( tempByte != null ){
			GameInfo.u_Id = Utils.getInt(tempByte, 0);
			GameInfo.personalInfo_Agree = tempByte[4];
			GameInfo.isWritePostScript = tempByte[5];
			GameInfo.isFirstShinBonus = tempByte[6];
			GameInfo.isFirstHoriGage = tempByte[7];
		}
	}
	
	
	void saveSocialData(){
		// 13 bytes: socialPoint at 0, pastTime at 1-8 and sp_Remain_Time at 9-12. This is the
		// 13-byte social segment of the upload buffer.
		final byte[] saveSocialDataBytes = new byte[13];
		int pos = 0;
		
		// The cast keeps the low 8 bits, so only points from -128 to 127 survive a save and load.
		saveSocialDataBytes[pos] = (byte)GameInfo.socialPoint.getValue();	pos++;
		
		Utils.setLong(saveSocialDataBytes, pos, GameInfo.pastTime);				pos += 8;
		
		Utils.setInt(saveSocialDataBytes, pos, GameInfo.sp_Remain_Time);		pos += 4;

		Utils.file_Write(saveSocialDataBytes, "social_data");
	}
	
	void loadSocialData(){
		final byte[] readSocialDataBytes = Utils.file_Read("social_data");
		
		// Defaults are 5 points, 3600 for sp_Remain_Time and pastTime set to currTime, and they
		// are saved at once.
		if(readSocialDataBytes == null){
			GameInfo.socialPoint.setValue(5);
			GameInfo.sp_Remain_Time = 3600;
			GameInfo.pastTime = GameInfo.currTime;
			this.saveSocialData();
		}else{
			int pos = 0;
			
			GameInfo.socialPoint.setValue(readSocialDataBytes[pos]);				pos++;
			
			GameInfo.pastTime = Utils.getLong(readSocialDataBytes, pos);				pos += 8;
			
			GameInfo.sp_Remain_Time = Utils.getInt(readSocialDataBytes, pos);			pos += 4;
		}
	}




	void saveManhwaReviewData(){
		// Fixed at 12 bytes, so isReadReview can have at most 12 elements; any unused trailing
		// bytes are written as 0.
		byte[] save_manhwa_data = new byte[12];

		for(int i=0; i<GameInfo.isReadReview.length; i++)
			save_manhwa_data[i] = GameInfo.isReadReview[i];

		Utils.file_Write(save_manhwa_data, "review_data");
	}

	void loadManhwaReviewData(){
		final byte[] read_manhwa_data = Utils.file_Read("review_data");

		// With no file, the flags keep their current values. An existing file must hold at least
		// isReadReview.length bytes.
		if(read_manhwa_data != null){
			for(int i=0; i<GameInfo.isReadReview.length; i++)
				GameInfo.isReadReview[i] = read_manhwa_data[i];
		}
	}



}
