/*
 * Runs a repeating delivery request. A synchronously scheduled task picks a random item id, rolls
 * an amount and a reward, and broadcasts the request. Players answer through execute: deliver
 * takes the items and closes the request, and seek repeats it. The task and execute share item,
 * menge, belohnung and suche.
 */
package me.loki92.useexp4;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Delivery {
	
	/**
	 * Each id here must match a branch in the task, or menge and belohnung keep the values from
	 * the previous pick.
	 */
	private int[] itemID = {4,6,12,17,30,35,37,38,39,40,48,49,80,260,288,318,350,351};
	private int menge;
	private int belohnung;
	private Random rnd = new Random();
	/**
	 * True while a request is open; each task run sets it and only a successful delivery clears
	 * it, so a new run replaces an unfinished request.
	 */
	private boolean suche = false;
	private int item;
	private String[] texte;
	
	public Delivery(final String[] texte, UseExp4 use) {
		this.texte = texte;
		// The first run is after 1000 ticks, then one every 12000 ticks.
		use.getServer().getScheduler().scheduleSyncRepeatingTask(use, new Runnable() {
			public void run() {
				item = itemID[rnd.nextInt(itemID.length)];

				// Every id in itemID falls into exactly one of these branches, so
				// waehleMengeUndBelohnung runs once per pick and sets both the amount and the reward.
				if (item == 4 || item == 6 || item == 12) {
					waehleMengeUndBelohnung(64,0.1);
				}
				if (item == 80) {
					waehleMengeUndBelohnung(16,0.5);
				}
				if ((item >= 37 && item <= 39) || item == 17 || item == 318) {
					waehleMengeUndBelohnung(64,0.5);
				}
				if (item == 35 || item == 40 || item == 260 || item == 350) {
					waehleMengeUndBelohnung(16,1.0);
				}
				if (item == 48 || item == 288 || item == 351) {
					waehleMengeUndBelohnung(64,1.5);
				}
				if (item == 30 || item == 49) {
					waehleMengeUndBelohnung(16,2.0);
				}
				Bukkit.broadcastMessage(ChatColor.GRAY + "[Delivery]: " + ChatColor.YELLOW + texte[21]);
				Bukkit.broadcastMessage(ChatColor.GRAY + "[Delivery]: " + texte[18] + " " + ChatColor.YELLOW + menge + "x " + Material.getMaterial(item).name());
				Bukkit.broadcastMessage(ChatColor.GRAY + "[Delivery]: " + texte[19] + " " + belohnung + " " + texte[20]);
				suche = true;
			}
		}, 1000l,12000l);
	}
	
	/**
	 * The amount is uniform in 1..maxAmount and the reward is truncated, e.g. menge 7 at 0.5 gives
	 * 3.5, stored as 3.
	 */
	public void waehleMengeUndBelohnung(int maxAmount, double multiplier) {
		menge = rnd.nextInt(maxAmount)+1;
		belohnung = (int) (menge*multiplier);
	}

	/**
	 * Returns true for deliver or seek even when delivery fails; any other command returns false.
	 */
	public boolean execute(Player player, Command cmd, String[] args) {
		boolean succeed = false;
		if (cmd.getName().equalsIgnoreCase("deliver")) {
			if (suche) {
				// contains checks the total count first, and removeItems still guards against a
				// partial removal.
				if (player.getInventory().contains(item,menge) && removeItems(player,new ItemStack(item,menge))) {
					Bukkit.broadcastMessage(ChatColor.GRAY + "[Delivery]: " + ChatColor.YELLOW + player.getName() + ChatColor.GRAY + " " + texte[22]);
					suche = false;
					succeed = true;
				} else {
					player.sendMessage(ChatColor.GRAY + "[Delivery]: " + ChatColor.RED + texte[23] + " " + Material.getMaterial(item).name() + " " + texte[24]);
					succeed = true;
				}
			} else {
				player.sendMessage(ChatColor.GRAY + "[Delivery]: " + texte[25]);
				succeed = true;
			}
		}
		if (cmd.getName().equalsIgnoreCase("seek")) {
			if (suche) {
				player.sendMessage(ChatColor.GRAY + "[Delivery]: " + ChatColor.YELLOW + menge + "x " + Material.getMaterial(item).name() + " --> " + belohnung + texte[20]);
				succeed = true;
			} else {
				player.sendMessage(ChatColor.GRAY + "[Delivery]: " + texte[25]);
				succeed = true;
			}
		}
		return succeed;
	}
	
	/**
	 * Removes all or nothing: removeItem returns what it could not remove, and the removed part is
	 * put back, e.g. asking 20 with 5 missing re-adds 15 and returns false.
	 */
	public boolean removeItems(Player player, ItemStack items) {
        Inventory inv = player.getInventory(); 
        if (!inv.contains(items.getTypeId())) { 
            return false; 
        }

        HashMap<?,?> difference = inv.removeItem(items); 
        Collection<?> c = difference.values(); 
        Iterator<?> itr = c.iterator(); 
        if (itr.hasNext()) { 
                inv.addItem(new ItemStack(items.getTypeId(), (items.getAmount() - ((ItemStack) itr.next()).getAmount()), items.getDurability())); 
                return false; 
        }
        return true; 
    }
}
