package org.devio.takephoto.model;

/**
 * Stand-in for the TakePhoto library (not served): the photos a pick or capture gave.
 */
public class TResult {
}
