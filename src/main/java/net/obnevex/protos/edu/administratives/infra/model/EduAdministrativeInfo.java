/*
 * Extends identity data with period information for identities of the ADMINISTRATIVE type, a type
 * that is registered against this class.
 */
package net.obnevex.protos.edu.administratives.infra.model;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.edu.administratives.infra.entity.EduAdministrativePeriod;
import net.obnevex.protos.identities.infra.model.AppIdentityExt;
import net.obnevex.protos.identities.infra.model.AppIdentityType;

@Getter
@Setter
@TypeScriptModel("EduAdministratives")
public class EduAdministrativeInfo extends AppIdentityExt {
    /**
     * Created during static initialization, so the ADMINISTRATIVE type exists only once this class
     * has been loaded.
     */
    public static final AppIdentityType ADMINISTRATIVE = AppIdentityType.register(
            "ADMINISTRATIVE",
            EduAdministrativeInfo.class);
    private EduAdministrativePeriod actual;
    private List<EduAdministrativePeriod> actuals;
    private List<EduAdministrativePeriod> all;

    /**
     * The type is passed through to AppIdentityExt as given, not fixed to ADMINISTRATIVE.
     */
    public EduAdministrativeInfo(AppIdentityType type) {
        super(type);
    }

}
