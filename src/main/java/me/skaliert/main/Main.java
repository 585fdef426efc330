package me.skaliert.main;

import me.skaliert.listener.JoinListener;
import me.skaliert.methods.ScoreTabMethod;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
  public static Main instance;
  public static String pr = "";
  public static Economy economy = null;


  public void onEnable()
  {
	  // This must be set before the scheduler starts, because the repeating task is registered
	  // with Main.instance as its owner.
	  instance = this;
		register();
		// Vault's economy is looked up before the scheduler starts, because every update reads the
		// balance through Main.economy. Without one the plug-in disables itself.
		if(!setupEconomy()) {
			Bukkit.getPluginManager().disablePlugin(this);
			return;
		}
		ScoreTabMethod.startSheduler();
	    Bukkit.getConsoleSender().sendMessage(pr + "§aScoreboard Plugin wurde aktiviert");
  }

  public void onDisable()
  {
    Bukkit.getConsoleSender().sendMessage(pr + "§cScoreboard Plugin wurde deaktiviert");
  }
  
  public void register() {
		Bukkit.getPluginManager().registerEvents(new JoinListener(), this);
	}
  /**
   * This returns true only when a Vault Economy provider is registered. Otherwise economy stays
   * null.
   */
  private boolean setupEconomy() {
      RegisteredServiceProvider<Economy> economyProvider = getServer().getServicesManager().getRegistration(Economy.class);
      if (economyProvider != null) {
          economy = economyProvider.getProvider();
      }
      return (economy != null);
  }
  
}
