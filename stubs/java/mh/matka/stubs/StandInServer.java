/*
 * STAND-IN for the app's server, which can't be had here. A small HTTP server (the JDK's
 * com.sun.net.httpserver) on 127.0.0.1 that answers every endpoint the app calls, with the JSON the
 * app parses ("success", "msg", "data"), from in-memory data seeded from standin-data.json. It is
 * not the real server: no accounts, no sign-in, one user.
 *
 *   java ... mh.matka.stubs.StandInServer [port]     (default 8080, the app's base_url setting)
 */
package mh.matka.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.function.Predicate;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StandInServer implements AutoCloseable {

  private final HttpServer server;
  private final JSONObject data;

  /** Starts the server on 127.0.0.1:port (0: a free port). */
  public StandInServer(int port) throws IOException {
    try (InputStream in = StandInServer.class.getResourceAsStream("/standin-data.json")) {
      data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
      datesFromDaysAgo(data);
    } catch (JSONException e) {
      throw new IOException("standin-data.json: " + e.getMessage(), e);
    }
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/", this::handle);
    server.start();
  }

  public String baseUrl() {
    return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
  }

  /** The live data of one seed section ("profile", "contact", ...): a test may change it. */
  public JSONObject section(String name) throws JSONException {
    return data.getJSONObject(name);
  }

  @Override
  public void close() {
    server.stop(0);
  }

  public static void main(String[] args) throws IOException {
    StandInServer s = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    System.out.println("stand-in server at " + s.baseUrl());
  }

  private synchronized void handle(HttpExchange ex) throws IOException {
    String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
    Map<String, String> q = form(ex.getRequestURI().getRawQuery());
    if ("POST".equals(ex.getRequestMethod())) {
      q.putAll(form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
    }
    int status = 200;
    String body;
    try {
      JSONObject answer = route(ex.getRequestMethod() + " " + path, q);
      if (answer == null) {
        throw new Refusal(404, "Not found: " + path);
      }
      body = answer.toString();
    } catch (Refusal r) {
      status = r.status;
      body = "{\"success\":\"0\",\"msg\":" + JSONObject.quote(r.getMessage()) + "}";
    } catch (JSONException | RuntimeException e) {
      status = 400;
      body = "{\"success\":\"0\",\"msg\":\"Bad request\"}";
    }
    byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
    ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    ex.sendResponseHeaders(status, bytes.length);
    try (OutputStream os = ex.getResponseBody()) {
      os.write(bytes);
    }
  }

  /** An answer with an HTTP error status and {"msg": ...}. */
  private static final class Refusal extends Exception {
    final int status;

    Refusal(int status, String msg) {
      super(msg);
      this.status = status;
    }
  }

  /** The answer to one request, or null for an unknown one. */
  private JSONObject route(String request, Map<String, String> q) throws JSONException, Refusal {
    JSONObject profile = data.getJSONObject("profile");
    switch (request) {
      case "GET api/user/profile": return ok("", profile);
      case "GET api/user/find-contact": return ok("", data.getJSONObject("contact"));
      case "GET api/games": return ok("", section("games", "main"));
      case "GET api/games/starline": return ok("", section("games", "starline"));
      case "GET api/games/galidisawar": return ok("", section("games", "galidisawar"));
      case "GET api/games/starline/rates": return ok("", section("rates", "starline"));
      case "GET api/games/galidisawar/rates": return ok("", section("rates", "galidisawar"));
      case "GET api/games/chart": return chart("main", q);
      case "GET api/games/starline/chart": return chart("starline", q);
      case "GET api/games/galidisawar/chart": return chart("galidisawar", q);
      case "GET api/bid/history": return ok("", section("bids", "main"));
      case "GET api/bid/starline/history": return ok("", section("bids", "starline"));
      case "GET api/bid/galidisawar/history": {
        String from = q.getOrDefault("from_date", ""), to = q.getOrDefault("to_date", "9999-12-31");
        return ok("", filter(section("bids", "galidisawar"),
            o -> o.optString("date").compareTo(from) >= 0 && o.optString("date").compareTo(to) <= 0));
      }
      case "GET api/wallet/history": {
        String type = q.get("type");
        JSONArray rows = filter(data.getJSONArray("wallet_history"),
            o -> type == null || type.equals(o.optString("type")));
        for (int i = 0; i < rows.length(); i++) {
          JSONObject o = rows.getJSONObject(i);
          if (!o.optString("receipt_image").isEmpty() && !o.optString("receipt_image").startsWith("http")) {
            rows.put(i, new JSONObject(o.toString()).put("receipt_image", baseUrl() + o.getString("receipt_image")));
          }
        }
        return ok("", rows);
      }
      case "POST api/wallet/deposit": {
        long amount = Long.parseLong(q.get("amount"));
        boolean success = "SUCCESS".equals(q.get("trans_detail"));
        if (success) {
          profile.put("wallet", String.valueOf(Long.parseLong(profile.getString("wallet")) + amount));
        }
        addHistory("deposit", amount, "UPI deposit, txn " + q.getOrDefault("txn_id", "-"), success ? "1" : "0")
            .put("trans_detail", q.get("trans_detail"));
        return ok(success ? "Amount added to your wallet" : "Deposit request received",
            new JSONObject().put("wallet", profile.getString("wallet")));
      }
      case "POST api/wallet/withdraw": {
        long amount = Long.parseLong(q.get("amount"));
        long wallet = Long.parseLong(profile.getString("wallet"));
        if (amount > wallet) {
          throw new Refusal(400, "Amount exceeds your wallet balance");
        }
        profile.put("wallet", String.valueOf(wallet - amount));
        addHistory("withdraw", amount, q.getOrDefault("remark", ""), "0")
            .put("payment_mode", q.get("payment_mode")).put("upi_id", q.get("upi_id"));
        return ok("Withdraw request submitted", new JSONObject().put("wallet", profile.getString("wallet")));
      }
      case "POST api/user/bank-details": {
        for (String key : new String[] {"bank_name", "bank_account_number", "bank_ifsc_code", "bank_account_holder_name"}) {
          profile.put(key, q.getOrDefault(key, ""));
        }
        return ok("Bank details saved", profile);
      }
      default: return null;
    }
  }

  private static JSONObject ok(String msg, Object payload) throws JSONException {
    return new JSONObject().put("success", "1").put("msg", msg).put("data", payload);
  }

  private JSONArray section(String name, String part) throws JSONException {
    return data.getJSONObject(name).getJSONArray(part);
  }

  private JSONObject chart(String part, Map<String, String> q) throws JSONException {
    String game = q.getOrDefault("game", "");
    return ok("", filter(section("charts", part), o -> game.equals(o.optString("game_name"))));
  }

  private JSONObject addHistory(String type, long amount, String remark, String status) throws JSONException {
    JSONObject row = new JSONObject();
    data.getJSONArray("wallet_history").put(row);
    return row.put("type", type).put("date", LocalDate.now().toString())
        .put("time", LocalTime.now().format(DateTimeFormatter.ofPattern("h:mm a")))
        .put("points", String.valueOf(amount)).put("remark", remark).put("receipt_image", "").put("status", status);
  }

  private static JSONArray filter(JSONArray rows, Predicate<JSONObject> keep) throws JSONException {
    JSONArray out = new JSONArray();
    for (int i = 0; i < rows.length(); i++) {
      if (keep.test(rows.getJSONObject(i))) {
        out.put(rows.getJSONObject(i));
      }
    }
    return out;
  }

  private static Map<String, String> form(String raw) {
    Map<String, String> out = new HashMap<>();
    if (raw == null || raw.isEmpty()) {
      return out;
    }
    for (String pair : raw.split("&")) {
      String[] kv = pair.split("=", 2);
      out.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
          kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
    }
    return out;
  }

  /** Replaces every "days_ago": N of the seed with "date": today minus N days. */
  private static void datesFromDaysAgo(Object node) throws JSONException {
    if (node instanceof JSONArray) {
      for (int i = 0; i < ((JSONArray) node).length(); i++) {
        datesFromDaysAgo(((JSONArray) node).get(i));
      }
    } else if (node instanceof JSONObject) {
      JSONObject o = (JSONObject) node;
      if (o.has("days_ago")) {
        o.put("date", LocalDate.now().minusDays(o.getInt("days_ago")).toString());
        o.remove("days_ago");
      }
      for (Iterator<String> keys = o.keys(); keys.hasNext(); ) {
        datesFromDaysAgo(o.get(keys.next()));
      }
    }
  }
}
