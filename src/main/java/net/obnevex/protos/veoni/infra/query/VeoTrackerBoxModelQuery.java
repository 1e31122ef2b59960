/*
 * Queries tracker box model tree entities by model number, by manufacturer and by a set of
 * connectivity flags. The model number and manufacturer are live selectors bound to this query,
 * and the data constructor copies saved criteria into them. The connectivity criteria are held as
 * plain selector data taken directly from the saved data, and the where accessors only read them
 * back. Without the data constructor, every connectivity field stays null.
 */
package net.obnevex.protos.veoni.infra.query;

import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelector;
import net.obnevex.protos.core.infra.entity.query.AppTreeEntityQuery;
import net.obnevex.protos.core.infra.entity.query.BooleanQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.StringQuerySelector;
import net.obnevex.protos.veoni.infra.ref.VeoTrackerBoxManufacturerRef;
import net.obnevex.protos.veoni.infra.ref.VeoTrackerBoxModelRef;

public class VeoTrackerBoxModelQuery extends AppTreeEntityQuery<VeoTrackerBoxModelQuery, VeoTrackerBoxModelRef> {

    /**
     * Both selectors are bound to this query so their condition methods return it for chaining.
     */
    private StringQuerySelector<VeoTrackerBoxModelQuery> modelNumber = new StringQuerySelector<>(this);
    private AppRefQuerySelector<VeoTrackerBoxManufacturerRef, VeoTrackerBoxModelQuery> manufacturer = new AppRefQuerySelector<>(VeoTrackerBoxManufacturerRef.class, this);
    /**
     * Unlike the two selectors above, these are not created here, so they are null until the data
     * constructor assigns them.
     */
    private BooleanQuerySelectorData connectivityGPRS;
    private BooleanQuerySelectorData connectivityLTE;
    private BooleanQuerySelectorData connectivityGSM;
    private BooleanQuerySelectorData connectivityCDMA;
    private BooleanQuerySelectorData connectivityWIFI;
    private BooleanQuerySelectorData connectivityBLUETOOTH;
    private BooleanQuerySelectorData connectivityETHERNET;
    private BooleanQuerySelectorData connectivitySATELLITE;
    private BooleanQuerySelectorData connectivityNFC;
    private BooleanQuerySelectorData connectivityUSB;
    private BooleanQuerySelectorData connectivitySCOM;

    public VeoTrackerBoxModelQuery() {
        super(VeoTrackerBoxModelRef.class);
    }

    /**
     * After the base constructor has applied the inherited criteria, this copies the text and
     * manufacturer criteria into the bound selectors. It then assigns each connectivity criterion
     * from the data's getters, keeping null wherever the data has none.
     */
    public VeoTrackerBoxModelQuery(VeoTrackerBoxModelQueryData data) {
        super(VeoTrackerBoxModelRef.class, data);
        modelNumber.copyFrom(data.getModelNumber());
        manufacturer.copyFrom(data.getManufacturer());
        connectivityGSM = data.getConnectivityGSM();
        connectivityGPRS = data.getConnectivityGPRS();
        connectivityLTE = data.getConnectivityLTE();
        connectivityCDMA = data.getConnectivityCDMA();
        connectivityWIFI = data.getConnectivityWIFI();
        connectivityBLUETOOTH = data.getConnectivityBLUETOOTH();
        connectivityETHERNET = data.getConnectivityETHERNET();
        connectivitySATELLITE = data.getConnectivitySATELLITE();
        connectivityNFC = data.getConnectivityNFC();
        connectivityUSB = data.getConnectivityUSB();
        connectivitySCOM = data.getConnectivitySCOM();
    }

    public StringQuerySelector<VeoTrackerBoxModelQuery> whereModelNumber() {
        return modelNumber;
    }

    public AppRefQuerySelector<VeoTrackerBoxManufacturerRef, VeoTrackerBoxModelQuery> whereManufacturer() {
        return manufacturer;
    }

    /**
     * Returns the stored criterion as it is, which is null when the query was built without data
     * or the data left this flag unset.
     */
    public BooleanQuerySelectorData whereConnectivityGPRS() {
        return connectivityGPRS;
    }


    /**
     * Reads the same GPRS field as the accessor above.
     */
    public BooleanQuerySelectorData whereconnectivityGPRS() {
        return connectivityGPRS;
    }

    /**
     * Like the other connectivity accessors below, this may return null, so callers must check
     * before reading the criterion.
     */
    public BooleanQuerySelectorData whereconnectivityLTE() {
        return connectivityLTE;
    }

    public BooleanQuerySelectorData whereconnectivityCDMA() {
        return connectivityCDMA;
    }

    public BooleanQuerySelectorData whereconnectivityWIFI() {
        return connectivityWIFI;
    }

    public BooleanQuerySelectorData whereconnectivityBLUETOOTH() {
        return connectivityBLUETOOTH;
    }

    public BooleanQuerySelectorData whereconnectivityETHERNET() {
        return connectivityETHERNET;
    }

    public BooleanQuerySelectorData whereconnectivitySATELLITE() {
        return connectivitySATELLITE;
    }

    public BooleanQuerySelectorData whereconnectivityNFC() {
        return connectivityNFC;
    }


}
