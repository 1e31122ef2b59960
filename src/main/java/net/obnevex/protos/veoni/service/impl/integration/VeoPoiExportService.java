/*
 * Turns a report that maps group names to lists of elements into CSV, XLSX or PDF bytes, built in
 * memory on each call. Every export walks the map's entries in iteration order and writes one
 * section per group. The XLSX and PDF sections open with a banner holding the group name and its
 * element count. Each element becomes a row with its start time, end time and preformatted
 * duration. Times go through the shared format helpers, which turn null into an empty string, and
 * the XLSX and PDF outputs also embed the logo that loadLogo reads from the classpath. Apart from
 * the formatter constant, no state is kept between calls, so the exports can be called in any
 * order.
 */
package net.obnevex.protos.veoni.service.impl.integration;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.FontFactory;
import com.lowagie.text.Image;
import com.lowagie.text.PageSize;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;

import net.obnevex.protos.veoni.infra.model.integration.VeoPoiElement;

import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.ClientAnchor;
import org.apache.poi.ss.usermodel.Drawing;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFClientAnchor;
import org.apache.poi.xssf.usermodel.XSSFColor;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.core.io.ClassPathResource;
import org.springframework.stereotype.Service;

@Service
public class VeoPoiExportService {

    /**
     * Reads the whole PNG into memory on each call. Spring's ClassPathResource throws an
     * IOException when the resource is absent, and that exception ends the calling export.
     */
    private byte[] loadLogo() throws IOException {
        ClassPathResource resource = new ClassPathResource("logo/veoni.png");
        try (InputStream is = resource.getInputStream()) {
            return is.readAllBytes();
        }
    }

    /**
     * Two-digit day and month, a four-digit year and a 24-hour clock with seconds; a
     * DateTimeFormatter is immutable, so one static instance can serve every call.
     */
    private static final DateTimeFormatter FMT = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss");

