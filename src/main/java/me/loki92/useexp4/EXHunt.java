package me.loki92.useexp4;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class EXHunt implements Listener{
	private int[] itemID = {4, 6, 12, 17, 30, 35, 37, 38, 39, 40, 48, 49, 80, 260, 288, 318, 350, 351}; //items you can hunt
	private int menge;
	private int belohnung;
	private Location itemloc;
	private Sign sign;
	private Random rnd=new Random();
	private boolean itemsuche=false;
	private boolean posisuche=false;
	private int item;
	private String[] texte;
	
	public EXHunt(String[] texte, final UseExp4 use){
		this.texte=texte;
		// Delay 5000 and period 12000 ticks. At 20 ticks per second the first round comes after
		// about 4 minutes, then one every 10 minutes.
		use.getServer().getScheduler().scheduleSyncRepeatingTask(use, new Runnable()
		{
			public void run()
			{
				// Breaks the sign left by a position hunt before a new round. Both fields must be
				// set for this to happen.
				if(sign !=null && itemloc !=null){
					sign.getBlock().breakNaturally(null);
					sign=null;
					itemloc=null;
				}
				// Two independent draws from 0..19 match with chance 1/20, so a new item hunt
				// starts in about 95% of rounds.
				if(rnd.nextInt(20)!=rnd.nextInt(20)){
					item=itemID[rnd.nextInt(itemID.length)];
					// Each group sets the maximum amount and the reward factor. Every ID in itemID
					// must fall into one group, or menge and belohnung keep the previous round's
					// values.
					if(item==4||item==6||item==12){ //cobblestone, sapling, sand
						waehleMengeUndBelohnung(64, 0.1);
					}
					if(item==80){ //snow block
						waehleMengeUndBelohnung(16, 0.5);
					}
					if(item >= 37 && item <= 39 || item ==17|| item==318){ //dandelion, rose, brown mushroom, log, flint
						waehleMengeUndBelohnung(64, 0.5);
					}
					if(item==35|| item==40|| item==260|| item==350){ //wool, red mushroom, apple, cooked fish
						waehleMengeUndBelohnung(16, 1);
					}
					if(item==48|| item==288|| item==351){ //mossy cobblestone, feather, dye
						waehleMengeUndBelohnung(64, 1.5);
					}
					if(item==30|| item==49){ //cobweb, obsidian
						waehleMengeUndBelohnung(16, 2);
					}
					Bukkit.broadcastMessage(ChatColor.GRAY + "[EXHunt]: " + ChatColor.YELLOW + texte[21]);
					Bukkit.broadcastMessage(ChatColor.GRAY + "[EXHunt]: " + texte[18] + " " + ChatColor.YELLOW + menge + "x " + Material.getMaterial(item).name());
					Bukkit.broadcastMessage(ChatColor.GRAY + "[EXHunt]: " + texte[19] + " " + belohnung + " " + texte[20]);
					// Starting a new hunt replaces any hunt that was not delivered.
					itemsuche=true;
				}
			}
		}, 5000L, 12000L);
	}
/**
 * picks a random number of items wanted and the reward for them
 * @param max menge
 * @param multi belohnung
 */
	public void waehleMengeUndBelohnung(int maxmenge, double multi){
		// The amount is 1..maxmenge and the reward is truncated. 7 items at 0.1 gives 0, which is
		// raised to 1; 64 items at 1.5 gives 96.
		menge=rnd.nextInt(maxmenge)+1;
		belohnung=(int) (menge*multi);
		if(belohnung==0){
			belohnung=1;
		}
	}
	/**
	 * handles the commands
	 * @param player who sends the command
	 * @param cmd original command
	 * @param args arguments
	 * @return succeed true if successfull
	 */
	public boolean execute(Player player, Command cmd, String[] args) {
		boolean succeed=false;
		if(cmd.getName().equalsIgnoreCase("deliver")){
			if(itemsuche==true){
				// The amount is counted across all stacks, so 64 items split over several stacks
				// qualify. Only items of the default data value are taken; if they are too few, the
				// delivery fails and nothing is taken.
				if(player.getInventory().contains(item, menge) && removeItems(player, new ItemStack(item, menge))){
					player.setLevel(player.getLevel() + belohnung);
					Bukkit.broadcastMessage(ChatColor.GRAY + "[EXHunt]: " + ChatColor.YELLOW + player.getName() + ChatColor.GRAY + " " + texte[22]);
					// Cleared on the first delivery, so only one player is rewarded per hunt.
					itemsuche=false;
					succeed=true;
				}else{
					player.sendMessage(ChatColor.GRAY+"[EXHunt]: "+ChatColor.RED+texte[23]+" "+Material.getMaterial(item).name()+" "+texte[24]);
					succeed=true;
				}
			}else if(posisuche==false){
				player.sendMessage(ChatColor.GRAY+"[EXHunt]: "+texte[25]);
				succeed=true;
			}
		}
		if(cmd.getName().equalsIgnoreCase("seek")){
			if(itemsuche==true){
				player.sendMessage(ChatColor.GRAY+ "[EXHunt]: "+ChatColor.YELLOW+menge+"x "+Material.getMaterial(item).name()+" --> "+belohnung+texte[20]);
				succeed=true;
			}else if(posisuche==true){
				player.sendMessage(ChatColor.GRAY+ "[EXHunt]: "+ ChatColor.YELLOW+ "X= "+ (int) itemloc.getX()+ "  Z= "+ (int) itemloc.getZ()+ " Y= "+ (int) (itemloc.getY())+ " --> "+ belohnung+texte[20]);
			}else{
				player.sendMessage(ChatColor.GRAY+"[EXHunt]: "+texte[25]);
				succeed=true;
			}
		}
		return succeed;
	}
	/**
	 * takes the delivered items from the player; if not all of them could be removed, gives back what was taken
	 * @param player who delivered the item
	 * @param items to deliver
	 * @return true if removing was successfull
	 */
	public boolean removeItems(Player player, ItemStack items) {
		Inventory inv = player.getInventory();
		if (!inv.contains(items.getTypeId())) {
			return false;
		}
		// removeItem returns what it could not remove. Any leftover means a partial removal, which
		// is undone by adding back the amount that was taken.
		HashMap<?, ?> difference = inv.removeItem(items);
		Collection<?> c = difference.values();
		Iterator<?> itr = c.iterator();
		if (itr.hasNext()) {
			inv.addItem(new ItemStack(items.getTypeId(), items.getAmount() - ((ItemStack) itr.next()).getAmount(), items.getDurability()));
			return false;
		}
		return true;
	}
}
