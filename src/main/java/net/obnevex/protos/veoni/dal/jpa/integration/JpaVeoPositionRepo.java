/*
 * Serves VeoPosition data from two sources: the inherited JPA entity store, used by both
 * by-vehicle lookups, and a separate SQL Server database read through nsql, where positions are
 * split into one table per month. findPositions turns a time range into month table names, scans
 * each table on one shared connection, keeps rows inside the range and maps them to VeoPosition
 * objects. The connection string is built lazily by CNX() from a properties file and cached in the
 * public CNX field. The by-vehicle methods sort by reception date in memory, and the limited
 * variant then thins the list to a fixed count.
 */
package net.obnevex.protos.veoni.dal.jpa.integration;

import java.io.File;
import java.io.FileInputStream;
import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Properties;
import java.util.stream.Collectors;

import net.obnevex.nsql.NQueryResult;
import net.obnevex.nsql.NSqlConnection;
import net.obnevex.nsql.NSqlConnectionString;
import net.obnevex.nsql.NSqlConnectionStringBuilder;
import net.obnevex.nsql.NSqlDialect;
import net.obnevex.nsql.NSqlRow;
import net.obnevex.nuts.collections.NOptionalMap;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.veoni.dal.api.integration.VeoPositionRepo;
import net.obnevex.protos.veoni.dal.jpa.entity.JpaVeoPosition;
import net.obnevex.protos.veoni.infra.entity.integration.VeoPosition;
import net.obnevex.protos.veoni.infra.query.VeoPositionQuery;
import net.obnevex.protos.veoni.infra.ref.VeoPositionRef;

import org.springframework.stereotype.Repository;

