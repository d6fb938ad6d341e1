package com.taltaro.lib_common.entity.cache_entity;

/**
 * A profession or subject of the cached profession tree.
 */
public class IdNameEntity {
    private final int id;
    private final String name;

    public IdNameEntity(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
