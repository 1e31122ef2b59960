/*
 * Hooks into program-level adds and updates. It requires a program and fills the level's period
 * from that program only when the level has none. Program type, home institution and department
 * are always overwritten from the stored program.
 */
package net.obnevex.protos.edu.service.impl.interceptor;

import net.obnevex.nuts.util.NAssert;
import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.edu.infra.entity.EduProgram;
import net.obnevex.protos.edu.infra.entity.EduProgramLevel;
import net.obnevex.protos.edu.infra.ref.EduProgramRef;
import net.obnevex.protos.edu.service.api.EduModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@AppEntityInterceptor(
        module = "Edu",
        types = EduProgramLevel.class
)
@Component
public class EduProgramLevelInterceptor{

    @Autowired
    private EduModule edu;

    @AppEntityInterceptor(
            phases = {AppEntityInterceptorPhase.BEFORE_ADD, AppEntityInterceptorPhase.BEFORE_UPDATE}
    )
    public void onAddOrUpdate(AppInterceptorEvent event) {
        EduProgramLevel value = event.getUserValue();
        EduProgramRef pr = value.getProgram();
        // The program is required because every derived field below is read from it.
        NAssert.requireNonNull(pr,"program");
        EduProgram program = edu.findProgramById(pr.getId()).get();
        // A period already set is kept. For example, the period that EduProgramLevelImporter takes
        // from the row stays on the level, and the program's period is used only when none was
        // given.
        if(value.getPeriod()==null) {
            value.setPeriod(program.getPeriod());
        }
        // Unlike the period, these three fields are overwritten on every add and update, so values
        // set by the caller are replaced.
        value.setProgramType(program.getProgramType());
        value.setHomeInstitution(program.getHomeInstitution());
        value.setDepartment(program.getDepartment());
    }
}