    /**
     * Writes one semicolon-separated line per element, repeating the group key on each line, so a
     * group with an empty list contributes no line at all. An empty report yields only the header
     * line.
     */
    public byte[] exportCsv(Map<String, List<VeoPoiElement>> report) throws IOException {
        StringBuilder sb = new StringBuilder();
        // The four header fields are in the same order as the four values appended for each
        // element below.
        sb.append("Groupe;Départ;Arrivée;Durée\n");
        for (Map.Entry<String, List<VeoPoiElement>> entry : report.entrySet()) {
            for (VeoPoiElement el : entry.getValue()) {
                // The same format call as the XLSX and PDF, so the CSV shows the same
                // wall-clock times and empty cells.
                sb.append(entry.getKey()).append(";")
                        .append(format(el.getStartTime())).append(";")
                        .append(format(el.getEndTime())).append(";")
                        .append(el.getFormattedDuration()).append("\n");
            }
        }
        // The bytes are UTF-8 with no byte-order mark, so the accented header letters take two
        // bytes each.
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Lays out a title row, then for each group an optional spacer, a banner, a column-header row
     * and alternating data rows, and ends with a blank row. Every row index comes from one running
     * counter. The try-with-resources closes the workbook and the stream even when loading the
     * logo or writing fails.
     */
    public byte[] exportXlsx(Map<String, List<VeoPoiElement>> report) throws IOException {
        try (XSSFWorkbook wb = new XSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            Sheet sheet = wb.createSheet("Rapport POI");
            sheet.setDisplayGridlines(false);  // ← désactive quadrillage POI

            // Widths are in 1/256 of a character: 7000 is about 27 characters for the two time
            // columns, 4000 about 15 for duration and 3000 about 11 for the logo and count column.
            sheet.setColumnWidth(0, 7000);
            sheet.setColumnWidth(1, 7000);
            sheet.setColumnWidth(2, 4000);
            sheet.setColumnWidth(3, 3000);

            // ── Couleurs XSSF ──
            XSSFColor navyBlue = xssfColor(0x1A, 0x52, 0x76);
            // The RGB triples equal the java.awt colours in exportPdf, so both formats share one
            // palette.
            XSSFColor navyDark = xssfColor(0x12, 0x3A, 0x56);
            XSSFColor colHeaderBg = xssfColor(0xE8, 0xF0, 0xF7);
            XSSFColor rowOddBg = xssfColor(0xF7, 0xFA, 0xFD);
            XSSFColor rowEvenBg = xssfColor(0xFF, 0xFF, 0xFF);
            XSSFColor cellBorder = xssfColor(0xE2, 0xEC, 0xF4);
            XSSFColor colHeaderBorder = xssfColor(0x1A, 0x52, 0x76);

            // ── Polices ───────────────────────────────────────
            Font titleFont = wb.createFont();
            // Each font is created once per workbook and referenced by the styles below, rather
            // than created per cell; the white title and group fonts only read against the navy
            // fills.
            titleFont.setBold(true);
            titleFont.setFontHeightInPoints((short) 14);
            titleFont.setColor(IndexedColors.WHITE.getIndex());

            Font groupFont = wb.createFont();
            groupFont.setBold(true);
            groupFont.setFontHeightInPoints((short) 11);
            groupFont.setColor(IndexedColors.WHITE.getIndex());

            Font colHeaderFont = wb.createFont();
            colHeaderFont.setBold(true);
            colHeaderFont.setFontHeightInPoints((short) 10);

            Font dataFont = wb.createFont();
            dataFont.setFontHeightInPoints((short) 10);

            // ── Styles ──

            // Titre gauche
            XSSFCellStyle titleLeftStyle = wb.createCellStyle();
            // The indent of 1 stands in for left padding, since the title text is left-aligned
            // against the cell edge.
            titleLeftStyle.setFont(titleFont);
            titleLeftStyle.setFillForegroundColor(navyBlue);
            titleLeftStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
            titleLeftStyle.setAlignment(HorizontalAlignment.LEFT);
            titleLeftStyle.setVerticalAlignment(VerticalAlignment.CENTER);
            titleLeftStyle.setIndention((short) 1);

            // Titre droite
            XSSFCellStyle titleRightStyle = wb.createCellStyle();
            // No font is set because the cell this style goes on holds no text, only the logo
            // picture drawn over it.
            titleRightStyle.setFillForegroundColor(navyBlue);
            titleRightStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
            titleRightStyle.setAlignment(HorizontalAlignment.RIGHT);
            titleRightStyle.setVerticalAlignment(VerticalAlignment.CENTER);

            // Group gauche
            XSSFCellStyle groupLeftStyle = wb.createCellStyle();
            // The group banner's left part spans the merged columns 0 to 2; the darker bottom
            // border separates it from the header row beneath.
            groupLeftStyle.setFont(groupFont);
            groupLeftStyle.setFillForegroundColor(navyDark);
            groupLeftStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
            groupLeftStyle.setAlignment(HorizontalAlignment.LEFT);
            groupLeftStyle.setVerticalAlignment(VerticalAlignment.CENTER);
            groupLeftStyle.setIndention((short) 1);
            groupLeftStyle.setBorderBottom(BorderStyle.THIN);
            groupLeftStyle.setBottomBorderColor(xssfColor(0x0D, 0x2B, 0x40));

            // Group droite
            XSSFCellStyle groupRightStyle = wb.createCellStyle();
            // Same fill, font and border as the left part, but right-aligned for the element count
            // in column 3.
            groupRightStyle.setFont(groupFont);
            groupRightStyle.setFillForegroundColor(navyDark);
            groupRightStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
            groupRightStyle.setAlignment(HorizontalAlignment.RIGHT);
            groupRightStyle.setVerticalAlignment(VerticalAlignment.CENTER);
            groupRightStyle.setIndention((short) 1);
            groupRightStyle.setBorderBottom(BorderStyle.THIN);
            groupRightStyle.setBottomBorderColor(xssfColor(0x0D, 0x2B, 0x40));

            // En-têtes colonnes
            XSSFCellStyle colHeaderStyle = wb.createCellStyle();
            // The medium navy bottom border marks the end of the header; the thin light top border
            // matches the data rows' border colour.
            colHeaderStyle.setFont(colHeaderFont);
            colHeaderStyle.setFillForegroundColor(colHeaderBg);
            colHeaderStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
            colHeaderStyle.setAlignment(HorizontalAlignment.LEFT);
            colHeaderStyle.setVerticalAlignment(VerticalAlignment.CENTER);
            colHeaderStyle.setBorderBottom(BorderStyle.MEDIUM);
            colHeaderStyle.setBottomBorderColor(colHeaderBorder);
            colHeaderStyle.setBorderTop(BorderStyle.THIN);
            colHeaderStyle.setTopBorderColor(cellBorder);
            colHeaderStyle.setIndention((short) 1);

            // Lignes paires
            XSSFCellStyle evenStyle = wb.createCellStyle();
            // Applied to data rows whose position in the group's list is even (0, 2, 4...), which
            // are white.
            evenStyle.setFont(dataFont);
            evenStyle.setFillForegroundColor(rowEvenBg);
            evenStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
            evenStyle.setAlignment(HorizontalAlignment.LEFT);
            evenStyle.setVerticalAlignment(VerticalAlignment.CENTER);
            evenStyle.setBorderBottom(BorderStyle.THIN);
            evenStyle.setBottomBorderColor(cellBorder);
            evenStyle.setIndention((short) 1);

            // Lignes impaires
            XSSFCellStyle oddStyle = wb.createCellStyle();
            // Applied to odd list positions (1, 3, 5...), which get the pale tint.
            oddStyle.setFont(dataFont);
            oddStyle.setFillForegroundColor(rowOddBg);
            oddStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
            oddStyle.setAlignment(HorizontalAlignment.LEFT);
            oddStyle.setVerticalAlignment(VerticalAlignment.CENTER);
            oddStyle.setBorderBottom(BorderStyle.THIN);
            oddStyle.setBottomBorderColor(cellBorder);
            oddStyle.setIndention((short) 1);

            // Durée centrée (clone)
            XSSFCellStyle durationEvenStyle = wb.createCellStyle();
            // cloneStyleFrom copies the settings evenStyle has at this moment, so evenStyle must
            // be fully configured first. Only the alignment and indent are then overridden.
            durationEvenStyle.cloneStyleFrom(evenStyle);
            durationEvenStyle.setAlignment(HorizontalAlignment.CENTER);
            durationEvenStyle.setIndention((short) 0);

            XSSFCellStyle durationOddStyle = wb.createCellStyle();
            durationOddStyle.cloneStyleFrom(oddStyle);
            durationOddStyle.setAlignment(HorizontalAlignment.CENTER);
            durationOddStyle.setIndention((short) 0);

            // Ligne blanche séparatrice
            XSSFCellStyle blankStyle = wb.createCellStyle();
            // Fill only, with no border or font, so spacer rows read as plain white bands.
            blankStyle.setFillForegroundColor(rowEvenBg);
            blankStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);

            // Each createRow call takes rowIdx and post-increments it, so after the call rowIdx
            // already points at the next free row.
            int rowIdx = 0;

            // ── Ligne titre ─────────────────────────────────
            Row titleRow = sheet.createRow(rowIdx++);
            // At 48 pt the title row gives the anchored logo room for its vertical insets.
            titleRow.setHeightInPoints(48);

            Cell titleCell = titleRow.createCell(0);
            titleCell.setCellValue("Rapport POI");
            titleCell.setCellStyle(titleLeftStyle);

            // Cells 1 and 2 are created with the same style so every cell under the merge carries
            // the navy fill.
            for (int c = 1; c <= 2; c++) {
                titleRow.createCell(c).setCellStyle(titleLeftStyle);
            }
            // The merge covers row 0, columns 0 to 2; column 3 stays separate so the logo can be
            // anchored to it alone.
            sheet.addMergedRegion(new CellRangeAddress(0, 0, 0, 2));

            Cell logoCell = titleRow.createCell(3);
            logoCell.setCellStyle(titleRightStyle);

            // addPicture returns the picture's index in the workbook, and createPicture needs that
            // index to place it.
            byte[] logoBytes = loadLogo();
            int logoIdx = wb.addPicture(logoBytes, Workbook.PICTURE_TYPE_PNG);
            Drawing<?> drawing = sheet.createDrawingPatriarch();
            XSSFClientAnchor anchor = new XSSFClientAnchor();
            // With MOVE_DONT_RESIZE the picture moves with its cells but keeps its size when
            // columns or rows are resized.
            anchor.setAnchorType(ClientAnchor.AnchorType.MOVE_DONT_RESIZE);
            anchor.setCol1(3);
            anchor.setRow1(0);
            anchor.setCol2(4);
            anchor.setRow2(1);
            // Offsets are in EMU (12 700 per point): 80 000 is about 6.3 pt and 60 000 about 4.7
            // pt from the top-left of column 3, row 0. The end corner is set against column 4, row
            // 1 with the negated offsets.
            anchor.setDx1(80_000);
            anchor.setDy1(60_000);
            anchor.setDx2(-80_000);
            anchor.setDy2(-60_000);
            drawing.createPicture(anchor, logoIdx);

            // Row 1 is a 5 pt spacer, so the first group banner lands on row 2.
            addBlankRow(sheet, rowIdx++, 4, blankStyle, 5f);

            // Counts the groups already written; it only serves to skip the 8 pt spacer before the
            // first group.
            int groupIndex = 0;
            for (Map.Entry<String, List<VeoPoiElement>> entry : report.entrySet()) {

                // Trace: with two groups of three elements, group one uses rows 2 (banner), 3
                // (header) and 4 to 6, then row 7 is a spacer and group two starts on row 8.
                if (groupIndex > 0) {
                    addBlankRow(sheet, rowIdx++, 4, blankStyle, 8f);
                }

                Row groupRow = sheet.createRow(rowIdx++);
                groupRow.setHeightInPoints(26);

                Cell g0 = groupRow.createCell(0);
                g0.setCellValue(entry.getKey());
                g0.setCellStyle(groupLeftStyle);

                groupRow.createCell(1).setCellStyle(groupLeftStyle);
                groupRow.createCell(2).setCellStyle(groupLeftStyle);
                // rowIdx was already advanced by createRow above, so rowIdx - 1 is the banner row
                // just created.
                sheet.addMergedRegion(new CellRangeAddress(rowIdx - 1, rowIdx - 1, 0, 2));

                Cell g3 = groupRow.createCell(3);
                // The count is the list size, so an empty group shows "Passages : 0" with a header
                // row and no data rows.
                g3.setCellValue("Passages : " + entry.getValue().size());
                g3.setCellStyle(groupRightStyle);

                Row headerRow = sheet.createRow(rowIdx++);
                headerRow.setHeightInPoints(20);

                // Only three labels are written; column 3 gets an empty styled cell after the
                // loop, so the header band spans the full four-column width.
                String[] cols = {"Départ", "Arrivée", "Durée"};
                for (int i = 0; i < cols.length; i++) {
                    Cell c = headerRow.createCell(i);
                    c.setCellValue(cols[i]);
                    c.setCellStyle(colHeaderStyle);
                }
                headerRow.createCell(3).setCellStyle(colHeaderStyle);

                List<VeoPoiElement> elements = entry.getValue();
                // Stripes restart at white for each group, because i is the position within the
                // current group's list, not the sheet row.
                for (int i = 0; i < elements.size(); i++) {
                    VeoPoiElement el = elements.get(i);
                    boolean isEven = (i % 2 == 0);
                    XSSFCellStyle rs = isEven ? evenStyle : oddStyle;
                    XSSFCellStyle ds = isEven ? durationEvenStyle : durationOddStyle;

                    Row row = sheet.createRow(rowIdx++);
                    row.setHeightInPoints(19);

                    Cell c0 = row.createCell(0);
                    c0.setCellValue(format(el.getStartTime()));
                    c0.setCellStyle(rs);

                    Cell c1 = row.createCell(1);
                    c1.setCellValue(format(el.getEndTime()));
                    c1.setCellStyle(rs);

                    Cell c2 = row.createCell(2);
                    c2.setCellValue(el.getFormattedDuration());
                    c2.setCellStyle(ds);

                    // The empty styled cell in column 3 extends the row's fill and bottom border
                    // under the logo and count column.
                    row.createCell(3).setCellStyle(rs);
                }
                groupIndex++;
            }

            // Nothing follows this row, so rowIdx is not advanced; for an empty report this blank
            // row is row 2.
            addBlankRow(sheet, rowIdx, 4, blankStyle, 10f);

            // The bytes are taken inside the try block, before the stream is closed.
            wb.write(out);
            return out.toByteArray();
        }
    }

