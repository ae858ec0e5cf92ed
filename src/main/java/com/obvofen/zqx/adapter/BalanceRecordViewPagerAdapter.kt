/*
 * Feeds a ViewPager with one BalanceRecordListFragment per balance record type. recordTypes and
 * fragments are parallel lists that grow together, so index i gives both the tab title and its
 * page.
 */
package com.obvofen.zqx.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.obvofen.zqx.fragment.second.balancerecord.BalanceRecordListFragment
import com.miroto.appshare.data.BalanceRecordType
import com.miroto.mumulibrary.base.BaseFragment

/**
 * 余额记录列表的 viewPager 的 adapter
 */
class BalanceRecordViewPagerAdapter(fm: FragmentManager) : androidx.fragment.app.FragmentPagerAdapter(fm) {

  private val recordTypes = mutableListOf<BalanceRecordType>()
  private val fragments = mutableListOf<BaseFragment>()

  /**
   * Appends rather than replaces, so calling it twice with the same types duplicates the pages.
   */
  fun addRecordTypes(data: List<BalanceRecordType>) {
    recordTypes.addAll(data)
    data.forEach {
      fragments.add(BalanceRecordListFragment.newInstance(it.id))
    }
    // Lets the pager pick up the new count and titles.
    notifyDataSetChanged()
  }

  override fun getCount(): Int {
    return fragments.size
  }

  override fun getItem(position: Int): Fragment {
    return fragments[position]
  }

  override fun getPageTitle(position: Int): CharSequence? {
    return recordTypes[position].title
  }
}
