/*
 * Checks /heal for oneself, for another player and for a group, each paid in player levels, plus
 * its refusals, starting from wounded players.
 */
package me.loki92.useexp4;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class HealTest {
	/**
	 * Each hit names the attacker first, so alice drops to 5 health and bob and carl to 10; carl
	 * is then moved 40 blocks from the shared start at 0 64 0.
	 */
	private static final String WOUNDED = "join alice\njoin bob\njoin carl\n"
			+ "perm alice UseExp.EXHeal.me UseExp.EXHeal.others UseExp.EXHeal.group\nlevel alice 40\n"
			+ "hit bob alice 15\nhit alice bob 10\nhit alice carl 10\ntp carl 40 64 0\n";

	@Test
	public void healMePaysAndHeals() throws Exception {
		// Four hearts are 8 health: 5 + 8 = 13, paid with 5 of her 40 levels.
		String out = Console.fresh(WOUNDED + "alice /heal me\nstatus alice");
		assertTrue(out, out.contains("[to alice] [EXHeal]: Du hast dich geheilt um 4 Herzen.  Kosten: 5 Level"));
		assertTrue(out, out.contains("alice level=35 health=13"));
	}

	@Test
	public void healPlayerHealsTheTargetAndTellsBoth() throws Exception {
		// Healing bob costs 6 levels and gives him 6 health, from 10 to 16, while alice's own 5
		// health stays as it is.
		String out = Console.fresh(WOUNDED + "alice /heal bob\nstatus alice\nstatus bob");
		assertTrue(out, out.contains("[to alice] [EXHeal]: bob wurde geheilt um 3 Herzen."));
		assertTrue(out, out.contains("[to bob] [EXHeal]: alice hat dich geheilt um 3 Herzen"));
		assertTrue(out, out.contains("alice level=34 health=5") && out.contains("bob level=0 health=16"));
	}

	@Test
	public void healGroupReachesOnlyPlayersInsideFiftyBlocks() throws Exception {
		// The first group heal costs 10 and adds 4 health to each of the three, carl included at
		// 40 blocks; after carl moves to 60 and drops to 9, the second heal costs 10 again and
		// leaves him at 9.
		String out = Console.fresh(WOUNDED + "alice /heal group\nstatus alice\nstatus bob\nstatus carl\n"
				+ "tp carl 60 64 0\nhit alice carl 5\nalice /heal group\nstatus alice\nstatus bob\nstatus carl");
		assertTrue(out, out.contains("alice level=30 health=9") && out.contains("bob level=0 health=14")
				&& out.contains("carl level=0 health=14"));
		assertTrue(out, out.contains("alice level=20 health=13") && out.contains("bob level=0 health=18")
				&& out.contains("carl level=0 health=9"));
	}

	@Test
	public void refusals() throws Exception {
		String out = Console.fresh(WOUNDED + "level alice 2\nalice /heal me\nstatus alice\n"
				+ "alice /heal\nalice /heal a b\nalice /heal nobody\nbob /heal me");
		assertTrue(out, out.contains("[to alice] [EXHeal]: Du hast zu wenig Level, um dich zu heilen."));
		assertTrue(out, out.contains("alice level=2 health=5"));
		assertTrue(out, out.contains("[to alice] [EXHeal]: Kein Argument angegeben."));
		assertTrue(out, out.contains("[to alice] [EXHeal]: Zu viele oder falsche Argumente."));
		assertTrue(out, out.contains("[to alice] [EXHeal]: nobody wurde nicht gefunden"));
		assertTrue(out, out.contains("[to bob] [EXHeal]: me wurde nicht gefunden"));
	}
}
