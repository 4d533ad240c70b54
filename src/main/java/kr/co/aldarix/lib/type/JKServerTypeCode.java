/*
 * Names the three server environments a build can target: Test, Staging and Real.
 */
package kr.co.aldarix.lib.type;

/**
 * 서버 종류
 */
public enum JKServerTypeCode {
    Test,
    Staging,
    Real;
}
