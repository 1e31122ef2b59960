/*
 * Maps a syllabus prerequisite as the JPA entity EduSyllabusPrerequisite on the plain home entity
 * base, with three free-text fields; syllabi link to it many-to-many.
 */
package net.obnevex.protos.edu.dal.jpa.entity;

import jakarta.persistence.Entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppHomeEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;

/**
 * Syllabus Prerequisite
 */

@ForModule("Edu")
@Entity(name = "EduSyllabusPrerequisite")
@Data
@EqualsAndHashCode(callSuper = true)
public class JpaEduSyllabusPrerequisite extends JpaAppHomeEntity {
    private String module;
    private String competency;
    private String softwareEnvironment;

    /**
     * No-argument constructor required by JPA.
     */
    public JpaEduSyllabusPrerequisite() {
    }
}
