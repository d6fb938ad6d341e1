package com.taltaro.lib_common.entity;

/**
 * A subject, in the subject tree of every profession (getUserAllSubjects1).
 */
public class Subject1Entity {
    private int id;
    private String name;
    private int professionId;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getProfessionId() {
        return professionId;
    }
}
