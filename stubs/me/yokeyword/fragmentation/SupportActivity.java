// Stands in for Fragmentation's SupportActivity (me.yokeyword.fragmentation), which no registry serves; the app
// only extends it and calls none of its own members, so it is a plain AppCompatActivity.
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;

public class SupportActivity extends AppCompatActivity {
}
