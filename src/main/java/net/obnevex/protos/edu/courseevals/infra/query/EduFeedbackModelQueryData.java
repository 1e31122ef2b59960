/*
 * Carries the filter data a feedback model query is built from; it adds no criteria, so only the
 * inherited filters apply.
 */
package net.obnevex.protos.edu.courseevals.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.data.AppHomeEntityQueryData;

@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel("EduCourseEvals")
public class EduFeedbackModelQueryData extends AppHomeEntityQueryData {
}
