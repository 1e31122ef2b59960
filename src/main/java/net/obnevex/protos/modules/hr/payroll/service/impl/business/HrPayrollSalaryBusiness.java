/*
 * Computes payroll figures for salary payments and turns them into summaries and PDF payslips.
 * Variable values for a payment are merged from the payment, the employee's salary record and the
 * salary period. calculateSalaryAmounts then walks them in stages (base, gross, taxable, net),
 * appending rows to one list whose running totals feed the next stage. The per-service and
 * per-employee summaries run that calculation for every payment and add its totals and grouped
 * deductions into exploded amounts. generateSalaries fills a JasperReports template per payment
 * with those rows plus employee and institution parameters and merges the pages into one PDF,
 * while addToSalaryPeriod copies payments into another period.
 */
package net.obnevex.protos.modules.hr.payroll.service.impl.business;

import java.awt.Image;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import lombok.extern.slf4j.Slf4j;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;
import net.sf.jasperreports.engine.design.JasperDesign;
import net.sf.jasperreports.engine.xml.JRXmlLoader;
import net.sf.jasperreports.export.SimpleExporterInput;
import net.sf.jasperreports.export.SimpleOutputStreamExporterOutput;
import net.sf.jasperreports.engine.export.JRPdfExporter;
import net.sf.jasperreports.export.SimplePdfExporterConfiguration;
import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NNameFormat;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.core.infra.decorator.AppBusiness;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.entity.AppMinimalEntity;
import net.obnevex.protos.core.infra.model.FsResource;
import net.obnevex.protos.core.infra.util.BigDecimals;
import net.obnevex.protos.core.service.impl.io.FsResources;
import net.obnevex.protos.hr.employees.infra.entity.HrEmployee;
import net.obnevex.protos.hr.employees.infra.ref.HrEmployeeRef;
import net.obnevex.protos.hr.employees.service.api.HrEmployeesModule;
import net.obnevex.protos.institutions.infra.entity.AppHomeInstitution;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionSvcRef;
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;
import net.obnevex.protos.modules.files.infra.model.FsPath;
import net.obnevex.protos.modules.files.service.api.FsFilesModule;
import net.obnevex.protos.modules.fncperiods.infra.ref.FncPeriodRef;
import net.obnevex.protos.modules.hr.payroll.infra.entity.HrPayrollSalary;
import net.obnevex.protos.modules.hr.payroll.infra.entity.HrPayrollSalaryPayment;
import net.obnevex.protos.modules.hr.payroll.infra.entity.HrPayrollSalaryPeriod;
import net.obnevex.protos.modules.hr.payroll.infra.entity.HrPayrollSalaryVarType;
import net.obnevex.protos.modules.hr.payroll.infra.model.HrPayrollSalaryAmounts;
import net.obnevex.protos.modules.hr.payroll.infra.model.HrPayrollSalaryBonusValue;
import net.obnevex.protos.modules.hr.payroll.infra.model.HrPayrollSalaryEmployeeAmount;
import net.obnevex.protos.modules.hr.payroll.infra.model.HrPayrollSalaryEmployeeAmountsWithTotal;
import net.obnevex.protos.modules.hr.payroll.infra.model.HrPayrollSalaryExplodedAmount;
import net.obnevex.protos.modules.hr.payroll.infra.model.HrPayrollSalaryInvoice;
import net.obnevex.protos.modules.hr.payroll.infra.model.HrPayrollSalaryRow;
import net.obnevex.protos.modules.hr.payroll.infra.model.HrPayrollSalaryRowType;
import net.obnevex.protos.modules.hr.payroll.infra.model.HrPayrollSalarySvcAmount;
import net.obnevex.protos.modules.hr.payroll.infra.model.HrPayrollSalarySvcAmountsWithTotal;
import net.obnevex.protos.modules.hr.payroll.infra.model.HrPayrollSalaryVarAmountEnum;
import net.obnevex.protos.modules.hr.payroll.infra.model.HrPayrollSalaryVarEnum;
import net.obnevex.protos.modules.hr.payroll.infra.model.HrPayrollSalaryVarValue;
import net.obnevex.protos.modules.hr.payroll.infra.query.HrPayrollSalaryPaymentQuery;
import net.obnevex.protos.modules.hr.payroll.infra.query.HrPayrollSalaryPeriodQuery;
import net.obnevex.protos.modules.hr.payroll.infra.query.HrPayrollSalaryQuery;
import net.obnevex.protos.modules.hr.payroll.infra.query.HrPayrollSalaryVarTypeQuery;
import net.obnevex.protos.modules.hr.payroll.infra.ref.HrPayrollLoanRef;
import net.obnevex.protos.modules.hr.payroll.infra.ref.HrPayrollSalaryBonusTypeRef;
import net.obnevex.protos.modules.hr.payroll.infra.ref.HrPayrollSalaryPaymentRef;
import net.obnevex.protos.modules.hr.payroll.infra.ref.HrPayrollSalaryPeriodRef;
import net.obnevex.protos.modules.hr.payroll.infra.ref.HrPayrollSalaryVarTypeRef;
import net.obnevex.protos.modules.hr.payroll.service.api.HrPayrollModule;
import net.obnevex.protos.modules.hr.payroll.service.impl.entity.HrPayrollSalaryPaymentService;
import net.obnevex.protos.modules.hr.payroll.service.impl.entity.HrPayrollSalaryPeriodService;
import net.obnevex.protos.modules.hr.payroll.service.impl.entity.HrPayrollSalaryService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;

@Slf4j
@ForModule("Payroll")
@AppBusiness
public class HrPayrollSalaryBusiness {

    @Autowired
    @Lazy
    private HrPayrollModule payrollModule;
    @Autowired
    @Lazy
    private HrEmployeesModule employeesModule;

    @Autowired
    @Lazy
    private HrPayrollSalaryService hrPayrollSalaryService;
    @Autowired
    @Lazy
    private HrPayrollSalaryPaymentService salaryPaymentService;

    @Autowired
    private FsFilesModule fsFilesModule;

    @Autowired
    @Lazy
    private HrPayrollSalaryPeriodService salaryPeriodService;

    @Autowired
    private AppInstitutionsModule appInstitutionsModule;

    /**
     * Loads the payment by reference and resolves its merged variable list; get() throws if no
     * payment matches.
     */
    public List<HrPayrollSalaryVarValue> resolveVarValuesBySalaryPaymentId(HrPayrollSalaryPaymentRef id) {
        HrPayrollSalaryPayment payment = payrollModule.findSalaryPaymentByRef(id).get();
        return resolveVarValuesBySalaryPayment(payment);
    }

