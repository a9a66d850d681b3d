// Stand-in for the game (Minecraft): a key-value tag; a missing key reads false, "" or 0.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
	private final Map<String, Object> tags = new HashMap<>();

	public void putBoolean(String key, boolean value) {
		tags.put(key, value);
	}

	public void putString(String key, String value) {
		tags.put(key, value);
	}

	public void putInt(String key, int value) {
		tags.put(key, value);
	}

	public boolean getBoolean(String key) {
		// A value stored with putInt reads false here, while the game reads any nonzero number as
		// true.
		return tags.get(key) instanceof Boolean value && value;
	}

	public String getString(String key) {
		return tags.get(key) instanceof String value ? value : "";
	}

	public int getInt(String key) {
		// A boolean reads 0 here, while the game, which keeps booleans as bytes, reads it as 1 or
		// 0.
		return tags.get(key) instanceof Integer value ? value : 0;
	}
}
