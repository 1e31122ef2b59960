/*
 * Empty settings holder registered as the Employees module configuration; with no fields declared,
 * its instances carry no values.
 */
package net.obnevex.protos.hr.employees.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.AppModuleConfig;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.model.info.AppModuleConfigModel;

@AppModuleConfig(module = "Employees")
@Data
@TypeScriptModel("Employees")
public class HrEmployeesConfigModel implements AppModuleConfigModel {

}
