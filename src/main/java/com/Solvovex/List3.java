package com.Solvovex;

/**
 * Lists the pages of the Part 3 series; item k opens List33 with story_key k.
 */
public class List3 extends SeriesList {

    public List3() {
        super(R.array.part3_titles, List33.class);
    }
}
