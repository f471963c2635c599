/* Stand-in for PersistentCookieJar's SetCookieCache (JitPack only): cookies keyed by name, domain and path. */
package com.franmontiel.persistentcookiejar.cache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;

public class SetCookieCache {
    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    public synchronized void addAll(Collection<Cookie> newCookies) {
        // Keys leave out secure and hostOnly, which the library's cookie identity also compares.
        for (Cookie c : newCookies) cookies.put(c.name() + "|" + c.domain() + "|" + c.path(), c);
    }

    public synchronized List<Cookie> all() { return new ArrayList<>(cookies.values()); }

    public synchronized void clear() { cookies.clear(); }
}
