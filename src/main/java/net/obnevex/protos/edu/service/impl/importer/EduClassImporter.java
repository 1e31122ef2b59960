/*
 * Imports class rows. Each call first hard-deletes duplicate classes, then resolves the row's home
 * institution, period and program by name, and finds or creates the class under that program. The
 * institution, period and program must all exist, since each of those lookups ends in get(); only
 * the class itself may be created.
 */
package net.obnevex.protos.edu.service.impl.importer;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.CollectionUtils;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.core.service.api.data.AppImportContext;
import net.obnevex.protos.core.service.api.data.Data;
import net.obnevex.protos.core.service.impl.data.DefaultAppEntityImporter;
import net.obnevex.protos.edu.infra.entity.EduClass;
import net.obnevex.protos.edu.infra.entity.EduPeriod;
import net.obnevex.protos.edu.infra.entity.EduProgram;
import net.obnevex.protos.edu.infra.query.EduClassQuery;
import net.obnevex.protos.edu.infra.query.EduProgramQuery;
import net.obnevex.protos.edu.service.api.EduModule;
import net.obnevex.protos.institutions.infra.entity.AppHomeInstitution;
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class EduClassImporter extends DefaultAppEntityImporter {

    @Autowired
    private AppCoreModule core;
    @Autowired
    private AppInstitutionsModule institutions;
    @Autowired
    private EduModule edu;

    public EduClassImporter() {
        super(EduClass.class);
    }


    protected boolean importData(Data row, AppImportContext context) {
        context.getPrincipal();
        // Keys already seen: the first class met with a key is kept, and each later one with the
        // same key is removed with RemoveStrategy.HARD. The key joins the name and the home
        // institution id. For example, two classes named A in institution 7 both give A/7, while a
        // class A without an institution gives A/. This scan covers every class on each row
        // imported.
        Set<String> names = new HashSet<>();
        // remove duplicate classes (same name within the same home institution)
        for (EduClass a : (List<EduClass>) (List) edu.findClassesByQuery(new EduClassQuery())) {
            String n = a.getName() + "/" + (a.getHomeInstitution() == null ? "" : a.getHomeInstitution().getId());
            if (names.contains(n)) {
                edu.removeClass(a.getId(), RemoveStrategy.HARD);
            } else {
                names.add(n);
            }
        }
        String name = row.get(0, "name").asString();
        String cls = row.getString(1).get();
        String inst = row.get(2, "institution").asEvalString();
        String per = row.getString(3).get();
        // The period is looked up by name within this institution. The program must match the
        // name, that period and the institution; CollectionUtils.first takes the first match when
        // several exist.
        AppHomeInstitution institution = institutions.findHomeInstitutionByName(inst).get();
        EduPeriod period = edu.findPeriodByName(per, institution.toRef()).get();
        EduProgram program = CollectionUtils.first(edu.findProgramsByQuery(new EduProgramQuery().whereName().is(cls)
                .wherePeriod().include(period.toRef()).end()
                .whereHomeInstitution().include(institution.toRef()).end()
        )).get();
        edu.findOrCreateClass(name, program.toRef());
        return true;
    }
}
