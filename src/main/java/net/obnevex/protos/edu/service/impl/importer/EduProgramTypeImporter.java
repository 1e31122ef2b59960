/*
 * Imports program-type rows by reading a name, a short name and an institution column, and adds an
 * EduProgramType only when no type with that name exists yet. Returns true for an added type and
 * false otherwise.
 */
package net.obnevex.protos.edu.service.impl.importer;

import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.core.service.api.data.AppImportContext;
import net.obnevex.protos.core.service.api.data.Data;
import net.obnevex.protos.core.service.impl.data.DefaultAppEntityImporter;
import net.obnevex.protos.edu.infra.entity.EduProgramType;
import net.obnevex.protos.edu.infra.query.EduProgramTypeQuery;
import net.obnevex.protos.edu.service.api.EduModule;
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class EduProgramTypeImporter extends DefaultAppEntityImporter {

    @Autowired
    private AppCoreModule core;

    @Autowired
    private AppInstitutionsModule institutions;
    @Autowired
    private EduModule edu;

    public EduProgramTypeImporter() {
        super(EduProgramType.class);
    }

    @Override
    protected boolean importData(Data row, AppImportContext context) {
        context.getPrincipal();
        String name = row.get(0, "name").asString();
        // The short name is read by position only, with no column name as a fallback.
        String sname = row.getString(1).get();
        row.get(2, "institution").asEvalString();
        // Uniqueness is checked by name alone across all program types. A row whose name exists is
        // skipped, so its short name is not applied.
        if(edu.findProgramTypesByQuery(new EduProgramTypeQuery().whereName().is(name)).isEmpty()){
            EduProgramType programType = new EduProgramType();
            programType.setName(name);
            programType.setShortName(sname);
            edu.addProgramType(programType);
            return true;
        }
        return false;
    }

}
