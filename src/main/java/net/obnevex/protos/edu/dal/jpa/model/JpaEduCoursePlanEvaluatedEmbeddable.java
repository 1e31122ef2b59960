/*
 * Embeddable holding a validation error string, an eagerly loaded list of embedded entity
 * references required to be AppIdentityRef, and two assignment counts.
 */
package net.obnevex.protos.edu.dal.jpa.model;

import jakarta.persistence.ElementCollection;
import jakarta.persistence.Embeddable;
import jakarta.persistence.FetchType;

import java.util.List;

import lombok.Data;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.core.infra.decorator.CalculatedField;

@Embeddable
@Data
public class JpaEduCoursePlanEvaluatedEmbeddable {
    private String validationErrors;
    /**
     * EAGER fetch loads the teacher list together with the owning entity instead of on first
     * access.
     */
    @ElementCollection(fetch = FetchType.EAGER)
    @RequiredType(AppIdentityRef.class)
    private List<JpaAppEntityRefEmbeddable> teachers;
    private int assignmentsCount;
    /**
     * Unlike assignmentsCount, this count is marked as a calculated field.
     */
    @CalculatedField
    private int validAssignmentsCount;
}
