package com.elretra.album.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.Fragment
import app.album.preview.MediaListCallback
import com.elretra.album.AlbumHelper
import com.elretra.album.bean.MediaItem
import com.elretra.frame.base.BetterBaseActivity

class RCAlbumActivity : BetterBaseActivity() {
    private var resultCallback: ((Activity, ArrayList<*>) -> Unit)? = null
    var currentFragment:Fragment? = null
    override fun createContentFragment(): Fragment {
        // Throws if the activity is started without extras.
        val extras = intent.extras!!
        val fragmentClassName: String? = extras.getString("KEY_FRAGMENT_NAME")
        var fragment: Fragment? = null
        // An empty name, or one that fails to instantiate, falls back to MediaGridFragment.
        if (TextUtils.isEmpty(fragmentClassName)) {
            fragment = ImageListFragment()
        } else {
            try {
                fragment = supportFragmentManager.fragmentFactory.instantiate(
                    classLoader, fragmentClassName!!
                )
            } catch (ignore: Exception) {
            }
        }
        if (fragment == null) {
            fragment = ImageListFragment()
        }
        // The whole extras bundle becomes the fragment's arguments.
        fragment.arguments = extras
        return fragment.also { currentFragment = it }
    }

    override fun startActivity(intent: Intent) {
        // Every launch becomes request code 1, so its result comes back to onActivityResult.
        startActivityForResult(intent,1)
    }

    override fun startActivity(intent: Intent, options: Bundle?) {
        startActivityForResult(intent,1)
    }
    override fun onRestart() {
        super.onRestart()
        // Puts back the callback captured in onCreate, in case another screen replaced the shared
        // one.
        AlbumHelper.resultListener = resultCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resultCallback = AlbumHelper.resultListener
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result without "checkList" yields an empty list. Each path becomes a MediaItem with
        // only its path set. It is delivered only if the current fragment implements
        // MediaListCallback.
        if(requestCode == 1 && resultCode == Activity.RESULT_OK){
            if(data != null){
                (currentFragment as? MediaListCallback)?.onSelectionChanged((data.getStringArrayListExtra("checkList") ?: ArrayList<String>())
                    .mapTo(ArrayList<MediaItem>()) {
                        MediaItem().apply {
                            path = it
                        }
                    })
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The list page's onDestroy cleared the listener; the screen made again on a recreate reads it back.
        if (isChangingConfigurations) AlbumHelper.resultListener = resultCallback
        Log.d("AlbumActivity", "AlbumActivity onDestroy() called")
    }
}
