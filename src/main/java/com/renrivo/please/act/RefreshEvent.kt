/*
 * Empty event posted on the default EventBus after the cache is cleared.
 */
package com.renrivo.please.act

class RefreshEvent
