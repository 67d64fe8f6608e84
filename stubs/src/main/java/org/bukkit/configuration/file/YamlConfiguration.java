// Stand-in for Bukkit's YamlConfiguration: top-level keys only.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public class YamlConfiguration {
	private Map<String, Object> values = new LinkedHashMap<String, Object>();

	public void load(File file) throws IOException, InvalidConfigurationException {
		try (Reader reader = Files.newBufferedReader(file.toPath())) {
			Map<String, Object> data = new Yaml().load(reader);
			values = data == null ? new LinkedHashMap<String, Object>() : data;
		} catch (YAMLException | ClassCastException e) {
			throw new InvalidConfigurationException(e.toString());
		}
	}

	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer writer = Files.newBufferedWriter(file.toPath())) {
			new Yaml(options).dump(values, writer);
		}
	}

	/**
	 * The path is one top-level key here, while Bukkit reads dots as nested sections.
	 */
	public List<?> getList(String path, List<?> def) {
		Object value = values.get(path);
		return value instanceof List ? (List<?>) value : def;
	}

	/**
	 * Only an Integer is accepted here; Bukkit also converts other numbers.
	 */
	public int getInt(String path, int def) {
		Object value = values.get(path);
		return value instanceof Integer ? (Integer) value : def;
	}

	public void set(String path, Object value) {
		values.put(path, value);
	}
}
