/*
 * Turns vehicle position pings from monthly position tables into trips for each vehicle and writes
 * them to XLSX workbooks. A run first loads database settings from a properties file under the
 * user's home into CNX. generateRawCourses2 then queries each monthly table in date order and
 * feeds every row to a CourseBuilder kept per vehicle id. Each closed trip goes both to a full
 * workbook and to a shorter one, and is also collected in result; the shorter file's bytes are
 * kept in byteResult. findAllCourses, generateRawCourses and generateMergedCourses work instead on
 * trips read from a separate query, the last one merging incomplete trips into the next acceptable
 * complete one.
 */
package net.obnevex.protos.veoni.service.impl.integration;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;

import net.obnevex.nsql.NQueryResult;
import net.obnevex.nsql.NSqlConnection;
import net.obnevex.nsql.NSqlConnectionString;
import net.obnevex.nsql.NSqlConnectionStringBuilder;
import net.obnevex.nsql.NSqlDialect;
import net.obnevex.nsql.NSqlRow;
import net.obnevex.nuts.app.NApp;
import net.obnevex.nuts.app.NAppDefinition;
import net.obnevex.nuts.app.NAppRunner;
import net.obnevex.nuts.io.NErr;
import net.obnevex.nuts.io.NOut;
import net.obnevex.nuts.io.NPath;
import net.obnevex.nuts.text.NMsg;
import net.obnevex.nuts.time.NDuration;
import net.obnevex.nuts.util.NIntRef;
import net.obnevex.nuts.collections.NOptionalMap;
import net.obnevex.nuts.util.NStream;
import net.obnevex.nuts.util.NUtils;
import net.obnevex.protos.veoni.infra.model.integration.CourseResult;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * Builds trips (courses) from vehicle position pings read from the monthly
 * position tables and exports them as XLSX workbooks.
 */
@NAppDefinition
public class TripEntryMerger {

    /**
     * Connection string rebuilt by run, generateAndGetResult and generateAndGetXLSX before
     * querying; findAllCourses uses it as it stands, so one of those must have set it first.
     */
    public NSqlConnectionString CNX;


    /**
     * Column titles of the full sheet; their order and count of 19 must match the cells copyRow
     * writes when full is true.
     */
    static String[] HEADER_NAME_FULL = {
            "Date Debut", "Date Fin", "Chauffeur", "Vehicule", "Localisation Depart", "Localisation Arrivee", "KM Depart", "KM Arrivee",
            "Duree", "Distance Odo (KM)", "Distance Acc (KM)", "Distance (KM)",
            "Vitesse Moyenne Odo",
            "Vitesse Moyenne Acc",
            "Vitesse Moyenne",
            "Vitesse Max",
            "Distance Max (KM)",
            "Id Vehicule",
            "Pings"
    };

    /**
     * Titles for the shorter sheet, matching the ten cells copyRow writes when full is false.
     */
    static String[] HEADER_NAME_PROD = {
            "Date Debut", "Date Fin", "Chauffeur", "Vehicule", "Localisation Depart", "Localisation Arrivee", "KM Depart", "KM Arrivee",
            "Duree", "Distance (KM)"
    };
    /**
     * Collects every trip closed by generateRawCourses2; the two generateAndGet methods clear it
     * first, run does not.
     */
    List<CourseResult> result = new ArrayList<>();
    /**
     * Contents of the shorter workbook as written to disk by the latest generateRawCourses2 call.
     */
    byte[] byteResult;


    /**
     * Format for start and end dates in cells, applied after converting instants to the system
     * default zone.
     */
    private static final DateTimeFormatter DATE_FORMAT =
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final LocalDateTime CUT_OFF_DATE =
            LocalDateTime.of(2026, 1, 1, 0, 0, 0);

    /**
     * Default range and account id; generateRawCourses2 replaces each only with a non-blank
     * argument, and the new value stays for later calls on the same instance.
     * resolvePositionTables treats the end date as exclusive.
     */
    String from = "2026-01-01";
    String to = "2027-01-01";
    String compteId = "3627";


    /**
     * Base output path; when null, each export uses a default file name in the working directory,
     * with a suffix added to the base name.
     */
    NPath outputFile;

    public static void main(String[] args) {
        NApp.builder(args).run();
    }


