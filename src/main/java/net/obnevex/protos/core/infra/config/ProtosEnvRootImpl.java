/*
 * Holds one parsed TSON configuration document, with a global order set at construction and a
 * local order that defaults to 0; the environment sorts roots by these two values. The document
 * comes from a URL, an empty object or a given element.
 */
package net.obnevex.protos.core.infra.config;

import java.net.URL;

import net.obnevex.nuts.elem.NElement;
import net.obnevex.nuts.elem.NElementReader;

public class ProtosEnvRootImpl implements ProtosEnvRoot {
    private int globalOrder;
    private int localOrder;
    private NElement tsonDocument;

    public ProtosEnvRootImpl(URL url,int globalOrder) {
        this.globalOrder=globalOrder;
        tsonDocument=NElementReader.ofTson().read(url);
    }

    public ProtosEnvRootImpl(int globalOrder) {
        this.globalOrder=globalOrder;
        tsonDocument=NElement.ofObject();
    }

    public ProtosEnvRootImpl(NElement e,int globalOrder) {
        this.globalOrder=globalOrder;
        tsonDocument =e;
    }

    public int getGlobalOrder() {
        return globalOrder;
    }

    @Override
    public NElement tson() {
        return tsonDocument;
    }

    public int getLocalOrder() {
        return localOrder;
    }

    public ProtosEnvRootImpl setLocalOrder(int localOrder) {
        this.localOrder = localOrder;
        return this;
    }

    /**
     * Two objects merge by appending b's children after a's, and an object with a pair appends the
     * pair. Any other combination, for example two pairs, becomes a new object with a and b as its
     * two children.
     */
    public static NElement merge(NElement a, NElement b){
        switch (a.type()){
            case OBJECT:{
                switch (b.type()){
                    case OBJECT:{
                        return a.toObject().get().builder().addAll(b.toObject().get().children()).build();
                    }
                    case PAIR:{
                        return a.toObject().get().builder().add(b).build();
                    }
                }
                break;
            }
        }
        return NElement.ofObject(a,b);
    }
}
