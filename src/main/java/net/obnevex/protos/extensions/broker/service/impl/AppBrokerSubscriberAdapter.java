/*
 * Wraps a broker subscriber with the id and queue read from its AppBrokerSubscriberInfo
 * annotation, so callers can use isAcceptQueue to test whether a queue name should reach it. Both
 * values are set once, in the constructor; if the annotation is absent they stay null.
 */
package net.obnevex.protos.extensions.broker.service.impl;

import net.obnevex.nuts.runtime.standalone.util.jclass.JavaClassUtils;
import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.extensions.broker.infra.AppBrokerSubscriberInfo;
import net.obnevex.protos.extensions.broker.service.api.AppBrokerSubscriber;

public class AppBrokerSubscriberAdapter {

    private String id;
    private String queue;
    private AppBrokerSubscriber subscriber;

    public AppBrokerSubscriberAdapter(AppBrokerSubscriber subscriber) {
        this.subscriber = subscriber;
        // The annotation is read from the class that unwrapCGLib returns, not directly from
        // getClass().
        AppBrokerSubscriberInfo info = JavaClassUtils.unwrapCGLib(subscriber.getClass()).getAnnotation(AppBrokerSubscriberInfo.class);
        if (info != null) {
            // A blank annotation id falls back to the class's simple name, so an empty id on a
            // class named OrderListener gives the id OrderListener.
            this.id = NStringUtils.firstNonBlank(info.id(), JavaClassUtils.unwrapCGLib(subscriber.getClass()).getSimpleName());
            // isAcceptQueue compares against this trimmed value, so a queue of only spaces becomes
            // empty and accepts every queue.
            this.queue = NStringUtils.trim(info.queue());
        }
    }

    /**
     * A blank configured queue accepts every queue name. Otherwise only an exact match is
     * accepted. A subscriber without the annotation has no queue and accepts none.
     */
    public boolean isAcceptQueue(String queue) {
        return this.queue != null && (this.queue.isEmpty() || this.queue.equals(queue));
    }

    public String getId() {
        return id;
    }

    public String getQueue() {
        return queue;
    }

    public AppBrokerSubscriber getSubscriber() {
        return subscriber;
    }
}
