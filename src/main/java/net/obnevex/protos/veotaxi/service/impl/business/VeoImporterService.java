/*
 * Copies vehicle positions from an external SQL Server database into the local vehicle repository
 * every five seconds. Each run loads the stored positions keyed by external id, then reads the
 * active rows (Etat_taxi=1) of the vehicule table. Known vehicles whose coordinates or receive
 * time differ are queued and saved in one batch. Ids not yet stored are fetched again in full
 * through findVeoTaxiVehicleByExternalId and added one by one. The database connection details
 * come from fv1.datasource.* properties in the Spring Environment.
 */
package net.obnevex.protos.veotaxi.service.impl.business;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.obnevex.nsql.NSqlClasspathLoader;
import net.obnevex.nsql.NSqlConnectionRunner;
import net.obnevex.nsql.NSqlConnectionString;
import net.obnevex.nsql.NSqlConnectionStringBuilder;
import net.obnevex.nsql.NSqlDialect;
import net.obnevex.nsql.NSqlQueryCaller;
import net.obnevex.nsql.NSqlQueryCallerContext;
import net.obnevex.protos.core.infra.model.GpsInfo;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.model.trace.AppTraceInfo;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.veotaxi.dal.api.VeoTaxiVehicleRepo;
import net.obnevex.protos.veotaxi.infra.entity.VeoTaxiVehicle;
import net.obnevex.protos.veotaxi.infra.model.VeoTaxiVehiclePos;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Service;

@EnableScheduling
@Service
public class VeoImporterService {

    /**
     * Re-entry guard for doImportPositions: a tick that finds it true does nothing, and the
     * finally block resets it even when the import throws.
     */
    private boolean working;
    public static final NSqlClasspathLoader SQL = new NSqlClasspathLoader(VeoImporterService.class.getClassLoader());
    @Autowired
    Environment env;
    @Autowired
    VeoTaxiVehicleRepo fv2Repo;
    /**
     * Runner for the external database, built from buildNSqlConnectionString passed as a method
     * reference.
     */
    public NSqlConnectionRunner fv1;

    public VeoImporterService(Environment env) {
        fv1 = NSqlConnectionRunner.byConnectionString(this::buildNSqlConnectionString);
        this.env = env;
    }

    /**
     * Reads host, database name, user and password from the Environment each time it is invoked,
     * always with the jTDS SQL Server dialect.
     */
    private NSqlConnectionString buildNSqlConnectionString() {
        return new NSqlConnectionStringBuilder()
                .setHost(env.getProperty("fv1.datasource.host"))
                .setDbName(env.getProperty("fv1.datasource.dbname"))
                .setDialect(NSqlDialect.MSSQLSERVER_JTDS)
                .setUsername(env.getProperty("fv1.datasource.username"))
                .setPassword(env.getProperty("fv1.datasource.password"))
                .build().get();
    }


    /**
     * Returns one new vehicle per active row whose id is in externalIds, in database order; ids
     * with no active row are simply absent. Null or empty input returns an empty array without
     * opening a connection. Tenant and creation user are read from the current AppPrincipal, so
     * the caller's principal decides them.
     */
    public VeoTaxiVehicle[] findVeoTaxiVehicleByExternalId(String[] externalIds) {
        if (externalIds == null || externalIds.length == 0) {
            return new VeoTaxiVehicle[0];
        }
        List<VeoTaxiVehicle> all = new ArrayList<>();
        fv1.withConnection((c) -> {
            fv1.withQueryCall(
                    "select * from vehicule " +
                            "where Etat_taxi=1 " +
                            "and id in("
                            + Arrays.stream(externalIds).map(x -> x.toString()).collect(Collectors.joining(","))
                            + ")"
            ).run(new NSqlQueryCaller<Object>() {
                @Override
                public void eachRow(NSqlQueryCallerContext<Object> rc) throws SQLException {
                    ResultSet rs = rc.rs();
                    double lon = rs.getDouble("lon");
                    double lat = rs.getDouble("lat");
                    Date rcv_time = rs.getTimestamp("rcv_time");
                    VeoTaxiVehicle vv;
                    vv = new VeoTaxiVehicle();
                    // Imported vehicles always start as not busy, and the external id is the
                    // integer id column as a decimal string, the same form doImportPositions uses
                    // for map keys.
                    vv.setBusy(false);
                    vv.setExternalId(String.valueOf(rs.getInt("id")));
                    vv.setRegistrationNumber(rs.getString("immatriculation"));
                    // A null rcv_time leaves the vehicle's current time null rather than
                    // defaulting it.
                    vv.setCurrentTime(rcv_time == null ? null : rcv_time.toInstant());
                    // GpsInfo takes latitude first, then longitude.
                    GpsInfo currentPos =
                            new GpsInfo(lat, lon, null);
                    currentPos.setSpeed(rs.getDouble("vitesse"));
                    currentPos.setLocationName(rs.getString("localisation"));
                    vv.setDriverFirstName(rs.getString("nom_chauffeur"));
                    vv.setCurrentPos(currentPos);
                    vv.setTenant(AppPrincipal.of().getTenant());
                    AppTraceInfo trace = new AppTraceInfo();
                    trace.setCreationDate(Instant.now());
                    trace.setCreationUser(AppPrincipal.of().getUser());
                    vv.setTrace(trace);
                    all.add(vv);
                }
            });
        });
        return all.toArray(new VeoTaxiVehicle[0]);
    }

