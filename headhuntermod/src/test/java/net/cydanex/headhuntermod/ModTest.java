package net.cydanex.headhuntermod;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import net.minecraft.nbt.CompoundTag;
import standin.Host;
import standin.HostLog;

/** Each test gets a fresh stand-in server; the mod is loaded once, as the host does. */
abstract class ModTest {
	protected Host host;

	@BeforeEach
	void startHost() throws Exception {
		Host.loadMod(HeadhunterModMod.class);
		HostLog.clear();
		host = new Host();
	}

	/** Work the mod queued runs out here, not in the next test's server. */
	@AfterEach
	void drainQueuedWork() {
		host.tick(40);
	}

	/** ForgeData for a summon: key, value pairs of strings, numbers and booleans. */
	static CompoundTag data(Object... pairs) {
		CompoundTag tag = new CompoundTag();
		for (int i = 0; i < pairs.length; i += 2) {
			String key = (String) pairs[i];
			if (pairs[i + 1] instanceof Number n)
				tag.m_128347_(key, n.doubleValue());
			else if (pairs[i + 1] instanceof Boolean b)
				tag.m_128379_(key, b);
			else
				tag.m_128359_(key, (String) pairs[i + 1]);
		}
		return tag;
	}
}