    /**
     * Merges variable values into one list keyed by variable type name, in three passes: the given
     * list first, then the employee's salary record, then the salary period. A later pass only
     * adds types not yet present or replaces an entry whose stored value is flagged inherited, so
     * an explicit payment value wins over salary and period values. The LinkedHashMap keeps
     * first-insertion order, so the result lists payment types first, then new salary types, then
     * new period types. Either reference may be null, in which case that pass is skipped.
     */
    public List<HrPayrollSalaryVarValue> resolveVarValuesByEmployeeId(HrEmployeeRef employee,
            HrPayrollSalaryPeriodRef salaryPeriod,
            List<HrPayrollSalaryVarValue> varList) {
        Map<String, HrPayrollSalaryVarValue> resultByKey = new LinkedHashMap<>();
        // The explicit list goes in first, so its values hold their keys before the salary and
        // period lists are merged.
        applyVarList(varList, resultByKey);
        if (employee != null) {
            // Asks the payroll module to find the employee's salary record or create one, so
            // resolving variables can add a salary record as a side effect; get() throws when the
            // employee is unknown.
            HrPayrollSalary salByEmployee = payrollModule.findOrCreateSalaryByEmployee(employee.getId()).get();
            List<HrPayrollSalaryVarValue> varList2 = salByEmployee.getVarList();
            applyVarList(varList2, resultByKey);
        }
        if (salaryPeriod != null) {
            // get() throws if the period id is unknown.
            HrPayrollSalaryPeriod period = payrollModule.findSalaryPeriodById(salaryPeriod.getId()).get();
            applyVarList(period.getVarList(), resultByKey);
        }
        return new ArrayList<>(resultByKey.values());
    }

    /**
     * Feeds the payment's own employee, period and variable list into the merge above; the
     * payment's list forms the first, highest-priority pass.
     */
    public List<HrPayrollSalaryVarValue> resolveVarValuesBySalaryPayment(HrPayrollSalaryPayment payment) {
        HrEmployeeRef employee = payment.getEmployee();
        HrPayrollSalaryPeriodRef salaryPeriod = payment.getSalaryPeriod();
        List<HrPayrollSalaryVarValue> varList = payment.getVarList();
        return resolveVarValuesByEmployeeId(employee, salaryPeriod, varList);
    }

    /**
     * Returns an empty optional when the employee id is unknown. Otherwise it returns the first
     * salary record linked to the employee, or adds a new one that copies the employee's name and
     * short name. With several matching records only the first from the query is used.
     */
    public NOptional<HrPayrollSalary> findOrCreateSalaryByEmployee(String employeeId) {
        return employeesModule.findEmployeeById(employeeId).map(x -> {
            List<HrPayrollSalary> found = payrollModule.findSalariesByQuery(new HrPayrollSalaryQuery().whereEmployee().is(x.toRef()));
            if (found.isEmpty()) {
                HrPayrollSalary salary = new HrPayrollSalary();
                salary.setEmployee(x.toRef());
                salary.setName(x.getName());
                salary.setShortName(x.getShortName());
                return payrollModule.addSalary(salary);
            }
            return found.get(0);
        });
    }

    /**
     * Summarises by institution service all payments attached to exactly this salary period.
     */
    public HrPayrollSalarySvcAmountsWithTotal calculateSalarySvcAmounts(HrPayrollSalaryPeriodRef salaryPeriod) {
        List<HrPayrollSalaryPayment> allSalaries = payrollModule.findSalaryPaymentsByQuery(
                new HrPayrollSalaryPaymentQuery().whereSalaryPeriod().is(salaryPeriod)
        );
        return calculateSalarySvcAmounts(allSalaries);
    }

    /**
     * Summarises by service the payments whose financial period is the given one or any period
     * below it.
     */
    public HrPayrollSalarySvcAmountsWithTotal calculateSalarySvcAmountsByFncPeriod(FncPeriodRef fncPeriod) {
        List<HrPayrollSalaryPayment> allSalaries = payrollModule.findSalaryPaymentsByQuery(
                new HrPayrollSalaryPaymentQuery().whereFncPeriod().includeSelfOrDescendentOf(fncPeriod).end()
        );
        return calculateSalarySvcAmounts(allSalaries);
    }

    /**
     * Selects salary periods lying wholly inside the range (start on or after from, end on or
     * before to), then summarises the payments of all those periods; a period that only overlaps
     * the range is left out.
     */
    public HrPayrollSalarySvcAmountsWithTotal calculateSalarySvcFreePeriodAmounts(Instant from, Instant to) {
        List<HrPayrollSalaryPeriod> periods = payrollModule.findSalaryPeriodsByQuery(
                new HrPayrollSalaryPeriodQuery()
                        .whereFrom().gte(from).end()
                        .whereTo().lte(to).end()
        );
        List<HrPayrollSalaryPayment> allSalaries = payrollModule.findSalaryPaymentsByQuery(
                new HrPayrollSalaryPaymentQuery().whereSalaryPeriod().includeAll(
                        periods.stream().map(x -> x.toRef()).collect(Collectors.toSet())
                ).end()
        );
        return calculateSalarySvcAmounts(allSalaries);
    }

    /**
     * Groups payments by the employee's institution service id and adds each payment's computed
     * amounts into that group; payments with no employee are skipped. The employee count goes up
     * once per payment, so two payments for the same employee count twice. Rows come from a
     * HashMap, so their order is unspecified. The total is built afterwards by adding every row's
     * exploded amounts, and its employee count is the number of counted payments.
     */
    public HrPayrollSalarySvcAmountsWithTotal calculateSalarySvcAmounts(List<HrPayrollSalaryPayment> allSalaries) {
        Map<String, HrPayrollSalarySvcAmount> svcAmountsByKey = new HashMap<>();
        HrPayrollSalarySvcAmount total = new HrPayrollSalarySvcAmount();
        total.setAmounts(new HrPayrollSalaryExplodedAmount());
        int employees = 0;
        for (HrPayrollSalaryPayment payment : allSalaries) {
            if (payment.getEmployee() != null) {
                // get() throws if the employee referenced by the payment cannot be found.
                HrEmployee e = employeesModule.findEmployeeById(payment.getEmployee().getId()).get();
                AppInstitutionSvcRef svc = e.getInstitutionService();
                // Employees without a service share the empty-string group, whose service stays
                // null.
                String k = svc == null ? "" : svc.getId();
                HrPayrollSalarySvcAmount svcAmount = svcAmountsByKey.computeIfAbsent(k, key -> new HrPayrollSalarySvcAmount());
                if (svcAmount.getService() == null) {
                    svcAmount.setService(svc);
                }
                if (svcAmount.getAmounts() == null) {
                    svcAmount.setAmounts(new HrPayrollSalaryExplodedAmount());
                }
                svcAmount.setEmployees(svcAmount.getEmployees() + 1);
                // The four main sums start at zero because incAmounts adds onto their current
                // values with BigDecimal.add.
                if (svcAmount.getAmounts().getBaseSalary() == null) {
                    svcAmount.getAmounts().setBaseSalary(BigDecimal.ZERO);
                }
                if (svcAmount.getAmounts().getGrossSalary() == null) {
                    svcAmount.getAmounts().setGrossSalary(BigDecimal.ZERO);
                }
                if (svcAmount.getAmounts().getTaxableSalary() == null) {
                    svcAmount.getAmounts().setTaxableSalary(BigDecimal.ZERO);
                }
                if (svcAmount.getAmounts().getNetSalary() == null) {
                    svcAmount.getAmounts().setNetSalary(BigDecimal.ZERO);
                }
                incAmounts(svcAmount.getAmounts(), payment);
                employees++;
            }
        }
        HrPayrollSalarySvcAmountsWithTotal ret = new HrPayrollSalarySvcAmountsWithTotal();
        // Stream.toList yields an unmodifiable snapshot of the groups.
        ret.setRows(svcAmountsByKey.values().stream().toList());
        for (HrPayrollSalarySvcAmount row : ret.getRows()) {
            // Adding each finished row gives the same sums as adding each payment, since the rows
            // already hold every payment's amounts.
            total.getAmounts().inc(row.getAmounts());
        }
        total.setEmployees(employees);
        ret.setTotal(total);
        return ret;
    }

