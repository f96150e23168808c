package me.loki92.useexp4;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;

/**
 * Handles heal commands
 */
public class EXHeal {
	private String[] texte;	
	/**
	 * Heal values by index: 0 and 1 are the cost and hearts for healing yourself, 2 and 3 for
	 * healing another player, 4 and 5 for healing a group.
	 */
	private int[] werte;
/**
 * stores the message texts and the heal values
 */
	public EXHeal(String[] texte, int[] werte){
		this.texte=texte;
		this.werte=werte;
	}
/**
 * trys to assign 
 * @param Reference to the player who sends the command/heals someone
 * @param Reference to the original command
 * @param Arguments for the command
 * @return succeed true if method was successfull
 */
	public boolean execute(Player player, Command cmd, String[] args) {
		boolean succeed=false;
		// Exactly one argument is accepted. No argument or more than one sends a message and
		// returns false.
		if(args.length>0){
			if(args.length>1){
				player.sendMessage(ChatColor.GRAY+ "[EXHeal]: "+ChatColor.RED+texte[0]);
				succeed=false;
			}else{
				// These checks do not exclude each other. An online player named "me" or "group"
				// also matches the others check, so one command can run two heals and charge both
				// costs.
				if(player.hasPermission("UseExp.EXHeal.me")){
					if(args[0].equalsIgnoreCase("me")){
						succeed=healme(player);
					}
				}
				if(player.hasPermission("UseExp.EXHeal.others")){
					if(Bukkit.getServer().getPlayer(args[0]) !=null){
						succeed=healplayer(player, args[0]);
					}
				}
				if(player.hasPermission("UseExp.EXHeal.group")){
					if(args[0].equalsIgnoreCase("group")){
						succeed=healgroup(player);
					}
				}
				// This is false only when no permitted branch matched the argument. A heal refused
				// for too few levels still counts as success.
				if(succeed==false){
					player.sendMessage(ChatColor.GRAY+ "[EXHeal]: "+ChatColor.RED+args[0]+" "+texte[2]);
				}
			}
		}else{
			player.sendMessage(ChatColor.GRAY+ "[EXHeal]: "+ChatColor.RED+texte[1]);
			succeed=false;
		}
		return succeed;
	}
/**
 * a player heals himself
 * @param referendce to the player who heals himself
 * @return succeed always true, also when the player has too few levels
 */
	public boolean healme(Player player) {
		if(player.getLevel()>=werte[0]){
			player.setLevel(player.getLevel()-werte[0]);
			int hp=player.getHealth();
			// Values are in hearts and health is in half-hearts, so 3 hearts adds 6. The result is
			// capped at 20.
			hp+=werte[1]*2;
			if(hp>20){
				hp=20;
			}
			player.setHealth(hp);
			player.sendMessage(ChatColor.GRAY+ "[EXHeal]: "+ChatColor.YELLOW+texte[3]+ " "+werte[1]+" "+texte[45]+". "+" "+texte[14]+": "+werte[0]+" "+texte[20] );
			return true;
		}else{
			player.sendMessage(ChatColor.GRAY+ "[EXHeal]: "+ChatColor.RED+texte[4]);
			return true;
		}
	}
/**
 * a player heals another player (has to be online)
 * @param reference to the player who heals a player
 * @param the name of the target
 * @return succeed always true, also when the player has too few levels
 */
	public boolean healplayer(Player player, String target) {
		if(player.getLevel()>=werte[2]){
			player.setLevel(player.getLevel()-werte[2]);
			// The target is online here, because execute checks this before calling.
			int hp=Bukkit.getServer().getPlayer(target).getHealth();
			hp+=werte[3]*2;
			if(hp>20){
				hp=20;
			}
			Bukkit.getServer().getPlayer(target).setHealth(hp);
			player.sendMessage(ChatColor.GRAY+ "[EXHeal]: "+ChatColor.YELLOW+target+" "+texte[5]+" " +werte[3]+" "+texte[45]+". "+" "+texte[14]+": "+werte[2]+" "+texte[20]);
			Bukkit.getServer().getPlayer(target).sendMessage(ChatColor.GRAY+ "[EXHeal]: "+ChatColor.YELLOW+player.getName()+" "+texte[6]+ " "+werte[3]+" "+texte[45]);
			return true;
		}else{
			player.sendMessage(ChatColor.GRAY+ "[EXHeal]: "+ChatColor.RED+texte[7]);
			return true;
		}
	}
	/**
	 * a player heals all online players in a box x=+-50 z=+-50 y=+-10 around him
	 * @param player reference to the player that heals a group
	 * @return succeed always true, also when the player has too few levels
	 */
	public boolean healgroup(Player player){
		if(player.getLevel()>=werte[4]){
			player.setLevel(player.getLevel()-werte[4]);
			Player[] theplayers;
			theplayers=Bukkit.getServer().getOnlinePlayers();
			for(int i=0; i< Bukkit.getServer().getOnlinePlayers().length;i++){
				if(isInSight(player, theplayers[i])==true){
					int hp=theplayers[i].getHealth();
					hp+=werte[5]*2;
					if(hp>20){
						hp=20;
					}
					theplayers[i].setHealth(hp);
					// The healer is always inside their own box, so they are healed too and get
					// the self message that shows the cost.
					if(theplayers[i] !=player){
						player.sendMessage(ChatColor.GRAY+ "[EXHeal]: "+ChatColor.YELLOW+theplayers[i].getName()+" "+texte[8]+" "+werte[5]+" "+texte[45]);
						theplayers[i].sendMessage(ChatColor.GRAY+ "[EXHeal]: "+ChatColor.YELLOW+player.getName()+" "+texte[9]+" "+werte[5]+" "+texte[45]);
					}else{
						player.sendMessage(ChatColor.GRAY+ "[EXHeal]: "+ChatColor.YELLOW+texte[10] +" "+werte[5]+" "+texte[45]+". "+texte[14]+": "+werte[4]+" "+texte[20]);
					}
				}
			}
			player.sendMessage(ChatColor.GRAY+ "[EXHeal]: "+ChatColor.YELLOW+texte[11]+": "+werte[4]);
			return true;
		}else{
			player.sendMessage(ChatColor.GRAY+ "[EXHeal]: "+ChatColor.RED+texte[12]);
			return true;
		}
	}
	public boolean isInSight(Player healer, Player target) {
		Location locheal = healer.getLocation();
		Location loctar = target.getLocation();
		int x1=(int) (locheal.getX() + 50);
		int z1=(int) (locheal.getZ() + 50);
		int y1=(int) (locheal.getY() + 10);
		int x2=(int) (locheal.getX() - 50);
		int z2=(int) (locheal.getZ() - 50);
		int y2=(int) (locheal.getY() - 10);
		int xt=(int) loctar.getX();
		int zt=(int) loctar.getZ();
		int yt=(int) loctar.getY();
	    // Bounds are strict and taken on truncated coordinates. A healer at x=10.7 gives x1=60 and
	    // x2=(int)-39.3=-39, so only xt from -38 to 59 counts.
	    if (healer.getWorld().equals(target.getWorld()) && xt < x1 && yt < y1 && xt > x2 && yt > y2 && zt < z1 && zt > z2) {
	        return true;
	    } else {
	        return false;
	    }

	}
}
