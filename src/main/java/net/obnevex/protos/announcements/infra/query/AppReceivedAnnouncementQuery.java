package net.obnevex.protos.announcements.infra.query;

import net.obnevex.protos.announcements.infra.AppAnnouncementsModuleId;
import net.obnevex.protos.announcements.infra.ref.AppReceivedAnnouncementRef;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;

@AppJsonAware
@TypeScriptModel(AppAnnouncementsModuleId.NAME)
@GeneratorKeep
@Generated
public class AppReceivedAnnouncementQuery extends AppEntityQuery<AppReceivedAnnouncementQuery, AppReceivedAnnouncementRef> {
    public AppReceivedAnnouncementQuery() {
        super(AppReceivedAnnouncementRef.class);
    }

    public AppReceivedAnnouncementQuery(AppReceivedAnnouncementQueryData data) {
        super(AppReceivedAnnouncementRef.class, data);
    }
}
