package com.sysatra.tips2023;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Plays Android's and the feed server's part for the tests: a loopback server answers feed.url
 * with the feed that a test serves, the launcher intent starts FistScreen, and each screen is
 * built from the intent that the one before started.
 */
final class AppHost {
    private static final Path DIR = Paths.get("target", "test-feed");

    private AppHost() {
    }

    /** The feed of stubs/feed, its images served here, with the given keys replaced. */
    static JsonObject feed(Object... keysAndValues) throws IOException {
        String base = server().replace("data.json", "");
        JsonObject feed = JsonParser.parseString(Files.readString(Paths.get("stubs", "feed", "data.json"))).getAsJsonObject();
        for (JsonElement guide : feed.getAsJsonArray("guides")) {
            guide.getAsJsonObject().addProperty("image", base + "guide.png");
        }
        for (int i = 0; i < keysAndValues.length; i += 2) {
            feed.add((String) keysAndValues[i], JsonParser.parseString(String.valueOf(keysAndValues[i + 1])));
        }
        return feed;
    }

    /** null makes the server answer 404, a failed request. */
    static void serve(JsonObject feed) throws IOException {
        server();
        Path file = DIR.resolve("data.json");
        if (feed == null) {
            Files.deleteIfExists(file);
        } else {
            Files.writeString(file, feed.toString());
        }
    }

    /** Started once for the whole run; the property is read when Json first loads. */
    private static synchronized String server() throws IOException {
        String url = System.getProperty("feed.url");
        if (url != null) {
            return url;
        }
        Files.createDirectories(DIR);
        Files.copy(Paths.get("stubs", "feed", "guide.png"), DIR.resolve("guide.png"), StandardCopyOption.REPLACE_EXISTING);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            Path file = DIR.resolve(exchange.getRequestURI().getPath().substring(1));
            byte[] body = Files.isRegularFile(file) ? Files.readAllBytes(file) : new byte[0];
            exchange.sendResponseHeaders(body.length > 0 ? 200 : 404, body.length > 0 ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/data.json";
        System.setProperty("feed.url", url);
        return url;
    }

    /** FistScreen started from the launcher, with the feed's answer (or failure) handled. */
    static FistScreen launch() {
        Json.allData = null;
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.sysatra.tips2023", FistScreen.class.getName());
        FistScreen splash = Robolectric.buildActivity(FistScreen.class, launcher).setup().get();
        waitFor(() -> Json.allData != null || splash.findViewById(R.id.try_again_button).getVisibility() == View.VISIBLE);
        return splash;
    }

    /** The home screen that the splash screen opens after its delay. */
    static ScondeScreen home(JsonObject feed) throws IOException {
        serve(feed);
        FistScreen splash = launch();
        idle(700);
        return next(splash);
    }

    /** Start on the home screen, once the start overlay is gone, up to the guide list. */
    static ThirdScreen list(JsonObject feed) throws IOException {
        ScondeScreen home = home(feed);
        idle(3000);
        home.findViewById(R.id.start).performClick();
        idle(2000);
        return next(home);
    }

    /** A row of the guide list, once its layout is done. */
    static View row(Activity list, int position) {
        RecyclerView recycler = list.findViewById(R.id.recyclerView);
        waitFor(() -> recycler.findViewHolderForAdapterPosition(position) != null);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    static void clickRow(Activity list, int position) {
        row(list, position).performClick();
    }

    /** Builds the activity that the given one started last, as Android would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent.getComponent());
        try {
            Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The title of the alert dialog on top, which must be showing. */
    static String alertTitle() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    /** Runs the app's timers for the given time. */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets the main looper run while the feed server, Volley or Glide work on other threads. */
    static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("the app did not get there in time");
    }
}
