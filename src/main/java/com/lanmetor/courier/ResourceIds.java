/*
 * Declares no members, and being final it cannot be subclassed.
 */
package com.lanmetor.courier;

public final class ResourceIds
{
}
