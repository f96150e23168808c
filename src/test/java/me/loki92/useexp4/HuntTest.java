/*
 * Runs a whole item hunt: the server ticks until a hunt is running, alice delivers the wanted
 * items, bob is refused although he holds the same ids with data value 1, and alice's expected
 * inventory is rebuilt from the announced amount.
 */
package me.loki92.useexp4;

import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Material;
import org.junit.Test;

public class HuntTest {
	private static final int[] HUNTED = {4, 6, 12, 17, 30, 35, 37, 38, 39, 40, 48, 49, 80, 260, 288, 318, 350, 351};

	@Test
	public void deliveringTheWantedItemsWinsTheHunt() throws Exception {
		StringBuilder lines = new StringBuilder("join alice\njoin bob\nalice /seek\n");
		for (int id : HUNTED) {
			lines.append("give alice ").append(id).append(" 64\n");
			// bob holds each item only with another data value, which a delivery does not take
			lines.append("give bob ").append(id).append(" 64 1\n");
		}
		// a round starts a hunt with chance 19/20; one that starts none keeps the last one running
		lines.append("tick 5000\ntick 12000\ntick 12000\ntick 12000\n");
		lines.append("alice /seek\nbob /deliver\nalice /deliver\nstatus alice\nbob /deliver");
		String out = Console.fresh(lines.toString());
		Matcher wanted = Pattern.compile("Gesucht: (\\d+)x (\\w+)\n.*Belohnung: (\\d+) Level\n").matcher(out);
		String amount = null, item = null, reward = null;
		// The loop keeps the last announcement, so if one hunt replaced another, the later one is
		// checked.
		while (wanted.find()) {
			amount = wanted.group(1);
			item = wanted.group(2);
			reward = wanted.group(3);
		}
		assertTrue(out, item != null);
		assertTrue(out, out.startsWith("[UseExp4] UseExp4 4.0 enabled\n[to alice] [EXHunt]: Es laeuft keine Suche.\n"));
		StringBuilder items = new StringBuilder();
		for (int id : HUNTED) {
			// The wanted item, matched by Material name, keeps 64 minus the delivered amount; at 0
			// its entry is skipped, since the inventory removes emptied stacks.
			int left = Material.getMaterial(id).name().equals(item) ? 64 - Integer.parseInt(amount) : 64;
			if (left > 0) {
				items.append(items.length() == 0 ? "" : ",").append(id).append(':').append(left);
			}
		}
		assertTrue(out, out.contains("[to alice] [EXHunt]: " + amount + "x " + item + " --> " + reward + "Level\n"
				+ "[to bob] [EXHunt]: Du hast zu wenig " + item + " im Inventar.\n"
				+ "[broadcast] [EXHunt]: alice hat geliefert und die Suche gewonnen!\n"
				+ "alice level=" + reward + " health=20 at 0 64 0 items=" + items + "\n"));
		// The win ends the hunt, so bob's later delivery finds none running.
		assertTrue(out, out.endsWith("[to bob] [EXHunt]: Es laeuft keine Suche.\n"));
	}
}
