package net.obnevex.protos.announcements.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.announcements.infra.entity.AppReceivedAnnouncement;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;

@Generated
@TypeScriptModel("Announcements")
public class AppReceivedAnnouncementRef extends AppEntityRef {

    protected AppReceivedAnnouncementRef() {
        super();
    }

    public AppReceivedAnnouncementRef(String id) {
        this(id, null, null, null, null);
    }

    public AppReceivedAnnouncementRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public AppReceivedAnnouncementRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "AppReceivedAnnouncement");
    }

    public AppReceivedAnnouncementRef(AppReceivedAnnouncement r) {
        super(r,"AppReceivedAnnouncement");
    }

    public static AppReceivedAnnouncementRef of(String id) {
        return NBlankable.isBlank(id) ? null : new AppReceivedAnnouncementRef(id);
    }

    public static AppReceivedAnnouncementRef of(AppReceivedAnnouncement r) {
        return r==null ? null : new AppReceivedAnnouncementRef(r);
    }

}
