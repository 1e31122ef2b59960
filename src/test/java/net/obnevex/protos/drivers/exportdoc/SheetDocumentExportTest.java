/*
 * Builds a sheet through the builder service and saves it to bytes, then reads them back with
 * Apache POI's XSSFWorkbook. The sheet has a header row that declares column widths and formats,
 * and one data row. The checks look at cell values, styles and column widths.
 */
package net.obnevex.protos.drivers.exportdoc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.time.LocalDate;

import net.obnevex.protos.TestApp;
import net.obnevex.protos.extensions.exportdoc.infra.CellFormat;
import net.obnevex.protos.extensions.exportdoc.service.api.SheetDocumentBuilder;
import net.obnevex.protos.extensions.exportdoc.service.api.SheetDocumentBuilderService;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;

/**
 * The sheet export of the started program, read back as an xlsx workbook.
 */
class SheetDocumentExportTest {

    @Test
    void headerAndRowsAreWrittenWithTheColumnFormatsOnDataCellsOnly() throws Exception {
        SheetDocumentBuilder b = TestApp.context().getBean(SheetDocumentBuilderService.class).createSheetDocumentBuilder();
        // Formats declared on header columns apply to the data cells below them. The header cells
        // stay bold with the "General" format.
        b.createSheet("Transactions").addHeaderRow()
                .addColumn("Date").setColumnWidth(3000).setColumnFormat(CellFormat.DATE)
                .addColumn("Amount").setColumnFormat(CellFormat.DECIMAL3)
                .addColumn("Note");
        // addColumn() with no argument writes an empty text cell, which the check below reads as
        // "".
        b.addRow().addColumn(LocalDate.of(2024, 3, 5)).addColumn(12.5).addColumn();
        try (XSSFWorkbook w = new XSSFWorkbook(new ByteArrayInputStream(b.saveToBytes()))) {
            Sheet s = w.getSheet("Transactions");
            Row h = s.getRow(0);
            assertEquals("Amount", h.getCell(1).getStringCellValue());
            assertTrue(w.getFontAt(h.getCell(1).getCellStyle().getFontIndex()).getBold());
            assertEquals("General", h.getCell(1).getCellStyle().getDataFormatString());
            assertEquals(3000, s.getColumnWidth(0));
            // The Amount column was given no width, yet it reads back as 6000.
            assertEquals(6000, s.getColumnWidth(1));
            Row r = s.getRow(1);
            assertEquals(LocalDate.of(2024, 3, 5), r.getCell(0).getLocalDateTimeCellValue().toLocalDate());
            // 14 is the index of the built-in Excel date format, which the DATE column format maps
            // to.
            assertEquals(14, r.getCell(0).getCellStyle().getDataFormat());
            assertEquals(12.5, r.getCell(1).getNumericCellValue());
            // DECIMAL3 becomes the data format "0.000".
            assertEquals("0.000", r.getCell(1).getCellStyle().getDataFormatString());
            assertEquals("", r.getCell(2).getStringCellValue());
            // Only the header and the single data row are written.
            assertNull(s.getRow(2));
        }
    }
}
