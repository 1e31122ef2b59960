package net.obnevex.protos.announcements.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.announcements.infra.entity.AppAnnouncementDisposition;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;

@Generated
@TypeScriptModel("Announcements")
public class AppAnnouncementDispositionRef extends AppEntityRef {

    protected AppAnnouncementDispositionRef() {
        super();
    }

    public AppAnnouncementDispositionRef(String id) {
        this(id, null, null, null, null);
    }

    public AppAnnouncementDispositionRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public AppAnnouncementDispositionRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "AppAnnouncementDisposition");
    }

    public AppAnnouncementDispositionRef(AppAnnouncementDisposition r) {
        super(r,"AppAnnouncementDisposition");
    }

    public static AppAnnouncementDispositionRef of(String id) {
        return NBlankable.isBlank(id) ? null : new AppAnnouncementDispositionRef(id);
    }

    public static AppAnnouncementDispositionRef of(AppAnnouncementDisposition r) {
        return r==null ? null : new AppAnnouncementDispositionRef(r);
    }

}
