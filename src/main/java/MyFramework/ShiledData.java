package MyFramework;

/**
 * An int kept masked in memory so a memory scanner can't find it by value.
 */
public class ShiledData {
	private final int mask = (int)(Math.random() * Integer.MAX_VALUE);
	private int data;

	public ShiledData(int value) {
		setValue(value);
	}

	public int getValue() {
		return data ^ mask;
	}

	// Same number as getValue, for screens, logs and URLs
	public int getDisplayValue() {
		return getValue();
	}

	public void setValue(int value) {
		data = value ^ mask;
	}

	// Wraps like Java int
	public void addValue(int value) {
		setValue(getValue() + value);
	}
}
