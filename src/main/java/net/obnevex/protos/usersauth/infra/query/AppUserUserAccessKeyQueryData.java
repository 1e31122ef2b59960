/*
 * Holds the serializable filter state for the user access key query: the auth-enabled flag, the
 * user reference and the key type selectors. The query's data constructor reads these three back
 * through the getters. Equality and hashing use only these three fields, so any state held by
 * AppEntityQueryData is not compared.
 */
package net.obnevex.protos.usersauth.infra.query;

import java.util.Objects;

import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.BooleanQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.StringQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

public class AppUserUserAccessKeyQueryData extends AppEntityQueryData {

    private BooleanQuerySelectorData authEnabled;
    private AppRefQuerySelectorData user;
    private StringQuerySelectorData keyType;

    public BooleanQuerySelectorData getAuthEnabled() {
        return authEnabled;
    }

    public void setAuthEnabled(BooleanQuerySelectorData authEnabled) {
        this.authEnabled = authEnabled;
    }

    public AppRefQuerySelectorData getUser() {
        return user;
    }

    public void setUser(AppRefQuerySelectorData user) {
        this.user = user;
    }

    public StringQuerySelectorData getKeyType() {
        return keyType;
    }

    public void setKeyType(StringQuerySelectorData keyType) {
        this.keyType = keyType;
    }

    /**
     * Starts at 5 and folds in each field with multiplier 11, in the same order as equals; a null
     * field adds 0 through Objects.hashCode, so equal objects always hash alike.
     */
    @Override
    public int hashCode() {
        int hash = 5;
        hash = 11 * hash + Objects.hashCode(this.authEnabled);
        hash = 11 * hash + Objects.hashCode(this.user);
        hash = 11 * hash + Objects.hashCode(this.keyType);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // An exact class match means a subclass instance never equals this one, even with
        // identical selectors.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final AppUserUserAccessKeyQueryData other = (AppUserUserAccessKeyQueryData) obj;
        if (!Objects.equals(this.authEnabled, other.authEnabled)) {
            return false;
        }
        if (!Objects.equals(this.user, other.user)) {
            return false;
        }
        return Objects.equals(this.keyType, other.keyType);
    }

}
