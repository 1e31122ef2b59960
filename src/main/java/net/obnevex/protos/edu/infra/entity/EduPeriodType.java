/*
 * Names a kind of period and adds no fields of its own beyond AppEntity's. EduPeriod and
 * EduProgram hold it as an EduPeriodTypeRef, which toRef builds from this instance.
 */
package net.obnevex.protos.edu.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UIPath;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.edu.infra.ref.EduPeriodTypeRef;

@UIPath("/Repository/General")
@AppPersistentEntity(module = "Edu")
@TypeScriptModel(value = "Edu")
@UniqueName
@Data
@EqualsAndHashCode(callSuper = true)
public class EduPeriodType extends AppEntity {

    @Override
    public EduPeriodTypeRef toRef() {
        return EduPeriodTypeRef.of(this);
    }
}
