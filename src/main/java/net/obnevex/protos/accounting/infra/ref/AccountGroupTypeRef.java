package net.obnevex.protos.accounting.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.accounting.infra.entity.AccountGroupType;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;

@Generated
public class AccountGroupTypeRef extends AppEntityRef {

    protected AccountGroupTypeRef() {
    }

    public AccountGroupTypeRef(String id) {
        this(id, null, null, null, null);
    }

    public AccountGroupTypeRef(String id, String name) {
        this(id, name, null, null, null);
    }


    public AccountGroupTypeRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "AccountGroupType");
    }

    public AccountGroupTypeRef(AccountGroupType entity) {
        super(entity, "AccountGroupType");
    }

    public static AccountGroupTypeRef of(String id) {
        return NBlankable.isBlank(id) ? null : new AccountGroupTypeRef(id);
    }

    public static AccountGroupTypeRef of(AccountGroupType entity) {
        return entity == null ? null : new AccountGroupTypeRef(entity);
    }
}
