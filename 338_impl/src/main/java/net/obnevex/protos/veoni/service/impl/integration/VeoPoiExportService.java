package net.obnevex.protos.veoni.service.impl.integration;

import com.itextpdf.io.image.ImageData;
import com.itextpdf.io.image.ImageDataFactory;
import com.itextpdf.kernel.colors.DeviceRgb;
import com.itextpdf.kernel.events.PdfDocumentEvent;
import com.itextpdf.kernel.font.PdfFont;
import com.itextpdf.kernel.font.PdfFontFactory;
import com.itextpdf.kernel.geom.PageSize;
import com.itextpdf.kernel.geom.Rectangle;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfPage;
import com.itextpdf.kernel.pdf.PdfWriter;
import com.itextpdf.kernel.pdf.canvas.PdfCanvas;
import com.itextpdf.layout.Document;
import com.itextpdf.layout.borders.Border;
import com.itextpdf.layout.borders.SolidBorder;
import com.itextpdf.layout.element.Image;
import com.itextpdf.layout.element.Paragraph;
import com.itextpdf.layout.element.Table;
import com.itextpdf.layout.properties.BorderCollapsePropertyValue;
import com.itextpdf.layout.properties.TextAlignment;
import com.itextpdf.layout.properties.UnitValue;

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

/**
 * Builds one grouped report as CSV, XLSX or PDF. Each map entry becomes a group, in the map's own
 * iteration order, and each list's order is the row order. Times are always shown in Africa/Tunis
 * local time, whatever the server's zone.
 */
@Service
public class VeoPoiExportService {

    /**
     * Reads the PNG from the classpath on every call. If the resource is missing, an IOException
     * aborts the XLSX or PDF export.
     */
    private byte[] loadLogo() throws IOException {
        ClassPathResource resource = new ClassPathResource("logo/veoni.png");
        try (InputStream is = resource.getInputStream()) {
            return is.readAllBytes();
        }
    }

    /**
     * Day/month/year with a 24-hour clock. One shared instance is enough because DateTimeFormatter
     * is immutable.
     */
    private static final DateTimeFormatter FMT = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss");

