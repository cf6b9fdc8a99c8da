/*
 * Holds dialog fragments and shows them one at a time, but only while marked resumed. resume sets
 * the flag and shows the head of the queue, pause stops further shows, and clear also drops the
 * pending dialogs.
 */
package com.valrevan.gps.util;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.LinkedList;
import java.util.List;

public class DialogQueue {

    public FragmentManager fragmentManager;
    public List<DialogFragment> queue;
    public boolean resumed = false;

    public DialogQueue(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        this.queue = new LinkedList<>();
    }

    /**
     * Each call removes at most one dialog; a dialog that is already added is dropped without
     * being shown again.
     */
    public final void showNext() {
        if (!resumed || queue.size() == 0) {
            return;
        }

        DialogFragment df = queue.remove(0);
        if (!df.isAdded()) {
            df.show(fragmentManager, null);
        }
    }

    public void clear() {
        resumed = false;
        queue.clear();
    }

    public void pause() {
        resumed = false;
    }

    public void resume() {
        resumed = true;

        showNext();
    }
}
