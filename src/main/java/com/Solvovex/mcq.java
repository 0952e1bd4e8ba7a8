package com.Solvovex;

/**
 * Lists the pages of the MCQ series; item k opens mcq0 with story_key k.
 */
public class mcq extends SeriesList {

    public mcq() {
        super(R.array.mcq_titles, mcq0.class);
    }
}
