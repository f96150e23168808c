package me.loki92.useexp4;

import org.bukkit.entity.Ocelot;
import org.bukkit.entity.Wolf;

/**
 * One pet: its owner (Besitzer), name, level, exp, hp, str, def, free skill points (sp), the hp
 * left in the current fight and the wolf and ocelot spawned for it.
 */
public class Pet {
	/**
	 * Setters take any value without checks, so bounds such as skill points never going below zero
	 * are kept only by the callers.
	 */
	private String besitzer;
	private String name;
	private int level;
	private int exp;
	private int hp;
	private int str;
	private int def;
	private int sp;
	/**
	 * This is separate from hp, so a fight can lower it while the hp stat stays as it is.
	 */
	private int currentHp;
	/**
	 * Both stay null until a spawn sets them.
	 */
	private Wolf wolf;
	private Ocelot ocelot;

	public String getBesitzer() {
		return besitzer;
	}

	public void setBesitzer(String besitzer) {
		this.besitzer = besitzer;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getExp() {
		return exp;
	}

	public void setExp(int exp) {
		this.exp = exp;
	}

	public int getHp() {
		return hp;
	}

	public void setHp(int hp) {
		this.hp = hp;
	}

	public int getStr() {
		return str;
	}

	public void setStr(int str) {
		this.str = str;
	}

	public int getDef() {
		return def;
	}

	public void setDef(int def) {
		this.def = def;
	}

	public int getSp() {
		return sp;
	}

	public void setSp(int sp) {
		this.sp = sp;
	}

	public int getCurrentHp() {
		return currentHp;
	}

	public void setCurrentHp(int currentHp) {
		this.currentHp = currentHp;
	}

	public Wolf getWolf() {
		return wolf;
	}

	public void setWolf(Wolf wolf) {
		this.wolf = wolf;
	}

	public Ocelot getOcelot() {
		return ocelot;
	}

	public void setOcelot(Ocelot ocelot) {
		this.ocelot = ocelot;
	}
}
