package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** Stand-in for the server's API: only what UseExp4 and the console server call. */
public class FileConfiguration {
	private Map<String, Object> values = new HashMap<String, Object>();

	/** A missing file gives an empty configuration. */
	public FileConfiguration(File file) {
		try (InputStream in = new FileInputStream(file)) {
			Map<String, Object> read = new Yaml().load(in);
			if (read != null) {
				values = read;
			}
		} catch (IOException e) {
			System.err.println("Cannot read " + file + ": " + e);
		}
	}

	public String getString(String key) {
		Object value = values.get(key);
		return value == null ? null : value.toString();
	}

	public int getInt(String key) {
		Object value = values.get(key);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public boolean getBoolean(String key) {
		return Boolean.TRUE.equals(values.get(key));
	}

	/** Stands for the options; there are no defaults to copy. */
	public FileConfiguration options() {
		return this;
	}

	public FileConfiguration copyDefaults(boolean copy) {
		return this;
	}
}
