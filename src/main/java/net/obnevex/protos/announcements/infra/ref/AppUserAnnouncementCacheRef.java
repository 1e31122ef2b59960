package net.obnevex.protos.announcements.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.announcements.infra.entity.AppUserAnnouncementCache;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;

@Generated
@TypeScriptModel("Announcements")
public class AppUserAnnouncementCacheRef extends AppEntityRef {

    protected AppUserAnnouncementCacheRef() {
        super();
    }

    public AppUserAnnouncementCacheRef(String id) {
        this(id, null, null, null, null);
    }

    public AppUserAnnouncementCacheRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public AppUserAnnouncementCacheRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "AppUserAnnouncementCache");
    }

    public AppUserAnnouncementCacheRef(AppUserAnnouncementCache r) {
        super(r,"AppUserAnnouncementCache");
    }

    public static AppUserAnnouncementCacheRef of(String id) {
        return NBlankable.isBlank(id) ? null : new AppUserAnnouncementCacheRef(id);
    }

    public static AppUserAnnouncementCacheRef of(AppUserAnnouncementCache r) {
        return r==null ? null : new AppUserAnnouncementCacheRef(r);
    }

}
