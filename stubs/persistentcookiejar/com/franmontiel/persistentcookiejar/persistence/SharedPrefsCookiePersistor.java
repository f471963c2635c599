/* Stand-in for PersistentCookieJar's SharedPrefsCookiePersistor (JitPack only): persistent cookies in SharedPreferences. */
package com.franmontiel.persistentcookiejar.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class SharedPrefsCookiePersistor {
    private final SharedPreferences prefs;

    public SharedPrefsCookiePersistor(Context context) {
        prefs = context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE);
    }

    public List<Cookie> loadAll() {
        List<Cookie> out = new ArrayList<>();
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
            String[] parts = String.valueOf(e.getValue()).split("\n", 2);
            if (parts.length < 2) continue;
            HttpUrl url = HttpUrl.parse(parts[0]);
            Cookie c = url == null ? null : Cookie.parse(url, parts[1]);
            if (c != null) out.add(c);
        }
        return out;
    }

    public void saveAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie c : cookies) {
            String url = (c.secure() ? "https://" : "http://") + c.domain() + c.path();
            // The value is the cookie's URL and Set-Cookie text, where the library stores a
            // serialized cookie object; the key has the library's form.
            editor.putString((c.secure() ? "https" : "http") + "://" + c.domain() + c.path() + "|" + c.name(), url + "\n" + c.toString());
        }
        editor.apply();
    }
}
