/*
 * Plugin entry point: on enable it loads the config and a separate data.yml store, then registers
 * the join listener, and it exposes the data, saving, main-thread scheduling and message lookup.
 */
package org.selbenia.xgamemode;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
    private File dataFile;
    private FileConfiguration dataConfig;

    @Override
    public void onEnable() {
        saveDefaultConfig();
        dataFile = new File(getDataFolder(), "data.yml");
        // A missing data.yml gives an empty configuration; saveData creates the file.
        dataConfig = YamlConfiguration.loadConfiguration(dataFile);
        getServer().getPluginManager().registerEvents(new PlayerJoinListener(this), this);
    }

    public FileConfiguration getDataConfig() {
        return dataConfig;
    }

    public void saveData() {
        try {
            dataConfig.save(dataFile);
        } catch (IOException e) {
            getLogger().severe("Could not save data.yml: " + e.getMessage());
        }
    }

    public void runOnMainThread(Runnable task) {
        // Queues the task to run on the main server thread at the next tick.
        getServer().getScheduler().runTask(this, task);
    }

    public String getMessage(String key) {
        // Returns null when the key is absent.
        return getConfig().getString(key);
    }
}
