package com.dranenor.mobile4.useractions.sharing;

import android.text.TextUtils;

import com.dranenor.utils.Closeables;

import java.io.Closeable;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.util.Locale;

/**
 * Write-once CSV writer. The header array is re-used as the buffer for the cells of the
 * current line, with empty cells at the end of the line as needed.
 */
public class CsvWriter implements Closeable, AutoCloseable {
    private PrintStream out;
    private String[] headers;
    private Row row;

    /**
     * The header row is printed unescaped from the caller's array. The buffer is then replaced so
     * data lines start from a fresh array rather than the caller's.
     */
    CsvWriter(OutputStream stream, String... headers) {
        if (headers == null || headers.length == 0) {
            throw new IllegalArgumentException("Column headers cannot be 0 or null");
        }
        try {
            out = new PrintStream(stream, false, "UTF-8");
        } catch (UnsupportedEncodingException ex) {
            throw new IllegalArgumentException(ex);
        }

        this.headers = headers;

        // Print out the header row
        writeLine();

        // Clear the headers values for writing the actual data so not flooded with repeated header
        // values in each row.
        this.headers = new String[headers.length];
    }

    /**
     * The same Row is handed out every time, with its column reset to 0, so only one row can be
     * built at a time.
     */
    Row getRow() {
        if (row == null) {
            row = new Row();
        } else {
            row.reset();
        }
        return row;
    }


    static void setCell(CsvWriter csv, int column, String value) {
        csv.setValue(column, value);
    }

    static void printLine(CsvWriter csv) {
        csv.writeLine();
    }

    private String escape(String unwrappedValue) {
        if (unwrappedValue == null) {
            return null;
        }

        // The following places values within a string literal
        // unless already enclosed as entire value in quotes.
        //
        // Quotes are escaped by doubling them

        String value = unwrappedValue.replace("\"", "\"\"");
        // Only a comma triggers wrapping. For example, a"b,c becomes "a""b,c", while a"b becomes
        // a""b with no wrapping.
        boolean needsQuotes = value.contains(",");
        if (needsQuotes && (!value.startsWith("\"") || !value.endsWith("\""))) {
            return "\"" + value + "\"";
        } else {
            return value;
        }
    }

    private void writeLine() {
        // Clearing after printing makes any column not set for the next line print as an empty
        // cell.
        out.println(TextUtils.join(",", headers));

        clearHeaders();
    }

    private void clearHeaders() {
        for (int i = 0; i < headers.length; i++) {
            headers[i] = "";
        }
    }

    private void setValue(int column, String value) {
        // A column at or beyond the header count throws ArrayIndexOutOfBoundsException.
        headers[column] = escape(value);
    }

    @Override
    public void close() {
        // The stream does not auto-flush, so buffered lines reach the stream only when it is
        // flushed or closed here.
        Closeables.closeQuietly(out);
    }

    class Row {
        private int column = 0;

        void writeRow() {
            printLine(CsvWriter.this);
            reset();
        }

        Row add(Object object) {
            // A null value becomes an empty cell, so escape never sees null from a Row.
            setCell(CsvWriter.this, column++, object != null ? object.toString() : "");
            return this;
        }

        Row add(String value) {
            setCell(CsvWriter.this, column++, value != null ? value : "");
            return this;
        }

        Row addFormatted(String format, Object... args) {
            // This uses the default locale, so decimal separators vary by device.
            setCell(CsvWriter.this, column++, String.format(format, args));
            return this;
        }

        Row addFormatted(Locale locale, String format, Object... args) {
            setCell(CsvWriter.this, column++, String.format(locale, format, args));
            return this;
        }

        void reset() {
            column = 0;
        }
    }
}