    /**
     * Writes semicolon-separated UTF-8 text without a byte order mark. Keys and durations go in
     * unquoted, so they must not contain ';' or line breaks, or the row no longer has four
     * columns. An empty map yields only the header line.
     */
    public byte[] exportCsv(Map<String, List<VeoPoiElement>> report) throws IOException {
        StringBuilder sb = new StringBuilder();
        sb.append("Groupe;Départ;Arrivée;Durée\n");
        for (Map.Entry<String, List<VeoPoiElement>> entry : report.entrySet()) {
            for (VeoPoiElement el : entry.getValue()) {
                // The conversion to Africa/Tunis happens here, so the CSV shows the same
                // wall-clock times that format(Instant) gives the XLSX and PDF.
                sb.append(entry.getKey()).append(";")
                        .append(format(el.getStartTime().atZone(ZoneId.of("Africa/Tunis")).toLocalDateTime())).append(";")
                        .append(format(el.getEndTime().atZone(ZoneId.of("Africa/Tunis")).toLocalDateTime())).append(";")
                        .append(el.getFormattedDuration()).append("\n");
            }
        }
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * The layout is a four-column band, A to D: a title row, a thin spacer, then for each group a
     * group row, a column-header row and its data rows. Spacers go between groups and after the
     * last one. An empty map gives the title and two spacers. An empty group gives its group row,
     * with "Passages : 0", and the headers.
     */
    public byte[] exportXlsx(Map<String, List<VeoPoiElement>> report) throws IOException {
        try (XSSFWorkbook wb = new XSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            Sheet sheet = wb.createSheet("Rapport POI");
            sheet.setDisplayGridlines(false);  // ← désactive quadrillage POI

            // Widths are in 1/256 of a character. 7000 is about 27 characters for the times, 4000
            // about 15.6 for the duration, and 3000 about 11.7 for column D, which holds only the
            // logo and the count.
            sheet.setColumnWidth(0, 7000);
            sheet.setColumnWidth(1, 7000);
            sheet.setColumnWidth(2, 4000);
            sheet.setColumnWidth(3, 3000);

            // ── Couleurs XSSF ──
            XSSFColor navyBlue = xssfColor(0x1A, 0x52, 0x76);
            XSSFColor navyDark = xssfColor(0x12, 0x3A, 0x56);
            XSSFColor colHeaderBg = xssfColor(0xE8, 0xF0, 0xF7);
            XSSFColor rowOddBg = xssfColor(0xF7, 0xFA, 0xFD);
            XSSFColor rowEvenBg = xssfColor(0xFF, 0xFF, 0xFF);
            XSSFColor cellBorder = xssfColor(0xE2, 0xEC, 0xF4);
            XSSFColor colHeaderBorder = xssfColor(0x1A, 0x52, 0x76);

            // ── Polices ───────────────────────────────────────
            Font titleFont = wb.createFont();
            // Fonts and styles are built once per workbook and shared by every cell. Building them
            // inside the row loops would add entries to the workbook's style table, which has a
            // fixed size limit.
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
            titleLeftStyle.setFont(titleFont);
            titleLeftStyle.setFillForegroundColor(navyBlue);
            titleLeftStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
            titleLeftStyle.setAlignment(HorizontalAlignment.LEFT);
            titleLeftStyle.setVerticalAlignment(VerticalAlignment.CENTER);
            titleLeftStyle.setIndention((short) 1);

            // Titre droite
            XSSFCellStyle titleRightStyle = wb.createCellStyle();
            titleRightStyle.setFillForegroundColor(navyBlue);
            titleRightStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
            titleRightStyle.setAlignment(HorizontalAlignment.RIGHT);
            titleRightStyle.setVerticalAlignment(VerticalAlignment.CENTER);

            // Group gauche
            XSSFCellStyle groupLeftStyle = wb.createCellStyle();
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
            // cloneStyleFrom copies evenStyle as it is at this point. Later changes to evenStyle
            // do not reach this style, so settings must be made above the clone.
            durationEvenStyle.cloneStyleFrom(evenStyle);
            durationEvenStyle.setAlignment(HorizontalAlignment.CENTER);
            // The indent is removed so the centered duration is not pushed off center.
            durationEvenStyle.setIndention((short) 0);

            XSSFCellStyle durationOddStyle = wb.createCellStyle();
            durationOddStyle.cloneStyleFrom(oddStyle);
            durationOddStyle.setAlignment(HorizontalAlignment.CENTER);
            durationOddStyle.setIndention((short) 0);

            // Ligne blanche séparatrice
            XSSFCellStyle blankStyle = wb.createCellStyle();
            // With gridlines off, the white fill makes spacer rows read as plain gaps.
            blankStyle.setFillForegroundColor(rowEvenBg);
            blankStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);

            // rowIdx always holds the next free row. Each createRow(rowIdx++) leaves it one past
            // the row just created.
            int rowIdx = 0;

            // ── Ligne titre ─────────────────────────────────
            Row titleRow = sheet.createRow(rowIdx++);
            titleRow.setHeightInPoints(48);

            Cell titleCell = titleRow.createCell(0);
            titleCell.setCellValue("Rapport POI");
            titleCell.setCellStyle(titleLeftStyle);

            // B and C lie under the merge and get the same fill, so the navy band stays
            // continuous.
            for (int c = 1; c <= 2; c++) {
                titleRow.createCell(c).setCellStyle(titleLeftStyle);
            }
            sheet.addMergedRegion(new CellRangeAddress(0, 0, 0, 2));

            Cell logoCell = titleRow.createCell(3);
            logoCell.setCellStyle(titleRightStyle);

            byte[] logoBytes = loadLogo();
            // The bytes must really be PNG to match the declared picture type.
            int logoIdx = wb.addPicture(logoBytes, Workbook.PICTURE_TYPE_PNG);
            Drawing<?> drawing = sheet.createDrawingPatriarch();
            XSSFClientAnchor anchor = new XSSFClientAnchor();
            // The picture moves with its cells but keeps its size if column D or the title row is
            // resized.
            anchor.setAnchorType(ClientAnchor.AnchorType.MOVE_DONT_RESIZE);
            anchor.setCol1(3);
            anchor.setRow1(0);
            anchor.setCol2(4);
            anchor.setRow2(1);
            // Offsets are in EMUs, 12,700 per point. 80,000 is about 6.3 pt in from the left and
            // right of column D, and 60,000 about 4.7 pt from the top and bottom of the title row.
            // The anchor ends at the start of column E and row 2.
            anchor.setDx1(80_000);
            anchor.setDy1(60_000);
            anchor.setDx2(-80_000);
            anchor.setDy2(-60_000);
            drawing.createPicture(anchor, logoIdx);

            addBlankRow(sheet, rowIdx++, 4, blankStyle, 5f);

            int groupIndex = 0;
            for (Map.Entry<String, List<VeoPoiElement>> entry : report.entrySet()) {

                // A spacer already follows the title, so one is added only between groups.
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
                // rowIdx has already moved past the group row, so that row is rowIdx - 1.
                sheet.addMergedRegion(new CellRangeAddress(rowIdx - 1, rowIdx - 1, 0, 2));

                Cell g3 = groupRow.createCell(3);
                // The count is the list size. It includes elements with null times, which print as
                // empty cells.
                g3.setCellValue("Passages : " + entry.getValue().size());
                g3.setCellStyle(groupRightStyle);

                Row headerRow = sheet.createRow(rowIdx++);
                headerRow.setHeightInPoints(20);

                String[] cols = {"Départ", "Arrivée", "Durée"};
                for (int i = 0; i < cols.length; i++) {
                    Cell c = headerRow.createCell(i);
                    c.setCellValue(cols[i]);
                    c.setCellStyle(colHeaderStyle);
                }
                // D gets no text but is styled, so the header band spans the same four columns as
                // the title.
                headerRow.createCell(3).setCellStyle(colHeaderStyle);

                List<VeoPoiElement> elements = entry.getValue();
                for (int i = 0; i < elements.size(); i++) {
                    VeoPoiElement el = elements.get(i);
                    // Parity restarts in every group, so each group's first data row is white.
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

                    // The empty D cell carries the row fill and bottom border across the full
                    // band.
                    row.createCell(3).setCellStyle(rs);
                }
                groupIndex++;
            }

            // This is the last row, so rowIdx is not advanced.
            addBlankRow(sheet, rowIdx, 4, blankStyle, 10f);

            // The write happens inside the try, before the workbook closes. out is in memory, so
            // toByteArray holds the whole file once write returns.
            wb.write(out);
            return out.toByteArray();
        }
    }

