package br.com.multitec.utils;

/**
 * Stand-in for the maker's utility library (not served by any registry): its StringUtils has the
 * same static members the code calls on sam.util.StringUtils, so it hands on to that class.
 */
public class StringUtils extends sam.util.StringUtils {
}
