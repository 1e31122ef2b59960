package net.obnevex.protos.core.infra.common.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.common.entity.AppUserEntity;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;

@TypeScriptModel("Core")
@Generated
@GeneratorKeep
public class AppUserRef extends AppEntityRef implements Cloneable {

    protected AppUserRef() {
    }

    public AppUserRef(String id) {
        this(id, null, null, null, null);
    }

    public AppUserRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public AppUserRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "AppUser");
    }

    public AppUserRef(AppUserEntity h) {
        super(h, "AppUser");
    }

    public String getLogin() {
        return getName();
    }

    public String getUserName() {
        return getLongName();
    }

    public String getUserEmail() {
        return getShortName();
    }

    public static AppUserRef of(String s) {
        return NBlankable.isBlank(s) ? null : new AppUserRef(s);
    }

    public static AppUserRef of(String s, String login) {
        if (NBlankable.isBlank(s)) {
            return null;
        }
        return new AppUserRef(s, login, login, login, null);
    }

    public static AppUserRef of(AppUserEntity entity) {
        if (entity == null) {
            return null;
        }
        return new AppUserRef(entity);
    }

    @GeneratorKeep
    public static AppUserRef parse(String str) {
        if (NBlankable.isBlank(str)) {
            return null;
        }
        String[] e = str.trim().split(":");
        switch (e.length) {
            case 3:
                return new AppUserRef(e[0], e[1], null, e[2], null);
            case 4:
                return new AppUserRef(e[0], e[1], e[2], e[3], null);
        }
        throw new IllegalArgumentException("unparsable " + str);
    }

    @Override
    @GeneratorKeep
    public String toString() {
        return getId() + ":" + getName() + ":" + getLongName();
    }

    @Override
    public AppUserRef copy() {
        return (AppUserRef) clone();
    }
}
