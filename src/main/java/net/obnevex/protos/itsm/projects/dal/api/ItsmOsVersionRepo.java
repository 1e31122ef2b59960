package net.obnevex.protos.itsm.projects.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmOsVersion;
import net.obnevex.protos.itsm.projects.infra.query.ItsmOsVersionQuery;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmOsVersionRef;

@Generated
public interface ItsmOsVersionRepo extends AppEntityRepo<ItsmOsVersion, ItsmOsVersionRef, ItsmOsVersionQuery> {
}
