// Stand-in for AliPlayerFactory of the Aliyun player SDK (com.aliyun.player, not served by any
// registry): where a video view gets its player.
package com.aliyun.player;

import android.content.Context;

public final class AliPlayerFactory {

    private AliPlayerFactory() {
    }

    public static AliPlayer createAliPlayer(Context context) {
        return new AliPlayer();
    }
}
