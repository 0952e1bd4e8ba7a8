package com.Solvovex;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A series' list screen: shows the titles of its pages, and tapping item k opens its page screen
 * with story_key k.
 */
abstract class SeriesList extends AppCompatActivity {

    private final int titles;
    private final Class<?> page;

    SeriesList(int titles, Class<?> page) {
        this.titles = titles;
        this.page = page;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        ListView listView = findViewById(R.id.listView);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(titles)));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, page);
            intent.putExtra("story_key", position);
            startActivity(intent);
        });
    }
}
