/*
 * Serves a caller-supplied list as pages: FUGp2zLek casts the element at an index to Fragment, and
 * n7qSfU3p2CC reports the list's size, so the list and page count stay in step.
 */
package app.ui.adapter;

import BPGEYkUxWBZ4.U6OZf97_.yto4xR4cUoA.Eo5xaiN6X$Sg_2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

public class FragmentListPagerAdapter<T> extends Eo5xaiN6X$Sg_2 {
    public ArrayList<T> fragments;

    public FragmentListPagerAdapter(FragmentManager fragmentManager, ArrayList<T> arrayList) {
        super(fragmentManager);
        // The given list is stored by reference, so later changes made through it are what the two
        // methods below see.
        this.fragments = arrayList;
    }

    @Override
    public Fragment FUGp2zLek(int i) {
        return (Fragment) this.fragments.get(i);
    }

    @Override
    public int n7qSfU3p2CC() {
        return this.fragments.size();
    }
}
