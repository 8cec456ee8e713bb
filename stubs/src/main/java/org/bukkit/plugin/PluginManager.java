// Stand-in for the Bukkit API: enabled plug-ins and their listeners; an event reaches every handler that takes its type.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
	private final Map<String, Plugin> plugins = new HashMap<>();
	private final List<Object[]> handlers = new ArrayList<>();

	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	public void enablePlugin(Plugin plugin) {
		plugins.put(plugin.getName(), plugin);
		plugin.onEnable();
	}

	/** Disables the plug-in and drops its listeners and tasks. */
	public void disablePlugin(Plugin plugin) {
		plugin.onDisable();
		handlers.removeIf(h -> h[0] == plugin);
		Bukkit.getServer().getScheduler().cancelTasks(plugin);
		plugins.remove(plugin.getName());
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		// Only public methods count here, but Bukkit also takes private handler methods.
		for (Method m : listener.getClass().getMethods())
			if (m.isAnnotationPresent(EventHandler.class) && m.getParameterCount() == 1)
				handlers.add(new Object[] { plugin, listener, m });
	}

	/**
	 * Handlers run in the order they were registered, not sorted by priority as in Bukkit.
	 */
	public void callEvent(Event event) {
		for (Object[] h : new ArrayList<>(handlers)) {
			Method m = (Method) h[2];
			if (!m.getParameterTypes()[0].isInstance(event))
				continue;
			try {
				m.invoke(h[1], event);
			} catch (InvocationTargetException | IllegalAccessException e) {
				Bukkit.getServer().getLogger().log(Level.SEVERE, "Could not pass event " + event.getClass().getSimpleName()
						+ " to " + ((Plugin) h[0]).getName(), e.getCause() != null ? e.getCause() : e);
			}
		}
	}
}
