/*
 * Saves and reloads persistent state through GameInfo.saveData and PlayerData's numbered save
 * slots, after a GameDriver has reached the intro. The round-trip test sets values, saves,
 * overwrites memory, then loads and compares. Other tests write damaged files directly with Utils
 * to check the fallback to first-run values and the isHack flag. Saved bytes are AES-encrypted
 * under GameInfo.USER_KEY, and the checksum test decrypts them to alter one byte.
 */
package kr.co.zenderex.MatDoSa_GG;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import MyFramework.AES;
import MyFramework.Utils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SaveDataTest {
	private GameDriver game;

	@Before
	public void start() {
		game = new GameDriver(false);
		// Each test begins only once the intro screen is up.
		game.until(() -> game.screen() instanceof IntroView, 3000);
	}

	@Test
	public void savedGameAndPlayerDataComeBackOnReload() {
		GameInfo.isHack = false;
		GameInfo.isFirstPlay = 1;
		GameInfo.npc_count.setValue(7);
		GameInfo.now_npc.setValue(3);
		GameInfo.isReadBook[5] = 1;
		GameInfo.volume = 5;
		GameInfo.panColor = 1;
		PlayerData p = GameInfo.myGameViewer.player[0];
		// The amount is split into groups of four digits: money[0] 6789, money[1] 2345, money[2]
		// 1.
		p.calculatePlus(123456789L);
		p.item_Count[4].setValue(9);
		p.win.setValue(12);
		// Both saves must run before memory is overwritten below. saveAllData covers GameInfo, and
		// writePlayerData(0) covers player slot 0.
		GameInfo.saveData.saveAllData();
		p.writePlayerData(0);

		// Memory is overwritten and a new PlayerData is read, so the asserted values can only come
		// from the files.
		GameInfo.npc_count.setValue(0);
		GameInfo.now_npc.setValue(0);
		GameInfo.isReadBook[5] = 0;
		GameInfo.volume = 1;
		GameInfo.panColor = 0;
		PlayerData q = new PlayerData();
		GameInfo.saveData.loadAllData();
		q.readPlayerData(0);

		assertEquals(1, GameInfo.isFirstPlay);
		assertEquals(7, GameInfo.npc_count.getValue());
		assertEquals(3, GameInfo.now_npc.getValue());
		assertEquals(1, GameInfo.isReadBook[5]);
		assertEquals(5, GameInfo.volume);
		assertEquals(1, GameInfo.panColor);
		assertEquals(6789, q.money[0].getValue());
		assertEquals(2345, q.money[1].getValue());
		assertEquals(1, q.money[2].getValue());
		assertEquals(9, q.item_Count[4].getValue());
		assertEquals(12, q.win.getValue());
		assertFalse(GameInfo.isHack);
	}

	@Test
	public void missingOrDamagedFilesGiveFirstRunValues() {
		GameInfo.npc_count.setValue(7);
		GameInfo.panMoney.setValue(5000);
		// With game_data deleted, loading resets npc_count to 0 and panMoney to 100, and writes a
		// new file.
		Utils.file_Delete("game_data");
		GameInfo.saveData.loadGameData();
		assertEquals(0, GameInfo.npc_count.getValue());
		assertEquals(100, GameInfo.panMoney.getValue());
		assertTrue("a fresh file is written", Utils.file_Read("game_data") != null);

		GameInfo.panMoney.setValue(5000);
		// A five-byte file counts as damaged and also gives panMoney 100. An empty player file
		// gives win 0.
		Utils.file_Write(new byte[] { 1, 2, 3, 4, 5 }, "game_data");
		GameInfo.saveData.loadGameData();
		assertEquals(100, GameInfo.panMoney.getValue());

		PlayerData p = GameInfo.myGameViewer.player[1];
		p.win.setValue(4);
		Utils.file_Write(new byte[0], "save_player_data1");
		p.readPlayerData(1);
		assertEquals(0, p.win.getValue());
	}

	@Test
	public void aSaveWhoseChecksumDoesNotMatchSetsIsHack() {
		GameInfo.isHack = false;
		GameInfo.saveData.saveGameData();
		byte[] plain = AES.dataDecryption(Utils.file_Read("game_data"), GameInfo.USER_KEY);
		// Flipping bit 0x40 of plaintext byte 1 and re-encrypting with the same key leaves the
		// file decryptable. Only the content check can catch it, and that check sets isHack.
		plain[1] ^= 0x40;
		Utils.file_Write(AES.dataEncryption(plain, GameInfo.USER_KEY), "game_data");
		GameInfo.saveData.loadGameData();
		assertTrue(GameInfo.isHack);
	}

	@Test
	public void moneyThatOverflowsRollsBackToTheLastKeptAmount() {
		PlayerData p = GameInfo.myGameViewer.player[0];
		// Every group starts at zero except temp_money[0], which holds 55.
		Utils.array_Init(p.money, 0);
		Utils.array_Init(p.temp_money, 0);
		p.temp_money[0].setValue(55);
		// Adding 2000000000 in group 12 and 99990000 in group 11 overflows. Money is expected to
		// fall back to temp_money, leaving only 55 in group 0.
		int[] huge = new int[13];
		huge[12] = 2000000000;
		huge[11] = 99990000;
		p.calculatePlus(huge);
		int[] digits = new int[13];
		for (int i = 0; i < 13; i++) digits[i] = p.money[i].getValue();
		int[] expected = new int[13];
		expected[0] = 55;
		assertArrayEquals(expected, digits);
	}
}
