/*
 * Exercises the Skills module bean as the admin. A skill and its type are found or created,
 * updated, counted and removed. Experiences are then given scored skills, and the module's
 * weighted skills are read for them in full, by page and across two experiences. Every experience
 * spans the same six months, so their lengths are equal, and weighted-skill queries pick
 * experiences with include and includeLast. The expected scores are whole percentages that add up
 * to 100 for the experiences chosen.
 */
package net.obnevex.protos.hr;

import static net.obnevex.protos.TestApp.asAdmin;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Instant;
import java.util.List;
import java.util.UUID;

import net.obnevex.protos.TestApp;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.modules.skills.infra.entity.HrExperience;
import net.obnevex.protos.modules.skills.infra.entity.HrSkill;
import net.obnevex.protos.modules.skills.infra.entity.HrSkillType;
import net.obnevex.protos.modules.skills.infra.model.HrScoredSkill;
import net.obnevex.protos.modules.skills.infra.model.HrWeightedSkill;
import net.obnevex.protos.modules.skills.infra.query.HrSkillQuery;
import net.obnevex.protos.modules.skills.infra.query.HrWeightedSkillQuery;
import net.obnevex.protos.modules.skills.service.api.HrSkillsModule;

import org.junit.jupiter.api.Test;

/**
 * The Skills module's job on the started program: skills and skill types added, found, updated
 * and removed through the module bean.
 */
class HrSkillsJobsTest {

    /**
     * Same helper as in HrEmployeesJobsTest, kept local: looks up a bean in the started context.
     */
    static <T> T bean(Class<T> type) {
        return TestApp.context().getBean(type);
    }

    /**
     * Returns "h" plus eight characters of a random UUID, so skills and types from different runs
     * do not share a name.
     */
    static String name() {
        return "h" + UUID.randomUUID().toString().substring(0, 8);
    }

    @Test
    void skills() {
        HrSkillsModule m = bean(HrSkillsModule.class);
        String n = name();
        HrSkillType t = asAdmin(() -> m.findOrCreateSkillType(n)).get();
        HrSkill s = asAdmin(() -> m.findOrCreateSkill(n, t.toRef())).get();
        // A second call with the same name and type must find the stored skill, so isNew() is
        // false.
        assertFalse(asAdmin(() -> m.findOrCreateSkill(n, t.toRef())).isNew());
        s.setStyle("bold");
        asAdmin(() -> m.updateSkill(s));
        assertEquals("bold", asAdmin(() -> m.findSkillByName(n)).get().getStyle());
        // Counting by exact name must give one, since the name is random.
        assertEquals(1, asAdmin(() -> m.countSkillsByQuery(new HrSkillQuery().whereName().is(n))));
        assertTrue(asAdmin(() -> m.removeSkill(s.getId(), RemoveStrategy.HARD)));
        assertTrue(asAdmin(() -> m.findSkillById(s.getId())).isEmpty());
        // The type is removed only after its skill.
        assertTrue(asAdmin(() -> m.removeSkillType(t.getId(), RemoveStrategy.HARD)));
    }

    /**
     * An experience's skills, made through the module, weigh in with the default settings
     * (compact, normalized, rounded): one skill takes the whole share.
     */
    @Test
    void weightedSkills() {
        HrSkillsModule m = bean(HrSkillsModule.class);
        String n = name();
        HrSkillType t = asAdmin(() -> m.findOrCreateSkillType(n)).get();
        HrSkill s = asAdmin(() -> m.findOrCreateSkill(n, t.toRef())).get();
        HrExperience e = new HrExperience();
        e.setName(n);
        // From 2020-01-01 to 2020-07-01; experience() uses the same span, so the later tests
        // compare experiences of equal length.
        e.setStartDate(Instant.parse("2020-01-01T00:00:00Z"));
        e.setEndDate(Instant.parse("2020-07-01T00:00:00Z"));
        // A single skill with a raw score of 3.
        e.setScoredSkills(List.of(new HrScoredSkill(s.toRef(), 3)));
        String id = asAdmin(() -> m.addExperience(e)).getId();
        List<HrWeightedSkill> w = asAdmin(() -> m.findWeightedSkillsByQuery(new HrWeightedSkillQuery().whereExperience().include(e.toRef()).end()));
        assertEquals(1, w.size());
        assertEquals(s.getId(), w.get(0).getSkill().getId());
        // Scaled to 100 and rounded, a lone skill takes the whole share and scores 100, whatever
        // its raw score.
        assertEquals(100, w.get(0).getScore());
        asAdmin(() -> m.removeExperience(id, RemoveStrategy.HARD));
        asAdmin(() -> m.removeSkill(s.getId(), RemoveStrategy.HARD));
        asAdmin(() -> m.removeSkillType(t.getId(), RemoveStrategy.HARD));
    }