    /**
     * Creates the row at the index given and does not advance any counter; callers pass rowIdx++
     * when more rows follow. Each of the cols cells gets the style, so the fill covers the full
     * width.
     */
    private void addBlankRow(Sheet sheet, int rowIdx, int cols,
            XSSFCellStyle style, float height) {
        Row row = sheet.createRow(rowIdx);
        row.setHeightInPoints(height);
        for (int c = 0; c < cols; c++) {
            row.createCell(c).setCellStyle(style);
        }
    }

    /**
     * The casts keep the low eight bits, so 0xE8 (232) becomes the byte -24 with the same bit
     * pattern that XSSFColor reads as an RGB component.
     */
    private XSSFColor xssfColor(int r, int g, int b) {
        return new XSSFColor(new byte[]{(byte) r, (byte) g, (byte) b}, null);
    }

    /**
     * Null yields an empty string, so a missing start or end leaves a blank cell instead of
     * failing.
     */
    private String format(Instant instant) {
        if (instant == null) {
            return "";
        }
        // The instant is shifted to the Tunis offset before formatting, so an instant late in the
        // UTC evening can land on the next calendar day. A new formatter with the same pattern as
        // FMT is built on each call.
        return instant.atZone(ZoneId.of("Africa/Tunis"))
                .toLocalDateTime()
                .format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss"));
    }

