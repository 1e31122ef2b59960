package net.obnevex.protos.core.infra.model;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

/**
 * How an entity is removed. DEFAULT is resolved to STAGED by the entity manager: STAGED and
 * SOFT_PREFERRED soft-remove a traced entity first and hard-remove it once already soft-removed,
 * SOFT only soft-removes, HARD deletes at once.
 */
@TypeScriptModel("Core")
public enum RemoveStrategy {
    DEFAULT,
    SOFT,
    HARD,
    STAGED,
    SOFT_PREFERRED,
}
