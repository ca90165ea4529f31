/*
 * Builds the "mine" tab once BaseTabFragment calls initView after the view exists. It looks up a
 * version label and three clickable rows. The label is filled from the page action listener. Each
 * row opens a page and then reports the click to the analytics helper.
 */
package com.branevan.audit.page_xctx.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.branevan.audit.api.PageHandler
import com.branevan.audit.page_xctx.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.StringDecryptor

class AuditMineFragment : BaseTabFragment(R.layout.fragment_audit_mine) {

    private lateinit var mTvAppVersion: TextView
    private lateinit var mItemSetting: View
    private lateinit var mItemFeedback: View
    private lateinit var mItemProducts: View

    override fun initView() {
        // The view is non-null here because initView runs from onViewCreated, and run lets
        // findViewById resolve against that root view.
        view?.run {
            mTvAppVersion = findViewById(R.id.tv_app_version_name)
            mItemSetting = findViewById(R.id.item_setting)
            mItemFeedback = findViewById(R.id.item_feedback)
            mItemProducts = findViewById(R.id.item_products)

            // The label is the StringDecryptor result followed by the version name the listener
            // supplies.
            mTvAppVersion.text =
                StringDecryptor.decrypt("") + PageHandler.pageActionListener?.versionName

            // 设置
            mItemSetting.setOnClickListener { v ->
                PageHandler.pageActionListener?.launchMoreSettingPage()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            // 問题反馈
            mItemFeedback.setOnClickListener { v ->
                PageHandler.pageActionListener?.launchFeedbackPage()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            // 产品
            mItemProducts.setOnClickListener { v ->
                val intent = Intent(requireContext(), ProductActivity::class.java)
                startActivity(intent)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }
}
