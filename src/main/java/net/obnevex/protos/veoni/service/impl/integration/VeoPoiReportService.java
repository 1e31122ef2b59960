/*
 * Reads points of interest and POI passage rows from a separate database and turns the passages
 * into CSV, XLSX or PDF reports. exportPoiReport calls findPoiElements, which groups passage rows
 * into a map, and hands that map to VeoPoiExportService for the chosen format. findPoi first
 * resolves a user from the principal or from a contract, then lists POIs, filtered by owner for
 * ordinary users. Every query runs through withConnection, which keeps one connection per thread
 * in a ThreadLocal so that nested calls share it and only the outermost call closes it; connection
 * settings come from Spring properties prefixed extra.datasource.pull.
 */
package net.obnevex.protos.veoni.service.impl.integration;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.obnevex.nsql.NQueryResult;
import net.obnevex.nsql.NSqlConnection;
import net.obnevex.nsql.NSqlConnectionFactory;
import net.obnevex.nsql.NSqlParam;
import net.obnevex.nsql.NSqlQuery;
import net.obnevex.nsql.NSqlRow;
import net.obnevex.nsql.UncheckedSqlException;
import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.entity.ref.AppItemRef;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.customers.infra.entity.InvcCustomerUser;
import net.obnevex.protos.customers.infra.query.InvcCustomerUserQuery;
import net.obnevex.protos.customers.service.api.InvcCustomersModule;
import net.obnevex.protos.users.infra.entity.AppUser;
import net.obnevex.protos.users.service.impl.entity.AppUserService;
import net.obnevex.protos.veoni.infra.entity.VeoCustomerContract;
import net.obnevex.protos.veoni.infra.model.integration.VeoPoi;
import net.obnevex.protos.veoni.infra.model.integration.VeoPoiElement;
import net.obnevex.protos.veoni.infra.model.integration.VeoPoiRequest;
import net.obnevex.protos.veoni.service.impl.entity.VeoCustomerContractService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;

@Service
public class VeoPoiReportService {
    /**
     * Holds the connection of the running thread's outermost withConnection call; it is null when
     * that thread has none open.
     */
    private final ThreadLocal<NSqlConnection> curr=new ThreadLocal<>();

    @Autowired
    private Environment env;
    @Autowired
    private AppUserService appUserService;
    @Autowired
    private VeoCustomerContractService customerContractService;
    @Autowired
    private InvcCustomersModule customersModule;

    @Autowired
    private VeoPoiExportService exportService;

    /**
     * These are constant String fields, so they can serve as case labels. Format matching is exact
     * and case-sensitive, so "CSV" falls to the default branch.
     */
    private final String CSV = "csv";
    private final String XLSX = "xlsx";
    private final String PDF = "pdf";

    /**
     * The report query runs before the format is checked, so an unknown format still costs a full
     * query before it fails.
     */
    public byte[] exportPoiReport(VeoPoiRequest request , String format){
        Map<String,List<VeoPoiElement>> report = findPoiElements(request);
        try {
            return switch (format){
                case CSV->exportService.exportCsv(report);
                case XLSX->exportService.exportXlsx(report);
                case PDF->exportService.exportPdf(report);
                default -> throw new IllegalArgumentException("Invalid format");
            };
        }catch (Exception e){
            // Every failure in the switch is wrapped, including the IllegalArgumentException for
            // an unknown format and the NullPointerException that a null format raises in a String
            // switch.
            throw new RuntimeException(e);
        }
    }

    public List<VeoPoi> findPoi(VeoPoiRequest request) {

        List<VeoPoi> poiList = new ArrayList<>();

        AppUser user;
        // Without a contract ref, the current principal decides the scope. With one, the first
        // user of the contract's customer decides it; a customer without a user owns no POI. An
        // absent Optional throws NoSuchElementException.
        if(request.getContractRef()==null){
          user = appUserService.findUserById(AppPrincipal.of().getUser().getId()).get();
        }else{
            VeoCustomerContract contract = customerContractService
                    .findCustomerContractByRef(request.getContractRef()).get();
            List<InvcCustomerUser> customerUser = customersModule.findCustomerUsersByQuery(
                    new InvcCustomerUserQuery().whereCustomer().is(contract.getCustomer()));
            if (!customerUser.isEmpty()) {
                user = appUserService.findUserById(customerUser.get(0).getUser().getId()).get();
            } else {
                return poiList;
            }
        }

        // A blank id means no owner filter, so admins and members of VeoManager or VeoOperator see
        // every POI. Other users are filtered on their external id minus its first character, so
        // "A42" filters on "42"; a null external id throws NullPointerException.
        String ownerExternalId;
        if (!user.isAdmin()) {
            List<String> list = user.getGroups().stream().map(AppItemRef::getName).toList();
            if (!list.contains("VeoManager") && !list.contains("VeoOperator")) {
                ownerExternalId = user.getExternalId().substring(1);
            }else{
                ownerExternalId="";
            }
        } else {
            ownerExternalId="";
        }

        withConnection(c->{
            // WHERE 1=1 lets the optional condition be appended with AND. The owner id is bound as
            // a parameter rather than spliced into the text.
            NSqlQuery q = c.query()
                    .append("SELECT * FROM poi WHERE 1=1");
            if (!NBlankable.isBlank(ownerExternalId)) {
                q.append(" AND id_compte = :id_compte")
                        .setParam(NSqlParam.ofString("id_compte", ownerExternalId));
            }
            // The result is closed even when mapping a row throws. POIs keep the database's row
            // order, since the query has no ORDER BY.
            try (NQueryResult qr = q.executeQuery()) {
                for (NSqlRow rs : qr.iterable()) {
                    VeoPoi poi=new VeoPoi();
                    poi.setId(rs.getString("id"));
                    poi.setName(rs.getString("nom"));
                    poi.setOwnerExternalId(rs.getString("id_compte"));
                    poiList.add(poi);
                }
            }
        });
        return poiList;

    }

