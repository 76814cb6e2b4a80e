// Stand-in for the SDK's account server (see README): HTTP on loopback, accounts in memory.
// Each action takes form fields and answers {"code":..,"msg":..}.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

/**
 * Runs one in-memory account store as an HTTP server on the loopback interface, started at most
 * once per JVM on the port taken from a URL, with accounts seeded through add. Each request's path
 * names the action and its URL-encoded form body supplies the fields. answer turns these into a
 * numeric code, which handle returns with a message as a JSON body.
 */
public class AccountServer {
	public static class Account {
		public String password, email, phone;
	}

	private static AccountServer running;
	public final Map<String, Account> accounts = new HashMap<>();

	/** Starts the server on the port of url, once per JVM. */
	public static synchronized AccountServer start(String url) throws IOException {
		if (running == null) {
			running = new AccountServer();
			HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), URI.create(url).getPort()), 0);
			http.createContext("/", running::handle);
			http.start();
		}
		return running;
	}

	public synchronized void add(String name, String password, String email, String phone) {
		Account account = new Account();
		account.password = password;
		account.email = email;
		account.phone = phone;
		accounts.put(name, account);
	}

	private void handle(HttpExchange exchange) throws IOException {
		Map<String, String> fields = new HashMap<>();
		for (String pair : new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next().split("&")) {
			String[] kv = pair.split("=", 2);
			fields.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
		}
		String[] msg = {"success"};
		int code = answer(exchange.getRequestURI().getPath().substring(1), fields, msg);
		byte[] body = ("{\"code\":" + code + ",\"msg\":" + JSONObject.quote(msg[0]) + "}").getBytes("UTF-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private synchronized int answer(String action, Map<String, String> fields, String[] msg) {
		for (String value : fields.values()) {
			if (value.isEmpty()) {
				return -2;
			}
		}
		String name = fields.get("name"), value = fields.get("value"), pwd = fields.get("pwd");
		if (action.equals("modifyPwd") && !pwd.equals(fields.get("confirm"))) {
			return -2;
		}
		Account account = accounts.get(name);
		if (account == null) {
			return -1;
		}
		switch (action) {
			case "findPwd":
				return value.contains("@") ? (value.equals(account.email) ? 0 : -10) : (value.equals(account.phone) ? 0 : -11);
			case "modifyPwd":
				if (!fields.get("old").equals(account.password)) {
					return -9;
				}
				account.password = pwd;
				return 0;
			case "band_email":
				account.email = value;
				return 0;
			case "band_phone":
				account.phone = value;
				return 0;
			case "cancellation":
				if (!pwd.equals(account.password)) {
					return -9;
				}
				accounts.remove(name);
				msg[0] = "账号 " + name + " 已注销";
				return 0;
			default:
				return -2;
		}
	}
}
