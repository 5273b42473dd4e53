/*
 * Two static final String constants; javac inlines them into referencing classes, so changing them
 * requires recompiling those classes.
 */
package com.zenvalio.fxmobile.bean;

public class GlobalConstants {
    public static final String CAI_VERSION = " ";
    public static final String URL_INTERFACE = "http://downloads.example/mobile/";
}
