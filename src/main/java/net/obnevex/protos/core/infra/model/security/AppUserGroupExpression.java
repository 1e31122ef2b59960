/*
 * Declares no methods, so it serves only as a common type for its implementers.
 */
package net.obnevex.protos.core.infra.model.security;

public interface AppUserGroupExpression {
}
