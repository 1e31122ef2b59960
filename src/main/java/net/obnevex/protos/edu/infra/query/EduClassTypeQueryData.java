/*
 * Adds no fields: EduClassTypeQuery's data constructor hands it straight to AppEntityQuery, so it
 * carries only what AppEntityQueryData defines.
 */
package net.obnevex.protos.edu.infra.query;

import lombok.AccessLevel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.FieldDefaults;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

/**
 * callSuper = true makes equality compare those inherited fields.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel("Edu")
@FieldDefaults(level= AccessLevel.PRIVATE)
public class EduClassTypeQueryData extends AppEntityQueryData {
    public EduClassTypeQueryData() {
    }

}
