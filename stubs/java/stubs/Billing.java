// Stand-in for the store's billing service: every purchase answers unpaid unless a test calls setPaid(true).
package stubs;

public class Billing {
	private static boolean paid;

	// Tests only.
	public static void setPaid(boolean p) {
		paid = p;
	}

	// true = paid.
	public static boolean purchase(String code, String title) {
		return paid;
	}
}
