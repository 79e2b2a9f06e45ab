package com.lanmetor.courier.user.activity;

/**
 * Empty Placeholder
 */
class EmptyPlaceholder {
}
