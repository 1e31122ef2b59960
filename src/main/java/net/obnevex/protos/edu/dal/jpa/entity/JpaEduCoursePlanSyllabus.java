/*
 * Maps a course plan syllabus as the JPA entity EduCoursePlanSyllabus on the tree home entity
 * base. It holds free-text detail sections plus a set of linked prerequisite records.
 */
package net.obnevex.protos.edu.dal.jpa.entity;

import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.ManyToMany;

import java.util.Set;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppTreeHomeEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;

/**
 * Course Plan Syllabus
 */

@ForModule("Edu")
@Entity(name = "EduCoursePlanSyllabus")
@Data
@EqualsAndHashCode(callSuper = true)
public class JpaEduCoursePlanSyllabus extends JpaAppTreeHomeEntity {
    private String overviewDetails;
    private String cDetails;
    private String tpDetails;
    private String prDetails;
    private String referenceDetails;
    /**
     * Many-to-many, so one prerequisite row can be shared by several syllabi through a join table;
     * EAGER loads them together with each syllabus.
     */
    @ManyToMany(fetch = FetchType.EAGER)
    private Set<JpaEduSyllabusPrerequisite> prerequisites;

    public JpaEduCoursePlanSyllabus() {
    }
}
