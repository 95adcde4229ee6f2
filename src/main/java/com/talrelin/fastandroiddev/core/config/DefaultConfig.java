package com.talrelin.fastandroiddev.core.config;

/**
 * The framework's settings as they come out of the box.
 */
public class DefaultConfig {
}
