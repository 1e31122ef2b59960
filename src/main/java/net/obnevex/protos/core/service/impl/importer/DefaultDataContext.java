package net.obnevex.protos.core.service.impl.importer;

import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.service.api.AppContext;
import net.obnevex.protos.core.service.api.tenant.AppTenantConfigInfo;
import net.obnevex.protos.core.service.impl.data.DataContext;
import net.obnevex.protos.core.service.impl.eval.AppEvalContext;

/**
 * Evaluation context used when imported data is resolved, preloaded with the current tenant's
 * configuration as `config` and the principal's tenant info as `tenant`. It reads tenant
 * configuration once, in the constructor, so a new instance is needed to see changed settings.
 */
public class DefaultDataContext implements DataContext {

    private final AppEvalContext evalContext = new AppEvalContext();

    public DefaultDataContext(AppContext appContext) {
        AppTenantConfigInfo e = appContext.findTenantConfigInfo()
                .get();
        // Copies the four settings into a plain `Conf` for expressions to read.
        Conf conf = new Conf();
        conf.appFamily = e.getAppFamily();
        conf.appName = e.getAppName();
        conf.dataset = e.getDataset();
        conf.properties = e.getProperties();
        evalContext.getDeclarations().declareConstant(
                "config",
                conf
        );
        evalContext.getDeclarations().declareConstant(
                "tenant",
                AppPrincipal.of().getTenantInfo()
        );
    }

    @Override
    public String evalString(String str) {
        return evalContext.evalString(str);
    }

    @Override
    public String evalExpression(String expr) {
        // `String.valueOf` turns a null result into the text "null".
        return String.valueOf(evalContext.evalExpression(expr));
    }
}