    /**
     * Adds an experience with a random name over the same six-month span and the given scored
     * skills, and returns the stored experience.
     */
    static HrExperience experience(HrSkillsModule m, HrScoredSkill... skills) {
        HrExperience e = new HrExperience();
        e.setName(name());
        e.setStartDate(Instant.parse("2020-01-01T00:00:00Z"));
        e.setEndDate(Instant.parse("2020-07-01T00:00:00Z"));
        e.setScoredSkills(List.of(skills));
        return asAdmin(() -> m.addExperience(e));
    }

    /**
     * A page of weighted skills holds the skills of that page only.
     */
    @Test
    void weightedSkillsByPage() {
        HrSkillsModule m = bean(HrSkillsModule.class);
        HrSkillType t = asAdmin(() -> m.findOrCreateSkillType(name())).get();
        HrSkill a = asAdmin(() -> m.findOrCreateSkill(name(), t.toRef())).get();
        HrSkill b = asAdmin(() -> m.findOrCreateSkill(name(), t.toRef())).get();
        HrExperience e = experience(m, new HrScoredSkill(a.toRef(), 1), new HrScoredSkill(b.toRef(), 3));
        // With a page size of 1, page 0 holds one weighted skill and page 1, chosen with
        // setPageIndex, holds the other.
        AppPaginated<HrWeightedSkill> p0 = asAdmin(() -> m.findPaginatedWeightedSkillsByQuery(new HrWeightedSkillQuery().whereExperience().includeLast(e.toRef()).pageSize(1)));
        AppPaginated<HrWeightedSkill> p1 = asAdmin(() -> m.findPaginatedWeightedSkillsByQuery(new HrWeightedSkillQuery().whereExperience().includeLast(e.toRef()).pageSize(1).setPageIndex(1)));
        // The total counts both skills even though each page holds only one.
        assertEquals(2, p0.getTotalRecords());
        assertEquals(1, p0.getItems().size());
        assertEquals(1, p1.getItems().size());
        // Raw scores 1 and 3 share 100 as 25 and 75; whichever page holds which, the two add up to
        // 100.
        assertEquals(100, p0.getItems().get(0).getScore() + p1.getItems().get(0).getScore());
    }

    /**
     * Two experiences of the same length, one with two equal skills and one with the first alone:
     * the first skill weighs three quarters, on the same scale as the second.
     */
    @Test
    void weightedSkillsOfSeveralExperiences() {
        HrSkillsModule m = bean(HrSkillsModule.class);
        HrSkillType t = asAdmin(() -> m.findOrCreateSkillType(name())).get();
        HrSkill a = asAdmin(() -> m.findOrCreateSkill(name(), t.toRef())).get();
        HrSkill b = asAdmin(() -> m.findOrCreateSkill(name(), t.toRef())).get();
        // e1 splits its share evenly between a and b (50 each), while e2 gives its whole share to
        // a (100).
        HrExperience e1 = experience(m, new HrScoredSkill(a.toRef(), 1), new HrScoredSkill(b.toRef(), 1));
        HrExperience e2 = experience(m, new HrScoredSkill(a.toRef(), 1));
        List<HrWeightedSkill> w = asAdmin(() -> m.findWeightedSkillsByQuery(new HrWeightedSkillQuery().whereExperience().include(e1.toRef()).includeLast(e2.toRef())));
        assertEquals(2, w.size());
        // With equal lengths the two experiences weigh alike: a scores (50 + 100) / 2 = 75 and b
        // scores 50 / 2 = 25.
        assertEquals(75, w.stream().filter(x -> x.getSkill().getId().equals(a.getId())).findFirst().get().getScore());
        assertEquals(25, w.stream().filter(x -> x.getSkill().getId().equals(b.getId())).findFirst().get().getScore());
    }
}
