/*
 * Stand-in for the desk app's backend: the server behind Api (login.php ... order.php) and Api2
 * (desk/guest-account and the card endpoints desk/connection-token, desk/capture-payment), both
 * served from one base URL. State is loaded from a seed file (stubs/backend/seed.json) and kept in
 * memory; every answer is the app's own JSON (Me, Client, Guest, Collection, AdminItem,
 * DefaultResponse with status "OK"/"NOK" and a message).
 *
 * Start it with: java -cp <classes>:<gson.jar> pt.brisk.tiqetdesk.backend.Backend [port] [seed.json]
 */
package pt.brisk.tiqetdesk.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class Backend {

    /** Seed fields the app never sees. */
    private static final String PIN = "pin";

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer server;
    private final String apiKey;
    private final JsonArray staff;
    private final JsonArray clients;
    private final JsonArray guests;
    private final JsonArray collections;
    private final JsonArray adminItems;
    /** Clients with access "AUTO" keep their access; these reads are the ones currently inside. */
    private final Set<String> autoInside = new HashSet<>();
    /** Payment intents already captured: each one captures once. */
    private final Set<String> captured = new HashSet<>();

    private Backend(JsonObject seed, int port) throws IOException {
        apiKey = seed.get("api_key").getAsString();
        staff = seed.getAsJsonArray("staff");
        clients = seed.getAsJsonArray("clients");
        guests = seed.getAsJsonArray("guests");
        collections = seed.getAsJsonArray("collections");
        adminItems = seed.getAsJsonArray("admin_items");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static Backend start(int port) {
        return start(port, null);
    }

    /**
     * Seed from seedPath when given, else the classpath resource backend/seed.json, else the file
     * stubs/backend/seed.json (relative to the working directory).
     */
    public static Backend start(int port, String seedPath) {
        try {
            InputStream in = seedPath != null ? Files.newInputStream(Path.of(seedPath))
                    : Backend.class.getResourceAsStream("/backend/seed.json");
            if (in == null) {
                in = Files.newInputStream(Path.of("stubs/backend/seed.json"));
            }
            JsonObject seed;
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                seed = JsonParser.parseReader(reader).getAsJsonObject();
            }
            return new Backend(seed, port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Backend backend = start(port, args.length > 1 ? args[1] : null);
        System.out.println("http://127.0.0.1:" + backend.getPort() + "/");
        Thread.currentThread().join();
    }

    /** HTTP status and JSON body of one answer. */
    private record Reply(int code, JsonElement body) {
    }

    private static Reply ok(JsonElement body) {
        return new Reply(200, body);
    }

    /** DefaultResponse: status "OK" or "NOK" and a message. */
    private static Reply response(boolean ok, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("status", ok ? "OK" : "NOK");
        body.addProperty("message", message);
        return new Reply(200, body);
    }

    /** A non-2xx answer, which the app's Observable reports through onError. */
    private static Reply error(int code, String message) {
        Reply reply = response(false, message);
        return new Reply(code, reply.body());
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            String route = exchange.getRequestMethod() + " " + path;
            JsonObject body = readBody(exchange);
            if (route.equals("POST login.php")) {
                reply = login(exchange.getRequestHeaders().getFirst("x-api-key"), body);
            } else if (staffOf(exchange.getRequestHeaders().getFirst("Authorization")) == null) {
                reply = error(401, "Unknown staff token");
            } else {
                reply = switch (route) {
                    case "POST client.php" -> client(body);
                    case "POST checkin_participants.php" -> checkin(query(exchange, "checkin"), body);
                    case "POST topup.php" -> topup(body);
                    case "POST order.php" -> order(body);
                    case "POST wristband.php" -> swap(body);
                    case "PUT desk/guest-account" -> updateClient(body);
                    case "GET products.php" -> ok(collections.deepCopy());
                    case "GET guestlist.php" -> ok(guests.deepCopy());
                    case "GET roles.php" -> ok(adminItems.deepCopy());
                    case "POST desk/connection-token" -> connectionToken();
                    case "POST desk/capture-payment" -> capture(body);
                    default -> error(404, "No such endpoint: " + route);
                };
            }
        } catch (RuntimeException e) {
            reply = error(400, "Bad request: " + e.getMessage());
        }
        byte[] bytes = gson.toJson(reply.body()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.code(), bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private static JsonObject readBody(HttpExchange exchange) throws IOException {
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        return text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
    }

    private static String query(HttpExchange exchange, String name) {
        String query = exchange.getRequestURI().getQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] parts = pair.split("=", 2);
                if (parts[0].equals(name) && parts.length == 2) return parts[1];
            }
        }
        return null;
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private JsonObject staffOf(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) return null;
        String token = authorization.substring("Bearer ".length()).trim();
        for (JsonElement member : staff) {
            if (token.equals(text(member.getAsJsonObject(), "staffToken"))) return member.getAsJsonObject();
        }
        return null;
    }

    private JsonObject clientOf(String read) {
        for (JsonElement client : clients) {
            if (read != null && read.equals(text(client.getAsJsonObject(), "read"))) return client.getAsJsonObject();
        }
        return null;
    }

    private static BigDecimal balanceOf(JsonObject client) {
        return client.get("balance").getAsBigDecimal();
    }

    private static String euros(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString() + " €";
    }

    /** login.php: the x-api-key must be the seed's key and the PIN a staff member's. */
    private Reply login(String key, JsonObject body) {
        if (!apiKey.equals(key)) return error(403, "Invalid API key");
        String pin = text(body, "pin");
        for (JsonElement member : staff) {
            JsonObject account = member.getAsJsonObject();
            if (pin != null && pin.equals(text(account, PIN))) {
                JsonObject me = account.deepCopy();
                me.remove(PIN);
                return ok(me);
            }
        }
        return error(401, "Invalid PIN");
    }

    /** client.php: the client of a read; an unknown read is a 404. */
    private Reply client(JsonObject body) {
        JsonObject client = clientOf(text(body, "read"));
        return client == null ? error(404, "Unknown read") : ok(client.deepCopy());
    }

    /**
     * Access tells what a client may do next: "in" (outside, may check in), "out" (inside, may
     * check out); "AUTO" clients keep their access and are tracked in autoInside.
     */
    private boolean isInside(JsonObject client) {
        String access = text(client, "access");
        return "AUTO".equals(access) ? autoInside.contains(text(client, "read")) : "out".equals(access);
    }

    private void setInside(JsonObject client, boolean inside) {
        if ("AUTO".equals(text(client, "access"))) {
            if (inside) autoInside.add(text(client, "read"));
            else autoInside.remove(text(client, "read"));
        } else {
            client.addProperty("access", inside ? "out" : "in");
        }
    }

    /** checkin_participants.php: 1 check-in, 2 check-out, 3 automatic (AUTO clients, in or out). */
    private Reply checkin(String mode, JsonObject body) {
        JsonObject client = clientOf(text(body, "read"));
        if (client == null) return response(false, "Unknown read");
        String name = text(client, "name");
        boolean inside = isInside(client);
        switch (mode == null ? "" : mode) {
            case "1":
                if (inside) return response(false, name + " is already checked in");
                setInside(client, true);
                return response(true, name + " checked in");
            case "2":
                if (!inside) return response(false, name + " is not checked in");
                setInside(client, false);
                return response(true, name + " checked out");
            case "3":
                if (!"AUTO".equals(text(client, "access"))) return response(false, name + " has no automatic access");
                setInside(client, !inside);
                return response(true, name + (inside ? " checked out" : " checked in"));
            default:
                return error(400, "Unknown checkin mode: " + mode);
        }
    }

    /** topup.php: adds a positive topup_quantity to the balance. */
    private Reply topup(JsonObject body) {
        JsonObject client = clientOf(text(body, "read"));
        if (client == null) return response(false, "Unknown read");
        BigDecimal amount;
        try {
            amount = new BigDecimal(text(body, "topup_quantity").replace(',', '.'));
        } catch (RuntimeException e) {
            return response(false, "Invalid amount");
        }
        if (amount.signum() <= 0) return response(false, "Invalid amount: " + amount.toPlainString());
        BigDecimal balance = balanceOf(client).add(amount);
        client.addProperty("balance", balance);
        return response(true, "Top-up of " + euros(amount) + " done. New balance: " + euros(balance));
    }

    /** A product by id among the client's offers and the collections' products. */
    private JsonObject productOf(JsonObject client, String id) {
        JsonArray all = new JsonArray();
        if (client.has("product_offers")) all.addAll(client.getAsJsonArray("product_offers"));
        for (JsonElement collection : collections) {
            all.addAll(collection.getAsJsonObject().getAsJsonArray("products"));
        }
        for (JsonElement product : all) {
            if (id != null && id.equals(text(product.getAsJsonObject(), "id"))) return product.getAsJsonObject();
        }
        return null;
    }

    /** order.php: every product must exist and the balance cover their total, which is deducted. */
    private Reply order(JsonObject body) {
        JsonObject client = clientOf(text(body, "read"));
        if (client == null) return response(false, "Unknown read");
        JsonArray lines = body.has("products") ? body.getAsJsonArray("products") : new JsonArray();
        if (lines.isEmpty()) return response(false, "The order has no products");
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement line : lines) {
            String id = text(line.getAsJsonObject(), "id");
            JsonObject product = productOf(client, id);
            if (product == null) return response(false, "Unknown product " + id);
            total = total.add(product.get("price").getAsBigDecimal());
        }
        BigDecimal balance = balanceOf(client);
        if (total.compareTo(balance) > 0) {
            return response(false, "Insufficient balance: total " + euros(total) + ", balance " + euros(balance));
        }
        balance = balance.subtract(total);
        client.addProperty("balance", balance);
        return response(true, "Order of " + euros(total) + " paid. New balance: " + euros(balance));
    }

    /** wristband.php: moves the client (and its guest entries) to the new read, if it is free. */
    private Reply swap(JsonObject body) {
        String read = text(body, "read");
        String wristband = text(body, "wristband");
        JsonObject client = clientOf(read);
        if (client == null) return response(false, "Unknown read");
        if (wristband == null || wristband.isBlank()) return response(false, "No wristband read");
        if (clientOf(wristband) != null) return response(false, "Wristband " + wristband + " is already in use");
        client.addProperty("read", wristband);
        if (autoInside.remove(read)) autoInside.add(wristband);
        for (JsonElement guest : guests) {
            if (read.equals(text(guest.getAsJsonObject(), "read"))) guest.getAsJsonObject().addProperty("read", wristband);
        }
        return response(true, text(client, "name") + " moved from " + read + " to wristband " + wristband);
    }

    /**
     * PUT desk/guest-account: the client named by login_external_id gets the submitted data and
     * no longer asks for it; answers the updated client.
     */
    private Reply updateClient(JsonObject body) {
        String id = text(body, "login_external_id");
        JsonObject client = null;
        for (JsonElement candidate : clients) {
            if (id != null && id.equals(text(candidate.getAsJsonObject(), "login_external_id"))) {
                client = candidate.getAsJsonObject();
            }
        }
        if (client == null) return error(404, "Unknown guest account");
        String name = text(body, "name");
        if (name == null || name.isBlank()) return error(422, "A name is required");
        for (String key : body.keySet()) {
            client.add(key, body.get(key));
        }
        client.addProperty("askData", 0);
        return ok(client.deepCopy());
    }

    /** desk/connection-token: a fresh token for the card reader. */
    private Reply connectionToken() {
        JsonObject token = new JsonObject();
        token.addProperty("secret", "pst_test_" + UUID.randomUUID().toString().replace("-", ""));
        return ok(token);
    }

    /** desk/capture-payment: captures a payment intent once; a second capture is refused (409). */
    private Reply capture(JsonObject body) {
        String id = text(body, "payment_intent_id");
        if (id == null || id.isBlank()) return error(400, "No payment_intent_id");
        if (!captured.add(id)) return error(409, "Payment " + id + " was already captured");
        JsonObject secret = new JsonObject();
        secret.addProperty("id", id);
        secret.addProperty("status", "succeeded");
        JsonObject reply = new JsonObject();
        reply.add("secret", secret);
        return ok(reply);
    }
}
