/*
 * Turns the rows of a supplier invoice into fleet equipment before the invoice is added. Each row
 * must reference a product, which is loaded, and its product type short name picks the action.
 * "simcard" rows become a VeoSimCard, named and identified from the row's user props and tied to
 * the first supplier in the supplier group sharing that short name. "tracker" rows become an
 * active VeoTrackerBox, and rows of any other type are skipped. An invoice with no rows returns at
 * once.
 */
package net.obnevex.protos.veoni.service.impl.interceptor;

import java.util.List;
import java.util.Objects;

import net.obnevex.nuts.util.NAssert;
import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.core.infra.model.props.AppProperty;
import net.obnevex.protos.invoices.infra.entity.InvcPieceRow;
import net.obnevex.protos.modules.products.infra.entity.InvrProduct;
import net.obnevex.protos.modules.products.service.api.InvrProductsModule;
import net.obnevex.protos.suppliers.infra.entity.InvcSupplier;
import net.obnevex.protos.suppliers.infra.entity.InvcSupplierGroup;
import net.obnevex.protos.suppliers.infra.query.InvcSupplierQuery;
import net.obnevex.protos.suppliers.invoices.infra.entity.InvcSupplierPiece;
import net.obnevex.protos.suppliers.invoices.service.api.InvcSupplierInvoicesModule;
import net.obnevex.protos.suppliers.service.api.InvcSuppliersModule;
import net.obnevex.protos.veoni.infra.entity.VeoSimCard;
import net.obnevex.protos.veoni.infra.entity.VeoTrackerBox;
import net.obnevex.protos.veoni.infra.model.VeoSimCardStatusType;
import net.obnevex.protos.veoni.infra.model.VeoSimCardType;
import net.obnevex.protos.veoni.infra.model.VeoTrackerBoxStatusType;
import net.obnevex.protos.veoni.service.api.FvmModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@AppEntityInterceptor(module = "FleetViewManager",types = InvcSupplierPiece.class)
@Component
public class VeoInvcSupplierPieceInterceptor {
    @Autowired
    @Lazy
    private InvcSupplierInvoicesModule invoicesModule;
    @Autowired
    @Lazy
    private FvmModule veoModule;
    @Lazy
    @Autowired
    private InvrProductsModule products;
    @Lazy
    @Autowired
    private InvcSuppliersModule suppliers;

