/*
 * Supplies the security layer's default home institutions for a user by delegating to the
 * institutions module.
 */
package net.obnevex.protos.institutions.service.api;

import java.util.List;

import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
import net.obnevex.protos.core.service.api.security.AppHomeInstitutionComponent;
import net.obnevex.protos.institutions.infra.query.AppHomeInstitutionQuery;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class DefaultAppHomeInstitutionComponent implements AppHomeInstitutionComponent {

    @Autowired
    private AppInstitutionsModule institutionsModule;

    /**
     * The user name is not used: every user gets the result of an unfiltered home institution
     * query.
     */
    @Override
    public List<AppHomeInstitutionRef> findDefaultHomeInstitutions(String userName) {
        return institutionsModule.findHomeInstitutionRefsByQuery(new AppHomeInstitutionQuery());
    }

}
