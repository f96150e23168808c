/*
 * Provides two teleport commands that cost experience levels, with prices from the werte table:
 * port moves the player to an online player's location for werte[6] levels, home moves them to
 * their bed spawn for werte[7]. Holders of UseExp.Admin may teleport at any level and are never
 * charged. The constructor only stores the message and value tables.
 */
package me.loki92.useexp4;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class EXPort implements Listener {

	private String[] texte = null;

	private int[] werte = null;

	public EXPort(String[] texte, int[] werte, UseExp4 plugin) {
		this.texte = texte;
		this.werte = werte;
	}

	public boolean execute(Player player, Command cmd, String[] args) {
		// Returns false for wrong argument counts and true when the command was understood, even
		// if refused for too few levels or a missing target.
		boolean succeed = false;

		if (cmd.getName().equalsIgnoreCase("port")) {
			if (player.hasPermission("UseExp.EXPort.port")) {
				if (args.length == 0) {
					player.sendMessage(ChatColor.GRAY + "[EXPort]: "
							+ ChatColor.RED + texte[1]);
					succeed = false;
				} else if (args.length > 1) {
					player.sendMessage(ChatColor.GRAY + "[EXPort]: "
							+ ChatColor.RED + texte[0]);
					succeed = false;
				} else if (Bukkit.getServer().getPlayer(args[0]) != null) {
					// Example: with werte[6] at 5, a level-7 player teleports and is left at level
					// 2, while a level-4 player gets message 7 and stays.
					if ((player.getLevel() >= werte[6])
							|| player.hasPermission("UseExp.Admin")) {

						Player targetplayer = Bukkit.getServer().getPlayer(
								args[0]);
						Location target = targetplayer.getLocation();

						player.teleport(target);
						// The cost is taken after the teleport and only from non-admins.
						if (!player.hasPermission("UseExp.Admin")) {
							player.setLevel(player.getLevel() - werte[6]);
						}
						player.sendMessage(ChatColor.GRAY + "[EXPort]: "
								+ ChatColor.YELLOW + texte[13] + " " + args[0]
								+ " " + texte[14] + ": " + werte[6] + " "
								+ texte[20]);
						succeed = true;
					} else {
						player.sendMessage(ChatColor.GRAY + "[EXPort]: "
								+ ChatColor.RED + texte[7]);
						succeed = true;
					}
				} else {
					player.sendMessage(ChatColor.GRAY + "[EXPort]: "
							+ ChatColor.RED + args[0] + " " + texte[15]);
					succeed = true;
				}
			} else {
				player.sendMessage(ChatColor.GRAY + "[EXPort]: " + ChatColor.RED
						+ texte[52]);
			}
		}

		if (cmd.getName().equalsIgnoreCase("home")) {
			if (player.hasPermission("UseExp.EXPort.home")) {
				if (args.length > 0) {
					player.sendMessage(ChatColor.GRAY + "[EXPort]: "
							+ ChatColor.RED + args[0] + texte[0]);
					succeed = false;
				} else if (player.getBedSpawnLocation() != null) {
					if (player.getLevel() >= werte[7]
							|| player.hasPermission("UseExp.Admin")) {

						player.teleport(player.getBedSpawnLocation());
						if (!player.hasPermission("UseExp.Admin")) {
							player.setLevel(player.getLevel() - werte[7]);
						}
						player.sendMessage(ChatColor.GRAY + "[EXPort]: "
								+ ChatColor.YELLOW + texte[16] + ": "
								+ werte[7] + " " + texte[20]);
						succeed = true;
					} else {
						player.sendMessage(ChatColor.GRAY + "[EXPort]: "
								+ ChatColor.RED + texte[7]);
						succeed = true;
					}
				} else {
					player.sendMessage(ChatColor.GRAY + "[EXPort]: "
							+ ChatColor.RED + texte[17]);
					succeed = true;
				}
			} else {
				player.sendMessage(ChatColor.GRAY + "[EXPort]: " + ChatColor.RED
						+ texte[52]);
			}
		}

		return succeed;
	}
}
