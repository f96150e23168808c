/*
 * Checks the level bank signs through console scripts: the owner storing, taking and breaking for
 * a payout, refusals for an empty bank and for other players, and an admin writing, using and
 * breaking banks without being paid.
 */
package me.loki92.useexp4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BankTest {
	/**
	 * Sign lines are separated by |; alice writes only a lower-case header, and the expected
	 * output shows the sign rewritten to her name, 0 and Levelbank.
	 */
	private static final String BANK = "join alice\njoin bob\nlevel alice 5\nsign alice 5 64 5 [exbank]|||\n";

	@Test
	public void ownerStoresTakesAndBreaksForThePayout() throws Exception {
		// Trace: alice has 5 and stores 2 (level 3), takes 1 back (level 4, bank 1), stores 2
		// (level 2, bank 3), and breaking pays the 3 back, giving 5.
		String out = Console.fresh(BANK + "block 5 64 5\nright alice 5 64 5\nright alice 5 64 5\nblock 5 64 5\n"
				+ "status alice\nleft alice 5 64 5\nstatus alice\nright alice 5 64 5\nright alice 5 64 5\n"
				+ "break alice 5 64 5\nstatus alice\nblock 5 64 5");
		assertEquals("[UseExp4] UseExp4 4.0 enabled\nSIGN_POST [EXBank] | alice | 0 | Levelbank\n"
				+ "SIGN_POST [EXBank] | alice | 2 | Levelbank\nalice level=3 health=20 at 0 64 0 items=\n"
				+ "alice level=4 health=20 at 0 64 0 items=\n"
				+ "[to alice] [EXBank] Deine Bank ist geschlossen, ihre Level gehoeren dir.\n"
				+ "alice level=5 health=20 at 0 64 0 items=\nAIR\n", out);
	}

	@Test
	public void emptyBankAndOtherPlayersAreRefused() throws Exception {
		String out = Console.fresh(BANK + "left alice 5 64 5\nright alice 5 64 5\nlevel bob 3\nleft bob 5 64 5\n"
				+ "right bob 5 64 5\nbreak bob 5 64 5\nblock 5 64 5\nstatus bob");
		assertTrue(out, out.contains("[to alice] [EXBank] Diese Bank hat keine Level mehr.\n"
				+ "[to bob] [EXBank] Das ist nicht deine Bank.\n[to bob] [EXBank] Das ist nicht deine Bank.\n"
				+ "[to bob] [EXBank] Du darfst keine fremde Bank abbauen.\nSIGN_POST [EXBank] | alice | 1 | Levelbank\n"
				+ "bob level=3 "));
	}

	@Test
	public void adminWritesUsesAndBreaksAnyBankWithoutPayout() throws Exception {
		String out = Console.fresh(BANK + "perm bob UseExp.Admin\nsign bob 1 64 1 [EXBANK]|alice|7|\nblock 1 64 1\n"
				+ "left bob 1 64 1\nright alice 5 64 5\nright bob 5 64 5\nblock 5 64 5\nbreak bob 1 64 1\nblock 1 64 1\n"
				+ "status bob");
		assertTrue(out, out.contains("SIGN_POST [EXBank] | alice | 7 | Levelbank\nSIGN_POST [EXBank] | alice | 2 | Levelbank\n"
				+ "AIR\nbob level=0 "));
	}
}
