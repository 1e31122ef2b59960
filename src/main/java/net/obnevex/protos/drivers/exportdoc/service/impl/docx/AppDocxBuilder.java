/*
 * Fills a Word .docx template read from a resource. build runs placeholder substitution over body
 * paragraphs, then tables, then headers and footers, and returns the written document as a new
 * in-memory resource with the input's filename. Text is replaced run by run through NMsg.ofV,
 * using the text function to resolve each placeholder. Tables go one by one to a TableProcessor,
 * which gets a context carrying the table's index. The processor can run the default placeholder
 * pass or append generated rows cloned from the table's last row. The document is parsed once in
 * the constructor and changed in place, so each build call works on the same document.
 */
package net.obnevex.protos.drivers.exportdoc.service.impl.docx;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.List;
import java.util.function.Function;

import net.obnevex.nuts.text.NMsg;
import net.obnevex.protos.core.infra.model.FsResource;
import net.obnevex.protos.core.service.impl.io.FsResources;

import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.openxml4j.opc.OPCPackage;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFFooter;
import org.apache.poi.xwpf.usermodel.XWPFHeader;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.apache.poi.xwpf.usermodel.XWPFTableCell;
import org.apache.poi.xwpf.usermodel.XWPFTableRow;

public class AppDocxBuilder implements Cloneable {

    private FsResource input;
    /**
     * Maps a placeholder name to its text; if it is null or returns null, the placeholder becomes
     * an empty string.
     */
    private Function<String, String> placeHolders;
    private XWPFDocument document;
    private TableProcessor tableProcessor;

    public static AppDocxBuilder of(FsResource input) {
        return new AppDocxBuilder(input);
    }

    /**
     * Parses the whole package eagerly, and the input stream is closed once parsing ends. I/O
     * errors become UncheckedIOException and format errors a RuntimeException.
     */
    public AppDocxBuilder(FsResource input) {
        this.input = input;
        try (InputStream fis = input.getInputStream()) {
            document = new XWPFDocument(OPCPackage.open(fis));
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        } catch (InvalidFormatException e) {
            throw new RuntimeException(e);
        }
    }

    public XWPFDocument getDocument() {
        return document;
    }

    public Function<String, String> getPlaceHolders() {
        return placeHolders;
    }

    public TableProcessor getTableProcessor() {
        return tableProcessor;
    }

    public AppDocxBuilder setTableProcessor(TableProcessor tableProcessor) {
        this.tableProcessor = tableProcessor;
        return this;
    }

    public AppDocxBuilder setTextProcessor(Function<String, String> placeHolders) {
        this.placeHolders = placeHolders;
        return this;
    }

