package net.obnevex.protos.subscription.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.subscription.infra.entity.AppSubscription;

@TypeScriptModel("AppSubscription")
@Generated
public class AppSubscriptionRef extends AppEntityRef {

    protected AppSubscriptionRef() {
    }

    public AppSubscriptionRef(String id) {
        this(id, null, null, null, null);
    }

    public AppSubscriptionRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public AppSubscriptionRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, AppSubscription.class.getSimpleName());
    }

    public AppSubscriptionRef(AppSubscription entity) {
        super(entity, AppSubscription.class.getSimpleName());
    }

    public static AppSubscriptionRef of(String id) {
        return NBlankable.isBlank(id) ? null : new AppSubscriptionRef(id);
    }

    public static AppSubscriptionRef of(AppSubscription entity) {
        if (entity == null) {
            return null;
        }
        return new AppSubscriptionRef(entity);
    }
}