@Repository
public class JpaVeoPositionRepo
        extends JpaAppEntityRepoBase<VeoPosition, VeoPositionRef, VeoPositionQuery, JpaVeoPosition>
        implements VeoPositionRepo {
    /**
     * Cached connection string; null until CNX() first succeeds. A value assigned here beforehand
     * is used as is, and the properties file is then never read.
     */
    public NSqlConnectionString CNX;


    public JpaVeoPositionRepo() {
        super(VeoPosition.class, VeoPositionRef.class, VeoPositionQuery.class, JpaVeoPosition.class);
    }

    /**
     * Runs one query per monthly table covering from..to, reading every row; only rows whose
     * date_reception lies within from..to inclusive are kept.
     */
    public List<VeoPosition> findPositions(Instant from, Instant to) {
        // Results follow table order and then each table's row order; no sorting is applied.
        List<VeoPosition> positions = new ArrayList<>();
        // One connection serves every month table and is closed by try-with-resources even if
        // mapping throws; CNX() can throw before the connection is opened.
        try (NSqlConnection c = NSqlConnection.of(CNX())) {
            // Every row of each table is read and filtered on the client. For example, a range
            // from January 31 to March 1 scans all three of the January, February and March
            // tables.
            for (String tab : resolvePositionTables(from, to)) {
                String sql = "Select * from " + tab ;
                NQueryResult qr = null;
                try {
                    qr = c.executeQuery(sql);
                } catch (Exception e) {
                }
                if (qr != null) {
                    try {
                        for (NSqlRow r : qr.iterable()) {
                            // date_reception must be non-null, otherwise isBefore throws
                            // NullPointerException.
                            Instant t = r.getInstant("date_reception");
                            // If from is after to, only from's month table is scanned, and no
                            // instant can pass both bounds, so the result is empty.
                            if (!t.isBefore(from) && !t.isAfter(to)) {
                                positions.add(mapRowToPosition(r));
                            }
                        }
                    } finally {
                        // Each result is closed before the next table is queried, so at most one
                        // result is open at a time.
                        qr.close();
                    }
                }
            }
        }
        return positions;
    }

    /**
     * Loads every position through an empty query and filters in memory. A null vehicleId throws
     * NullPointerException on equals, as does a matched position with a null reception date during
     * the sort.
     */
    public List<VeoPosition> findPositionsByVehicle(String vehicleId) {
        List<VeoPosition> all = findByQuery(new VeoPositionQuery());
        return all.stream()
                .filter(p -> vehicleId.equals(p.getVehicleId()))
                .sorted(Comparator.comparing(VeoPosition::getDateReception))
                .collect(Collectors.toList());
    }

    /**
     * Reads columns by name. The reception instant becomes a LocalDateTime in the system default
     * zone, so the same row yields different values on hosts in different zones.
     */
    private VeoPosition mapRowToPosition(NSqlRow r) {
        VeoPosition p=new VeoPosition();
        Instant instant = r.getInstant("date_reception");
        p.setDateReception(
                instant
                        .atZone(ZoneId.systemDefault())
                        .toLocalDateTime()
        );
        // The integer column is stored as its decimal string, so 42 becomes "42" and matches the
        // string comparison in findPositionsByVehicle.
        p.setVehicleId(String.valueOf(r.getInt("vehicleId")));
        p.setIdCourse(r.getString("id_course"));
        p.setDriverId(r.getString("driverId"));
        p.setLocalisation(r.getString("localisation"));
        p.setLat(r.getDouble("lat"));
        p.setLon(r.getDouble("lon"));
        p.setVitesse(r.getDouble("vitesse"));
        p.setDirez(r.getDouble("direz"));
        p.setHeading(r.getDouble("heading"));
        p.setKilometrage(r.getDouble("kilometrage"));
        p.setEtat(r.getString("etat"));
        p.setIdleTime(r.getDouble("idle_time"));
        p.setFuel(r.getDouble("fuel"));
        p.setFuelConsumed(r.getDouble("fuel_consumed"));
        p.setRpm(r.getDouble("rpm"));
        p.setMaxSpeed(r.getDouble("max_speed"));
        p.setType(r.getString("type"));
        p.setPedalPosition(r.getDouble("pedal_position"));
        p.setEcoDriving(r.getString("eco_driving"));
        return p;
    }

    /**
     * Read on first use: the positions database is then needed, and throws RuntimeException if the
     * properties file under the user's home cannot be read.
     */
    public NSqlConnectionString CNX() {
        // The file is read only while no value is cached; after one success, later calls return
        // the same object.
        if (CNX == null) {
            Properties p = new Properties();
            try (FileInputStream is = new FileInputStream(new File(System.getProperty("user.home") + "/wallet/veoni.props"))) {
                p.load(is);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            NOptionalMap<String, String> env = NOptionalMap.of(p);
            // The dialect is fixed to SQL Server over jTDS; host, database, user and password all
            // come from the four properties.
            CNX = new NSqlConnectionStringBuilder()
                    .setHost(env.get("fleetview.db2012.host").get())
                    .setDbName(env.get("fleetview.db2012.db").get())
                    .setDialect(NSqlDialect.MSSQLSERVER_JTDS)
                    .setUsername(env.get("fleetview.db2012.user").get())
                    .setPassword(env.get("fleetview.db2012.password").get())
                    .build().get();
        }
        return CNX;
    }

    /**
     * Returns the monthly table names needed to cover [from,to] inclusive. Format:
     * Position_<MM>_<YYYY> (e.g. Position_04_2020)
     *
     * @param from inclusive start date (ISO date string)
     * @param to inclusive end date (ISO date string)
     */
    public List<String> resolvePositionTables(String from, String to) {
        // Both strings must be ISO dates such as 2020-04-15, otherwise LocalDate.parse throws
        // DateTimeParseException.
        LocalDate fromDate = LocalDate.parse(from);
        LocalDate toDate = LocalDate.parse(to);

        YearMonth start = YearMonth.from(fromDate);
        YearMonth end = YearMonth.from(toDate);

        // guard (just in case)
        if (end.isBefore(start)) {
            end = start;
        }

        List<String> tables = new ArrayList<>();
        // One name per month, inclusive at both ends. From 2020-11-15 to 2021-02-03 this yields
        // Position_11_2020, Position_12_2020, Position_01_2021 and Position_02_2021.
        for (YearMonth ym = start; !ym.isAfter(end); ym = ym.plusMonths(1)) {
            // Position_04_2020
            tables.add(String.format("Position_%02d_%04d", ym.getMonthValue(), ym.getYear()));
        }
        return tables;
    }

    /**
     * Same naming as the String overload, so the two must change together. Instants are converted
     * to dates in the system default zone, so an instant just after midnight UTC on the first of a
     * month can resolve to the previous month's table in a zone behind UTC.
     */
    public List<String> resolvePositionTables(Instant from, Instant to) {
        LocalDate fromDate = from.atZone(ZoneId.systemDefault()).toLocalDate();
        LocalDate toDate = to.atZone(ZoneId.systemDefault()).toLocalDate();

        YearMonth start = YearMonth.from(fromDate);
        YearMonth end = YearMonth.from(toDate);

        // guard (just in case)
        if (end.isBefore(start)) {
            end = start;
        }

        List<String> tables = new ArrayList<>();
        for (YearMonth ym = start; !ym.isAfter(end); ym = ym.plusMonths(1)) {
            // Position_04_2020
            tables.add(String.format("Position_%02d_%04d", ym.getMonthValue(), ym.getYear()));
        }
        return tables;
    }

    /**
     * Filters through the query's vehicle selector, then sorts by reception date ascending; a null
     * reception date throws NullPointerException in the sort.
     */
    public List<VeoPosition> findPositionsByVehicleLimited(String vehicleId, int maxResults) {
        List<VeoPosition> positions =
                findByQuery(new VeoPositionQuery().whereVehicleId().is(vehicleId));
        positions.sort(Comparator.comparing(VeoPosition::getDateReception));

        // On récupère tout, on trie, puis on ramène à maxResults points répartis sur l'intervalle.
        if (positions.size() <= maxResults) {
            return positions;
        }

        List<VeoPosition> limited = new ArrayList<>(maxResults);
        int total = positions.size();
        // The spacing spreads picks evenly from the first to the last element. With total 10 and
        // maxResults 4, step is 3 and the indices are 0, 3, 6 and 9. With maxResults 1, step is
        // infinite, 0 times infinity is NaN, Math.round gives 0, and only the first position is
        // returned.
        double step = (total - 1) / (double) (maxResults - 1);

        for (int i = 0; i < maxResults; i++) {
            int index = (int) Math.round(i * step);
            // Clamps an index that rounding could push one past the end.
            if (index >= total) {
                index = total - 1;
            }
            limited.add(positions.get(index));
        }

        return limited;
    }

}
