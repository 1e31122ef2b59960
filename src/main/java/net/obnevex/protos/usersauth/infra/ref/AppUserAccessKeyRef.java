package net.obnevex.protos.usersauth.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.usersauth.infra.entity.AppUserAccessKey;

@TypeScriptModel("Core")
@Generated
@GeneratorKeep
public class AppUserAccessKeyRef extends AppEntityRef implements Cloneable {

    protected AppUserAccessKeyRef() {
    }

    public AppUserAccessKeyRef(String id) {
        this(id, null, null, null, null);
    }

    public AppUserAccessKeyRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public AppUserAccessKeyRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "AppUserAuth");
    }

    public AppUserAccessKeyRef(AppUserAccessKey entity) {
        super(entity, "AppUserAuth");
    }

    public static AppUserAccessKeyRef of(String id) {
        return NBlankable.isBlank(id) ? null : new AppUserAccessKeyRef(id);
    }

    public static AppUserAccessKeyRef of(String id, String userName) {
        return NBlankable.isBlank(id) ? null : new AppUserAccessKeyRef(id, userName, userName, userName, null);
    }

    public static AppUserAccessKeyRef of(AppUserAccessKey entity) {
        return entity == null ? null : new AppUserAccessKeyRef(entity);
    }

    @GeneratorKeep
    public static AppUserAccessKeyRef parse(String str) {
        if (NBlankable.isBlank(str)) {
            return null;
        }
        String[] parts = str.trim().split(":");
        switch (parts.length) {
            case 3: {
                return new AppUserAccessKeyRef(parts[0], parts[1], null, parts[2], null);
            }
            case 4: {
                return new AppUserAccessKeyRef(parts[0], parts[1], parts[2], parts[3], null);
            }
        }
        throw new IllegalArgumentException("unparsable " + str);
    }

    @GeneratorKeep
    @Override
    public String toString() {
        String id = getId();
        return id + ":" + getName() + ":" + getLongName();
    }

    @Override
    public AppUserAccessKeyRef copy() {
        return (AppUserAccessKeyRef) clone();
    }
}
