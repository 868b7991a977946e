package backend;

import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Test-only access to the backend stand-in for the web/share/report tests: the stored reports (809, 850) and orders. */
public final class WebTestAccess {
    private WebTestAccess() {
    }

    private static Store store(BackendServer server) throws Exception {
        Field f = BackendServer.class.getDeclaredField("store");
        f.setAccessible(true);
        return (Store) f.get(server);
    }

    /** The 809/850 reports received so far (each the cmd object plus kind, time, userid). */
    public static List<JsonObject> events(BackendServer server) {
        try {
            Store s = store(server);
            synchronized (s) {
                return new ArrayList<>(s.events);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Adds an order (money in yuan, as the stand-in keeps it; state 0 unpaid, 1 paid) for a user, as cmd 201 would. */
    public static void order(BackendServer server, String username, String orderId, int money, int state) throws Exception {
        Store s = store(server);
        synchronized (s) {
            s.orders.add(Store.o("orderid", orderId, "money", money, "paytype", 2, "state", state,
                    "owner", s.users.get(username).userid, "time", Store.time(System.currentTimeMillis())));
        }
    }
}
