package net.obnevex.protos.hr;

import static net.obnevex.protos.TestApp.asAdmin;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import net.obnevex.protos.TestApp;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.modules.skills.infra.entity.HrSkill;
import net.obnevex.protos.modules.skills.infra.entity.HrSkillType;
import net.obnevex.protos.modules.skills.infra.query.HrSkillQuery;
import net.obnevex.protos.modules.skills.service.api.HrSkillsModule;

import org.junit.jupiter.api.Test;

/**
 * The Skills module's job on the started program: skills and skill types added, found, updated
 * and removed through the module bean.
 */
class HrSkillsJobsTest {

    static <T> T bean(Class<T> type) {
        return TestApp.context().getBean(type);
    }

    static String name() {
        return "h" + UUID.randomUUID().toString().substring(0, 8);
    }

    @Test
    void skills() {
        HrSkillsModule m = bean(HrSkillsModule.class);
        String n = name();
        HrSkillType t = asAdmin(() -> m.findOrCreateSkillType(n)).get();
        HrSkill s = asAdmin(() -> m.findOrCreateSkill(n, t.toRef())).get();
        assertFalse(asAdmin(() -> m.findOrCreateSkill(n, t.toRef())).isNew());
        s.setStyle("bold");
        asAdmin(() -> m.updateSkill(s));
        assertEquals("bold", asAdmin(() -> m.findSkillByName(n)).get().getStyle());
        assertEquals(1, asAdmin(() -> m.countSkillsByQuery(new HrSkillQuery().whereName().is(n))));
        assertTrue(asAdmin(() -> m.removeSkill(s.getId(), RemoveStrategy.HARD)));
        assertTrue(asAdmin(() -> m.findSkillById(s.getId())).isEmpty());
        assertTrue(asAdmin(() -> m.removeSkillType(t.getId(), RemoveStrategy.HARD)));
    }
}
