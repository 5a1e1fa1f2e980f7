package app.player;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import br.tv.cdn.cdn_vod.mobiles.MainActivity;

import io.flutter.embedding.engine.FlutterEngine;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

/**
 * The Dart side of the app, played from a calls file: mvn -q test -Dtest=DartSide -Dcalls=FILE.
 * It starts MainActivity under Robolectric, then reads FILE line by line: "view N" creates platform
 * view N of type media3_player_view; "CHANNEL METHOD [JSON]" calls METHOD on CHANNEL with those
 * arguments; "wait MS" lets that much of the main thread's clock pass; blank lines and # comments
 * are skipped. After each line it does Android's part: runs posted work, starts the activities and
 * services that the app started, and destroys those that it finished or stopped.
 */
@RunWith(RobolectricTestRunner.class)
public class DartSide {
    final ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
    final FlutterEngine engine = main.get().getFlutterEngine();
    private final List<ActivityController<?>> activities = new ArrayList<>();
    private final Map<String, ServiceController<?>> services = new HashMap<>();
    private final ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());
    private int callsToDartSeen;

    @Test
    public void run() throws Exception {
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            line(line).forEach(System.out::println);
        }
    }

    /** Does one line of a calls file and Android's part after it; answers what it prints. */
    List<String> line(String line) throws Exception {
        List<String> printed = new ArrayList<>();
        String[] words = line.trim().split("\\s+", 3);
        if (words[0].isEmpty() || words[0].startsWith("#")) {
            return printed;
        } else if (words[0].equals("view")) {
            engine.getPlatformViewsController().getRegistry().createView("media3_player_view", Integer.parseInt(words[1]));
        } else if (words[0].equals("wait")) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(words[1])));
        } else {
            Object arguments = words.length > 2 ? json(new JSONTokener(words[2]).nextValue()) : null;
            printed.add("-> " + words[0] + " " + words[1] + ": " + engine.getDartExecutor().call(words[0], words[1], arguments));
        }
        for (int before = -1; before != printed.size(); ) {
            before = printed.size();
            android(printed);
        }
        return printed;
    }

    private void android(List<String> printed) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> toDart = engine.getDartExecutor().toDart;
        for (; callsToDartSeen < toDart.size(); callsToDartSeen++) {
            printed.add("<- " + toDart.get(callsToDartSeen));
        }
        for (Intent intent; (intent = application.getNextStartedActivity()) != null; ) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            printed.add("started " + type.getSimpleName() + " " + intent.getExtras());
            activities.add(Robolectric.buildActivity(type, intent).setup());
        }
        for (Iterator<ActivityController<?>> it = activities.iterator(); it.hasNext(); ) {
            ActivityController<?> activity = it.next();
            if (activity.get().isFinishing()) {
                activity.pause().stop().destroy();
                it.remove();
                printed.add("destroyed " + activity.get().getClass().getSimpleName());
            }
        }
        for (Intent intent; (intent = application.getNextStartedService()) != null; ) {
            Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
            ServiceController<?> service = Robolectric.buildService(type, intent).create().startCommand(0, 1);
            services.put(type.getName(), service);
            printed.add("started " + type.getSimpleName() + " in the foreground with notification " + shadowOf(service.get()).getLastForegroundNotificationId());
        }
        for (Intent intent; (intent = application.getNextStoppedService()) != null; ) {
            ServiceController<?> service = services.remove(intent.getComponent().getClassName());
            if (service != null) {
                service.destroy();
                printed.add("destroyed " + service.get().getClass().getSimpleName());
            }
        }
    }

    /** JSON objects as maps, arrays as lists, whole numbers as Integer where they fit. */
    private static Object json(Object value) throws Exception {
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, json(object.get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(json(array.get(i)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }
}
