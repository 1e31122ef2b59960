/*
 * Marks institutions and departments of the institutions module as taking part in the Edu module,
 * and lists the ones so marked. It stores a true extension property under a single key on the
 * entity. The enable methods load the entity, change that property and write the entity back. The
 * find methods query that same key for the true value, so both sides must use the same constant.
 */
package net.obnevex.protos.edu.service.impl.business;

import java.util.List;

import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
import net.obnevex.protos.core.infra.decorator.AppBusiness;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.model.props.AppPropertyCondition;
import net.obnevex.protos.core.infra.model.props.AppPropertyUtils;
import net.obnevex.protos.core.infra.model.props.AppPropertyValue;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.institutions.infra.entity.AppHomeInstitution;
import net.obnevex.protos.institutions.infra.entity.AppInstitutionDepartment;
import net.obnevex.protos.institutions.infra.query.AppHomeInstitutionQuery;
import net.obnevex.protos.institutions.infra.query.AppInstitutionDepartmentQuery;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionDepartmentRef;
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;

import org.springframework.beans.factory.annotation.Autowired;

@ForModule("Edu")
@AppBusiness
public class AppEduBusiness {
    /**
     * Extension property key shared by the enable methods and the queries; renaming it would leave
     * entities flagged under the old key unmatched by the find methods.
     */
    public static final String APP_EDU_ENABLE = "Edu_enable";
    @Autowired
    private AppCoreModule core;
    @Autowired
    private AppInstitutionsModule institutions;

    public boolean enableInstitutionWithEdu(AppHomeInstitutionRef institution,boolean enable){
        AppHomeInstitution in = institutions.findHomeInstitutionByRef(institution).get();
        // Disabling passes null rather than a false value; either way the entity stops matching
        // the equals-true condition used by findInstitutionRefsWithEdu. The update runs only when
        // setExtensionProp returns true, and that same result is returned, so false means nothing
        // was written.
        if(AppPropertyUtils.setExtensionProp(in,APP_EDU_ENABLE,enable? AppPropertyValue.ofTrue():null))
        {
            institutions.updateHomeInstitution(in);
            return true;
        }
        return false;
    }

    public List<AppHomeInstitutionRef> findInstitutionRefsWithEdu(){
        return institutions.findHomeInstitutionRefsByQuery(
                new AppHomeInstitutionQuery()
                        .whereExtensionCondition(AppPropertyCondition.EQ(APP_EDU_ENABLE,
                                AppPropertyValue.ofTrue())
                        )
        );
    }

    public void enableDepartmentWithEdu(AppInstitutionDepartmentRef institution,boolean enable){
        AppInstitutionDepartment in = institutions.findDepartmentById(institution.getId()).get();
        // Same flag handling as for institutions: the department is saved only when
        // setExtensionProp returns true, but the caller gets no result either way.
        if(AppPropertyUtils.setExtensionProp(in,APP_EDU_ENABLE,enable? AppPropertyValue.ofTrue():null))
        {
            institutions.updateDepartment(in);
        }
    }

    public List<AppInstitutionDepartmentRef> findDepartmentRefsWithEdu(){
        return institutions.findDepartmentRefsByQuery(
                new AppInstitutionDepartmentQuery()
                        .whereExtensionCondition(AppPropertyCondition.EQ(APP_EDU_ENABLE,
                                AppPropertyValue.ofTrue())
                        )
        );
    }


}
