package net.obnevex.protos.modules.files.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.modules.files.infra.entity.FsClassifier;
import net.obnevex.protos.modules.files.infra.query.FsClassifierQuery;
import net.obnevex.protos.modules.files.infra.ref.FsClassifierRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface FsClassifierRepo extends AppEntityRepo<FsClassifier, FsClassifierRef, FsClassifierQuery> {
}
