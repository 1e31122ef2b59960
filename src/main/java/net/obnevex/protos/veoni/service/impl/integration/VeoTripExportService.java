/*
 * Writes trip report elements to a caller-supplied stream as CSV, XLSX or PDF. Each export first
 * calls group, which buckets trips by start day in the given zone or by vehicle and driver and
 * sorts the buckets. It then writes every bucket the same way: a title row holding the key, a
 * header row, one row per trip, and a total row that sums duration and distance. fmtDuration and
 * csvEscape format values for these rows, GroupBy picks the key, and the Trip record is a plain
 * ten-field value type.
 */
package net.obnevex.protos.veoni.service.impl.integration;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.FontFactory;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.Color;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.obnevex.protos.veoni.infra.model.integration.VeoTripReportElement;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.stereotype.Service;

@Service
public class VeoTripExportService {

    /**
     * DATE keys a trip by its start day as dd/MM/yyyy; VEHICLE_DRIVER keys it by vehicle and
     * driver joined with " - ".
     */
    public enum GroupBy {
        DATE,
        VEHICLE_DRIVER
    }

    /**
     * The fields follow the report column order: start and end dates, driver, vehicle, start and
     * end locations, the two mileages, duration and distance.
     */
    public record Trip(
            Instant startDate,
            Instant endDate,
            String driver,
            String vehicle,
            String startLocation,
            String endLocation,
            double startMileage,
            double endMileage,
            long duration,
            double distance
    ) {}

    /**
     * Formats every date cell and DATE key, and group also parses DATE keys back with it. The
     * pattern must keep day, month and year for that parse to work.
     */
    private static final DateTimeFormatter DATE_FMT =
            DateTimeFormatter.ofPattern("dd/MM/yyyy");

    /**
     * Sets the column order for CSV and XLSX rows. Its length of ten also sets how many XLSX cells
     * each title and header row fills.
     */
    private static final String[] HEADERS = {
        "Date Depart", "Date Arrivée", "Chauffeur", "Vehicule",
        "Location Depart", "Location Arrivée", "KM Depart", "KM Arrivée",
        "Durée", "Distance"
    };

    // ─────────────────────────────────────────────────────────────────────────
    // Helpers
    // ─────────────────────────────────────────────────────────────────────────

    private String groupKey(VeoTripReportElement t, GroupBy groupBy, ZoneId zone) {
        // For DATE, a null start date throws NullPointerException, and the zone decides the day: a
        // trip starting at 23:30 UTC falls in the next day's group when zone is UTC+2. For
        // VEHICLE_DRIVER, a null vehicle or driver appears as the text null, as in "null - D1".
        return switch (groupBy) {
            case DATE -> DATE_FMT.format(t.getStartDate().atZone(zone));
            case VEHICLE_DRIVER -> t.getVehicle() + " - " + t.getDriver();
        };
    }

    private Map<String, List<VeoTripReportElement>> group(
            List<VeoTripReportElement> trips, GroupBy groupBy, ZoneId zone) {
        // groupingBy keeps each trip list in input order, and trips inside a group are never
        // sorted. DATE keys are parsed before sorting because dd/MM/yyyy strings compare the day
        // first, which would put the 2nd of a later month before the 15th of an earlier one.
        Map<String,List<VeoTripReportElement>> grouped = trips.stream()
                .collect(Collectors.groupingBy(
                        t -> groupKey(t, groupBy, zone),
                        LinkedHashMap::new,
                        Collectors.toList()));
        // Groups are then sorted by key: DATE groups chronologically by their parsed day, other
        // groups as plain strings. Keys are unique, so the merge function never runs.
        return grouped.entrySet().stream()
                .sorted(groupBy == GroupBy.DATE
                        ? Map.Entry.<String, List<VeoTripReportElement>>comparingByKey(
                                Comparator.comparing((String k) -> LocalDate.parse(k, DATE_FMT)))
                        : Map.Entry.<String, List<VeoTripReportElement>>comparingByKey())
                .collect(Collectors.toMap(
                        Map.Entry::getKey, Map.Entry::getValue,
                        (a, b) -> a, LinkedHashMap::new));
    }

