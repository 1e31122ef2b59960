/*
 * Kinds of legal entity: PERSON, CORPORATE and a deprecated CORPORATE_ENTITY.
 */
package net.obnevex.protos.core.infra.model.info;

public enum AppLegalEntityType {
    PERSON,CORPORATE,
    @Deprecated CORPORATE_ENTITY
}
