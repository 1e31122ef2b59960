/*
 * Once a day, for each tenant that has the Payroll module, builds a salary period for the current
 * calendar month when the module config enables automatic month periods. It hands that period to
 * findOrCreateSalaryPeriod, so the same description is submitted on every night of a month.
 */
package net.obnevex.protos.modules.hr.payroll.service.impl.business;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.ZoneId;

import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.modules.hr.payroll.infra.entity.HrPayrollSalaryPeriod;
import net.obnevex.protos.modules.hr.payroll.infra.model.HrPayrollConfigModel;
import net.obnevex.protos.modules.hr.payroll.service.api.HrPayrollModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Service;

@Service
public class HrPayrollSchedulers {
    @Autowired
    @Lazy
    private HrPayrollModule module;

    /**
     * The cron fields give second 0, minute 0, hour 0, every day, in the server's default time
     * zone.
     */
    @Scheduled(cron = "0 0 0 * * *") // tout les jours a 00:00:00
    public void onEveryNight() {
        Sudo.runForAllTenantsWithModule("Payroll",()->{
            HrPayrollConfigModel m = module.findModuleConfig();
            if(m.isAutoCreateMonthPeriods()){
                LocalDate ld = LocalDate.now();
                HrPayrollSalaryPeriod p=new HrPayrollSalaryPeriod();
                // The short name is a four-digit year, a dash and a two-digit month, with month 3
                // written as 03. The full name reuses it.
                p.setShortName(
                        String.format("%04d-%02d",
                        ld.getYear(),
                        ld.getMonthValue()
                        ) );
                p.setName(p.getShortName());
                // The start is midnight of day 1 and the end is LocalTime.MAX on the month's last
                // day, both in the system zone, so the period covers the whole month.
                p.setStartDate(YearMonth.from(ld).atDay(1).atStartOfDay(ZoneId.systemDefault()).toInstant());
                p.setEndDate(YearMonth.from(ld).atEndOfMonth().atTime(LocalTime.MAX).atZone(ZoneId.systemDefault()).toInstant());
                module.findOrCreateSalaryPeriod(p);
            }
        });

    }
}