    /**
     * A trip's duration is in minutes. Hours do not wrap at 24: 1501 minutes gives "25:01:00".
     */
    private static String fmtDuration(long minutes) {
        // The input is whole minutes, so s is always 0. For 75 minutes: 4500 seconds, h = 1 and m
        // = 15, giving "01:15:00".
        long seconds = minutes * 60;
        long h = seconds / 3600;
        long m = (seconds % 3600) / 60;
        long s = seconds % 60;
        return String.format("%02d:%02d:%02d", h, m, s);
    }

    /**
     * Quotes a field only when it holds a comma, a double quote or a line feed, and doubles any
     * inner quotes: a"b,c becomes "a""b,c". A null value yields an empty field.
     */
    private static String csvEscape(String value) {
        if (value == null) return "";
        if (value.contains(",") || value.contains("\"") || value.contains("\n"))
            return "\"" + value.replace("\"", "\"\"") + "\"";
        return value;
    }

    // ─────────────────────────────────────────────────────────────────────────
    // EXPORT CSV
    // ─────────────────────────────────────────────────────────────────────────

    public void exportCsv(List<VeoTripReportElement> trips, GroupBy groupBy, ZoneId zone, OutputStream out) throws IOException {
        var grouped = group(trips, groupBy, zone);
        // Closing the writer at the end also closes the caller's stream. Text is encoded as UTF-8,
        // so the U+FEFF character written first becomes the UTF-8 byte order mark.
        try (Writer w = new BufferedWriter(new OutputStreamWriter(out, "UTF-8"))) {
            // BOM UTF-8
            w.write('\uFEFF');

            // Headers are joined without csvEscape, which works only while no header contains a
            // comma, quote or line feed.
            String header = String.join(",", HEADERS);

            for (var entry : grouped.entrySet()) {
                // Ligne groupe
                w.write(csvEscape(entry.getKey()));
                w.write("\r\n");
                // Ligne header
                w.write(header);
                w.write("\r\n");

                double totalDistance = 0;
                long   totalDuration = 0;

                for (VeoTripReportElement t : entry.getValue()) {
                    // Dates are written as dd/MM/yyyy text with no time. Mileage and distance go
                    // through String.valueOf(double), so 12 prints as 12.0, and values of ten
                    // million or more switch to forms like 1.0E7.
                    w.write(String.join(",",
                            csvEscape(DATE_FMT.format(t.getStartDate().atZone(zone))),
                            csvEscape(DATE_FMT.format(t.getEndDate().atZone(zone))),
                            csvEscape(t.getDriver()),
                            csvEscape(t.getVehicle()),
                            csvEscape(t.getStartLocation()),
                            csvEscape(t.getEndLocation()),
                            String.valueOf(t.getStartMileage()),
                            String.valueOf(t.getEndMileage()),
                            fmtDuration(t.getDuration()),
                            String.valueOf(t.getDistance())
                    ));
                    w.write("\r\n");
                    // The totals restart at zero for each group.
                    totalDistance += t.getDistance();
                    totalDuration += t.getDuration();
                }

                // Ligne total
                w.write(",,,,,,,Total," + fmtDuration(totalDuration) + "," + totalDistance);
                // Every group, the last one included, ends with one blank line. With no trips at
                // all, the file holds only the byte order mark.
                w.write("\r\n\r\n");  // ligne vide entre groupes
            }
        }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // EXPORT XLSX
    // ─────────────────────────────────────────────────────────────────────────

    public void exportXlsx(List<VeoTripReportElement> trips, GroupBy groupBy, ZoneId zone, OutputStream out) throws IOException {
        // Uses the same grouping as the CSV export; an empty trip list produces a workbook with
        // one empty sheet.
        var grouped = group(trips, groupBy, zone);

        try (Workbook wb = new XSSFWorkbook()) {
            Sheet sheet = wb.createSheet("Courses");

            // Styles
            CellStyle headerStyle = wb.createCellStyle();
            Font headerFont = wb.createFont();
            headerFont.setBold(true);
            headerStyle.setFont(headerFont);

            CellStyle groupStyle = wb.createCellStyle();
            Font groupFont = wb.createFont();
            groupFont.setBold(true);
            groupFont.setColor(IndexedColors.WHITE.getIndex());
            groupStyle.setFont(groupFont);
            groupStyle.setFillForegroundColor(IndexedColors.GREY_50_PERCENT.getIndex());
            groupStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);

            CellStyle totalStyle = wb.createCellStyle();
            Font totalFont = wb.createFont();
            totalFont.setBold(true);
            totalStyle.setFont(totalFont);

            // rowIdx is the next free row. A group takes one title row, one header row, one row
            // per trip, one total row and one skipped row. With three trips, rows 0 to 5 are
            // written, row 6 stays empty and the next group starts at row 7.
            int rowIdx = 0;
            for (var entry : grouped.entrySet()) {
                // Ligne groupe
                Row groupRow = sheet.createRow(rowIdx++);
                Cell groupCell = groupRow.createCell(0);
                groupCell.setCellValue(entry.getKey());
                groupCell.setCellStyle(groupStyle);
                // fusionner visuellement
                for (int c = 1; c < HEADERS.length; c++) {
                    groupRow.createCell(c).setCellStyle(groupStyle);
                }

                // Ligne header
                Row headerRow = sheet.createRow(rowIdx++);
                for (int c = 0; c < HEADERS.length; c++) {
                    Cell cell = headerRow.createCell(c);
                    cell.setCellValue(HEADERS[c]);
                    cell.setCellStyle(headerStyle);
                }

                // Données
                double totalDistance = 0;
                long   totalDuration = 0;

                for (VeoTripReportElement t : entry.getValue()) {
                    Row row = sheet.createRow(rowIdx++);
                    // Dates and duration are stored as text cells, while mileage and distance are
                    // stored as numeric cells.
                    row.createCell(0).setCellValue(DATE_FMT.format(t.getStartDate().atZone(zone)));
                    row.createCell(1).setCellValue(DATE_FMT.format(t.getEndDate().atZone(zone)));
                    row.createCell(2).setCellValue(t.getDriver());
                    row.createCell(3).setCellValue(t.getVehicle());
                    row.createCell(4).setCellValue(t.getStartLocation());
                    row.createCell(5).setCellValue(t.getEndLocation());
                    row.createCell(6).setCellValue(t.getStartMileage());
                    row.createCell(7).setCellValue(t.getEndMileage());
                    row.createCell(8).setCellValue(fmtDuration(t.getDuration()));
                    row.createCell(9).setCellValue(t.getDistance());

                    totalDistance += t.getDistance();
                    totalDuration += t.getDuration();
                }

                // Ligne total
                Row totalRow = sheet.createRow(rowIdx++);
                // Cells 0 to 6 of the total row are never created, which matches the CSV layout.
                Cell totalLabel = totalRow.createCell(7);
                totalLabel.setCellValue("Total");
                totalLabel.setCellStyle(totalStyle);
                Cell totalDurCell = totalRow.createCell(8);
                totalDurCell.setCellValue(fmtDuration(totalDuration));
                totalDurCell.setCellStyle(totalStyle);
                Cell totalDistCell = totalRow.createCell(9);
                totalDistCell.setCellValue(totalDistance);
                totalDistCell.setCellStyle(totalStyle);

                // ligne vide entre groupes
                rowIdx++;
            }

            // Auto-size colonnes
            for (int c = 0; c < HEADERS.length; c++) sheet.autoSizeColumn(c);

            // Columns are auto-sized just before this write, once every row exists, so the widths
            // reflect all groups. The workbook itself closes when the try block ends.
            wb.write(out);
        }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // EXPORT PDF
    // ─────────────────────────────────────────────────────────────────────────

    public void exportPdf(List<VeoTripReportElement> trips, GroupBy groupBy, ZoneId zone, OutputStream out) throws DocumentException {
        // Empty input yields a PDF holding only the title and a blank line.
        var grouped = group(trips, groupBy, zone);

        // A4 turned to landscape, with a 24-point margin on each side.
        Document document = new Document(PageSize.A4.rotate(), 24, 24, 24, 24);
        // The writer must be attached before open so that content added later is written to out.
        PdfWriter.getInstance(document, out);
        // Content can only be added between open and the close at the end, and that close finishes
        // the PDF.
        document.open();

        com.lowagie.text.Font titleFont   = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 14);
        com.lowagie.text.Font groupFont   = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 11, Color.WHITE);
        com.lowagie.text.Font headerFont  = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 9);
        com.lowagie.text.Font cellFont    = FontFactory.getFont(FontFactory.HELVETICA, 9);
        com.lowagie.text.Font totalFont   = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 9);

        // Titre
        document.add(new Paragraph("Rapport Course", titleFont));
        // A paragraph holding one space serves as vertical space; the same device separates the
        // groups later.
        document.add(new Paragraph(" "));

        // Keeps the order of HEADERS with shorter location labels, and its length sets the table's
        // ten columns.
        String[] shortHeaders = {
            "Date Depart", "Date Arrivée", "Chauffeur", "Vehicule",
            "Loc. Depart", "Loc. Arrivée", "KM Depart", "KM Arrivée",
            "Durée", "Distance"
        };

        for (var entry : grouped.entrySet()) {
            // Groupe
            PdfPTable groupTable = new PdfPTable(1);
            groupTable.setWidthPercentage(100);
            PdfPCell groupCell = new PdfPCell(new Phrase(entry.getKey(), groupFont));
            groupCell.setBackgroundColor(new Color(70, 70, 70));
            groupCell.setPadding(5);
            groupTable.addCell(groupCell);
            document.add(groupTable);

            // Tableau
            PdfPTable table = new PdfPTable(shortHeaders.length);
            table.setWidthPercentage(100);
            table.setSpacingBefore(2);

            for (String h : shortHeaders) {
                PdfPCell hc = new PdfPCell(new Phrase(h, headerFont));
                hc.setBackgroundColor(new Color(220, 220, 220));
                hc.setPadding(4);
                table.addCell(hc);
            }

            double totalDistance = 0;
            long   totalDuration = 0;

            // The table fills cells left to right and starts a new row every ten cells, so each
            // trip must add exactly ten cells.
            for (VeoTripReportElement t : entry.getValue()) {
                table.addCell(new Phrase(DATE_FMT.format(t.getStartDate().atZone(zone)), cellFont));
                table.addCell(new Phrase(DATE_FMT.format(t.getEndDate().atZone(zone)), cellFont));
                table.addCell(new Phrase(t.getDriver(), cellFont));
                table.addCell(new Phrase(t.getVehicle(), cellFont));
                table.addCell(new Phrase(t.getStartLocation(), cellFont));
                table.addCell(new Phrase(t.getEndLocation(), cellFont));
                table.addCell(new Phrase(String.valueOf(t.getStartMileage()), cellFont));
                table.addCell(new Phrase(String.valueOf(t.getEndMileage()), cellFont));
                table.addCell(new Phrase(fmtDuration(t.getDuration()), cellFont));
                table.addCell(new Phrase(String.valueOf(t.getDistance()), cellFont));

                totalDistance += t.getDistance();
                totalDuration += t.getDuration();
            }

            // Ligne total
            PdfPCell blank = new PdfPCell(new Phrase(""));
            blank.setColspan(8);
            blank.setBorder(0);
            table.addCell(blank);
            table.addCell(new PdfPCell(new Phrase(fmtDuration(totalDuration), totalFont)));
            table.addCell(new PdfPCell(new Phrase(String.valueOf(totalDistance), totalFont)));

            // Each group's table is added whole, once all its rows are built.
            document.add(table);
            document.add(new Paragraph(" "));
        }

        document.close();
    }
}
