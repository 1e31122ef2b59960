/*
 * Extends the tree query with a condition on the home institution, held as a tree reference
 * selector of AppHomeInstitutionRef values.
 */
package net.obnevex.protos.core.infra.entity.query;

import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
import net.obnevex.protos.core.infra.entity.query.data.AppTreeHomeEntityQueryData;

public class AppTreeHomeEntityQuery<Q extends AppEntityQuery<Q,R>,R> extends AppTreeEntityQuery<Q,R>{

    /**
     * The class argument gives the selector its element type, and this query is its parent.
     */
    private AppTreeRefQuerySelector<AppHomeInstitutionRef,Q> homeInstitution = new AppTreeRefQuerySelector<>(AppHomeInstitutionRef.class,(Q) this);

    public AppTreeHomeEntityQuery(Class<R> idClass) {
        super(idClass);
    }

    /**
     * Home institution data is copied after the tree selectors are filled, and only when data is
     * non-null.
     */
    public AppTreeHomeEntityQuery(Class<R> idClass, AppTreeHomeEntityQueryData data) {
        super(idClass, data);
        if(data!=null){
            homeInstitution.copyFrom(data.getHomeInstitution());
        }
    }

    public AppTreeRefQuerySelector<AppHomeInstitutionRef, Q> whereHomeInstitution() {
        return homeInstitution;
    }
}
