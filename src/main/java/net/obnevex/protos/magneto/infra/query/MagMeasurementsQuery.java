package net.obnevex.protos.magneto.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.magneto.infra.ref.MagMeasurementsRef;

@AppJsonAware
@TypeScriptModel("Magneto")
@Generated
public class MagMeasurementsQuery extends AppEntityQuery<MagMeasurementsQuery, MagMeasurementsRef> {
    public MagMeasurementsQuery() {
        super(MagMeasurementsRef.class);
    }
}
