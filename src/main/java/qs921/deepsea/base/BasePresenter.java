/*
 * Holds a view for subclasses and turns each request into one POST on a new thread, with the JSON
 * reply's code and msg handed back on the main thread. attachView must run before a request, since
 * subclasses pass view or its methods as the Reply.
 */
package qs921.deepsea.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

import qs921.deepsea.util.Utils;

public class BasePresenter<V> {
	protected V view;

	public void attachView(V view) {
		this.view = view;
	}

	public interface Reply {
		void receive(int code, String msg);
	}

	/**
	 * Posts the name/value pairs to the account server's action off the main thread and hands
	 * the reply's code and msg to reply on the main thread (code -100 when there is no reply).
	 */
	protected void request(Context context, String action, Reply reply, String... params) {
		String url = Utils.getParamCnfValuebyKey(context, "param.cnf", "SERVER_URL") + "/" + action;
		Handler main = new Handler(Looper.getMainLooper());
		new Thread(() -> {
			JSONObject json = post(url, params);
			// A missing or failed reply is an empty object, so code falls back to -100 and msg to
			// an empty string.
			main.post(() -> reply.receive(json.optInt("code", -100), json.optString("msg")));
		}).start();
	}

	private static JSONObject post(String url, String... params) {
		try {
			StringBuilder body = new StringBuilder();
			for (int i = 0; i < params.length; i += 2) {
				body.append(i == 0 ? "" : "&").append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
			}
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setDoOutput(true);
			conn.getOutputStream().write(body.toString().getBytes("UTF-8"));
			return new JSONObject(new Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A").next());
		} catch (Exception e) {
			// Any failure ends here and gives an empty object, including an odd number of params,
			// a connection error or an empty body.
			return new JSONObject();
		}
	}
}
