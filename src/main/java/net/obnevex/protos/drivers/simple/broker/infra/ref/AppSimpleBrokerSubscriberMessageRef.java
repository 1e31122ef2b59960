/*
 * Makes references to AppSimpleBrokerSubscriberMessage records. Each reference is built either
 * from an id and optional names or from the entity itself, and is tagged with that entity's simple
 * class name through AppEntityRef.
 */
package net.obnevex.protos.drivers.simple.broker.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.drivers.simple.broker.infra.entity.AppSimpleBrokerSubscriberMessage;

public class AppSimpleBrokerSubscriberMessageRef extends AppEntityRef {

    protected AppSimpleBrokerSubscriberMessageRef() {
    }

    public AppSimpleBrokerSubscriberMessageRef(String id) {
        // Only the id is given, so the name, short name, long name and photo go to the full
        // constructor as null.
        this(id, null, null, null, null);
    }

    public AppSimpleBrokerSubscriberMessageRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, AppSimpleBrokerSubscriberMessage.class.getSimpleName());
    }

    public AppSimpleBrokerSubscriberMessageRef(AppSimpleBrokerSubscriberMessage entity) {
        super(entity, AppSimpleBrokerSubscriberMessage.class.getSimpleName());
    }

    /**
     * Any id that NBlankable reports as blank yields null, so no reference is ever built around an
     * empty id.
     */
    public static AppSimpleBrokerSubscriberMessageRef of(String id) {
        return NBlankable.isBlank(id) ? null : new AppSimpleBrokerSubscriberMessageRef(id);
    }

    /**
     * A null entity yields null; otherwise the entity is passed to the entity-based constructor.
     */
    public static AppSimpleBrokerSubscriberMessageRef of(AppSimpleBrokerSubscriberMessage entity) {
        return entity == null ? null : new AppSimpleBrokerSubscriberMessageRef(entity);
    }
}
