// Stand-in for the studio's game servers: HTTP on ports 80 and 1180 of the address stubs/hosts gives the
// game's hosts (127.0.0.1). Answers come from data (read from stubs/server.json; tests may change it or load()
// another file); every request is kept in requests, uploaded saves in saves (by uid).
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class GameServer {
	public static JsonObject data;
	public static final List<String> requests = new CopyOnWriteArrayList<String>();
	public static final Map<String, byte[]> saves = new ConcurrentHashMap<String, byte[]>();
	private static final List<HttpServer> servers = new ArrayList<HttpServer>();
	private static boolean started;

	public static synchronized void start() {
		if (started) return;
		load("stubs/server.json");
		try {
			for (int port : new int[] { 80, 1180 }) {
				HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("game.studio.example"), port), 0);
				server.createContext("/", GameServer::handle);
				server.start();
				servers.add(server);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		started = true;
	}

	// Closes both ports (a server that can't be reached) until the next start().
	public static void stop() {
		for (HttpServer server : servers) server.stop(0);
		servers.clear();
		started = false;
	}

	public static synchronized void load(String file) {
		try {
			data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)).getAsJsonObject();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		byte[] body = ex.getRequestBody().readAllBytes();
		Map<String, String> q = new HashMap<String, String>();
		if (ex.getRequestURI().getQuery() != null)
			for (String kv : ex.getRequestURI().getQuery().split("&")) {
				String[] p = kv.split("=", 2);
				q.put(p[0], p.length > 1 ? p[1] : "");
			}
		String uid = q.get("uid");
		boolean json = path.equals("/api/game_list.php") || path.equals("/api/version_check.php");
		requests.add(ex.getRequestMethod() + " " + ex.getRequestHeaders().getFirst("Host") + ex.getRequestURI()
				+ (json ? " " + new String(body, StandardCharsets.UTF_8) : ""));
		String type = "text/plain; charset=utf-8";
		String text = null;
		byte[] out = null;
		synchronized (GameServer.class) {
			switch (path) {
				case "/api/game_list.php":
					text = result(data.get("game_list").toString());
					break;
				case "/api/version_check.php":
					text = result(data.get("version").toString());
					break;
				case "/api/gift_list.php": {
					JsonArray gifts = gifts(uid), page = new JsonArray();
					int first = 5 * Integer.parseInt(q.get("page"));
					for (int i = first; i < gifts.size() && i < first + 5; i++) page.add(gifts.get(i));
					JsonObject o = new JsonObject();
					o.addProperty("total", gifts.size());
					o.add("list", page);
					text = o.toString();
					break;
				}
				case "/api/gift_recive.php": {
					JsonArray gifts = gifts(uid);
					int idx = Integer.parseInt(q.get("idx"));
					if (idx < gifts.size()) text = gifts.remove(idx).toString();
					break;
				}
				case "/api/data_save.php":
					saves.put(uid, body);
					text = "OK";
					break;
				case "/api/data_load.php":
					out = saves.get(uid);
					break;
				case "/api/push_check.php":
				case "/cms/user_price_log.asp":
				case "/cms/user_play_log.asp":
					text = "OK";
					break;
				case "/notice/notice_view.asp":
					text = data.get("notice").getAsString();
					type = "text/html; charset=utf-8";
					break;
				default:
					Path img = Paths.get("stubs/img", path.replace("/img/", ""));
					if (path.startsWith("/img/") && Files.exists(img)) {
						out = Files.readAllBytes(img);
						type = "image/png";
					}
			}
		}
		if (text != null) out = text.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", type);
		if (out == null) {
			ex.sendResponseHeaders(404, -1);
		} else {
			ex.sendResponseHeaders(200, out.length);
			ex.getResponseBody().write(out);
		}
		ex.close();
	}

	// The envelope IntroView reads; result_data is a string holding JSON.
	private static String result(String resultData) {
		JsonObject o = new JsonObject();
		o.addProperty("result_code", "200");
		o.addProperty("result_msg", "OK");
		o.addProperty("log_page_url", data.get("log_page_url").getAsString());
		o.addProperty("result_data", resultData);
		return o.toString();
	}

	// A user's gift box; a new uid gets a copy of "default".
	private static JsonArray gifts(String uid) {
		JsonObject all = data.getAsJsonObject("gifts");
		if (!all.has(uid)) all.add(uid, all.getAsJsonArray("default").deepCopy());
		return all.getAsJsonArray(uid);
	}
}