    /**
     * Creates a row of cols styled cells at rowIdx. The caller owns advancing the index.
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
     * The byte casts keep the low 8 bits, so 0xFF becomes -1, which is that channel's unsigned
     * value. No indexed color map is passed.
     */
    private XSSFColor xssfColor(int r, int g, int b) {
        return new XSSFColor(new byte[]{(byte) r, (byte) g, (byte) b}, null);
    }

    /**
     * A null instant prints as an empty string. Otherwise it is converted to Africa/Tunis before
     * formatting.
     */
    private String format(Instant instant) {
        if (instant == null) {
            return "";
        }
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
     * A4 rotated is landscape, 842 × 595 pt. Groups come in the same order as in the XLSX, with
     * three columns and no column D. An empty map gives only the title banner.
     */
    public byte[] exportPdf(Map<String, List<VeoPoiElement>> report) throws IOException {
        try (ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            PdfWriter writer = new PdfWriter(out);
            PdfDocument pdf = new PdfDocument(writer);
            Document doc = new Document(pdf, PageSize.A4.rotate());
            // The argument order is top, right, bottom, left. The footer's 28 pt left offset lines
            // up with the left margin, and its 12 pt baseline sits inside the 24 pt bottom margin.
            doc.setMargins(24, 28, 24, 28);

            // ── Polices ────────────────────────────────────────
            PdfFont bold = PdfFontFactory.createFont("Helvetica-Bold");
            PdfFont regular = PdfFontFactory.createFont("Helvetica");

            // ── Couleurs ───────────────────────────────────────
            DeviceRgb navyBlue = new DeviceRgb(26, 82, 118);    // #1A5276
            DeviceRgb navyDark = new DeviceRgb(18, 58, 86);     // #123A56
            DeviceRgb colHeaderBg = new DeviceRgb(232, 240, 247);  // #E8F0F7
            DeviceRgb rowOdd = new DeviceRgb(247, 250, 253);  // #F7FAFD
            DeviceRgb rowEven = new DeviceRgb(255, 255, 255);  // #FFFFFF
            DeviceRgb white = new DeviceRgb(255, 255, 255);
            DeviceRgb borderColor = new DeviceRgb(226, 236, 244);  // #E2ECF4

            // Chargement du logo
            byte[] logoBytes = loadLogo();
            ImageData imageData = ImageDataFactory.create(logoBytes);

            // The fixed 36 pt height keeps the logo inside the banner's padded right cell.
            Image logo = new Image(imageData)
                    .setHeight(36f)
                    .setAutoScale(false)
                    .setHorizontalAlignment(com.itextpdf.layout.properties.HorizontalAlignment.RIGHT);

            // A 70/30 split, with the title on the left and the logo in the right 30 percent.
            Table headerTable = new Table(UnitValue.createPercentArray(new float[]{70f, 30f}))
                    .useAllAvailableWidth()
                    .setMarginBottom(14f);

// Cellule gauche : titre sur fond navyBlue
            com.itextpdf.layout.element.Cell titleCell = new com.itextpdf.layout.element.Cell()
                    .add(new Paragraph("Rapport POI")
                            .setFont(bold)
                            .setFontSize(16f)
                            .setFontColor(white)
                            .setMargin(0f))
                    .setBackgroundColor(navyBlue)
                    .setVerticalAlignment(com.itextpdf.layout.properties.VerticalAlignment.MIDDLE)
                    .setPadding(12f)
                    .setBorder(Border.NO_BORDER);

// Cellule droite : logo aligné à droite sur fond navyBlue
            com.itextpdf.layout.element.Cell logoCell = new com.itextpdf.layout.element.Cell()
                    .add(logo)
                    .setBackgroundColor(navyBlue)
                    .setVerticalAlignment(com.itextpdf.layout.properties.VerticalAlignment.MIDDLE)
                    .setHorizontalAlignment(com.itextpdf.layout.properties.HorizontalAlignment.RIGHT)
                    .setPaddingRight(12f)
                    .setPaddingTop(6f)
                    .setPaddingBottom(6f)
                    .setBorder(Border.NO_BORDER);

            headerTable.addCell(titleCell);
            headerTable.addCell(logoCell);
            doc.add(headerTable);

            // ── Groupes ────────────────────────────────────────
            for (Map.Entry<String, List<VeoPoiElement>> entry : report.entrySet()) {

                // Ligne de groupe : navyDark + texte blanc
                Table groupHeaderTable = new Table(UnitValue.createPercentArray(new float[]{75f, 25f}))
                        .useAllAvailableWidth()
                        .setMarginTop(10f)
                        .setMarginBottom(0f);

                com.itextpdf.layout.element.Cell groupNameCell = new com.itextpdf.layout.element.Cell()
                        .add(new Paragraph(entry.getKey())
                                .setFont(bold)
                                .setFontSize(10f)
                                .setFontColor(white)
                                .setMargin(0f))
                        .setBackgroundColor(navyDark)
                        .setVerticalAlignment(com.itextpdf.layout.properties.VerticalAlignment.MIDDLE)
                        .setPaddingLeft(10f)
                        .setPaddingTop(7f)
                        .setPaddingBottom(7f)
                        .setBorder(Border.NO_BORDER);

                com.itextpdf.layout.element.Cell groupCountCell = new com.itextpdf.layout.element.Cell()
                        .add(new Paragraph("Passages : " + entry.getValue().size())
                                .setFont(bold)
                                .setFontSize(10f)
                                .setFontColor(white)
                                .setTextAlignment(TextAlignment.RIGHT)
                                .setMargin(0f))
                        .setBackgroundColor(navyDark)
                        .setVerticalAlignment(com.itextpdf.layout.properties.VerticalAlignment.MIDDLE)
                        .setPaddingRight(10f)
                        .setPaddingTop(7f)
                        .setPaddingBottom(7f)
                        .setBorder(Border.NO_BORDER);

                groupHeaderTable.addCell(groupNameCell);
                groupHeaderTable.addCell(groupCountCell);
                // The zero bottom margin here, and none on the next table, keeps the group banner
                // flush against its column headers.
                doc.add(groupHeaderTable);

                // Tableau des éléments
                Table elementTable = new Table(UnitValue.createPercentArray(new float[]{34f, 34f, 32f}))
                        .useAllAvailableWidth()
                        .setMarginBottom(0f)
                        .setBorderCollapse(BorderCollapsePropertyValue.SEPARATE)
                        .setHorizontalBorderSpacing(0f)
                        .setVerticalBorderSpacing(0f);

                // En-têtes : fond colHeaderBg + bordure basse navyBlue 1.5
                String[] headers = {"Départ", "Arrivée", "Durée"};
                // Header cells are repeated at the top of each page when a group's table splits
                // across pages. The separate border model with zero spacing keeps each cell's own
                // bottom border and leaves no gaps between cell backgrounds.
                for (String h : headers) {
                    elementTable.addHeaderCell(new com.itextpdf.layout.element.Cell()
                            .add(new Paragraph(h)
                                    .setFont(bold)
                                    .setFontSize(9f)
                                    .setFontColor(navyDark)
                                    .setMargin(0f))
                            .setBackgroundColor(colHeaderBg)
                            .setPaddingLeft(8f)
                            .setPaddingTop(6f)
                            .setPaddingBottom(6f)
                            .setBorderTop(Border.NO_BORDER)
                            .setBorderLeft(Border.NO_BORDER)
                            .setBorderRight(Border.NO_BORDER)
                            .setTextAlignment(TextAlignment.CENTER)
                            .setBorderBottom(new SolidBorder(navyBlue, 1.5f)));
                }

                // Lignes de données
                List<VeoPoiElement> elements = entry.getValue();
                for (int i = 0; i < elements.size(); i++) {
                    VeoPoiElement el = elements.get(i);
                    // Parity restarts per group, as in the XLSX, so each group starts with a white
                    // row.
                    boolean even = (i % 2 == 0);
                    DeviceRgb bg = even ? rowEven : rowOdd;

                    // Bordure basse entre les lignes
                    SolidBorder rowBorder = new SolidBorder(borderColor, 0.5f);

                    String[] vals = {
                        format(el.getStartTime()),
                        format(el.getEndTime()),
                        el.getFormattedDuration()
                    };
                    // Every column is centered. The duration column gets a 4 pt left pad instead
                    // of 8.
                    for (int j = 0; j < vals.length; j++) {
                        TextAlignment align = TextAlignment.CENTER;
                        elementTable.addCell(new com.itextpdf.layout.element.Cell()
                                .add(new Paragraph(vals[j])
                                        .setFont(regular)
                                        .setFontSize(9f)
                                        .setTextAlignment(align)
                                        .setMargin(0f))
                                .setBackgroundColor(bg)
                                .setPaddingLeft(j == 2 ? 4f : 8f)
                                .setPaddingTop(5f)
                                .setPaddingBottom(5f)
                                .setBorderTop(Border.NO_BORDER)
                                .setBorderLeft(Border.NO_BORDER)
                                .setBorderRight(Border.NO_BORDER)
                                .setBorderBottom(rowBorder));
                    }
                }

                // An empty group still adds a table, holding only its header row.
                doc.add(elementTable);
            }

            // ── Pied de page ───────────────────────────────────
            pdf.addEventHandler(PdfDocumentEvent.END_PAGE, event -> {
                // Runs at each page's END_PAGE and draws straight onto the page canvas, outside
                // the layout flow, at fixed positions.
                PdfDocumentEvent docEvent = (PdfDocumentEvent) event;
                PdfPage page = docEvent.getPage();
                PdfCanvas canvas = new PdfCanvas(page);
                Rectangle rect = page.getPageSize();
                // createFont throws a checked IOException that the lambda cannot pass on. If it
                // fails, that page has no footer and the export goes on.
                try {
                    PdfFont footerFont = PdfFontFactory.createFont("Helvetica");
                    canvas.beginText()
                            .setFontAndSize(footerFont, 7)
                            .setColor(new DeviceRgb(153, 153, 153), true)
                            .moveText(rect.getLeft() + 28, rect.getBottom() + 12)
                            .showText("Rapport généré automatiquement — FleetView")
                            .endText();

                    // The page number comes from the page's position in the document and is
                    // 1-based.
                    int pageNum = docEvent.getDocument().getPageNumber(page);
                    String pageText = "Page " + pageNum;
                    // The text starts 80 pt left of the right edge, which at 7 pt leaves room for
                    // "Page" and several digits.
                    canvas.beginText()
                            .setFontAndSize(footerFont, 7)
                            .setColor(new DeviceRgb(153, 153, 153), true)
                            .moveText(rect.getRight() - 80, rect.getBottom() + 12)
                            .showText(pageText)
                            .endText();
                    canvas.release();
                } catch (IOException ignored) {
                }
            });

            // Closing writes the remaining pages and the trailer into out. Reading the bytes
            // before this would give an incomplete file.
            doc.close();
            return out.toByteArray();
        }
    }

    /**
     * No zone conversion here, so callers pass values already in Tunis local time. A null value
     * prints as an empty string.
     */
    private String format(LocalDateTime dt) {
        return dt != null ? dt.format(FMT) : "";
    }
}
