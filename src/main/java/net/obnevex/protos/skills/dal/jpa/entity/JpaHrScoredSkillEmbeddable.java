/*
 * Embeddable value type with no identity of its own that pairs a skill reference with a numeric
 * score.
 */
package net.obnevex.protos.skills.dal.jpa.entity;

import jakarta.persistence.Embeddable;
import jakarta.persistence.Embedded;

import lombok.Data;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.infra.decorator.ForModule;

import org.hibernate.annotations.EmbeddedColumnNaming;

@Data
@ForModule("Skills")
@Embeddable
public class JpaHrScoredSkillEmbeddable {

    /**
     * The skill_ prefix gives the reference columns names like skill_<column> wherever this is
     * embedded.
     */
    @EmbeddedColumnNaming(value = "skill_%s")
    @Embedded
    private JpaAppEntityRefEmbeddable skill;
    private double score;

}