    @AppEntityInterceptor(phases = {AppEntityInterceptorPhase.BEFORE_ADD })
    public void onBeforeAdd(AppInterceptorEvent appEntityInterceptorEvent) {
        InvcSupplierPiece invoice = (InvcSupplierPiece) appEntityInterceptorEvent.getUserValue();
        Object principal = appEntityInterceptorEvent.getPrincipal();
        InvcPieceRow[] rows = invoice.getRows();
        if (rows.length == 0) {
            return;
        }


        for (InvcPieceRow row : rows) {
            // Both the product ref and its id must be non-null; otherwise the assertion fails the
            // add, naming "product".
            NAssert.requireNamedNonNull(row.getProduct(),"product");
            NAssert.requireNamedNonNull(row.getProduct().getId(),"product");
            // The referenced product is assumed to exist, since the lookup result is read with
            // get().
            InvrProduct p = products.findProductById(row.getProduct().getId()).get();
            List<AppProperty> userProps = row.getUserProps();
            // Dispatches on the stripped product type short name; there is no default branch, so
            // other types create nothing.
            switch (NStringUtils.strip(p.getProductType().getShortName())) {
                case "simcard": {
                    VeoSimCard sim = new VeoSimCard();
                    // The serial number is the value of the first user prop named serialNumber,
                    // stripped. A blank value, a null value or no such prop all give null. The
                    // IMSI below is read the same way.
                    String serialNumber = NStringUtils.stripToNull(userProps == null ? null :
                            userProps.stream().filter(x -> Objects.equals(x.getName(),"serialNumber")).findFirst().map(
                                    x -> x.getValue() == null ? null : x.getValue().getStringValue()
                            ).orElse(null)
                    );
                    String imsi = NStringUtils.stripToNull(userProps == null ? null :
                            userProps.stream().filter(x -> Objects.equals(x.getName(),"IMSI")).findFirst().map(
                                    x -> x.getValue() == null ? null : x.getValue().getStringValue()
                            ).orElse(null)
                    );
                    // The base name falls back from the row name to the product name to "SIM". The
                    // literal guarantees a non-blank result, so sname is never null in the
                    // contains checks below.
                    String sname = NStringUtils.stripToNull(NStringUtils.firstNonBlank(row.getName(), p.getName(),"SIM"));
                    // A card with neither identifier is marked PENDING_ACTIVATION; this is the
                    // only way it avoids the ACTIVE default set further down.
                    if(serialNumber==null && imsi==null){
                        sim.setStatus(VeoSimCardStatusType.PENDING_ACTIVATION);
                    }
                    // An identifier is appended only when neither identifier already appears in
                    // the name, with the serial number preferred. Example: name "SIM Orange",
                    // serial "8933" and IMSI "2080" give "SIM Orange 8933". Name "SIM 2080" with
                    // the same values stays unchanged, because it already contains the IMSI.
                    if(serialNumber==null || !sname.contains(serialNumber)){
                        if(imsi==null || !sname.contains(imsi)){
                            if(serialNumber!=null) {
                                sname+=" "+serialNumber;
                            }else if(imsi!=null){
                                sname+=" "+imsi;
                            }
                        }
                    }
                    sim.setName(sname);
                    sim.setSerialNumber(serialNumber);
                    sim.setImsi(imsi);
                    //get supplier
                    InvcSupplierGroup supplierGroup = this.suppliers.findSupplierGroupByShortName(p.getProductType().getShortName()).get();
                    // Only the first supplier of that group is used, so the group needs at least
                    // one supplier; which one comes first depends on the order
                    // findSuppliersByQuery returns.
                    List<InvcSupplier> suppliers2 = suppliers.findSuppliersByQuery(new InvcSupplierQuery().whereGroup().is(supplierGroup.toRef()));
                    sim.setSupplier(
                            suppliers2.get(0).toRef()
                    );
                    sim.setType(VeoSimCardType.FULL_SIZE);
                    // Cards not set to pending above default to ACTIVE.
                    if(NBlankable.isBlank(sim.getStatus())){
                        sim.setStatus(VeoSimCardStatusType.ACTIVE);
                    }
                    veoModule.safeAddSimCard(sim);
                    break;
                }
                case "tracker": {
                    VeoTrackerBox tracker = new VeoTrackerBox();
                    // Tracker rows are read by position: the first user prop holds the serial
                    // number and the second the IMEI. A missing prop or a null value becomes null.
                    tracker.setSerialNumber(userProps == null ? null :
                            userProps.stream().findFirst().map(
                                    x -> x.getValue() == null ? null : x.getValue().getStringValue()
                            ).orElse(null)
                    );
                    tracker.setImei(userProps == null ? null :
                            userProps.stream().skip(1).findFirst().map(
                                    x -> x.getValue() == null ? null : x.getValue().getStringValue()
                            ).orElse(null)
                    );
                    // Trackers take the product name as it is, with no serial or IMEI appended,
                    // and always start ACTIVE.
                    tracker.setName(p.getName());
                    tracker.setStatus(VeoTrackerBoxStatusType.ACTIVE);
                    veoModule.addTrackerBox(tracker);
                    break;
                }
            }
        }

    }
    @AppEntityInterceptor(phases = {AppEntityInterceptorPhase.AFTER_ADD })
    public void onAfterAddInvoice(AppInterceptorEvent appEntityInterceptorEvent) {
        Object principal = appEntityInterceptorEvent.getPrincipal();
        InvcSupplierPiece invoice = (InvcSupplierPiece) appEntityInterceptorEvent.getUserValue();
        InvcPieceRow[] rows = invoice.getRows();

    }

}
