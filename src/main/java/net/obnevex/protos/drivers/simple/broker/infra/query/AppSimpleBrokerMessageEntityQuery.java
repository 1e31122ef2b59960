/*
 * Query builder for stored broker messages, with one selector for each searchable attribute: eight
 * string fields, the message status and two long values. Every selector is created with a
 * reference to this query and typed by it, so the conditions set through a whereX selector belong
 * to this query and can be chained. The selectors are fields created once per query. Each whereX
 * call therefore returns the same instance every time, and nothing is filtered until a condition
 * is set on it.
 */
package net.obnevex.protos.drivers.simple.broker.infra.query;

import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.EnumQuerySelector;
import net.obnevex.protos.core.infra.entity.query.LongQuerySelector;
import net.obnevex.protos.core.infra.entity.query.StringQuerySelector;
import net.obnevex.protos.drivers.simple.broker.infra.ref.AppSimpleBrokerMessageEntityRef;
import net.obnevex.protos.extensions.broker.infra.AppBrokerMessageStatus;

public class AppSimpleBrokerMessageEntityQuery extends AppEntityQuery<AppSimpleBrokerMessageEntityQuery, AppSimpleBrokerMessageEntityRef> {
    private StringQuerySelector<AppSimpleBrokerMessageEntityQuery> messageType = new StringQuerySelector<>(this);
    private StringQuerySelector<AppSimpleBrokerMessageEntityQuery> fromTenant = new StringQuerySelector<>(this);
    private StringQuerySelector<AppSimpleBrokerMessageEntityQuery> fromModule = new StringQuerySelector<>(this);
    private StringQuerySelector<AppSimpleBrokerMessageEntityQuery> fromNode = new StringQuerySelector<>(this);
    private StringQuerySelector<AppSimpleBrokerMessageEntityQuery> queue = new StringQuerySelector<>(this);
    private StringQuerySelector<AppSimpleBrokerMessageEntityQuery> toTenant = new StringQuerySelector<>(this);
    private StringQuerySelector<AppSimpleBrokerMessageEntityQuery> toModule = new StringQuerySelector<>(this);
    private StringQuerySelector<AppSimpleBrokerMessageEntityQuery> contentType = new StringQuerySelector<>(this);
    /**
     * The selector receives the AppBrokerMessageStatus class as well as this query, unlike the
     * string and long selectors, which take only the query.
     */
    private EnumQuerySelector<AppBrokerMessageStatus, AppSimpleBrokerMessageEntityQuery> status = new EnumQuerySelector<>(AppBrokerMessageStatus.class, this);
    /**
     * whereCurrent and whereMax filter on long values, while the entity keeps its recipient
     * counters as ints named actualRecipients and maxRecipients.
     */
    private LongQuerySelector<AppSimpleBrokerMessageEntityQuery> current = new LongQuerySelector<>(this);
    private LongQuerySelector<AppSimpleBrokerMessageEntityQuery> max = new LongQuerySelector<>(this);

    /**
     * The ref class handed to AppEntityQuery ties this query to AppSimpleBrokerMessageEntityRef.
     */
    public AppSimpleBrokerMessageEntityQuery() {
        super(AppSimpleBrokerMessageEntityRef.class);
    }

    /**
     * Returns the live selector field, not a copy, so conditions set through it stay on this
     * query.
     */
    public StringQuerySelector<AppSimpleBrokerMessageEntityQuery> whereMessageType() {
        return messageType;
    }

    public StringQuerySelector<AppSimpleBrokerMessageEntityQuery> whereFromTenant() {
        return fromTenant;
    }

    public StringQuerySelector<AppSimpleBrokerMessageEntityQuery> whereFromModule() {
        return fromModule;
    }

    public StringQuerySelector<AppSimpleBrokerMessageEntityQuery> whereFromNode() {
        return fromNode;
    }

    public StringQuerySelector<AppSimpleBrokerMessageEntityQuery> whereQueue() {
        return queue;
    }

    public StringQuerySelector<AppSimpleBrokerMessageEntityQuery> whereToTenant() {
        return toTenant;
    }

    public StringQuerySelector<AppSimpleBrokerMessageEntityQuery> whereToModule() {
        return toModule;
    }

    public StringQuerySelector<AppSimpleBrokerMessageEntityQuery> whereContentType() {
        return contentType;
    }

    public EnumQuerySelector<AppBrokerMessageStatus, AppSimpleBrokerMessageEntityQuery> whereStatus() {
        return status;
    }

    public LongQuerySelector<AppSimpleBrokerMessageEntityQuery> whereCurrent() {
        return current;
    }

    public LongQuerySelector<AppSimpleBrokerMessageEntityQuery> whereMax() {
        return max;
    }
}
