// Stand-in for OkGo 3.x com.lzy.okgo.cache.CacheMode (not served); the stand-in keeps no cache.
package com.lzy.okgo.cache;

public enum CacheMode {
    /** Every request goes to the network; nothing is cached. */
    NO_CACHE
}