    private XSSFColor xssfColor(Workbook wb, int r, int g, int b) {
        // wb n'est pas utilisé
        return new XSSFColor(new byte[]{(byte) r, (byte) g, (byte) b}, null);
    }

    private short colorToIndex(Workbook wb, int r, int g, int b) {
        // Retourne toujours l'index du noir, quelle que soit la couleur demandée
        return IndexedColors.BLACK.getIndex();
    }

    private void setPadding(XSSFCellStyle style, int points) {
        // POI XSSF utilise l'indentation horizontale comme approximation du padding
        style.setIndention((short) 1);
    }

    private void setBorderColor(XSSFCellStyle style, XSSFColor color) {
        style.setBorderBottom(BorderStyle.THIN);
        style.setBottomBorderColor(color);
        style.setBorderTop(BorderStyle.THIN);
        style.setTopBorderColor(color);
    }

    /**
     * Builds a landscape A4 document. A full-width header table with the title and logo comes
     * first, then, for each group, a banner table and an element table. A page event draws the
     * footer on every page.
     */
    public byte[] exportPdf(Map<String, List<VeoPoiElement>> report) throws IOException {
        try (ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            // The margins are left, right, top, bottom. The footer's 28 pt left offset lines up
            // with the left margin, and its 12 pt baseline sits inside the 24 pt bottom margin.
            Document doc = new Document(PageSize.A4.rotate(), 28, 28, 24, 24);
            // getInstance binds the writer to both the document and the stream. The page event
            // must be registered before doc.open(), so that the first page gets a footer too.
            PdfWriter writer = PdfWriter.getInstance(doc, out);

            // ── Couleurs ───────────────────────────────────────
            Color navyBlue = new Color(26, 82, 118);    // #1A5276
            Color navyDark = new Color(18, 58, 86);     // #123A56
            Color colHeaderBg = new Color(232, 240, 247);  // #E8F0F7
            Color rowOdd = new Color(247, 250, 253);  // #F7FAFD
            Color rowEven = new Color(255, 255, 255);  // #FFFFFF
            Color borderColor = new Color(226, 236, 244);  // #E2ECF4

            // ── Polices ────────────────────────────────────────
            com.lowagie.text.Font titleFont = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 16, Color.WHITE);
            // cellFont is given no colour, so the library's default black applies to data text.
            com.lowagie.text.Font groupFont = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 10, Color.WHITE);
            com.lowagie.text.Font headerFont = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 9, navyDark);
            com.lowagie.text.Font cellFont = FontFactory.getFont(FontFactory.HELVETICA, 9);

            // ── Pied de page ───────────────────────────────────
            // Runs at each page's end and draws straight onto the page, outside the layout flow,
            // at fixed positions; the page number is 1-based.
            writer.setPageEvent(new PdfPageEventHelper() {
                @Override
                public void onEndPage(PdfWriter w, Document d) {
                    // getDirectContent draws above the page's table content, independent of where
                    // the flow has reached.
                    PdfContentByte canvas = w.getDirectContent();
                    Rectangle rect = d.getPageSize();
                    // The 7 pt base font is resolved again at each page end;
                    // getCalculatedBaseFont(false) returns the BaseFont the text operators need.
                    BaseFont footerFont = FontFactory.getFont(FontFactory.HELVETICA, 7).getCalculatedBaseFont(false);
                    canvas.beginText();
                    canvas.setFontAndSize(footerFont, 7);
                    canvas.setColorFill(new Color(153, 153, 153));
                    // Landscape A4 is 842 by 595 pt, so the left text starts at x 28 and the page
                    // number at x 762, both 12 pt above the bottom edge.
                    canvas.setTextMatrix(rect.getLeft() + 28, rect.getBottom() + 12);
                    canvas.showText("Rapport généré automatiquement — FleetView");
                    canvas.setTextMatrix(rect.getRight() - 80, rect.getBottom() + 12);
                    canvas.showText("Page " + w.getPageNumber());
                    canvas.endText();
                }
            });
            // Opening the document starts the first page; content may only be added after this
            // call.
            doc.open();

            // scaleToFit keeps the aspect ratio within 1000 by 36 pt, so in practice the height
            // sets the scale: a 200 by 100 image becomes 72 by 36.
            Image logo = Image.getInstance(loadLogo());
            logo.scaleToFit(1000f, 36f);

            // The relative widths give the title 70% and the logo 30% of the usable width, which
            // is 842 minus 56 margin, or 786 pt.
            PdfPTable headerTable = new PdfPTable(new float[]{70f, 30f});
            headerTable.setWidthPercentage(100f);
            headerTable.setSpacingAfter(14f);
            // pdfCell removes borders, so the title and logo cells join into one navy band.
            PdfPCell titleCell = pdfCell(new Phrase("Rapport POI", titleFont), navyBlue, Element.ALIGN_LEFT);
            titleCell.setPadding(12f);
            // With fit set to false the cell keeps the already scaled size instead of stretching
            // the image to the cell width.
            PdfPCell logoCell = new PdfPCell(logo, false);
            logoCell.setBackgroundColor(navyBlue);
            logoCell.setBorder(Rectangle.NO_BORDER);
            logoCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            logoCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
            logoCell.setPaddingRight(12f);
            logoCell.setPaddingTop(6f);
            logoCell.setPaddingBottom(6f);
            headerTable.addCell(titleCell);
            headerTable.addCell(logoCell);
            doc.add(headerTable);

            // ── Groupes ────────────────────────────────────────
            for (Map.Entry<String, List<VeoPoiElement>> entry : report.entrySet()) {
                // Ligne de groupe : navyDark + texte blanc
                PdfPTable groupHeaderTable = new PdfPTable(new float[]{75f, 25f});
                groupHeaderTable.setWidthPercentage(100f);
                // The 10 pt space before each banner separates the groups; for the first group it
                // adds to the header table's 14 pt space after.
                groupHeaderTable.setSpacingBefore(10f);
                PdfPCell groupNameCell = pdfCell(new Phrase(entry.getKey(), groupFont), navyDark, Element.ALIGN_LEFT);
                groupNameCell.setPaddingLeft(10f);
                // As in the XLSX export, an empty list shows a count of 0, followed by a
                // header-only table.
                PdfPCell groupCountCell = pdfCell(new Phrase("Passages : " + entry.getValue().size(), groupFont), navyDark, Element.ALIGN_RIGHT);
                groupCountCell.setPaddingRight(10f);
                // The shared top and bottom padding makes both banner cells the same height.
                for (PdfPCell c : new PdfPCell[]{groupNameCell, groupCountCell}) {
                    c.setPaddingTop(7f);
                    c.setPaddingBottom(7f);
                    groupHeaderTable.addCell(c);
                }
                // No spacing after the banner keeps it flush against its column headers.
                doc.add(groupHeaderTable);

                // Tableau des éléments; the header row is repeated at the top of each page when a
                // group's table splits across pages.
                PdfPTable elementTable = new PdfPTable(new float[]{34f, 34f, 32f});
                elementTable.setWidthPercentage(100f);
                elementTable.setHeaderRows(1);
                // En-têtes : fond colHeaderBg + bordure basse navyBlue 1.5
                for (String h : new String[]{"Départ", "Arrivée", "Durée"}) {
                    // pdfCell turns off every border; setBorder(BOTTOM) then turns on only the
                    // bottom edge for the heavier navy rule.
                    PdfPCell c = pdfCell(new Phrase(h, headerFont), colHeaderBg, Element.ALIGN_CENTER);
                    c.setPaddingLeft(8f);
                    c.setPaddingTop(6f);
                    c.setPaddingBottom(6f);
                    c.setBorder(Rectangle.BOTTOM);
                    c.setBorderColorBottom(navyBlue);
                    c.setBorderWidthBottom(1.5f);
                    elementTable.addCell(c);
                }

                // Lignes de données
                List<VeoPoiElement> elements = entry.getValue();
                // Even list positions are white and odd ones tinted, restarting with each group,
                // matching the XLSX stripes.
                for (int i = 0; i < elements.size(); i++) {
                    VeoPoiElement el = elements.get(i);
                    Color bg = (i % 2 == 0) ? rowEven : rowOdd;
                    String[] vals = {
                        format(el.getStartTime()),
                        format(el.getEndTime()),
                        el.getFormattedDuration()
                    };
                    // Every column is centered. The duration column gets a 4 pt left pad instead
                    // of 8; a thin bottom border separates the rows.
                    for (int j = 0; j < vals.length; j++) {
                        PdfPCell c = pdfCell(new Phrase(vals[j], cellFont), bg, Element.ALIGN_CENTER);
                        c.setPaddingLeft(j == 2 ? 4f : 8f);
                        c.setPaddingTop(5f);
                        c.setPaddingBottom(5f);
                        c.setBorder(Rectangle.BOTTOM);
                        c.setBorderColorBottom(borderColor);
                        c.setBorderWidthBottom(0.5f);
                        elementTable.addCell(c);
                    }
                }

                // Each group's element table goes in as its own element and may break across
                // pages, where the repeated header row applies.
                doc.add(elementTable);
            }

            // Closing the document writes the PDF's remaining structure, so the bytes are complete
            // only after this call.
            doc.close();
            return out.toByteArray();
        }
    }

    /**
     * The base for every text cell in the PDF, with no borders, middle vertical alignment and the
     * given fill. Callers add padding and any bottom border afterwards.
     */
    private static PdfPCell pdfCell(Phrase text, Color background, int alignment) {
        PdfPCell c = new PdfPCell(text);
        c.setBackgroundColor(background);
        c.setBorder(Rectangle.NO_BORDER);
        c.setVerticalAlignment(Element.ALIGN_MIDDLE);
        c.setHorizontalAlignment(alignment);
        return c;
    }

    /**
     * The LocalDateTime overload formats with the shared FMT and no zone conversion, since the
     * value carries no zone; null gives an empty string.
     */
    private String format(LocalDateTime dt) {
        return dt != null ? dt.format(FMT) : "";
    }
}
