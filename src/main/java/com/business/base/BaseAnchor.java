/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.business.base;

class BaseAnchor {

}
