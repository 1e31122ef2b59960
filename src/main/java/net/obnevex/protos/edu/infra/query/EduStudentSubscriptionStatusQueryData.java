/*
 * Adds no criteria of its own, so the Lombok-generated equality and hashing rest only on the
 * fields inherited from AppEntityQueryData.
 */
package net.obnevex.protos.edu.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@TypeScriptModel("Edu")
@Data
@EqualsAndHashCode(callSuper = true)
public class EduStudentSubscriptionStatusQueryData extends AppEntityQueryData {

}
