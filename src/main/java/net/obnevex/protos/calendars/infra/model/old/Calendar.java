/*
 * Pairs an integer id with a list of event strings, each exposed through a getter and setter.
 */
package net.obnevex.protos.calendars.infra.model.old;

import java.util.ArrayList;
import java.util.List;

public class Calendar {

    private int id;
    /**
     * Both constructors replace this empty default, so passing null leaves it null.
     */
    List<String> event = new ArrayList<String>();

    public Calendar(int id, List<String> event) {
        this.id = id;
        this.event = event;
    }

    /**
     * Leaves id at its default of 0.
     */
    public Calendar(List<String> event) {
        this.event = event;
    }

    public int getId() {
        return id;
    }

    public List<String> getEvent() {
        return event;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setEvent(List<String> event) {
        this.event = event;
    }
}
