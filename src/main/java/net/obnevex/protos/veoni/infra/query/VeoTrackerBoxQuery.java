/*
 * Builds a query over tracker boxes that filters by serial number, product, status, current
 * vehicle and whether the box is in use. Criteria are held in selectors created with this query as
 * owner and typed by this class, so whereX calls return selectors bound to it. The data
 * constructor rebuilds a query from a VeoTrackerBoxQueryData object by copying each field's
 * criteria.
 */
package net.obnevex.protos.veoni.infra.query;

import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelector;
import net.obnevex.protos.core.infra.entity.query.BooleanQuerySelector;
import net.obnevex.protos.core.infra.entity.query.EnumQuerySelector;
import net.obnevex.protos.core.infra.entity.query.StringQuerySelector;
import net.obnevex.protos.modules.products.infra.ref.InvrProductRef;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleRef;
import net.obnevex.protos.veoni.infra.model.VeoTrackerBoxStatusType;
import net.obnevex.protos.veoni.infra.ref.VeoTrackerBoxRef;

public class VeoTrackerBoxQuery extends AppEntityQuery<VeoTrackerBoxQuery,VeoTrackerBoxRef> {

    private StringQuerySelector<VeoTrackerBoxQuery> serialNumber = new StringQuerySelector<>(this);
    private AppRefQuerySelector<InvrProductRef, VeoTrackerBoxQuery> product = new AppRefQuerySelector<>(InvrProductRef.class, this);
    /**
     * Receives the enum class, just as the product and vehicle selectors receive their reference
     * classes.
     */
    private EnumQuerySelector<VeoTrackerBoxStatusType, VeoTrackerBoxQuery> status = new EnumQuerySelector<>(VeoTrackerBoxStatusType.class, this);
    private AppRefQuerySelector<AvlVehicleRef, VeoTrackerBoxQuery> currentVehicle = new AppRefQuerySelector<>(AvlVehicleRef.class, this);
    private BooleanQuerySelector<VeoTrackerBoxQuery> inUse = new BooleanQuerySelector<>(this);

    /**
     * Superclass criteria are set from q first; then the five selectors, already built by the
     * field initializers, copy their matching parts of q.
     */
    public VeoTrackerBoxQuery(VeoTrackerBoxQueryData q) {
        super(VeoTrackerBoxRef.class,q);
        this.serialNumber.copyFrom(q.getSerialNumber());
        this.product.copyFrom(q.getProduct());
        this.status.copyFrom(q.getStatus());
        this.currentVehicle.copyFrom(q.getCurrentVehicle());
        this.inUse.copyFrom(q.getInUse());
    }
    public VeoTrackerBoxQuery() {
        super(VeoTrackerBoxRef.class);
    }

    /**
     * Each where method returns the query's own selector instance, so conditions set on it apply
     * to this query.
     */
    public AppRefQuerySelector<InvrProductRef, VeoTrackerBoxQuery> whereProduct() {
        return product;
    }

    public StringQuerySelector<VeoTrackerBoxQuery> whereSerialNumber() {
        return serialNumber;
    }

    public EnumQuerySelector<VeoTrackerBoxStatusType,VeoTrackerBoxQuery> whereStatus() {
        return status;
    }

    public AppRefQuerySelector<AvlVehicleRef, VeoTrackerBoxQuery> whereCurrentVehicle() {
        return currentVehicle;
    }

    public BooleanQuerySelector<VeoTrackerBoxQuery> whereInUse() {
        return inUse;
    }
}
