// Stand-in for the game server's FileConfiguration: the top-level keys of a YAML file, read once.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> values = new HashMap<>();

	/** A missing or unreadable file gives an empty configuration, as on a server. */
	public FileConfiguration(File file) {
		try (Reader reader = new FileReader(file)) {
			// Malformed YAML throws here, while Bukkit's loader logs it and stays empty.
			Map<String, Object> read = new Yaml().load(reader);
			if (read != null) {
				values.putAll(read);
			}
		} catch (IOException e) {
			// left empty
		}
	}

	public int getInt(String path) {
		Object value = values.get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public double getDouble(String path) {
		Object value = values.get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	public void set(String path, Object value) {
		values.put(path, value);
	}
}
