// Stand-in for the ad network: the banner shows nothing, a rewarded ad reports watched to the end at once,
// an interstitial shows nothing.
package stubs;

public class Ads {
	public static void setBanner(boolean visible) {
	}

	public static void showRewarded(Runnable onWatched) {
		onWatched.run();
	}

	public static void showInterstitial() {
	}
}
