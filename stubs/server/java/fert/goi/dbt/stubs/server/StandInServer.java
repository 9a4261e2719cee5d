/*
 * Stand-in (tests only, not part of the app): the local HTTPS server that stands in for the app's
 * web services on backend.example and portal.example, which cannot be reached here. It listens on
 * the address stubs/hosts gives backend.example (127.0.0.1), port 443, with the key store stubs/standin-server.p12; the test JVM reaches it through
 * -Djdk.net.hosts.file=stubs/hosts and trusts it through -Djavax.net.ssl.trustStore=stubs/truststore.p12.
 * Replies come from an in-memory copy of stubs/server/standin-data.json, changed by what is posted.
 * Each area answers its own paths in its own StandInHandler subclass, listed in HANDLERS.
 * Starting it also starts the SFTP stand-in, SftpStandInServer.
 */
package fert.goi.dbt.stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandInServer {

    static final String DATA_FILE = "stubs/server/standin-data.json";
    static final String KEY_STORE = "stubs/standin-server.p12";
    static final char[] KEY_STORE_PASSWORD = "standin".toCharArray();
    /** System property holding the one HttpsServer of the JVM, shared by every class loader that loads this class. */
    private static final String SHARED = StandInServer.class.getName();
    private static final String OWNER = SHARED + ".owner";

    /** Asked in this order; the first that returns true has replied. One line per area. */
    static final List<StandInHandler> HANDLERS = new ArrayList<>();
    static {
        HANDLERS.add(new StartHandler());
        HANDLERS.add(new AccountHandler());
        HANDLERS.add(new SalesHandler());
        HANDLERS.add(new StockHandler());
        HANDLERS.add(new RbkHandler());
        HANDLERS.add(new ReportsHandler());
        HANDLERS.add(new UpdateHandler());
    }

    private static StandInServer running;
    private final HttpsServer server;
    private JSONObject data;

    private StandInServer() throws Exception {
        data = load();
        HttpsServer shared = (HttpsServer) System.getProperties().get(SHARED);
        if (shared == null) {
            shared = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("backend.example"), 443), 0);
            shared.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            shared.setExecutor(Executors.newSingleThreadExecutor(task -> {
                Thread thread = new Thread(task, "stand-in-server");
                thread.setDaemon(true);
                return thread;
            }));
            shared.start();
            System.getProperties().put(SHARED, shared);
            SftpStandInServer.start();
        }
        server = shared;
        answer();
    }

    /** Makes this copy answer; another class loader (another Robolectric sandbox) may have loaded its own copy. */
    private void answer() {
        if (System.getProperties().get(OWNER) != this) {
            if (System.getProperties().get(OWNER) != null) {
                server.removeContext("/");
            }
            server.createContext("/", this::dispatch);
            System.getProperties().put(OWNER, this);
        }
    }

    /** Starts the server, or returns the one already running. */
    public static synchronized StandInServer start() {
        if (running == null || running.server != System.getProperties().get(SHARED)) {
            try {
                running = new StandInServer();
            } catch (Exception e) {
                throw new IllegalStateException("stand-in server did not start", e);
            }
        }
        running.answer();
        return running;
    }

    public static synchronized void stop() throws IOException {
        HttpsServer shared = (HttpsServer) System.getProperties().remove(SHARED);
        System.getProperties().remove(OWNER);
        if (shared != null) {
            shared.stop(0);
            ((ExecutorService) shared.getExecutor()).shutdown();
        }
        SftpStandInServer.stop();
        running = null;
    }

    /** Reloads the data file, so each test starts from the same data. */
    public synchronized void reset() {
        try {
            data = load();
        } catch (IOException | JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The model of the running server; tests may read or change it. */
    public static JSONObject data() {
        return start().data;
    }

    /** Issues and records a login token for the retailer, as a login does; handlers check it with rejectBadToken. */
    public static String issueLoginToken(String rid, String aadharUserId) throws JSONException {
        String token = UUID.randomUUID().toString().replace("-", "");
        data().getJSONObject("sessions").put(rid, new JSONObject().put("loginToken", token).put("aadharUserId", aadharUserId));
        return token;
    }

    /** The data file, each "{today-N}" in it written as the date N days before today (dd/MM/yyyy). */
    private static JSONObject load() throws IOException, JSONException {
        String text = new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8);
        return new JSONObject(Pattern.compile("\\{today-(\\d+)}").matcher(text).replaceAll(day -> LocalDate.now()
                .minusDays(Long.parseLong(day.group(1))).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))));
    }

    private static SSLContext sslContext() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(KEY_STORE)) {
            keyStore.load(in, KEY_STORE_PASSWORD);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, KEY_STORE_PASSWORD);
        SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    /** True when no request is being answered and none came in for the given time (tests wait for it). */
    public static boolean quietFor(long millis) {
        return OPEN.get() == 0 && System.currentTimeMillis() - LAST_ANSWER.get() >= millis;
    }

    private static final AtomicInteger OPEN = new AtomicInteger();
    private static final AtomicLong LAST_ANSWER = new AtomicLong();

    private void dispatch(HttpExchange http) {
        StandInHandler.Exchange ex = null;
        OPEN.incrementAndGet();
        try {
            ex = new StandInHandler.Exchange(http);
            synchronized (this) {
                for (StandInHandler handler : HANDLERS) {
                    if (handler.handle(ex)) {
                        return;
                    }
                }
            }
            StandInHandler.reply(ex, 404, StandInHandler.status("404", "No stand-in for " + ex.method + " " + ex.path));
        } catch (Exception e) {
            e.printStackTrace();
            if (ex == null || !ex.replied) {
                try {
                    StandInHandler.send(http, ex == null ? 400 : 500, StandInHandler.status(ex == null ? "400" : "500", String.valueOf(e)).toString());
                } catch (IOException | JSONException ignored) {
                    // connection gone
                }
            }
        } finally {
            http.close();
            LAST_ANSWER.set(System.currentTimeMillis());
            OPEN.decrementAndGet();
        }
    }
}
