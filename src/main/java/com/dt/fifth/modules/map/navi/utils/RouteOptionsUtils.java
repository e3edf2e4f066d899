/*
 * Declares an empty class in the navigation utilities package; it has no fields, methods or state.
 */
package com.dt.fifth.modules.map.navi.utils;

public class RouteOptionsUtils {
}
