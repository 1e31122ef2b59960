package net.obnevex.protos.modules.files.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.modules.files.infra.entity.FsFileInfo;
import net.obnevex.protos.modules.files.infra.query.FsFileInfoQuery;
import net.obnevex.protos.modules.files.infra.ref.FsFileInfoRef;

@Generated
public interface FsFileInfoRepo extends AppEntityRepo<FsFileInfo, FsFileInfoRef, FsFileInfoQuery> {
}
