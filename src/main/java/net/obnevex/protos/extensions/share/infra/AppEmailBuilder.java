/*
 * Collects the parts of an email: one recipient string, a subject, content text given directly or
 * read from a path, file resources to attach, and variables. Variables come from named suppliers
 * and from an ordered list of resolver functions. getVars merges these into one lookup function.
 * Setters return the builder for chaining, and nothing here sends or renders the email.
 */
package net.obnevex.protos.extensions.share.infra;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import lombok.Getter;

import net.obnevex.nuts.io.NPath;
import net.obnevex.protos.core.infra.model.FsResource;

/**
 * Builds email messages.
 */
public class AppEmailBuilder {
    @Getter
    private String to;
    @Getter
    private String subject;
    @Getter
    private String content;
    /**
     * Resolvers tried in the order added, only after varsMap gives no value.
     */
    private List<Function<String,Object>> vars = new ArrayList<>();
    private List<FsResource> attachments = new ArrayList<>();
    /**
     * Named suppliers, called lazily on each lookup and tried before vars.
     */
    private Map<String,Supplier<Object>> varsMap =new HashMap<>();

    /**
     * Returns the live list, so adding to it changes the builder.
     */
    public List<FsResource> getAttachments() {
        return attachments;
    }

    public AppEmailBuilder addAttachment(FsResource attachment) {
        if (attachment != null) {
            this.attachments.add(attachment);
        }
        return this;
    }

    /**
     * Installs a fresh list rather than clearing the old one, so a list got earlier from
     * getAttachments keeps its entries. Null entries are dropped, and a null argument leaves the
     * list empty.
     */
    public AppEmailBuilder setAttachments(List<FsResource> attachments) {
        this.attachments = new ArrayList<>();
        if (attachments != null) {
            for (FsResource attachment : attachments) {
                addAttachment(attachment);
            }
        }
        return this;
    }

    public AppEmailBuilder setTo(String to) {
        this.to = to;
        return this;
    }

    public AppEmailBuilder setSubject(String subject) {
        this.subject = subject;
        return this;
    }

    /**
     * Reads the whole path into a string at call time, so later file changes are not seen; a null
     * path clears the content.
     */
    public AppEmailBuilder setContent(NPath content) {
        return setContent(content == null ? null : content.readString());
    }

    public AppEmailBuilder setContent(String content) {
        this.content = content;
        return this;
    }

    /**
     * The returned function reads the fields each time it runs, so variables added after getVars
     * still resolve. For a name it calls the named supplier and returns its value if not null.
     * Otherwise it asks each resolver in order and returns the first non-null answer, else null.
     * Example: with setVar("x", 1) and a resolver returning 2 for every name, "x" gives 1 and "y"
     * gives 2.
     */
    public Function<String, Object> getVars() {
        return new Function<String, Object>() {
            @Override
            public Object apply(String s) {
                if(varsMap!=null){
                    Supplier<Object> ss = varsMap.get(s);
                    if(ss!=null){
                        Object v = ss.get();
                        if(v!=null){
                            return v;
                        }
                    }
                }
                if(vars!=null) {
                    for (Function<String, Object> var : vars) {
                        if (var != null) {
                            Object v = var.apply(s);
                            if (v != null) {
                                return v;
                            }
                        }
                    }
                }
                return null;
            }
        };
    }

    /**
     * Appends rather than replaces: each call adds one more resolver, tried after earlier ones,
     * and null is ignored.
     */
    public AppEmailBuilder setVars(Function<String, Object> vars) {
        if(vars!=null) {
            if (this.vars == null) {
                this.vars = new ArrayList<>();
            }
            this.vars.add(vars);
        }
        return this;
    }

    /**
     * Wraps the value in a constant supplier. A null value passed through an Object variable is
     * still stored, so lookup of that name falls through to the resolvers.
     */
    public AppEmailBuilder setVar(String name,Object value) {
        return setVar(name,()->value);
    }

    /**
     * A non-null supplier replaces any earlier one for that name, and a null name is ignored. A
     * null supplier, including a literal null, removes the name instead.
     */
    public AppEmailBuilder setVar(String name, Supplier<Object> value){
        if(value!=null){
            if(this.varsMap==null){
                this.varsMap=new HashMap<>();
            }
            if(name!=null){
                this.varsMap.put(name,value);
            }
        }else{
            if(this.varsMap!=null){
                this.varsMap.remove(name);
            }
        }
        return this;
    }
}
