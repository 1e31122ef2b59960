/*
 * Content provider over an in-memory byte array, with factories that fix HTML, plain-text or CSV
 * content types at UTF-8. Each inputStream call wraps the same array in a new
 * ByteArrayInputStream, so the content can be read repeatedly. The array is not copied, so later
 * changes to it show in later reads.
 */
package net.obnevex.protos.core.service.io;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class ByteArrayContentProvider extends AbstractNInputContentProvider {
    private byte[] content;
    public static ByteArrayContentProvider ofHtml(String name,byte[] content){
        return new ByteArrayContentProvider(name,"text/html","UTF-8",content);
    }
    public static ByteArrayContentProvider ofText(String name,byte[] content){
        return new ByteArrayContentProvider(name,"text/plain","UTF-8",content);
    }

    public static ByteArrayContentProvider ofCsv(String name,byte[] content){
        return new ByteArrayContentProvider(name,"text/csv","UTF-8",content);
    }

    public ByteArrayContentProvider(String name, String contentType, String charset, byte[] content) {
        super(name, contentType, charset);
        this.content = content;
    }

    /**
     * Three-argument form that defaults the charset to UTF-8.
     */
    public ByteArrayContentProvider(String name, String contentType, byte[] content) {
        super(name, contentType,"UTF-8");
        this.content = content;
    }

    @Override
    public InputStream inputStream() {
        return new ByteArrayInputStream(content);
    }

}
