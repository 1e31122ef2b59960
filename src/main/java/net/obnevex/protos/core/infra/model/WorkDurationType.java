/*
 * Lists the duration units, plain calendar ones and work-based ones, and renders each as a short
 * or long English label. Every case's inner switch on the lowercased language has only a default
 * branch, so every locale, and a null locale treated as "en", gets the same text. Both suffix
 * methods follow the same pattern, and the no-argument versions delegate with Locale.ENGLISH.
 */
package net.obnevex.protos.core.infra.model;

import java.util.Locale;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@TypeScriptModel("Core")
public enum WorkDurationType {
    MILLISECOND,
    SECOND,
    MINUTE,
    HOUR,
    DAY,
    WEEK,
    MONTH,
    YEAR,
    WORK_DAY,
    WORK_WEEK,
    WORK_MONTH,
    WORK_YEAR
    ;
    /**
     * Returns the compact label, for example "ms" for MILLISECOND or "wd" for WORK_DAY.
     */
    public String toShortSuffix() {
        return toShortSuffix(Locale.ENGLISH);
    }
    public String toShortSuffix(Locale locale) {
        // The language is computed before the switch, although no branch compares against it yet.
        String language = locale==null?null:locale.getLanguage().toLowerCase();
        if(language==null){
            language="en";
        }
        switch (this){
            case MILLISECOND:{
                switch (language){
                    default:return "ms";
                }
            }
            case SECOND:{
                switch (language){
                    default:return "s";
                }
            }
            // MINUTE maps to "mn" so that it does not collide with MONTH, which takes "m".
            case MINUTE:{
                switch (language){
                    default:return "mn";
                }
            }
            case HOUR:{
                switch (language){
                    default:return "h";
                }
            }
            case DAY:{
                switch (language){
                    default:return "d";
                }
            }
            case WEEK:{
                switch (language){
                    default:return "w";
                }
            }
            case MONTH:{
                switch (language){
                    default:return "m";
                }
            }
            case YEAR:{
                switch (language){
                    default:return "y";
                }
            }
            case WORK_DAY:{
                switch (language){
                    default:return "wd";
                }
            }
            case WORK_WEEK:{
                switch (language){
                    default:return "ww";
                }
            }
            case WORK_MONTH:{
                switch (language){
                    default:return "wm";
                }
            }
            case WORK_YEAR:{
                switch (language){
                    default:return "wy";
                }
            }
        }
        // Reached only if a constant has no case; each of the twelve current constants returns
        // before this point.
        throw new IllegalArgumentException("unsupported");

    }

    /**
     * Gives the long label in English, as with the short form.
     */
    public String toLongSuffix() {
        return toLongSuffix(Locale.ENGLISH);
    }

    /**
     * Returns a singular word, "hour" for HOUR, and two words for the work units, "work week" for
     * WORK_WEEK.
     */
    public String toLongSuffix(Locale locale) {
        String language = locale==null?null:locale.getLanguage().toLowerCase();
        if(language==null){
            language="en";
        }
        switch (this){
            // MILLISECOND returns "millis", not "millisecond", unlike the other singular labels.
            case MILLISECOND:{
                switch (language){
                    default:return "millis";
                }
            }
            case SECOND:{
                switch (language){
                    default:return "second";
                }
            }
            case MINUTE:{
                switch (language){
                    default:return "minute";
                }
            }
            case HOUR:{
                switch (language){
                    default:return "hour";
                }
            }
            case DAY:{
                switch (language){
                    default:return "day";
                }
            }
            case WEEK:{
                switch (language){
                    default:return "week";
                }
            }
            case MONTH:{
                switch (language){
                    default:return "month";
                }
            }
            case YEAR:{
                switch (language){
                    default:return "year";
                }
            }
            case WORK_DAY:{
                switch (language){
                    default:return "work day";
                }
            }
            case WORK_WEEK:{
                switch (language){
                    default:return "work week";
                }
            }
            case WORK_MONTH:{
                switch (language){
                    default:return "work month";
                }
            }
            case WORK_YEAR:{
                switch (language){
                    default:return "work year";
                }
            }
        }
        // As in the short form, this line runs only for a constant with no case above.
        throw new IllegalArgumentException("unsupported");

    }
}
