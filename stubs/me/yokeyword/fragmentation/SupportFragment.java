// Stands in for Fragmentation's SupportFragment (me.yokeyword.fragmentation), which no registry serves; the app
// only extends it and calls none of its own members, so it is a plain androidx Fragment.
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;

public class SupportFragment extends Fragment {
}
