// Stand-in for the ad network: the banner only records whether it is shown, a rewarded ad reports
// watched to the end at once, an interstitial shows nothing.
package stubs;

public class Ads {
	public static boolean bannerVisible;

	public static void setBanner(boolean visible) {
		bannerVisible = visible;
	}

	public static void showRewarded(Runnable onWatched) {
		onWatched.run();
	}

	public static void showInterstitial() {
	}
}
