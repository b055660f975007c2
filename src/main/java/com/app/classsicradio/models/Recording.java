/*
 * One saved recording on the recordings screen: the .mp3 file's name and absolute path.
 */
package com.app.classsicradio.models;

public final class Recording {
    public final String name;
    public final String path;

    public Recording(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
