package me.loki92.useexp4;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;

import server.ConsoleServer;

/** Starts the console server in the tests' server folder, types the lines, then stop. */
final class Console {
	static final File CONFIG = new File("plugins/UseExp4/config.yml");
	static final File PETS = new File("plugins/UseExp4/PetInformations.csv");

	/** Starts from a folder without the plug-in's files. */
	static String fresh(String... lines) throws Exception {
		// Deleting both makes the next start write a default config and begin with no pets.
		for (File file : new File[] {CONFIG, PETS}) {
			file.delete();
		}
		return run(lines);
	}

	/** What the server printed, without colour codes. */
	static String run(String... lines) throws Exception {
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// The trailing stop ends the server, so main returns after the typed lines.
		System.setIn(new ByteArrayInputStream((String.join("\n", lines) + "\nstop\n").getBytes("UTF-8")));
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			ConsoleServer.main(new String[0]);
		} finally {
			// These are restored in finally so that a failing start does not leave later tests on
			// the byte streams.
			System.setIn(in);
			System.setOut(out);
		}
		// This drops the section sign and the code character after it, the form ChatColor prints.
		return printed.toString("UTF-8").replaceAll("\u00A7.", "");
	}

	static void edit(File file, String from, String to) throws Exception {
		// This fails if the file is absent, so call it after a run that wrote the file. Every
		// occurrence of from is replaced.
		String text = new String(Files.readAllBytes(file.toPath()), "UTF-8");
		Files.write(file.toPath(), text.replace(from, to).getBytes("UTF-8"));
	}
}
