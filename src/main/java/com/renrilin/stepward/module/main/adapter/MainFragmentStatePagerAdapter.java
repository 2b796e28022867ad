/*
 * Pager adapter whose pages come from the public fragments list, which callers assign directly; it
 * reports zero pages while that list is null. saveState returns null and restoreState ignores its
 * input, so this adapter neither saves nor restores page state.
 */
package com.renrilin.stepward.module.main.adapter;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.renrilin.stepward.base.fragment.BaseFragment;

import java.util.ArrayList;

/**
 * 用于显示fragment的adapter.
 */
public class MainFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    public ArrayList<BaseFragment> fragments;

    protected MainFragmentStatePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public int getCount() {
        // Zero pages keeps the pager from calling getItem before the list is assigned.
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments != null ? fragments.get(position) : null;
    }
}
