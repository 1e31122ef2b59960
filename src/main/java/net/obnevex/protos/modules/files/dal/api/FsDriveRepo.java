package net.obnevex.protos.modules.files.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.modules.files.infra.entity.FsDrive;
import net.obnevex.protos.modules.files.infra.query.FsDriveQuery;
import net.obnevex.protos.modules.files.infra.ref.FsDriveRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface FsDriveRepo extends AppEntityRepo<FsDrive, FsDriveRef, FsDriveQuery> {
}
