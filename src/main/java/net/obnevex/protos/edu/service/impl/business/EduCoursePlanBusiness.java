/*
 * Builds a PDF for one course plan. It loads the plan and, when it exists, its syllabus through
 * the lazily injected Edu module. It then compiles a JasperReports template from the classpath and
 * passes every value to it as a named report parameter. The report is filled against an empty data
 * source and exported to an in-memory PDF, which is returned as a named resource. Any failure
 * along the way comes out as a RuntimeException.
 */
package net.obnevex.protos.edu.service.impl.business;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.export.JRPdfExporter;
import net.sf.jasperreports.export.SimpleExporterInput;
import net.sf.jasperreports.export.SimpleOutputStreamExporterOutput;
import net.sf.jasperreports.export.SimplePdfExporterConfiguration;
import net.sf.jasperreports.export.SimplePdfReportConfiguration;
import net.obnevex.protos.core.infra.decorator.AppBusiness;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.model.FsResource;
import net.obnevex.protos.core.service.impl.io.FsResources;
import net.obnevex.protos.edu.infra.entity.EduCoursePlan;
import net.obnevex.protos.edu.infra.entity.EduCoursePlanSyllabus;
import net.obnevex.protos.edu.infra.query.EduOutcomeQuery;
import net.obnevex.protos.edu.infra.query.EduSyllabusPrerequisiteQuery;
import net.obnevex.protos.edu.infra.ref.EduCoursePlanRef;
import net.obnevex.protos.edu.service.api.EduModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;

@ForModule("Edu")
@AppBusiness
public class EduCoursePlanBusiness {


    /**
     * Injected lazily, so Spring supplies a proxy that resolves the module on first use rather
     * than when this bean is built.
     */
    @Autowired
    @Lazy
    private EduModule edu;

    public FsResource generateCoursePlanPdf(EduCoursePlanRef coursePlanRef) {
        EduCoursePlan coursePlan = edu.findCoursePlanByRef(coursePlanRef).get();
        // orNull leaves syllabus null when the plan's syllabus id finds nothing; the syllabus
        // parameters are then left out of the map.
        EduCoursePlanSyllabus syllabus = edu.findCoursePlanSyllabusById(coursePlan.getSyllabus().getId()).orNull();
        edu.findSyllabusPrerequisitesByQuery(
                new EduSyllabusPrerequisiteQuery().whereModule().is(coursePlanRef)
        );
        edu.findOutcomesByQuery(new EduOutcomeQuery()
                .whereModule().is(coursePlanRef));

        try {
            // 1. Load and compile the report design file
            JasperReport jasperReport;
            // The template is read and compiled again on every call; try-with-resources closes the
            // stream once compilation has consumed it.
            try (InputStream templateStream = getClass().getResourceAsStream("/net/obnevex/protos/edu/service/impl/EduCoursePlanTemplate.jrxml")) {
                jasperReport = JasperCompileManager.compileReport(templateStream);
            }

            // 2. Prepare the report parameters and fill with an empty data source
            Map<String, Object> parameters = new HashMap<>();
            // Each value is read through a chain of getters on related objects, so a null
            // department, program, load, credit, week load or evaluation raises a
            // NullPointerException, which the catch below rewraps as a RuntimeException.
            parameters.put("name", coursePlan.getName());
            parameters.put("department", coursePlan.getDepartment().getName());
            parameters.put("program", coursePlan.getProgram().getName());
            parameters.put("programLevel", coursePlan.getProgramLevel().getName());
            parameters.put("period", coursePlan.getPeriod().getName());
            parameters.put("discipline", coursePlan.getDiscipline().getName());
            parameters.put("courseGroup", coursePlan.getCourseGroup().getName());
            parameters.put("delegate", coursePlan.getDelegate().getName());
            parameters.put("responsibleAvailability", coursePlan.getResponsibleAvailability());
            parameters.put("valueC", coursePlan.getLoad().getValueC());
            parameters.put("valueTD", coursePlan.getLoad().getValueTD());
            parameters.put("valueTP", coursePlan.getLoad().getValueTP());
            parameters.put("valuePM", coursePlan.getLoad().getValuePM());
            parameters.put("credits", coursePlan.getCredit().getCredits());
            parameters.put("ects", coursePlan.getCredit().getEcts());
            parameters.put("weeksC", coursePlan.getWeekLoad().getWeeksC());
            parameters.put("weeksTPPM", coursePlan.getWeekLoad().getWeeksTPPM());
            parameters.put("evalFinalExam", coursePlan.getEvaluation().getEvalFinalExam());
            parameters.put("evalTpExam", coursePlan.getEvaluation().getEvalTpExam());
            parameters.put("evalMidExams", coursePlan.getEvaluation().getEvalMidExams());
            parameters.put("evalRandomExams", coursePlan.getEvaluation().getEvalRandomExams());
            parameters.put("evalOralExams", coursePlan.getEvaluation().getEvalOralExams());
            // Only evalCertif is converted to text, so the template receives a String for this key
            // and the raw values for every other one.
            parameters.put("evalCertif", String.valueOf(coursePlan.getEvaluation().getEvalCertif()));
            if (syllabus != null) {
                parameters.put("overviewDetails", syllabus.getOverviewDetails());
                parameters.put("cDetails", syllabus.getCDetails());
                parameters.put("tpDetails", syllabus.getTpDetails());
                parameters.put("prDetails", syllabus.getPrDetails());
                parameters.put("referenceDetails", syllabus.getReferenceDetails());
            }
            // JREmptyDataSource supplies a single empty record, so the report is rendered once and
            // takes all of its content from the parameters map.
            JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport, parameters, new JREmptyDataSource());

            // 3. Export the report to a PDF stream
            ByteArrayOutputStream pdfOutputStream = new ByteArrayOutputStream();
            JRPdfExporter exporter = new JRPdfExporter();
            exporter.setExporterInput(new SimpleExporterInput(jasperPrint));
            exporter.setExporterOutput(new SimpleOutputStreamExporterOutput(pdfOutputStream));

            SimplePdfReportConfiguration reportConfig = new SimplePdfReportConfiguration();
            // Shrinks each page to the size of its content instead of keeping the template's fixed
            // page format.
            reportConfig.setSizePageToContent(true);
            reportConfig.setForceLineBreakPolicy(false);

            SimplePdfExporterConfiguration exportConfig = new SimplePdfExporterConfiguration();
            exportConfig.setMetadataAuthor("EduModule");
            exportConfig.setEncrypted(false);
            exportConfig.setAllowedPermissionsHint("PRINTING");

            // JRPdfExporter has one setConfiguration for report settings and another for exporter
            // settings, so the second call adds to the first rather than replacing it.
            exporter.setConfiguration(reportConfig);
            exporter.setConfiguration(exportConfig);

            exporter.exportReport();
            byte[] pdfBytes = pdfOutputStream.toByteArray();
            // The bytes are wrapped as a resource named coursePlan.pdf with the PDF media type.
            return FsResources.ofByteArray(pdfBytes,"coursePlan.pdf","application/pdf");
        } catch (Exception e) {
            // Checked exceptions from compiling, filling, exporting or closing the template stream
            // are all rethrown unchecked, with the cause kept.
            throw new RuntimeException(e);
        }
    }
}
