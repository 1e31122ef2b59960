/*
 * Builds an XLSX workbook in memory through a chain of calls. createSheet starts a sheet with its
 * fonts and header style. addHeaderRow or addRow then opens the next row, and each addColumn
 * variant creates the next cell in that row, styled by the row's kind. Data-cell styles and
 * formats live in a map keyed by column index, and every data cell in that column shares that
 * entry. setColumnFormat and setColumnWidth act on the column added most recently. Saving writes
 * the workbook and closes it.
 */
package net.obnevex.protos.drivers.exportdoc.service.impl;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import net.obnevex.nuts.io.NIOException;
import net.obnevex.nuts.io.NPath;
import net.obnevex.protos.extensions.exportdoc.infra.CellFormat;
import net.obnevex.protos.extensions.exportdoc.service.api.SheetDocumentBuilder;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.DataFormat;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFFont;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class DefaultSheetDocumentBuilder implements SheetDocumentBuilder {

    /**
     * Tells addColumn0 whether a new cell gets the shared header style or its column's data style.
     */
    private enum RowType {
        HEADER,
        DEFAULT,
    }

    private Workbook workbook;
    private Sheet sheet;
    private Row header;
    private CellStyle headerRowStyle;
    /**
     * Index of the next cell to create in the current row, so after an addColumn it is one past
     * the cell just added.
     */
    private int columnIndex;
    /**
     * Index of the next row to create; each addRow uses it and then increments it.
     */
    private int rowIndex;
    private Row currentRow;
    private Cell cell;
    private RowType rowType;
    private XSSFFont headerFont;
    private XSSFFont defaultFont;
    private DataFormat dataFormat;
    /**
     * Data style and chosen format per zero-based column index, created lazily by columStyle;
     * createSheet never clears it, so entries carry over to later sheets.
     */
    private Map<Integer, CellFormatInfo> columStyles=new HashMap<>();


    /**
     * Only the workbook and its data-format table exist here; createSheet must be called before
     * any row or column call, because the sheet, fonts and header style are set there.
     */
    public DefaultSheetDocumentBuilder() {
        workbook = new XSSFWorkbook();
        rowIndex = 0;
        dataFormat = workbook.createDataFormat();

    }

    @Override
    public DefaultSheetDocumentBuilder setColumnWidth(int width) {
        // Targets columnIndex-1, the cell added last: after addRow and three addColumn calls,
        // columnIndex is 3 and column 2 is resized.
        sheet.setColumnWidth(columnIndex-1, width);
        return this;
    }

    @Override
    public DefaultSheetDocumentBuilder setColumnFormat(CellFormat format) {
        // Uses the same index rule as setColumnWidth; the style object is shared, so the change
        // also reaches cells of that column added earlier.
        CellFormatInfo cellFormatInfo = columStyle(columnIndex-1);
        CellStyle style = cellFormatInfo.style;
        cellFormatInfo.format=format;
        // A format with no case here leaves the style's data format unchanged, but it is still
        // recorded in cellFormatInfo.
        switch (format){
            case DATETIME:{
                // Date and time cases pass fixed numeric format indexes directly, while the
                // numeric cases below look up or register a pattern through dataFormat.getFormat.
                style.setDataFormat((short) 22);
                break;
            }
            case DATE:{
                style.setDataFormat((short) 14);
                break;
            }
            case TIME:{
                style.setDataFormat((short) 21);
                break;
            }
            case INT:{
                style.setDataFormat(dataFormat.getFormat("0"));
                break;
            }
            case DECIMAL2:{
                style.setDataFormat(dataFormat.getFormat("0.00"));
                break;
            }
            case DECIMAL3:{
                style.setDataFormat(dataFormat.getFormat("0.000"));
                break;
            }
        }
        return this;
    }

    @Override
    public DefaultSheetDocumentBuilder createSheet(String name) {
        // Both counters restart, so the new sheet's first row is row 0.
        columnIndex = 0;
        rowIndex = 0;

        sheet = workbook.createSheet(name);
        // New fonts and a new header style are created on each call, so every sheet adds its own
        // objects to the workbook.
        headerFont = ((XSSFWorkbook) workbook).createFont();
        headerFont.setFontName("Arial");

        headerFont.setBold(true);
        defaultFont = ((XSSFWorkbook) workbook).createFont();
        defaultFont.setFontName("Arial");

        headerRowStyle = workbook.createCellStyle();

        headerRowStyle.setFillForegroundColor(IndexedColors.GREY_40_PERCENT.getIndex());
        headerRowStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);


        headerRowStyle.setAlignment(HorizontalAlignment.CENTER);
        headerRowStyle.setFont(headerFont);

        return this;
    }

    public CellFormatInfo columStyle(int index){
        // Creates the style on first use of an index, with wrapped text and the current
        // defaultFont; because the entry persists, a style made while an earlier sheet was active
        // keeps that sheet's font.
        return columStyles.computeIfAbsent(index,(k)->{
            CellStyle style = workbook.createCellStyle();
            style.setWrapText(true);
            style.setFont(defaultFont);
            CellFormatInfo f=new CellFormatInfo();
            f.style=style;
            return f;
        });
    }

    @Override
    public DefaultSheetDocumentBuilder addHeaderRow() {
        return addRow(RowType.HEADER);
    }

    @Override
    public DefaultSheetDocumentBuilder addRow() {
        return addRow(RowType.DEFAULT);
    }

    private DefaultSheetDocumentBuilder addRow(RowType rowType) {
        // Row numbers come from rowIndex, which then advances; columnIndex restarts so the first
        // addColumn writes column 0.
        currentRow = sheet.createRow(rowIndex);
        this.rowType = rowType;
        columnIndex = 0;
        rowIndex++;
        return this;
    }

    @Override
    public DefaultSheetDocumentBuilder addColumn(String text) {
        addColumn0().setCellValue(text);
        return this;
    }

    @Override
    public DefaultSheetDocumentBuilder addColumn() {
        addColumn0();
        return this;
    }

    @Override
    public DefaultSheetDocumentBuilder addColumn(double value) {
        Cell c = addColumn0();
        c.setCellValue(value);
        return this;
    }

    @Override
    public DefaultSheetDocumentBuilder addColumnDate(Instant dateTime) {
        // Converts in the JVM default time zone, so the same Instant can fall on different days on
        // different machines; a null Instant is passed on as a null LocalDate.
        return addColumn(dateTime == null?null:dateTime.atZone(ZoneId.systemDefault()).toLocalDate());
    }

    @Override
    public DefaultSheetDocumentBuilder addColumnDateTime(Instant dateTime) {
        // Same default-zone conversion as addColumnDate, but it keeps the time of day.
        return addColumn(dateTime == null?null:dateTime.atZone(ZoneId.systemDefault()).toLocalDateTime());
    }

    @Override
    public DefaultSheetDocumentBuilder addColumn(LocalDate dateTime) {
        addColumn0().setCellValue(dateTime);
        return this;
    }

    @Override
    public DefaultSheetDocumentBuilder addColumn(boolean dateTime) {
        addColumn0().setCellValue(dateTime);
        return this;
    }

    @Override
    public DefaultSheetDocumentBuilder addColumn(Date dateTime) {
        addColumn0().setCellValue(dateTime);
        return this;
    }

    @Override
    public DefaultSheetDocumentBuilder addColumn(LocalDateTime dateTime) {
        addColumn0().setCellValue(dateTime);
        return this;
    }

    private Cell addColumn0() {
        // Styles the cell according to rowType and then advances columnIndex, so cells are always
        // written left to right. Header cells also set their column width to 6000, which a later
        // setColumnWidth can override.
        cell = currentRow.createCell(columnIndex);
        switch (rowType) {
            case HEADER: {
                sheet.setColumnWidth(columnIndex, 6000);
                cell.setCellStyle(headerRowStyle);
                break;
            }
            case DEFAULT: {
                CellFormatInfo cellFormatInfo = columStyle(columnIndex);
                cell.setCellStyle(cellFormatInfo.style);
                break;
            }
        }
        columnIndex++;

        return cell;
    }

    public byte[] saveToBytes() {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // The whole workbook is buffered in memory before the bytes are returned.
        save(bos);
        return bos.toByteArray();
    }

    public SheetDocumentBuilder save(OutputStream outputStream) {
        try {
            workbook.write(outputStream);
            // The workbook is closed right after writing; an IOException is rethrown as
            // NIOException.
            workbook.close();
            return this;
        } catch (IOException ex) {
            throw new NIOException(ex);
        }
    }

    public SheetDocumentBuilder save(NPath path) {
        // The path's stream is closed by try-with-resources after save has written and closed the
        // workbook.
        try (OutputStream outputStream = path.getOutputStream()) {
            save(outputStream);
            return this;
        } catch (IOException ex) {
            throw new NIOException(ex);
        }
    }

    /**
     * Inner class rather than static, so each instance keeps a reference to its builder;
     * columStyle and setColumnFormat set its package-private fields directly.
     */
    public class CellFormatInfo{
        CellFormat format;
        CellStyle style;
    }
}