    @NAppRunner
    public void run() {
        // Settings come from a properties file under the user's home; a missing file or read error
        // is rethrown unchecked and stops the run.
        Properties p = new Properties();
        try (FileInputStream is = new FileInputStream(new File(System.getProperty("user.home") + "/wallet/veoni.props"))) {
            p.load(is);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
        NOptionalMap<String, String> env = new NOptionalMap<>(p);
        // Host, database name, user and password are read from four keys of that file.
        CNX = new NSqlConnectionStringBuilder().setHost(env.get("fleetview.db2012.host").get()).setDbName(env.get("fleetview.db2012.db").get()).setDialect(NSqlDialect.MSSQLSERVER_JTDS).setUsername(env.get("fleetview.db2012.user").get()).setPassword(env.get("fleetview.db2012.password").get()).build().get();

        // Null arguments keep the default range and account and apply no vehicle filter.
        generateRawCourses2(null, null, null, null);
    }

    /**
     * Returns the list of Position_MM_yyyy tables to query for a given date range.
     * Example: from=2026-02-10, to=2026-03-02 → [Position_02_2026, Position_03_2026]
     */
    public static List<String> resolvePositionTables(String from, String to) {
        // Both dates must be ISO yyyy-MM-dd text, or parse throws DateTimeParseException.
        LocalDate fromDate = LocalDate.parse(from);
        LocalDate toDate = LocalDate.parse(to);

        YearMonth start = YearMonth.from(fromDate);
        // Stepping back one day makes the end exclusive: to=2026-03-01 gives an end month of
        // February, so no March table is queried, while to=2026-03-02 includes March.
        YearMonth end = YearMonth.from(toDate.minusDays(1)); // exclusive end

        List<String> tables = new ArrayList<>();
        // One table per month from start to end inclusive; 2026-12-15 to 2027-01-10 yields
        // Position_12_2026 then Position_01_2027. When from equals to and is the first of a month,
        // end falls before start and the list is empty.
        for (YearMonth ym = start; !ym.isAfter(end); ym = ym.plusMonths(1)) {
            tables.add(String.format("Position_%02d_%04d", ym.getMonthValue(), ym.getYear()));
        }
        return tables;
    }

    /**
     * Splits the ping stream of one vehicle into trips. It holds the vehicle's identity fields
     * taken from its first row, one open trip in pending, and closed trips in produced until the
     * caller drains them. Each ping is compared with the last state stored in pending, so results
     * depend on rows being fed in time order.
     */
    static class CourseBuilder {
        int id_vehicule;
        List<CourseResult> produced = new ArrayList<>();
        CourseResult pending;
        boolean initialized;
        String b_name;
        String c_nom;
        String c_prenom;
        String v_immatriculation;
        String v_identifiant;
        int v_id_compte;
        int c_id_compte;
        int id_compte;

        public CourseBuilder(int id_vehicule) {
            this.id_vehicule = id_vehicule;
        }

        /**
         * Text naming the account and vehicle, used in error messages.
         */
        private String _v() {
            return "compte=" + v_id_compte + " , vehicule=" + id_vehicule + " ('" + v_identifiant + "' / " + v_immatriculation + ")";
        }

        public void processRow(NSqlRow r, String tableName) {
            // The first row fixes the identity fields. A missing account id becomes -1, and a
            // vehicle account differing from the driver account is only logged, with the vehicle's
            // account kept.
            if (!initialized) {
                initialized = true;
                b_name = r.getString("b_name");
                c_nom = r.getString("c_nom");
                c_prenom = r.getString("c_prenom");
                v_immatriculation = r.getString("v_immatriculation");
                v_identifiant = r.getString("v_identifiant");
                v_id_compte = NUtils.firstNonNull(r.getInt("v_id_compte"), -1);
                c_id_compte = NUtils.firstNonNull(r.getInt("c_id_compte"), -1);
                if (v_id_compte != c_id_compte) {
                    NErr.println(NMsg.ofC("ERROR : v_id_compte != c_id_compte (%s<>%s) for %s", v_id_compte, c_id_compte, _v()));
                }
                id_compte = v_id_compte;
            } else {
                // On any identity change the open trip is closed before the field is updated, so
                // the closed trip keeps the old values and the next trip, created by
                // ensurePending, picks up the new ones.
                if (!r.getString("b_name").equals(b_name)) {
                    closePending();
                    NErr.println("ERROR : b_name changed");
                    b_name = r.getString("b_name");
                }
                if (!Objects.equals(r.getString("c_nom"), c_nom)
                        || !Objects.equals(r.getString("c_prenom"), c_prenom)) {
                    closePending();
                    NErr.println(NMsg.ofC("ERROR : c_nom changed (%s<>%s) for %s", r.getString("c_nom") + " " + r.getString("c_prenom"), c_nom + " " + c_prenom, _v()));
                    c_nom = r.getString("c_nom");
                    c_prenom = r.getString("c_prenom");
                }
                if (!r.getString("v_immatriculation").equals(v_immatriculation)) {
                    closePending();
                    NErr.println("ERROR : v_immatriculation changed");
                    v_immatriculation = r.getString("v_immatriculation");
                }
                if (!r.getString("v_identifiant").equals(v_identifiant)) {
                    closePending();
                    NErr.println("ERROR : v_identifiant changed");
                    v_identifiant = r.getString("v_identifiant");
                }
                if (NUtils.firstNonNull(r.getInt("v_id_compte"), -1) != v_id_compte) {
                    closePending();
                    NErr.println("ERROR : v_id_compte changed");
                    v_id_compte = NUtils.firstNonNull(r.getInt("v_id_compte"), -1);
                    id_compte = v_id_compte;
                }
                if (NUtils.firstNonNull(r.getInt("c_id_compte"), -1) != c_id_compte) {
                    closePending();
                    NErr.println("ERROR : c_id_compte changed");
                    c_id_compte = NUtils.firstNonNull(r.getInt("c_id_compte"), -1);
                    // After a driver account change id_compte follows c_id_compte, while a vehicle
                    // account change makes it follow v_id_compte; when both change in one row,
                    // this later check wins.
                    id_compte = c_id_compte;
                }
            }

            // Makes sure a trip is open; after closePending there is none, and the new one has
            // debut null, so the first branch below records this ping as its start.
            ensurePending();

            Instant date_reception = r.getInstant("date_reception");
            Instant servertime = r.getInstant("servertime");
            String localisation = r.getString("Localisation");
            double lat = r.getDouble("lat");
            double lon = r.getDouble("lon");
            double vitesse = r.getDouble("vitesse");
            long odometer = r.getLong("kilometrage");
            int analog = r.getInt("analog");
            int analog2 = r.getInt("analog2");
            int event = r.getInt("event");
            int rpm = r.getInt("rpm");
            double batteryvoltage = r.getDouble("batteryvoltage");
            double externalvoltage = r.getDouble("externalvoltage");
            int fuel = r.getInt("fuel");
            int heading = r.getInt("heading");
            int numsat = r.getInt("numsat");
            int etat = r.getInt("etat");
            String doorstatus = r.getString("doorstatus");
            String input_output = r.getString("input_output");
            // A non-zero etat counts as moving; changes of this flag drive trip start and end
            // below.
            boolean circulating = (etat != 0);

            // The first ping of a trip only sets its start point and the last seen values; fin
            // stays null until a second ping arrives.
            if (pending.debut == null) {
                pending.debut = date_reception;
                pending.localisation_debut = localisation;
                pending.start_lat = lat;
                pending.start_lon = lon;
                pending.start_odometer = odometer;
                pending.analog = analog;
                pending.analog2 = analog2;
                pending.event = event;
                pending.rpm = rpm;
                pending.batteryvoltage = batteryvoltage;
                pending.externalvoltage = externalvoltage;
                pending.fuel = fuel;
                pending.heading = heading;
                pending.numsat = numsat;
                pending.etat = etat;
                pending.circulating = circulating;
                pending.doorstatus = doorstatus;
                pending.input_output = input_output;
                pending.vitesse = vitesse;
                pending.pings++;
                pending.id_vehicule = id_vehicule;
            } else {
                int last_analog = pending.analog;
                int last_analog2 = pending.analog2;
                int last_event = pending.event;
                int last_rpm = pending.rpm;
                double last_batteryvoltage = pending.batteryvoltage;
                double last_externalvoltage = pending.externalvoltage;
                int last_fuel = pending.fuel;
                int last_heading = pending.heading;
                int last_numsat = pending.numsat;
                int last_etat = pending.etat;
                boolean last_circulating = pending.circulating;
                String last_doorstatus = pending.doorstatus;
                String last_input_output = pending.input_output;
                double last_vitesse = pending.vitesse;
                Instant last;
                long last_odometer;
                double last_lon;
                double last_lat;
                // The previous point is the trip end when it has one, otherwise its start.
                if (pending.fin != null) {
                    last = pending.fin;
                    last_odometer = pending.end_odometer;
                    last_lon = pending.end_lon;
                    last_lat = pending.end_lat;
                } else {
                    last = pending.debut;
                    last_odometer = pending.start_odometer;
                    last_lon = pending.start_lon;
                    last_lat = pending.start_lat;
                }
                // A falling odometer is logged and clamped to the previous reading, so odometer
                // distance never goes negative within a trip. Example: last 120500, current
                // 120480, kept as 120500.
                if (odometer < last_odometer) {
                    NErr.println(NMsg.ofC("ERROR : odometer < last_odometer (%s<%s) for %s (dates %s -> %s)", odometer, last_odometer, _v(), last, date_reception));
                    odometer = last_odometer;
                }

                boolean someEvent = false;
                if (!Objects.equals(doorstatus, last_doorstatus)) {
                    someEvent = true;
                } else if (!Objects.equals(input_output, last_input_output)) {
                    someEvent = true;
                } else if (analog != last_analog) {
                    someEvent = true;
                } else if (analog2 != last_analog2) {
                    someEvent = true;
                } else if (rpm != last_rpm) {
                    someEvent = true;
                } else if (batteryvoltage != last_batteryvoltage) {
                    someEvent = true;
                } else if (externalvoltage != last_externalvoltage) {
                    someEvent = true;
                } else if (fuel != last_fuel) {
                    someEvent = true;
                } else if (heading != last_heading) {
                    someEvent = true;
                } else if (circulating != last_circulating) {
                    someEvent = true;
                }
                // Movement between the previous and current point, with 250 km/h passed as the
                // highest valid speed; distanceKm adds to the accumulated distance, and an invalid
                // result splits the trip.
                GpsUtils.GpsMovement m = GpsUtils.compute(last, date_reception, last_lat, last_lon, lat, lon,
                        250// maxValidSpeedKmh
                );
                boolean newTrip = false;
                boolean endTrip = false;
                // Checks run in order and the first match wins: event 11 starts a trip even if the
                // vehicle also stops, and a stop or event 12 only ends the trip when no start
                // condition matched. Example: previous etat 1, current etat 0, valid movement and
                // event 0 gives endTrip.
                if (event == 11) {
                    newTrip = true;
                } else if (!last_circulating && circulating) {
                    newTrip = true;
                } else if (!m.valid()) {
                    newTrip = true;
                } else if (last_circulating && !circulating) {
                    // last was circulating and current ping is not!
                    // so this is the end of the ride
                    endTrip = true;
                } else if (event == 12) {
                    endTrip = true;
                }
                // An ending ping becomes the trip's end point and its leg distance is counted
                // before the trip is closed; the next row then opens a fresh trip.
                if (endTrip) {
                    pending.pings++;
                    pending.analog = analog;
                    pending.analog2 = analog2;
                    pending.event = event;
                    pending.rpm = rpm;
                    pending.batteryvoltage = batteryvoltage;
                    pending.externalvoltage = externalvoltage;
                    pending.fuel = fuel;
                    pending.heading = heading;
                    pending.numsat = numsat;
                    pending.etat = etat;
                    pending.doorstatus = doorstatus;
                    pending.input_output = input_output;
                    pending.circulating = circulating;
                    pending.fin = date_reception;
                    pending.localisation_fin = localisation;
                    pending.end_lat = lat;
                    pending.end_lon = lon;
                    pending.distanceAccumulated += m.distanceKm();
                    pending.end_odometer = odometer;
                    closePending();
                } else {
                    if (newTrip) {
                        // A starting ping closes the previous trip without adding this leg, then
                        // opens a new trip at this ping, so the distance since the previous point
                        // belongs to neither trip.
                        closePending();
                        ensurePending();
                        pending.debut = date_reception;
                        pending.localisation_debut = localisation;
                        pending.start_lat = lat;
                        pending.start_lon = lon;
                        pending.start_odometer = odometer;
                    } else {
                        // A plain ping moves the open trip's end forward and adds the leg
                        // distance.
                        pending.fin = date_reception;
                        pending.localisation_fin = localisation;
                        pending.end_lat = lat;
                        pending.end_lon = lon;
                        pending.distanceAccumulated += m.distanceKm();
                        pending.end_odometer = odometer;
                    }
                    // In both cases this ping's sensor values become the last seen values the next
                    // row is compared with.
                    pending.pings++;
                    pending.analog = analog;
                    pending.analog2 = analog2;
                    pending.event = event;
                    pending.rpm = rpm;
                    pending.batteryvoltage = batteryvoltage;
                    pending.externalvoltage = externalvoltage;
                    pending.fuel = fuel;
                    pending.heading = heading;
                    pending.numsat = numsat;
                    pending.etat = etat;
                    pending.doorstatus = doorstatus;
                    pending.input_output = input_output;
                    pending.circulating = circulating;
                }
            }
        }

        /**
         * New trips copy driver name, vehicle identifiant, account and b_name from the builder's
         * current identity fields.
         */
        public void ensurePending() {
            if (pending == null) {
                pending = new CourseResult();
                pending.nom_chauffeur = c_prenom + " " + c_nom;
                pending.nom_vehicule = v_identifiant;
                pending.id_compte = id_compte;
                pending.boitier_name = b_name;
            }
        }

        /**
         * Finishes the open trip, if any, and resets pending to null. A trip with a single ping
         * gets its end set equal to its start.
         */
        public void closePending() {
            if (pending != null) {
                if (pending.fin == null) {
                    pending.fin = pending.debut;
                    pending.localisation_fin = pending.localisation_debut;
                    pending.end_lat = pending.start_lat;
                    pending.end_lon = pending.start_lon;
                    pending.end_odometer = pending.start_odometer;
                }
                // Duration is in whole minutes, truncated; kilometre values are the odometer
                // readings divided by 1000.
                pending.duration = Duration.between(pending.debut, pending.fin).toMinutes();
                pending.start_km = pending.start_odometer / 1000;
                pending.end_km = pending.end_odometer / 1000;
                pending.distanceOdometer = pending.end_km - pending.start_km;
                // Picks the reported distance: the accumulated GPS distance when the odometer
                // shows no change, the odometer distance when the two differ by under 40 km,
                // otherwise the accumulated one. Example: odometer 12 and accumulated 11.4 gives
                // 12; odometer 120 and accumulated 30 gives 30.
                pending.distance = (pending.distanceOdometer == 0) ? pending.distanceAccumulated : (Math.abs(pending.distanceOdometer - pending.distanceAccumulated) < 40) ? pending.distanceOdometer : pending.distanceAccumulated;
                pending.id_vehicule = id_vehicule;
                // Trips with under 1 km of accumulated distance are dropped, including single-ping
                // trips, since nothing is added to their distance here.
                if (pending.distanceAccumulated >= 1) {
                    produced.add(pending);
                }
                pending = null;
            }
        }
    }

    /**
     * Runs the whole export for the given arguments and returns the trips gathered in result; null
     * or blank range and account fall back to the current field values. The same list instance is
     * returned each time and is cleared by the next call.
     */
    public List<CourseResult> generateAndGetResult(String from, String to, String compteId, List<String> vehicle_ids) {
        Properties p = new Properties();
        try (FileInputStream is = new FileInputStream(new File(System.getProperty("user.home") + "/wallet/veoni.props"))) {
            p.load(is);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
        NOptionalMap<String, String> env = new NOptionalMap<>(p);
        CNX = new NSqlConnectionStringBuilder().setHost(env.get("fleetview.db2012.host").get()).setDbName(env.get("fleetview.db2012.db").get()).setDialect(NSqlDialect.MSSQLSERVER_JTDS).setUsername(env.get("fleetview.db2012.user").get()).setPassword(env.get("fleetview.db2012.password").get()).build().get();

        result.clear();
        generateRawCourses2(from, to, compteId, vehicle_ids);
        return result;
    }

    /**
     * Same run as generateAndGetResult, returning the bytes of the shorter workbook instead of the
     * trip list.
     */
    public byte[] generateAndGetXLSX(String from, String to, String compteId, List<String> vehicle_ids) {
        Properties p = new Properties();
        try (FileInputStream is = new FileInputStream(new File(System.getProperty("user.home") + "/wallet/veoni.props"))) {
            p.load(is);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
        NOptionalMap<String, String> env = new NOptionalMap<>(p);
        CNX = new NSqlConnectionStringBuilder().setHost(env.get("fleetview.db2012.host").get()).setDbName(env.get("fleetview.db2012.db").get()).setDialect(NSqlDialect.MSSQLSERVER_JTDS).setUsername(env.get("fleetview.db2012.user").get()).setPassword(env.get("fleetview.db2012.password").get()).build().get();

        result.clear();
        generateRawCourses2(from, to, compteId, vehicle_ids);
        return byteResult;
    }

    /**
     * Main export: one query per monthly table, each row passed to its vehicle's builder, closed
     * trips written to both sheets as they appear, and open trips closed and written after the
     * last table. Both files are written only after all queries end, and any failure is rethrown
     * unchecked.
     */
    public void generateRawCourses2(String from, String to, String compteId, List<String> vehicle_ids) {
        if (from != null && !from.isBlank()) {
            this.from = from;
        }
        if (to != null && !to.isBlank()) {
            this.to = to;
        }
        if (compteId != null && !compteId.isBlank()) {
            this.compteId = compteId;
        }
        NPath fullOutputFile = outputFile;
        if (fullOutputFile == null) {
            fullOutputFile = NPath.of("veoni.xlsx").toAbsolute().normalize();
        }
        // Adds -full to the base name, so report.xlsx becomes report-full.xlsx; the shorter file
        // gets -new the same way.
        fullOutputFile = fullOutputFile.resolveSibling(p -> p.nameParts().toName("${base}-full.${ext}"));
        System.out.println("write to " + fullOutputFile);
        fullOutputFile.mkParentDirs();

        NPath newOutputFile = outputFile;
        if (newOutputFile == null) {
            newOutputFile = NPath.of("veoni.xlsx").toAbsolute().normalize();
        }
        newOutputFile = newOutputFile.resolveSibling(p -> p.nameParts().toName("${base}-new.${ext}"));
        System.out.println("write to " + newOutputFile);
        newOutputFile.mkParentDirs();
        // One builder per vehicle id, kept across tables so a trip crossing a month boundary
        // continues in the next table.
        Map<Integer, CourseBuilder> courses = new HashMap<>();
        try (Workbook fullWorkbook = new XSSFWorkbook();
             Workbook newWorkbook = new XSSFWorkbook()) {

            // Shared row counter: both sheets have the header at row 0 and each trip on the same
            // row number.
            NIntRef outputRowIndex = NIntRef.of(0);
            Sheet fullSheet = fullWorkbook.createSheet("New");
            Row fullHeader = fullSheet.createRow(outputRowIndex.get());
            String[] fullHeaders = HEADER_NAME_FULL;
            for (int i = 0; i < fullHeaders.length; i++) {
                fullHeader.createCell(i).setCellValue(fullHeaders[i]);
            }
            Sheet newSheet = newWorkbook.createSheet("New");
            Row newHeader = newSheet.createRow(outputRowIndex.get());
            String[] newHeaders = HEADER_NAME_PROD;
            for (int i = 0; i < newHeaders.length; i++) {
                newHeader.createCell(i).setCellValue(newHeaders[i]);
            }

            // The connection is closed after all tables are read, before the workbooks are
            // written.
            try (NSqlConnection c = NSqlConnection.of(CNX)) {
                List<String> sorted = resolvePositionTables(this.from, this.to);
                for (String tab : sorted) {
                    // The query template is loaded from the classpath for each table; ${POSITION}
                    // becomes the table name and ${vehicle_ids_criteria} the filter clause before
                    // the remaining variables are bound.
                    String sql = NPath.of(TripEntryMerger.class.getResource("/com/cts/tools/positions.sql")).readString();
                    sql = sql.replace("${POSITION}", tab);
                    String vehicle_ids_criteria = resolveVehicleCriteria(vehicle_ids);
                    sql = sql.replace("${vehicle_ids_criteria}", vehicle_ids_criteria);
                    NQueryResult qr = null;
                    try {
                        // A table whose query throws is skipped, leaving qr null.
                        qr = c.executeQuery(bindSql(sql));
                    } catch (Exception ex) {
                        //just ignore all table
                    }
                    if (qr != null) {
                        try {
                            for (NSqlRow r : qr.iterable()) {
                                int id_vehicule = r.getInt("id_vehicule");
                                CourseBuilder b = courses.computeIfAbsent(id_vehicule, key -> new CourseBuilder(id_vehicule));
                                b.processRow(r, tab);
                                // Closed trips are written, added to result and cleared after
                                // every row, so each builder holds only its open trip. Both sheets
                                // use the same row number.
                                for (CourseResult row : b.produced) {
                                    Integer rownum = outputRowIndex.inc().get();
                                    copyRow(row, fullSheet.createRow(rownum), true);
                                    copyRow(row, newSheet.createRow(rownum), false);
                                }
                                result.addAll(b.produced);
                                b.produced.clear();
                            }
                        } finally {
                            // The query result is closed even when a row fails; that failure then
                            // ends the export through the outer catch.
                            qr.close();
                        }
                    }
                }
                // Vehicles are visited in hash map order, so the final open trips come after all
                // streamed trips and in no fixed vehicle order.
                for (CourseBuilder b : courses.values()) {
                    b.closePending();
                    for (CourseResult row : b.produced) {
                        Integer rownum = outputRowIndex.inc().get();
                        copyRow(row, fullSheet.createRow(rownum), true);
                        copyRow(row, newSheet.createRow(rownum), false);
                    }
                    result.addAll(b.produced);
                    b.produced.clear();
                }
            }

            // The full file is written first; byteResult is read back from the shorter file once
            // it is on disk.
            try (OutputStream fos = fullOutputFile.outputStream()) {
                fullWorkbook.write(fos);
            }
            NOut.println("Done. Output written to " + fullOutputFile);

            try (OutputStream fos = newOutputFile.outputStream()) {
                newWorkbook.write(fos);
            }
            NOut.println("Done. Output written to " + newOutputFile);
            try (InputStream in = newOutputFile.getInputStream()) {
                byteResult = in.readAllBytes();
            }
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Builds the optional vehicle filter appended to the query; a null or empty list gives an
     * empty string, meaning no filter. Only integer ids are kept: [" 12 ", "7", "x"] gives " and
     * id_vehicule IN (12,7)", and when none remain, " and 1 = 0" matches no row.
     */
    private String resolveVehicleCriteria(List<String> vehicleIds) {
        if (vehicleIds == null || vehicleIds.isEmpty()) {
            return "";
        }
        StringBuilder res = new StringBuilder();
        res.append(" and id_vehicule IN (");
        int count = 0;
        for (String id : vehicleIds) {
            // only numeric ids are inlined into the SQL fragment
            if (id != null && id.trim().matches("-?\\d+")) {
                res.append(id.trim()).append(",");
                count++;
            }
        }
        if (count == 0) {
            return " and 1 = 0";
        }
        // Removes the comma left after the last id.
        res.deleteCharAt(res.length() - 1);
        res.append(")");
        return res.toString();
    }

    /**
     * Writes the given trips unchanged, one row each after a header, to the output path with -raw
     * added to the base name, using the full column set.
     */
    public void generateRawCourses(List<CourseResult> query) {
        NPath outputFile = this.outputFile;
        if (outputFile == null) {
            outputFile = NPath.of("veoni.xlsx").toAbsolute().normalize();
        }
        outputFile = outputFile.resolveSibling(p -> p.nameParts().toName("${base}-raw.${ext}"));
        System.out.println("write to " + outputFile);
        outputFile.mkParentDirs();
        try (Workbook outputWorkbook = new XSSFWorkbook()) {

            Sheet outputSheet = outputWorkbook.createSheet("Raw");
            int outputRowIndex = 0;
            Row outputHeader = outputSheet.createRow(outputRowIndex++);
            for (int i = 0; i < HEADER_NAME_FULL.length; i++) {
                Cell cell = outputHeader.createCell(i);
                cell.setCellValue(HEADER_NAME_FULL[i]);
            }

            for (CourseResult row : query) {
                Row outRow = outputSheet.createRow(outputRowIndex++);
                copyRow(row, outRow, true);
            }


            try (OutputStream fos = outputFile.outputStream()) {
                outputWorkbook.write(fos);
            }

            System.out.println("Done. Output written to " + outputFile);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Writes the given trips to a file with -merged added to the base name. Incomplete trips are
     * buffered until the next complete trip that passes isAcceptable, then the buffer plus that
     * trip become one merged row. A complete trip failing isAcceptable is dropped without flushing
     * the buffer, and trips still buffered at the end are written one per row.
     */
    public void generateMergedCourses(List<CourseResult> query) {
        NPath outputFile = this.outputFile;
        if (outputFile == null) {
            outputFile = NPath.of("veoni.xlsx").toAbsolute().normalize();
        }
        outputFile = outputFile.resolveSibling(p -> p.nameParts().toName("${base}-merged.${ext}"));
        System.out.println("write to " + outputFile);
        outputFile.mkParentDirs();

        try (Workbook outputWorkbook = new XSSFWorkbook()) {

            Sheet outputSheet = outputWorkbook.createSheet("Merged");
            int outputRowIndex = 0;
            Row header = outputSheet.createRow(outputRowIndex++);
            for (int i = 0; i < HEADER_NAME_FULL.length; i++) {
                Cell cell = header.createCell(i);
                cell.setCellValue(HEADER_NAME_FULL[i]);
            }

            List<CourseResult> pendingRows = new ArrayList<>();
            Stats stats = new Stats();

            for (CourseResult row : query) {
                boolean incomplete = !isComplete(row);

                if (incomplete) {
                    pendingRows.add(row);
                } else {
                    boolean ok = isAcceptable(row, stats);
                    if (!ok) {
                        continue;
                    }
                    if (pendingRows.isEmpty()) {
                        Row outRow = outputSheet.createRow(outputRowIndex++);
                        copyRow(row, outRow, true);
                        continue;
                    }

                    // The accepted complete trip closes the group and, being last, supplies
                    // driver, vehicle and id for the merged row.
                    pendingRows.add(row);
                    Row merged = outputSheet.createRow(outputRowIndex++);
                    writeMergedRow(pendingRows, merged, true);
                    pendingRows.clear();
                }
            }
            // Percentages are of all checked rows and of rejected rows; only complete trips reach
            // isAcceptable and are counted.
            System.out.println("All          : " + stats.all);
            System.out.println("OK           : " + stats.ok + " (" + ((double) stats.ok / stats.all * 100) + "%)");
            System.out.println("Err          : " + stats.err + " (" + ((double) stats.err / stats.all * 100) + "%)");
            System.out.println("   bad_speed    : " + stats.bad_speed + " (" + ((double) stats.bad_speed / stats.err * 100) + "%)");
            System.out.println("   bad_duration : " + stats.bad_duration + " (" + ((double) stats.bad_duration / stats.err * 100) + "%)");
            System.out.println("   bad_km       : " + stats.bad_km + " (" + ((double) stats.bad_km / stats.err * 100) + "%)");

            for (CourseResult row : pendingRows) {
                Row outRow = outputSheet.createRow(outputRowIndex++);
                copyRow(row, outRow, true);
            }

            try (OutputStream fos = outputFile.outputStream()) {
                outputWorkbook.write(fos);
            }
            System.out.println("Done. Output written to " + outputFile);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Counts every checked trip, rejecting a falling odometer first and then a duration under 5
     * minutes; each rejection increments err and its reason counter.
     */
    private static boolean isAcceptable(CourseResult row, Stats stats) {
        stats.all++;
        if (row.start_odometer > row.end_odometer) {
            stats.bad_km++;
            stats.err++;
            return false;
        }
        if (row.duration < 5) {
            stats.bad_duration++;
            stats.err++;
            return false;
        }
        stats.ok++;
        return true;
    }

    /**
     * Fills the ${...} variables left in the query: compteId must be an integer and from and to
     * must parse as ISO dates, so only those forms are inserted; other names map to null.
     */
    private String bindSql(String sql) {
        return NMsg.ofV(sql, v -> {
            switch (v) {
                case "compteId":
                    return requireIntegerId(compteId);
                case "from":
                    return LocalDate.parse(from).toString();
                case "to":
                    return LocalDate.parse(to).toString();
            }
            return null;
        }).toString();
    }

    /**
     * Trims, then requires an optional minus sign followed by digits: " 42 " gives "42", while
     * null or "4a" throws IllegalArgumentException.
     */
    private static String requireIntegerId(String value) {
        String v = value == null ? null : value.trim();
        if (v == null || !v.matches("-?\\d+")) {
            throw new IllegalArgumentException("invalid compteId: " + value);
        }
        return v;
    }

    /**
     * Reads stored trips from another classpath query, with CNX already set. Reversed start and
     * end dates or kilometre values are swapped and flagged in inconsisency; a missing date on
     * either side gives a duration of 0.
     */
    public List<CourseResult> findAllCourses() {
        try (NSqlConnection c = NSqlConnection.of(CNX)) {
            NQueryResult qr = c.executeQuery(bindSql(
                    NPath.of(TripEntryMerger.class.getResource("/com/cts/tools/sql.sql")).readString()
            ));
            return NStream.ofIterable(qr.iterable()).map(x -> {
                CourseResult r = new CourseResult();
                r.debut = x.getInstant("debut");
                r.fin = x.getInstant("fin");
                if (r.debut != null && r.fin != null && r.debut.isAfter(r.fin)) {
                    Instant d = r.debut;
                    r.debut = r.fin;
                    r.fin = d;
                    r.inconsisency = true;
                }
                r.start_odometer = x.getLong("start_km");
                r.end_odometer = x.getLong("end_km");
                r.start_km = r.start_odometer;
                r.end_km = r.end_odometer;
                if (r.start_km > r.end_km) {
                    double d = r.start_km;
                    r.start_km = r.end_km;
                    r.end_km = d;
                    r.inconsisency = true;
                }
                r.end_lat = x.getDouble("end_lat");
                r.localisation_debut = x.getString("localisation_debut");
                r.localisation_fin = x.getString("localisation_fin");
                r.nom_chauffeur = x.getString("nom_chauffeur");
                r.nom_vehicule = x.getString("nom_vehicule");
                r.start_lat = x.getDouble("start_lat");
                r.start_lon = x.getDouble("start_lon");
                r.end_lat = x.getDouble("end_lat");
                r.end_lon = x.getDouble("end_lon");
                r.id_vehicule = x.getLong("id_vehicule");
                r.max_speed = x.getLong("max_speed");
                r.duration = (r.debut == null || r.fin == null) ? 0 : NDuration.between(r.debut, r.fin).toMinutes();
                // Odometer values become kilometres by dividing by 1000, or by 10000 for vehicle
                // id 43930, and the distance is their absolute difference. Example: 1520000 to
                // 1545000 with divider 1000 gives 1520 to 1545, so 25 km.
                long divider = 1_000;
                if (r.id_vehicule == 43930) {
                    divider = 10_000;
                }
                r.start_km /= divider;
                r.end_km /= divider;
                r.distanceOdometer = Math.abs(r.end_km - r.start_km);
                return r;
            }).toList();
        }
    }

    /**
     * Complete means an end date and a positive end kilometre value.
     */
    private static boolean isComplete(CourseResult row) {
        return row.fin != null
                && row.end_km > 0;
    }

    /**
     * Builds one row from several trips. Dates and places come from the earliest start and latest
     * end, and kilometres from the lowest non-zero start and highest end. Distance, accumulated
     * distance and pings are summed and the highest max speed is kept, while the last trip
     * supplies driver, vehicle and id.
     */
    private static void writeMergedRow(List<CourseResult> rows, Row output, boolean full) {
        CourseResult template = rows.get(rows.size() - 1);
        // cell() reuses existing cells, so the merged values written by the second copyRow replace
        // these.
        copyRow(template, output, full);

        Instant earliestStart = null;
        String startPlace = "";
        Instant latestEnd = null;
        String endPlace = "";
        double lowestStartKm = Double.MAX_VALUE;
        double highestEndKm = 0;
        double minKm = Double.MAX_VALUE;
        double maxKm = 0;

        for (CourseResult row : rows) {
            Instant startDate = row.debut;
            Instant endDate = row.fin;
            String currentStartPlace = row.localisation_debut;
            String currentEndPlace = row.localisation_fin;

            double startKm = row.start_km;
            double endKm = row.end_km;

            // Zero kilometre values are left out of minKm but not maxKm. Example: trips 0 to 105
            // and 105 to 130 give minKm 105 and maxKm 130, a merged odometer distance of 25.
            if (startKm > 0) {
                minKm = Math.min(minKm, startKm);
            }
            if (endKm > 0) {
                minKm = Math.min(minKm, endKm);
            }
            maxKm = Math.max(maxKm, startKm);
            maxKm = Math.max(maxKm, endKm);

            if (startDate != null
                    && (earliestStart == null || startDate.isBefore(earliestStart))) {
                earliestStart = startDate;
                startPlace = currentStartPlace;
            }
            // A zero start km is ignored when finding the lowest start, as zero km values are
            // ignored for minKm, which sets the merged odometer distance.
            if (startKm > 0 && startKm < lowestStartKm) {
                lowestStartKm = startKm;
            }
            if (endDate != null
                    && (latestEnd == null || endDate.isAfter(latestEnd))) {
                latestEnd = endDate;
                endPlace = currentEndPlace;
            }
            if (endKm > highestEndKm) {
                highestEndKm = endKm;
            }
        }

        CourseResult r2 = new CourseResult();
        r2.debut = earliestStart;
        r2.fin = latestEnd;
        r2.nom_chauffeur = template.nom_chauffeur;
        r2.nom_vehicule = template.nom_vehicule;
        r2.localisation_debut = startPlace;
        r2.localisation_fin = endPlace;
        r2.start_km = (lowestStartKm == Double.MAX_VALUE) ? 0.0 : lowestStartKm;
        r2.end_km = highestEndKm;
        // abs makes the order of the two instants irrelevant; the result is in whole minutes.
        r2.duration = (latestEnd == null || earliestStart == null)
                ? 0 : Math.abs(Duration.between(latestEnd, earliestStart).toMinutes());
        r2.distanceOdometer = (minKm == Double.MAX_VALUE ? 0.0 : maxKm - minKm);
        r2.id_vehicule = template.id_vehicule;
        for (CourseResult row : rows) {
            r2.distance += row.distance;
            r2.distanceAccumulated += row.distanceAccumulated;
            r2.max_speed = Math.max(r2.max_speed, row.max_speed);
            r2.pings += row.pings;
        }
        copyRow(r2, output, full);

    }

    /**
     * Writes one trip into a row in header order: nine common cells, then in full mode odometer
     * and accumulated distance, the chosen distance, three average speeds in km/h, max speed, the
     * distance possible at that speed, vehicle id and pings. Short mode writes the first ten cells
     * only.
     */
    private static void copyRow(CourseResult source, Row target, boolean full) {
        int index = 0;
        cell(target, index++).setCellValue(source.debut == null
                ? null : LocalDateTime.ofInstant(source.debut, ZoneId.systemDefault()).format(DATE_FORMAT));
        cell(target, index++).setCellValue(source.fin == null
                ? null : LocalDateTime.ofInstant(source.fin, ZoneId.systemDefault()).format(DATE_FORMAT));
        cell(target, index++).setCellValue(source.nom_chauffeur);
        cell(target, index++).setCellValue(source.nom_vehicule);
        cell(target, index++).setCellValue(source.localisation_debut);
        cell(target, index++).setCellValue(source.localisation_fin);
        // Kilometre values are truncated by the cast, while distances further on are rounded.
        cell(target, index++).setCellValue((long) source.start_km);
        cell(target, index++).setCellValue((long) source.end_km);
        cell(target, index++).setCellValue(source.duration);
        if (full) {
            cell(target, index++).setCellValue((long) source.distanceOdometer);
            cell(target, index++).setCellValue(Math.round(source.distanceAccumulated));
        }
        cell(target, index++).setCellValue(Math.round(source.distance));
        // Speeds are km per minute times 60 and are 0 when duration is 0. Example: 30 km in 45
        // minutes gives 40 km/h.
        double speedOdo = (source.duration == 0) ? 0 : source.distanceOdometer / source.duration * 60;
        double speedAcc = (source.duration == 0) ? 0 : source.distanceAccumulated / source.duration * 60;
        double speed = (source.duration == 0) ? 0 : source.distance / source.duration * 60;
        if (full) {
            cell(target, index++).setCellValue((long) speedOdo);
            cell(target, index++).setCellValue((long) speedAcc);
            cell(target, index++).setCellValue((long) speed);
            cell(target, index++).setCellValue(source.max_speed);
            // Distance possible at max speed over the trip's duration; 90 km/h for 40 minutes
            // gives 60.
            double maxDistance = (source.max_speed * source.duration / 60.0);
            cell(target, index++).setCellValue(maxDistance);
            cell(target, index++).setCellValue(source.id_vehicule);
            cell(target, index++).setCellValue(source.pings);
        }
    }

    /**
     * Returns the cell already at this index or creates it, so a row can be written more than
     * once.
     */
    private static Cell cell(Row target, int index) {
        Cell c = target.getCell(index);
        if (c != null) {
            return c;
        }
        return target.createCell(index);
    }


}
