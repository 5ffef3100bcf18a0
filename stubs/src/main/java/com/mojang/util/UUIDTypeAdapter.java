// Stand-in (stubs/) for the host's com.mojang.util.UUIDTypeAdapter: plain, only what the mod calls.
package com.mojang.util;

import java.util.UUID;

public class UUIDTypeAdapter {
	public static UUID fromString(String input) {
		String hex = input.replace("-", "");
		if (hex.length() != 32)
			throw new IllegalArgumentException("Invalid UUID string: " + input);
		return new UUID(Long.parseUnsignedLong(hex.substring(0, 16), 16), Long.parseUnsignedLong(hex.substring(16), 16));
	}
}
