/*
 * Checks /port to a player and /home to the bed, each paid in levels, their refusals, and free
 * travel for an admin.
 */
package me.loki92.useexp4;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PortTest {
	/**
	 * Bob stands at 100 70 -20, and alice starts at the default 0 64 0 with 20 levels.
	 */
	private static final String START = "join alice\njoin bob\ntp bob 100 70 -20\n"
			+ "perm alice UseExp.EXPort.port UseExp.EXPort.home\nlevel alice 20\n";

	@Test
	public void portGoesToThePlayer() throws Exception {
		String out = Console.fresh(START + "alice /port bob\nstatus alice");
		assertTrue(out, out.contains("[to alice] [EXPort]: Du wurdest teleportiert zu bob Kosten: 8 Level"));
		assertTrue(out, out.contains("alice level=12 health=20 at 100 70 -20"));
	}

	@Test
	public void homeGoesToTheBed() throws Exception {
		// Across both calls alice pays 3 levels, 20 to 17, and ends on the bed.
		String out = Console.fresh(START + "alice /home\nbed alice 5 64 5\nalice /home\nstatus alice");
		assertTrue(out, out.contains("[to alice] [EXPort]: Du hast kein Bett, zu dem du gehen kannst."));
		assertTrue(out, out.contains("alice level=17 health=20 at 5 64 5"));
	}

	@Test
	public void refusals() throws Exception {
		// A refused port leaves alice at 1 level and at 0 64 0; bob, without permissions, is
		// refused for both commands.
		String out = Console.fresh(START + "alice /port nobody\nalice /port\nalice /port a b\nalice /home x\n"
				+ "level alice 1\nalice /port bob\nstatus alice\nbob /port alice\nbob /home");
		assertTrue(out, out.contains("[to alice] [EXPort]: nobody ist nicht online."));
		assertTrue(out, out.contains("[to alice] [EXPort]: Kein Argument angegeben."));
		assertTrue(out, out.contains("[to alice] [EXPort]: Zu viele oder falsche Argumente."));
		// The stray argument of /home is printed directly in front of the message, with no space.
		assertTrue(out, out.contains("[to alice] [EXPort]: xZu viele oder falsche Argumente."));
		assertTrue(out, out.contains("[to alice] [EXPort]: Du hast zu wenig Level."));
		assertTrue(out, out.contains("alice level=1 health=20 at 0 64 0"));
		assertTrue(out, out.contains("[to bob] [EXPort]: Dafuer hast du keine Rechte.\n[to bob] [EXPort]: Dafuer hast"));
	}

	@Test
	public void adminTravelsForFree() throws Exception {
		// At level 0 the admin still reaches both targets and keeps level 0, so neither trip is
		// charged.
		String out = Console.fresh(START + "perm alice UseExp.Admin\nlevel alice 0\nbed alice 5 64 5\n"
				+ "alice /port bob\nstatus alice\nalice /home\nstatus alice");
		assertTrue(out, out.contains("alice level=0 health=20 at 100 70 -20"));
		assertTrue(out, out.contains("alice level=0 health=20 at 5 64 5"));
	}
}
