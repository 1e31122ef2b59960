package net.obnevex.protos.magneto.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.magneto.infra.entity.MagMeasurements;
import net.obnevex.protos.magneto.infra.query.MagMeasurementsQuery;
import net.obnevex.protos.magneto.infra.ref.MagMeasurementsRef;

@Generated
public interface MagMeasurementsRepo extends AppEntityRepo<MagMeasurements, MagMeasurementsRef, MagMeasurementsQuery> {
}
