/*
 * Base pager adapter over FragmentStatePagerAdapter that takes a function building a fragment from
 * an item and its position.
 */
package com.miroto.mumulibrary.viewpager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

abstract class CreatorFragmentAdapter<T> constructor(
        fragmentManager: FragmentManager,
        private val fragmentCreator: (T, Int) -> Fragment
) : FragmentStatePagerAdapter(fragmentManager)
