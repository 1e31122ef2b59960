package net.obnevex.protos.core.service.impl.importer;

import net.obnevex.protos.core.service.api.AppContext;
import net.obnevex.protos.core.service.api.data.DataContextService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Spring service that evaluates strings and expressions against tenant data, building a new
 * `DefaultDataContext` on each call so current tenant settings are always read.
 */
@Component
public class DefaultDataContextService implements DataContextService {


    @Autowired
    private AppContext appContext;

    public String evalString(String str) {
        return new DefaultDataContext(appContext).evalString(str);
    }

    public String evalExpr(String expr) {
        return new DefaultDataContext(appContext).evalExpression(expr);
    }
}
