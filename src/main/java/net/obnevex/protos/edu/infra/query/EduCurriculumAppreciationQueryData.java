/*
 * Adds no fields, so equals and hashCode rest on inherited AppEntityQueryData state through
 * callSuper.
 */
package net.obnevex.protos.edu.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@TypeScriptModel("Edu")
@Data
@EqualsAndHashCode(callSuper = true)
public class EduCurriculumAppreciationQueryData extends AppEntityQueryData {
}
