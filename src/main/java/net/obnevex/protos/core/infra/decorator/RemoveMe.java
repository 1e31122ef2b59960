package net.obnevex.protos.core.infra.decorator;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marker Annotation that helps identifying classes that needs to be removed.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface RemoveMe {

}
