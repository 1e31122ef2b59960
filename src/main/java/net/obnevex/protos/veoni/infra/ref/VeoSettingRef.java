package net.obnevex.protos.veoni.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.veoni.infra.entity.VeoSetting;

@Generated
public class VeoSettingRef extends AppEntityRef {

    protected VeoSettingRef() {
        super();
    }

    public VeoSettingRef(String id) {
        this(id, null, null, null, null);
    }

    public VeoSettingRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public VeoSettingRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "VeoSetting");
    }

    public VeoSettingRef(VeoSetting entity) {
        super(entity, "VeoSetting");
    }

    public static VeoSettingRef of(String id) {
        return NBlankable.isBlank(id) ? null : new VeoSettingRef(id);
    }

    public static VeoSettingRef of(VeoSetting entity) {
        if (entity == null) {
            return null;
        }
        return new VeoSettingRef(entity);
    }


}
