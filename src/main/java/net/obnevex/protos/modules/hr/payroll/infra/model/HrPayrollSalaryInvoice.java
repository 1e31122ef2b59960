/*
 * Carries one employee's payslip header as plain text: identity, social affiliation, grading,
 * period and amounts, with Lombok @Data generating the accessors.
 */
package net.obnevex.protos.modules.hr.payroll.infra.model;

import lombok.Data;

@Data
public class HrPayrollSalaryInvoice {
    private String registrationNumber;
    private String socialAffiliationNumber;
    private String name;
    private String qualification;
    private String period;
    private String civilStatus;
    private String category;
    private String echelon;
    private String totalAmount;
    private String normalPayment;
}
