package com.taltaro.lib_common.service;

/**
 * Finds the subject (or profession) the user studies.
 */
public interface ICheckSelectSubjectProvider {
    void check(SelectResult callback);

    interface SelectResult {
        void result(boolean storedOrLookedUp, int id);
    }
}