    /**
     * processAll changes the loaded document in place before it is serialized; the result gets the
     * content type "application/docx".
     */
    public FsResource build() {
        processAll();

        ByteArrayOutputStream fos = new ByteArrayOutputStream();
        try {
            document.write(fos);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return FsResources.ofByteArray(fos.toByteArray(), input.getOriginalFilename(), "application/docx");
    }

    private void processAll() {
        // document.getParagraphs returns only body-level paragraphs, so text inside tables is
        // reached through processTables instead.
        processText();
        processTables();
        processHeadersAndFooters();
    }

    private void processHeadersAndFooters() {
        replacePlaceholdersInHeaders();
        replacePlaceholdersInFooters();
    }

    private void replacePlaceholdersInHeaders() {
        for (XWPFHeader header : document.getHeaderList()) {
            for (XWPFParagraph paragraph : header.getParagraphs()) {
                replacePlaceholdersInParagraph(paragraph);
            }
        }
    }

    private void replacePlaceholdersInFooters() {
        for (XWPFFooter footer : document.getFooterList()) {
            for (XWPFParagraph paragraph : footer.getParagraphs()) {
                replacePlaceholdersInParagraph(paragraph);
            }
        }
    }

    private void processText() {
        for (XWPFParagraph paragraph : document.getParagraphs()) {
            replacePlaceholdersInParagraph(paragraph);
        }
    }

    /**
     * Only the first text segment of each run is read and rewritten, so a placeholder is matched
     * only when it lies within a single run.
     */
    private void replacePlaceholdersInParagraph(XWPFParagraph paragraph) {
        List<XWPFRun> runs = paragraph.getRuns();
        if (runs != null) {
            for (XWPFRun run : runs) {
                String text = run.getText(0);
                if (text != null) {
                    run.setText(NMsg.ofV(text, new Function<String, Object>() {
                        @Override
                        public Object apply(String s) {
                            if (placeHolders != null) {
                                String v = placeHolders.apply(s);
                                if(v!=null) {
                                    return v;
                                }
                            }
                            return "";
                        }
                    }).toString(), 0);
                }
            }
        }
    }

    public void processTables() {
        // With no processor configured, every table gets the default placeholder pass.
        final TableProcessor tableProcessor = this.tableProcessor == null ? new TableProcessor() {
            @Override
            public void process(TableProcessorContext context) {
                context.processDefault();
            }
        } : this.tableProcessor;
        int _tableIndex = 0;
        for (XWPFTable table : document.getTables()) {
            // Effectively-final copy of the counter, so the anonymous context can capture it.
            final int finalTableIndex = _tableIndex;
            tableProcessor.process(new TableProcessorContext() {
                @Override
                public void processDefault() {
                    processTable(table);
                }

                @Override
                public int index() {
                    return finalTableIndex;
                }


                @Override
                public void processCells(int rowsCount, CellGenerator cell) {
                    // The template row is the table's last row, read once before any rows are
                    // appended, so every new row copies that same row. For example, a 2-row table
                    // with rowsCount 3 ends with 5 rows, and rows 2 to 4 are cloned from row 1.
                    XWPFTableRow lastRow = table.getRow(table.getNumberOfRows() - 1);
                    // Remplir les lignes avec les données
                    for (int row = 0; row < rowsCount; row++) {
                        XWPFTableRow newRow = table.createRow();

                        for (int i = 0; i < lastRow.getTableCells().size(); i++) {
                            XWPFTableCell oldCell = lastRow.getCell(i);
                            XWPFTableCell newCell = newRow.getCell(i);
                            // POI's createRow sizes the new row from the first row, so any extra
                            // template cells are appended here.
                            if (newCell == null) {
                                newCell = newRow.createCell();
                            }
                            // Copier le style et le contenu de la cellule
                            for (XWPFParagraph para : oldCell.getParagraphs()) {
                                XWPFParagraph newPara = newCell.addParagraph();
                                // Only the first run of each template paragraph is read, and its
                                // text is passed to the generator. A paragraph with no runs still
                                // adds an empty paragraph.
                                if (para.getRuns().size() > 0) {
                                    XWPFRun run = para.getRuns().get(0);
                                    XWPFRun newRun = newPara.createRun();
                                    String text = run.getText(0);
                                    // The row passed in counts only the generated rows, from 0 to
                                    // rowsCount-1; a null result is written as a fixed fallback
                                    // text.
                                    Object v = cell.get(i, row, text);
                                    newRun.setText(v == null ? "introuvable" : v.toString());
                                    newRun.setBold(run.isBold());
                                    newRun.setItalic(run.isItalic());
                                    newRun.setUnderline(run.getUnderline());
                                    newRun.setFontFamily(run.getFontFamily());
                                    newRun.setFontSize(run.getFontSize());
                                }
                            }
                            // The template cell's properties object is assigned to the new cell
                            // after its paragraphs have been copied.
                            newCell.getCTTc().setTcPr(oldCell.getCTTc().getTcPr());
                        }
                    }
                }
            });

            _tableIndex++;
        }
    }

    private void processTable(XWPFTable table) {
        for (XWPFTableRow row : table.getRows()) {
            for (XWPFTableCell cell : row.getTableCells()) {
                for (XWPFParagraph paragraph : cell.getParagraphs()) {
                    replacePlaceholdersInParagraph(paragraph);
                }
            }
        }
    }

    /**
     * Supplies one generated cell's value from its column index, its generated-row index and the
     * template run's text.
     */
    public interface CellGenerator {
        Object get(int column, int row, String text);
    }

    /**
     * Built once per table; processDefault and processCells both act on that table, and a
     * processor may call either or both.
     */
    public interface TableProcessorContext {
        void processDefault();

        void processCells(int rowsCount, CellGenerator cell);

        int index();
    }

    /**
     * Called once for each table in document order and decides how that table is filled.
     */
    public interface TableProcessor {
        void process(TableProcessorContext context);
    }
}
