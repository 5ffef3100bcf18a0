// Stand-in (stubs/) for the host's net.minecraft.network.chat.Component: plain, only what the mod calls.
package net.minecraft.network.chat;

public interface Component {
	static Component m_237113_(String text) {
		return () -> text;
	}

	String getString();
}
