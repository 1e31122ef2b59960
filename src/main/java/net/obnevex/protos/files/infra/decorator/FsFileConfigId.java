/*
 * Runtime-retained type annotation listing string IDs; value has no default, so each use must
 * supply it.
 */
package net.obnevex.protos.files.infra.decorator;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface FsFileConfigId {
    String[] value();
}
