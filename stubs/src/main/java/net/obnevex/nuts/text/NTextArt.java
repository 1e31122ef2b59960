// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.text;

import java.io.IOException;
import java.io.InputStream;

import com.github.lalyos.jfiglet.FigletFont;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.nuts.util.UncheckedException;

/**
 * Text art renderers by id. "figlet:FONT" draws the text with the FIGlet font FONT.flf found on
 * the class path, or with jfiglet's standard font when there is none of that name; other ids
 * have no renderer.
 */
public final class NTextArt {

    public interface Renderer {

        NText render(NText text);
    }

    private NTextArt() {
    }

    public static NTextArt of() {
        return new NTextArt();
    }

    public NOptional<Renderer> getTextRenderer(String id) {
        if (id == null || !id.startsWith("figlet:")) {
            return NOptional.ofNamedEmpty("text renderer " + id);
        }
        String font = id.substring("figlet:".length());
        return NOptional.of(text -> {
            InputStream in = FigletFont.class.getResourceAsStream("/" + font + ".flf");
            if (in == null) {
                in = FigletFont.class.getResourceAsStream("/standard.flf");
            }
            try (InputStream fontStream = in) {
                return NText.of(FigletFont.convertOneLine(fontStream, text.toString()));
            } catch (IOException ex) {
                throw new UncheckedException(ex);
            }
        });
    }
}
