/*
 * Runs the plug-in named in plugin.yml inside a one-world server that is driven by lines from
 * standard input. Each line becomes a player action, a command, or an event handed to the
 * registered handlers. Time passes only when a tick line advances the tick counter, not on its own
 * as on a real server.
 */
package server;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.entity.Animals;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Ocelot;
import org.bukkit.entity.Player;
import org.bukkit.entity.Wolf;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the Minecraft server: loads the plug-in named in plugin.yml as the server does, with
 * one world, and reads from standard input, one line at a time, what players do (see README).
 * The current folder is the server's folder.
 */
public class ConsoleServer implements Server, World, BukkitScheduler, PluginManager {
	private static class Task {
		Runnable runnable;
		long due;
		long period;
	}

	private static class Handler {
		Listener listener;
		Method method;
		EventPriority priority;
	}

	private final Map<String, Player> players = new HashMap<String, Player>();
	private final List<Player> online = new ArrayList<Player>();
	private final List<Animals> entities = new ArrayList<Animals>();
	private final Map<String, Block> blocks = new HashMap<String, Block>();
	private final List<Task> tasks = new ArrayList<Task>();
	private final List<Handler> handlers = new ArrayList<Handler>();
	private Map<String, Map<String, Object>> commands;
	private JavaPlugin plugin;
	private long tick;

