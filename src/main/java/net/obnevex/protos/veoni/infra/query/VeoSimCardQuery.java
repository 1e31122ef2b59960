/*
 * Builds a fluent query over SIM card records with one selector per filterable field: enum
 * selectors for type, status and previous status, reference selectors for product, supplier and
 * the tracker box holder, string selectors for the card's identifiers and codes, boolean selectors
 * for voice, data and in-use, and an instant selector for freeSince. Each selector is constructed
 * with a reference to this query and returned as is by its where method, so callers configure
 * conditions on the selector itself. The data constructor lets the base class read the common
 * fields before copying the settings of all twenty selectors.
 */
package net.obnevex.protos.veoni.infra.query;

import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelector;
import net.obnevex.protos.core.infra.entity.query.BooleanQuerySelector;
import net.obnevex.protos.core.infra.entity.query.EnumQuerySelector;
import net.obnevex.protos.core.infra.entity.query.InstantQuerySelector;
import net.obnevex.protos.core.infra.entity.query.StringQuerySelector;
import net.obnevex.protos.modules.products.infra.ref.InvrProductRef;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierRef;
import net.obnevex.protos.veoni.infra.model.VeoSimCardStatusType;
import net.obnevex.protos.veoni.infra.model.VeoSimCardType;
import net.obnevex.protos.veoni.infra.ref.VeoSimCardRef;
import net.obnevex.protos.veoni.infra.ref.VeoTrackerBoxRef;

public class VeoSimCardQuery extends AppEntityQuery<VeoSimCardQuery, VeoSimCardRef> {
    private EnumQuerySelector<VeoSimCardType, VeoSimCardQuery> type = new EnumQuerySelector<>(VeoSimCardType.class, this);
    private EnumQuerySelector<VeoSimCardStatusType, VeoSimCardQuery> status = new EnumQuerySelector<>(VeoSimCardStatusType.class, this);
    private AppRefQuerySelector<InvrProductRef, VeoSimCardQuery> product = new AppRefQuerySelector<>(InvrProductRef.class, this);
    private AppRefQuerySelector<InvcSupplierRef, VeoSimCardQuery> supplier = new AppRefQuerySelector<>(InvcSupplierRef.class, this);
    private AppRefQuerySelector<VeoTrackerBoxRef, VeoSimCardQuery> holder = new AppRefQuerySelector<>(VeoTrackerBoxRef.class, this);
    /**
     * previousStatus uses the same enum type as status, so both selectors accept the same set of
     * values.
     */
    private EnumQuerySelector<VeoSimCardStatusType, VeoSimCardQuery> previousStatus = new EnumQuerySelector<>(VeoSimCardStatusType.class, this);
    private StringQuerySelector<VeoSimCardQuery> serialNumber = new StringQuerySelector<>(this);
    private StringQuerySelector<VeoSimCardQuery> phoneNumber = new StringQuerySelector<>(this);
    private StringQuerySelector<VeoSimCardQuery> iccid = new StringQuerySelector<>(this);
    private StringQuerySelector<VeoSimCardQuery> imsi = new StringQuerySelector<>(this);
    private StringQuerySelector<VeoSimCardQuery> ki = new StringQuerySelector<>(this);
    private StringQuerySelector<VeoSimCardQuery> lai = new StringQuerySelector<>(this);
    private StringQuerySelector<VeoSimCardQuery> pin = new StringQuerySelector<>(this);
    private StringQuerySelector<VeoSimCardQuery> puk = new StringQuerySelector<>(this);
    private StringQuerySelector<VeoSimCardQuery> smsc = new StringQuerySelector<>(this);
    private StringQuerySelector<VeoSimCardQuery> spn = new StringQuerySelector<>(this);
    private BooleanQuerySelector<VeoSimCardQuery> voice = new BooleanQuerySelector<>(this);
    /**
     * This field shares its name with the data constructor's parameter, so inside that constructor
     * it must be reached through this.
     */
    private BooleanQuerySelector<VeoSimCardQuery> data = new BooleanQuerySelector<>(this);
    private BooleanQuerySelector<VeoSimCardQuery> inUse = new BooleanQuerySelector<>(this);
    private InstantQuerySelector<VeoSimCardQuery> freeSince = new InstantQuerySelector<>(this);

