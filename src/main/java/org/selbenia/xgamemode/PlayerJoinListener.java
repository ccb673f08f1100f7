/*
 * On each join, looks up the player's game mode by UUID in the plugin's data config, first storing
 * the configured default and saving if the UUID is new. It then passes the mode change and a
 * message, with {mode} replaced by the mode name, to plugin.runOnMainThread.
 */
package org.selbenia.xgamemode;

import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoinListener implements Listener {
    private final Main plugin;

    public PlayerJoinListener(Main plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent e) {
        Player player = e.getPlayer();
        UUID uuid = player.getUniqueId();
        FileConfiguration dataConfig = plugin.getDataConfig();

        // Gerar configuração de gamemodes
        GameMode defaultGameMode;
        try {
            // Upper-casing lets "creative" map to CREATIVE; an unknown name falls back to
            // SURVIVAL.
            defaultGameMode = GameMode.valueOf(plugin.getConfig().getString("default_gamemode", "SURVIVAL").toUpperCase());
        } catch (IllegalArgumentException ex) {
            defaultGameMode = GameMode.SURVIVAL; 
        }

        // Only new UUIDs get the default, so a stored mode persists across joins even if
        // default_gamemode changes.
        if (!dataConfig.contains(uuid.toString())) {
            dataConfig.set(uuid.toString(), defaultGameMode.name());
            plugin.saveData(); 
        }

        // The stored string must be an exact enum name such as CREATIVE.
        GameMode storedGameMode = GameMode.valueOf(dataConfig.getString(uuid.toString()));

        plugin.runOnMainThread(() -> {
            player.setGameMode(storedGameMode);
            player.sendMessage(plugin.getMessage("gamemode_loaded").replace("{mode}", storedGameMode.name()));
        });
    }
}