    /**
     * Returns only passages whose start and end differ. A non-blank vehicle name in request is
     * rewritten in place, with dashes turned to spaces, so the caller's request object keeps the
     * change: "AB-12-C" becomes "AB 12 C" both in the filter and afterwards.
     */
    public Map<String, List<VeoPoiElement>> findPoiElements(VeoPoiRequest request) {
        Map<String, List<VeoPoiElement>> res =  new HashMap<>();
        withConnection(c -> {
            // The base text ends with a space, so the AND appended next joins correctly. Each
            // later fragment starts with its own space.
            NSqlQuery cb = c.query(
                    "SELECT poi_name,vehicle_name,datedebutpassage,datefinpassage,driver_name FROM Report_POI WHERE 1=1 "
            );
            cb.append("AND datedebutpassage != datefinpassage");
            if (!NBlankable.isBlank(request.getVehicleName())) {
                request.setVehicleName(request.getVehicleName().replace("-", " "));
                cb.append(" AND vehicle_name = :vehicle_name")
                        .setParam(NSqlParam.ofString("vehicle_name",request.getVehicleName()));
            }
            // Both date bounds test datedebutpassage and are inclusive, so a passage that starts
            // exactly at maxDate is kept even if it ends later.
            if (!NBlankable.isBlank(request.getMinDate())) {
                cb.append(" AND datedebutpassage >= :datedebutpassage")
                        .setParam(NSqlParam.ofTimestamp("datedebutpassage",request.getMinDate()));
            }
            if (!NBlankable.isBlank(request.getMaxDate())) {
                cb.append(" AND datedebutpassage <= :dateMax")
                        .setParam(NSqlParam.ofTimestamp("dateMax",request.getMaxDate()));
            }
            if (!NBlankable.isBlank(request.getPoiName())) {
                cb.append(" AND poi_name = :poi_name")
                        .setParam(NSqlParam.ofString("poi_name",request.getPoiName()));
            }
            try (NQueryResult rs = cb.executeQuery()) {
                for (NSqlRow r : rs.iterable()) {
                    VeoPoiElement poi = new VeoPoiElement();
                    poi.setPoiName(r.getString("poi_name"));
                    poi.setDriverName(r.getString("driver_name"));
                    poi.setStartTime(r.getInstant("datedebutpassage"));
                    poi.setEndTime(r.getInstant("datefinpassage"));
                    poi.setVehicleName(r.getString("vehicle_name"));
                    // With no vehicle filter, rows are keyed by vehicle name; with a vehicle
                    // filter, by POI name. The HashMap keeps no key order and accepts a
                    // null name as a key.
                    if (NBlankable.isBlank(request.getVehicleName())) {
                        if(!res.containsKey(poi.getVehicleName())){
                            res.put(poi.getVehicleName(),new ArrayList<>());
                        }
                        res.get(poi.getVehicleName()).add(poi);
                    } else {
                        if(!res.containsKey(poi.getPoiName())){
                            res.put(poi.getPoiName(),new ArrayList<>());
                        }
                        res.get(poi.getPoiName()).add(poi);
                    }
                }
            }
        });
        // The map is empty when no row matches, and each list keeps the row order the query
        // returned.
        return res;
    }
    /**
     * Runs the given SQL text as it stands through a plain JDBC Statement on the underlying
     * connection and calls the processor once per row with one shared context. The statement and
     * result set close when the loop ends or throws, and a SQLException is rethrown as
     * UncheckedSqlException.
     */
    private void withQuery(String query, SqlQueryProcessor runnable) {
        withConnection(c -> {
            try (Statement statement = c.getConnection().createStatement();
                 ResultSet rs = statement.executeQuery(query)) {
                SqlQueryProcessorContext context=new SqlQueryProcessorContext(c,rs);
                while (rs.next()) {
                    runnable.eachRow(context);
                }
            } catch (SQLException e) {
                throw new UncheckedSqlException(e);
            }
        });
    }

    /**
     * Handed to a row processor: the connection in use and the ResultSet already moved to the
     * current row. Calling next inside a processor would make the loop skip a row.
     */
    private class SqlQueryProcessorContext {
        private final NSqlConnection c;
        private final ResultSet rs;

        public SqlQueryProcessorContext(NSqlConnection c, ResultSet rs) {
            this.c = c;
            this.rs = rs;
        }

        public NSqlConnection connexion(){
            return c;
        }
        public ResultSet rs(){
            return rs;
        }
    }

    /**
     * A row callback that may throw SQLException; withQuery converts that exception to
     * UncheckedSqlException.
     */
    private interface SqlQueryProcessor{
        void eachRow(SqlQueryProcessorContext context) throws SQLException ;
    }


    /**
     * When the thread already holds a connection, the work runs on it and the outer call stays
     * responsible for closing it. Otherwise a new connection is created and stored in curr while
     * the work runs. In the finally, the previous slot value is put back and the new connection is
     * closed, even if the work throws.
     */
    private void withConnection(Consumer<NSqlConnection> runnable) {
        NSqlConnection c = curr.get();
        if (c==null) {
            // Each setting the factory asks for by name n is read from the Spring property
            // extra.datasource.pull.n.
            c = NSqlConnectionFactory.ofStringFunction(n -> env.getProperty("extra.datasource.pull." + n)).create();
            NSqlConnection o = curr.get();
            curr.set(c);
            try {
                runnable.accept(c);
            } finally {
                curr.set(o);
                if(o==null) {
                    c.close();
                }
            }
        }else{
            runnable.accept(c);
        }
    }

}
