/*
 * Shows DataProvider.pictureList in a three-column vertical staggered grid through PictureAdapter.
 * Tapping an item opens PictureActivity with that item's coverUrl as an intent extra. initView
 * sets up the RecyclerView, adapter and click listener first; mDataList is handed to the adapter
 * and only filled afterwards, and then the adapter is notified.
 */
package com.branevan.audit.page_xctx.ui

import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.branevan.audit.page_xctx.R
import com.branevan.audit.page_xctx.data.DataProvider
import com.branevan.audit.page_xctx.data.PictureBean

import com.chad.library.adapter.base.listener.OnItemClickListener
import unnamed.StringDecryptor

class PictureFragment : BaseTabFragment(R.layout.fragment_picture) {

    private lateinit var mRcyView: RecyclerView
    private lateinit var mAdapter: PictureAdapter
    private val mDataList = ArrayList<PictureBean>()

    private fun getData() {
        // addAll appends without clearing, so a second call would show every picture twice.
        mDataList.addAll(DataProvider.pictureList)
        mAdapter.notifyDataSetChanged()
    }


    override fun initView() {
        // With no view yet this returns before any setup, leaving mRcyView and mAdapter unset.
        val rootView = view ?: return
        mRcyView = rootView.findViewById(R.id.rcy_view)
        mRcyView.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        mAdapter = PictureAdapter(mDataList)
        mRcyView.adapter = mAdapter
        mAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // getItem reads the adapter's data at the tapped position.
                val pictureBean = mAdapter.getItem(position)
                val intent = Intent(requireContext(), PictureActivity::class.java)
                // PictureActivity reads this URL back in its initView, both to display the picture
                // and to save it.
                intent.putExtra(StringDecryptor.decrypt(""), pictureBean.coverUrl)
                startActivity(intent)
            }
        })

        // Runs last, after the adapter is attached, so notifyDataSetChanged reaches the
        // RecyclerView.
        getData()
    }
}
