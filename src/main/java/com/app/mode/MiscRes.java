/*
 * Declares an empty final class in this package with no fields or methods.
 */
package com.app.mode;

public final class MiscRes{
}