    /**
     * Runs every 5000 ms; overlapping work is skipped through the working flag rather than queued.
     */
    @Scheduled(fixedRate = 5000)
    public void doImportPositions() {
        if (!working) {
            working = true;
            try {
                // All repository calls, including the tenant and user lookups inside
                // findVeoTaxiVehicleByExternalId, run inside this Sudo.runAsRoot call for
                // "veotaxi".
                Sudo.runAsRoot("veotaxi", () -> {
                    // Snapshot taken once per run; rows whose external id is missing here are
                    // treated as new vehicles.
                    Map<String, VeoTaxiVehiclePos> positionsByExternalId = fv2Repo.findPositionsByExternalId();
                    List<VeoTaxiVehiclePos> toUpdate = new ArrayList<>();
                    List<String> toCreateExternalIds = new ArrayList<>();

                    fv1.withConnection((c) -> {
                        fv1.withQueryCall(
                                "select "
                                        + "id,rcv_time,lon,lat,vitesse,"
                                        + "localisation,Etat_taxi from vehicule where Etat_taxi=1"
                        ).run(new NSqlQueryCaller<Object>() {
                            @Override
                            public void eachRow(NSqlQueryCallerContext<Object> rc) throws SQLException {
                                ResultSet rs = rc.rs();
                                double lon = rs.getDouble("lon");
                                double lat = rs.getDouble("lat");
                                Date rcv_time = rs.getTimestamp("rcv_time");
                                // Must match the key format of positionsByExternalId, or every row
                                // would look new.
                                String externalId = String.valueOf(rs.getInt("id"));
                                VeoTaxiVehiclePos o = positionsByExternalId.get(externalId);
                                if (o != null) {
                                    boolean changed = false;
                                    // Coordinates are compared with exact double inequality; speed
                                    // and location are refreshed only when lon or lat moved. A
                                    // stored null position is never filled here.
                                    if (o.getCurrentPos() != null && (o.getCurrentPos().getLon() != lon
                                            || o.getCurrentPos().getLat() != lat)) {
                                        o.getCurrentPos().setLon(lon);
                                        o.getCurrentPos().setLat(lat);
                                        o.getCurrentPos().setSpeed(rs.getDouble("vitesse"));
                                        o.getCurrentPos().setLocationName(rs.getString("localisation"));
                                        changed = true;
                                    }
                                    // If the position is unchanged and a stored time exists, only
                                    // a different rcv_time marks the row. E.g. stored time T and
                                    // rcv_time T gives no update, while T+1 s updates the time. A
                                    // moved position or a null stored time always queues the row,
                                    // with the time set to rcv_time or to now when rcv_time is
                                    // null.
                                    if (!changed && o.getCurrentTime() != null) {
                                        if (rcv_time != null) {
                                            long epochMilli = o.getCurrentTime().toEpochMilli();
                                            if (rcv_time.getTime() != epochMilli) {
                                                changed = true;
                                                o.setCurrentTime(rcv_time.toInstant());
                                            }
                                        }
                                    } else {
                                        if (rcv_time == null) {
                                            o.setCurrentTime(Instant.now());
                                        } else {
                                            o.setCurrentTime(rcv_time.toInstant());
                                        }
                                        changed = true;
                                    }
                                    if (changed) {
                                        toUpdate.add(o);
                                    }
                                } else {
                                    toCreateExternalIds.add(externalId);
                                }
                            }
                        });
                    });

                    // Saved after the withConnection block returns, in one call, even when the
                    // list is empty.
                    fv2Repo.updateVehiclePositions(toUpdate);

                    // New vehicles are loaded with a second query. An empty id list skips it.
                    VeoTaxiVehicle[] veoTaxiVehicleByExternalId = findVeoTaxiVehicleByExternalId(toCreateExternalIds.toArray(String[]::new));
                    for (VeoTaxiVehicle veoTaxiVehicle : veoTaxiVehicleByExternalId) {
                        fv2Repo.add(veoTaxiVehicle);
                    }
                });
            } finally {
                working=false;
            }
        }
    }
}
