/*
 * Checks that edits to config.yml take effect on the next start: a language switch, and one module
 * switched off while the others keep working.
 */
package me.loki92.useexp4;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ConfigTest {
	@Test
	public void languageSwitchSpeaksTheNewLanguageInTheSameStart() throws Exception {
		String german = Console.fresh("join alice", "perm alice UseExp.EXHeal.me", "alice /heal");
		assertTrue(german, german.contains("[to alice] [EXHeal]: Kein Argument angegeben."));
		// fresh must run first so that config.yml exists for edit to read; the third run expects
		// the switch to be announced only once.
		Console.edit(Console.CONFIG, "UseLanguage: German", "UseLanguage: English");
		String english = Console.run("join alice", "perm alice UseExp.EXHeal.me", "alice /heal");
		assertTrue(english, english.contains("Changing Language to English"));
		assertTrue(english, english.contains("[to alice] [EXHeal]: No argument given."));
		assertTrue(Console.run().indexOf("Changing Language") < 0);
	}

	@Test
	public void switchedOffModuleAnswersWithTheUsageAndTheOthersWork() throws Exception {
		Console.fresh();
		// With EXHeal off, /heal answers only with its usage text, while /port still gives its
		// normal German refusal.
		Console.edit(Console.CONFIG, "EXHeal: true", "EXHeal: false");
		String out = Console.run("join alice", "perm alice UseExp.EXHeal.me UseExp.EXPort.port", "alice /heal me", "alice /port");
		assertTrue(out, out.contains("EXHeal disable"));
		assertTrue(out, out.contains("[to alice] /heal me|PLAYER|group"));
		assertTrue(out, out.contains("[to alice] [EXPort]: Kein Argument angegeben."));
	}
}
