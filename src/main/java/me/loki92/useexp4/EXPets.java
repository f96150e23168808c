/*
 * Keeps one pet record per player in memory, loaded from a semicolon-separated file in the plugin
 * folder, and lets players inspect, rename, level, upgrade and spawn that pet through commands.
 * execute dispatches by command name to helper methods, which all find the record through
 * getPetForPlayer, a case-insensitive owner-name match over the shared petall array. Spawning puts
 * a tamed wolf, and from level 13 also an ocelot, into the world and stores the entities on the
 * record. The damage listener then uses the record's defense, current hit points and strength in
 * place of the game's own damage. Creating a pet rewrites the file with the new line appended and
 * reloads it, so petall is rebuilt rather than extended.
 */
package me.loki92.useexp4;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Ocelot;
import org.bukkit.entity.Player;
import org.bukkit.entity.Wolf;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class EXPets implements Listener{

		/**
		 * One entry per line of the data file, in file order; ladedaten replaces the whole array
		 * on every call, so old Pet objects and any entity references they held are dropped.
		 */
		private Pet[] petall = null;
		
		/**
		 * Message table shared with the plugin, read by fixed index; for example 0 answers wrong
		 * arguments and 52 answers a missing permission.
		 */
		private String[] texte = null;
		/**
		 * Drives the defense roll in onEntityDamage.
		 */
		private Random rnd = new Random();
		
		public EXPets(String[] texte,UseExp4 plugin){
			// Registers as listener before loading, so the damage, quit and death handlers work on
			// petall from construction on.
			plugin.getServer().getPluginManager().registerEvents(this, plugin);
			this.texte = texte;
			ladedaten();
		}
		
		public void ladedaten(){
			    //laden
				List<String> rawinfo = new ArrayList<String>();
				// Reads every line into rawinfo, creating an empty file first if it is missing. A
				// read error is only printed, so petall then holds just the lines read before the
				// error, or nothing.
				BufferedReader buffr = null;
				
				try {
					String zeile = null;
					File file = new File("plugins/UseExp4/PetInformations.csv");
					
					if(!file.exists()){
						file.createNewFile();
					}
					buffr = new BufferedReader(new FileReader(file));
					while(true){ //zeilenweise einlesen
						zeile = buffr.readLine();
						if(zeile == null){break;}
						rawinfo.add(zeile);
					}
				} catch (IOException e) {
					System.err.println("EXPet Error: "+e);
				}
				finally{
					if(buffr != null){
					try {
						buffr.close();
					} catch (IOException e) {
						System.err.println("EXPet Error :"+e);
					}
					}
				}

				petall = new Pet[rawinfo.size()];
				
				for(int cnt = 0;cnt<rawinfo.size();cnt++){
					Pet pet = new Pet();
					// Field order per line is owner;name;level;exp;hp;str;def;sp, the same order
					// speicherdaten writes.
					String[] temp = rawinfo.get(cnt).split(";");
					
					pet.setBesitzer(temp[0]);
					pet.setName(temp[1]);
					pet.setLevel(Integer.parseInt(temp[2]));
					pet.setExp(Integer.parseInt(temp[3]));
					pet.setHp(Integer.parseInt(temp[4]));
					pet.setStr(Integer.parseInt(temp[5]));
					pet.setDef(Integer.parseInt(temp[6]));
					pet.setSp(Integer.parseInt(temp[7]));
					// Current hit points are not stored in the file, so every load resets them to
					// the maximum hp.
					pet.setCurrentHp(pet.getHp());
					petall[cnt]=pet;
				}//for temp
		}
		
    public boolean execute(Player player, Command cmd, String[] args){
    	// Each block tests a different command name, so at most one runs per call. Returns false
    	// for usage errors and true when the command was handled, including some refusals such as
    	// too few player levels.
    	boolean succeed = false;
    	
        if(cmd.getName().equalsIgnoreCase("petinfo")){
        	if(player.hasPermission("UseExp.EXPets.use")){
        	if(args.length>1){
        		player.sendMessage(ChatColor.GRAY+"[EXPets]: "+ChatColor.RED+texte[0]);
        	succeed=false;
        	}else if(args.length>0){//spieler mit name angegeben
        		// A name argument is first tried as an owner name; only when no pet belongs to it
        		// is the literal "me" taken as the caller.
        		if(getPetForPlayer(args[0])!=null){
        		player.sendMessage(ChatColor.GRAY+"[EXPets]: "+ChatColor.YELLOW+getMyPetStat(player,args[0]));
        		succeed=true;
        		}else if(args[0].equalsIgnoreCase("me")){
        			player.sendMessage(ChatColor.GRAY+"[EXPets]: "+ChatColor.YELLOW+getMyPetStat(player,null));
        			succeed=true;
        		}else{ 
        			player.sendMessage(ChatColor.GRAY+"[EXPets]: "+ChatColor.RED+texte[26]);	
        			succeed=false;
        		}
        	}else{//nur kommando innfo über sich selbst
        		if(getPetForPlayer(player.getName())!=null){//spieler hat ein pet
            		player.sendMessage(ChatColor.GRAY+"[EXPets]: "+ChatColor.YELLOW+getMyPetStat(player,null));
            		succeed=true;
        		}else{//spieler hat kein pet
        			player.sendMessage(ChatColor.GRAY+"[EXPets]: "+ChatColor.RED+texte[40]);
        			succeed=false;
        		}
        	}
        	}else{player.sendMessage(ChatColor.GRAY+"[EXPets]: "+ChatColor.RED+texte[52]);}
        }
        
        if(cmd.getName().equalsIgnoreCase("petrename")){
        	if(player.hasPermission("UseExp.EXPets.use")){
        	if(args.length>1){
        		player.sendMessage(ChatColor.GRAY+"[EXPets]: "+ChatColor.RED+texte[0]);
        		succeed=false;
        	}else if(args.length==0){
        		player.sendMessage(ChatColor.GRAY+"[EXPets]: "+ChatColor.RED+texte[27]);
        		succeed=false;
        	}else if(renameMyPet(player,args[0])){
        		player.sendMessage(ChatColor.GRAY+"[EXPets]: "+ChatColor.YELLOW+texte[28]+" "+args[0]);
        		succeed=true;
        	}else{
        		player.sendMessage(ChatColor.GRAY+"[EXPets]: "+ChatColor.RED+texte[29]);
            	succeed=false;
            }    
        	}else{player.sendMessage(ChatColor.GRAY+"[EXPets]: "+ChatColor.RED+texte[52]);}
        }

        if(cmd.getName().equalsIgnoreCase("petset")){
        	if(player.hasPermission("UseExp.EXPets.use")){
        	if(args.length>2){
        		player.sendMessage(ChatColor.GRAY+"[EXPets]: "+ChatColor.RED+texte[0]);
        		succeed=false;
        	}else if(args.length>=1){
        		if(args[0].equalsIgnoreCase("str")||args[0].equalsIgnoreCase("def")||args[0].equalsIgnoreCase("hp")){
        			// The amount defaults to 1 point; an unparseable or negative amount aborts
        			// with false, and 0 is raised to 1, so "/petset str" and "/petset str 0" both
        			// add one strength.
        			int menge = 1;
        			if(args.length>1){
        				try{menge = Integer.parseInt(args[1]);}
                		catch(Exception e){player.sendMessage(ChatColor.GRAY+"[EXPets]: "+ChatColor.RED+texte[0]);
            			return false;}
        				if(menge < 0){player.sendMessage(ChatColor.GRAY+"[EXPets]: "+ChatColor.RED+texte[0]);
        				return false;}
        			}//parse ok
        			if(menge == 0){menge =1;}//0 auf 1 heben
        			
        			if(setMyPetAbility(player,args[0],menge)){
        			succeed=true;
        			}else{
        			succeed = false;}
        		}else{//hat gut start erkannt, aber falsche stat angegeben
        			player.sendMessage(ChatColor.GRAY+"[EXPets]: "+ChatColor.RED+texte[30]);
            		succeed=false;
        		}
        	}else{//nix angegeben
        	player.sendMessage(ChatColor.GRAY+"[EXPets]: "+ChatColor.RED+texte[31]);
    		succeed=false;
        	}
        	}else{player.sendMessage(ChatColor.GRAY+"[EXPets]: "+ChatColor.RED+texte[52]);}
        }
        
        if(cmd.getName().equalsIgnoreCase("petspawn")){
    		boolean hasapet = false;
     	if(player.hasPermission("UseExp.EXPets.spawn")){
   		// A player without a pet gets message 40 but still counts as succeeded.
   		for(int cnt = 0;cnt<petall.length;cnt++){
    			if(player.getName().equalsIgnoreCase(petall[cnt].getBesitzer())){
    			hasapet = true;
    			break;
    			}
    		}
    		if(!hasapet){player.sendMessage(ChatColor.GRAY+"[EXPets]: "+ChatColor.RED+texte[40]);
    		succeed = true;}
    		else if(spawnHimPet(player)){
    			player.sendMessage(ChatColor.GRAY+"[EXPets]: "+ChatColor.YELLOW+texte[42]);
    			succeed = true;
    		}else{
    			player.sendMessage(ChatColor.GRAY+"[EXPets]: "+ChatColor.RED+texte[43]);
    			succeed = false;
    		}
     	}else{player.sendMessage(ChatColor.GRAY+"[EXPets]: "+ChatColor.RED+texte[52]);}
        }
                
        if(cmd.getName().equalsIgnoreCase("petlevel")){
        	if(player.hasPermission("UseExp.EXPets.use")){
        	if(args.length>1){
        		player.sendMessage(ChatColor.GRAY+"[EXPets]: "+ChatColor.RED+texte[0]);
        		succeed=false;
        	}else if(args.length<1&&player.getLevel()>=1){ // level ohne parameter also immer 1
        			giveMyPetLevel(player,1);
        			succeed=true;
        	}else if(args.length==1){
        		// Negative amounts are rejected; otherwise the amount may not exceed the player's
        		// level, because giveMyPetLevel deducts it.
        		if(Integer.parseInt(args[0])<0){
        			player.sendMessage(ChatColor.GRAY+"[EXPets]: "+ChatColor.RED+texte[0]);
        			succeed=false;
        		}else if(player.getLevel()>= Integer.parseInt(args[0])){
        			giveMyPetLevel(player,Integer.parseInt(args[0]));
        			succeed=true;
        		}else{player.sendMessage(ChatColor.GRAY+"[EXPets]: "+ChatColor.RED+texte[7]);succeed=true;}
        	}
        	}else{player.sendMessage(ChatColor.GRAY+"[EXPets]: "+ChatColor.RED+texte[52]);}
        }    
        
        if(cmd.getName().equalsIgnoreCase("petnew")){
       	if(player.hasPermission("UseExp.EXPets.new")){
    		// Every record owned by the player sends message 41 and sets succeed, which blocks
    		// creation below.
    		for(int cnt = 0;cnt<petall.length;cnt++){
        if(player.getName().equalsIgnoreCase(petall[cnt].getBesitzer())){
    			player.sendMessage(ChatColor.GRAY+"[EXPets]: "+ChatColor.RED+texte[41]);
        		succeed = true;
        		}
        	}
        	
        	if(!succeed){
	        	
        	// The new line is written after the existing records, then the file is reloaded so
        	// petall contains the new pet before its stats are shown.
        	speicherdaten(true,player);
        	ladedaten();
    		player.sendMessage(ChatColor.GRAY+"[EXPets]: "+ChatColor.YELLOW+getMyPetStat(player,null));
        	succeed = true;
        	}
        
        	}
       	else{	player.sendMessage(ChatColor.GRAY+"[EXPets]: "+ChatColor.RED+texte[52]);}
        }
		return succeed;}
    

    
    //**************************************************//
     
    public String getMyPetStat(Player player, String playername){
    	Pet pet = null;
    	
    	// Looks up by the given name when one is passed, otherwise by the caller, and returns null
    	// when no pet matches. A new pet reads "MyPet Lvl: 1 Exp: 0 Hp: 4 Str: 0 Def: 0 Sp: 2".
    	if(playername!=null){//spieler name angegeben
    	pet = getPetForPlayer(playername);
    	}
    	else{
    	pet = getPetForPlayer(player.getName());
    	}
    	
    	if(pet == null)	{return null;}
    	
    	return pet.getName()+" Lvl: "+pet.getLevel()+" Exp: "+pet.getExp()+" Hp: "+pet.getHp()+" Str: "+pet.getStr()+" Def: "+pet.getDef()+" Sp: "+pet.getSp();
    }

    //**************************************************//
    
    public Pet getPetForPlayer(String playername){
     	// Linear scan that returns the first record whose owner matches ignoring case, or null.
     	for(int cnt = 0;cnt<petall.length;cnt++){
    		if(playername.equalsIgnoreCase(petall[cnt].getBesitzer())){
    			return petall[cnt];
    		}
    	}
    	
    	return null;
    }
    
    //************************************************//
      
    public boolean renameMyPet(Player player,String name){
    	
    	Pet pet = getPetForPlayer(player.getName());
    	
    	if(pet==null)return false;
    	
 		// Only the in-memory record changes; the name reaches the file when speicherdaten next
 		// writes all records.
 		pet.setName(name);
    	return true;
    }
    
    //************************************************//
    
    public boolean setMyPetAbility(Player player,String ability,int menge){
    	Pet pet = getPetForPlayer(player.getName());
    	
    	if(pet==null) return false;
    	
 		// The amount must not exceed the free skill points: with sp 2 and amount 3 message 36 is
 		// sent and nothing changes. The ability name picks the stat; sp is reduced even if the
 		// name matches none of the three, though execute only passes hp, str or def.
 		int frei = pet.getSp();
 		
 		if(frei>=menge){
 		if(ability.equalsIgnoreCase("hp")){
 			int hp = pet.getHp();
 			hp = hp+menge;
 			pet.setHp(hp);
 	 		player.sendMessage(ChatColor.GRAY+"[EXPets]: "+ChatColor.YELLOW+texte[32]+" "+pet.getName()+" "+texte[35]+" "+hp);
 	 	}
    	if(ability.equalsIgnoreCase("str")){
    		int str = pet.getStr();
    		str = str+menge;
    		pet.setStr(str);
    		player.sendMessage(ChatColor.GRAY+"[EXPets]: "+ChatColor.YELLOW+texte[33]+" "+pet.getName()+" "+texte[35]+" "+str);
    	}
    	if(ability.equalsIgnoreCase("def")){
    		int def = pet.getDef();
    		def = def+menge;
    		pet.setDef(def);
    		player.sendMessage(ChatColor.GRAY+"[EXPets]: "+ChatColor.YELLOW+texte[34]+" "+pet.getName()+" "+texte[35]+" "+def);
    	}
    	
    	pet.setSp(frei-menge);
    	return true;
 		}
 		player.sendMessage(ChatColor.GRAY+"[EXPets]: "+ChatColor.RED+texte[36]);
 		return false;
    }
    
    //************************************************//
    
    public void giveMyPetLevel(Player player,int menge){
	int level = 0;
    int ep = 0;
    int frei = 0;
    
    Pet pet = getPetForPlayer(player.getName());
    
    if(pet==null) return;
    
    // A pet already at level 20 is refused before any player level is taken.
    if(pet.getLevel()>=20){
    	player.sendMessage(ChatColor.GRAY+"[EXPets]: Pet reached his Max Level.");
    	return;
    }
    
    level=pet.getLevel();
    ep = pet.getExp();
    frei = pet.getSp();

    // Each spent player level gives 10 exp, and every full 100 exp becomes one pet level plus 2
    // skill points. Example: level 3 with 95 exp and menge 2 gives 115 exp, then level 4, 15 exp
    // and sp raised by 2.
    ep = ep + 10*menge;
    while (ep>=100){
    	ep=ep-100;
		level++;
		frei = frei+2;
		}
    
    // Reports the level-up when at least one level was gained, otherwise the new exp total.
    if(level>pet.getLevel()){
    	if(level>20){level=20;}
	player.sendMessage(ChatColor.GRAY+"[EXPets]: "+texte[37]+" "+texte[20]+ChatColor.YELLOW+" "+level+ChatColor.GRAY+" ------ "+ChatColor.YELLOW+frei+ChatColor.GRAY+" "+texte[38]);	
    }else{player.sendMessage(ChatColor.GRAY+"[EXPets]: "+texte[39]+" "+ChatColor.YELLOW+ep+ChatColor.GRAY+" Exp.");}
   
    // Levels are capped at 20 only after the loop, so points from levels past 20 are still kept in
    // frei.
    if(level>20){
    	level=20;
    }
    
    pet.setLevel(level);
    pet.setExp(ep);
    pet.setSp(frei);
    // The player's levels are deducted after the pet is updated.
    player.setLevel(player.getLevel()-menge);
	}    

     //**************************************************//
    
    public boolean spawnHimPet(Player player){
    	
    	Pet pet = getPetForPlayer(player.getName());
    	
    	if(pet==null)return false;
    	
    	// Previously spawned entities are killed and detached first, so repeated spawns replace
    	// rather than add entities.
    	if(pet.getWolf()!=null){
    	pet.getWolf().setHealth(0);
    	pet.setWolf(null);
    	}
    	
    	if(pet.getOcelot()!=null){
    		pet.getOcelot().setHealth(0);
    		pet.setOcelot(null);
    	}
    	
    	Location playerpos = player.getLocation();
    	// Spawning restores the combat hit points to the maximum.
    	pet.setCurrentHp(pet.getHp());
    	
    	Wolf mywolf = (Wolf)player.getWorld().spawnEntity(playerpos, EntityType.WOLF);
	    mywolf.setTamed(true);
    	mywolf.setOwner(player);
    	// Levels 1 to 5 give a baby wolf and 6 and up an adult; from level 13 an ocelot joins,
    	// adult only at level 20.
    	if(pet.getLevel()<=5){mywolf.setBaby();}
    	if(pet.getLevel()>=6){mywolf.setAdult();}
    	pet.setWolf(mywolf);
    
    	if(pet.getLevel()>=13){
    	Ocelot myocelot = (Ocelot)player.getWorld().spawnEntity(playerpos, EntityType.OCELOT);
    	myocelot.setTamed(true);
    	myocelot.setOwner(player);
    	if(pet.getLevel()<20){myocelot.setBaby();}
    	if(pet.getLevel()==20){myocelot.setAdult();}
    	pet.setOcelot(myocelot);
    }
    	
    	return true;
    }
    
    //**************************************************//
    
    public void speicherdaten(boolean createnew,Player player){
    	//speichern
    	BufferedWriter buffw = null;
		
		try {
			// Overwrites the whole file with every record, killing and detaching spawned wolves
			// and ocelots on the way, because the reload after a rewrite replaces the records that
			// held them.
			buffw = new BufferedWriter(new FileWriter("plugins/UseExp4/PetInformations.csv"));
			
		    if(petall.length>0){
			for(int cnt=0;cnt<petall.length;cnt++){
				Pet pet = petall[cnt];
				if(pet.getWolf()!=null){
				pet.getWolf().setHealth(0);
				pet.setWolf(null);
				}	
				if(pet.getOcelot()!=null){
				pet.getOcelot().setHealth(0);
				pet.setOcelot(null);
				}
				buffw.write(pet.getBesitzer()+";"+pet.getName()+";"+pet.getLevel()+";"+pet.getExp()+";"+pet.getHp()+";"+pet.getStr()+";"+pet.getDef()+";"+pet.getSp()+"\r\n");
			
				// With createnew the new pet line (level 1, 0 exp, 4 hp, 0 str, 0 def, 2 sp) is
				// appended after the last record; the else branch covers an empty petall, where
				// the loop never runs.
				if(createnew&&cnt==petall.length-1){
					buffw.write(player.getName()+";MyPet;1;0;4;0;0;2\r\n");
					player.sendMessage(ChatColor.GRAY+"[EXPets]: "+ChatColor.YELLOW+texte[44]);
				}
			}
			
		    }else if(createnew){//keine pets vorhanden
		    	buffw.write(player.getName()+";MyPet;1;0;4;0;0;2\r\n");
		    	player.sendMessage(ChatColor.GRAY+"[EXPets]: "+ChatColor.YELLOW+texte[44]);
		    }
			
		} catch (IOException e) {
			// A write error is only printed, so the file may be left partly written.
			System.err.println("EXPet Error: failed to save PetInformations.csv");
		}
		finally{
			if(buffw != null){
			try {
				buffw.close();
			} catch (IOException e) {
				System.err.println("EXPet Error : failed to close Filereader (ignore this if you dont Use EXPets)");
			}
			}
		}
    }
    
    //**************************************************//
    
    @EventHandler(priority=EventPriority.NORMAL)   
    public void onPlayerQuit(PlayerQuitEvent event){
    	// Removes the pet's entities when the owner leaves; the stored stats stay in memory.
    	Pet pet = getPetForPlayer(event.getPlayer().getName());
    	
    	if(pet==null)return;
    	
    	if(pet.getWolf()!=null){
    	pet.getWolf().damage(200);
    	pet.setWolf(null);
    	}
    	
    	if(pet.getOcelot()!=null){
    		pet.getOcelot().damage(200);
	    	pet.setOcelot(null);
    	}
    	}       
   
    //**************************************************//

    @EventHandler(priority=EventPriority.NORMAL)   
    public void onPlayerDeath(PlayerDeathEvent event){
    	// Same cleanup as on quit, so the pet does not outlive its owner's death.
    	Pet pet = getPetForPlayer(event.getEntity().getName());
    	
    	if(pet==null)return;
    		
    	if(pet.getWolf()!=null){
    	pet.getWolf().damage(200);
    	pet.setWolf(null);
    	}
    	
    	if(pet.getOcelot()!=null){
    		pet.getOcelot().damage(200);
	    	pet.setOcelot(null);
	    	}
    }
    
    //**************************************************//

    @EventHandler(priority=EventPriority.HIGH)   
    public void onEntityDamage(EntityDamageByEntityEvent e){
    
	// Skipped when another listener has already cancelled the hit.
	if(e.isCancelled()){
		return;
	}
	
	Entity damagedEntity = e.getEntity();
	int damage = e.getDamage();
	
	//wenn ich der getroffene bin, wird mal gucken
	//ob ichs aushalte 

   
	if (damagedEntity instanceof Wolf)
          {
    	    Wolf targetwolf = (Wolf) damagedEntity;
    	   
    	    if(!targetwolf.isTamed()){//oh ts ein wildtier
    	    return;
    		}
    	
    	    // Only wolves tracked in petall are handled; 8554 from getWolfOwner marks an untracked
    	    // tamed wolf, which keeps normal damage.
    	    int ownerid = getWolfOwner(targetwolf);
    	    	
    	    if(ownerid>=8554){return;}
			   		
    	    // The game's damage is cancelled and replaced by the pet's own hit-point pool.
    	    e.setCancelled(true);
    	     
    	    // Defense works as a percent chance to block: the roll is 1 to 100 and the hit lands
    	    // only when it exceeds def, so def 30 blocks rolls 1 to 30.
    	    if(rnd.nextInt(100)+1>petall[ownerid].getDef()){//zufall überschreitet defense stat, treffer geht durch
    	     
    	    int currenthp = petall[ownerid].getCurrentHp();
    	     
    	    // A hit smaller than the current hp lowers the pool and resets the wolf to 20 health
    	    // so the entity itself survives; otherwise the wolf is killed and detached. Example:
    	    // currentHp 4 and damage 3 leaves 1; a second hit of 3 kills.
    	    if(currenthp>damage){
    	      currenthp=currenthp-damage;
    	      petall[ownerid].setCurrentHp(currenthp);
    	      targetwolf.setHealth(20);
    	    }
    	     
    	    else{
    		targetwolf.damage(200);
    		petall[ownerid].setWolf(null);
    		}
    	  }	    	
	 }

	//wenn ich der angreifer bin, dann mache ich nun schaden
    
	Entity attackingEntity = e.getDamager();
		
	if (attackingEntity instanceof Wolf)
		{
   		Wolf targetwolf =(Wolf) attackingEntity;
   		
   		if(!targetwolf.isTamed()){
   			return;
   		}
   	
   		int ownerid = getWolfOwner(targetwolf);
	    	
	   	 if(ownerid>=8554){return;}
	    	
   		// When a pet wolf attacks, its damage is replaced by the str stat, so a new pet with str 0
   		// deals no damage.
   		e.setDamage(petall[ownerid].getStr());
		}	
	}
    
    //**************************************************//
    //gibt die position im pet array zurück , anhand der pet.wolf, wenn er kein pet zuweisen kann, wird 8554 zurückgegeben
    public int getWolfOwner(Wolf targetwolf){
    	// Matches by equality with each record's stored wolf; records without a spawned wolf are
    	// skipped.
    	for(int cnt=0;cnt<petall.length;cnt++){
        	if(petall[cnt].getWolf()!=null&&petall[cnt].getWolf().equals(targetwolf)){
        		return cnt;
         	}
        }
        return 8554;    
    }
}//class
