/*
 * Holds a mutable list of chunks that starts empty, plus two teacher lookups that compare with
 * Objects.equals. Because of that comparison, a null teacher matches chunks whose teacher is null.
 */
package net.obnevex.protos.edu.infra.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

/**
 * The teachers' chunks of one assignment or course, one a teacher.
 */
@Data
@TypeScriptModel("Edu")
public class TeacherAssignmentChunckList {
    private List<TeacherAssignmentChunck> chuncks = new ArrayList<>();

    /**
     * Returns the first match, or null when none matches. If one teacher has several chunks, the
     * later ones are ignored.
     */
    public TeacherAssignmentChunck getForTeacher(String teacher) {
        return chuncks.stream().filter(x -> Objects.equals(x.getTeacher(), teacher)).findFirst().orElse(null);
    }

    public List<TeacherAssignmentChunck> getAllButTeacher(String teacher) {
        // Stream.toList returns an unmodifiable list, so adding to the result throws.
        return chuncks.stream().filter(x -> !Objects.equals(x.getTeacher(), teacher)).toList();
    }
}
