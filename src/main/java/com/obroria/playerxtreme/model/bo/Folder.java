package com.obroria.playerxtreme.model.bo;

/**
 * A folder of the media tree: its name and its path.
 */
public class Folder {
    private final String name;
    private final String path;

    public Folder(String name, String path) {
        this.name = name;
        this.path = path;
    }
}
