// Stand-in for the Jzvd media engine on ijkplayer (tv.danmaku.ijk, a native player, not served): the
// player plays through Jzvd's own engine on Android's MediaPlayer instead.
package com.elretra.album.utils.media;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

public class JZMediaIjk extends JZMediaSystem {
    public JZMediaIjk(Jzvd jzvd) {
        super(jzvd);
    }
}
