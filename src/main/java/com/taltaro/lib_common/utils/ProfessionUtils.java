/*
 * saveProfessionDatas sets a volatile field and also writes the tree to KV as JSON. The three
 * lookups go through professions(), which reloads the tree from KV on first use after a restart
 * and flattens every group into one list of profession entries. Each lookup then scans every
 * subject in order and returns the first match, or null.
 */
package com.taltaro.lib_common.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.taltaro.lib_common.entity.Subject1Entity;
import com.taltaro.lib_common.entity.cache_entity.IdNameEntity;
import com.taltaro.lib_core.utils.KVUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Cache of the profession and subject tree (getUserAllSubjects1): group name, then profession
 * name, then the profession's subjects. It is kept in KV too, so it outlives the process.
 */
public class ProfessionUtils {
    private static final String KEY_PROFESSION_DATAS = "key_profession_datas";
    /**
     * Null until a save or a first read; if the KV text fails to parse it stays null, so each
     * later lookup tries the read again.
     */
    private static volatile Map<String, Map<String, ArrayList<Subject1Entity>>> datas;

    public static void saveProfessionDatas(Map<String, Map<String, ArrayList<Subject1Entity>>> map) {
        datas = map;
        KVUtils.put(KEY_PROFESSION_DATAS, new Gson().toJson(map));
    }

    /**
     * The profession with this id, or null.
     */
    public static IdNameEntity getProfessionById(int professionId) {
        for (Map.Entry<String, ArrayList<Subject1Entity>> profession : professions()) {
            for (Subject1Entity subject : profession.getValue()) {
                if (subject != null && subject.getProfessionId() == professionId) {
                    // A profession's name is its map key inside the group, so the entity pairs the
                    // requested id with that key.
                    return new IdNameEntity(professionId, profession.getKey());
                }
            }
        }
        return null;
    }

    /**
     * The profession the subject belongs to, or null.
     */
    public static IdNameEntity getProfessionIdBySubjectId(int subjectId) {
        for (Map.Entry<String, ArrayList<Subject1Entity>> profession : professions()) {
            for (Subject1Entity subject : profession.getValue()) {
                if (subject != null && subject.getId() == subjectId) {
                    // The id comes from the matching subject, and the name from the profession key
                    // the subject sits under.
                    return new IdNameEntity(subject.getProfessionId(), profession.getKey());
                }
            }
        }
        return null;
    }

    /**
     * The subject with this id, or null.
     */
    public static IdNameEntity getSubjectById(int subjectId) {
        for (Map.Entry<String, ArrayList<Subject1Entity>> profession : professions()) {
            for (Subject1Entity subject : profession.getValue()) {
                if (subject != null && subject.getId() == subjectId) {
                    return new IdNameEntity(subject.getId(), subject.getName());
                }
            }
        }
        return null;
    }

    /**
     * Every profession (name and subjects) of every group, from memory or else from KV.
     */
    private static List<Map.Entry<String, ArrayList<Subject1Entity>>> professions() {
        if (datas == null) {
            try {
                // A missing key reads as "{}", which parses to an empty map, so a fresh install
                // gives no matches rather than an error.
                datas = new Gson().fromJson((String) KVUtils.get(KEY_PROFESSION_DATAS, "{}"),
                        new TypeToken<Map<String, Map<String, ArrayList<Subject1Entity>>>>() {
                        }.getType());
            } catch (Exception e) {
                Timber.e(e, "职业缓存读取失败");
            }
        }
        List<Map.Entry<String, ArrayList<Subject1Entity>>> result = new ArrayList<>();
        // Null groups and professions whose subject list is null are skipped, so the lookups can
        // loop over the entries without checking these levels for null.
        Map<String, Map<String, ArrayList<Subject1Entity>>> all = datas == null ? new HashMap<>() : datas;
        for (Map<String, ArrayList<Subject1Entity>> group : all.values()) {
            if (group == null) continue;
            for (Map.Entry<String, ArrayList<Subject1Entity>> profession : group.entrySet()) {
                if (profession.getValue() != null) result.add(profession);
            }
        }
        return result;
    }
}
