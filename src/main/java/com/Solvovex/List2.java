package com.Solvovex;

/**
 * Lists the pages of the Part 2 series; item k opens List22 with story_key k.
 */
public class List2 extends SeriesList {

    public List2() {
        super(R.array.part2_titles, List22.class);
    }
}
