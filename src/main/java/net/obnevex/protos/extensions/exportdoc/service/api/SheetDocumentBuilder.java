/*
 * Declares a fluent builder for sheet documents: every method except saveToBytes returns a
 * SheetDocumentBuilder, so a whole document can be written as one chain ending in saveToBytes.
 */
package net.obnevex.protos.extensions.exportdoc.service.api;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Date;

import net.obnevex.protos.extensions.exportdoc.infra.CellFormat;

/**
 * Builds a sheet document row by row: createSheet, then addHeaderRow or addRow, then the row's
 * cells left to right.
 */
public interface SheetDocumentBuilder {
    SheetDocumentBuilder setColumnWidth(int width);

    SheetDocumentBuilder setColumnFormat(CellFormat format);

    SheetDocumentBuilder createSheet(String name);

    SheetDocumentBuilder addHeaderRow();

    SheetDocumentBuilder addRow();

    SheetDocumentBuilder addColumn(String text);

    SheetDocumentBuilder addColumn();

    SheetDocumentBuilder addColumn(double value);

    /**
     * Instant gets two named methods, addColumnDate and addColumnDateTime, because one parameter
     * type allows only one addColumn overload.
     */
    SheetDocumentBuilder addColumnDate(Instant dateTime);

    SheetDocumentBuilder addColumnDateTime(Instant dateTime);

    SheetDocumentBuilder addColumn(LocalDate dateTime);

    SheetDocumentBuilder addColumn(boolean dateTime);

    SheetDocumentBuilder addColumn(Date dateTime);

    SheetDocumentBuilder addColumn(LocalDateTime dateTime);

    /**
     * Ends the chain and returns the built document as bytes.
     */
    byte[] saveToBytes();
}
