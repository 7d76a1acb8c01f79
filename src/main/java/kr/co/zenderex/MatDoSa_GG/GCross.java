/*
 * Keeps one shared list of game entries (package, title, icon, banner, download link) stored as
 * JSON under the key "GCross". getInstance creates the instance on first call; init resets the
 * flags and loads the list, seeding and saving ten blank entries when nothing is saved yet.
 */
package kr.co.zenderex.MatDoSa_GG;

import MyFramework.Utils;

public class GCross {
	public final int HOUSE_AD = 0;
	public final int GCROSS_AD = 1;
	
	public GCrossDataList dataList;
	public boolean visible;
	
	private static GCross gCross;
	private final int COUNT = 10;
	private final String GCROSS = "GCross";
	
	public GCross() {
	}

	public static GCross getInstance() {
		if (gCross == null) {
			gCross = new GCross();
		}

		return gCross;
	}

	public String log_page = "";

	public Boolean requireLoading = false;

	public void init() {
		requireLoading = false;
		visible = false;
		dataList = new GCrossDataList();
		loadList();
	}

	/**
	 * Saved data replaces the fresh list from init; otherwise list_count stays 0 while the list
	 * holds the 10 blanks.
	 */
	private void loadList() {
		if (Utils.isSaveData(GCROSS)) { // 저장된 데이터가 있다.

			dataList = Utils.jsonDataLoad(GCROSS,
					GCrossDataList.class);

		} else {

			dataList.list_count = 0;
			// 빈 항목 10개로 초기화한 뒤 저장
			for (int i = 0; i < COUNT; i++) {
				GCrossData temp = new GCrossData();

				temp.package_name = "";
				temp.game_title = "";
				temp.image_cache = 0;
				temp.game_icon_name = "";
				temp.game_banner_name = "";
				temp.game_download_url = "";

				dataList.list.add(temp);
			}
			saveList();
		}
	}

	public void saveList() {
		Utils.jsonDataSave(GCROSS, dataList);
	}
}
