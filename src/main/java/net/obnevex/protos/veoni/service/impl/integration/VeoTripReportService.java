/*
 * Builds a trip report for the signed-in user's account. The requested vehicles are reduced to
 * their external ids, and a merger turns the date range, account id and those ids into course
 * results. Each result then becomes a report element. The export method runs that same lookup,
 * then writes the elements as CSV, XLSX or PDF into an in-memory buffer, grouped by vehicle and
 * driver or by date. The request is changed in place, because its account id is replaced before
 * the merger reads it.
 */
package net.obnevex.protos.veoni.service.impl.integration;

import java.io.ByteArrayOutputStream;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.List;

import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.users.infra.entity.AppUser;
import net.obnevex.protos.users.service.api.AppUsersModule;
import net.obnevex.protos.vehicles.infra.query.AvlVehicleQuery;
import net.obnevex.protos.vehicles.service.api.AvlVehiclesModule;
import net.obnevex.protos.veoni.infra.model.integration.CourseResult;
import net.obnevex.protos.veoni.infra.model.integration.VeoTripReportElement;
import net.obnevex.protos.veoni.infra.model.integration.VeoTripReportRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class VeoTripReportService {
    @Autowired
    private AvlVehiclesModule vehiclesModule;
    @Autowired
    private VeoTripExportService exportService;
    @Autowired
    private AppUsersModule usersModule;

    private final  String CSV="csv";
    private final  String XLSX="xlsx";
    private final  String PDF="pdf";

    /**
     * Dates reach the merger as plain yyyy-MM-dd text; the system default zone is attached so that
     * instant-based values, which carry no zone of their own, can be formatted too.
     */
    DateTimeFormatter formatter =
            DateTimeFormatter.ofPattern("yyyy-MM-dd").withZone(ZoneId.systemDefault());

    /**
     * Built here rather than injected, and kept for the life of the service, so one instance
     * serves every call.
     */
    TripEntryMerger merger = new TripEntryMerger();

    /**
     * The trips of the logged-in user's account, before any export. The request's account id is
     * overwritten.
     */
    public List<VeoTripReportElement> findTrips(VeoTripReportRequest request) {
        // Must come first: the merger call below reads the account id back from the request.
        request.setCompteId(resolveCompteId());
        // Vehicles with a null or blank external id are dropped, so three vehicles of which one
        // lacks an external id yield two ids; if none of them has one, the merger gets an empty
        // list.
        List<String> vehicleIds =
                vehiclesModule.findVehiclesByQuery(new AvlVehicleQuery().whereId()
                .includeAll(request.getVehicles())
                .end()
                ).stream().filter(x -> x.getExternalId() != null && !x.getExternalId().isBlank())
                        .map(AppEntity::getExternalId)
                        .toList();
        List<CourseResult> courses = merger.generateAndGetResult(formatter.format(request.getStartDate()), formatter.format(request.getEndDate()), request.getCompteId(), vehicleIds);
        return courses.stream().map(VeoTripReportElement::of).toList();
    }

    /**
     * The trips are loaded before the format is checked, so an unknown format fails only after the
     * lookup; the String switch compares with equals, so matching is case-sensitive and a null
     * format throws NullPointerException.
     */
    public byte[] exportTripReport(VeoTripReportRequest request, String format){
        List<VeoTripReportElement> elements = findTrips(request);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // For every format, groupByVehicle true selects VEHICLE_DRIVER grouping and false selects
        // DATE.
        switch (format){
            case CSV:
                // Any exception from the CSV writer is rethrown wrapped in a RuntimeException, so
                // this method declares no checked exceptions.
                try {
                     exportService.exportCsv(
                            elements,
                             request.isGroupByVehicle()? VeoTripExportService.GroupBy.VEHICLE_DRIVER: VeoTripExportService.GroupBy.DATE,
                             ZoneId.systemDefault(),
                             outputStream
                    );
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                break;
            case XLSX:
               // The break sits inside the try, so this case leaves either through that break or
               // through the rethrow, and nothing falls through to PDF.
               try {
                    exportService.exportXlsx(
                            elements,
                            request.isGroupByVehicle()? VeoTripExportService.GroupBy.VEHICLE_DRIVER: VeoTripExportService.GroupBy.DATE,
                            ZoneId.systemDefault(),
                            outputStream
                    );
                   break;
               } catch (Exception e) {
                    throw new RuntimeException(e);
               }
            // Unlike the other two writers, this call is not wrapped, so whatever it throws
            // reaches the caller unchanged.
            case PDF:
                exportService.exportPdf(
                        elements,
                        request.isGroupByVehicle()? VeoTripExportService.GroupBy.VEHICLE_DRIVER: VeoTripExportService.GroupBy.DATE,
                        ZoneId.systemDefault(),
                        outputStream
                );
                break;
            default:
                throw new IllegalArgumentException("format not supported : " + format);
        }
         // Holds only what the chosen writer wrote; toByteArray returns a copy of the buffer's
         // contents.
         return outputStream.toByteArray();
    }


    /**
     * Resolves the old database's account id from the logged-in user's external id ("C" and the id,
     * as the old-database pull sets it). Throws if the principal's user is not found.
     */
    private String resolveCompteId(){
       // The principal's user id is looked up again to get the stored user with its external id; a
       // user that cannot be found comes back as null for the check below.
       AppUser user = usersModule.findUserById(AppPrincipal.of().getUser().getId()).orNull();
        if (user == null) {
            throw new IllegalArgumentException("User not found");
        }

        // A null external id gives a null account id; otherwise the first character is dropped, so
        // an external id of C1234 gives 1234.
        return user.getExternalId() == null ? null : user.getExternalId().substring(1);
    }
}
