/*
 * Maps a skill record for JPA, adding to the inherited home-entity fields an inline skill-type
 * reference, eagerly loaded scored skills and child references, and a style string.
 */
package net.obnevex.protos.skills.dal.jpa.entity;

import jakarta.persistence.ElementCollection;
import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppHomeEntity;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.modules.skills.infra.ref.HrSkillRef;

import org.hibernate.annotations.EmbeddedColumnNaming;
import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

/**
 * Equality and hash code cover the inherited fields as well as these.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ForModule("Skills")
@Entity(name = "HrSkill")
public class JpaHrSkill extends JpaAppHomeEntity {

    /**
     * Each column of the embedded reference gets its own name with skillType_ in front.
     */
    @EmbeddedColumnNaming(value = "skillType_%s")
    @Embedded
    private JpaAppEntityRefEmbeddable skillType;

    /**
     * Loaded with each skill from this entity's own collection table.
     */
    @ElementCollection(fetch = FetchType.EAGER)
    private List<JpaHrScoredSkillEmbeddable> scoredSkills;

    /**
     * When several skills load together, one extra subquery fetches every child list, not one
     * query per skill.
     */
    @ElementCollection(fetch = FetchType.EAGER)
    @Fetch(FetchMode.SUBSELECT)
    @RequiredType(HrSkillRef.class)
    private List<JpaAppEntityRefEmbeddable> children;
    /**
     * No length or null constraint is declared here.
     */
    private String style;

}
