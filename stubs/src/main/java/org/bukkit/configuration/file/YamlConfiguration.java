// Stand-in for the Bukkit API: settings in a YAML file, sections as nested maps, a Location as a map tagged "==: Location".
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.exists()) {
			try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
				Object data = new Yaml().load(in);
				if (data instanceof Map)
					read(config, (Map<?, ?>) data);
			} catch (Exception e) {
				Bukkit.getServer().getLogger().severe("Could not load " + file + ": " + e);
			}
		}
		return config;
	}

	private static void read(ConfigurationSection section, Map<?, ?> data) {
		for (Map.Entry<?, ?> entry : data.entrySet()) {
			String key = String.valueOf(entry.getKey());
			Object value = entry.getValue();
			if (value instanceof Map) {
				Map<?, ?> map = (Map<?, ?>) value;
				// Only Location is rebuilt from a "==" tag here, but Bukkit deserialises any
				// registered class.
				if (!"Location".equals(map.get("=="))) {
					read(section.createSection(key), map);
					continue;
				}
				value = new Location(Bukkit.getWorld((String) map.get("world")), ((Number) map.get("x")).doubleValue(),
						((Number) map.get("y")).doubleValue(), ((Number) map.get("z")).doubleValue());
			}
			section.set(key, value);
		}
	}

	@Override
	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			new Yaml(options).dump(write(this), out);
		}
	}

	private static Map<String, Object> write(ConfigurationSection section) {
		Map<String, Object> data = new LinkedHashMap<>();
		for (String key : section.getKeys(false)) {
			Object value = section.get(key);
			if (value instanceof ConfigurationSection)
				value = write((ConfigurationSection) value);
			else if (value instanceof Location) {
				// Yaw and pitch are neither written nor read here, though Bukkit's Location
				// serialisation keeps both.
				Location loc = (Location) value;
				Map<String, Object> map = new LinkedHashMap<>();
				map.put("==", "Location");
				map.put("world", loc.getWorld().getName());
				map.put("x", loc.getX());
				map.put("y", loc.getY());
				map.put("z", loc.getZ());
				value = map;
			}
			data.put(key, value);
		}
		return data;
	}
}
