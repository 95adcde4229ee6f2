package com.dallera.lzh.event;

/**
 * Posted on the event bus when the app must close (a forced update was refused).
 */
public class AppExitEvent {
}
