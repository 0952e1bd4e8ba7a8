package com.Solvovex;

/**
 * Lists the pages of the Part 1 series; item k opens List0 with story_key k.
 */
public class List extends SeriesList {

    public List() {
        super(R.array.part1_titles, List0.class);
    }
}
