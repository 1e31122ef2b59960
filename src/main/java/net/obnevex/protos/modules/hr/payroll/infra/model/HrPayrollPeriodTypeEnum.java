/*
 * Two payroll period kinds: monthly, or customized.
 */
package net.obnevex.protos.modules.hr.payroll.infra.model;

public enum HrPayrollPeriodTypeEnum {
    MONTHLY,
    CUSTOMIZED
}
