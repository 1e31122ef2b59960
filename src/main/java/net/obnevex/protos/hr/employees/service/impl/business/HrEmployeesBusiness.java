/*
 * Turns the employees feature on or off for a home institution by way of an extension property,
 * and lists the institutions where it is on. The enable method loads the institution, writes the
 * property, and saves the institution only when the property utility reports a change. The finder
 * queries institutions whose property equals true under the same key. The two methods agree only
 * through the shared key constant and the true value.
 */
package net.obnevex.protos.hr.employees.service.impl.business;

import java.util.List;

import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
import net.obnevex.protos.core.infra.decorator.AppBusiness;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.model.props.AppPropertyCondition;
import net.obnevex.protos.core.infra.model.props.AppPropertyUtils;
import net.obnevex.protos.core.infra.model.props.AppPropertyValue;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.hr.employees.service.api.HrEmployeesModule;
import net.obnevex.protos.institutions.infra.entity.AppHomeInstitution;
import net.obnevex.protos.institutions.infra.query.AppHomeInstitutionQuery;
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;

@ForModule("Employees")
@AppBusiness
public class HrEmployeesBusiness {

    /**
     * Key under which the flag is stored and queried; renaming it leaves flags already stored
     * under the old key unmatched by the finder.
     */
    public static final String HR_EMPLOYEES_ENABLE = "Employees_enable";

    @Autowired
    private AppCoreModule core;

    @Autowired
    private AppInstitutionsModule institutions;

    @Lazy
    @Autowired
    private HrEmployeesModule employees;


    public boolean enableHomeInstitutionWithEmployees(AppHomeInstitutionRef institution, boolean enable) {
        AppHomeInstitution in = institutions.findHomeInstitutionByRef(institution).get();
        // Disabling passes null rather than a false value, so a disabled institution does not meet
        // the equals-true condition in the finder; the update and the true result follow only when
        // setExtensionProp returns true.
        if (AppPropertyUtils.setExtensionProp(in, HR_EMPLOYEES_ENABLE, enable ? AppPropertyValue.ofTrue() : null)) {
            institutions.updateHomeInstitution(in);
            return true;
        }
        return false;
    }

    public List<AppHomeInstitutionRef> findHomeInstitutionRefsWithEmployees() {
        return institutions.findHomeInstitutionRefsByQuery(new AppHomeInstitutionQuery()
                .whereExtensionCondition(
                        AppPropertyCondition.EQ(HR_EMPLOYEES_ENABLE, AppPropertyValue.ofTrue())
                ));

    }
}
