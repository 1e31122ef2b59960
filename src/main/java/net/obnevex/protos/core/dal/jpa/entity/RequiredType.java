/*
 * Annotation holding one Class, placed on embedded reference fields.
 */
package net.obnevex.protos.core.dal.jpa.entity;

public @interface RequiredType {
    Class value();
}
