/*
 * Runtime-retained annotation for types that carries one or more string identifiers in its value.
 */
package net.obnevex.protos.modules.files.infra.decorator;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface FsFileConfigId {
    String[] value();
}
