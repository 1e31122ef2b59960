package net.obnevex.protos.magneto.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.magneto.infra.ref.MagMeasurementsRef;
import net.obnevex.protos.magneto.infra.ref.MagShareRef;
import net.obnevex.protos.magneto.infra.ref.MagUserRef;

@AppJsonAware
@TypeScriptModel("Magneto")
@Generated
public class MagShareQuery extends AppEntityQuery<MagShareQuery, MagShareRef> {
    private AppRefQuerySelector<MagUserRef, MagShareQuery> user = new AppRefQuerySelector<>(MagUserRef.class, this);
    private AppRefQuerySelector<MagMeasurementsRef, MagShareQuery> measurements = new AppRefQuerySelector<>(MagMeasurementsRef.class, this);

    public MagShareQuery() {
        super(MagShareRef.class);
    }

    public AppRefQuerySelector<MagUserRef, MagShareQuery> whereUser() {
        return user;
    }

    public AppRefQuerySelector<MagMeasurementsRef, MagShareQuery> whereMeasurements() {
        return measurements;
    }
}
