/*
 * Wraps an AppBrokerSubscriber with the id, queue and module that the broker matches against when
 * routing messages to it.
 */
package net.obnevex.protos.extensions.broker.service.api;

import java.util.Objects;

import net.obnevex.nuts.reflect.NReflectUtils;
import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.core.infra.util.AppModuleUtils;
import net.obnevex.protos.extensions.broker.infra.AppBrokerSubscriberInfo;

public class AppBrokerSubscriberAdapter {
    /**
     * Reads metadata from the unproxied class. A non-blank annotation id or queue wins; otherwise
     * the id is the class simple name and the queue is "default". For example, class Foo with a
     * blank id gets id "Foo".
     */
    public AppBrokerSubscriberAdapter(AppBrokerSubscriber subscriber) {
        this.subscriber=subscriber;
        Class<?> type = NReflectUtils.unproxyType(subscriber.getClass());
        AppBrokerSubscriberInfo info = type.getAnnotation(AppBrokerSubscriberInfo.class);
        if(info!=null){
            this.id=NStringUtils.firstNonBlank(info.id(),type.getSimpleName());
            this.queue=NStringUtils.firstNonBlank(NStringUtils.strip(info.queue()),"default");
        }else{
            this.id=type.getSimpleName();
            this.queue=  "default";
        }
        // Null when no module can be detected for the subscriber.
        this.module= AppModuleUtils.detectObjectModuleName(subscriber).orNull();
    }

    /**
     * Takes the values as given, with no defaults, so a null queue stays null.
     */
    public AppBrokerSubscriberAdapter(String id, String queue,String module, AppBrokerSubscriber subscriber) {
        this.id = id;
        this.queue = queue;
        this.module = module;
        this.subscriber = subscriber;
    }

    private String id;
    private String queue;
    private String module;

    private AppBrokerSubscriber subscriber;

    public String getModule() {
        return module;
    }

    /**
     * Exact equality via Objects.equals, so a null queue matches only a null queue.
     */
    public boolean isAcceptQueue(String queue) {
        return Objects.equals(this.queue,queue);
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
