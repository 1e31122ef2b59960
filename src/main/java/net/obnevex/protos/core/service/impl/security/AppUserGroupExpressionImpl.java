/*
 * Implements AppUserGroupExpression with a constructor that ignores its expression and no stored
 * state.
 */
package net.obnevex.protos.core.service.impl.security;

import net.obnevex.protos.core.infra.model.security.AppUserGroupExpression;

public class AppUserGroupExpressionImpl implements AppUserGroupExpression {
    public AppUserGroupExpressionImpl(String expr) {
    }
}
