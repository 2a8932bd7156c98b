// Stand-in for UrlSource of the Aliyun player SDK (com.aliyun.player, not served by any
// registry): the address of what to play, an http(s) URL or a local file path, and the title a
// player view may show for it.
package com.aliyun.player.source;

public class UrlSource {

    private String uri;
    private String title;

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