    /**
     * Leaves every selector exactly as freshly constructed; nothing is copied in.
     */
    public VeoSimCardQuery() {
        super(VeoSimCardRef.class);
    }

    /**
     * The argument must not be null: each of its getters is called directly once the super call
     * returns. Every declared selector is copied once, in an order that differs from the
     * declaration order.
     */
    public VeoSimCardQuery(VeoSimCardQueryData data) {
        super(VeoSimCardRef.class, data);
        type.copyFrom(data.getType());
        status.copyFrom(data.getStatus());
        supplier.copyFrom(data.getSupplier());
        product.copyFrom(data.getProduct());
        previousStatus.copyFrom(data.getPreviousStatus());
        serialNumber.copyFrom(data.getSerialNumber());
        phoneNumber.copyFrom(data.getPhoneNumber());
        iccid.copyFrom(data.getIccid());
        imsi.copyFrom(data.getImsi());
        ki.copyFrom(data.getKi());
        lai.copyFrom(data.getLai());
        pin.copyFrom(data.getPin());
        puk.copyFrom(data.getPuk());
        smsc.copyFrom(data.getSmsc());
        spn.copyFrom(data.getSpn());
        // Without the this qualifier, data would resolve to the constructor parameter rather than
        // the boolean selector field, and the data flag would not be copied.
        this.data.copyFrom(data.getData());
        voice.copyFrom(data.getVoice());
        // holder is copied this late, but it ends up filled like every other selector before the
        // constructor returns.
        holder.copyFrom(data.getHolder());
        inUse.copyFrom(data.getInUse());
        freeSince.copyFrom(data.getFreeSince());
    }

    /**
     * Returns the live selector field, not a copy, so any condition set on it changes this query.
     */
    public EnumQuerySelector<VeoSimCardStatusType, VeoSimCardQuery> whereStatus() {
        return status;
    }

    public EnumQuerySelector<VeoSimCardStatusType, VeoSimCardQuery> wherePreviousStatus() {
        return previousStatus;
    }

    public AppRefQuerySelector<InvrProductRef, VeoSimCardQuery> whereProduct() {
        return product;
    }

    public AppRefQuerySelector<InvcSupplierRef, VeoSimCardQuery> whereSupplier() {
        return supplier;
    }

    /**
     * The holder is matched by a tracker box reference.
     */
    public AppRefQuerySelector<VeoTrackerBoxRef, VeoSimCardQuery> whereHolder() {
        return holder;
    }

    /**
     * Type filtering uses the enum selector built from VeoSimCardType.
     */
    public EnumQuerySelector<VeoSimCardType, VeoSimCardQuery> whereType() {
        return type;
    }

    public StringQuerySelector<VeoSimCardQuery> wherePhoneNumber() {
        return phoneNumber;
    }

    public StringQuerySelector<VeoSimCardQuery> whereSerialNumber() {
        return serialNumber;
    }

    /**
     * Each string accessor from here down returns its own independent selector, so conditions on
     * one identifier do not affect another.
     */
    public StringQuerySelector<VeoSimCardQuery> whereIccid() {
        return iccid;
    }

    public StringQuerySelector<VeoSimCardQuery> whereImsi() {
        return imsi;
    }

    public StringQuerySelector<VeoSimCardQuery> whereKi() {
        return ki;
    }

    public StringQuerySelector<VeoSimCardQuery> whereLai() {
        return lai;
    }

    public StringQuerySelector<VeoSimCardQuery> wherePin() {
        return pin;
    }

    public StringQuerySelector<VeoSimCardQuery> wherePuk() {
        return puk;
    }

    public StringQuerySelector<VeoSimCardQuery> whereSmsc() {
        return smsc;
    }

    public StringQuerySelector<VeoSimCardQuery> whereSpn() {
        return spn;
    }

    public BooleanQuerySelector<VeoSimCardQuery> whereVoice() {
        return voice;
    }

    /**
     * Outside the constructor there is no parameter to shadow it, so data here is the boolean
     * selector field.
     */
    public BooleanQuerySelector<VeoSimCardQuery> whereData() {
        return data;
    }

    public BooleanQuerySelector<VeoSimCardQuery> whereInUse() {
        return inUse;
    }

    /**
     * Last of the twenty accessors; each declared selector field has exactly one matching where
     * method.
     */
    public InstantQuerySelector<VeoSimCardQuery> whereFreeSince() {
        return freeSince;
    }
}
