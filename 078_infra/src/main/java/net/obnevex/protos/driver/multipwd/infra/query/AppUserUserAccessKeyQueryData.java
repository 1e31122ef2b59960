/*
 * Carries the plain selector data for a query over users' access keys: an enabled flag, a user
 * reference and a key type, each possibly null. AppUserUserAccessKeyQuery copies each selector
 * from here into its live selectors, using an empty instance when given null. Equality and hashing
 * cover only these three selectors and the exact runtime class, not state from AppEntityQueryData.
 */
package net.obnevex.protos.driver.multipwd.infra.query;

import java.util.Objects;

import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.BooleanQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.StringQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

public class AppUserUserAccessKeyQueryData extends AppEntityQueryData {

    private BooleanQuerySelectorData authEnabled;
    private AppRefQuerySelectorData user;
    private StringQuerySelectorData keyType;

    public AppUserUserAccessKeyQueryData() {

    }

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

    @Override
    public int hashCode() {
        // Seeds with 5 and folds each field in with multiplier 11, a null field adding 0, so with
        // all three null the result is 5, then 55, 605 and 6655.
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
        // Exact class comparison means a subclass instance never equals a base instance even when
        // the selectors match.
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
        // Objects.equals counts two null selectors as equal, matching hashCode's zero for null.
        return Objects.equals(this.keyType, other.keyType);
    }
}
