package net.obnevex.protos.veoni.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.veoni.infra.entity.VeoSupplierPriceSetting;

@Generated
public class VeoSupplierPriceSettingRef extends AppEntityRef {

    protected VeoSupplierPriceSettingRef() {
        super();
    }

    public VeoSupplierPriceSettingRef(String id) {
        this(id, null, null, null, null);
    }

    public VeoSupplierPriceSettingRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public VeoSupplierPriceSettingRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "VeoParametrage");
    }

    public VeoSupplierPriceSettingRef(VeoSupplierPriceSetting entity) {
        super(entity, "VeoParametrage");
    }

    public static VeoSupplierPriceSettingRef of(String id) {
        return NBlankable.isBlank(id) ? null : new VeoSupplierPriceSettingRef(id);
    }

    public static VeoSupplierPriceSettingRef of(VeoSupplierPriceSetting entity) {
        if (entity == null) {
            return null;
        }
        return new VeoSupplierPriceSettingRef(entity);
    }


}
