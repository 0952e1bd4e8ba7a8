/*
 * Launcher screen: once the layout is inflated, each of the four buttons is wired to start one
 * series' list screen, so open must run after setContentView or findViewById finds nothing.
 */
package com.Solvovex;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher: one button a series, each opening that series' list screen.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        open(R.id.part1, List.class);
        open(R.id.part2, List2.class);
        open(R.id.part3, List3.class);
        open(R.id.mcq, mcq.class);
    }

    /**
     * Each click builds a new explicit Intent for the given screen class and passes no extras.
     */
    private void open(int button, Class<?> screen) {
        findViewById(button).setOnClickListener(view -> startActivity(new Intent(this, screen)));
    }
}
