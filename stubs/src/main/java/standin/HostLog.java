// Stand-in (stubs/): what the stand-in host saw (sounds, particles, messages, commands), for the tests and the example.
package standin;

import java.util.ArrayList;
import java.util.List;

/** What the stand-in host saw: sounds, particles, explosions, lightning, messages, commands. */
public final class HostLog {
	private static final List<String> LINES = new ArrayList<>();

	private HostLog() {
	}

	public static void record(String line) {
		LINES.add(line);
	}

	public static List<String> lines() {
		return List.copyOf(LINES);
	}

	public static long count(String fragment) {
		return LINES.stream().filter(l -> l.contains(fragment)).count();
	}

	public static void clear() {
		LINES.clear();
	}
}
