/*
 * Builds references to AppSubscriptionType entities. Each public constructor passes the entity's
 * simple class name to AppEntityRef as the type tag, and the shorter id constructors fill the
 * missing names and photo with nulls through the five-argument one. The static of factories return
 * null for a blank id or a null entity instead of building a reference, so callers must handle a
 * null result.
 */
package net.obnevex.protos.subscription.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.subscription.infra.entity.AppSubscriptionType;

@TypeScriptModel("Subscription")
public class AppSubscriptionTypeRef extends AppEntityRef {

    protected AppSubscriptionTypeRef() {
    }

    public AppSubscriptionTypeRef(String id) {
        this(id, null, null, null, null);
    }

    public AppSubscriptionTypeRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public AppSubscriptionTypeRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, AppSubscriptionType.class.getSimpleName());
    }

    public AppSubscriptionTypeRef(AppSubscriptionType entity) {
        super(entity, AppSubscriptionType.class.getSimpleName());
    }

    public static AppSubscriptionTypeRef of(String id) {
        return NBlankable.isBlank(id) ? null : new AppSubscriptionTypeRef(id);
    }

    public static AppSubscriptionTypeRef of(AppSubscriptionType entity) {
        if (entity == null) {
            return null;
        }
        return new AppSubscriptionTypeRef(entity);
    }
}
