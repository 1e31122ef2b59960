/*
 * Annotation kept at runtime and allowed only on types, giving a subscriber an id and a queue
 * name. Both elements have no default, so both must be given.
 */
package net.obnevex.protos.extensions.broker.infra;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AppBrokerSubscriberInfo {
    String id();
    String queue();
}
