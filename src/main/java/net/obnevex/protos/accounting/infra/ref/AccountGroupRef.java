package net.obnevex.protos.accounting.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.accounting.infra.entity.AccountGroup;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;

@Generated
public class AccountGroupRef extends AppEntityRef {

    protected AccountGroupRef() {
    }

    public AccountGroupRef(String id) {
        this(id, null, null, null, null);
    }

    public AccountGroupRef(String id, String name) {
        this(id, name, null, null, null);
    }


    public AccountGroupRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "AccountGroup");
    }

    public AccountGroupRef(AccountGroup entity) {
        super(entity, "AccountGroup");
    }

    public static AccountGroupRef of(String id) {
        return NBlankable.isBlank(id) ? null : new AccountGroupRef(id);
    }

    public static AccountGroupRef of(AccountGroup entity) {
        return entity == null ? null : new AccountGroupRef(entity);
    }
}
