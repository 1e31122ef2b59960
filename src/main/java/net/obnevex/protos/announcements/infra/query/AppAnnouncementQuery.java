package net.obnevex.protos.announcements.infra.query;

import net.obnevex.protos.announcements.infra.AppAnnouncementsModuleId;
import net.obnevex.protos.announcements.infra.ref.AppAnnouncementRef;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;

@AppJsonAware
@TypeScriptModel(AppAnnouncementsModuleId.NAME)
@GeneratorKeep
@Generated
public class AppAnnouncementQuery extends AppEntityQuery<AppAnnouncementQuery, AppAnnouncementRef> {
    public AppAnnouncementQuery() {
        super(AppAnnouncementRef.class);
    }

    public AppAnnouncementQuery(AppAnnouncementQueryData data) {
        super(AppAnnouncementRef.class, data);
    }
}
