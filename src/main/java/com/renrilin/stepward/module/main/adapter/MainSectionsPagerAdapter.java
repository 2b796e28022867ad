/*
 * Pager adapter that pages through a fragment list handed in by setFragments and records the
 * fragment currently shown in currentFragment. getItemPosition answers POSITION_NONE for every
 * page, so each notifyDataSetChanged makes the pager drop and rebuild its pages, which lets a
 * replaced list take effect. destroyItem queues removals on a single transaction begun in the
 * constructor. Page state is not saved or restored.
 */
package com.renrilin.stepward.module.main.adapter;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.renrilin.stepward.base.fragment.BaseFragment;

import java.util.ArrayList;

/**
 * 用于显示fragment的adapter.
 */
public class MainSectionsPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Begun once per adapter; every destroyItem call adds its removal to this same transaction.
     */
    private FragmentTransaction transaction;

    public MainSectionsPagerAdapter(FragmentManager fm) {
        super(fm);
        this.transaction = fm.beginTransaction();
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        transaction.remove((BaseFragment) object);
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        try {
            super.finishUpdate(container);
        } catch (Exception e) {
        }
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Treating every page as gone is what makes a changed fragment list show up after
        // notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    public BaseFragment currentFragment;

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        // Any page that is not a BaseFragment leaves this null, so readers must check for null.
        currentFragment = object instanceof BaseFragment ? (BaseFragment) object : null;
    }

    private ArrayList<BaseFragment> fragments;

    public void setFragments(ArrayList<BaseFragment> fragments) {
        // Keeps the caller's list itself, so changes to that list are seen on the next count or
        // getItem.
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // Zero until setFragments gives a non-null list.
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments != null ? fragments.get(position) : null;
    }
}