    /**
     * Per-employee summary of the payments attached to exactly this salary period.
     */
    public HrPayrollSalaryEmployeeAmountsWithTotal calculateSalaryEmployeeAmounts(HrPayrollSalaryPeriodRef salaryPeriod) {
        List<HrPayrollSalaryPayment> allSalaries = payrollModule.findSalaryPaymentsByQuery(
                new HrPayrollSalaryPaymentQuery().whereSalaryPeriod().is(salaryPeriod)
        );
        return calculateSalaryEmployeeAmounts(allSalaries);
    }

    /**
     * Per-employee summary of payments whose financial period is the given one or a descendant of
     * it.
     */
    public HrPayrollSalaryEmployeeAmountsWithTotal calculateSalaryEmployeeFncPeriodAmounts(FncPeriodRef fncPeriod) {
        List<HrPayrollSalaryPayment> allSalaries = payrollModule.findSalaryPaymentsByQuery(
                new HrPayrollSalaryPaymentQuery().whereFncPeriod().includeSelfOrDescendentOf(fncPeriod).end()
        );
        return calculateSalaryEmployeeAmounts(allSalaries);
    }

    /**
     * Uses the same wholly-inside period selection as the per-service free-period summary, then
     * groups by employee.
     */
    public HrPayrollSalaryEmployeeAmountsWithTotal calculateSalaryEmployeeFreePeriodAmounts(Instant from, Instant to) {
        List<HrPayrollSalaryPeriod> periods = payrollModule.findSalaryPeriodsByQuery(
                new HrPayrollSalaryPeriodQuery()
                        .whereFrom().gte(from).end()
                        .whereTo().lte(to).end()
        );
        List<HrPayrollSalaryPayment> allSalaries = payrollModule.findSalaryPaymentsByQuery(
                new HrPayrollSalaryPaymentQuery().whereSalaryPeriod().includeAll(
                        periods.stream().map(x -> x.toRef()).collect(Collectors.toSet())
                ).end()
        );
        return calculateSalaryEmployeeAmounts(allSalaries);
    }

    /**
     * Groups payments by employee id, producing one row per employee that holds the employee ref,
     * its service and the summed amounts of all that employee's payments. Payments without an
     * employee are skipped. Row order follows the HashMap and is unspecified. The total adds all
     * rows' exploded amounts, and no employee count is set on it.
     */
    public HrPayrollSalaryEmployeeAmountsWithTotal calculateSalaryEmployeeAmounts(List<HrPayrollSalaryPayment> allSalaries) {
        Map<String, HrPayrollSalaryEmployeeAmount> amountsByKey = new HashMap<>();
        HrPayrollSalaryEmployeeAmount total = new HrPayrollSalaryEmployeeAmount();
        total.setAmounts(new HrPayrollSalaryExplodedAmount());
        for (HrPayrollSalaryPayment payment : allSalaries) {
            if (payment.getEmployee() != null) {
                HrEmployee e = employeesModule.findEmployeeById(payment.getEmployee().getId()).get();
                AppInstitutionSvcRef svc = e.getInstitutionService();
                String k = e == null ? "" : e.getId();
                // computeIfAbsent keeps one accumulator per employee id across that employee's
                // payments.
                HrPayrollSalaryEmployeeAmount employeeAmount = amountsByKey.computeIfAbsent(k, key -> new HrPayrollSalaryEmployeeAmount());
                if (employeeAmount.getService() == null) {
                    employeeAmount.setService(svc);
                }
                if (employeeAmount.getAmounts() == null) {
                    employeeAmount.setAmounts(new HrPayrollSalaryExplodedAmount());
                }
                if (employeeAmount.getEmployee() == null) {
                    employeeAmount.setEmployee(e.toRef());
                }

                incAmounts(employeeAmount.getAmounts(), payment);
            }
        }
        HrPayrollSalaryEmployeeAmountsWithTotal ret = new HrPayrollSalaryEmployeeAmountsWithTotal();
        ret.setRows(amountsByKey.values().stream().toList());
        for (HrPayrollSalaryEmployeeAmount row : ret.getRows()) {
            total.getAmounts().inc(row.getAmounts());
        }
        ret.setTotal(total);
        return ret;
    }

    /**
     * Short codes written on generated rows: loan, base salary, the summary amounts, the bonus
     * fallback and the variable-type fallback.
     */
    @Autowired
    public static final String SHORT_NAME_LOAN = "0001";
    public static final String SHORT_NAME_BASE_SALARY = "0002";
    public static final String SHORT_NAME_BASE_AMOUNT = "0003";
    public static final String SHORT_NAME_NET_AMOUNT = "0004";
    public static final String SHORT_NAME_TAX_AMOUNT = "0005";
    public static final String SHORT_NAME_TAXABLE_AMOUNT = "0006";
    public static final String SHORT_NAME_GROSS_AMOUNT = "0007";
    public static final String SHORT_NAME_BONUS = "0008";
    public static final String SHORT_NAME_VAR_TYPE = "0009";

    private HrPayrollSalaryRow element;

