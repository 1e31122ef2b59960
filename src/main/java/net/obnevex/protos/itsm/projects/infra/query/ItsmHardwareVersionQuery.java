package net.obnevex.protos.itsm.projects.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmHardwareRef;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmHardwareVersionRef;

@AppJsonAware
@Generated
@TypeScriptModel("ItsmProjects")
public class ItsmHardwareVersionQuery extends AppEntityQuery<ItsmHardwareVersionQuery, ItsmHardwareVersionRef> {
    private AppQuerySelector<ItsmHardwareRef, ItsmHardwareVersionQuery> hardware = new AppQuerySelector<>(ItsmHardwareRef.class, this);

    public ItsmHardwareVersionQuery() {
        super(ItsmHardwareVersionRef.class);
    }

    public AppQuerySelector<ItsmHardwareRef, ItsmHardwareVersionQuery> whereHardware() {
        return hardware;
    }
}
