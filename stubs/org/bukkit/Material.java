package org.bukkit;

/** Stand-in for the server's API: only what UseExp4 and the console server call. */
public enum Material {
	AIR(0), COBBLESTONE(4), SAPLING(6), SAND(12), LOG(17), WEB(30), WOOL(35), YELLOW_FLOWER(37), RED_ROSE(38),
	BROWN_MUSHROOM(39), RED_MUSHROOM(40), MOSSY_COBBLESTONE(48), OBSIDIAN(49), SIGN_POST(63), WALL_SIGN(68),
	SNOW_BLOCK(80), APPLE(260), FEATHER(288), FLINT(318), SIGN(323), COOKED_FISH(350), INK_SACK(351);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public static Material getMaterial(int id) {
		for (Material material : values()) {
			if (material.id == id) {
				return material;
			}
		}
		return null;
	}
}
