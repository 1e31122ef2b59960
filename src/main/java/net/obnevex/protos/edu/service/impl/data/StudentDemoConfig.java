/*
 * Jackson-bound shape of the demo student JSON: a count plus sets naming institution, department,
 * period, program and candidate levels.
 */
package net.obnevex.protos.edu.service.impl.data;

import lombok.Data;

@Data
public class StudentDemoConfig {

    int studentsCount;
    StudentDemoConfigSet[] sets;

    @Data
    public static class StudentDemoConfigSet {

        private String institution;
        private String department;
        private String period;
        private String program;
        private String[] programLevels;
    }
}
