package net.obnevex.protos.announcements.infra.query;

import net.obnevex.protos.announcements.infra.AppAnnouncementsModuleId;
import net.obnevex.protos.announcements.infra.ref.AppAnnouncementDispositionRef;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppTreeEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;

@AppJsonAware
@TypeScriptModel(AppAnnouncementsModuleId.NAME)
@GeneratorKeep
@Generated
public class AppAnnouncementDispositionQuery extends AppTreeEntityQuery<AppAnnouncementDispositionQuery, AppAnnouncementDispositionRef> {
    public AppAnnouncementDispositionQuery() {
        super(AppAnnouncementDispositionRef.class);
    }

    public AppAnnouncementDispositionQuery(AppAnnouncementDispositionQueryData data) {
        super(AppAnnouncementDispositionRef.class, data);
    }
}
