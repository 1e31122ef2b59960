/*
 * Holds an absolute slash-separated path as a list of segments and prints it back with a leading
 * slash. A path is built from a string or from a segment list. resolve, normalize and getParent
 * return a new instance or this, and no shown method edits the list after construction. validate
 * rejects any segment that PathUtils.isValidFileName refuses, and two static helpers split a file
 * name at a dot.
 */
package net.obnevex.protos.core.infra.util;

import java.util.ArrayList;
import java.util.List;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NStringUtils;

public class AppAbsolutePath {

    /**
     * Segments in order; an empty list is the root path.
     */
    private List<String> items= new ArrayList<>();

    /**
     * A null string gives null instead of a path or an exception.
     */
    public static AppAbsolutePath of(String path) {
        return path == null?null:new AppAbsolutePath(path);
    }

    /**
     * Copies the given list, so later changes to it, or to a subList view such as the one
     * getParent passes, do not reach this path.
     */
    public AppAbsolutePath(List<String> items) {
        this.items = new ArrayList<>(items);
    }

    public AppAbsolutePath(String path) {
        this(NStringUtils.split(path,"/",true,true));
    }

    /**
     * Appends the segments of name without normalizing, so /a/b resolved with c/.. keeps the ..
     * segment until normalize is called; a blank name returns this.
     */
    public AppAbsolutePath resolve(String name){
        if(!NBlankable.isBlank(name)) {
            ArrayList<String> copy = new ArrayList<>(items);
            copy.addAll(NStringUtils.split(name,"/",true,true));
            return new AppAbsolutePath(copy);
        }
        return this;
    }

    /**
     * Throws IllegalArgumentException at the first segment that fails checkName, otherwise returns
     * this for chaining.
     */
    public AppAbsolutePath validate(){
        for (String item : items) {
            checkName(item);
        }
        return this;
    }

    /**
     * Drops "." segments and lets ".." remove the last kept segment, ignoring ".." at the root:
     * a/./b/../c becomes a/c and ../a becomes a. Any "." or ".." makes the result shorter than
     * items, so an equal size means nothing changed and this is returned.
     */
    public AppAbsolutePath normalize(){
        List<String> b = new ArrayList<>();
        for (String s : items) {
            switch (s){
                case ".":{
                    break;
                }
                case "..":{
                    if(b.size()>0) {
                        b.remove(b.size()-1);
                    }
                    break;
                }
                default:{
                    b.add(s);
                }
            }
        }
        if(b.size()==items.size()){
            return this;
        }
        return new AppAbsolutePath(b);
    }

    /**
     * The root yields null; otherwise the last segment is cut, so /a/b gives /a and /a gives the
     * root.
     */
    public AppAbsolutePath getParent(){
        if(isRoot()){
            return null;
        }
        return new AppAbsolutePath(items.subList(0,items.size()-1));
    }

    public boolean isRoot(){
        return items.isEmpty();
    }

    public String getName(){
        if(items.isEmpty()){
            return "";
        }
        return items.get(items.size()-1);
    }

    /**
     * The root prints as "/" whatever trailingSlash is, so it never becomes "//"; segments a and b
     * print as /a/b or /a/b/.
     */
    public String toString(boolean trailingSlash) {
        if(isRoot()){
            return "/";
        }
        if (trailingSlash) {
            return "/" + String.join("/", items)+"/";
        }
        return "/" + String.join("/", items);
    }

    @Override
    public String toString() {
        return toString(false);
    }

    public static void checkName(String name) {
        if (!PathUtils.isValidFileName(name)) {
            throw new IllegalArgumentException("invalid name");
        }
    }

    /**
     * Takes the first dot when longest is true and the last dot otherwise. For archive.tar.gz that
     * gives tar.gz or gz, with a leading dot when includeDot is set. When the chosen dot is at
     * index 0, as in .profile, the result is the whole name or the name without that dot. A
     * trailing dot or no dot gives an empty string.
     */
    public static String getFileExtension(String s, boolean longest, boolean includeDot) {
        int i = longest
                ? s.indexOf('.') 
                : s.lastIndexOf('.') ;
        if (i == 0) {
            return includeDot ? s : s.substring(1);
        } else if (i > 0) {
            if (i < s.length() - 1) {
                return s.substring(includeDot ? i : i + 1);
            }
            return "";
        }
        return "";
    }

    /**
     * Uses the same dot choice as getFileExtension: archive.tar.gz gives archive when longest is
     * true and archive.tar otherwise, with the dot appended when includeDot is set. A dot at index
     * 0 gives "." or an empty string, and a trailing dot or no dot returns the name unchanged.
     */
    public static String getFileShortName(String s, boolean longest, boolean includeDot) {
        int i =         longest
                ? s.indexOf('.')
                : s.lastIndexOf('.');
        if (i == 0) {
            return includeDot ? "." :"";
        } else if (i > 0) {
            if (i < s.length() - 1) {
                return s.substring(0,includeDot ? i+1 : i);
            }
            return s;
        }
        return s;
    }

}
