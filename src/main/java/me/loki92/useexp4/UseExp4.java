/*
 * Bukkit plugin entry point that prepares a language-specific config.yml, reads its texts and
 * amounts into two arrays and builds feature handlers for heal, port, pets, hunt and bank
 * according to boolean switches in the config. onEnable calls loadConfig before reading any key,
 * then passes texte to every handler it builds and werte only to heal and port. onCommand routes
 * player commands by name to the matching enabled handler, and onDisable asks the pets handler to
 * save.
 */
package me.loki92.useexp4;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class UseExp4 extends JavaPlugin
{
	private boolean exheal = true;
	private boolean export = true;
	private boolean expets = true;
	private boolean exhunt = true;
	private boolean exbank = true;
	private EXHeal theexheal;
	private EXPort theexport;
	private EXPets theexpets;
	private EXHunt theexhunt;
	/**
	 * Filled in onEnable from keys line0 to line52 and amount0 to amount7; an absent key leaves
	 * null or 0.
	 */
	private String[] texte = new String[53];
	private int[] werte = new int[8];
	
	public void onDisable()
	{
		if(expets)
		{
			// Guarded by expets because theexpets stays null when the pets feature is switched
			// off.
			theexpets.speicherdaten(false, null);
		}
	}
	
	public void onEnable()
	{
		try
		{
			loadConfig();
		
			for(int i = 0; i < texte.length; i++)
			{
				texte[i] = this.getConfig().getString("line"+i);
			}
			for(int i = 0; i < werte.length; i++)
			{
				werte[i] = this.getConfig().getInt("amount"+i);
			}
		}
		catch(Exception e)
		{
			System.err.print("Failed to load Config: "+e);
		}
		
		// These reads sit outside the try, so they still run after a config failure; a missing
		// switch reads as false and disables that feature.
		exheal = this.getConfig().getBoolean("EXHeal");
		export = this.getConfig().getBoolean("EXPort");
		expets = this.getConfig().getBoolean("EXPets");
		exhunt = this.getConfig().getBoolean("EXHunt");
		exbank = this.getConfig().getBoolean("EXBank");
		
		if(exheal)
		{
			theexheal = new EXHeal(texte, werte);
		}
		else
		{
			System.out.println("EXHeal disable");
		}
		if(export)
		{
			theexport = new EXPort(texte, werte, this);
		}
		else
		{
			System.out.println("EXPort disable");
		}
		if(expets)
		{
			theexpets = new EXPets(texte, this);
		}
		else
		{
			System.out.println("EXPets disable");
		}
		if(exhunt)
		{
			theexhunt = new EXHunt(texte, this);
		}
		else
		{
			System.out.println("EXHunt disable");
		}
		if(exbank)
		{
			// No reference is kept, so onCommand never routes anything to this handler.
			new EXBank(texte, this);
		}
		else
		{
			System.out.println("EXBank disable");
		}
	}
	
	public void loadConfig()
	{
		try
		{
			File ordner = new File("plugins/UseExp4/");
			ordner.mkdir();
			File configDatei = new File("plugins/UseExp4/config.yml");
			// On first start the file is created and filled from the German template.
			if (!configDatei.exists()) 
			{
				configDatei.createNewFile();
				writeConfig("German.yml", configDatei);
			}
			
			this.getConfig().options().copyDefaults(true);
			
			//Spracheinstellung
		
			String language = this.getConfig().getString("UseLanguage");
			String parentlanguage = this.getConfig().getString("ParentLanguage");
			
			// The file is rewritten only when UseLanguage and ParentLanguage differ, ignoring
			// case; English, Englisch or Eng select the English template and any other value
			// selects German, so UseLanguage "eng" with ParentLanguage "German" writes
			// English.yml.
			if(!parentlanguage.equalsIgnoreCase(language))
			{
				if(language.equalsIgnoreCase("English") ||
						language.equalsIgnoreCase("Englisch") ||
						language.equalsIgnoreCase("Eng"))
				{
					configDatei.delete();
					System.out.println("[UseExp4] Changing Language to English !!");
					writeConfig("English.yml", configDatei);
				}
				else
				{
					configDatei.delete();
					System.out.println("[UseExp4] Changing Language to German !!");
					writeConfig("German.yml", configDatei);
				}
				
				// The configuration already read by getConfig() is reloaded from the rewritten
				// file, so this start already uses the new language.
				this.reloadConfig();
				this.getConfig().options().copyDefaults(true);
			}
			
		}
		catch(Exception e)
		{
			System.out.println("[UseExp4] failed to load config.yml");
		}
	}
	
	public void writeConfig(String language, File configDatei)
	{
		BufferedReader buffr = null;
		BufferedWriter buffw = null;
		try 
		{
			// The template is read from inside the plugin jar, not from disk.
			buffr = new BufferedReader(new InputStreamReader(this.getClass().getResourceAsStream("/configlanguage example/"+language)));
			buffw = new BufferedWriter(new FileWriter(configDatei));
			configDatei.createNewFile();
			String line;
			while ((line = buffr.readLine()) != null) 
			{
				// Each copied line gets a CRLF ending, whatever the template used.
				buffw.write(line + "\r\n");
			}
		}catch (Exception e) 
		{
			System.err.println("EXPets Error :" + e);
		} finally 
		{
			try 
			{
				buffr.close();
				buffw.close();
			}
			catch (IOException e)
			{
				System.err.println("EXPets Error :" + e);
			}
		}
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) 
	{
		// Non-player senders get true with no action, while a player whose command matches no
		// enabled feature reaches the final false.
		if (sender instanceof Player) 
		{
			Player player = (Player) sender;
			// The switch check keeps a disabled feature's null handler from being called.
			if(cmd.getName().equalsIgnoreCase("heal") && exheal)
			{
				theexheal.execute(player, cmd, args);
				return true;
			}
			else if(export && (cmd.getName().equalsIgnoreCase("home") ||
					cmd.getName().equalsIgnoreCase("port")))
			{
				theexport.execute(player, cmd, args);
				return true;
			}
			else if(expets && (cmd.getName().equalsIgnoreCase("petinfo")	||
					cmd.getName().equalsIgnoreCase("petrename")				||
					cmd.getName().equalsIgnoreCase("petset") 				||
					cmd.getName().equalsIgnoreCase("petspawn") 				||
					cmd.getName().equalsIgnoreCase("petnew") 				||
					cmd.getName().equalsIgnoreCase("petlevel")))
			{
				theexpets.execute(player, cmd, args);
				return true;
			}
			else if(exhunt && (cmd.getName().equalsIgnoreCase("deliver") ||
					cmd.getName().equalsIgnoreCase("seek")))
			{
				theexhunt.execute(player, cmd, args);
				return true;
			}
		
		}else
		return true;
		return false;
	}
}
