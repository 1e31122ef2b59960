/*
 * Reads comma-separated text one line at a time and turns each line into a mutable list of fields
 * by splitting on commas, with no quote handling. readRows calls readRow until input ends, and
 * close closes the underlying reader.
 */
package net.obnevex.protos.core.service.impl.io;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CsvReader implements Closeable {

    private BufferedReader br;
    private List<String> firstRow;

    public CsvReader(InputStream br) {
        this(new BufferedReader(new InputStreamReader(br)));
    }

    public CsvReader(Reader br) {
        // Reuses a reader that already buffers instead of wrapping it a second time.
        this(br instanceof BufferedReader ? (BufferedReader) br : new BufferedReader(br));
    }

    public CsvReader(BufferedReader br) {
        this.br = br;
    }

    public CsvReader() {
    }

    public List<String> readRow() {
        String line;
        String[] fields = null;
        while (true) {
            try {
                line = br.readLine();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            if (line == null) {
                return null;
            }
            fields = line.split(",");
            // String.split drops trailing empty strings, so a line of only commas gives zero
            // fields and is skipped, while an empty line still gives one empty field.
            if (fields.length > 0) {
                break;
            }
        }
        return new ArrayList<>(Arrays.asList(fields));
    }

    public List<List<String>> readRows() {
        List<List<String>> all = new ArrayList<>();
        while (true) {
            List<String> r = readRow();
            if (r == null) {
                break;
            }
            all.add(r);
        }
        return all;
    }

    @Override
    public void close() throws IOException {
        br.close();
    }
}
