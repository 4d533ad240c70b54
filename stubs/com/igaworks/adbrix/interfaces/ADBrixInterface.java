package com.igaworks.adbrix.interfaces;

/**
 * Stand-in for the Adbrix interface types (not served): the custom cohort slots.
 */
public interface ADBrixInterface {
    enum CohortVariable {
        COHORT_1, COHORT_2, COHORT_3
    }
}