	@SuppressWarnings("unchecked")
	public static void main(String[] args) throws Exception {
		ConsoleServer server = new ConsoleServer();
		Bukkit.setServer(server);
		Map<String, Object> description = new Yaml().load(ConsoleServer.class.getResourceAsStream("/plugin.yml"));
		String name = (String) description.get("name");
		server.commands = (Map<String, Map<String, Object>>) description.get("commands");
		new File("plugins").mkdirs();
		server.plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		server.plugin.initialize(server, new File("plugins", name));
		server.plugin.onEnable();
		System.out.println("[" + name + "] " + name + " " + description.get("version") + " enabled");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equalsIgnoreCase("stop")) {
			try {
				if (!line.trim().isEmpty()) {
					server.console(line.trim());
				}
			} catch (IllegalArgumentException e) {
				System.out.println(e);
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
		server.plugin.onDisable();
	}

	private void console(String line) {
		String[] w = line.split(" +");
		if (w.length > 1 && w[1].startsWith("/")) {
			command(player(w[0]), w[1].substring(1), Arrays.copyOfRange(w, 2, w.length));
			return;
		}
		switch (w[0].toLowerCase()) {
		case "join":
			Player joined = players.get(w[1].toLowerCase());
			if (joined == null) {
				joined = new Player(w[1], this);
				players.put(w[1].toLowerCase(), joined);
			}
			if (!online.contains(joined)) {
				online.add(joined);
			}
			break;
		case "perm":
			for (int i = 2; i < w.length; i++) {
				player(w[1]).addPermission(w[i]);
			}
			break;
		case "level":
			player(w[1]).setLevel(Integer.parseInt(w[2]));
			break;
		case "give":
			player(w[1]).getInventory().addItem(new ItemStack(Integer.parseInt(w[2]), Integer.parseInt(w[3]),
					(short) (w.length > 4 ? Integer.parseInt(w[4]) : 0)));
			break;
		case "tp":
			player(w[1]).teleport(location(w, 2));
			break;
		case "bed":
			player(w[1]).setBedSpawnLocation(location(w, 2));
			break;
		case "tick":
			tick(Long.parseLong(w[1]));
			break;
		case "sign":
			Block signBlock = block(w, 2);
			signBlock.setType(Material.SIGN_POST);
			String[] lines = Arrays.copyOf(line.split(" +", 6)[5].split("\\|", -1), 4);
			SignChangeEvent change = new SignChangeEvent(player(w[1]), lines);
			callEvent(change);
			Sign sign = signBlock.getState();
			for (int i = 0; i < 4; i++) {
				sign.setLine(i, change.getLine(i) == null ? "" : change.getLine(i));
			}
			sign.update();
			break;
		case "left":
		case "right":
			Action action = w[0].equalsIgnoreCase("left") ? Action.LEFT_CLICK_BLOCK : Action.RIGHT_CLICK_BLOCK;
			callEvent(new PlayerInteractEvent(player(w[1]), action, block(w, 2)));
			break;
		case "break":
			BlockBreakEvent breaking = new BlockBreakEvent(block(w, 2), player(w[1]));
			callEvent(breaking);
			if (!breaking.isCancelled()) {
				breaking.getBlock().breakNaturally(null);
			}
			break;
		case "hit":
			Entity target = entity(w[2]);
			EntityDamageByEntityEvent hit = new EntityDamageByEntityEvent(entity(w[1]), target, Integer.parseInt(w[3]));
			callEvent(hit);
			if (!hit.isCancelled()) {
				target.damage(hit.getDamage());
			}
			break;
		case "quit":
			callEvent(new PlayerQuitEvent(player(w[1])));
			online.remove(player(w[1]));
			break;
		case "die":
			callEvent(new PlayerDeathEvent(player(w[1])));
			break;
		case "status":
			Player p = player(w[1]);
			Map<Integer, Integer> items = new TreeMap<Integer, Integer>();
			for (ItemStack stack : p.getInventory().getContents()) {
				Integer had = items.get(stack.getTypeId());
				items.put(stack.getTypeId(), (had == null ? 0 : had) + stack.getAmount());
			}
			StringBuilder text = new StringBuilder();
			for (Map.Entry<Integer, Integer> item : items.entrySet()) {
				text.append(text.length() == 0 ? "" : ",").append(item.getKey()).append(':').append(item.getValue());
			}
			Location at = p.getLocation();
			System.out.println(p.getName() + " level=" + p.getLevel() + " health=" + p.getHealth() + " at "
					+ (int) Math.floor(at.getX()) + " " + (int) Math.floor(at.getY()) + " " + (int) Math.floor(at.getZ())
					+ " items=" + text);
			break;
		case "block":
			Block shown = block(w, 1);
			String out = shown.getType().name();
			if (shown.getType() == Material.SIGN_POST || shown.getType() == Material.WALL_SIGN) {
				Sign state = shown.getState();
				out += " " + state.getLine(0) + " | " + state.getLine(1) + " | " + state.getLine(2) + " | " + state.getLine(3);
			}
			System.out.println(out);
			break;
		case "entities":
			for (Animals animal : entities) {
				if (animal.getHealth() > 0) {
					System.out.println(animal.getId() + " " + animal.getType() + " health=" + animal.getHealth() + " owner="
							+ (animal.getOwner() == null ? "" : animal.getOwner().getName()) + " "
							+ (animal.isAdult() ? "adult" : "baby"));
				}
			}
			break;
		default:
			System.out.println("Unknown console line: " + line);
		}
	}

	/** A player types /label args: a command declared in plugin.yml goes to the plug-in. */
	private void command(Player player, String label, String[] args) {
		// Unlike Bukkit, this looks up only the exact label key, so command aliases are not
		// resolved and no permission declared for the command is checked.
		Map<String, Object> declared = commands.get(label.toLowerCase());
		if (declared == null) {
			player.sendMessage("Unknown command");
		} else if (!plugin.onCommand(player, new Command(label.toLowerCase()), label, args)) {
			player.sendMessage(String.valueOf(declared.get("usage")).replace("<command>", label));
		}
	}

	private Player player(String name) {
		Player player = players.get(name.toLowerCase());
		if (player == null) {
			throw new IllegalArgumentException("No player " + name);
		}
		return player;
	}

	/** An online player by name, or a living entity by id. */
	private Entity entity(String name) {
		Player player = getPlayer(name);
		if (player != null) {
			return player;
		}
		for (Animals animal : entities) {
			if (animal.getId().equalsIgnoreCase(name) && animal.getHealth() > 0) {
				return animal;
			}
		}
		throw new IllegalArgumentException("No player or entity " + name);
	}

	private static Location location(String[] w, int from) {
		return new Location(Double.parseDouble(w[from]), Double.parseDouble(w[from + 1]), Double.parseDouble(w[from + 2]));
	}

	private Block block(String[] w, int from) {
		String key = Integer.parseInt(w[from]) + " " + Integer.parseInt(w[from + 1]) + " " + Integer.parseInt(w[from + 2]);
		Block block = blocks.get(key);
		if (block == null) {
			block = new Block();
			blocks.put(key, block);
		}
		return block;
	}

	private void tick(long count) {
		for (long i = 0; i < count; i++) {
			tick++;
			for (Task task : tasks) {
				if (task.due <= tick) {
					task.due += task.period;
					task.runnable.run();
				}
			}
		}
	}

	/** Hands the event to every handler whose parameter it fits, in the order of EventPriority. */
	private void callEvent(Object event) {
		// Unlike Bukkit, handlers marked to ignore cancelled events still run after an earlier
		// handler has cancelled the event.
		for (Handler handler : handlers) {
			if (handler.method.getParameterTypes()[0].isInstance(event)) {
				try {
					handler.method.invoke(handler.listener, event);
				} catch (InvocationTargetException e) {
					e.getCause().printStackTrace();
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}

	@Override
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		// Only public methods are scanned and the plugin argument is ignored, whereas Bukkit also
		// registers non-public declared handler methods and refuses a disabled plugin.
		for (Method method : listener.getClass().getMethods()) {
			EventHandler annotation = method.getAnnotation(EventHandler.class);
			if (annotation != null && method.getParameterTypes().length == 1) {
				Handler handler = new Handler();
				handler.listener = listener;
				handler.method = method;
				handler.priority = annotation.priority();
				int at = handlers.size();
				while (at > 0 && handlers.get(at - 1).priority.compareTo(handler.priority) > 0) {
					at--;
				}
				handlers.add(at, handler);
			}
		}
	}

	@Override
	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable runnable, long delay, long period) {
		Task task = new Task();
		task.runnable = runnable;
		task.due = tick + delay;
		task.period = period;
		tasks.add(task);
		return tasks.size();
	}

	@Override
	public Entity spawnEntity(Location location, EntityType type) {
		String id = type.name().toLowerCase() + (entities.size() + 1);
		// Any type other than WOLF yields an Ocelot, unlike Bukkit, which spawns the requested
		// type.
		Animals animal = type == EntityType.WOLF ? new Wolf(id) : new Ocelot(id);
		entities.add(animal);
		return animal;
	}

	@Override
	public BukkitScheduler getScheduler() {
		return this;
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public Player getPlayer(String name) {
		for (Player player : online) {
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
		}
		return null;
	}

	@Override
	public Player[] getOnlinePlayers() {
		return online.toArray(new Player[0]);
	}

	@Override
	public void broadcastMessage(String message) {
		// Only prints to standard output; unlike Bukkit, no online player receives the message.
		System.out.println("[broadcast] " + message);
	}
}
