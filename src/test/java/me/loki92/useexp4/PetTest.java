/*
 * Checks the pet commands through console scripts: creating, renaming, spending skill points and
 * feeding levels to a pet, the refusals, the spawned wolf's fights and removal, saving to
 * PetInformations.csv on stop, and the ocelot at level 13.
 */
package me.loki92.useexp4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;

import org.junit.Test;

public class PetTest {
	private static final String OWNER = "join alice\njoin bob\n"
			+ "perm alice UseExp.EXPets.use UseExp.EXPets.spawn UseExp.EXPets.new\nlevel alice 30\n";

	@Test
	public void newPetRenameSetAndLevel() throws Exception {
		// Trace: the pet starts at level 1 with Sp 2; /petset str 2 spends both, and /petlevel 10
		// takes 10 of alice's 30 levels and gives 10 Exp and level 2 with 2 new points, so /petnew
		// and /petrename cost nothing.
		String out = Console.fresh(OWNER + "alice /petinfo\nalice /petnew\nalice /petnew\nalice /petrename Rex\n"
				+ "perm bob UseExp.EXPets.use\nbob /petinfo alice\nalice /petinfo bob\nalice /petset str 2\n"
				+ "alice /petlevel 10\nstatus alice\nalice /petlevel\nalice /petinfo");
		assertTrue(out, out.contains("[to alice] [EXPets]: Du hast kein Haustier, hol dir eins mit /petnew."));
		assertTrue(out, out.contains("[to alice] [EXPets]: Du hast ein neues Haustier!\n"
				+ "[to alice] [EXPets]: MyPet Lvl: 1 Exp: 0 Hp: 4 Str: 0 Def: 0 Sp: 2"));
		assertTrue(out, out.contains("[to alice] [EXPets]: Du hast schon ein Haustier."));
		assertTrue(out, out.contains("[to bob] [EXPets]: Rex Lvl: 1 Exp: 0 Hp: 4 Str: 0 Def: 0 Sp: 2"));
		assertTrue(out, out.contains("[to alice] [EXPets]: Dieser Spieler hat kein Haustier."));
		assertTrue(out, out.contains("[to alice] [EXPets]: Dein Haustier erreicht Level 2 ------ 2 freie Skillpunkte"));
		assertTrue(out, out.contains("alice level=20"));
		assertTrue(out, out.contains("[to alice] [EXPets]: Dein Haustier hat jetzt 10 Exp."));
		assertTrue(out, out.contains("[to alice] [EXPets]: Rex Lvl: 2 Exp: 10 Hp: 4 Str: 2 Def: 0 Sp: 2"));
	}

	@Test
	public void refusals() throws Exception {
		String out = Console.fresh(OWNER + "alice /petnew\nalice /petset str 2\nalice /petset def 1\nalice /petset luck\n"
				+ "alice /petset\nalice /petset str -1\nalice /petlevel 100\nbob /petinfo\nbob /petrename x\n"
				+ "bob /petset str\nbob /petspawn\nbob /petnew\nbob /petlevel");
		assertTrue(out, out.contains("[to alice] [EXPets]: Du hast zu wenig Skillpunkte."));
		assertTrue(out, out.contains("[to alice] [EXPets]: Unbekannter Wert, nimm str, def oder hp."));
		assertTrue(out, out.contains("[to alice] [EXPets]: Benutze /petset"));
		assertTrue(out, out.contains("[to alice] [EXPets]: Zu viele oder falsche Argumente."));
		assertTrue(out, out.contains("[to alice] [EXPets]: Du hast zu wenig Level."));
		// split with limit -1 keeps trailing empty parts, so parts minus one counts every refusal:
		// one for each of bob's six commands.
		assertEquals(out, 6, out.split("\\[to bob\\] \\[EXPets\\]: Dafuer hast du keine Rechte.", -1).length - 1);
	}

	@Test
	public void wolfFightsWithThePetsStatsAndDiesWithItsOwner() throws Exception {
		// A second /petspawn replaces the first wolf, so only wolf2 is listed; entity numbers keep
		// counting across spawns, and wolf3 and wolf4 vanish on quit and on death.
		String out = Console.fresh(OWNER + "alice /petnew\nalice /petset str 2\nalice /petspawn\nalice /petspawn\n"
				+ "entities\nhit wolf2 bob 5\nstatus bob\nhit bob wolf2 3\nentities\nhit bob wolf2 3\nentities\n"
				+ "alice /petspawn\nquit alice\nentities\njoin alice\nalice /petspawn\ndie alice\nentities\n"
				+ "alice /petspawn\nentities");
		// With alice's messages stripped, only entity lists and bob's status remain: the wolf's
		// hit of 5 costs bob 2, and wolf2 still shows 20 health after bob's first hit of 3 but is
		// gone after the second, so the pet's Hp 4 ends the fight.
		assertEquals("[UseExp4] UseExp4 4.0 enabled\nwolf2 WOLF health=20 owner=alice baby\n"
				+ "bob level=0 health=18 at 0 64 0 items=\nwolf2 WOLF health=20 owner=alice baby\n"
				+ "wolf5 WOLF health=20 owner=alice baby\n", out.replaceAll("\\[to alice\\].*\n", ""));
	}

	@Test
	public void petsAreSavedOnStopAndLoadedOnStart() throws Exception {
		Console.fresh(OWNER + "alice /petnew\nalice /petrename Rex\nalice /petlevel 13");
		// Fields are owner;name;level;exp;hp;str;def;sp with a CRLF line end; Sp 4 is the starting
		// 2 plus 2 for level 2.
		assertEquals("alice;Rex;2;30;4;0;0;4\r\n", new String(Files.readAllBytes(Console.PETS.toPath()), "UTF-8"));
		String out = Console.run(OWNER + "alice /petinfo");
		assertTrue(out, out.contains("[to alice] [EXPets]: Rex Lvl: 2 Exp: 30 Hp: 4 Str: 0 Def: 0 Sp: 4"));
	}

	@Test
	public void levelThirteenSpawnsAnOcelotBesideTheWolf() throws Exception {
		Console.fresh(OWNER + "alice /petnew");
		// Editing the saved level avoids feeding the pet, and run keeps the file, unlike fresh,
		// which deletes it.
		Console.edit(Console.PETS, "alice;MyPet;1;", "alice;MyPet;13;");
		String out = Console.run(OWNER + "alice /petspawn\nentities");
		assertTrue(out, out.contains("wolf1 WOLF health=20 owner=alice adult\nocelot2 OCELOT health=20 owner=alice baby"));
	}
}
