/*
 * Declares no fields of its own; EduCompetencyCategoryQuery's data constructor passes it unchanged
 * to AppEntityQuery, so its content is exactly what AppEntityQueryData defines.
 */
package net.obnevex.protos.edu.infra.query;

import lombok.AccessLevel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.FieldDefaults;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

/**
 * With callSuper = true, equality and hashing rest on the inherited fields alone.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel("Edu")
@FieldDefaults(level= AccessLevel.PRIVATE)
public class EduCompetencyCategoryQueryData extends AppEntityQueryData {
    public EduCompetencyCategoryQueryData() {
    }

}
