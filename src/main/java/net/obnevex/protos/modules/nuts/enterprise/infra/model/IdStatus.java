/*
 * Lists four status values an identifier can be tagged with.
 */
package net.obnevex.protos.modules.nuts.enterprise.infra.model;

public enum IdStatus {
    RECOMMENDED,
    DANGEROUS,
    NOT_FOUND,
    NORMAL
}
