package net.obnevex.protos.announcements.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.announcements.infra.entity.AppAnnouncement;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;

@Generated
@TypeScriptModel("Announcements")
public class AppAnnouncementRef extends AppEntityRef {

    protected AppAnnouncementRef() {
        super();
    }

    public AppAnnouncementRef(String id) {
        this(id, null, null, null, null);
    }

    public AppAnnouncementRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public AppAnnouncementRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "AppAnnouncement");
    }

    public AppAnnouncementRef(AppAnnouncement r) {
        super(r,"AppAnnouncement");
    }

    public static AppAnnouncementRef of(String id) {
        return NBlankable.isBlank(id) ? null : new AppAnnouncementRef(id);
    }

    public static AppAnnouncementRef of(AppAnnouncement r) {
        return r==null ? null : new AppAnnouncementRef(r);
    }

}
