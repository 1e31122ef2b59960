package net.obnevex.protos.veoni.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.veoni.infra.entity.VeoSetting;
import net.obnevex.protos.veoni.infra.query.VeoSettingQuery;
import net.obnevex.protos.veoni.infra.ref.VeoSettingRef;

import org.springframework.stereotype.Repository;

/**
 * Repository for VeoSetting; every operation comes from AppEntityRepo, typed by its Ref
 * and Query.
 */
@Repository
public interface VeoSettingRepo
        extends AppEntityRepo<VeoSetting, VeoSettingRef, VeoSettingQuery> {
}
