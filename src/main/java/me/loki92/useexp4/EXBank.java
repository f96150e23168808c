package me.loki92.useexp4;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class EXBank implements Listener {
	private String[] texte;
	public EXBank(String[] texte, UseExp4 plugin){
		// Registering here means that creating the object is enough for it to receive events.
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
		this.texte=texte;
	}
	@EventHandler(priority=EventPriority.NORMAL)
	public void onPlayerInteract(PlayerInteractEvent event) {
		final Action action = event.getAction();
		if (action.equals(Action.LEFT_CLICK_BLOCK)) {
			final Block targetsign = event.getClickedBlock();
			if(targetsign.getType().equals(Material.SIGN) || targetsign.getType().equals(Material.SIGN_POST) || targetsign.getType().equals(Material.WALL_SIGN)){
				Sign mysign = (Sign) targetsign.getState();
				Player player=event.getPlayer();
				String name=player.getName();
				if (mysign.getLine(0).equalsIgnoreCase("["+texte[46]+"]")){
					if(mysign.getLine(1).equalsIgnoreCase(name)||player.hasPermission("UseExp.Admin")){
						String level =mysign.getLine(2);
						if(!level.equalsIgnoreCase("0")){
							int signlevel=Integer.parseInt(level);
							mysign.setLine(2, Integer.toString(signlevel-1));
							// The Sign is a state snapshot, so the new balance reaches the block
							// only through update().
							mysign.update();
							player.setLevel(player.getLevel()+1);
						}else {
							player.sendMessage("["+texte[46]+"] "+ChatColor.RED+ texte[47]);
						}						
					}else if (mysign.getLine(0).equalsIgnoreCase("["+texte[46]+"]")) {
						player.sendMessage("["+texte[46]+"] "+ChatColor.RED+texte[48]);	
					}
				}
				}
		}else if (action.equals(Action.RIGHT_CLICK_BLOCK)) {
			final Block targetsign = event.getClickedBlock();
			if(targetsign.getType().equals(Material.SIGN) || targetsign.getType().equals(Material.SIGN_POST) || targetsign.getType().equals(Material.WALL_SIGN)){
				Sign mysign = (Sign) targetsign.getState();
				Player player=event.getPlayer();
				String name=player.getName();
				if (mysign.getLine(0).equalsIgnoreCase("["+texte[46]+"]")){
					if(mysign.getLine(1).equalsIgnoreCase(name)||player.hasPermission("UseExp.Admin")){
						// With zero levels nothing is deposited and no message is sent.
						if(player.getLevel()>0){
							String level =mysign.getLine(2);
							int signlevel=Integer.parseInt(level);
							mysign.setLine(2, Integer.toString(signlevel+1));
							mysign.update();
							player.setLevel(player.getLevel()-1);
						}
					}else{
						player.sendMessage("["+texte[46]+"] "+ChatColor.RED+texte[48]);
					}
				}
			}
		}
	}
	@EventHandler(priority=EventPriority.NORMAL)
	public void onSignChange(SignChangeEvent sign){
		String name=sign.getPlayer().getName();
		Player player=sign.getPlayer();
		if (sign.getLine(0).equalsIgnoreCase("["+texte[46]+"]")){
			// Non-admins always become the owner and start with an empty balance. Admins keep
			// whatever they typed on line 1, and on line 2 if it is a number.
			if(!player.hasPermission("UseExp.Admin"))	{
				sign.setLine(1, name);
				sign.setLine(2, "0");
			}else if(!sign.getLine(2).matches("[0-9]+")){
				sign.setLine(2, "0");
			}
			sign.setLine(3,texte[51]);
			sign.setLine(0, "["+texte[46]+"]");
		}
	}
	/**
	 * HIGHEST priority lets this decision run after listeners with lower priority.
	 */
	@EventHandler(priority=EventPriority.HIGHEST)
	public void onBlockBreak(BlockBreakEvent event) {
		if(event.getBlock().getType().equals(Material.SIGN) || event.getBlock().getType().equals(Material.SIGN_POST) || event.getBlock().getType().equals(Material.WALL_SIGN)){
			Sign mysign = (Sign) event.getBlock().getState();
			Player player=event.getPlayer();
			if (mysign.getLine(0).equalsIgnoreCase("["+texte[46]+"]")){
				String name=player.getName();
				if(!mysign.getLine(1).equalsIgnoreCase(name)){
					if(!player.hasPermission("UseExp.Admin")){
						event.setCancelled(true);
						player.sendMessage("["+texte[46]+"] "+ChatColor.RED+texte[50]);
					}	
				}else{
					player.sendMessage("["+texte[46]+"] "+texte[49]);
					// The owner receives the whole stored balance at once; an admin who is not the
					// owner can break the sign without a payout.
					player.setLevel(player.getLevel()+Integer.parseInt(mysign.getLine(2)));
				}
			}				
		}
	}
}
