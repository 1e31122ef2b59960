/*
 * Base for HTML providers in UTF-8; the no-argument constructor leaves the name null.
 */
package net.obnevex.protos.core.service.io;

public abstract class HtmlContentProvider extends AbstractNInputContentProvider {
    public HtmlContentProvider(String name) {
        super(name, "text/html", "UTF-8");
    }

    public HtmlContentProvider() {
        this(null);
    }
}
