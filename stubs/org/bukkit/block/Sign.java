package org.bukkit.block;

/** Stand-in for the server's API: only what UseExp4 and the console server call. */
public class Sign {
	private final Block block;
	private final String[] lines;

	Sign(Block block, String[] lines) {
		this.block = block;
		this.lines = lines;
	}

	public String getLine(int index) {
		return lines[index];
	}

	public void setLine(int index, String line) {
		lines[index] = line;
	}

	public boolean update() {
		System.arraycopy(lines, 0, block.lines, 0, lines.length);
		return true;
	}

	public Block getBlock() {
		return block;
	}
}
