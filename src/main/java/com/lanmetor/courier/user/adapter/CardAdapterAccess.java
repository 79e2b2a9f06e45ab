/*
 * Declares an empty package-private class with no members.
 */
package com.lanmetor.courier.user.adapter;

class CardAdapterAccess {
}
