/*
 * Shows products in a two-column grid, with an empty view when there are none. initView finds the
 * views, gives the adapter the same mDataList it later fills, wires the back button, and only then
 * calls getData, which needs the adapter and empty view already set.
 */
package com.branevan.audit.page_xctx.ui

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.branevan.audit.page_xctx.R
import com.branevan.audit.page_xctx.data.DataProvider
import com.branevan.audit.page_xctx.data.ProductBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class ProductActivity : BaseActivity(R.layout.activity_products) {

    private lateinit var mRcyProduct: RecyclerView
    private lateinit var mEmptyView: View

    private lateinit var mBtnBack: View

    private lateinit var mAdapter: ProductAdapter
    /**
     * The adapter holds this same list, so items added here appear once notifyDataSetChanged runs.
     */
    private val mDataList = ArrayList<ProductBean>()

    private fun getData() {
        val list = DataProvider.getProductList()
        if (list.isNotEmpty()) {
            mDataList.addAll(list)
        }

        // Checks the accumulated list rather than the fetched one, so an empty fetch still hides
        // the empty view if earlier items remain.
        if (mDataList.isEmpty()) {
            mEmptyView.visibility = View.VISIBLE
        } else {
            mEmptyView.visibility = View.GONE
        }

        mAdapter.notifyDataSetChanged()
    }

    override fun initView() {
        mEmptyView = findViewById(R.id.empty_view)
        mBtnBack = findViewById(R.id.btn_back)
        mRcyProduct = findViewById(R.id.rcy_view)

        mRcyProduct.layoutManager = GridLayoutManager(this, 2)
        mAdapter = ProductAdapter(mDataList)
        mRcyProduct.adapter = mAdapter

        // Finishes the screen first, then reports the click to the Sensors analytics helper.
        mBtnBack.setOnClickListener { view ->
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        getData()
    }
}
