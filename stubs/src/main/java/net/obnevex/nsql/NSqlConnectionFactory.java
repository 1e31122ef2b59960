// Stand-in for the maker's nsql library (net.obnevex.nsql), written from this project's callers.
package net.obnevex.nsql;

import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.function.Function;

/**
 * Opens JDBC connections from settings looked up by name: "url", "username", "password" and
 * "driver-class-name", any of which but the url may be missing.
 */
public final class NSqlConnectionFactory {
    private final Function<String, String> settings;

    private NSqlConnectionFactory(Function<String, String> settings) {
        this.settings = settings;
    }

    public static NSqlConnectionFactory ofStringFunction(Function<String, String> settings) {
        return new NSqlConnectionFactory(settings);
    }

    public static NSqlConnectionFactory of(NSqlConnectionString cs) {
        return new NSqlConnectionFactory(n -> switch (n) {
            case "url" -> cs.url();
            case "username" -> cs.username();
            case "password" -> cs.password();
            default -> null;
        });
    }

    public NSqlConnection create() {
        String url = settings.apply("url");
        if (url == null || url.trim().isEmpty()) {
            throw new IllegalArgumentException("missing jdbc url");
        }
        try {
            String driver = settings.apply("driver-class-name");
            if (driver != null && !driver.trim().isEmpty()) {
                Class.forName(driver.trim());
            }
            return new NSqlConnection(DriverManager.getConnection(url.trim(), settings.apply("username"), settings.apply("password")));
        } catch (SQLException | ClassNotFoundException ex) {
            throw new IllegalStateException("unable to connect to " + url, ex);
        }
    }
}
