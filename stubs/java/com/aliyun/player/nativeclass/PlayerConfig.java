// Stand-in for PlayerConfig of the Aliyun player SDK (com.aliyun.player, not served by any
// registry): the custom request headers, each "Name:value", that the player sends when it reads an
// http(s) source.
package com.aliyun.player.nativeclass;

public class PlayerConfig {

    private String[] customHeaders = new String[0];

    public void setCustomHeaders(String[] customHeaders) {
        this.customHeaders = customHeaders == null ? new String[0] : customHeaders.clone();
    }

    public String[] getCustomHeaders() {
        return customHeaders.clone();
    }
}
