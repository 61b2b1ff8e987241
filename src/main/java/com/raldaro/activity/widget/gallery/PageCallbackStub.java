/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.raldaro.activity.widget.gallery;

class PageCallbackStub {
}