    /**
     * Fills the report parameters for one payslip: employee details prepared by fillSalary,
     * payment type, period, the formatted total and, when it can be read, the home institution's
     * photo. Requires a payment whose employee exists and has a home institution; the get() calls
     * throw otherwise.
     */
    public void prepareParameters(String id,
                                  NOptional<HrPayrollSalaryPayment> salaryPayment,
                                  Map<String, Object> parameters) {
        // salaryPayment.get() throws when the optional is empty.
        HrEmployeeRef employee = salaryPayment.get().getEmployee();

        HrEmployee employeeObj = employeesModule.findEmployeeById(employee.getId()).get();

        HrPayrollSalaryInvoice hrPayrollSalaryInvoice = new HrPayrollSalaryInvoice();

        fillSalary(hrPayrollSalaryInvoice, salaryPayment.get(), employee);

        AppHomeInstitution institution = appInstitutionsModule.findHomeInstitutionById(
                employeeObj.getHomeInstitution().getId()
        ).get();

        //retieve image
        Image image = null;
        // Any failure while locating or decoding the institution photo leaves image null, so the
        // report is still filled, only without the photo parameter.
        try {
            if (!NBlankable.isBlank(institution.getPhoto())) {
                FsResource fileContentResource = fsFilesModule.findFileContentResource(FsPath.of(institution.getPhoto())).orNull();
                // try-with-resources closes the stream once ImageIO has decoded it; ImageIO.read
                // returns null for an unrecognised format, which also drops the photo.
                try (InputStream stream = fileContentResource.getInputStream()) {
                    image = ImageIO.read(stream);
                }
            }
        } catch (Exception exception) {
        }

        parameters.put("normalPayment", hrPayrollSalaryInvoice.getNormalPayment());
        // Fixed colour value handed to the template.
        parameters.put("color", "#E6E8E9");
        parameters.put("registrationNumber", hrPayrollSalaryInvoice.getRegistrationNumber());
        parameters.put("name", hrPayrollSalaryInvoice.getName());
        parameters.put("period", hrPayrollSalaryInvoice.getPeriod());
        parameters.put("category", hrPayrollSalaryInvoice.getCategory());
        parameters.put("socialAffiliationNumber", hrPayrollSalaryInvoice.getSocialAffiliationNumber());
        parameters.put("qualification", hrPayrollSalaryInvoice.getQualification());
        parameters.put("civilStatus", hrPayrollSalaryInvoice.getCivilStatus());
        parameters.put("echelon", hrPayrollSalaryInvoice.getEchelon());
        parameters.put("totalAmount", hrPayrollSalaryInvoice.getTotalAmount());
        if (image != null) {
            parameters.put("photo", image);
        }
    }

    /**
     * Builds one PDF containing a payslip per payment id, in the order given. Each payment's
     * calculated rows become a bean data source, used both as the main data source and as the
     * "Salary" parameter. The template is loaded from the classpath and compiled anew on every
     * iteration. An IOException or JRException for one id is logged and that payslip is left out
     * while the others are still exported. A missing template resource raises a
     * NullPointerException from requireNonNull, which is not caught.
     */
    public FsResource generateSalaries(List<String> ids) {

        List<JasperPrint> jasperPrintList = new ArrayList<>();

        for (String id : ids) {
            NOptional<HrPayrollSalaryPayment> salaryPayment = salaryPaymentService.findSalaryPaymentById(id);
            // get() throws if no payment exists for the id.
            HrPayrollSalaryAmounts amounts = calculateSalaryAmounts(salaryPayment.get());
            List<HrPayrollSalaryRow> list = amounts.getRows();

            list.add(0, element);
            Map<String, Object> parameters = new HashMap<>();
            // The data source wraps the row list directly.
            JRBeanCollectionDataSource itemsJRBean = new JRBeanCollectionDataSource(list);

            parameters.put("Salary", itemsJRBean);

            prepareParameters(id, salaryPayment, parameters);

            try (InputStream input = Objects.requireNonNull(getClass().getResource("/salary.jrxml")).openStream()) {

                JasperDesign jasperDesign = JRXmlLoader.load(input);

                JasperReport jasperReport = JasperCompileManager.compileReport(jasperDesign);

                JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport, parameters, itemsJRBean);

                jasperPrintList.add(jasperPrint);

            } catch (IOException | JRException e) {
                log.error("An error occurred while generating the pdf", e);
            }
        }

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // All collected prints are exported together into one in-memory PDF; batch-mode bookmarks
        // give each print its own bookmark entry.
        JRPdfExporter exporter = new JRPdfExporter();
        exporter.setExporterInput(SimpleExporterInput.getInstance(jasperPrintList));
        exporter.setExporterOutput(new SimpleOutputStreamExporterOutput(outputStream));

        SimplePdfExporterConfiguration configuration = new SimplePdfExporterConfiguration();
        configuration.setCreatingBatchModeBookmarks(true); // Enable bookmarks
        exporter.setConfiguration(configuration);


