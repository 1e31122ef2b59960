/*
 * Holds one salary broken down into amounts, from base, gross, taxable and net pay to withholdings
 * and employer contributions, and sums such breakdowns field by field. Lombok's @Data supplies the
 * accessors, and inc folds another breakdown into this one, so a fresh instance can total many
 * salaries.
 */
package net.obnevex.protos.modules.hr.payroll.infra.model;

import java.math.BigDecimal;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@Data
@ForModule("Payroll")
@TypeScriptModel
public class HrPayrollSalaryExplodedAmount {

    /**
     * Every amount starts at zero, so a newly built instance is an empty total that inc can add to
     * directly.
     */
    private BigDecimal grossSalary = BigDecimal.ZERO;
    private BigDecimal cnss = BigDecimal.ZERO;
    private BigDecimal retImpots = BigDecimal.ZERO;
    private BigDecimal retAvance = BigDecimal.ZERO;
    private BigDecimal retDivers = BigDecimal.ZERO;
    private BigDecimal retAvan = BigDecimal.ZERO;
    private BigDecimal retPret = BigDecimal.ZERO;
    private BigDecimal netSalary = BigDecimal.ZERO;
    private BigDecimal taxableSalary = BigDecimal.ZERO;
    private BigDecimal baseSalary = BigDecimal.ZERO;
    private BigDecimal rcc = BigDecimal.ZERO;
    private BigDecimal cotPatronCnss = BigDecimal.ZERO;
    private BigDecimal cotPatronFoprodi = BigDecimal.ZERO;
    private BigDecimal cotPatronFoprolos = BigDecimal.ZERO;
    private BigDecimal cotPatronTfp = BigDecimal.ZERO;

    /**
     * Adds each of the fifteen amounts of other onto this one in place, e.g. gross 100 plus gross
     * 250 leaves 350; a null other changes nothing, while a null amount field on either side makes
     * add throw.
     */
    public void inc(HrPayrollSalaryExplodedAmount other) {
        if (other != null) {
            this.grossSalary = this.grossSalary.add(other.grossSalary);
            this.cnss = this.cnss.add(other.cnss);
            this.retImpots = this.retImpots.add(other.retImpots);
            this.retAvance = this.retAvance.add(other.retAvance);
            this.retDivers = this.retDivers.add(other.retDivers);
            this.retAvan = this.retAvan.add(other.retAvan);
            this.retPret = this.retPret.add(other.retPret);
            this.netSalary = this.netSalary.add(other.netSalary);
            this.taxableSalary = this.taxableSalary.add(other.taxableSalary);
            this.baseSalary = this.baseSalary.add(other.baseSalary);
            this.rcc = this.rcc.add(other.rcc);
            this.cotPatronCnss = this.cotPatronCnss.add(other.cotPatronCnss);
            this.cotPatronFoprodi = this.cotPatronFoprodi.add(other.cotPatronFoprodi);
            this.cotPatronFoprolos = this.cotPatronFoprolos.add(other.cotPatronFoprolos);
            this.cotPatronTfp = this.cotPatronTfp.add(other.cotPatronTfp);
        }
    }
}
