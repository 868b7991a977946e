package backend;

import java.lang.reflect.Field;

/** Test-only access to the backend stand-in's accounts: makes a user with a coin balance and reads it back. */
public final class PayTestAccess {
    private PayTestAccess() {
    }

    private static Store store(BackendServer server) throws Exception {
        Field f = BackendServer.class.getDeclaredField("store");
        f.setAccessible(true);
        return (Store) f.get(server);
    }

    /** Registers a user holding {@code coin} coins and answers its user info JSON (as cmd 117 would). */
    public static String userWithCoins(BackendServer server, String username, double coin) throws Exception {
        Store s = store(server);
        synchronized (s) {
            Store.User u = s.register(username, "secret1");
            u.coin = coin;
            return u.info().toString();
        }
    }

    public static double coins(BackendServer server, String username) throws Exception {
        Store s = store(server);
        synchronized (s) {
            return s.users.get(username).coin;
        }
    }
}