        // An export failure is rethrown unchecked; on success the bytes are wrapped as a resource
        // named salaries.pdf with the PDF media type.
        try {
            exporter.exportReport();
            return FsResources.ofByteArray(outputStream.toByteArray(), "salaries.pdf", "application/pdf");
        } catch (JRException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Copies display fields into the invoice model, using an empty string for any missing
     * category, civil status, echelon, period or function. The payment type is "Normal" when the
     * payment is flagged normal and "Virement" otherwise.
     */
    private void fillSalary(HrPayrollSalaryInvoice hrPayrollSalaryInvoice,
                            HrPayrollSalaryPayment salary,
                            HrEmployeeRef employeeRef) {

        HrEmployee employee = employeesModule.findEmployeeById(employeeRef.getId()).get();

        hrPayrollSalaryInvoice.setName(employee.getName());
        hrPayrollSalaryInvoice.setCategory(employee.getCategory() == null ? "" : employee.getCategory().getName());
        hrPayrollSalaryInvoice.setRegistrationNumber(NStringUtils.strip(employee.getRegistrationNumber()));
        hrPayrollSalaryInvoice.setCivilStatus(employee.getCivilStatus() == null ? "" : employee.getCivilStatus().getName());
        hrPayrollSalaryInvoice.setEchelon(employee.getEchelon() == null ? "" : employee.getEchelon().getName());
        hrPayrollSalaryInvoice.setPeriod(salary.getSalaryPeriod() == null ? "" : salary.getSalaryPeriod().getName());
        hrPayrollSalaryInvoice.setNormalPayment(salary.isNormalPayment() ? "Normal" : "Virement");
        // The pattern prints no grouping separator and exactly three decimals. For example, 1234.5
        // becomes "1234.500", and 0.5 becomes ".500" because the integer part is optional.
        DecimalFormat df = new DecimalFormat("###.000");
        hrPayrollSalaryInvoice.setTotalAmount(df.format(salary.getTotalAmount()));
        hrPayrollSalaryInvoice.setQualification(employee.getFunction() == null ? "" : employee.getFunction().getName());

        // The social affiliation number comes from the employee's first salary record; get(0)
        // throws if the employee has none.
        List<HrPayrollSalary> list = hrPayrollSalaryService.findSalariesByQuery(new HrPayrollSalaryQuery().whereEmployee().is(employeeRef));

        hrPayrollSalaryInvoice.setSocialAffiliationNumber(list.get(0).getSocialAffiliationNumber());

    }


    /**
     * Copies each given payment into the salary period with this id and returns the period
     * reference. Before copying it lists the employee names already paid in that period and throws
     * as soon as a payment's employee name is found there, so clashes are detected by name rather
     * than by id. That name list is read once, before the loop.
     */
    public HrPayrollSalaryPeriodRef addToSalaryPeriod(String id, List<HrPayrollSalaryPayment> list) {
        HrPayrollSalaryPeriodRef period = salaryPeriodService.findSalaryPeriodRefById(id).get();
        // Collects the employee names of all payments already in the target period; the exception
        // message names the employee and the period.
        List<String> names = salaryPaymentService.findSalaryPaymentsByQuery(new HrPayrollSalaryPaymentQuery().whereSalaryPeriod().is(period)).stream().map(sal -> sal.getEmployee().getName()).toList();
        for (HrPayrollSalaryPayment payment : list) {
            if (names.contains(payment.getEmployee().getName())) {
                throw new RuntimeException(payment.getEmployee().getName() + " a déjà un salaire en " + period.getName());
            }
            // Status and loan-settlement fields are reset so the copy starts unpaid, with no
            // payment date and no salary cut, in the new period.
            HrPayrollSalaryPayment copy = payment.clone();
            copy.setId(null);
            copy.setPaid(false);
            copy.setPaymentDate(null);
            copy.setSalaryCut(false);
            copy.setSalaryCutLoanSettlement(null);
            copy.setSalaryPeriod(period);
            salaryPaymentService.addSalaryPayment(copy);
        }
        return period;
    }

    /**
     * Runs the full calculation for one payment and adds its base, gross, taxable and net amounts
     * onto the accumulator. It then routes each variable row into the deduction and contribution
     * buckets. The accumulator's four main sums must already be non-null.
     */
    private void incAmounts(HrPayrollSalaryExplodedAmount amounts, HrPayrollSalaryPayment payment) {
        HrPayrollSalaryAmounts y = calculateSalaryAmounts(payment);
        amounts.setBaseSalary(amounts.getBaseSalary().add(y.getBaseAmount()));
        amounts.setGrossSalary(amounts.getGrossSalary().add(y.getGrossAmount()));
        amounts.setTaxableSalary(amounts.getTaxableSalary().add(y.getTaxableAmount()));
        amounts.setNetSalary(amounts.getNetSalary().add(y.getNetAmount()));

        // Every row, including base, bonus and summary rows, is passed on; incVarType ignores
        // those without a variable type.
        for (HrPayrollSalaryRow row : y.getRows()) {
            incVarType(amounts, row);
        }

    }

    /**
     * Adds a row's amount to every bucket its variable type belongs to. Candidate keys are the
     * type's short name, its name and each of its groups, stripped, reformatted in lower kebab
     * case and collected in a set, so an identical key counts once. Rows without a variable type,
     * types that can no longer be found, and keys matching no case are ignored. For example, a
     * type whose group formats to "cnss" adds its row amount, already negated for negative types,
     * to the cnss sum.
     */
    private void incVarType(HrPayrollSalaryExplodedAmount amounts, HrPayrollSalaryRow row) {
        HrPayrollSalaryVarTypeRef varTypeRef = row.getVarType();
        if (varTypeRef != null) {
            HrPayrollSalaryVarType varType = payrollModule.findSalaryVarTypeById(varTypeRef.getId()).orNull();
            if (varType == null) {
                return;
            }

            BigDecimal amount = row.getAmount();
            Set<String> groups = new HashSet<>();
            String gn = NStringUtils.strip(varType.getShortName());
            if (!NBlankable.isBlank(gn)) {
                groups.add(NNameFormat.LOWER_KEBAB_CASE.format(gn));
            }
            gn = NStringUtils.strip(varType.getName());
            if (!NBlankable.isBlank(gn)) {
                groups.add(NNameFormat.LOWER_KEBAB_CASE.format(gn));
            }
            if (varType.getGroups() != null) {
                for (String group : varType.getGroups()) {
                    gn = NStringUtils.strip(group);
                    if (!NBlankable.isBlank(gn)) {
                        groups.add(NNameFormat.LOWER_KEBAB_CASE.format(gn));
                    }
                }
            }
            for (String groupName : groups) {
                switch (groupName) {
                    case "ret-pret": {
                        amounts.setRetPret(amounts.getRetPret().add(amount));
                        break;
                    }
                    // Both keys feed the same advance sum.
                    case "ret-avan-natu":
                    case "ret-avan": {
                        amounts.setRetAvan(amounts.getRetAvan().add(amount));
                        break;
                    }
                    case "ret-avance": {
                        amounts.setRetAvance(amounts.getRetAvance().add(amount));
                        break;
                    }
                    case "cnss": {
                        amounts.setCnss(amounts.getCnss().add(amount));
                        break;
                    }
                    case "rcc": {
                        amounts.setRcc(amounts.getRcc().add(amount));
                        break;
                    }
                    case "ret-impots": {
                        amounts.setRetImpots(amounts.getRetImpots().add(amount));
                        break;
                    }
                    case "ret-divers": {
                        amounts.setRetDivers(amounts.getRetDivers().add(amount));
                        break;
                    }
                    case "cot-patron-cnss": {
                        amounts.setCotPatronCnss(amounts.getCotPatronCnss().add(amount));
                        break;
                    }
                    case "cot-patron-foprolos":
                    case "foprolos": {
                        amounts.setCotPatronFoprolos(amounts.getCotPatronFoprolos().add(amount));
                        break;
                    }
                    case "cot-patron-foprodi":
                    case "foprodi": {
                        amounts.setCotPatronFoprodi(amounts.getCotPatronFoprodi().add(amount));
                        break;
                    }
                    case "cot-patron-tfp": {
                        amounts.setCotPatronTfp(amounts.getCotPatronTfp().add(amount));
                        break;
                    }
                }
            }
        }
    }

    /**
     * Computes the full salary breakdown for one payment in four stages. Worked example: base
     * salary 1000, one bonus of 100, a base-stage variable of +50, and a gross-stage negative
     * BASE_AMOUNT type with multiplier 9 and value 1. Rows run 1000, 1100 and 1150, then the gross
     * summary of 1150. The deduction is 1150 × 1 × −0.09 = −103.5, giving a taxable amount of
     * 1046.5. With nothing else, base net and net are also 1046.5, and taxAmount is −103.5.
     */
    public HrPayrollSalaryAmounts calculateSalaryAmounts(HrPayrollSalaryPayment payment) {
        List<HrPayrollSalaryVarValue> varList = resolveVarValuesBySalaryPayment(payment);
        HrPayrollSalaryAmounts amounts = new HrPayrollSalaryAmounts();
        // A zero base time unit count falls back to 1, so the per-unit amount equals the base
        // salary instead of a division by zero; for example, 1000 over 20 units gives 50 per unit.
        BigDecimal baseTimeUnits = isValidNonZero(payment.getBaseTimeUnits()) ? payment.getBaseTimeUnits() : BigDecimals.of(1);
        BigDecimal baseSalary = payment.getBaseSalary();
        BigDecimal baseTimeUnitAmount = BigDecimals.div(baseSalary, baseTimeUnits);
        ArrayList<HrPayrollSalaryRow> rows = new ArrayList<>();
        // The base row is not a summary, so its total is 0 plus the base salary, and it seeds the
        // running total.
        addSalaryRow(createBaseSalaryRow(baseSalary), rows);

        // Each non-null bonus adds a row whose running total grows by its value, and the sum is
        // kept to serve as the first stage's starting total.
        BigDecimal bonus = BigDecimal.ZERO;
        List<HrPayrollSalaryBonusValue> bonusList = payment.getBonusList();
        if (bonusList != null) {
            for (HrPayrollSalaryBonusValue v : bonusList) {
                if (v != null) {
                    bonus = bonus.add(v.getValue());
                    addSalaryRow(createBonusSalaryRow(v.getValue(),v.getType(), v.getValue()), rows);
                }
            }
        }

        List<HrPayrollSalaryVarValue> varListBase = new ArrayList<>();
        List<HrPayrollSalaryVarValue> varListGross = new ArrayList<>();
        List<HrPayrollSalaryVarValue> varListTax = new ArrayList<>();
        List<HrPayrollSalaryVarValue> varListNet = new ArrayList<>();
        // Loads every variable type once and indexes it by id; the split below, the comparator and
        // evalVarValue all look types up in this map.
        Map<String, HrPayrollSalaryVarType> employeeSalaryVarTypesByQuery = payrollModule.findSalaryVarTypesByQuery(new HrPayrollSalaryVarTypeQuery())
                .stream().collect(Collectors.toMap(AppMinimalEntity::getId, x -> x));
        // Values are split by the amount stage their type targets, with a missing target treated
        // as the base stage; values whose type is unknown are dropped.
        if (varList != null) {
            for (HrPayrollSalaryVarValue v : varList) {
                if (v != null && v.getType() != null) {
                    // The lookup here is by type id, whereas the merge was keyed by type name.
                    HrPayrollSalaryVarType vt = employeeSalaryVarTypesByQuery.get(v.getType().getId());
                    if (vt != null) {
                        HrPayrollSalaryVarAmountEnum amount = vt.getForAmount();
                        if (amount == null) {
                            amount = HrPayrollSalaryVarAmountEnum.BASE_AMOUNT;
                        }
                        switch (amount) {
                            case BASE_AMOUNT: {
                                varListBase.add(v);
                                break;
                            }
                            case GROSS_AMOUNT: {
                                varListGross.add(v);
                                break;
                            }
                            case TAXABLE_AMOUNT: {
                                varListTax.add(v);
                                break;
                            }
                            case NET_AMOUNT: {
                                varListNet.add(v);
                                break;
                            }
                        }

                    }
                }
            }
        }

        // Sorting fixes the evaluation order within each stage, which matters because
        // PREVIOUS_AMOUNT types use the running total left by the rows before them.
        HrPayrollSalaryVarValueComparator cmp = new HrPayrollSalaryVarValueComparator(employeeSalaryVarTypesByQuery);
        varListBase.sort(cmp);
        varListGross.sort(cmp);
        varListTax.sort(cmp);
        varListNet.sort(cmp);


        // The base stage starts from base plus bonuses but measures its result against base alone,
        // so the returned delta includes the bonuses. For example, with no base variables and a
        // bonus of 100, gross is 100 and grossAmount is base + 100.
        BigDecimal gross = evalVarValue(varListBase, baseTimeUnitAmount, employeeSalaryVarTypesByQuery, rows, baseSalary.add(bonus), baseSalary);
        BigDecimal grossAmount = baseSalary.add(gross);

        // Summary rows reset the running total to their own value, so the next stage starts
        // exactly from the gross amount.
        addSalaryRow(createSummarySalaryRow("grossAmount", HrPayrollSalaryRowType.GROSS_AMOUNT, "Salaire Brut", grossAmount), rows);

        // Gross-stage variables start from, and are measured against, the gross amount; their
        // signed sum is stored as the tax amount and yields the taxable amount.
        BigDecimal taxAmount = evalVarValue(varListGross, baseTimeUnitAmount, employeeSalaryVarTypesByQuery, rows, grossAmount, grossAmount);

        BigDecimal taxableAmount = grossAmount.add(taxAmount);
        addSalaryRow(createSummarySalaryRow("taxableAmount", HrPayrollSalaryRowType.TAXABLE_AMOUNT, "Salaire Imposable", taxableAmount), rows);

        BigDecimal baseNet = evalVarValue(varListTax, baseTimeUnitAmount, employeeSalaryVarTypesByQuery, rows, taxableAmount, taxableAmount);

        // baseNet is the signed change from the taxable stage, so a deduction there lowers the
        // base net.
        BigDecimal baseNetAmount = taxableAmount.add(baseNet);
        BigDecimal salaryCutAmount = BigDecimal.ZERO;
        // A salary cut applies only when it is flagged and has a settlement with a non-zero value.
        // A loan row carrying that value and the loan is appended, and the value is subtracted
        // from the net before the net summary row.
        if (payment.isSalaryCut()
                && payment.getSalaryCutLoanSettlement() != null
                && !BigDecimals.isZero(payment.getSalaryCutLoanSettlement().getValue())) {
            //salaryCut
            salaryCutAmount = payment.getSalaryCutLoanSettlement().getValue();
            addSalaryRow(createLoadSalaryRow(salaryCutAmount, payment.getSalaryCutLoanSettlement().getLoan()), rows);
            baseNetAmount = baseNetAmount.subtract(salaryCutAmount);
        }
        // This summary row's total is the net after any cut, whatever running total the loan row
        // left.
        addSalaryRow(createSummarySalaryRow("baseNetAmount", HrPayrollSalaryRowType.NET_AMOUNT, "Salaire Net", baseNetAmount), rows);

        // Net-stage variables come after the net summary and no summary row follows them, so
        // netAmount appears only in the returned amounts and in the last row's running total.
        BigDecimal netAmountPart = evalVarValue(varListNet, baseTimeUnitAmount, employeeSalaryVarTypesByQuery, rows, baseNetAmount, baseNetAmount);

        BigDecimal netAmount = baseNetAmount.add(netAmountPart);

        // The rows are in stage order: base, bonuses, base-stage variables, gross summary,
        // gross-stage variables, taxable summary, taxable-stage variables, optional loan, net
        // summary, net-stage variables.
        amounts.setRows(rows);
        amounts.setBaseAmount(baseSalary);
        amounts.setGrossAmount(grossAmount);
        amounts.setTaxableAmount(taxableAmount);
        amounts.setTaxAmount(taxAmount);
        amounts.setNetAmount(netAmount);
        return amounts;
    }

    /**
     * Evaluates one stage's sorted variables, appending a row for each that yields a non-zero
     * amount and tracking the last added row's total. lastValue is the starting running total and
     * must match the list's last row, which the preceding bonus or summary row ensures. baseAmount
     * is both the BASE_AMOUNT reference and what is subtracted at the end, so the result is the
     * stage's signed change. FIXED_AMOUNT uses the type's multiplier as the amount and ignores the
     * value. VAR_AMOUNT uses the value, and a type with no kind counts as VAR_AMOUNT.
     */
    private BigDecimal evalVarValue(List<HrPayrollSalaryVarValue> varListBase, BigDecimal baseTimeUnitAmount, Map<String, HrPayrollSalaryVarType> employeeSalaryVarTypesByQuery, List<HrPayrollSalaryRow> rows, BigDecimal lastValue, BigDecimal baseAmount) {
        BigDecimal totalValue = lastValue;
        for (HrPayrollSalaryVarValue v : varListBase) {
            // Every value here passed the unknown-type filter, so the lookup finds a type.
            HrPayrollSalaryVarType vt = employeeSalaryVarTypesByQuery.get(v.getType().getId());
            HrPayrollSalaryVarEnum varType = vt.getVarType();
            if (varType == null) {
                varType = HrPayrollSalaryVarEnum.VAR_AMOUNT;
            }
            switch (varType) {
                case FIXED_AMOUNT: {
                    BigDecimal cv = vt.getMultiplier();
                    // A negative type flips the sign, so deductions are stored as negative
                    // amounts.
                    if (vt.isNegative()) {
                        cv = cv.negate();
                    }
                    if (isValidNonZero(cv)) {
                        HrPayrollSalaryRow newRow = createVarTypeSalaryRow(toPayrollSalaryRowType(vt.getForAmount()), cv, vt, baseAmount, BigDecimal.ZERO);
                        addSalaryRow(newRow, rows);
                        totalValue = newRow.getTotal();
                    }
                    break;
                }
                case VAR_AMOUNT: {
                    BigDecimal cv = v.getValue();
                    if (vt.isNegative()) {
                        cv = cv.negate();
                    }
                    if (isValidNonZero(cv)) {
                        HrPayrollSalaryRow newRow = createVarTypeSalaryRow(toPayrollSalaryRowType(vt.getForAmount()), cv, vt, baseAmount, BigDecimal.ZERO);
                        addSalaryRow(newRow, rows);
                        totalValue = newRow.getTotal();
                    }
                    break;
                }
                // BASE_AMOUNT scales the stage's reference amount and PREVIOUS_AMOUNT scales the
                // running total so far. TIME_UNITS scales the per-unit base salary by a number of
                // units taken from the value, which is also recorded on the row.
                case BASE_AMOUNT: {
                    totalValue = evalByRefMultiplier(baseAmount, baseAmount, BigDecimal.ZERO, totalValue, v, vt, rows);
                    break;
                }
                case PREVIOUS_AMOUNT: {
                    totalValue = evalByRefMultiplier(totalValue, baseAmount, BigDecimal.ZERO, totalValue, v, vt, rows);
                    break;
                }
                case TIME_UNITS: {
                    totalValue = evalByRefMultiplier(baseTimeUnitAmount, baseAmount, v.getValue(), totalValue, v, vt, rows);
                    break;
                }
            }
        }
        // remove baseAmount because it was added as previous rows anyways
        return totalValue.subtract(baseAmount);
    }

    /**
     * Creates a row worth refAmount × value × multiplier / 100 when the value, the signed
     * multiplier and the reference are all non-zero; otherwise no row is added and the running
     * total is returned unchanged. For example, 50 per time unit, 2 units and multiplier 150 give
     * 50 × 2 × 1.5 = 150. The returned total is the new row's running total, that is, the previous
     * total plus that amount.
     */
    private BigDecimal evalByRefMultiplier(BigDecimal refAmount, BigDecimal baseValue, BigDecimal timeUnits, BigDecimal totalValue, HrPayrollSalaryVarValue v, HrPayrollSalaryVarType vt, List<HrPayrollSalaryRow> rows) {
        BigDecimal multiplier = vt.getMultiplier();
        if (vt.isNegative()) {
            multiplier = multiplier.negate();
        }
        BigDecimal cv = v.getValue();
        if (isValidNonZero(cv) && isValidNonZero(multiplier) && isValidNonZero(refAmount)) {
            // percentage -> 0.002
            multiplier = BigDecimals.div(multiplier, BigDecimals._100);
            HrPayrollSalaryVarAmountEnum forAmount = vt.getForAmount();
            HrPayrollSalaryRow newRow = createVarTypeSalaryRow(toPayrollSalaryRowType(forAmount),
                    refAmount.multiply(cv).multiply(multiplier), vt, baseValue, timeUnits);
            addSalaryRow(newRow, rows);
            totalValue = newRow.getTotal();
        }
        return totalValue;
    }

    /**
     * Maps a variable's target stage to the type shown on its row: the taxable target gives
     * TAX_AMOUNT, the net target gives NET_AMOUNT, and no target or any other target gives
     * BASE_AMOUNT.
     */
    private static HrPayrollSalaryRowType toPayrollSalaryRowType(HrPayrollSalaryVarAmountEnum forAmount) {
        HrPayrollSalaryRowType r = HrPayrollSalaryRowType.BASE_AMOUNT;
        if (forAmount != null) {
            switch (forAmount) {
                case GROSS_AMOUNT: {
                    r = HrPayrollSalaryRowType.BASE_AMOUNT;
                    break;
                }
                case TAXABLE_AMOUNT: {
                    r = HrPayrollSalaryRowType.TAX_AMOUNT;
                    break;
                }
                case NET_AMOUNT: {
                    r = HrPayrollSalaryRowType.NET_AMOUNT;
                    break;
                }
            }
        }
        return r;
    }

    /**
     * Loan rows use the fixed id "loan"; addSalaryRow replaces the total set here with the running
     * total plus the cut value.
     */
    private HrPayrollSalaryRow createLoadSalaryRow(BigDecimal salaryCutAmount, HrPayrollLoanRef loan) {
        HrPayrollSalaryRow r = new HrPayrollSalaryRow();
        r.setId("loan");
        r.setType(HrPayrollSalaryRowType.LOAN);
        r.setName("Echeance Prêt");
        r.setShortName(SHORT_NAME_LOAN);
        r.setAmount(salaryCutAmount);
        r.setTotal(salaryCutAmount);
        r.setLoan(loan);
        return r;
    }

    /**
     * Appends a row after recording the previous row's total on it. A normal row's total is that
     * previous total plus its own amount, while a summary row's total is its own amount, which
     * restarts the running sum. For example, rows of 1000 and then a bonus of 100 get totals 1000
     * and 1100, and a following summary of 1150 gets 1150 whatever came before.
     */
    private void addSalaryRow(HrPayrollSalaryRow salaryRow, List<HrPayrollSalaryRow> rows) {
        BigDecimal lastTotal = BigDecimal.ZERO;
        // An empty list means the first row starts from zero.
        if (rows.size() > 0) {
            HrPayrollSalaryRow last = rows.get(rows.size() - 1);
            lastTotal = last.getTotal();
        }
        salaryRow.setPreviousAmount(lastTotal);
        if (!salaryRow.isSummary()) {
            salaryRow.setTotal(lastTotal.add(salaryRow.getAmount()));
        } else {
            salaryRow.setTotal(salaryRow.getAmount());
        }
        rows.add(salaryRow);
    }

    /**
     * Builds a summary row whose amount and total are the given value and whose short code follows
     * its type; a type with no matching case gets no short name.
     */
    private HrPayrollSalaryRow createSummarySalaryRow(String id, HrPayrollSalaryRowType type, String name, BigDecimal value) {
        HrPayrollSalaryRow r = new HrPayrollSalaryRow();
        r.setId(id);
        r.setName(name);
        r.setType(type);
        r.setAmount(value);
        r.setTotal(value);
        r.setSummary(true);
        switch (type) {
            case BASE_AMOUNT: {
                r.setShortName(SHORT_NAME_BASE_AMOUNT);
                break;
            }
            case LOAN: {
                r.setShortName(SHORT_NAME_LOAN);
                break;
            }
            case TAX_AMOUNT: {
                r.setShortName(SHORT_NAME_TAX_AMOUNT);
                break;
            }
            case TAXABLE_AMOUNT: {
                r.setShortName(SHORT_NAME_TAXABLE_AMOUNT);
                break;
            }
            case NET_AMOUNT: {
                r.setShortName(SHORT_NAME_NET_AMOUNT);
                break;
            }
            case GROSS_AMOUNT: {
                r.setShortName(SHORT_NAME_GROSS_AMOUNT);
                break;
            }
            case BONUS: {
                r.setShortName(SHORT_NAME_BONUS);
                break;
            }
        }
        return r;
    }

    /**
     * The total of this row is left for addSalaryRow to set when it is appended.
     */
    private HrPayrollSalaryRow createBaseSalaryRow(BigDecimal amount) {
        HrPayrollSalaryRow r = new HrPayrollSalaryRow();
        r.setId("baseAmount");
        r.setType(HrPayrollSalaryRowType.BASE_AMOUNT);
        r.setShortName(SHORT_NAME_BASE_AMOUNT);
        r.setName("Salaire de Base");
        r.setAmount(amount);
        return r;
    }

    /**
     * The bonus value serves as both the amount and the base amount. The row id and name come from
     * the bonus type name, and the short code falls back to the bonus code when the type's short
     * name is blank.
     */
    private HrPayrollSalaryRow createBonusSalaryRow(BigDecimal amount, HrPayrollSalaryBonusTypeRef bonusType, BigDecimal baseValue) {
        HrPayrollSalaryRow newRow = new HrPayrollSalaryRow();
        newRow.setId("bonus:" + bonusType.getName());
        newRow.setType(HrPayrollSalaryRowType.BONUS);
        newRow.setAmount(amount);
        newRow.setName(bonusType.getName());
        newRow.setShortName(NStringUtils.firstNonBlank(bonusType.getShortName(), SHORT_NAME_BONUS));
        newRow.setBonusType(bonusType);
        newRow.setBaseAmount(baseValue);
        return newRow;
    }

    /**
     * The row id is "var:" plus the type name, so rows of the same type share an id; the short
     * code falls back to the variable-type code.
     */
    private HrPayrollSalaryRow createVarTypeSalaryRow(HrPayrollSalaryRowType type, BigDecimal amount, HrPayrollSalaryVarType vt, BigDecimal baseValue, BigDecimal timeUnits) {
        HrPayrollSalaryRow newRow = new HrPayrollSalaryRow();
        newRow.setId("var:" + vt.getName());
        newRow.setType(type);
        newRow.setAmount(amount);
        newRow.setTimeUnits(timeUnits);
        newRow.setName(vt.getName());
        newRow.setShortName(NStringUtils.firstNonBlank(vt.getShortName(), SHORT_NAME_VAR_TYPE));
        newRow.setVarType(vt.toRef());
        newRow.setBaseAmount(baseValue);
        return newRow;
    }


    private static boolean isValidNonZero(double value) {
        return value != 0 && Double.isFinite(value);
    }

    /**
     * The zero test delegates to BigDecimals.isZero.
     */
    private static boolean isValidNonZero(BigDecimal value) {
        return !BigDecimals.isZero(value);
    }

    /**
     * Merges one source list into the accumulator keyed by type name. Unseen keys are added,
     * existing keys are replaced only when the stored value is marked inherited, and any other
     * existing value is kept. The stored entry is the result of copy() on the source value rather
     * than the source object itself.
     */
    private void applyVarList(List<HrPayrollSalaryVarValue> varList, Map<String, HrPayrollSalaryVarValue> resultByKey) {
        for (Map.Entry<String, HrPayrollSalaryVarValue> entry : toMap(varList).entrySet()) {
            HrPayrollSalaryVarValue old = resultByKey.get(entry.getKey());
            HrPayrollSalaryVarValue value = entry.getValue().copy();
            if (old == null) {
                resultByKey.put(entry.getKey(), value);
            } else {
                if (old.isInherited()) {
                    resultByKey.put(entry.getKey(), value);
                }
            }
        }

    }

    /**
     * Indexes non-null values by type name in list order; with two values of the same type name,
     * the later one wins but keeps the earlier position.
     */
    private Map<String, HrPayrollSalaryVarValue> toMap(List<HrPayrollSalaryVarValue> varList) {
        LinkedHashMap<String, HrPayrollSalaryVarValue> map = new LinkedHashMap<>();
        if (varList != null) {
            for (HrPayrollSalaryVarValue v : varList) {
                if (v != null) {
                    map.put(v.getType().getName(), v);
                }
            }
        }
        return map;
    }


    /**
     * Orders variable values by their type's target-stage ordinal, with no target sorting before
     * all others, then by the type's order number. Equal pairs return 0, and List.sort is stable,
     * so they keep their merged order. Both types must be present in the map, which holds for
     * values that reach the sort.
     */
    private static class HrPayrollSalaryVarValueComparator implements Comparator<HrPayrollSalaryVarValue> {
        private final Map<String, HrPayrollSalaryVarType> employeeSalaryVarTypesByQuery;

        public HrPayrollSalaryVarValueComparator(Map<String, HrPayrollSalaryVarType> employeeSalaryVarTypesByQuery) {
            this.employeeSalaryVarTypesByQuery = employeeSalaryVarTypesByQuery;
        }

        @Override
        public int compare(HrPayrollSalaryVarValue left, HrPayrollSalaryVarValue right) {
            HrPayrollSalaryVarType leftType = employeeSalaryVarTypesByQuery.get(left.getType().getId());
            HrPayrollSalaryVarType rightType = employeeSalaryVarTypesByQuery.get(right.getType().getId());
            int i = Integer.compare(
                    leftType.getForAmount() == null ? -1 : leftType.getForAmount().ordinal(),
                    rightType.getForAmount() == null ? -1 : rightType.getForAmount().ordinal());
            if (i != 0) {
                return i;
            }
            i = Integer.compare(leftType.getOrder(), rightType.getOrder());
            if (i != 0) {
                return i;
            }
            return 0;
        }
    }
}
