package net.obnevex.protos.announcements.infra.query;

import net.obnevex.protos.announcements.infra.AppAnnouncementsModuleId;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;

@AppJsonAware
@TypeScriptModel(AppAnnouncementsModuleId.NAME)
@GeneratorKeep
@Generated
public class AppUserAnnouncementCacheQuery extends AppQuery<AppUserAnnouncementCacheQuery> {
    public AppUserAnnouncementCacheQuery() {
    }

    public AppUserAnnouncementCacheQuery(AppUserAnnouncementCacheQueryData data) {
        super(data);
    }
}
