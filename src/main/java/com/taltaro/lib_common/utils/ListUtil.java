package com.taltaro.lib_common.utils;

import com.taltaro.lib_common.function.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Searches and changes lists by a condition. A null list counts as empty.
 */
public class ListUtil {

    public interface ListItemConditionBack<T> {
        boolean getResult(T t);
    }

    public interface Mapper<T, R> {
        R map(T t);
    }

    /**
     * Index of the first element that meets the condition, or -1.
     */
    public static <T> int findFirstIndex(List<T> list, ListItemConditionBack<T> condition) {
        if (list == null) {
            return -1;
        }
        for (int i = 0; i < list.size(); i++) {
            if (condition.getResult(list.get(i))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Removes every element that meets the condition.
     */
    public static <T> void remove(List<T> list, ListItemConditionBack<T> condition) {
        if (list == null) {
            return;
        }
        Iterator<T> it = list.iterator();
        while (it.hasNext()) {
            if (condition.getResult(it.next())) {
                it.remove();
            }
        }
    }

    /**
     * Applies the action to every element that meets the condition.
     */
    public static <T> void forEach(List<T> list, ListItemConditionBack<T> condition, Consumer<T> action) {
        if (list == null) {
            return;
        }
        for (T t : list) {
            if (condition.getResult(t)) {
                action.accept(t);
            }
        }
    }

    /**
     * Applies the action to the first element that meets the condition, if any.
     */
    public static <T> void find(List<T> list, ListItemConditionBack<T> condition, Consumer<T> action) {
        int index = findFirstIndex(list, condition);
        if (index != -1) {
            action.accept(list.get(index));
        }
    }

    public static <T, R> ArrayList<R> map(List<T> list, Mapper<T, R> mapper) {
        ArrayList<R> result = new ArrayList<>();
        if (list != null) {
            for (T t : list) {
                result.add(mapper.map(t));
            }
        }
        return result;
    }

    /**
     * True when index is outside the list.
     */
    public static boolean isCheckOver(List<?> list, int index) {
        return list == null || index < 0 || index >= list.size();
    }
}
