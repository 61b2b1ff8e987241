/*
 * Declares an empty package-private class; it holds no state or behavior.
 */
package com.business.base;

class BaseMarker {
}
