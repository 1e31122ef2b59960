// Stand-in for the old fleet SQL Server that Veoni and VeoTaxi reach through jTDS, which can't be had
// here: a JDBC driver that takes their jdbc:jtds:sqlserver://host/db urls and opens, in its place, an
// H2 database (MSSQLServer mode) kept in the workspace, with the tables of fleetdb.sql.
package net.obnevex.protos.stubs.fleetdb;

import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

import net.obnevex.protos.core.infra.App;

/**
 * jdbc:jtds:sqlserver://host[:port]/db[;...] opens the H2 file {workspace root}/fleetdb/{db}; the host
 * and the account are not checked (the file is on this machine).
 */
public final class FleetDbStandIn implements Driver {
    private static final String PREFIX = "jdbc:jtds:sqlserver://";

    static {
        try {
            DriverManager.registerDriver(new FleetDbStandIn());
        } catch (SQLException ex) {
            throw new IllegalStateException(ex);
        }
    }

    @Override
    public boolean acceptsURL(String url) {
        return url != null && url.startsWith(PREFIX);
    }

    @Override
    public Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url)) {
            return null;
        }
        String rest = url.substring(PREFIX.length()).split(";")[0];
        String db = rest.contains("/") ? rest.substring(rest.indexOf('/') + 1).trim() : "";
        if (!db.matches("[A-Za-z0-9_-]+")) {
            throw new SQLException("no valid database name in " + url);
        }
        return DriverManager.getConnection(h2Url(db), "sa", "");
    }

    /**
     * Usage: FleetDbStandIn db [H2 Shell options, e.g. -sql "..."]: H2's shell on that database (it
     * reads statements from standard input when no -sql is given).
     */
    public static void main(String[] args) throws SQLException {
        String[] shell = {"-url", h2Url(args[0]), "-user", "sa", "-password", ""};
        String[] all = java.util.Arrays.copyOf(shell, shell.length + args.length - 1);
        System.arraycopy(args, 1, all, shell.length, args.length - 1);
        org.h2.tools.Shell.main(all);
    }

    private static String h2Url(String db) {
        String file = Paths.get(String.valueOf(App.getBootConfig().getProperty("protos.workspace-folders.root")), "fleetdb", db)
                .toAbsolutePath().toString();
        return "jdbc:h2:" + file + ";MODE=MSSQLServer;DATABASE_TO_UPPER=FALSE;CASE_INSENSITIVE_IDENTIFIERS=TRUE"
                + ";INIT=RUNSCRIPT FROM 'classpath:net/obnevex/protos/stubs/fleetdb/fleetdb.sql'";
    }

    @Override
    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
        return new DriverPropertyInfo[0];
    }

    @Override
    public int getMajorVersion() {
        return 1;
    }

    @Override
    public int getMinorVersion() {
        return 0;
    }

    @Override
    public boolean jdbcCompliant() {
        return false;
    }

    @Override
    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException();
    }
}
