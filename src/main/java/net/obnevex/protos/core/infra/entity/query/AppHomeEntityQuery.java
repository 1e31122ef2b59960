/*
 * Extends the entity query with a selector on the home institution, a tree reference. It is filled
 * from the data object when one is given, after the parent has copied the common criteria.
 */
package net.obnevex.protos.core.infra.entity.query;

import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
import net.obnevex.protos.core.infra.entity.query.data.AppHomeEntityQueryData;

public class AppHomeEntityQuery<Q extends AppEntityQuery<Q, R>, R> extends AppEntityQuery<Q, R> {
    private AppTreeRefQuerySelector<AppHomeInstitutionRef, Q> homeInstitution = new AppTreeRefQuerySelector<>(AppHomeInstitutionRef.class, (Q) this);

    public AppHomeEntityQuery(Class<R> idClass) {
        super(idClass);
    }

    public AppHomeEntityQuery(Class<R> idClass, AppHomeEntityQueryData data) {
        super(idClass, data);
        // The parent's empty-data substitute is local to its constructor, so null has to be
        // checked again here.
        if (data != null) {
            this.homeInstitution.copyFrom(data.getHomeInstitution());
        }
    }

    public AppTreeRefQuerySelector<AppHomeInstitutionRef, Q> whereHomeInstitution() {
        return homeInstitution;
    }
}
