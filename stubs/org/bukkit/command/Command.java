package org.bukkit.command;

/** Stand-in for the server's API: only what UseExp4 and the console server call. */
public class Command {
	private final String name;

	public Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
