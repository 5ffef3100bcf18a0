// Stand-in (stubs/) for the host's net.minecraft.world.level.block.state.BlockState: plain, only what the mod calls.
package net.minecraft.world.level.block.state;

public class BlockState {
	public static final BlockState STONE = new BlockState(true);
	public static final BlockState AIR = new BlockState(false);
	private final boolean solid;

	private BlockState(boolean solid) {
		this.solid = solid;
	}

	public boolean m_60815_() {
		return solid;
	}
}
